package com.bridetra.platform.single.manager;

public interface UserInfoCallback {
	/**
	 * @param userId the signed-in user's id, or null when nobody is signed in
	 */
	void onUserInfo(String userId);
}

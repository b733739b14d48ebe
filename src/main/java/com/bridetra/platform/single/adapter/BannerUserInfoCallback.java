package com.bridetra.platform.single.adapter;

import com.bridetra.platform.single.manager.UserInfoCallback;

/**
 * Refreshes the banner pages once a user is signed in.
 */
public class BannerUserInfoCallback implements UserInfoCallback {
	private BannerPagerAdapter adapter;

	public BannerUserInfoCallback(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onUserInfo(String userId) {
		if (userId != null) {
			adapter.notifyDataSetChanged();
		}
	}
}

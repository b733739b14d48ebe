package com.bridetra.platform.single.manager;

import com.baidu.account.BaiduAccount;
import com.bridetra.platform.single.item.SdkConfig;

public class SdkManager {
	private static final SdkManager INSTANCE = new SdkManager();

	private SdkConfig sdkConfig;

	public static SdkManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Null while no config was set.
	 */
	public SdkConfig getSdkConfig() {
		return sdkConfig;
	}

	public void setSdkConfig(SdkConfig sdkConfig) {
		this.sdkConfig = sdkConfig;
	}

	/**
	 * Asks the Baidu account for the signed-in user and hands the answer to callback.
	 */
	public void requestUserInfo(UserInfoCallback callback) {
		callback.onUserInfo(BaiduAccount.getSignedInUser());
	}
}

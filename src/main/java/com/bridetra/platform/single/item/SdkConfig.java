/*
 * Settings that the banner pages read for link type 3: with threePageMode 2, a click opens
 * threePageUrl in a viewer.
 */
package com.bridetra.platform.single.item;

public class SdkConfig {
	private int threePageMode;
	private String threePageUrl;

	public int getThreePageMode() {
		return threePageMode;
	}

	public void setThreePageMode(int threePageMode) {
		this.threePageMode = threePageMode;
	}

	public String getThreePageUrl() {
		return threePageUrl;
	}

	public void setThreePageUrl(String threePageUrl) {
		this.threePageUrl = threePageUrl;
	}
}

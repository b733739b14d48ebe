/*
 * Receives a notice from the banner pages when a click gets through.
 */
package com.bridetra.platform.single.view;

public interface PagerCallback {
	void onBannerClick();
}

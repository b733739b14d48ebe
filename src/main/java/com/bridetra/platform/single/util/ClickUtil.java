package com.bridetra.platform.single.util;

import android.os.SystemClock;

public class ClickUtil {
	/** When the last click that was let through happened; 0 before the first. */
	private static long lastClickTime;

	/**
	 * True when the last click let through was less than ms ago. Otherwise this click is recorded
	 * and false is returned.
	 */
	public static synchronized boolean isFastClick(long ms) {
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime > 0 && now - lastClickTime < ms) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}

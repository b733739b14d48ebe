package com.bridetra.platform.single.util;

public class Constants {
	/** The source that PromoManager.launchApp is given for a banner click. */
	public static final int BANNER_PROMO_SOURCE = 1;
}

/*
 * A fixed switch, always true, that tells callers image loading is on.
 */
package com.bridetra.platform.single.config;

public class ConfigSwitch {
	private static final boolean IMAGE_LOAD_ENABLED = true;

	public static boolean isImageLoadEnabled() {
		return IMAGE_LOAD_ENABLED;
	}
}

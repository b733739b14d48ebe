package com.bridetra.platform.single;

import android.app.Application;

import com.bridetra.platform.single.util.ImageLoaderHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Entry of the platform. The host application calls invokeBDInitApplication from its onCreate.
 */
public class DKPlatform {
	private static final DKPlatform INSTANCE = new DKPlatform();

	public static DKPlatform getInstance() {
		return INSTANCE;
	}

	/**
	 * Sets up the image loader that the game lists load their icons through.
	 */
	public void invokeBDInitApplication(Application application) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(application.getApplicationContext()));
		ImageLoaderHolder.getInstance().setImageLoader(imageLoader);
	}
}

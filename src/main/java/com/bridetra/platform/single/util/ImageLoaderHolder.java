package com.bridetra.platform.single.util;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds the image loader that DKPlatform sets up. Null until then.
 */
public class ImageLoaderHolder {
	private static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

	private ImageLoader imageLoader;

	public static ImageLoaderHolder getInstance() {
		return INSTANCE;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}
}

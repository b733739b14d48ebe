package com.bridetra.platform.single.promo;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bridetra.platform.single.item.PromoItem;

/**
 * Leads a promotion to its target: launches the app when it is installed, otherwise downloads it.
 */
public class PromoManager {
	private static final String TAG = "PromoManager";
	private static final PromoManager INSTANCE = new PromoManager();

	private PromoItem promoItem;

	public static PromoManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts targetPackage, at targetActivity when one is given, and returns true. Returns false
	 * when the package is not installed or has nothing to launch.
	 */
	public boolean launchApp(Context context, String targetId, String targetPackage,
			String targetActivity, String targetUrl, String targetName, int source) {
		Log.d(TAG, "launch " + targetId + " " + targetPackage + " from source " + source);
		if (TextUtils.isEmpty(targetPackage)) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(targetPackage, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		Intent intent;
		if (TextUtils.isEmpty(targetActivity)) {
			intent = pm.getLaunchIntentForPackage(targetPackage);
			if (intent == null) {
				return false;
			}
		} else {
			intent = new Intent().setClassName(targetPackage, targetActivity);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	/**
	 * Keeps item for the download that follows. Only the item is kept.
	 */
	public void setPromoItem(Object tag, PromoItem item, boolean flag) {
		this.promoItem = item;
	}

	/**
	 * Hands the kept item's targetUrl to the system DownloadManager. Without an item or a URL there
	 * is nothing to download.
	 */
	public void startDownload(Context context) {
		if (promoItem == null || TextUtils.isEmpty(promoItem.getTargetUrl())) {
			return;
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(promoItem.getTargetUrl()));
		request.setTitle(promoItem.getTargetName());
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		downloadManager.enqueue(request);
	}
}

package com.bridetra.platform.single.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Random;

public class CommonUtil {
	private static final Random RANDOM = new Random();

	/**
	 * A count from 1001 to 9999, which the game lists show as it is.
	 */
	public static int getRandomDownloadCount() {
		return 1001 + RANDOM.nextInt(8999);
	}

	/**
	 * Opens url in a viewer. The context may be the application, so the activity gets a new task.
	 */
	public static void openUrl(String url, Context context, String tag) {
		Log.d(tag, "open url: " + url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(tag, "no activity opens " + url, e);
		}
	}
}

/*
 * Robolectric tests of BannerPagerAdapter and PromoManager: three banners over three image views,
 * with clicks traced to the started activity or the shadowed DownloadManager, and the pager
 * callback counted.
 */
package com.bridetra.platform.single.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bridetra.platform.single.item.BannerInfo;
import com.bridetra.platform.single.item.PromoItem;
import com.bridetra.platform.single.item.SdkConfig;
import com.bridetra.platform.single.manager.SdkManager;
import com.bridetra.platform.single.promo.PromoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerPagerAdapterTest {
	/** ClickUtil's last click outlives a test while the clock starts anew, so each test starts later. */
	private static int runs;

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<ImageView> images = new ArrayList<ImageView>();
	private final List<BannerInfo> banners = new ArrayList<BannerInfo>();
	private int bannerClicks;
	private BannerPagerAdapter adapter;

	@Before
	public void setUp() {
		// Test n moves the clock n hours on, past any click an earlier test recorded, so the first
		// click here isn't taken as a fast one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++runs));
		for (int i = 0; i < 3; i++) {
			images.add(new ImageView(app));
			BannerInfo banner = new BannerInfo();
			banner.setTitle("banner" + i);
			// None of these packages is installed unless a test installs it, so a plain click
			// falls back to downloading targetUrl.
			banner.setTargetPackage("com.example.game" + i);
			banner.setTargetUrl("http://downloads.example.com/game" + i + ".apk");
			banner.setTargetName("game" + i);
			banners.add(banner);
		}
		adapter = new BannerPagerAdapter(app, images, banners, () -> bannerClicks++);
	}

	private ShadowDownloadManager downloads() {
		return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	/** Clicks banner i with the given link type, 500ms after the last click. */
	private Intent click(int i, int linkType, String linkUrl) {
		// Keeping clicks half a second apart stops the fast-click guard, which swallows the
		// immediate second click in the first test, from dropping this one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		banners.get(i).setLinkType(linkType);
		banners.get(i).setLinkUrl(linkUrl);
		ViewPager pager = new ViewPager(app);
		// Each click builds the page on a fresh pager and destroys it afterwards, because the
		// image becomes that pager's child and a view can't join a second parent.
		adapter.instantiateItem(pager, i);
		images.get(i).performClick();
		adapter.destroyItem(pager, i, images.get(i));
		// Null when the click started no activity.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void pagesShowTheBannersAndAClickDownloadsTheGameOnce() {
		// A running activity lets the pager lay out and instantiate its pages once the looper
		// idles.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(adapter);
		activity.setContentView(pager);
		shadowOf(Looper.getMainLooper()).idle();
		// Only pages 0 and 1 are checked: with ViewPager's default offscreen limit of 1, only they
		// exist while page 0 is shown.
		for (int i = 0; i < 2; i++) {
			assertSame(pager, images.get(i).getParent());
			PromoItem item = (PromoItem) images.get(i).getTag();
			assertEquals("banner" + i, item.getTitle());
			assertEquals("com.example.game" + i, item.getTargetPackage());
		}

		images.get(1).performClick();
		// The second click comes with no time passed, so it is dropped, leaving one download
		// request and one callback; banner 1's package isn't installed, hence a download rather
		// than a launch.
		images.get(1).performClick();
		assertEquals(1, downloads().getRequestCount());
		DownloadManager.Request request = downloads().getRequest(0);
		assertEquals("http://downloads.example.com/game1.apk", shadowOf(request).getUri().toString());
		assertEquals("game1", shadowOf(request).getTitle());
		assertEquals(1, bannerClicks);
	}

	@Test
	public void linkTypesLeadToTheirTargets() {
		Intent intent = click(0, 2, "http://www.example.com/news");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.example.com/news", intent.getDataString());
		assertNull(click(0, 2, ""));

		SdkConfig config = new SdkConfig();
		config.setThreePageMode(2);
		config.setThreePageUrl("http://www.example.com/three");
		// SdkManager is a shared singleton, so the config set here stays until it is cleared
		// below.
		SdkManager.getInstance().setSdkConfig(config);
		assertEquals("http://www.example.com/three", click(1, 3, null).getDataString());
		SdkManager.getInstance().setSdkConfig(null);
		assertNull(click(1, 3, null));
		assertEquals(0, downloads().getRequestCount());
		// All four clicks reached the callback, even the two that opened nothing, and none of them
		// downloaded anything.
		assertEquals(4, bannerClicks);
	}

	@Test
	public void promoManagerLaunchesAnInstalledAppAndDownloadsAMissingOne() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.game0";
		// Registers the package with the shadow package manager so that getPackageInfo finds it.
		shadowOf(app.getPackageManager()).installPackage(installed);
		PromoManager manager = PromoManager.getInstance();
		assertTrue(manager.launchApp(app, "1", "com.example.game0", "com.example.game0.Main", null, "game0", 1));
		assertEquals(new ComponentName("com.example.game0", "com.example.game0.Main"),
				shadowOf(app).getNextStartedActivity().getComponent());
		// The package is not installed, so launchApp returns false before it builds any intent.
		assertFalse(manager.launchApp(app, "2", "com.example.game1", null, null, "game1", 1));
		assertNull(shadowOf(app).getNextStartedActivity());

		// An item without targetUrl is kept, but startDownload returns without making a request.
		manager.setPromoItem(null, new PromoItem(), false);
		manager.startDownload(app);
		assertEquals(0, downloads().getRequestCount());
		manager.setPromoItem(null, banners.get(2), false);
		manager.startDownload(app);
		assertEquals("http://downloads.example.com/game2.apk",
				shadowOf(downloads().getRequest(0)).getUri().toString());
	}
}

/*
 * Robolectric tests of ShareUtils.share against a local HTTP server: the picture is downloaded,
 * stored through MediaStore and sent in a chooser aimed at the com.tencent.mm package. Nothing is
 * started when that package is missing or the picture can't be fetched.
 */
package com.elveza.squirrels.baidu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareUtilsTest.ShadowImagesMedia.class)
public class ShareUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ByteArrayOutputStream picture = new ByteArrayOutputStream();
    private HttpServer server;

    /** Robolectric's ImageDecoder can't read a file: decode it here and insert the bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Calls the bitmap overload, which this shadow doesn't replace, so there is no
            // recursion.
            return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
        }
    }

    /** Serves a small PNG at /pic.png; any other path is not found. */
    @Before
    public void serve() throws IOException {
        // The PNG bytes are kept so that the shared file can be compared with them byte for byte.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        // Port 0 lets the system pick a free port, which is read back from the server address when
        // sharing.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            // Sends the exact length, so the client knows where the body ends.
            exchange.sendResponseHeaders(200, picture.size());
            picture.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Stops without waiting for open exchanges.
        server.stop(0);
    }

    /** Shares the served path, and runs the main looper until the download's callback has run. */
    private Intent share(String path) throws InterruptedException {
        // The download logs under this tag when its callback runs, so a new entry marks the end of
        // the wait.
        int logs = ShadowLog.getLogsForTag("download image").size();
        ShareUtils.share(activity, "http://127.0.0.1:" + server.getAddress().getPort() + path);
        // The toast appears at once, before any download finishes.
        assertEquals("分享处理中，请稍后。", ShadowToast.getTextOfLatestToast());
        // At most 500 rounds of 10ms, about 5 seconds; after that the result is read anyway.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("download image").size() == logs; i++) {
            Thread.sleep(10);
            // Runs whatever the download posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sharesTheDownloadedPictureToWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing this package is what lets the share go ahead.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        Intent chooser = share("/pic.png");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra("Kdescription"));
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream points at a local file that holds exactly the served bytes.
        assertArrayEquals(picture.toByteArray(), Files.readAllBytes(new File(file.getPath()).toPath()));
    }

    @Test
    public void withoutWeChatOrPictureNothingIsSent() throws Exception {
        // Without the package, nothing is started and a second toast replaces the processing one.
        assertNull(share("/pic.png"));
        assertEquals("微信没有安装！", ShadowToast.getTextOfLatestToast());
        // A missing picture gets a 404 from the server; nothing is started and no further toast
        // follows.
        assertNull(share("/missing.png"));
        assertEquals("分享处理中，请稍后。", ShadowToast.getTextOfLatestToast());
    }
}

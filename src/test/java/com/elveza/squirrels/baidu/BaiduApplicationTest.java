/*
 * Robolectric starts BaiduApplication, and its start alone must leave an initialised image loader
 * in ImageLoaderHolder.
 */
package com.elveza.squirrels.baidu;

import static org.junit.Assert.assertTrue;

import com.bridetra.platform.single.util.ImageLoaderHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduApplicationTest {

    @Test
    public void startSetsUpTheImageLoaderOfTheGameLists() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaiduApplication);
        // A start that skipped the setup would leave the holder null here.
        assertTrue(ImageLoaderHolder.getInstance().getImageLoader().isInited());
    }
}

/*
 * Robolectric test of ScreenSizeObRelativeLayout's size listener: the layout is measured at a
 * fixed width and changing heights, and the reports so far are compared after each batch.
 */
package com.baidu.platformsdk.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenSizeObRelativeLayoutTest {
    private final List<Boolean> reports = new ArrayList<Boolean>();
    private final ScreenSizeObRelativeLayout layout = new ScreenSizeObRelativeLayout(RuntimeEnvironment.getApplication());

    /** Measures the layout at each height in turn, then lets 50ms pass. */
    private List<Boolean> measure(int... heights) {
        for (int height : heights) {
            layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
        // Reports arrive only once the main looper runs, so time must pass before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The same list is returned each time, so every expected string includes the earlier
        // reports.
        return reports;
    }

    @Test
    public void reportsTheKeyboardWhenTheHeightChangesByMoreThan100dp() {
        layout.setOnSizeChangeListener(reports::add);
        // Changes of 50 report nothing.
        assertEquals("[]", measure(1000, 950, 1000).toString());
        // Falling by 150 reports true, and rising back by 150 reports false.
        assertEquals("[true]", measure(850).toString());
        assertEquals("[true, false]", measure(1000).toString());
        // Falling and rising again before the looper runs adds a single false, the report of the
        // last change.
        assertEquals("[true, false, false]", measure(800, 1000).toString());

        RuntimeEnvironment.setQualifiers("+land");
        // In landscape, a drop of 300 reports nothing.
        assertEquals("[true, false, false]", measure(700).toString());
    }
}

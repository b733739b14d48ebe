package com.baidu.platformsdk.obf;

/**
 * Marks a view that observes changes of the screen's size.
 */
public interface ScreenObserver {
}

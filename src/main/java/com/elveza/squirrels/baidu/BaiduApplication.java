/*
 * On process start, initializes the platform singleton with this application once the base setup
 * has run.
 */
package com.elveza.squirrels.baidu;

import android.app.Application;

import com.bridetra.platform.single.DKPlatform;

public class BaiduApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DKPlatform.getInstance().invokeBDInitApplication(this);
    }
}

/*
 * Application subclass created once per process before any activity; it records itself in a static
 * field and initializes Realm and Fresco in onCreate.
 */
package com.renvanor.pfml;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;

/**
 * 应用入口: 初始化 Realm (网关状态) 和 Fresco (图片)
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        Fresco.initialize(this);
    }
}

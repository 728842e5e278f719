/*
 * Initialises the utilcode helpers, then copies every key of assets/settings.properties into the
 * default SPUtils store, where other screens read settings such as the feedback address by key.
 */
package com.evvator.chess;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Application: loads the settings shipped in assets/settings.properties into SPUtils at each start.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Properties settings = new Properties();
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("settings.properties"), StandardCharsets.UTF_8)) {
            settings.load(reader);
        } catch (Exception e) {
            // A missing or unreadable asset is only logged. The loop below then stores whatever
            // was loaded, possibly nothing, and the app goes on starting.
            e.printStackTrace();
        }
        for (String key : settings.stringPropertyNames()) {
            SPUtils.getInstance().put(key, settings.getProperty(key));
        }
    }

    /**
     * Finishes every activity of the app.
     */
    public static void exitAPP() {
        ActivityUtils.finishAllActivities();
    }
}

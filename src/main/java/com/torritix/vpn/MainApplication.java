package com.torritix.vpn;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.anchorfree.sdk.UnifiedSDK;

/**
 * Holds the app-wide preferences and sets the VPN SDK up.
 */
public class MainApplication extends Application {
    public static MainApplication instance;
    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * The SDK stand-in serves its own server list, so it needs neither the backend address nor the
     * carrier.
     */
    public void initSdk(String baseUrl, String carrierId) {
        UnifiedSDK.init(this);
    }
}

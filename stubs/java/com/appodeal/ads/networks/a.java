// Stand-in for the Appodeal ad SDK (not rebuilt): the test device id of this device.
package com.appodeal.ads.networks;

import android.content.Context;
import android.provider.Settings;

public class a {
    public static String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

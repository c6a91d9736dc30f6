// Stand-in for the StartApp ad SDK (not rebuilt): initialising it does nothing here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {}
}

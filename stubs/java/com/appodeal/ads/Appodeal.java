// Stand-in for the Appodeal ad SDK (not rebuilt): its error log.
package com.appodeal.ads;

import android.util.Log;

public class Appodeal {
    public static void a(Exception e) {
        Log.w("Appodeal", e);
    }
}

// Stand-in for the Appodeal ad SDK (not rebuilt): its helpers for class look-up and location.
package com.appodeal.ads;

import android.content.Context;
import android.location.Location;

public class r {
    /** True when every named class can be loaded. */
    public static boolean a(String[] classNames) {
        for (String name : classNames) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    /** No location is known here. */
    public static Location e(Context context) {
        return null;
    }
}

// Stand-in for the Appodeal ad SDK (not rebuilt): child-directed (d_3) and test (a) settings.
package com.appodeal.ads;

public class AppodealSettings {
    public static boolean d_3 = false;
    public static boolean a = false;
}

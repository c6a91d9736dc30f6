// Stand-in for the Appodeal ad SDK (not rebuilt): the listener of an AdMob banner load.
package com.appodeal.ads.banner;

import com.google.android.gms.ads.AdListener;

public class b extends AdListener {
    final com.appodeal.ads.e network;
    final int nId, loadId;

    public b(com.appodeal.ads.e network, int nId, int loadId) {
        this.network = network;
        this.nId = nId;
        this.loadId = loadId;
    }
}

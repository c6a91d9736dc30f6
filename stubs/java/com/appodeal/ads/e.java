// Stand-in for the Appodeal ad SDK (not rebuilt): a banner network, its name and its adapter.
package com.appodeal.ads;

public class e {
    public final String name;
    public final h adapter;

    public e(String name, h adapter) {
        this.name = name;
        this.adapter = adapter;
    }
}

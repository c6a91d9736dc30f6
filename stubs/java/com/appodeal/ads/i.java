// Stand-in for the Appodeal ad SDK (not rebuilt): one network's configuration.
package com.appodeal.ads;

import org.json.JSONObject;

public class i {
    public final JSONObject i;

    public i(JSONObject config) {
        this.i = config;
    }
}

// Stand-in for Google Mobile Ads (not rebuilt): an ad request and its builder.
package com.google.android.gms.ads;

import android.location.Location;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static final class Builder {
        public Builder addTestDevice(String deviceId) { return this; }
        public Builder tagForChildDirectedTreatment(boolean childDirected) { return this; }
        public Builder setLocation(Location location) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}

/*
 * Creates, configures and loads an AdMob banner and exposes the view through a(). h() lazily
 * builds one static com.appodeal.ads.e named "admob", attaching a banner only when r.a accepts the
 * class names from j(), and returns that same object on later calls. a(Activity, int, int) reads
 * the unit key, sizes the view, builds the request and starts loading, with callbacks routed to a
 * b built from that static entry and both ids.
 */
package com.appodeal.ads.banner;

import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealSettings;
import com.appodeal.ads.r;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;

public class a extends com.appodeal.ads.h {
    private static com.appodeal.ads.e network;
    private AdView adView;

    public static com.appodeal.ads.e h() {
        if (network == null) {
            // When r.a returns false the entry holds a null banner; because network is then
            // non-null, later calls to h() do not retry.
            a banner = r.a(j()) ? new a() : null;
            network = new com.appodeal.ads.e(i(), banner);
        }
        return network;
    }

    public static String i() {
        return "admob";
    }

    public static String[] j() {
        return new String[]{
                "com.google.android.gms.ads.AdView"
        };
    }

    @Override
    public ViewGroup a() {
        return adView;
    }

    @Override
    public void a(Activity activity, int nId, int loadId) throws JSONException {
        // getString throws JSONException when "admob_key" is missing, ending the call before any
        // view is created.
        final String key = ((com.appodeal.ads.i) com.appodeal.ads.c.m.get(nId)).i.getString("admob_key");

        adView = new AdView(activity);
        adView.setAdUnitId(key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            adView.setAdSize(AdSize.SMART_BANNER);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.tagForChildDirectedTreatment(AppodealSettings.d_3);
        if (AppodealSettings.a) {
            builder.addTestDevice(com.appodeal.ads.networks.a.a(activity));
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        }
        try {
            // Only set the location when the builder supports it
            builder.getClass().getDeclaredMethod("setLocation", Location.class);
            // getDeclaredMethod looks only at methods declared on the builder's own class; when
            // the lookup fails the exception goes to Appodeal.a and the request is built without a
            // location.
            builder.setLocation(r.e(activity));
        } catch (NoSuchMethodException e) {
            Appodeal.a(e);
        }
        AdRequest request = builder.build();

        adView.setAdListener(new b(network, nId, loadId));
        adView.loadAd(request);
    }

    @Override
    public void a(View view) {
        if (view instanceof AdView)
            ((AdView) view).destroy();
    }

    @Override
    public boolean g() {
        return true;
    }
}

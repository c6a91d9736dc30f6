// Stand-in for the Appodeal ad SDK (not rebuilt): the base of its banner network adapters.
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;

public abstract class h {
    public abstract ViewGroup a();
    public abstract void a(Activity activity, int nId, int loadId) throws JSONException;
    public abstract void a(View view);
    public abstract boolean g();
}

// Stand-in for the Appodeal ad SDK (not rebuilt): the configured networks, by network id.
package com.appodeal.ads;

import java.util.ArrayList;
import java.util.List;

public class c {
    public static final List<i> m = new ArrayList<i>();
}

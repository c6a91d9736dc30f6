// Stand-in for the screen-cast device's manager (a device, not rebuilt): it keeps the drawer and
// the mode the app hands it.
package com.sec.android.allshare.screen;

import android.view.SurfaceView;

public class ScreenCastManager {
    public enum ScreenMode { MIRROR, TWIN }

    private SurfaceView drawer;
    private ScreenMode mode = ScreenMode.MIRROR;

    public void setDualScreenDrawer(SurfaceView drawer) { this.drawer = drawer; }
    public SurfaceView getDualScreenDrawer() { return drawer; }
    public void setMode(ScreenMode mode) { this.mode = mode; }
    public ScreenMode getMode() { return mode; }
}

/*
 * Drives the second screen of a dual-screen cast through ScreenCastManager, using the same
 * Renderer as the phone view. The constructor registers this view as the manager's dual-screen
 * drawer. When its surface exists, it switches the manager to TWIN mode and adds its own
 * MovingObject to the renderer; destroying the surface removes it again.
 */
package com.miritro.tvgoplus3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sec.android.allshare.screen.ScreenCastManager;

public class RemoteSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int ID = 1;

    private final Renderer mRenderer;
    private MovingObject movingObject;
    private ScreenCastManager mManager;

    public RemoteSurfaceView(Context context, Renderer renderer, ScreenCastManager manager) {
        super(context);

        mRenderer = renderer;
        // Registered before the holder callback is added, so the manager knows its drawer before
        // any surface exists.
        manager.setDualScreenDrawer(this);
        mManager = manager;

        SurfaceHolder holder = getHolder();

        holder.setFormat(PixelFormat.RGBA_8888);

        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.samsung_logo);
        if (b != null) {
            movingObject = new MovingObject(b, new Rect(0, 0, getWidth(), getHeight()));
            // TWIN mode is set only when the logo decodes; if decoding fails, the mode stays as it
            // was and nothing is drawn here.
            mManager.setMode(ScreenCastManager.ScreenMode.TWIN);
            mRenderer.addSurface(holder, movingObject, getWidth(), getHeight());
        }
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
    /**
     * Removing the holder lets the renderer stop its thread once no surface is left.
     */
    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        mRenderer.removeSurface(holder);
    }
}

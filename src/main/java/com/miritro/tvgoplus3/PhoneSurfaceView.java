/*
 * A local drawing surface that registers itself with a shared Renderer once Android has created
 * its surface, giving it a MovingObject bounded by the view's size. The view leaves the renderer
 * when the surface is destroyed. setBitmap only swaps the object's image.
 */
package com.miritro.tvgoplus3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class PhoneSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final Renderer mRenderer;
    private MovingObject movingObject;

    public PhoneSurfaceView(Context context, Renderer renderer) {
        super(context);

        mRenderer = renderer;

        SurfaceHolder holder = getHolder();

        // RGBA_8888 gives the surface an alpha channel to match the bitmaps drawn on it.
        holder.setFormat(PixelFormat.RGBA_8888);

        holder.addCallback(this);
    }

    public void setBitmap(int resource) {
        Bitmap b = BitmapFactory.decodeResource(getResources(), resource);
        if (b != null) {
            // movingObject exists only after surfaceCreated has run and decoded the handle
            // drawable; called before that, this line dereferences null.
            movingObject.setBitmap(b);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.handle);
        if (b != null) {
            // The bounds come from the size at creation time; surfaceChanged is empty, so a later
            // resize never reaches the object or the renderer.
            movingObject = new MovingObject(b, new Rect(0, 0, getWidth(), getHeight()));
            mRenderer.addSurface(holder, movingObject, getWidth(), getHeight());
        }
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        mRenderer.removeSurface(holder);
    }
}

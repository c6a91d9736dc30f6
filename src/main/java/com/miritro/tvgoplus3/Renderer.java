/*
 * Redraws every registered surface on one background thread at a fixed frame interval, each with a
 * black background and its MovingObject on top. addSurface starts the thread when the list goes
 * from empty to one entry, and removeSurface interrupts it when the list empties. The list, the
 * manual-draw flag and object positions are all touched under the lock on the surfaces list, which
 * the draw loop also holds while it paints a frame.
 */
package com.miritro.tvgoplus3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Renderer {
    /**
     * While true, objects move only through setPosition; when false, each frame advances every
     * object by travel(2.5f).
     */
    private boolean mDrawManual = true;
    private Paint mRectBoardPaint;
    private Thread mThread;
    private final int SLEEP_TIME;

    public Renderer(int framerate) {
        // Integer division: 30 fps gives 33 ms, 60 gives 16; a framerate above 1000 gives 0, and 0
        // throws ArithmeticException.
        SLEEP_TIME = 1000 / framerate;

        mRectBoardPaint = new Paint();
        mRectBoardPaint.setColor(Color.BLACK);
        surfaces = new ArrayList<Renderer.ObjectHolder>();
    }

    private static class ObjectHolder {
        public SurfaceHolder surfaceHolder;
        public MovingObject object;
        public int width;
        public int height;

        private ObjectHolder(SurfaceHolder surfaceHolder, MovingObject object, int w, int h) {
            this.surfaceHolder = surfaceHolder;
            this.object = object;
            width = w;
            height = h;
        }
    }

    private List<ObjectHolder> surfaces;

    public void addSurface(SurfaceHolder holder, MovingObject ball, int w, int h) {
        synchronized (surfaces) {
            surfaces.add(new ObjectHolder(holder, ball, w, h));

            // Only the first entry starts a thread, so later surfaces join the running loop
            // instead of starting another.
            if (surfaces.size() == 1) {
                mThread = new Thread(mRendererRunnable);
                mThread.start();
            }
        }
    }

    public void removeSurface(SurfaceHolder holder) {
        synchronized (surfaces) {
            // Holders are compared by reference, and every entry with that holder is removed, not
            // just the first.
            Iterator<ObjectHolder> it = surfaces.listIterator();
            while (it.hasNext()) {
                ObjectHolder oh = it.next();
                if (oh.surfaceHolder == holder) {
                    it.remove();
                }
            }

            if (surfaces.size() == 0) {
                // An interrupt during sleep raises InterruptedException, caught below; an
                // interrupt during drawing is seen by the loop's next Thread.interrupted check.
                mThread.interrupt();
            }
        }
    }

    public void setManualDraw(boolean manual) {
        synchronized (surfaces) {
            mDrawManual = manual;
        }
    }

    public void setPosition(float x, float y) {
        synchronized (surfaces) {
            // Every registered object gets the same coordinates, so all screens show the object in
            // one place.
            for (ObjectHolder oh : surfaces) {
                oh.object.setPosition(x, y);
            }
        }
    }

    // Draws every registered surface once per frame until interrupted
    private Runnable mRendererRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                while (!Thread.interrupted()) {
                    // Holding the lock for the whole frame makes add, remove and setPosition wait
                    // until the frame is done, so the list never changes mid-iteration.
                    synchronized (surfaces) {
                        for (ObjectHolder oh : surfaces) {
                            SurfaceHolder holder = oh.surfaceHolder;
                            Canvas canvas = holder.lockCanvas();
                            // lockCanvas gives null when the surface cannot be drawn on, e.g.
                            // while it is being torn down; that surface is skipped for this frame.
                            if (canvas == null) {
                                continue;
                            }

                            // Filling the whole recorded size first erases the previous frame's
                            // object.
                            canvas.drawRect(new Rect(0, 0, oh.width, oh.height), mRectBoardPaint);

                            MovingObject obj = oh.object;
                            if (!mDrawManual) {
                                obj.travel(2.5f);
                            }
                            obj.draw(canvas);

                            holder.unlockCanvasAndPost(canvas);
                        }
                    }
                    // Sleeping outside the synchronized block leaves the lock free for other
                    // callers between frames.
                    Thread.sleep(SLEEP_TIME);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}

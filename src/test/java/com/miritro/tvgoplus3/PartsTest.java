/*
 * Exercises two app parts under Robolectric: a Renderer shared by a phone SurfaceView and a
 * cast-screen SurfaceView, and the AdMob banner adapter reached through the ad SDK's network list.
 * The render test hands each view a Screen holder whose canvas records the position and size of
 * each drawn bitmap, and the test thread reads those records as frames arrive. It checks centring
 * on the first frame, bounds while animating, exact placement after setPosition, and that drawing
 * stops once both surfaces are destroyed. The ad test refills the SDK's static list c.m and checks
 * the AdView it gets back, then a load that must fail.
 */
package com.miritro.tvgoplus3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.appodeal.ads.banner.a;
import com.appodeal.ads.banner.b;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sec.android.allshare.screen.ScreenCastManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /** A screen's surface: records where the object is drawn in each frame. */
    static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Each entry is {left, top, width, height} of one drawBitmap call; a copy-on-write list
         * because frames are added by the drawing thread while the test thread reads and iterates,
         * and iterating a plain ArrayList during an add could throw
         * ConcurrentModificationException.
         */
        final List<float[]> frames = new CopyOnWriteArrayList<>();
        /**
         * Sized like the surface so the canvas has real dimensions; drawBitmap calls are recorded
         * instead of reaching it, while other drawing still goes into it.
         */
        final Bitmap pixels;

        Screen(int width, int height) {
            pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * Each lock hands out a fresh recording canvas, so every frame's drawBitmap lands in the
         * shared frames list.
         */
        @Override public Canvas lockCanvas() {
            return new Canvas(pixels) {
                // Only this drawBitmap overload is recorded; a renderer using another overload
                // would add no frames and next() would fail.
                @Override public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                    frames.add(new float[] {left, top, bitmap.getWidth(), bitmap.getHeight()});
                }
            };
        }

        /**
         * Nothing to post: a frame exists only as its recorded entry.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) {}

        /**
         * Waits for a frame drawn after the call and returns the latest one, which may be several
         * frames past the first new one if drawing is fast.
         */
        float[] next() throws InterruptedException {
            int seen = frames.size();
            // Polls every 10 ms up to 200 times, about 2 s, before failing.
            for (int i = 0; i < 200 && frames.size() <= seen; i++) Thread.sleep(10);
            assertTrue("no frame drawn", frames.size() > seen);
            return frames.get(frames.size() - 1);
        }
    }

    /**
     * Wires both views to one renderer and one manager, and gives them screens of 480x320 and
     * 640x360 that match their layouts, so the expected positions can be computed from those
     * sizes.
     */
    @Test public void rendererDrawsOnPhoneAndCastScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Renderer renderer = new Renderer(100);
        ScreenCastManager manager = new ScreenCastManager();
        PhoneSurfaceView phone = new PhoneSurfaceView(context, renderer);
        RemoteSurfaceView remote = new RemoteSurfaceView(context, renderer, manager);
        // Constructing the remote view is expected to register it as the manager's dual-screen
        // drawer.
        assertSame(remote, manager.getDualScreenDrawer());
        phone.layout(0, 0, 480, 320);
        remote.layout(0, 0, 640, 360);
        Screen phoneScreen = new Screen(480, 320), castScreen = new Screen(640, 360);
        phone.surfaceCreated(phoneScreen);
        remote.surfaceCreated(castScreen);
        // Creating the cast surface must switch the manager from its default MIRROR mode to TWIN.
        assertEquals(ScreenCastManager.ScreenMode.TWIN, manager.getMode());

        // The first phone frame is centred: an image w wide sits at (480 - w) / 2, e.g. 208 for w
        // = 64.
        float[] first = phoneScreen.next();
        assertEquals((480 - first[2]) / 2, first[0], 0.01);
        assertEquals((320 - first[3]) / 2, first[1], 0.01);
        // On the cast screen the image must be 64 pixels wide.
        assertEquals(64, castScreen.next()[2], 0.01);

        // With manual drawing off the image moves on its own; 30 frames give it time to travel.
        renderer.setManualDraw(false);
        for (int i = 0; i < 30; i++) phoneScreen.next();
        // Every recorded frame, the centred start included, must keep the image fully on screen:
        // left in [0, 480 - width], top in [0, 320 - height].
        for (float[] frame : phoneScreen.frames) {
            assertTrue(frame[0] >= 0 && frame[0] <= 480 - frame[2]);
            assertTrue(frame[1] >= 0 && frame[1] <= 320 - frame[3]);
        }
        float[] moved = phoneScreen.next();
        assertTrue(moved[0] != first[0] || moved[1] != first[1]);

        // Back to manual placement; setPosition takes fractions of the free space, not pixels.
        renderer.setManualDraw(true);
        renderer.setPosition(0.25f, 0.5f);
        // This frame may have been drawn before the new position was read, so it is skipped.
        phoneScreen.next();
        float[] placed = phoneScreen.next();
        // Left is fraction times free space: with w = 64, (480 - 64) * 0.25 = 104.
        assertEquals((480 - placed[2]) * 0.25f, placed[0], 0.01);
        assertEquals((320 - placed[3]) * 0.5f, placed[1], 0.01);
        // Same skip on the cast screen, where the next frame must sit at (640 - 64) * 0.25 = 144.
        castScreen.next();
        assertEquals((640 - 64) * 0.25f, castScreen.next()[0], 0.01);

        // Destroying only the phone surface must leave the cast screen drawing.
        phone.surfaceDestroyed(phoneScreen);
        castScreen.next();
        remote.surfaceDestroyed(castScreen);
        // The 100 ms wait lets a frame already in progress land before counting; the count must
        // then hold for 200 ms, showing drawing has stopped.
        Thread.sleep(100);
        int drawn = castScreen.frames.size() + phoneScreen.frames.size();
        Thread.sleep(200);
        assertEquals(drawn, castScreen.frames.size() + phoneScreen.frames.size());
    }

    @Test public void admobBannerAdapter() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // c.m is static, so it is cleared before filling: entry 0 carries admob_key and entry 1 an
        // empty config, matching the ids 0 and 1 passed to the two loads below.
        com.appodeal.ads.c.m.clear();
        com.appodeal.ads.c.m.add(new com.appodeal.ads.i(new JSONObject().put("admob_key", "ca-app-pub-1/2")));
        com.appodeal.ads.c.m.add(new com.appodeal.ads.i(new JSONObject()));
        com.appodeal.ads.e network = a.h();
        assertEquals("admob", network.name);
        // A second call must hand back the same network object.
        assertSame(network, a.h());

        a banner = (a) network.adapter;
        banner.a(activity, 0, 7);
        AdView view = (AdView) banner.a();
        assertEquals("ca-app-pub-1/2", view.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, view.getAdSize());
        assertTrue(view.getAdListener() instanceof b);
        // The AdView shown here posts its no-fill result to the main looper, and this check relies
        // on that runnable not having run yet.
        assertTrue(view.isLoading());
        // In the AdView shown here only destroy clears the listener, so a null listener shows the
        // view was destroyed.
        banner.a((View) view);
        assertNull(view.getAdListener());

        // A fresh adapter loading id 1, whose config has no admob_key, must throw JSONException
        // and leave no view behind.
        a unconfigured = new a();
        try {
            unconfigured.a(activity, 1, 8);
            fail("a network without admob_key loads");
        } catch (JSONException expected) {
            assertNull(unconfigured.a());
        }
    }
}

/*
 * Walks the player flow under Robolectric: with Turkey chosen and two alarms stored, the splash
 * leads to the VideoViewDemo player, back leads to the izle channel screen, and picking a channel
 * there opens MediaPlayerView. Alarms are written into the app's ALARM table before launch, so the
 * player finds them when it starts. Static members of the activities (popup_gosterildi,
 * isactivityrunning, adapter4) are set and read directly.
 */
package com.miritro.tvgoplus3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import stub.Device;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Opens a new VeriTabani per call with the app's own database name and version, so the
     * inserted row is in the table the app reads; the logo is left empty.
     */
    static void alarm(String country, String channel, String time) {
        ContentValues row = new ContentValues();
        row.put("ulke_adi", country);
        row.put("alarm_kanal_adi", channel);
        row.put("alarm_kanal_logosu", "");
        row.put("alarm_saati", time);
        new VeriTabani(RuntimeEnvironment.getApplication(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION).getWritableDatabase().insert("ALARM", null, row);
    }

    @Test public void playersPlayAndLeadToTheChannelList() throws Exception {
        Device device = new Device();
        device.browser("com.android.browser");
        izle.popup_gosterildi = true;
        SplashTest.chooseTurkey("1.3.9");
        alarm("Turkey", "TRT Spor", "21:30");
        alarm("Germany", "ZDF", "20:00");
        splash start = (splash) device.launch();
        // 2.5 s covers the splash's delay before it moves on.
        Device.idle(2500);

        VideoViewDemo vimeo = (VideoViewDemo) device.follow(start);
        assertEquals("mms://www.streamapp.example/stream/trt1", shadowOf(vimeo.videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(vimeo.videoView).getCurrentVideoState());
        assertTrue(VideoViewDemo.isactivityrunning);
        // Of the two alarms only Turkey's must be listed, as Turkey is the chosen country.
        assertEquals(1, VideoViewDemo.adapter4.getCount());
        // The alarm list is taken as the second child of the video view's parent, so changing that
        // layout's child order breaks this lookup.
        ListView alarms = (ListView) ((android.view.ViewGroup) vimeo.videoView.getParent()).getChildAt(1);
        View row = alarms.getAdapter().getView(0, null, alarms);
        // The row's imageButton1 must remove its alarm, emptying the list.
        row.findViewById(R.id.imageButton1).performClick();
        assertEquals(0, VideoViewDemo.adapter4.getCount());

        // Back from the player must finish it and start izle with the same channel.
        vimeo.onBackPressed();
        assertTrue(vimeo.isFinishing());
        izle channels = (izle) device.follow(vimeo);
        // Returning from the player must finish the splash that started it.
        device.back(vimeo);
        assertTrue(start.isFinishing());
        assertEquals("TRT 1", channels.getIntent().getStringExtra("kanal_adi"));
        // Nine channel names, the same count the splash passes in SplashTest.
        assertEquals(9, channels.getIntent().getStringArrayExtra("kanal_adlari").length);
        assertEquals("mms://www.streamapp.example/stream/trt1",
                shadowOf((WebView) channels.findViewById(R.id.webView2)).getLastLoadedUrl());

        ListView list = channels.findViewById(R.id.listView1);
        // Item 4 must be TRT Spor; its mp4 URL is expected in MediaPlayerView, not VideoViewDemo.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        MediaPlayerView player = (MediaPlayerView) device.follow(channels);
        assertEquals("http://www.streamapp.example/stream/trtspor.mp4", shadowOf(player.videoView).getVideoURIString());
        assertEquals("TRT Spor", player.getIntent().getStringExtra("kanal_adi"));
        // Closing the device must leave MediaPlayerView's running flag false.
        device.close();
        assertFalse(MediaPlayerView.isactivityrunning);
    }
}

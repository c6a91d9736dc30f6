/*
 * Tests the splash screen's start-up under Robolectric: a first run, an already chosen country,
 * server errors, a newer app version and no network. A test seeds default preferences with
 * chooseTurkey, fills StubServer's down and replace collections, launches the splash and idles
 * past its delay with started(), then checks the dialog shown or the intent started. prefs() and
 * chooseTurkey are static so PlayerTest and SettingsTest reuse them.
 */
package com.miritro.tvgoplus3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.Device;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    Device device;

    @Before public void setUp() throws Exception { device = new Device(); }
    @After public void tearDown() { device.close(); }

    /**
     * Default shared preferences of the test application, which tests both seed and check.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes the keys of a user who already picked Turkey; the version matters: 1.3.9 matches the
     * version shown, while 1.3.8 sends the user back to Ulkeler, as countryAlreadyChosen shows.
     */
    static void chooseTurkey(String version) {
        prefs().edit().putString("secilen_ulke_xml", "turkey.xml").putString("secilen_ulke_adi", "Turkey")
                .putString("version", version).commit();
    }

    /** The splash after its two seconds. */
    splash started() throws Exception {
        splash screen = (splash) device.launch();
        Device.idle(2500);
        return screen;
    }

    @Test public void firstRun() throws Exception {
        // With nothing chosen, the splash must start nothing before its delay and then open
        // Ulkeler.
        splash screen = (splash) device.launch();
        assertEquals("version: 1.3.9", ((TextView) screen.findViewById(R.id.text_version)).getText().toString());
        assertFalse(screen.is_adblocker);
        assertNull(device.follow(screen));
        Device.idle(2500);

        Ulkeler countries = (Ulkeler) device.follow(screen);
        assertEquals(Arrays.asList("Turkey", "Germany"), Arrays.asList(countries.ulke_adlari));
        // Picking the first country must store its xml, name, flag URL and the app version, and
        // return RESULT_OK.
        countries.getListView().performItemClick(null, 0, 0);
        assertTrue(countries.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        assertEquals("turkey.xml", prefs().getString("secilen_ulke_xml", null));
        assertEquals("Turkey", prefs().getString("secilen_ulke_adi", null));
        assertEquals("http://www.streamapp.example/img/flag_tr.png", prefs().getString("secilen_ulke_flag", null));
        assertEquals("1.3.9", prefs().getString("version", null));

        device.back(countries);
        // After returning, the splash starts VIMEO for a result; the short idle lets it do so.
        Device.idle(100);
        Intent player = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.miritro.tvgoplus3.VIMEO", player.getAction());
        assertEquals("TRT 1", player.getStringExtra("kanal_adi"));
        assertEquals("mms://www.streamapp.example/stream/trt1", player.getStringExtra("kanal_url"));
        assertEquals(9, player.getStringArrayExtra("kanal_adlari").length);
        assertEquals(Arrays.asList("Tümü", "Favorilerim", "Ulusal", "Haber", "Spor", "Müzik", "Çocuk"),
                Arrays.asList(player.getStringArrayExtra("kategoriler_son")));
        // Messages arrive joined by ';' in one extra.
        assertEquals("Hoş geldiniz;Yeni kanallar eklendi", player.getStringExtra("mesaj"));
        assertEquals("http://www.streamapp.example/img/popup.png", player.getStringExtra("popup_image_url"));
    }

    @Test public void countryAlreadyChosen() throws Exception {
        chooseTurkey("1.3.9");
        // A remembered last channel must lead straight to IZLE with that channel.
        prefs().edit().putString("son_kanal_adi", "NTV").putString("son_kanal_type", "RTMP").commit();
        // The replacement writes &amp; into the ntv URL; the expected URL has a plain &, so the
        // entity must be decoded on the way.
        StubServer.replace.put("live/ntv<", "live/ntv?a=1&amp;b=2<");
        Intent channels = shadowOf(started()).getNextStartedActivity();
        assertEquals("com.miritro.tvgoplus3.IZLE", channels.getAction());
        // NTV is at index 2 of the channel list.
        assertEquals(2, channels.getIntExtra("kanal_no", -1));
        assertEquals("rtmp://www.streamapp.example/live/ntv?a=1&b=2", channels.getStringExtra("kanal_url"));

        // A last channel of "Kanal yok" must lead to VIMEO with some channel index; only the name
        // at that index is checked against kanal_adi, so any pick passes.
        prefs().edit().putString("son_kanal_adi", "Kanal yok").commit();
        Intent random = shadowOf(started()).getNextStartedActivity();
        assertEquals("com.miritro.tvgoplus3.VIMEO", random.getAction());
        int chosen = random.getIntExtra("kanal_no", -1);
        assertEquals(random.getStringArrayExtra("kanal_adlari")[chosen], random.getStringExtra("kanal_adi"));

        // A stored version of 1.3.8 differs from the running 1.3.9, so the country must be chosen
        // again.
        chooseTurkey("1.3.8");
        assertEquals("com.miritro.tvgoplus3.ULKELER", shadowOf(started()).getNextStartedActivity().getAction());
    }

    @Test public void serverFailure() throws Exception {
        chooseTurkey("1.3.9");
        // With the host listed as down, the splash must show "Sunucu hatası", and its negative
        // button leads to ULKELER.
        StubServer.down.add("www.streamapp.example");
        splash screen = started();
        AlertDialog error = Device.dialog();
        assertEquals("Sunucu hatası", shadowOf(error).getTitle().toString());
        Device.press(error, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("com.miritro.tvgoplus3.ULKELER", shadowOf(screen).getNextStartedActivity().getAction());
        // Ulkeler started directly must show the same error, and its positive button finishes it.
        Ulkeler countries = (Ulkeler) device.start(Ulkeler.class, new Intent("com.miritro.tvgoplus3.ULKELER"));
        AlertDialog listError = Device.dialog();
        assertEquals("Sunucu hatası", shadowOf(listError).getTitle().toString());
        Device.press(listError, AlertDialog.BUTTON_POSITIVE);
        assertTrue(countries.isFinishing());

        StubServer.down.clear();
        // Host back, but the closing tag replaced by an opening one leaves the XML malformed; the
        // same error must show, and its positive button ends the splash with nothing started.
        StubServer.replace.put("</kanallar>", "<kanal>");
        screen = started();
        assertEquals("Sunucu hatası", shadowOf(Device.dialog()).getTitle().toString());
        Device.press(Device.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test public void newerVersion() throws Exception {
        chooseTurkey("1.3.9");
        // Raising version_kodu from 139 to 140 must bring up the update dialog; the replacement
        // stays in the map for the rest of the test, so every later launch here sees it too.
        StubServer.replace.put("version_kodu=\"139\"", "version_kodu=\"140\"");
        splash screen = started();
        AlertDialog update = Device.dialog();
        assertEquals("Güncelleme", shadowOf(update).getTitle().toString());
        // The positive button must open the download page and finish the splash.
        Device.press(update, AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://www.streamapp.example/indir.html", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());

        screen = started();
        // Declining an optional update carries on to VIMEO after a short idle.
        Device.press(Device.dialog(), AlertDialog.BUTTON_NEGATIVE);
        Device.idle(100);
        assertEquals("com.miritro.tvgoplus3.VIMEO", shadowOf(screen).getNextStartedActivity().getAction());

        // When the update is mandatory, declining must finish the splash with nothing started.
        StubServer.replace.put("version_guncelleme_mecbur=\"false\"", "version_guncelleme_mecbur=\"true\"");
        screen = started();
        Device.press(Device.dialog(), AlertDialog.BUTTON_NEGATIVE);
        Device.idle(100);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test public void noNetwork() throws Exception {
        // With no active network the splash must show "Bağlantı yok", start nothing, and finish on
        // the positive button.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        splash screen = started();
        AlertDialog dialog = Device.dialog();
        assertEquals("Bağlantı yok", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        Device.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}

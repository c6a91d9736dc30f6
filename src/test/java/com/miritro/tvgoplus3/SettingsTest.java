/*
 * Tests the two settings screens under Robolectric. Ayarlar, a preference screen, opens Ulkeler
 * for a country pick, restarts the splash afterwards, and stores the sleep timer in default
 * preferences. Ayarlar_yedek keeps the sleep time as text in /sdcard/TvGo/sleep.txt and shows the
 * saved choice again on its next start. Each test gets a fresh Device, closed after it.
 */
package com.miritro.tvgoplus3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.Device;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Device device;

    @Before public void setUp() throws Exception { device = new Device(); }
    @After public void tearDown() { device.close(); }

    @Test public void preferences() throws Exception {
        // The player extra must land in the settings' player field.
        Ayarlar settings = device.start(Ayarlar.class, new Intent("com.miritro.tvgoplus3.AYARLAR").putExtra("player", "izle"));
        assertEquals("izle", settings.player);
        Preference country = settings.findPreference("ulke_sec");
        // The listener must report the click as handled and open Ulkeler.
        assertTrue(country.getOnPreferenceClickListener().onPreferenceClick(country));
        Ulkeler countries = (Ulkeler) device.follow(settings);
        // Picks the second country.
        countries.getListView().performItemClick(null, 1, 1);
        device.back(countries);
        // After a new country is chosen, settings must start the splash again and finish.
        assertEquals(splash.class, device.type(shadowOf(settings).getNextStartedActivity()));
        assertTrue(settings.isFinishing());

        ListPreference sleep = (ListPreference) settings.findPreference("sleep_timer");
        assertEquals(6, sleep.getEntryValues().length);
        // The six-entry list is set to 30 and its click listener run; the stored string must then
        // read "30".
        sleep.setValue("30");
        sleep.getOnPreferenceClickListener().onPreferenceClick(sleep);
        assertEquals("30", SplashTest.prefs().getString("sleep_timer", null));
    }

    @Test public void backupSettingsKeepSleepTimeInAFile() throws Exception {
        // Fixed paths on shared storage; the folder must not exist beforehand, so content left by
        // an earlier run cannot satisfy the asserts.
        File sdcard = new File("/sdcard"), folder = new File(sdcard, "TvGo"), file = new File(folder, "sleep.txt");
        assertFalse("left from an earlier run: " + folder, folder.exists());
        // Remembers whether /sdcard was absent before, so cleanup removes it only in that case.
        boolean madeSdcard = !sdcard.exists();
        try {
            Ayarlar_yedek settings = device.start(Ayarlar_yedek.class, new Intent());
            // After a short idle no toast is expected and the file must already hold "0".
            Device.idle(10);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("0", new String(Files.readAllBytes(file.toPath())));
            settings.findViewById(R.id.country_button).performClick();
            // The country button must start Ulkeler for a result with request code 999.
            ShadowActivity.IntentForResult countries = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(999, countries.requestCode);
            assertEquals(Ulkeler.class, device.type(countries.intent));

            ((Spinner) settings.findViewById(R.id.spinner1)).setSelection(3);
            // Selecting spinner position 3 must rewrite the file to "30" after a short idle.
            Device.idle(10);
            assertEquals("30", new String(Files.readAllBytes(file.toPath())));
            // A new instance must show position 3 again.
            Ayarlar_yedek again = device.start(Ayarlar_yedek.class, new Intent());
            assertEquals(3, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
        } finally {
            // The file goes before the folder, since File.delete fails on a non-empty directory.
            file.delete();
            folder.delete();
            if (madeSdcard) sdcard.delete();
        }
    }
}

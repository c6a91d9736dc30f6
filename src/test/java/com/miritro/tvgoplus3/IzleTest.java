/*
 * Robolectric tests that drive the channel screen izle through a Device helper and check its
 * results. Each test gets there through the splash, with the country and last-watched channel
 * already stored in preferences. The tests use lists, buttons, menus and dialogs, then check the
 * loaded page, the started intents, toasts and database rows. Helpers find rows by their shown
 * text, build context menus by reflection and run the screen's private alarm check at once. The
 * device is closed after each test, and tests that change the time zone or the security manager
 * restore them afterwards.
 */
package com.miritro.tvgoplus3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Device;

@RunWith(RobolectricTestRunner.class)
public class IzleTest {
    /**
     * Server root that the expected page and intent URLs start with.
     */
    static final String S = "http://www.streamapp.example";
    /**
     * Built by the first open in a test and reused by later opens, so a browser registered on it
     * carries over until close.
     */
    Device device;
    izle screen;

    /** Turkey chosen, Show TV (HTTP) watched last: the splash opens the channel screen. */
    izle open(boolean popup) throws Exception {
        // popup_gosterildi is static on izle; setting it true before opening makes the screen
        // treat the popup as already shown, so open(false) skips it.
        izle.popup_gosterildi = !popup;
        return reopen();
    }

    izle reopen() throws Exception {
        // Only a test without a device gets one with a browser here; defaultBrowser builds its own
        // device first so that it can start without one.
        if (device == null) {
            device = new Device();
            device.browser("com.android.browser");
        }
        // The version given here is the one optionsMenu later finds in a dialog message.
        SplashTest.chooseTurkey("1.3.9");
        // These entries choose the channel the screen loads first; watch expects that channel's
        // HTTP page to be loaded on arrival.
        SplashTest.prefs().edit().putString("secilen_ulke_flag", S + "/img/flag_tr.png")
                .putString("son_kanal_adi", "Show TV").putString("son_kanal_type", "HTTP")
                .putString("son_kanal_type_no", "1").commit();
        Activity splashScreen = device.launch();
        // Time is advanced so the launched screen's pending work runs before follow returns the
        // screen it started, cast here to izle.
        Device.idle(2500);
        screen = (izle) device.follow(splashScreen);
        Device.idle(100);
        return screen;
    }

    @After public void close() { if (device != null) device.close(); }

    /**
     * Opens a new VeriTabani helper on the app database and counts the rows the query returns;
     * args fill its ? placeholders in order.
     */
    static int rows(String sql, String... args) {
        Cursor c = new VeriTabani(RuntimeEnvironment.getApplication(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION).getReadableDatabase().rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Reads one column of the AYARLAR row with id 1. The column name is joined into the SQL, and
     * getString throws if that row is missing, because the cursor is then empty.
     */
    static String ayarlar(String column) {
        Cursor c = new VeriTabani(RuntimeEnvironment.getApplication(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION).getReadableDatabase()
                .rawQuery("select " + column + " from AYARLAR where id=1", null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    static String name(View row) {
        // Rows that have R.id.text are read from it; any other row falls back to txt_mesaj.
        TextView text = row.findViewById(R.id.text) != null ? row.findViewById(R.id.text) : row.findViewById(R.id.txt_mesaj);
        return text.getText().toString();
    }

    /**
     * Builds every row fresh through the adapter, clicks the first one whose text matches, passing
     * its position as the id too, and returns that row.
     */
    View tap(int listId, String text) {
        ListView list = screen.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(name(row))) {
                list.performItemClick(row, i, i);
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    int count(int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter().getCount();
    }

    /**
     * The URL the shadow records as last loaded into the channel screen's web view.
     */
    String webPage() {
        return shadowOf((WebView) screen.findViewById(R.id.webView2)).getLastLoadedUrl();
    }

    void click(int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Each kind of stream leaves a different trace: a page in the web view, a three-item choice
     * dialog, a started player screen, or a view intent for another app.
     */
    @Test public void watch() throws Exception {
        open(false);
        assertEquals(S + "/stream/showtv.html", webPage());
        tap(R.id.listView1, "NTV");
        assertEquals("rtmp://www.streamapp.example/live/ntv", webPage());

        tap(R.id.listView1, "TRT 1");
        // This channel offers a choice of three streams; item 1 loads its HTML page.
        AlertDialog menu = Device.dialog();
        assertEquals(3, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(1);
        assertEquals(S + "/stream/trt1.html", webPage());

        tap(R.id.listView1, "Spor Smart");
        // An MMS stream starts the VIMEO action and an m3u8 stream the MEDIAPLAYER action, and
        // both carry kanal_url.
        Intent vimeo = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.miritro.tvgoplus3.VIMEO", vimeo.getAction());
        assertEquals("mms://www.streamapp.example/stream/sporsmart", vimeo.getStringExtra("kanal_url"));
        tap(R.id.listView1, "Haber 24");
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.miritro.tvgoplus3.MEDIAPLAYER", player.getAction());
        assertEquals(S + "/stream/haber24.m3u8", player.getStringExtra("kanal_url"));

        tap(R.id.listView1, "TRT Haber");
        // The remaining channels are handed to other apps, so only the data of the next started
        // intent is checked.
        assertEquals("rtsp://www.streamapp.example/live/trthaber", shadowOf(screen).getNextStartedActivity().getDataString());
        tap(R.id.listView1, "TRT Müzik");
        assertEquals("vnd.youtube://trtmuzik-canli", shadowOf(screen).getNextStartedActivity().getDataString());
        tap(R.id.listView1, "TRT Çocuk");
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(S + "/app/trtcocuk", app.getDataString());
    }

    /**
     * Builds a real context menu by reflection, lets the screen fill it for the named row, and
     * returns the item with the given title. Building the menu also runs onCreateContextMenu's
     * side effects, which favourites relies on to select a channel without choosing any item.
     */
    MenuItem contextItem(String channel, String title) throws Exception {
        ListView list = screen.findViewById(R.id.listView1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (!channel.equals(name(row))) continue;
            // ContextMenu is an interface; the platform's internal builder class implements it and
            // can only be reached by name.
            ContextMenu menu = (ContextMenu) Class.forName("com.android.internal.view.menu.ContextMenuBuilder")
                    .getConstructor(android.content.Context.class).newInstance(screen);
            screen.onCreateContextMenu(menu, list, new AdapterView.AdapterContextMenuInfo(row, i, i));
            for (int j = 0; j < menu.size(); j++) {
                if (title.equals(menu.getItem(j).getTitle().toString())) return menu.getItem(j);
            }
            throw new AssertionError("no menu item " + title);
        }
        throw new AssertionError("no row " + channel);
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test public void search() throws Exception {
        open(false);
        click(R.id.search_button);
        assertTrue(shown(R.id.relativeLayout1));
        assertFalse(shown(R.id.buttons));
        EditText field = screen.findViewById(R.id.editText1);
        field.setText("trt");
        // Matching ignores case: a lower-case query finds five of the nine channels, a longer
        // query narrows to one, and an empty field brings all nine back.
        assertEquals(5, count(R.id.listView1));
        field.setText("TRT S");
        assertEquals(1, count(R.id.listView1));
        field.setText("");
        assertEquals(9, count(R.id.listView1));
        click(R.id.close_searchbutton);
        assertFalse(shown(R.id.relativeLayout1));
        assertTrue(shown(R.id.buttons));
    }

    @Test public void categories() throws Exception {
        open(false);
        assertEquals(7, count(R.id.listView2));
        tap(R.id.listView2, "Haber");
        assertEquals(3, count(R.id.listView1));
        // Within a category, channels keep their order; position 1 of this category's list is
        // checked.
        assertEquals("Haber 24", name(((ListView) screen.findViewById(R.id.listView1)).getAdapter().getView(1, null, null)));
        tap(R.id.listView2, "Spor");
        tap(R.id.listView1, "TRT Spor");
        // Channels opened in a player screen pass a yayinakisi_url extra, checked here for both of
        // the category's player channels.
        assertEquals("trtspor", shadowOf(screen).getNextStartedActivity().getStringExtra("yayinakisi_url"));
        tap(R.id.listView1, "Spor Smart");
        assertEquals("sporsmart", shadowOf(screen).getNextStartedActivity().getStringExtra("yayinakisi_url"));
        tap(R.id.listView2, "Tümü");
        assertEquals(9, count(R.id.listView1));
        // Adding the current channel to favourites makes the favourites category hold just that
        // channel.
        click(R.id.favoriekle_button);
        tap(R.id.listView2, "Favorilerim");
        assertEquals(1, count(R.id.listView1));
        assertEquals("Show TV", name(((ListView) screen.findViewById(R.id.listView1)).getAdapter().getView(0, null, null)));
    }

    int favouriteRows() {
        return rows("select * from favoriler where ulke_adi=?", "Turkey");
    }

    int shownIcon() {
        // The drawable resource the favourite button now shows, read from the shadow; it switches
        // between the add and remove icons.
        return shadowOf(((android.widget.ImageButton) screen.findViewById(R.id.favoriekle_button)).getDrawable()).getCreatedFromResId();
    }

    @Test public void favourites() throws Exception {
        open(false);
        click(R.id.favoriekle_button);
        assertEquals(1, rows("select * from favoriler where kanal_adi=? and ulke_adi=?", "Show TV", "Turkey"));
        assertEquals("Show TV favorilere eklendi", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favori_cikar, shownIcon());
        click(R.id.favoriekle_button);
        assertEquals(0, favouriteRows());
        assertEquals("Show TV favorilerden çıkarıldı", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favori_ekle, shownIcon());

        // The context menu offers add or remove depending on whether the channel is already a
        // favourite.
        screen.onContextItemSelected(contextItem("NTV", "Favorilere ekle"));
        screen.onContextItemSelected(contextItem("TRT 1", "Favorilere ekle"));
        assertEquals(2, favouriteRows());
        screen.onContextItemSelected(contextItem("NTV", "Favorilerden çıkar"));
        assertEquals(1, favouriteRows());
        screen.onContextItemSelected(contextItem("Haber 24", "Favorilere ekle"));
        screen.onContextItemSelected(contextItem("NTV", "Favorilere ekle"));
        tap(R.id.listView2, "Favorilerim");
        // Removing a channel while the favourites category is shown refreshes that list at once,
        // leaving two rows.
        screen.onContextItemSelected(contextItem("Haber 24", "Favorilerden çıkar"));
        assertEquals(2, count(R.id.listView1));
        // Only building the menu is enough to make this channel secilen_kanal; no item is chosen.
        contextItem("NTV", "Favorilerden çıkar");
        assertEquals("NTV", izle.secilen_kanal);
        // Emptying asks first: the rows stay through the alarm check and go only on the positive
        // button, after which the channel list shows all nine again.
        screen.onContextItemSelected(contextItem("NTV", "Favorileri boşalt"));
        AlertDialog confirm = Device.dialog();
        assertEquals(2, favouriteRows());
        runAlarmCheck(); // the 5-second check runs while the question is open
        Device.press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, favouriteRows());
        assertEquals(9, count(R.id.listView1));
    }

    @Test public void programmeGuide() throws Exception {
        open(false);
        click(R.id.yayinakisi_button);
        assertTrue(shown(R.id.linearLayout4));
        ListView guide = screen.findViewById(R.id.listView4);
        // The current channel's guide has three entries; the first one is at 08:00.
        assertEquals(3, guide.getAdapter().getCount());
        View first = guide.getAdapter().getView(0, null, guide);
        assertEquals("08:00", ((TextView) first.findViewById(R.id.epg_saat_text)).getText().toString());
        assertEquals("Güne Başlarken", ((TextView) first.findViewById(R.id.epg_program_text)).getText().toString());
        // The row's button stores an alarm with channel, time and country, confirms it in a dialog
        // and adds a row to the alarm list.
        first.findViewById(R.id.imageButton1).performClick();
        assertEquals(1, rows("select * from ALARM where alarm_kanal_adi=? and alarm_saati=? and ulke_adi=?", "Show TV", "08:00", "Turkey"));
        assertEquals("Alarm kuruldu", shadowOf(Device.dialog()).getMessage().toString());
        assertEquals(1, count(R.id.listView3));

        // Back first closes the guide panel rather than the screen.
        screen.onBackPressed();
        assertFalse(shown(R.id.linearLayout4));
        // The context menu opens another channel's guide, replacing the shown entries.
        screen.onContextItemSelected(contextItem("NTV", "Yayın akışı"));
        assertTrue(shown(R.id.linearLayout4));
        assertEquals("Gündem", ((TextView) ((ListView) screen.findViewById(R.id.listView4)).getAdapter()
                .getView(0, null, null).findViewById(R.id.epg_program_text)).getText().toString());
    }

    /**
     * Runs izle's private field runnable at once instead of waiting for it to be scheduled; the
     * field name here must match izle's.
     */
    void runAlarmCheck() throws Exception {
        java.lang.reflect.Field check = izle.class.getDeclaredField("runnable");
        check.setAccessible(true);
        ((Runnable) check.get(screen)).run();
    }

    /**
     * Selects the channel in the spinner by its index in screen.kanal_adlari, so a name missing
     * from that array selects -1. It then types the hour and minute and presses save.
     */
    void saveAlarm(String channel, String hour, String minute) {
        android.widget.Spinner channels = screen.findViewById(R.id.spinner2);
        channels.setSelection(java.util.Arrays.asList(screen.kanal_adlari).indexOf(channel));
        ((EditText) screen.findViewById(R.id.editText2)).setText(hour);
        ((EditText) screen.findViewById(R.id.editText3)).setText(minute);
        click(R.id.alarm_kaydet_button);
    }

    @Test public void alarms() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // Local time is put at noon, and the test starts early in a minute, so that "now" and
            // "an hour ago" fall in the same minute and day throughout.
            int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
            // The offset 12 - utcHour puts local time at noon: at 09 UTC it gives GMT+03:00, so
            // 09:xx UTC reads as 12:xx; at 00 UTC it gives GMT+12:00.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
            while (java.time.LocalTime.now().getSecond() > 45) Thread.sleep(1000);
            String minute = String.format("%02d", java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE));
            open(false);
            click(R.id.alarm_button);
            assertTrue(shown(R.id.AlarmLayout));
            assertTrue(shown(R.id.YeniAlarmLayout));
            // The new-alarm fields start at the current local hour and minute.
            assertEquals("12", text(R.id.editText2));
            assertEquals(minute, text(R.id.editText3));

            EditText hour = screen.findViewById(R.id.editText2);
            EditText minutes = screen.findViewById(R.id.editText3);
            // The hour field clamps and wraps: up at 23 stays 23, a typed 24 becomes 00, down at
            // 00 stays 00, and up from 00 gives 01.
            hour.setText("23");
            click(R.id.SaatUpButton);
            assertEquals("23", text(R.id.editText2));
            hour.setText("24");
            assertEquals("00", text(R.id.editText2));
            click(R.id.SaatDownButton);
            assertEquals("00", text(R.id.editText2));
            click(R.id.SaatUpButton);
            assertEquals("01", text(R.id.editText2));
            // The minute field behaves the same way at 59 and 60.
            minutes.setText("59");
            click(R.id.DakikaUpButton);
            assertEquals("59", text(R.id.editText3));
            minutes.setText("60");
            assertEquals("00", text(R.id.editText3));
            click(R.id.DakikaDownButton);
            assertEquals("00", text(R.id.editText3));

            saveAlarm("TRT Spor", "21", "30");
            assertEquals(1, rows("select * from ALARM where alarm_kanal_adi=? and alarm_saati=?", "TRT Spor", "21:30"));
            assertEquals("Alarm kuruldu", ShadowToast.getTextOfLatestToast());
            ListView alarmList = screen.findViewById(R.id.listView3);
            View row = alarmList.getAdapter().getView(0, null, alarmList);
            assertEquals("21:30", ((TextView) row.findViewById(R.id.alarm_saat_text)).getText().toString());
            row.findViewById(R.id.imageButton1).performClick();
            // The row's button deletes the alarm from both the table and the list.
            assertEquals(0, rows("select * from ALARM"));
            assertEquals(0, count(R.id.listView3));

            // One alarm is an hour back and one is for now; the check removes both rows, and the
            // dialog names the one due now with its time.
            saveAlarm("Haber 24", "11", minute);
            saveAlarm("NTV", "12", minute);
            runAlarmCheck();
            assertEquals(0, rows("select * from ALARM"));
            AlertDialog ring = Device.dialog();
            assertTrue(shadowOf(ring).getMessage().toString().contains("NTV 12:" + minute));
            // Accepting switches the screen to that channel's stream.
            Device.press(ring, AlertDialog.BUTTON_POSITIVE);
            assertEquals("rtmp://www.streamapp.example/live/ntv", webPage());
            // Even with another category shown, accepting an alarm for a player-screen channel
            // starts that screen with its guide key.
            tap(R.id.listView2, "Spor");
            saveAlarm("Haber 24", "12", minute);
            runAlarmCheck();
            Device.press(Device.dialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals("haber24", shadowOf(screen).getNextStartedActivity().getStringExtra("yayinakisi_url"));

            saveAlarm("Show TV", "12", minute);
            runAlarmCheck();
            // Declining also leaves the alarm table empty.
            Device.press(Device.dialog(), AlertDialog.BUTTON_NEGATIVE);
            assertEquals(0, rows("select * from ALARM"));
        } finally {
            // The default time zone is process-wide, so it is restored even when an assertion
            // fails.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test public void sleepTimer() throws Exception {
        open(false);
        SplashTest.prefs().edit().putString("sleep_timer", "15").commit(); // chosen in Ayarlar
        // The stored value only shows once a pause and resume are followed by a finished page
        // load.
        screen.onPause();
        screen.onResume();
        WebView page = screen.findViewById(R.id.webView2);
        shadowOf(page).getWebViewClient().onPageFinished(page, webPage());
        Device.idle(1000);
        assertEquals("15 dakika", text(R.id.textViewSleep));
        assertFalse(screen.isFinishing());
        // Each press steps to the next value, through 30, 45, 60, 0 and 5 and back to 15.
        for (String minutes : new String[] {"30", "45", "60", "0", "5", "15"}) {
            click(R.id.sleep_button);
            assertEquals(minutes + " dakika", text(R.id.textViewSleep));
        }
        // Just under fifteen minutes in, the warning panel shows while the screen stays open; ten
        // seconds more finish it and save the last channel to AYARLAR.
        Device.idle(15 * 60000 - 9500);
        assertTrue(shown(R.id.linearLayout2));
        assertTrue(text(R.id.textView2).startsWith("Uyku modu"));
        assertFalse(screen.isFinishing());
        Device.idle(10000);
        assertTrue(screen.isFinishing());
        assertEquals("Uyku süresi doldu, uygulama kapanıyor.", ShadowToast.getTextOfLatestToast());
        assertEquals("Show TV", ayarlar("son_kanal_adi"));
    }

    @Test public void optionsMenu() throws Exception {
        open(false);
        tap(R.id.listView1, "NTV");
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // The six items are fetched by item id, 2 through 7, not by position.
        assertEquals(6, menu.size());
        screen.onOptionsItemSelected(menu.findItem(4));
        assertEquals("TvGo Plus 1.3.9", shadowOf(Device.dialog()).getMessage().toString());
        screen.onOptionsItemSelected(menu.findItem(3));
        assertEquals("Yardım", shadowOf(Device.dialog()).getTitle().toString());
        screen.onOptionsItemSelected(menu.findItem(5));
        Intent apps = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apps.getAction());
        assertEquals("http://www.mirror-e.example", apps.getDataString());
        // Item 7 opens Ayarlar; coming back through pause and resume reloads the channel that was
        // playing.
        screen.onOptionsItemSelected(menu.findItem(7));
        Activity settings = device.follow(screen);
        assertTrue(settings instanceof Ayarlar);
        screen.onPause();
        screen.onResume();
        assertEquals("rtmp://www.streamapp.example/live/ntv", webPage());
        screen.onOptionsItemSelected(menu.findItem(2));
        assertTrue(shown(R.id.relativeLayout1));
        // Item 6 finishes the screen and saves the channel and its type to AYARLAR.
        screen.onOptionsItemSelected(menu.findItem(6));
        assertTrue(screen.isFinishing());
        assertEquals("NTV", ayarlar("son_kanal_adi"));
        assertEquals("RTMP", ayarlar("son_kanal_type"));
    }

    /**
     * Back closes one layer at a time, search, then the category list, then the alarm panel over
     * two presses, and only then asks about leaving; saying yes saves the last channel to
     * preferences and AYARLAR.
     */
    @Test public void back() throws Exception {
        open(false);
        click(R.id.search_button);
        screen.onBackPressed();
        assertFalse(shown(R.id.relativeLayout1));
        click(R.id.button1);
        assertTrue(shown(R.id.listView2));
        screen.onBackPressed();
        assertFalse(shown(R.id.listView2));
        click(R.id.alarm_button);
        screen.onBackPressed();
        screen.onBackPressed();
        assertFalse(shown(R.id.AlarmLayout));
        assertFalse(screen.isFinishing());
        tap(R.id.listView1, "NTV");
        screen.onBackPressed();
        AlertDialog exit = Device.dialog();
        assertEquals("Uygulamadan çıkılsın mı?", shadowOf(exit).getMessage().toString());
        Device.press(exit, AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertEquals("NTV", SplashTest.prefs().getString("son_kanal_adi", null));
        assertEquals("RTMP", SplashTest.prefs().getString("son_kanal_type", null));
        assertEquals("NTV", ayarlar("son_kanal_adi"));
    }

    @Test public void messageOfTheDay() throws Exception {
        open(false);
        AlertDialog message = Device.dialog();
        assertEquals("Duyuru", shadowOf(message).getTitle().toString());
        assertEquals(2, message.getListView().getAdapter().getCount());
        Device.press(message, AlertDialog.BUTTON_NEGATIVE);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(S + "/duyuru.html", link.getDataString());
        // The shown message's id is saved in AYARLAR, so the next open stays silent until the
        // server serves a new id.
        assertEquals("7", ayarlar("mesaj_id"));
        // Resetting the shadow's record lets the check below see only the dialogs of the next
        // open.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        open(false);
        assertNull(Device.dialog());
        // Changing the id in the served text makes the message count as new again.
        stub.StubServer.replace.put("mesaj id=\"7\"", "mesaj id=\"8\"");
        open(false);
        assertEquals("Duyuru", shadowOf(Device.dialog()).getTitle().toString());
    }

    @Test public void popupImage() throws Exception {
        open(true);
        assertTrue(shown(R.id.popup_layout));
        click(R.id.popup_close_button);
        assertFalse(shown(R.id.popup_layout));
        open(true);
        click(R.id.popup_reklam);
        assertFalse(shown(R.id.popup_layout));
        assertEquals(S + "/kampanya.html", shadowOf(screen).getNextStartedActivity().getDataString());
        // reopen keeps popup_gosterildi as the earlier open left it, so the popup stays hidden.
        reopen();
        assertFalse(shown(R.id.popup_layout));
        Intent noPopup = new Intent(screen.getIntent()).putExtra("popup_image_url", new String("")); // unparcelled, as on a device
        izle.popup_gosterildi = false;
        // Starting again with an empty popup_image_url shows no popup, even though
        // popup_gosterildi was reset to false.
        screen = device.start(izle.class, noPopup);
        assertFalse(shown(R.id.popup_layout));
    }

    /** The "no browser" question among the dialogs shown, or null. */
    static AlertDialog browserQuestion() {
        AlertDialog ask = null;
        // Every dialog shown so far is scanned, so the last one with the matching title wins.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if ("Tarayıcı yok".equals(shadowOf((AlertDialog) shown).getTitle().toString())) ask = (AlertDialog) shown;
        }
        return ask;
    }

    @Test public void defaultBrowser() throws Exception {
        device = new Device(); // no app opens web links
        reopen();
        // With no app for web links, the flag is false and the question appears; once a browser is
        // registered, the flag is true and no question appears.
        assertFalse(screen.default_browser_var);
        assertNotNull(browserQuestion());
        device.browser("com.android.browser");
        org.robolectric.shadows.ShadowDialog.reset();
        reopen();
        assertTrue(screen.default_browser_var);
        assertNull(browserQuestion());
        // The first device is closed before a third one is set up, whose only web handler is
        // android itself; that also counts as no browser, and accepting the question starts a view
        // intent.
        close();
        device = new Device();
        device.browser("android");
        reopen();
        assertFalse(screen.default_browser_var);
        Device.press(browserQuestion(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://www.google.com/", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * Full screen hides the lists and buttons and swaps the banner for the wider size; back shows
     * the lists again.
     */
    @Test public void fullScreen() throws Exception {
        open(false);
        android.widget.LinearLayout ads = screen.findViewById(R.id.ad_flash);
        assertEquals(com.google.android.gms.ads.AdSize.BANNER, ((com.google.android.gms.ads.AdView) ads.getChildAt(0)).getAdSize());
        click(R.id.fullscreen_button);
        assertFalse(shown(R.id.listLayout));
        assertFalse(shown(R.id.buttons));
        assertEquals(com.google.android.gms.ads.AdSize.FULL_BANNER, ((com.google.android.gms.ads.AdView) ads.getChildAt(0)).getAdSize());
        screen.onBackPressed();
        assertTrue(shown(R.id.listLayout));
        assertTrue(shown(R.id.listView1));
    }

    @Test public void changeCountry() throws Exception {
        open(false);
        // One mirror host is marked down before the country list is loaded, and two countries are
        // still listed.
        stub.StubServer.down.add("www.mirror-a.example");
        click(R.id.localize_button);
        assertTrue(shown(R.id.listView_Ulkeler));
        assertEquals(2, count(R.id.listView_Ulkeler));
        // Choosing a country ends the process with status 0. A security manager that turns exit
        // into an exception lets the test catch that and carry on, and checkPermission is
        // overridden so every other check passes.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission permission) {}
        });
        try {
            tap(R.id.listView_Ulkeler, "Germany");
            fail("the app goes on instead of restarting");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        assertEquals("Germany", SplashTest.prefs().getString("secilen_ulke_adi", null));
        assertEquals("germany.xml", SplashTest.prefs().getString("secilen_ulke_xml", null));
        // The restart is a scheduled alarm whose pending intent targets the splash class.
        android.app.AlarmManager alarms = (android.app.AlarmManager) screen.getSystemService(android.content.Context.ALARM_SERVICE);
        assertEquals(splash.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }
}

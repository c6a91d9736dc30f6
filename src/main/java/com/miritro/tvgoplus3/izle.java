/*
 * Plays a chosen TV channel inside an embedded WebView and surrounds it with a channel list,
 * category and favourite lists, search, a programme guide panel, an alarm editor, a sleep timer,
 * and banner and popup ads. The channel catalogue arrives in the launching intent's extras as
 * parallel string arrays, and kanal_no is the index that ties a name to its logo, its category,
 * its guide link and its three alternative stream links. Picking a channel either loads the stream
 * URL into the WebView (RTMP and HTTP types) or starts another activity with request code 777; any
 * result with that code finishes this activity. Favourites, alarms and the last-watched channel
 * are kept in SQLite through the static tvgoDB helper, and the last channel is also copied into
 * default SharedPreferences. A background thread posts an alarm-checking runnable to the UI
 * handler every five seconds, and CountDownTimers drive the banner cycle, the on-screen display
 * and the sleep timer.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tani.app.ui.IconContextMenu;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Most state sits in public or static fields so that the many anonymous listeners, the
 * CountDownTimer inner classes and the alarm runnable can all read and change it; static fields
 * keep their values across new instances of this activity while the process lives.
 */
public class izle extends Activity {

	public PackageInfo pInfo = null;

	/**
	 * One Random shared by two uses: it picks which popup ad to show and it draws the request code
	 * of the PendingIntent that relaunches the app after a country change. It is recreated at each
	 * use.
	 */
	static Random randInt;
	public AlertDialog.Builder default_browser_adb;
	/**
	 * Raw semicolon-separated popup image URLs and links exactly as received; they are forwarded
	 * unchanged to the player activities, while the split forms live in popup_image_url and
	 * popup_image_link.
	 */
	public static String extras_popup_image_url;
	public static String extras_popup_image_link;
	/**
	 * Logo of the channel now selected; it is written into the favourites row when button3 adds
	 * the channel.
	 */
	public String kanal_logo = "";
	/**
	 * Category text picked in list2; the empty string means the full channel list is shown, and
	 * listReset puts it back to empty. onCreateContextMenu compares it with the favourites label
	 * to offer the clear-all item.
	 */
	public String secilen_kategori = "";
	/**
	 * Name and logo handed to the programme guide adapter; set on channel selection, on long-press
	 * in the channel list and from the extras at start.
	 */
	public static String alarm_secilen_kanal_adi;
	public static String alarm_secilen_kanal_logo;
	/**
	 * Highest sira_no seen by get_favoriler, because it reads rows ordered by sira_no and keeps
	 * the last one; new favourites are stored with son_kayitno + 1, so rows numbered 1, 2 and 5
	 * give the next one 6. With no rows the previous value is kept (0 on a fresh instance), giving
	 * 1.
	 */
	public int son_kayitno;
	/**
	 * True once a banner was closed while a default browser exists (see onAdClosed) or when the
	 * caller passed true; while it is true and ad_repeat is "0" the banner container stays hidden.
	 * With ad_repeat "1" each link choice sets it back to false.
	 */
	public boolean reklam_tiklandi = false;
	RelativeLayout rl2;
 
	// sharedprefences kullanım degiskenleri
	public SharedPreferences prefs;
	/**
	 * Ad settings come from the extras in onCreate and overwrite these defaults; ad_type picks the
	 * banner layout for the list screen and ad_type2 the one used when the list is hidden.
	 */
	public static String ad_type = "1";
	public static String ad_type2 = "2";
	/**
	 * Seconds the banner stays visible before MyCount hides it; parsed with Integer.parseInt, so a
	 * non-numeric value throws in onCreate.
	 */
	public static String ad_timeout = "15"; 
	/**
	 * Seconds the banner stays hidden before MyCount2 reloads and shows it again.
	 */
	public static String ad_timewait = "300"; 
	/**
	 * "0" shows the banner only while reklam_tiklandi is false; any other value reloads it on each
	 * screen change regardless of that flag.
	 */
	public static String ad_repeat = "0"; 
	private LinearLayout settingsLayout; 
	/**
	 * Static timers are replaced, not reset: the sleep button and onPageFinished cancel the old
	 * Sleep_Count and build a new one with the new duration.
	 */
	static Sleep_Count sleepcount1;
	static Osd_Count osdcount;
	/**
	 * Static, so the popup ad appears at most once per process even if this activity is created
	 * again.
	 */
	public static boolean popup_gosterildi = false;
	private Thread thread;
	/**
	 * Replaced in onCreate by a Handler made on the UI thread; the background thread posts
	 * runnable through it, so the alarm check and its dialogs run on the UI thread.
	 */
	Handler handler = new Handler();
	/**
	 * Split on ';' in onCreate; an empty extra splits to a single empty element, which
	 * popup_reklam_kontrol reads as "no popup".
	 */
	public static String popup_image_url[];
	public static String popup_image_link[];
	WebView webview_2;
	/**
	 * Country arrays are filled by ulkeler_dizisi_olustur from the downloaded country list and
	 * share one index: name j, flag j, XML path j and channel count j describe the same country.
	 */
	public static String[] kanal_sayilari;
	static LazyAdapter_Alarm adapter4;
	static LazyAdapter_Epg adapter5;
	public static String[] xml_pathler;
	public static String secilen_ulke_flag;
	public static String secilen_ulke_adi;
	public static String[] ulke_adlari;
	public static String[] ulke_logolari;
	public ImageLoader imageLoader;
	public ImageLoaderBig imageLoaderBig;
	// Alarm degiskenleri
	Intent AlarmIntent = null;
	/**
	 * Index into the channel arrays for the channel an alarm opens, found by name when the alarm
	 * dialog's open button is pressed.
	 */
	public int alarm_kanal_no = 1;
	public String alarm_kanal_adi1 = "";
	public String alarm_kanal_saati1 = "";
	/**
	 * Media type of link 1 of the alarm's channel; alarms always use the first link and decide the
	 * player from this value.
	 */
	public String alarm_kanal_type1 = "MP";
	/**
	 * Alarms always report link slot "1" to the player activity.
	 */
	public String alarm_kanaltype_sirano1 = "1";
	public String alarm_kanal_url = null;
	/**
	 * Every default-browser warning shown; all are dismissed at once when a later check finds a
	 * default browser.
	 */
	private Vector<AlertDialog> dialogs = new Vector<AlertDialog>();

	
	/**
	 * Parallel channel arrays from the extras, all indexed by channel number; suffixes 1 to 3 are
	 * the alternative links of one channel. Media type entries hold tokens such as RTMP, HTTP,
	 * MMS, MP, M3U8, RTSP, YTB or ACTIVITY, or the text "null" for a missing link.
	 */
	public String[] kanal_logolari, kategoriler, kategoriler_son, kanal_linkadlari1,
	kanal_linkadlari2, kanal_linkadlari3, kanal_medyaturleri1,
	kanal_medyaturleri2, kanal_medyaturleri3, kanal_adresleri1,
	kanal_adresleri2, kanal_adresleri3, kanal_adlari,
	kanal_yayinakisi_linkleri;
	/**
	 * list1 shows channels, list2 categories, list3 alarms, list4 the programme guide and list5
	 * countries.
	 */
	ListView list1;
	ListView list2;
	ListView list3;
	ListView list4;
	private LinearLayout Alarm_Layout;
	private LinearLayout Yeni_Alarm_Layout;
	ListView list5;
	LazyAdapter_Osd adapter;
	LazyAdapter_kategori adapter2;
	LazyAdapter_favoriler adapter3;
	ImageButton button1;
	ImageButton button2;
	ImageButton button3;
	ImageButton button4;
	ImageButton button5;
	ImageButton button6;
	ImageButton button7;
	ImageButton button8;
	ImageButton SaatUpButton, SaatDownButton;
	ImageButton DakikaUpButton, DakikaDownButton;
	/**
	 * counter and counter2 chain into each other to alternate the banner: counter ends the visible
	 * phase and starts counter2, which ends the hidden phase and starts counter again.
	 */
	MyCount counter;
	MyCount2 counter2;
	/**
	 * Options menu ids; the same values are passed as the order, so items appear in id order from
	 * 2 to 7.
	 */
	private int group1Id = 1;
	private final int araId = 2;
	private final int yardimId = 3;
	private final int hakkindaId = 4;
	private final int uygulamalarId = 5;
	private final int cikisId = 6;
	private final int ayarlarId = 7;

	Button fav_button;
	/**
	 * kanal_url_zap is the link being played now; kanal_url_return is the one onResume reloads
	 * into the WebView.
	 */
	public String kanal_url1, kanal_url2, kanal_url3, kanal_url_return,
	kanal_url_zap;
	/**
	 * Static so the last-channel fields survive into the exit and sleep handlers that save them to
	 * AYARLAR and preferences.
	 */
	public static String kanal_url, kanal_adi, kanal_type, kanaltype_sirano, secilen_kanal_adi;
	public String kanal_type1, kanal_type2, kanal_type3, yayinakisi_url;
	public boolean kanal_var = false;
	/**
	 * Index of the current channel in every parallel channel array; onResume reads the logo at
	 * this index.
	 */
	public static int kanal_no;
	OrientationEventListener mOrientationEventListener;
	int mDeviceOrientation;
	HttpResponse response;

	/**
	 * Selects the second banner unit and zero left padding in reklam_yukle when true; the first
	 * unit is used while it is false.
	 */
	public boolean tamekran = false;
	public RelativeLayout popup_layout;

	LinearLayout ad_layout;
	public static LinearLayout list_layout;

	private LinearLayout ly1;
	private LinearLayout ly2;
	private LinearLayout ly4;
	private LinearLayout ly5;
	private LinearLayout buttons_layout;

	/**
	 * Dialog id used with removeDialog, showDialog and onCreateDialog for the link chooser.
	 */
	private final int CONTEXT_MENU_ID = 1;

	private IconContextMenu iconContextMenu = null;

	/**
	 * Menu ids stored on chooser items; each maps to link slot 1, 2 or 3 in the chooser's click
	 * handler.
	 */
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;

	int start, end;

	public int screenWidth;
	public int screenHeight;
	/**
	 * type_name_filter mirrors the rows now shown in list1 so that a long-press position can be
	 * turned back into a channel name; yayinakisi_linkleri runs parallel to it with guide links.
	 */
	ArrayList<String> type_name_filter = new ArrayList<String>();
	ArrayList<String> type_logo_filter = new ArrayList<String>();
	ArrayList<String> type_ktg_filter = new ArrayList<String>();
	ArrayList<String> yayinakisi_linkleri = new ArrayList<String>();
	/**
	 * Static lists shared by reference with adapter3, so get_favoriler refilling them followed by
	 * notifyDataSetChanged updates the favourites view.
	 */
	static ArrayList<String> favori_kanal_adlari = new ArrayList<String>();
	static ArrayList<String> favori_kanal_logolari = new ArrayList<String>();

	// Adview variable
	AdView adView;
	public String AD_UNIT_ID = "";
	/**
	 * One request reused for every banner load; the emulator is registered as a test device.
	 */
	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	private InterstitialAd interstitial;
	// Adview variable

	static EditText edtField;
	static RelativeLayout arama_cubugu;
	private int gizleId = 1;
	/**
	 * Static database handles shared with get_alarmlar, which is static; each caller opens
	 * dbObject from tvgoDB and closes it again.
	 */
	static SQLiteDatabase dbObject;
	static ContentValues conValues;
	static VeriTabani tvgoDB;
	/**
	 * Server message fields from the extras; mesaj holds several lines separated by ';', one list
	 * row each.
	 */
	public static String mesaj_id = "", mesaj="", mesaj_baslik="", mesaj_link="";
	/**
	 * mesaj_id last stored in AYARLAR; mesaj_kontrol skips the dialog when it equals the incoming
	 * mesaj_id.
	 */
	public String old_message;
	LazyAdapter_mesaj mesaj_adapter;
	static EditText edtSaat;
	static EditText edtDakika;
	/**
	 * Parallel alarm lists for the current country in id order, shared by reference with adapter4.
	 */
	static ArrayList<String> alarm_kanallar = new ArrayList<String>();
	static ArrayList<String> alarm_logolar = new ArrayList<String>();
	static ArrayList<String> alarm_saatler = new ArrayList<String>();
	static boolean isactivityrunning=false;

	TextView uyku_text;
	/**
	 * Sleep timer length in minutes; 0 means off, and every restart site checks it before starting
	 * sleepcount1.
	 */
	public int sleep_time =0;
	
	/**
	 * Programme guide rows for today, parallel: time at i and programme at i belong together.
	 */
	static ArrayList<String> epg_tarihler = new ArrayList<String>();
	static ArrayList<String> epg_saatler = new ArrayList<String>();
	static ArrayList<String> epg_programlar = new ArrayList<String>();
	Spinner sp2;
	private String [] array_spinner;  
	public boolean osd_show = false;
	/**
	 * Mirror base URLs; index sunucu_sirano is tried first by ulkeler_dizisi_olustur, then indices
	 * 0 to 8 in order on failure.
	 */
	static String [] server_list= 
		{
			"http://www.mirror-a.example/", 
			"http://www.mirror-b.example/", 
			"http://www.mirror-c.example/", 
			"http://www.mirror-d.example/", 
			"http://www.mirror-e.example/",
			"http://www.mirror-f.example/",
			"http://www.mirror-g.example/",
			"http://www.mirror-h.example/",
			"http://www.mirror-i.example/"
		};
	/**
	 * Index into server_list received from the caller; epg_bul_eski and the first country-list
	 * attempt use it.
	 */
	private int sunucu_sirano=0;
	public boolean default_browser_var = false;
	/**
	 * Static error flag set by the XML loaders; ulkeler_dizisi_olustur returns false when it is
	 * still true after every mirror failed.
	 */
	static boolean server_error=false;
    public String countryCode;
	/**
	 * One-based position in server_list of the mirror that served the country list, e.g. 3 for
	 * server_list[2].
	 */
	public int connected_server;
	public boolean RINGED=false;

    public Context context;
	public String new_html = "";

    public String html = "";
	InputStream in;
    /**
     * Loading about:blank stops any stream playing in the WebView while the activity is not
     * visible; onResume loads kanal_url_return again.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	webview_2.loadUrl("about:blank");
    }
    @Override
    protected void onResume() {
    	// Both ad_repeat branches reload the banner only while reklam_tiklandi is false and
    	// otherwise keep the container hidden.
    	if (ad_repeat.equals("0")) { 
    	if (reklam_tiklandi == false) {
    		reklam_yukle(ad_type);
    	} else {
    		ad_layout.setVisibility(View.GONE);
    	}
    	} else {
        	if (reklam_tiklandi == false) {
        		reklam_yukle(ad_type);	
        	} else {
        		ad_layout.setVisibility(View.GONE);
        	}
    	}
		// Refreshes the logo fields from kanal_no so favourites and the guide panel use the
		// current channel after returning.
		osdcount.cancel();
		kanal_logo = kanal_logolari[kanal_no];
		alarm_secilen_kanal_logo = kanal_logolari[kanal_no];
		buttons_layout.setVisibility(View.VISIBLE);
		// Restarts the last chosen link, which onPause replaced with a blank page.
		webview_2.loadUrl(kanal_url_return);
		favori_kontrol();
        super.onResume();
        // The flag is cleared before the check so a browser uninstalled while away is noticed;
        // default_browser_control also triggers the server message check.
        default_browser_var = false;
        default_browser_control();

    }
	/**
	 * Back closes one layer at a time: guide panel, then category list or active category, then
	 * new-alarm editor, alarm list, settings, search bar, then restores a hidden channel list;
	 * with a popup showing it does nothing; only on the bare player does it ask to exit.
	 */
	@Override
	public void onBackPressed() {
		// Any back press counts as activity: the sleep countdown and its warning overlay are
		// reset, and the timer restarts only when a sleep time is set.
		sleepcount1.cancel();
		ly2.setVisibility(View.GONE);
		if (sleep_time!=0) {
		sleepcount1.start();
		}
		if (ly4.getVisibility() == View.VISIBLE) {
			ly4.setVisibility(View.GONE);
			list_layout.setVisibility(View.VISIBLE);
			buttons_layout.setVisibility(View.VISIBLE);
			arama_cubugu.setVisibility(View.GONE);
			list1.setVisibility(View.VISIBLE);
			fav_button.setVisibility(View.VISIBLE);
			
	    	if (ad_repeat.equals("0")) { 
	        	if (reklam_tiklandi == false) {
	        		reklam_yukle(ad_type);	
	        	} else {
	        		ad_layout.setVisibility(View.GONE);
	        	}
	    	} else {
	    		reklam_yukle(ad_type);
	    	}
			// Leaving the guide stops the banner cycle that full-screen mode started.
			counter.cancel();
			counter2.cancel();
			sleepcount1.cancel();
			ly2.setVisibility(View.GONE);
			if (sleep_time!=0) {
			sleepcount1.start();
			}

		} else if (list2.getVisibility() == View.VISIBLE
				|| secilen_kategori != "") {
			list2.setVisibility(View.GONE);
			list1.setVisibility(View.VISIBLE);
			fav_button.setVisibility(View.VISIBLE);
			buttons_layout.setVisibility(View.VISIBLE);
			arama_cubugu.setVisibility(View.GONE);
			listReset();
		} else {
			// check alarm_layout
			if (Yeni_Alarm_Layout.getVisibility()==View.VISIBLE) {
				Yeni_Alarm_Layout.setVisibility(View.GONE);
			}else if (Alarm_Layout.getVisibility()==View.VISIBLE) {
				Alarm_Layout.setVisibility(View.GONE);
			}else	if (settingsLayout.getVisibility() == View.VISIBLE) {
				settingsLayout.setVisibility(View.GONE);
			} else // check arama kutusu
			if (arama_cubugu.getVisibility() == View.VISIBLE) {
				arama_cubugu.setVisibility(View.GONE);
				buttons_layout.setVisibility(View.VISIBLE);
				edtField.setText("");

			} else
			// check list1 visible
			if (list1.getVisibility() == View.GONE) {
				buttons_layout.setVisibility(View.VISIBLE);
				arama_cubugu.setVisibility(View.GONE);
				list_layout.setVisibility(View.VISIBLE);
				list1.setVisibility(View.VISIBLE);
				fav_button.setVisibility(View.VISIBLE);
		    	if (ad_repeat.equals("0")) { 
		        	if (reklam_tiklandi == false) {
		        		reklam_yukle(ad_type);	
		        	} else {
		        		ad_layout.setVisibility(View.GONE);
		        	}
		    	} else {
		    		reklam_yukle(ad_type);
		    	}
				counter.cancel();
				counter2.cancel();
				if (yayinakisi_url != null && !"null".equals(yayinakisi_url)) {
					buttons_layout.setVisibility(View.VISIBLE);
					arama_cubugu.setVisibility(View.GONE);
				} else {
					button1.setVisibility(View.GONE);
				}
				osd_show = true;
			} else if (popup_layout.getVisibility()==View.VISIBLE) {

			} else {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				adb.setMessage(R.string.cikis_mesaj);
				adb.setPositiveButton(R.string.yes_button,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Exit path: the stream is stopped and timers cancelled, then the
								// last channel is saved to preferences and to AYARLAR row 1 so the
								// next start can reopen it.
								webview_2.loadUrl("");
								counter.cancel();
								counter2.cancel();
								sleepcount1.cancel();

								SharedPreferences.Editor editor = prefs.edit();
								editor.putBoolean("mesaj_gosterildi",
										false);
								editor.putBoolean("ilk_kullanim", false);
								editor.putString("son_kanal_adi",
										secilen_kanal_adi);
								editor.putString("son_kanal_type_no",
										kanaltype_sirano);
								editor.putString("son_kanal_type",
										kanal_type);
								editor.commit();

								// rawQuery only prepares the UPDATE; moving the cursor is what
								// makes SQLite run it.
								dbObject = tvgoDB
										.getReadableDatabase();
								try {
									Cursor c2 = dbObject
											.rawQuery(
													"update AYARLAR set son_kanal_adi=?,son_kanal_type_no=?,son_kanal_type=? where id=1",
													new String[] {
															String.valueOf(secilen_kanal_adi),
															String.valueOf(kanaltype_sirano),
															String.valueOf(kanal_type) });
									c2.moveToFirst();
								} finally {
									if (dbObject != null)
										dbObject.close();
								}
								// Interrupting the thread makes its sleep throw
								// InterruptedException, which ends the alarm polling loop.
								isactivityrunning=false;
								thread.interrupt();
								// Kills every running process of this app whose name, used as a
								// regular expression, matches the package name; a process named
								// with a suffix such as ":remote" does not match.
								ActivityManager servMng = (ActivityManager) getApplicationContext()
										.getSystemService(
												Context.ACTIVITY_SERVICE);
								List<ActivityManager.RunningAppProcessInfo> list = servMng
										.getRunningAppProcesses();
								if (list != null) {
									for (int i = 0; i < list.size(); i++) {
										if (PACKAGENAME.matches(list.get(i).processName)) {
											int pid = list.get(i).pid;
											android.os.Process.killProcess(pid);
										}
									}
								}
								finish();
							}

						});
				adb.setNegativeButton(R.string.no_button,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				AlertDialog alert = adb.create();
				alert.setTitle(R.string.app_title);
				alert.setIcon(R.drawable.icon);
				alert.show();
			}

		}
	}

	/**
	 * Forces landscape; sensor landscape, which allows either landscape side, exists only from API
	 * 9 on.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); // LANDSCAPE
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // LANDSCAPE
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Stops the alarm polling thread so it no longer posts the runnable after the activity is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		isactivityrunning = false;
		thread.interrupt();
		super.onDestroy();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen and a screen kept on while video plays; the soft keyboard stays hidden until
		// the search field is focused.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Allowing everything on the main thread is what lets the country list and guide
		// downloads, which run inside click handlers, do network I/O without a StrictMode
		// exception.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();

		StrictMode.setThreadPolicy(policy);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		isactivityrunning=true;
		
		// Must come before setContentView, which is why the window feature request sits here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.izle);
		osd_show = false;
		
		
		imageLoader=new ImageLoader(getApplicationContext());
		imageLoaderBig = new ImageLoaderBig(getApplicationContext());
		popup_layout = (RelativeLayout) findViewById(R.id.popup_layout);

		// The activity depends on its extras: a missing bundle, popup string or array makes the
		// reads below throw.
		Bundle extras = getIntent().getExtras();
		reklam_tiklandi = extras.getBoolean("reklam_tiklandi");

		kanal_url = extras.getString("kanal_url");
		kanal_url_return = kanal_url;
		
		kanal_logo = extras.getString("kanal_logo");

		secilen_kanal_adi = extras.getString("kanal_adi");
		alarm_secilen_kanal_adi = extras.getString("kanal_adi");
		alarm_secilen_kanal_logo = extras.getString("kanal_logo");

		kanal_no = extras.getInt("kanal_no");
		kanal_type = extras.getString("kanal_type");
		kanaltype_sirano = extras.getString("kanaltype_sirano");
		sunucu_sirano = extras.getInt("sunucu_sirano");

		
		extras_popup_image_url =  extras.getString("popup_image_url");
		extras_popup_image_link = extras.getString("popup_image_link");
		// An empty extra splits to [""], length 1; "a;b" splits to two entries whose index matches
		// the link array.
		popup_image_url = extras.getString("popup_image_url").split(";");
		popup_image_link = extras.getString("popup_image_link").split(";");
		
		mesaj_id = extras.getString("mesaj_id");
		mesaj = extras.getString("mesaj");
		mesaj_baslik = extras.getString("mesaj_baslik");
		mesaj_link = extras.getString("mesaj_link");
		
		ad_type = extras.getString("ad_type");
		ad_type2 = extras.getString("ad_type2");	
		ad_timeout = extras.getString("ad_timeout");
		ad_timewait = extras.getString("ad_timewait");			
		ad_repeat = extras.getString("ad_repeat");

		kanal_adlari = extras.getStringArray("kanal_adlari");
		kanal_logolari = extras.getStringArray("kanal_logolari");
		kategoriler = extras.getStringArray("kategoriler");
		kategoriler_son = extras.getStringArray("kategoriler_son");

		kanal_adresleri1 = extras.getStringArray("kanal_adresleri1");
		kanal_adresleri2 = extras.getStringArray("kanal_adresleri2");
		kanal_adresleri3 = extras.getStringArray("kanal_adresleri3");

		kanal_medyaturleri1 = extras.getStringArray("kanal_medyaturleri1");
		kanal_medyaturleri2 = extras.getStringArray("kanal_medyaturleri2");
		kanal_medyaturleri3 = extras.getStringArray("kanal_medyaturleri3");

		kanal_linkadlari1 = extras.getStringArray("kanal_linkadlari1");
		kanal_linkadlari2 = extras.getStringArray("kanal_linkadlari2");
		kanal_linkadlari3 = extras.getStringArray("kanal_linkadlari3");
		kanal_yayinakisi_linkleri = extras.getStringArray("yayinakisi_linkleri");

		// The incoming channel becomes the last channel at once, before anything plays.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("son_kanal_adi", extras.getString("kanal_adi"));
		editor.putString("son_kanal_type_no", extras.getString("kanaltype_sirano"));
		editor.putString("son_kanal_type", extras.getString("kanal_type"));
		editor.commit();
		RINGED = false;

		list_layout = (LinearLayout) findViewById(R.id.listLayout);
		
		//full screen control
		Display display = getWindowManager().getDefaultDisplay();
		// Screen height is used by reklam_yukle to size the channel list around the banner.
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		ad_layout = (LinearLayout)findViewById(R.id.ad_flash);
    	// list_layout and ad_layout are looked up first because reklam_yukle reads both of them.
    	if (ad_repeat.equals("0")) { 
        	if (reklam_tiklandi == false) {
        		reklam_yukle(ad_type);
        	} else {
        		ad_layout.setVisibility(View.GONE);
        	}
    	} else {
    		reklam_yukle(ad_type);
    	}
		


		try {
			pInfo = getPackageManager().getPackageInfo(PACKAGENAME,
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		// veritabanı connection
		tvgoDB = new VeriTabani(getApplicationContext(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION);

		osd_show = false;

		arama_cubugu = (RelativeLayout) findViewById(R.id.relativeLayout1);
		arama_cubugu.setBackgroundColor(Color.GRAY);

		arama_cubugu.setVisibility(View.GONE);
		// Seeds the filter lists with every channel so long-press positions map to names before
		// any search or category is used.
		type_name_filter.clear();
		yayinakisi_linkleri.clear();
		for (int i = 0; i < kanal_adlari.length; ++i) {
			type_name_filter.add(kanal_adlari[i]);
			yayinakisi_linkleri.add(kanal_yayinakisi_linkleri[i]);

		}

		context = getApplicationContext();

		// Broadcasts a pause command to the music service so background music stops when the
		// channel starts.
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");

		context.sendBroadcast(i);

		Button close_searchbutton = (Button) findViewById(R.id.close_searchbutton);
		close_searchbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				edtField.setText("");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edtField.getWindowToken(), 0);
				arama_cubugu.setVisibility(View.GONE);
				buttons_layout.setVisibility(View.VISIBLE);

			}
		});

		edtField = (EditText) findViewById(R.id.editText1);
		edtField.setHint(R.string.menutext_ara);
		// Search filter: each edit keeps channels whose lower-cased name contains the lower-cased
		// text, so "trt" matches "TRT 1"; clearing the text restores the full list through
		// listReset.
		edtField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			// filter for search operations
			public void afterTextChanged(Editable theWatchedText) {
				// extract String from EditText
				type_name_filter.clear();
				type_logo_filter.clear();
				type_ktg_filter.clear();
				String text = (theWatchedText).toString();
				for (int i = 0; i < kanal_adlari.length; ++i) {
					if (kanal_adlari[i].toLowerCase().contains(
							text.toLowerCase())) {
						type_name_filter.add(kanal_adlari[i]);
						type_logo_filter.add(kanal_logolari[i]);
					}
				}
				String[] kanalArray = new String[type_name_filter.size()];
				type_name_filter.toArray(kanalArray);

				String[] logoArray = new String[type_logo_filter.size()];
				type_logo_filter.toArray(logoArray);
				if (text.length() > 0) {
					listUpdate(kanalArray, logoArray);
				} else {
					listReset();
				}
			}

		});
		
		// Reads the stored sleep time into sleep_time and makes sure AYARLAR row 1 exists; it must
		// run before Sleep_Count is sized below.
		ayar_yukle();
		
		TextView uyku_label = (TextView)findViewById(R.id.textViewUyku);
		uyku_label.setText(getString(R.string.uyku_text));
		TextView uyku_aciklama = (TextView)findViewById(R.id.textView4);
		uyku_aciklama.setText(getString(R.string.uyku_aciklama));
		
		//sleep timer		
		sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
		//sleep timer
		
		osdcount = new Osd_Count(7000, 1000);
		
		// Seconds to milliseconds: the default "15" gives a 15000 ms visible phase and "300" a
		// 300000 ms hidden phase.
		counter = new MyCount(Integer.parseInt(ad_timeout) * 1000, 1000);
		counter2 = new MyCount2(Integer.parseInt(ad_timewait) * 1000, 1000);

		ly1 = (LinearLayout) findViewById(R.id.linearLayout1);

		ly2 = (LinearLayout) findViewById(R.id.linearLayout2);
		ly4 = (LinearLayout) findViewById(R.id.linearLayout4);
		ly4.setVisibility(View.GONE);
		// Menu gradient colours come from preferences, defaulting to black and a dark grey; the
		// drawable becomes the alarm panel background.
		int[] colors2 = { prefs.getInt("menu_start_color", 0xff000000), prefs.getInt("menu_end_color", 0xff1e1e1e) };
		
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
		gd.setCornerRadius(0f);
		
		// The sleep preference is reset to "0" after ayar_yukle read it, so a page finishing later
		// rebuilds the timer as off until the sleep button is pressed.
		SharedPreferences.Editor editor0 = prefs.edit();
		editor0.putString("sleep_timer", "0");
		editor0.commit();

		secilen_ulke_adi = prefs.getString("secilen_ulke_adi", "");
		secilen_ulke_flag = prefs.getString("secilen_ulke_flag", "");

		buttons_layout = (LinearLayout) findViewById(R.id.buttons);
		// Alpha 25 of 255 leaves the button bar almost transparent over the video.
		buttons_layout.getBackground().setAlpha(25);
        rl2 = (RelativeLayout)findViewById(R.id.RelativeLayout2);	

        

        settingsLayout=(LinearLayout)findViewById(R.id.settingsLayout);		
		settingsLayout.setVisibility(View.GONE);		
		
		Button button_epg_baslik = (Button)findViewById(R.id.button_epg_baslik);
		button_epg_baslik.setBackgroundColor(Color.BLACK);
		button_epg_baslik.getBackground().setAlpha(99);		
		
		fav_button = (Button) findViewById(R.id.button1);
		fav_button.getBackground().setAlpha(95);
		fav_button.setText(R.string.favori_button);
		// Toggles between the channel list and the category list; returning to channels drops any
		// category filter.
		fav_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (list1.getVisibility() == View.VISIBLE) {
					fav_button.setText(R.string.favori_button_geri);
					list1.setVisibility(View.GONE);
					list2.setVisibility(View.VISIBLE);
				} else {
					fav_button.setText(R.string.favori_button);
					listReset();
					list1.setVisibility(View.VISIBLE);
					list2.setVisibility(View.GONE);
				}
			}
		});

        uyku_text=(TextView)findViewById(R.id.textView2);
        ly2.setVisibility(View.GONE);

		button3 = (ImageButton) findViewById(R.id.favoriekle_button);
		button3.getBackground().setAlpha(0);

		edtSaat = (EditText) findViewById(R.id.editText2);
		edtDakika = (EditText) findViewById(R.id.editText3);
		
		// Set minimum-maximum values
		edtSaat.setFilters(new InputFilter[] { new InputFilterMinMax("0", "23") });
		edtDakika.setFilters(new InputFilter[] { new InputFilterMinMax("0", "59") });		
		
		edtSaat.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			// pad single digit hour with a leading zero
			public void afterTextChanged(Editable theWatchedText) {
				String text = (theWatchedText).toString();
				if(text.length()<2) {
					edtSaat.setText("0"+text);
				}
			}

		});
		
		
		edtDakika.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			// pad single digit minute with a leading zero
			public void afterTextChanged(Editable theWatchedText) {
				String text = (theWatchedText).toString();
				if(text.length()<2) {
					edtDakika.setText("0"+text);
				}
			}

		});
		
		Alarm_Layout=(LinearLayout)findViewById(R.id.AlarmLayout);
		Alarm_Layout.setVisibility(View.GONE);
		Alarm_Layout.setBackgroundDrawable(gd);

		Yeni_Alarm_Layout=(LinearLayout)findViewById(R.id.YeniAlarmLayout);
		Yeni_Alarm_Layout.setVisibility(View.GONE);

		sp2 = (Spinner) findViewById(R.id.spinner2);
		// The spinner lists every channel in array order, so its position equals the channel index
		// and the alarm button can select kanal_no directly.
		ArrayAdapter adapter_alarm = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line,kanal_adlari);
		
		sp2.setAdapter(adapter_alarm);
		sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long l) {
			}

			public void onNothingSelected(AdapterView<?> adapterView) {
				return;
			}
		});		
		
		
		// Favourites load before favori_kontrol so the add/remove icon on button3, found above,
		// matches the current channel.
		get_favoriler();
		adapter3 = new LazyAdapter_favoriler(this, favori_kanal_adlari,
				favori_kanal_logolari);
		favori_kontrol();
		yayinakisi_url = extras.getString("yayinakisi_url");		
		
		// Shows the popup ad at most once per process.
		popup_reklam_kontrol();
		
		ImageButton epg_close_button = (ImageButton)findViewById(R.id.epg_close_button);
		// Closing the guide restores the overlay, stops the banner cycle and restarts the sleep
		// countdown, the same steps as pressing back on the guide.
		epg_close_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ly4.setVisibility(View.GONE);
				list_layout.setVisibility(View.VISIBLE);
				buttons_layout.setVisibility(View.VISIBLE);
				arama_cubugu.setVisibility(View.GONE);
				list1.setVisibility(View.VISIBLE);
				fav_button.setVisibility(View.VISIBLE);
				
		    	if (ad_repeat.equals("0")) { 
		    		if (reklam_tiklandi == false) {
		    			reklam_yukle(ad_type);			
		    		} else {
		    			ad_layout.setVisibility(View.GONE);
		    		}
		    	} else {
		    		reklam_yukle(ad_type);
		    	}
				
				counter.cancel();
				counter2.cancel();
				sleepcount1.cancel();
				ly2.setVisibility(View.GONE);
				if (sleep_time!=0) {
				sleepcount1.start();
				}
			}
		});		
		
		//button1 = yayın akısı butonu
		button1 = (ImageButton) findViewById(R.id.yayinakisi_button);
		button1.getBackground().setAlpha(0);
		// The guide is fetched only for the country named "Turkey"; for other countries the
		// adapter receives the guide lists as they already are. The list and overlay are hidden
		// and the second banner layout is used.
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					if (yayinakisi_url != null) {
				        ly4.setVisibility(View.VISIBLE);
						if("Turkey".equals(secilen_ulke_adi)) {
						epg_bul(yayinakisi_url);
						}
						
						
						adapter5 = new LazyAdapter_Epg(izle.this,secilen_ulke_adi,alarm_secilen_kanal_adi,alarm_secilen_kanal_logo,epg_saatler,epg_programlar); 
						list4.setAdapter(adapter5);
						ly4.setVisibility(View.VISIBLE);
						

						if (list1.getVisibility() == View.VISIBLE) {

							list1.setVisibility(View.GONE);
							list2.setVisibility(View.GONE);
							fav_button.setVisibility(View.GONE);
							list_layout.setVisibility(View.GONE);
							osd_show = false;
							buttons_layout.setVisibility(View.GONE);
					    	if (ad_repeat.equals("0")) { 
					    		if (reklam_tiklandi == false) {
								reklam_yukle(ad_type2);		
					    		} else {
					    			ad_layout.setVisibility(View.GONE);
					    		}
					    	} else {
								reklam_yukle(ad_type2);
					    	}
					    	
						}
					} 
			}
		});

		// button2 = tamekran butonu
		button2 = (ImageButton) findViewById(R.id.fullscreen_button);
		button2.getBackground().setAlpha(0);
		

		// Full screen works only from the list view: it hides the overlay, starts the banner cycle
		// and restarts the sleep countdown.
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (list1.getVisibility() == View.VISIBLE) {
					list1.setVisibility(View.GONE);
					list2.setVisibility(View.GONE);
					fav_button.setVisibility(View.GONE);
					list_layout.setVisibility(View.GONE);
					counter.start();
					osd_show = false;
					buttons_layout.setVisibility(View.GONE);
					if (ad_repeat.equals("0")) { 
						if (reklam_tiklandi == false) {
							reklam_yukle(ad_type2);
						} else {
							ad_layout.setVisibility(View.GONE);
						}
					} else {
						reklam_yukle(ad_type2);
					}
					
					sleepcount1.cancel();
					ly2.setVisibility(View.GONE);
					if (sleep_time!=0) {
					sleepcount1.start();
					}					
					
				}
			}
		});

		// kanal_var, set by favori_kontrol, decides whether this press adds or removes the current
		// channel; adding stores sira_no as son_kayitno + 1 so the new row sorts last.
		button3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (kanal_var == false) {
					dbObject = tvgoDB.getWritableDatabase();
					conValues = new ContentValues();
					conValues.put("ulke_adi", secilen_ulke_adi);
					conValues.put("kanal_adi", secilen_kanal_adi);
					conValues.put("kanal_logosu", kanal_logo);
					conValues.put("sira_no", son_kayitno + 1); // favori
																// listesinin en
																// son sira
																// numarasini
																// degistirir...
					try {
						dbObject.insert("favoriler", null, conValues);
						Log.d("Veritabanina ", "kayit basarili sekilde yazildi");
						Toast.makeText(
								getApplicationContext(),
								secilen_kanal_adi + " "
										+ getString(R.string.favori_eklendi),
								Toast.LENGTH_SHORT).show();
						kanal_var = true;
						button3.setImageResource(R.drawable.favori_cikar);
						dbObject.close();
						tvgoDB.close();
						get_favoriler();
					} catch (SQLiteException e) {
						Log.d("eHata", e.getLocalizedMessage());
					}

				} else {
					// Removal matches name and country, then get_favoriler refreshes the shared
					// lists.
					dbObject = tvgoDB.getReadableDatabase();
					dbObject.delete("favoriler", "kanal_adi=?  and ulke_adi=?",
							new String[] { String.valueOf(secilen_kanal_adi),
									String.valueOf(secilen_ulke_adi) });
					dbObject.close();
					tvgoDB.close();
					get_favoriler();
					kanal_var = false;
					Toast.makeText(
							getApplicationContext(),
							secilen_kanal_adi + " "
									+ getString(R.string.favori_kaldirildi),
							Toast.LENGTH_SHORT).show();

					button3.setImageResource(R.drawable.favori_ekle);
				}

			}
		});

		button4 = (ImageButton) findViewById(R.id.search_button);
		button4.getBackground().setAlpha(0);
		button4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				buttons_layout.setVisibility(View.GONE);
				arama_cubugu.setVisibility(View.VISIBLE);
				edtField.requestFocus();
			}
		});

		button7 = (ImageButton) findViewById(R.id.alarm_button);
		button7.getBackground().setAlpha(0);		
		// Opens the alarm list on the current channel; with no alarms yet it also opens the
		// new-alarm editor set to the current time, e.g. 7 and 5 become "07" and "05" via the
		// padding watchers.
		button7.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {	
				
			sp2.setSelection(kanal_no);
			Alarm_Layout.setVisibility(View.VISIBLE);
				
			if (alarm_kanallar.size() > 0) {
				// event yok
			} else {
				Calendar c = java.util.Calendar.getInstance();
				int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
				int minute = c.get(java.util.Calendar.MINUTE);
				Yeni_Alarm_Layout.setVisibility(View.VISIBLE);
				edtSaat.setText(String.valueOf(hour));
				edtDakika.setText(String.valueOf(minute));		
				
			}			
				
			}
		});
		
		button8 = (ImageButton) findViewById(R.id.AlarmEkleButton);
		button8.getBackground().setAlpha(0);		
		button8.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {				
				Calendar c = java.util.Calendar.getInstance();
				int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
				int minute = c.get(java.util.Calendar.MINUTE);
				Yeni_Alarm_Layout.setVisibility(View.VISIBLE);
				edtSaat.setText(String.valueOf(hour));
				edtDakika.setText(String.valueOf(minute));		
			}
		});		

		ImageButton button_sleep = (ImageButton) findViewById(R.id.sleep_button);
		button_sleep.getBackground().setAlpha(0);
		// Cycles the sleep time 0 → 5 → 15 → 30 → 45 → 60 → 0 minutes. The checks are separate ifs
		// but all compare sleep_time_str, read before any change, so only one branch runs per
		// press; "15" stores "30" and restarts the timer with 1800000 ms.
		button_sleep.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				prefs = PreferenceManager.getDefaultSharedPreferences(izle.this);
				String sleep_time_str=prefs.getString("sleep_timer", "0");
				sleep_time=Integer.parseInt(sleep_time_str);
				TextView sleep_sure=(TextView)findViewById(R.id.textViewSleep);
					if (sleep_time_str.equals("0")) {
						sleep_sure.setText("5 " + getString(R.string.uyku_dakika));
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("sleep_timer", "5");
						editor.commit();
						sleep_time =5;
						sleepcount1.cancel();
						sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
						sleepcount1.start();
					}
					if (sleep_time_str.equals("5")) {
						sleep_sure.setText("15 " + getString(R.string.uyku_dakika));
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("sleep_timer", "15");
						editor.commit();
						sleep_time =15;
						sleepcount1.cancel();
						sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
						sleepcount1.start();
					}
					if (sleep_time_str.equals("15")) {
						sleep_sure.setText("30 " + getString(R.string.uyku_dakika));
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("sleep_timer", "30");
						editor.commit();
						sleep_time =30;
						sleepcount1.cancel();
						sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
						sleepcount1.start();						
					}
					if (sleep_time_str.equals("30")) {
						sleep_sure.setText("45 " + getString(R.string.uyku_dakika));
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("sleep_timer", "45");
						editor.commit();
						sleep_time =45;
						sleepcount1.cancel();
						sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
						sleepcount1.start();						
					}
					if (sleep_time_str.equals("45")) {
						sleep_sure.setText("60 " + getString(R.string.uyku_dakika));
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("sleep_timer", "60");
						editor.commit();
						sleep_time =60;
						sleepcount1.cancel();
						sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
						sleepcount1.start();						
					}
					if (sleep_time_str.equals("60")) {
						sleep_sure.setText("0 " + getString(R.string.uyku_dakika));
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("sleep_timer", "0");
						editor.commit();
						sleep_time =0;
						sleepcount1.cancel();
					}
			}
			
		});

		// The flag of the stored country is shown on this button.
		ImageButton button_localize = (ImageButton) findViewById(R.id.localize_button);
		imageLoader.DisplayImage(secilen_ulke_flag,
				button_localize);
		button_localize.getBackground().setAlpha(0);
		button_localize.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				list5.setVisibility(View.VISIBLE);
				list2.setVisibility(View.GONE);
				list1.setVisibility(View.GONE);
				// Downloads the country list when pressed; on failure from every mirror nothing is
				// shown.
				if (ulkeler_dizisi_olustur()) {
					adapter = new LazyAdapter_Osd(izle.this, ulke_adlari,
							ulke_logolari);
					list5.setAdapter(adapter);

					list5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							TextView tx = (TextView) view
									.findViewById(R.id.text);
							// Choosing a country stores its XML path, name and flag, stops all
							// timers and the thread, schedules the splash activity 100 ms ahead
							// through AlarmManager and ends the process, so the app restarts with
							// the new country's data.
							final String secilen_ulke = tx.getText().toString();

							final String secilen_xml = xml_pathler[position];

							final String secilen_ulke_flag = ulke_logolari[position];
							dbObject = tvgoDB.getReadableDatabase();

							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("secilen_ulke_xml", secilen_xml);
							editor.putString("secilen_ulke_adi", secilen_ulke);
							editor.putString("secilen_ulke_flag",
									secilen_ulke_flag);
							editor.commit();							
								counter.cancel();
								counter2.cancel();
								sleepcount1.cancel();
								osdcount.cancel();
								isactivityrunning=false;
								thread.interrupt();	
								Intent mStartActivity = new Intent(context, splash.class);
								randInt = new Random();
								// A random request code below 123456 together with
								// FLAG_CANCEL_CURRENT gives the restart PendingIntent a fresh
								// identity.
								int mPendingIntentId = randInt.nextInt(123456);
								PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
								AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
								mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
								System.exit(0);
						}
					});
				}
			}
		});


		
		
		SaatUpButton=(ImageButton)findViewById(R.id.SaatUpButton);		
		SaatUpButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			// Hour up and down stay within 0 to 23 and minutes within 0 to 59; an empty field
			// would make parseInt throw, which the padding watchers prevent by turning it into
			// "00". Lowering "10" sets "9", which the watcher pads to "09".
			int current_hour = Integer.parseInt(edtSaat.getText().toString());
			if (current_hour < 23) {
			current_hour++;
			edtSaat.setText(String.valueOf(current_hour));
			}
			}
		});

		
		SaatDownButton=(ImageButton)findViewById(R.id.SaatDownButton);	
		SaatDownButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			int current_hour = Integer.parseInt(edtSaat.getText().toString());
			if (current_hour > 0) {
			current_hour--;
			edtSaat.setText(String.valueOf(current_hour));
			}
			}
		});							

		DakikaUpButton=(ImageButton)findViewById(R.id.DakikaUpButton);		
		DakikaUpButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			int current_minute = Integer.parseInt(edtDakika.getText().toString());
			if (current_minute < 59) {
			current_minute++;
			edtDakika.setText(String.valueOf(current_minute));
			}
			}
		});

		DakikaDownButton=(ImageButton)findViewById(R.id.DakikaDownButton);	
		DakikaDownButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			int current_minute = Integer.parseInt(edtDakika.getText().toString());
			if (current_minute > 0) {
			current_minute--;
			edtDakika.setText(String.valueOf(current_minute));
			}
			}
		});		

		
		
		// A guide link that is null or the text "null" hides the guide button.
		if (yayinakisi_url == null || "null".equals(yayinakisi_url)) {
			button1.setVisibility(View.GONE);
		}

		list5 = (ListView) findViewById(R.id.listView_Ulkeler);
		list2 = (ListView) findViewById(R.id.listView2);
		adapter2 = new LazyAdapter_kategori(this, kategoriler_son);
		list2.setAdapter(adapter2);

		list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Category choice: the "all" label resets the list, the favourites label shows
				// adapter3 and rebuilds type_name_filter and the guide links from favourite names,
				// and any other text filters by category.
				secilen_kategori = "";
				TextView tx = (TextView) view.findViewById(R.id.txt_mesaj);
				secilen_kategori = tx.getText().toString();

				if (getString(R.string.tumu).equals(secilen_kategori)) {
					listReset();
				} else if (getString(R.string.favorilerim).equals(
						secilen_kategori)) {
					// If list is favorite
					adapter3 = new LazyAdapter_favoriler(izle.this,
							favori_kanal_adlari, favori_kanal_logolari);

					list1.setAdapter(adapter3);
					type_name_filter.clear();
					yayinakisi_linkleri.clear();
					// Each favourite's guide link is found by looking its name up in the full
					// channel list; a name no longer in the catalogue gets no link.
					for (int i = 0; i < favori_kanal_adlari.size(); ++i) {
						type_name_filter.add(favori_kanal_adlari.get(i));
						for (int j = 0; j < kanal_adlari.length; ++j) {
							if (favori_kanal_adlari.get(i).equals(
									kanal_adlari[j])) {
								yayinakisi_linkleri
										.add(kanal_yayinakisi_linkleri[j]);
								break;
							}
						}

					}

					list2.setVisibility(View.GONE);
					list1.setVisibility(View.VISIBLE);

				} else {
					filter_list(secilen_kategori);
				}
				list2.setVisibility(View.GONE);
				list1.setVisibility(View.VISIBLE);

			}
		});

		list1 = (ListView) findViewById(R.id.listView1);
		adapter = new LazyAdapter_Osd(this, kanal_adlari, kanal_logolari);
		list1.setAdapter(adapter);

		registerForContextMenu(list1);		

		list1.setTextFilterEnabled(true);
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Channel click: the sleep countdown is cancelled and the row name is mapped back
				// to an index; with duplicate names the first index wins, and a name not found
				// leaves kanal_no unchanged.
				final Resources res = getResources();	
				if (sleep_time!=0) {
				sleepcount1.cancel();
				}
				ly2.setVisibility(View.GONE);

				TextView tx = (TextView) view.findViewById(R.id.text);
				kanal_adi = tx.getText().toString();
				for (int i = 0; i < kanal_adlari.length; ++i) {
					if (kanal_adi.equals(kanal_adlari[i])) {
						kanal_no = i;

						break;
					}
				}

				// All three links and types of the channel are copied out so the chooser and the
				// direct path below can use them.
				yayinakisi_url = kanal_yayinakisi_linkleri[kanal_no];

				kanal_type1 = kanal_medyaturleri1[kanal_no];
				kanal_url1 = kanal_adresleri1[kanal_no];

				kanal_type2 = kanal_medyaturleri2[kanal_no];
				kanal_url2 = kanal_adresleri2[kanal_no];

				kanal_type3 = kanal_medyaturleri3[kanal_no];
				kanal_url3 = kanal_adresleri3[kanal_no];

				// link selection menu
				removeDialog(CONTEXT_MENU_ID);
				iconContextMenu = null;

				iconContextMenu = new IconContextMenu(izle.this, CONTEXT_MENU_ID);
				iconContextMenu
						.setOnClickListener(new IconContextMenu.IconContextMenuOnClickListener() {

							public void onClick(int menuId) {

								// The chosen item's id selects link slot 1, 2 or 3, which also
								// sets kanaltype_sirano for the player and kanal_url_return for
								// onResume.
								switch (menuId) {
								case MENU_ITEM_1_ACTION:									
									kanal_type = kanal_type1;
									kanal_url_zap = kanal_url1;
									kanal_url_return = kanal_url1;
									kanaltype_sirano="1";


									break;
								case MENU_ITEM_2_ACTION:									
									kanal_type = kanal_type2;
									kanal_url_zap = kanal_url2;
									kanal_url_return = kanal_url2;	
									kanaltype_sirano="2";

									break;
								case MENU_ITEM_3_ACTION:
									kanal_type = kanal_type3;
									kanal_url_zap = kanal_url3;
									kanal_url_return = kanal_url3;	
									kanaltype_sirano="3";

									break;
								}
								if (ad_repeat.equals("1")) {
									reklam_tiklandi = false;	
								}								
								// A missing type shows an error whose OK button finishes the
								// activity.
								if (kanal_type == null) {
									AlertDialog.Builder adb = new AlertDialog.Builder(
											izle.this);
									adb.setIcon(R.drawable.alert);
									adb.setTitle(R.string.kanal_hata_title);
									adb.setMessage(R.string.kanal_hata_mesaj);
									adb.setPositiveButton(R.string.ok_button,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													finish();
												}
											});
									adb.show();
								}
								

								ly1.setVisibility(View.VISIBLE);
								RINGED=false;

									// RTMP and HTTP links play in place: the channel becomes
									// current, the favourite icon is refreshed and the link loads
									// into the WebView.
									if ("RTMP".equals(kanal_type)) {
										secilen_kanal_adi = kanal_adlari[kanal_no];
										kanal_logo = kanal_logolari[kanal_no];
										alarm_secilen_kanal_adi = kanal_adlari[kanal_no];
										alarm_secilen_kanal_logo = kanal_logolari[kanal_no];

										buttons_layout
												.setVisibility(View.VISIBLE);
										favori_kontrol();

										webview_2.loadUrl(kanal_url_zap);

										if (yayinakisi_url != null && !"null".equals(yayinakisi_url)) {
												button1.setVisibility(View.VISIBLE);
										} else {
											button1.setVisibility(View.GONE);
										}
									}

									if ("HTTP".equals(kanal_type)) {
										secilen_kanal_adi = kanal_adlari[kanal_no];
										kanal_logo = kanal_logolari[kanal_no];
										alarm_secilen_kanal_adi = kanal_adlari[kanal_no];
										alarm_secilen_kanal_logo = kanal_logolari[kanal_no];

										buttons_layout
												.setVisibility(View.VISIBLE);
										favori_kontrol();

										webview_2.loadUrl(kanal_url_zap);

										if (yayinakisi_url != null && !"null".equals(yayinakisi_url)) {
														button1.setVisibility(View.VISIBLE);
										} else {
											button1.setVisibility(View.GONE);
										}
									}
									
									
									// MMS starts the VIMEO action activity with the full catalogue
									// and settings as extras, so that activity can offer the same
									// list; request code 777 finishes this activity when it
									// returns. The WebView is blanked and polling stopped first.
									if ("MMS".equals(kanal_type)) {
										//mesaj kontrolu			
										SharedPreferences.Editor editor = prefs.edit();
										editor.putBoolean("mesaj_gosterildi", true);
										editor.commit();
										//mesaj kontrolu
										
										webview_2.loadUrl("about:blank");
										isactivityrunning = false;
										thread.interrupt();
											Intent intent01 = new Intent(
													"com.miritro.tvgoplus3.VIMEO");

												intent01.putExtra("kanal_type",
														kanal_type);
											intent01.putExtra("kanal_no",
													kanal_no);
											intent01.putExtra("kanal_url",
													kanal_url_zap);

											
											
											intent01.putExtra("kanal_logo",kanal_logolari[kanal_no]);
											intent01.putExtra("kanal_adi",kanal_adlari[kanal_no]);											
											intent01.putExtra("yayinakisi_url",yayinakisi_url);
											intent01.putExtra("kanaltype_sirano",kanaltype_sirano);											

											
											intent01.putExtra("ad_type",ad_type);
											intent01.putExtra("ad_type2",ad_type2);											
											intent01.putExtra("ad_repeat",ad_repeat);			
											intent01.putExtra("ad_timeout",ad_timeout);
											intent01.putExtra("ad_timewait",ad_timewait);			

											
											// A message that is empty or a single space is
											// forwarded as empty texts, keeping only its id.
											if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
												intent01.putExtra("mesaj_id",mesaj_id);		
												intent01.putExtra("mesaj",mesaj);		
												intent01.putExtra("mesaj_baslik",mesaj_baslik);											
												intent01.putExtra("mesaj_link",mesaj_link);											
											} else {
												intent01.putExtra("mesaj_id",mesaj_id);		
												intent01.putExtra("mesaj","");		
												intent01.putExtra("mesaj_baslik","");											
												intent01.putExtra("mesaj_link","");										
											}
											
											intent01.putExtra("popup_image_url",extras_popup_image_url);
											intent01.putExtra("popup_image_link",extras_popup_image_link);											
																						
											
											intent01.putExtra("kanal_adlari",kanal_adlari);
											intent01.putExtra("kanal_logolari",kanal_logolari);
											intent01.putExtra("kategoriler",kategoriler);
											intent01.putExtra("kategoriler_son",kategoriler_son);

											intent01.putExtra("kanal_adresleri1",kanal_adresleri1);
											intent01.putExtra("kanal_adresleri2",kanal_adresleri2);
											intent01.putExtra("kanal_adresleri3",kanal_adresleri3);											
											
											
											intent01.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
											intent01.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
											intent01.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
											
											intent01.putExtra("kanal_linkadlari1",kanal_linkadlari1);
											intent01.putExtra("kanal_linkadlari2",kanal_linkadlari2);
											intent01.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
											
											intent01.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);		
											intent01.putExtra("sunucu_sirano",sunucu_sirano);		
											intent01.putExtra("reklam_tiklandi",reklam_tiklandi);											
											
										startActivityForResult(intent01, 777);

									}
									// MP and M3U8 links go to the MEDIAPLAYER action activity with
									// the same extras and request code 777.
									if ("MP".equals(kanal_type) || "M3U8".equals(kanal_type)) {
										//mesaj kontrolu			
										SharedPreferences.Editor editor = prefs.edit();
										editor.putBoolean("mesaj_gosterildi", true);
										editor.commit();
										//mesaj kontrolu										
										
										webview_2.loadUrl("about:blank");
										isactivityrunning = false;
										thread.interrupt();
											Intent intent01 = new Intent(
													"com.miritro.tvgoplus3.MEDIAPLAYER");

											intent01.putExtra("kanal_type",
													kanal_type);
											intent01.putExtra("kanal_no",
													kanal_no);
											intent01.putExtra("kanal_adi",kanal_adlari[kanal_no]);
											intent01.putExtra("kanal_url",
													kanal_url_zap);
											intent01.putExtra("kanal_logo",kanal_logolari[kanal_no]);
											intent01.putExtra("yayinakisi_url",yayinakisi_url);
											intent01.putExtra("kanaltype_sirano",kanaltype_sirano);											

											
											intent01.putExtra("ad_type",ad_type);
											intent01.putExtra("ad_type2",ad_type2);											
											intent01.putExtra("ad_repeat",ad_repeat);			
											intent01.putExtra("ad_timeout",ad_timeout);
											intent01.putExtra("ad_timewait",ad_timewait);			

											
											if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
												intent01.putExtra("mesaj_id",mesaj_id);		
												intent01.putExtra("mesaj",mesaj);		
												intent01.putExtra("mesaj_baslik",mesaj_baslik);											
												intent01.putExtra("mesaj_link",mesaj_link);											
					
											} else {
												intent01.putExtra("mesaj_id",mesaj_id);		
												intent01.putExtra("mesaj","");		
												intent01.putExtra("mesaj_baslik","");											
												intent01.putExtra("mesaj_link","");											
											}
											
											intent01.putExtra("popup_image_url",extras_popup_image_url);
											intent01.putExtra("popup_image_link",extras_popup_image_link);											
																						
											
											intent01.putExtra("kanal_adlari",kanal_adlari);
											intent01.putExtra("kanal_logolari",kanal_logolari);
											intent01.putExtra("kategoriler",kategoriler);
											intent01.putExtra("kategoriler_son",kategoriler_son);

											intent01.putExtra("kanal_adresleri1",kanal_adresleri1);
											intent01.putExtra("kanal_adresleri2",kanal_adresleri2);
											intent01.putExtra("kanal_adresleri3",kanal_adresleri3);											
											
											
											intent01.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
											intent01.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
											intent01.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
											
											intent01.putExtra("kanal_linkadlari1",kanal_linkadlari1);
											intent01.putExtra("kanal_linkadlari2",kanal_linkadlari2);
											intent01.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
											
											intent01.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);		
											intent01.putExtra("sunucu_sirano",sunucu_sirano);	
											intent01.putExtra("reklam_tiklandi",reklam_tiklandi);											

											
										startActivityForResult(intent01, 777);
									}

									// RTSP, YTB and ACTIVITY links are handed to any app that can
									// view the URI; YTB builds a vnd.youtube URI from the stored
									// id. All use request code 777, so returning finishes this
									// activity.
									if ("RTSP".equals(kanal_type)) {
										
										//mesaj kontrolu			
										SharedPreferences.Editor editor = prefs.edit();
										editor.putBoolean("mesaj_gosterildi", true);
										editor.commit();
										//mesaj kontrolu
																			
										
										webview_2.loadUrl("about:blank");
										isactivityrunning=false;
										thread.interrupt();										
										Intent myIntent = new Intent(
												Intent.ACTION_VIEW, Uri
														.parse(kanal_url_zap));
										startActivityForResult(myIntent, 777);										

									}

									if ("YTB".equals(kanal_type)) {
										
										//mesaj kontrolu			
										SharedPreferences.Editor editor = prefs.edit();
										editor.putBoolean("mesaj_gosterildi", true);
										editor.commit();
										//mesaj kontrolu										
										
										
										webview_2.loadUrl("about:blank");
										isactivityrunning=false;
										thread.interrupt();
										Intent myIntent = new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("vnd.youtube://"
														+ kanal_url_zap));
										startActivityForResult(myIntent, 777);

									}
									
									
									if ("ACTIVITY".equals(kanal_type)) {
										
										//mesaj kontrolu			
										SharedPreferences.Editor editor = prefs.edit();
										editor.putBoolean("mesaj_gosterildi", true);
										editor.commit();
										//mesaj kontrolu										
										
										
										webview_2.loadUrl("about:blank");
										isactivityrunning=false;
										thread.interrupt();
										Intent myIntent = new Intent(
												Intent.ACTION_VIEW,
												Uri.parse(kanal_url_zap));
										startActivityForResult(myIntent, 777);
									}									

								}

							

						});

				// When links 2 and 3 both hold the text "null", link 1 is used directly without a
				// chooser.
				if (kanal_type1 != "null") {

					if ("null".equals(kanal_type2)
							&& "null".equals(kanal_type3)) {
						kanal_type = kanal_type1;
						kanal_url_zap = kanal_url1;
						kanal_url_return = kanal_url1;
						kanaltype_sirano = "1";
						
						
						// Same error dialog as the chooser path: a missing type finishes the
						// activity after OK.
						if (kanal_type == null) {

							AlertDialog.Builder adb = new AlertDialog.Builder(
									izle.this);
							adb.setIcon(R.drawable.alert);
							adb.setTitle(R.string.kanal_hata_title);
							adb.setMessage(R.string.kanal_hata_mesaj);
							adb.setPositiveButton(R.string.ok_button,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											finish();
										}
									});
							adb.show();
						}
						
						if ("RTMP".equals(kanal_type)) {
							secilen_kanal_adi = kanal_adlari[kanal_no];
							kanal_logo = kanal_logolari[kanal_no];
							alarm_secilen_kanal_adi = kanal_adlari[kanal_no];
							alarm_secilen_kanal_logo = kanal_logolari[kanal_no];
							buttons_layout.setVisibility(View.VISIBLE);
							favori_kontrol();
							
							webview_2.loadUrl(kanal_url_zap);

							if (yayinakisi_url != null && !"null".equals(yayinakisi_url)) {
									button1.setVisibility(View.VISIBLE);
							} else {
								button1.setVisibility(View.GONE);
							}
						}

						// HTTP on the direct path plays in place like RTMP.
						if ("HTTP".equals(kanal_type)) {
							secilen_kanal_adi = kanal_adlari[kanal_no];
							kanal_logo = kanal_logolari[kanal_no];
							alarm_secilen_kanal_adi = kanal_adlari[kanal_no];
							alarm_secilen_kanal_logo = kanal_logolari[kanal_no];
							favori_kontrol();

							webview_2.loadUrl(kanal_url_zap);

							if (yayinakisi_url != null && !"null".equals(yayinakisi_url)) {
									button1.setVisibility(View.VISIBLE);
							} else {
								button1.setVisibility(View.GONE);
							}
						}						
						
						// Direct-path MMS launch; unlike the chooser path it takes the guide link
						// straight from the channel array by kanal_no.
						if ("MMS".equals(kanal_type)) {
							
							
								//mesaj kontrolu			
								SharedPreferences.Editor editor = prefs.edit();
								editor.putBoolean("mesaj_gosterildi", true);
								editor.commit();
								//mesaj kontrolu
							
								webview_2.loadUrl("about:blank");
								isactivityrunning=false;
								thread.interrupt();								
								Intent intent01 = new Intent(
										"com.miritro.tvgoplus3.VIMEO");
								
								
										intent01.putExtra("kanal_type",
												kanal_type);
										intent01.putExtra("kanal_no",
												kanal_no);
										intent01.putExtra("kanal_url",
												kanal_url_zap);
										intent01.putExtra("kanal_logo",kanal_logolari[kanal_no]);
										intent01.putExtra("kanal_adi",kanal_adlari[kanal_no]);											
										intent01.putExtra("yayinakisi_url",kanal_yayinakisi_linkleri[kanal_no]);
										intent01.putExtra("kanaltype_sirano",kanaltype_sirano);											

										
										intent01.putExtra("ad_type",ad_type);
										intent01.putExtra("ad_type2",ad_type2);											
										intent01.putExtra("ad_repeat",ad_repeat);			
										intent01.putExtra("ad_timeout",ad_timeout);
										intent01.putExtra("ad_timewait",ad_timewait);			

										
										if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
											intent01.putExtra("mesaj_id",mesaj_id);		
											intent01.putExtra("mesaj",mesaj);		
											intent01.putExtra("mesaj_baslik",mesaj_baslik);											
											intent01.putExtra("mesaj_link",mesaj_link);											
				
										} else {
											intent01.putExtra("mesaj_id",mesaj_id);		
											intent01.putExtra("mesaj","");		
											intent01.putExtra("mesaj_baslik","");											
											intent01.putExtra("mesaj_link","");											
										}
										
										intent01.putExtra("popup_image_url",extras_popup_image_url);
										intent01.putExtra("popup_image_link",extras_popup_image_link);											
																					
										
										intent01.putExtra("kanal_adlari",kanal_adlari);
										intent01.putExtra("kanal_logolari",kanal_logolari);
										intent01.putExtra("kategoriler",kategoriler);
										intent01.putExtra("kategoriler_son",kategoriler_son);

										intent01.putExtra("kanal_adresleri1",kanal_adresleri1);
										intent01.putExtra("kanal_adresleri2",kanal_adresleri2);
										intent01.putExtra("kanal_adresleri3",kanal_adresleri3);											
										
										
										intent01.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
										intent01.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
										intent01.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
										
										intent01.putExtra("kanal_linkadlari1",kanal_linkadlari1);
										intent01.putExtra("kanal_linkadlari2",kanal_linkadlari2);
										intent01.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
										
										intent01.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);		
										intent01.putExtra("sunucu_sirano",sunucu_sirano);	
										intent01.putExtra("reklam_tiklandi",reklam_tiklandi);											
							
								startActivityForResult(intent01, 777);
							
						}
						// Direct-path MP and M3U8 launch to MEDIAPLAYER with the full extras set.
						if ("MP".equals(kanal_type) || "M3U8".equals(kanal_type)) {
							
							//mesaj kontrolu			
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("mesaj_gosterildi", true);
							editor.commit();
							//mesaj kontrolu										
							
							isactivityrunning=false;
							webview_2.loadUrl("about:blank");
							thread.interrupt();
								Intent intent01 = new Intent(
										"com.miritro.tvgoplus3.MEDIAPLAYER");

									intent01.putExtra("kanal_type",
											kanal_type);
								intent01.putExtra("kanal_no",
										kanal_no);
								intent01.putExtra("kanal_adi",kanal_adlari[kanal_no]);
								intent01.putExtra("kanal_url", kanal_url_zap);
								intent01.putExtra("kanal_logo",kanal_logolari[kanal_no]);
								intent01.putExtra("yayinakisi_url",kanal_yayinakisi_linkleri[kanal_no]);
								intent01.putExtra("kanaltype_sirano",kanaltype_sirano);											

								
								intent01.putExtra("ad_type",ad_type);
								intent01.putExtra("ad_type2",ad_type2);											
								intent01.putExtra("ad_repeat",ad_repeat);			
								intent01.putExtra("ad_timeout",ad_timeout);
								intent01.putExtra("ad_timewait",ad_timewait);			

								
								if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
									intent01.putExtra("mesaj_id",mesaj_id);		
									intent01.putExtra("mesaj",mesaj);		
									intent01.putExtra("mesaj_baslik",mesaj_baslik);											
									intent01.putExtra("mesaj_link",mesaj_link);											
		
								} else {
									intent01.putExtra("mesaj_id",mesaj_id);		
									intent01.putExtra("mesaj","");		
									intent01.putExtra("mesaj_baslik","");											
									intent01.putExtra("mesaj_link","");											
								}
								
								intent01.putExtra("popup_image_url",extras_popup_image_url);
								intent01.putExtra("popup_image_link",extras_popup_image_link);											
																			
								
								intent01.putExtra("kanal_adlari",kanal_adlari);
								intent01.putExtra("kanal_logolari",kanal_logolari);
								intent01.putExtra("kategoriler",kategoriler);
								intent01.putExtra("kategoriler_son",kategoriler_son);

								intent01.putExtra("kanal_adresleri1",kanal_adresleri1);
								intent01.putExtra("kanal_adresleri2",kanal_adresleri2);
								intent01.putExtra("kanal_adresleri3",kanal_adresleri3);											
								
								
								intent01.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
								intent01.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
								intent01.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
								
								intent01.putExtra("kanal_linkadlari1",kanal_linkadlari1);
								intent01.putExtra("kanal_linkadlari2",kanal_linkadlari2);
								intent01.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
								
								intent01.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);		
								intent01.putExtra("sunucu_sirano",sunucu_sirano);	
								intent01.putExtra("reklam_tiklandi",reklam_tiklandi);											

								
								startActivityForResult(intent01, 777);
							
						}

						// Direct-path external viewers for RTSP, YTB and ACTIVITY, all with
						// request code 777.
						if ("RTSP".equals(kanal_type)) {
							
							//mesaj kontrolu			
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("mesaj_gosterildi", true);
							editor.commit();
							//mesaj kontrolu													
							
							isactivityrunning=false;
							webview_2.loadUrl("about:blank");
							thread.interrupt();
							Intent myIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(kanal_url_zap));
							startActivityForResult(myIntent, 777);
						}

						if ("YTB".equals(kanal_type)) {
							
							//mesaj kontrolu			
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("mesaj_gosterildi", true);
							editor.commit();
							//mesaj kontrolu													
							
							isactivityrunning=false;
							webview_2.loadUrl("about:blank");
							thread.interrupt();
							Intent myIntent = new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("vnd.youtube://"
													+ kanal_url_zap));
							startActivityForResult(myIntent, 777);
						}
						
						
						if ("ACTIVITY".equals(kanal_type)) {
							//mesaj kontrolu			
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("mesaj_gosterildi", true);
							editor.commit();
							//mesaj kontrolu																					
							
							
							isactivityrunning=false;
							webview_2.loadUrl("about:blank");
							thread.interrupt();
							Intent myIntent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse(kanal_url_zap));
							startActivityForResult(myIntent, 777);
						}						


					} else {

						// With more than one link the chooser gets one item per slot whose type is
						// recognised: RTMP and HTTP with a flash icon, the other types with a
						// media player icon. For link 1 HTTP, link 2 M3U8 and link 3 "null" it
						// shows two items, and picking the second starts MEDIAPLAYER with slot
						// "2".
						if(kanal_type2 != "null" || kanal_type3 != "null") {

							if ("null" != kanal_type1
									&& ("RTMP".equals(kanal_type1)	|| "HTTP".equals(kanal_type1))) {
								iconContextMenu.addItem(res,
										kanal_linkadlari1[kanal_no],
										R.drawable.flash_icon, MENU_ITEM_1_ACTION);
							}
							if ("null" != kanal_type1
									&& "MMS".equals(kanal_type1)) { // mms
								iconContextMenu.addItem(res,
										kanal_linkadlari1[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_1_ACTION);
							}

							if ("null" != kanal_type1
									&& "RTSP".equals(kanal_type1)) { // rtsp
								iconContextMenu.addItem(res,
										kanal_linkadlari1[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_1_ACTION);
							}
							if ("null" != kanal_type1
									&& ("MP".equals(kanal_type1) || "M3U8".equals(kanal_type1))) {
								iconContextMenu.addItem(res,
										kanal_linkadlari1[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_1_ACTION);
							}
							if ("null" != kanal_type1
									&& "ACTIVITY".equals(kanal_type1)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari1[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_1_ACTION);
							}							

							if ("null" != kanal_type2
									&& ("RTMP".equals(kanal_type2) || "HTTP".equals(kanal_type2))) {
								iconContextMenu.addItem(res,
										kanal_linkadlari2[kanal_no],
										R.drawable.flash_icon, MENU_ITEM_2_ACTION);
							}
							if ("null" != kanal_type2
									&& "MMS".equals(kanal_type2)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari2[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_2_ACTION);
							}
							if ("null" != kanal_type2
									&& "RTSP".equals(kanal_type2)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari2[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_2_ACTION);
							}
							if ("null" != kanal_type2
									&& ("MP".equals(kanal_type2) || "M3U8".equals(kanal_type2))) {
								iconContextMenu.addItem(res,
										kanal_linkadlari2[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_2_ACTION);
							}
							if ("null" != kanal_type2
									&& "ACTIVITY".equals(kanal_type2)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari2[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_2_ACTION);
							}							

							if ("null" != kanal_type3
									&& ("RTMP".equals(kanal_type3) || "HTTP".equals(kanal_type3))) {
								iconContextMenu.addItem(res,
										kanal_linkadlari3[kanal_no],
										R.drawable.flash_icon, MENU_ITEM_3_ACTION);
							}
							if ("null" != kanal_type3
									&& "MMS".equals(kanal_type3)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari3[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_3_ACTION);
							}
							if ("null" != kanal_type3
									&& "RTSP".equals(kanal_type3)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari3[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_3_ACTION);
							}

							if ("null" != kanal_type3
									&& ("MP".equals(kanal_type3) || "M3U8".equals(kanal_type3))) {
								iconContextMenu.addItem(res,
										kanal_linkadlari3[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_3_ACTION);
							}
							
							if ("null" != kanal_type3
									&& "ACTIVITY".equals(kanal_type3)) {
								iconContextMenu.addItem(res,
										kanal_linkadlari3[kanal_no],
										R.drawable.mediaplayer_icon,
										MENU_ITEM_3_ACTION);
							}
							
							// Calls onCreateDialog, which builds the dialog from iconContextMenu
							// as filled above.
							showDialog(CONTEXT_MENU_ID);

						}

					}
				}
			}

		});

		webview_2 = (WebView) findViewById(R.id.webView2);
		WebSettings webSettings = webview_2.getSettings();
		// JavaScript, a desktop browser user agent and plugins on are set before the first channel
		// URL loads.
		webSettings.setJavaScriptEnabled(true);
		webview_2.getSettings()
				.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0");
		webview_2.getSettings().setPluginState(WebSettings.PluginState.ON);
		webview_2.getSettings().setJavaScriptEnabled(true);
		webview_2.loadUrl(kanal_url);
		webview_2.setWebViewClient(new WebViewClient() {
			// After every finished page the last channel is saved to preferences, the sleep time
			// is re-read and a new Sleep_Count built, the on-screen display timer restarts and the
			// search bar closes.
			@Override
			public void onPageFinished(WebView view, String url) {
				
				prefs = PreferenceManager.getDefaultSharedPreferences(izle.this);
				String sleep_time_str=prefs.getString("sleep_timer", "0");				
				
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("son_kanal_adi", secilen_kanal_adi);
				editor.putString("son_kanal_type_no", kanaltype_sirano);
				editor.putString("son_kanal_type", kanal_type);
				editor.commit();
				TextView sleep_sure=(TextView)findViewById(R.id.textViewSleep);
				sleep_sure.setText(sleep_time_str + " " + getString(R.string.uyku_dakika));
				
				sleep_time=Integer.parseInt(sleep_time_str);
				sleepcount1.cancel();
				sleepcount1 = new Sleep_Count(sleep_time * 60000, 1000);
				if (sleep_time!=0) {
				sleepcount1.start();
				}
				osdcount.start();
				
				arama_cubugu.setVisibility(View.GONE);

				if (sleep_time!=0) {
				sleepcount1.start();
				}
				super.onPageFinished(view, url);
			}
		});
		
		
		
		// Alarm lists load before adapter4 is built on them; the polling runnable calls
		// adapter4.notifyDataSetChanged, so adapter4 must exist before the thread starts.
		get_alarmlar(); // ilk acilis alarmlari...
		list3 = (ListView) findViewById(R.id.listView3);
		list3.setBackgroundColor(Color.BLACK);
		
		list4 = (ListView) findViewById(R.id.listView4);
		list4.setBackgroundColor(Color.BLACK);
		list4.getBackground().setAlpha(90);
        adapter4 = new LazyAdapter_Alarm(this, alarm_kanallar,alarm_logolar,alarm_saatler);		
		
		list3.setAdapter(adapter4);
		registerForContextMenu(list3);		

		TextView alarm_title=(TextView)findViewById(R.id.txt_alarm_title);
		alarm_title.setText(getString(R.string.alarm_title));
		
		TextView alarm_kurulmus=(TextView)findViewById(R.id.txt_alarm_kurulmus);
		alarm_kurulmus.setText(getString(R.string.alarm_kurulmuslar));
		
		Button alarm_kaydet_button = (Button)findViewById(R.id.alarm_kaydet_button);
		alarm_kaydet_button.setText(R.string.alarm_kaydet_button);
		// Saves an alarm: the spinner's channel gets its logo by name, the time is stored as
		// "HH:MM" from the padded fields (7 and 5 give "07:05"), and the row is inserted only when
		// both fields are non-empty.
		alarm_kaydet_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		    dbObject = tvgoDB.getWritableDatabase();
			conValues = new ContentValues();		
			
			String alarm_kanal_logo = "";
			for (int i = 0; i < kanal_adlari.length; ++i) {
				if (sp2.getSelectedItem().toString().equals(kanal_adlari[i])) {
					alarm_kanal_logo = kanal_logolari[i];
					break;
				}
			}			
			
			conValues.put("ulke_adi", secilen_ulke_adi);
			conValues.put("alarm_kanal_adi", sp2.getSelectedItem().toString());
			conValues.put("alarm_kanal_logosu", alarm_kanal_logo);
			conValues.put("alarm_saati", edtSaat.getText().toString()+":"+edtDakika.getText().toString());
			if(edtSaat.getText().toString().length()>0&&edtDakika.getText().toString().length()>0 ) {
				try {
					dbObject.insert("ALARM", null, conValues);
					Log.d("TvGo: ", "Alarm kaydi basarili sekilde yazildi");
					get_alarmlar();
					adapter4.notifyDataSetChanged();
					Toast.makeText(getApplicationContext(), R.string.alarm_kuruldu, Toast.LENGTH_SHORT).show();
					edtSaat.setText("");
			        edtDakika.setText("");
			        Yeni_Alarm_Layout.setVisibility(View.GONE);
				} catch (SQLiteException e) {
					Log.d("eHata", e.getLocalizedMessage());
				}
			}
			
			}
		});
		
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		
		
        handler = new Handler();
		// Every 5 seconds the thread posts runnable to the UI handler; interrupt ends it because
		// sleep throws InterruptedException. An alarm minute is thus checked about twelve times,
		// and the runnable deletes a fired alarm so it opens only once.
		thread = new Thread() {

			public void run() {				
				try {
					Looper.prepare();
					while (true) {
						sleep(5000);
						handler.postDelayed(runnable, 1);
					}			

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		
			

		};
		thread.start();
		
		

	}
	


	/**
	 * Builds the link chooser for showDialog from the items added to iconContextMenu.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		if (id == CONTEXT_MENU_ID) {
			final Dialog menu = iconContextMenu
					.createMenu(getString(R.string.medyasec));

			return menu;
		}
		return super.onCreateDialog(id);
	}

	/**
	 * 999 relaunches the app from its launcher intent; 777, used by every player launch, marks the
	 * message shown, stops timers and polling and finishes this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 999) {
			counter.cancel();
			counter2.cancel();
			sleepcount1.cancel();
			isactivityrunning=false;
			thread.interrupt();
			Intent i = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		if (requestCode == 777) {
			//mesaj kontrolu
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("mesaj_gosterildi", true);
				editor.commit();				
			//mesaj kontrolu
			isactivityrunning=false;
			thread.interrupt();
			sleepcount1.cancel();
			counter.cancel();
			counter2.cancel();
			osdcount.cancel();
			finish();			
		}
	}

	/**
	 * Ends the visible banner phase: hides the banner and starts MyCount2 for the hidden phase.
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			counter.cancel();
			counter2.start();
			if (ad_layout!= null) {
				ad_layout.setVisibility(View.GONE);
			}


		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

	}
	
	
	/**
	 * Ends the hidden phase: reloads the banner, shows it and restarts MyCount, so with the
	 * defaults the banner shows 15 s and hides 300 s in turn.
	 */
	public class MyCount2 extends CountDownTimer {
		public MyCount2(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			counter2.cancel();
			counter.start();
			adView.loadAd(adRequest);				
			if (ad_layout!= null) {
				ad_layout.setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

	}	
	
	
	/**
	 * The on-screen display timer only cancels itself when it ends.
	 */
	public class Osd_Count extends CountDownTimer {
		public Osd_Count(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {			
			osdcount.cancel();

		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

	}	


	/**
	 * Sleep timer: at the end it stops the stream and the banner cycle, saves the last channel to
	 * AYARLAR row 1 and finishes the activity.
	 */
	public class Sleep_Count extends CountDownTimer {
		public Sleep_Count(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {	
			sleepcount1.cancel();	
			counter.cancel();
			counter2.cancel();
			webview_2.loadUrl("");	
			Toast.makeText(getApplicationContext(),getString(R.string.uyku_kapanis), Toast.LENGTH_LONG).show();  
			
			// rawQuery prepares the UPDATE and moveToFirst runs it.
			dbObject = tvgoDB.getReadableDatabase();
			try {
				Cursor c2 = dbObject
						.rawQuery(
								"update AYARLAR set son_kanal_adi=?,son_kanal_type_no=?,son_kanal_type=? where id=1",
								new String[] {
										String.valueOf(secilen_kanal_adi),
										String.valueOf(kanaltype_sirano),
										String.valueOf(kanal_type) });
				c2.moveToFirst();
			} finally {
				if (dbObject != null)
					dbObject.close();
			}			
			isactivityrunning=false;
			thread.interrupt();			
			finish();				
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
			Log.d("Sleep timer:", String.valueOf(millisUntilFinished / 1000));
			// In the last 10 seconds the warning overlay appears with the remaining seconds, e.g.
			// 9999 ms left shows 9.
			if(millisUntilFinished / 1000 <= 10) {
				
			ly2.setVisibility(View.VISIBLE);
			uyku_text.setText(getString(R.string.uyku_modu) + "\n "+ Long.toString(millisUntilFinished / 1000) + " sn");			
			}
		}

	}	
   

	/**
	 * Refills the shared favourite lists for the current country in sira_no order; son_kayitno
	 * ends as the last row's sira_no and keeps its old value when the country has no favourites.
	 */
	public void get_favoriler() {

		dbObject = tvgoDB.getReadableDatabase();
		favori_kanal_adlari.clear();
		favori_kanal_logolari.clear();
		try {
			Cursor c = dbObject.rawQuery(
					"select * from favoriler where ulke_adi=? order by sira_no",
					new String[] { String.valueOf(secilen_ulke_adi) });
					if (c.getCount() > 0) {
						c.moveToFirst();
						do {
							favori_kanal_adlari.add(c.getString(c
	                               .getColumnIndex("kanal_adi")));
	                       favori_kanal_logolari.add(c.getString(c
	                    		   .getColumnIndex("kanal_logosu")));
	                       son_kayitno = c.getInt(c
	                    		   .getColumnIndex("sira_no"));
						} while (c.moveToNext());

					}
					c.close();
		} finally {
			if (dbObject != null)
				dbObject.close();

			// The helper is closed along with the database, so the next caller opens it again.
			tvgoDB.close();
		}
	}
	/**
	 * Matches by channel name only, whatever the country, and sets both kanal_var and the add or
	 * remove icon on button3.
	 */
	public void favori_kontrol() {
		
		dbObject = tvgoDB.getReadableDatabase();
		Cursor c = dbObject.rawQuery("select * from favoriler where kanal_adi=?",
				new String[] { String.valueOf(secilen_kanal_adi) });
		kanal_var=false;
		if (c.getCount()>0) {
			kanal_var=true;
			button3.setImageResource(R.drawable.favori_cikar);
		}
		if (kanal_var==false) {
			button3.setImageResource(R.drawable.favori_ekle);
		}
		c.close();
		dbObject.close();
	}
	/**
	 * A new adapter each time swaps list1's rows for the given parallel names and logos.
	 */
	public void listUpdate(String[] data,String[] logo) {
		adapter = new LazyAdapter_Osd(this, data, logo);
		list1.setAdapter(adapter);
	    
	}

	/**
	 * Returns list1 to the whole catalogue and rebuilds the filter lists so long-press positions
	 * match again.
	 */
	public void listReset() {
		secilen_kategori = "";
		adapter = new LazyAdapter_Osd(this, kanal_adlari, kanal_logolari);
		list1.setAdapter(adapter);
		type_name_filter.clear();
		yayinakisi_linkleri.clear();
		for (int i = 0; i < kanal_adlari.length; ++i) {
			type_name_filter.add(kanal_adlari[i]);
			yayinakisi_linkleri.add(kanal_yayinakisi_linkleri[i]);
		}
	}
	
	/**
	 * Channel chosen by long-press; onContextItemSelected acts on it after the menu closes.
	 */
	public static String secilen_kanal_logosu;
	public static String secilen_kanal = "";
	public static String secilen_yayinakisi_url;
	
	/**
	 * The long-pressed position is mapped through type_name_filter, which must mirror list1's
	 * rows; the name then gives the index, and a name not found falls back to channel 0.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
	super.onCreateContextMenu(menu, v, menuInfo);
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	int secilen_kanal_no=0;
	String basilan_kanal_adi = type_name_filter.get(info.position);
	menu.setHeaderTitle(basilan_kanal_adi);	
	
	for (int i = 0; i < kanal_adlari.length; ++i) {
		if (basilan_kanal_adi.equals(kanal_adlari[i])) {
			secilen_kanal_no = i; 
			break;
		}
	}
	
	secilen_kanal = kanal_adlari[secilen_kanal_no].toString();
	secilen_kanal_logosu = kanal_logolari[secilen_kanal_no].toString();
	alarm_secilen_kanal_adi = kanal_adlari[secilen_kanal_no].toString();
	alarm_secilen_kanal_logo = kanal_logolari[secilen_kanal_no].toString();
	secilen_yayinakisi_url = kanal_yayinakisi_linkleri[secilen_kanal_no]; //orijinal kanal linki

	dbObject = tvgoDB.getReadableDatabase();
	Cursor c2 = dbObject.rawQuery("select * from favoriler where kanal_adi=?", new String[] { String.valueOf(basilan_kanal_adi) });
	c2.moveToFirst();
	// Clear-all is offered only inside the favourites category; add or remove depends on whether
	// any favourite row has this name; the guide item needs a link that is not null, "null" or
	// empty.
	if(getString(R.string.favorilerim).equals(secilen_kategori)) {
		menu.add(Menu.NONE, v.getId(), Menu.NONE, getString(R.string.favoriler_bosalt));
	}	
	if (c2.getCount()>0 ) {
	menu.add(Menu.NONE, v.getId(), Menu.NONE, getString(R.string.favoriler_kaldir));
	} else {
	menu.add(Menu.NONE, v.getId(), Menu.NONE, getString(R.string.favoriler_ekle));
	}
	 
	if (secilen_yayinakisi_url != null && !"null".equals(secilen_yayinakisi_url) && !"".equals(secilen_yayinakisi_url)) {
		menu.add(Menu.NONE, v.getId(), Menu.NONE, getString(R.string.yayin_akisi));
	} 
	
	} 
	
	/**
	 * All items share the view id, so the action is chosen by comparing the item title with the
	 * string resources. get_favoriler runs first so son_kayitno is current for an insert.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	get_favoriler();
	dbObject = tvgoDB.getReadableDatabase();
	// Removal matches name and current country; in the favourites category type_name_filter is
	// reset to the favourite names so positions still match the list.
	if (getString(R.string.favoriler_kaldir).equals(item.getTitle())) {
			dbObject.delete(
					"favoriler",
					"kanal_adi=? and ulke_adi=?",
					new String[] { String.valueOf(secilen_kanal), String.valueOf(secilen_ulke_adi) });
			
			get_favoriler();
			if (getString(R.string.favorilerim).equals(secilen_kategori)) {
				type_name_filter.clear();
				type_name_filter.addAll(favori_kanal_adlari);
			}
			favori_kontrol();
			adapter3.notifyDataSetChanged();
			Toast.makeText(getApplicationContext(), secilen_kanal + " " + getString(R.string.favori_kaldirildi), Toast.LENGTH_SHORT).show();
}		
		
	// Adding checks for a row with this name in any country and reports a duplicate instead of
	// inserting.
	if (getString(R.string.favoriler_ekle).equals(item.getTitle())) {
			kanal_var=false;
			Cursor c = dbObject.rawQuery("select * from favoriler where kanal_adi=?", new String[] { String.valueOf(secilen_kanal) });
							if (c.getCount()>0) {
								kanal_var=true;
								Toast.makeText(getApplicationContext(), getString(R.string.favori_var), Toast.LENGTH_SHORT).show();
							}
								if (kanal_var==false) {
									dbObject = tvgoDB.getWritableDatabase();
									conValues = new ContentValues();
									conValues.put("ulke_adi", secilen_ulke_adi);
									conValues.put("kanal_adi", secilen_kanal);
									conValues.put("kanal_logosu", secilen_kanal_logosu);	
									conValues.put("sira_no", son_kayitno+1); //favori listesinin en son sira numarasini degistirir...
									try {
										dbObject.insert("favoriler", null, conValues);
										Log.d("Veritabanina ", "kayit basarili sekilde yazildi");
										Toast.makeText(getApplicationContext(), secilen_kanal + " " + getString(R.string.favori_eklendi), Toast.LENGTH_SHORT).show();
										dbObject.close();
										tvgoDB.close();

										get_favoriler();
									    favori_kontrol();
									} catch (SQLiteException e) {
										Log.d("eHata", e.getLocalizedMessage());
									}
								}
								
	}
	// After confirmation deletes every favourite of the current country (the name clause excludes
	// only one fixed literal) and goes back to the full channel list.
	if (getString(R.string.favoriler_bosalt).equals(item.getTitle())) {

    	
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(getString(R.string.favoriler_bosalt_onay));
        adb.setPositiveButton(R.string.yes_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
			dbObject = tvgoDB.getWritableDatabase();
			dbObject.delete("favoriler", "kanal_adi!='XXX222YYY'  and ulke_adi=?", new String[] { String.valueOf(secilen_ulke_adi) });
			get_favoriler();
			favori_kontrol();
			adapter3.notifyDataSetChanged();
			list2.setVisibility(View.GONE);
		    list1.setVisibility(View.VISIBLE);
			listReset();

            }
        });
        adb.setNegativeButton(R.string.no_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel
            	dialog.cancel();
            }
        });

        AlertDialog alert = adb.create();
        alert.setTitle(getString(R.string.silmeyi_onaylayin));
        alert.setIcon(R.drawable.alert);
        alert.show();

	}	
	
	// Opens the guide for the long-pressed channel; only the country named "Turkey" downloads a
	// fresh guide.
	if (getString(R.string.yayin_akisi).equals(item.getTitle())) {		
		if (secilen_yayinakisi_url != null) {

			if("Turkey".equals(secilen_ulke_adi)) {
			epg_bul(secilen_yayinakisi_url);
			}
			adapter5 = new LazyAdapter_Epg(this,secilen_ulke_adi,alarm_secilen_kanal_adi,alarm_secilen_kanal_logo,epg_saatler,epg_programlar);
			list4.setAdapter(adapter5);

			ly4.setVisibility(View.VISIBLE);

			if (list1.getVisibility() == View.VISIBLE) {

				list1.setVisibility(View.GONE);
				list2.setVisibility(View.GONE);
				fav_button.setVisibility(View.GONE);
				list_layout.setVisibility(View.GONE);

				osd_show = false;
				buttons_layout.setVisibility(View.GONE);
		    	if (ad_repeat.equals("0")) { 
		    		if (reklam_tiklandi == false) {
						reklam_yukle(ad_type2);
					} else {
						ad_layout.setVisibility(View.GONE);
					}
		    	} else {
		    		reklam_yukle(ad_type2);
		    	}

			}
		}
	}	
	return true;
	}	

	/**
	 * Keeps channels whose category entry equals the chosen text, at the same index: if entries 3
	 * and 7 match, list1 shows those two and type_name_filter holds their names in that order. An
	 * empty text resets to the full list.
	 */
	public void filter_list(String ktg_no) {
		type_name_filter.clear();
		type_logo_filter.clear();
		type_ktg_filter.clear();
		yayinakisi_linkleri.clear();
		for (int i = 0; i < kategoriler.length; ++i) {
			if (kategoriler[i].equals(ktg_no)) {
				type_name_filter.add(kanal_adlari[i]);
				type_logo_filter.add(kanal_logolari[i]);
				type_ktg_filter.add(kategoriler[i]);
				yayinakisi_linkleri.add(kanal_yayinakisi_linkleri[i]);
			}
		}
		String[] kanalArray = new String[type_name_filter.size()];
		type_name_filter.toArray(kanalArray);

		String[] logoArray = new String[type_logo_filter.size()];
		type_logo_filter.toArray(logoArray);

		String[] kategoriArray = new String[type_ktg_filter.size()];
		type_ktg_filter.toArray(kategoriArray);
      
		if (ktg_no.length() > 0) {
			listUpdate(kanalArray,logoArray);
		} else {
			listReset();
		}
	}

	/**
	 * Items are added in id order 2 to 7: search, help, about, other apps, exit and settings; all
	 * but settings get icons.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();

		MenuItem searchMItm = menu.add(group1Id, araId, araId,
				R.string.menutext_ara);
		MenuItem helpMItm = menu.add(group1Id, yardimId, yardimId,
				R.string.menutext_yardim);
		MenuItem aboutMItm = menu.add(group1Id, hakkindaId, hakkindaId,
				R.string.menutext_hakkinda);
		MenuItem appsMItm = menu.add(group1Id, uygulamalarId, uygulamalarId,
				R.string.menutext_diger);
		MenuItem exitMItm = menu.add(group1Id, cikisId, cikisId,
				R.string.menutext_cikis);
		menu.add(group1Id, ayarlarId, ayarlarId, R.string.ayarlar);

		searchMItm.setIcon(R.drawable.search_icon);
		helpMItm.setIcon(R.drawable.help_icon);
		aboutMItm.setIcon(R.drawable.about_icon);
		appsMItm.setIcon(R.drawable.tumu_icon);
		exitMItm.setIcon(R.drawable.exit_icon);

		return (super.onCreateOptionsMenu(menu));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		switch (item.getItemId()) {
		case hakkindaId:
			adb.setMessage(R.string.hakkinda);
			adb.setTitle(R.string.hakkinda_title);
			adb.setPositiveButton(R.string.close_button, null);
			adb.show();
			break;
		case yardimId:
			adb.setMessage(R.string.yardim);
			adb.setTitle(R.string.yardim_title);
			adb.setPositiveButton(R.string.close_button, null);
			adb.show();
			break;
		// Exit through the menu saves the last channel to AYARLAR like the back-button exit but
		// only finishes, without killing processes, and destroys the WebView.
		case cikisId:
			webview_2.loadUrl("");
			webview_2.destroy();
			counter.cancel();
			counter2.cancel();
			sleepcount1.cancel();
			
			dbObject = tvgoDB.getReadableDatabase();
			try {
				Cursor c2 = dbObject
						.rawQuery(
								"update AYARLAR set son_kanal_adi=?,son_kanal_type_no=?,son_kanal_type=? where id=1",
								new String[] {
										String.valueOf(secilen_kanal_adi),
										String.valueOf(kanaltype_sirano),
										String.valueOf(kanal_type) });
				c2.moveToFirst();
			} finally {
				if (dbObject != null)
					dbObject.close();
			}
			isactivityrunning=false;
			thread.interrupt();
			finish();
			break;	
		case ayarlarId:
	        // Opens the settings activity and tells it which player screen opened it.
	        Intent myIntent2 = new Intent("com.miritro.tvgoplus3.AYARLAR");
	        myIntent2.putExtra("player", "izle");
	        startActivity(myIntent2);
			
			
			break;				
		case uygulamalarId:
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.mirror-e.example"));
				startActivity(myIntent);
	
			break;
		case araId:		
			buttons_layout.setVisibility(View.GONE);
			arama_cubugu.setVisibility(View.VISIBLE);
			edtField.requestFocus();			
			break;

		}
		return true;
	}
	/**
	 * Shows the stored sleep time and loads AYARLAR row 1: an existing row gives old_message; a
	 * first run inserts defaults with the current mesaj_id, leaving old_message null so
	 * mesaj_kontrol will show the message.
	 */
	public void ayar_yukle() {

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		final String sleep_time_str=prefs.getString("sleep_timer", "0");
		TextView sleep_sure=(TextView)findViewById(R.id.textViewSleep);
		sleep_sure.setText(sleep_time_str + " " + getString(R.string.uyku_dakika));
		sleep_time=Integer.parseInt(sleep_time_str);
		Log.d ("tvgo:", "uyku suresi:"+ sleep_time);			

		dbObject = tvgoDB.getReadableDatabase();
		try {
			Cursor c = dbObject.rawQuery(
					"select * from AYARLAR where id=1", null);
			if (c.getCount()>0) {
				
				c.moveToLast();
				old_message = c.getString(c.getColumnIndex("mesaj_id"));

			} else {
				conValues = new ContentValues();
				conValues.put("id", 1); // default deger
				conValues.put("mesaj_id", mesaj_id);
				conValues.put("son_kanal_adi", ""); // default degerler, ilk
													// kurulum icin
				conValues.put("son_kanal_type", "");
				conValues.put("son_kanal_type_no",1);
				conValues.put("uyku_suresi", 0);

				try {
					dbObject.insert("AYARLAR", null, conValues);
					Log.d("TvGo: ", "ayarlar ilk kayit basarili sekilde yazildi");
					dbObject.close();
					tvgoDB.close();
				} catch (SQLiteException e) {
					Log.d("eHata", e.getLocalizedMessage());
				}

			} // ayarlar varmı
		} finally { 
			if (dbObject != null)
				dbObject.close();

			tvgoDB.close();
		}

	}	
	
	/**
	 * Shows the server message when it is non-empty, not yet marked shown in preferences and
	 * different from the stored id. Each ';' part becomes a list row; tapping a row, closing or
	 * opening the link all mark it shown and store mesaj_id in AYARLAR so the same id is not shown
	 * again.
	 */
	public void mesaj_kontrol() {
		
		if (!"".equals(mesaj)&&prefs.getBoolean("mesaj_gosterildi", false)== false) {
		if (old_message == null || !old_message.equals(mesaj_id) ) {
			final String[] separated_mesaj = mesaj.split(";");
			
	        AlertDialog.Builder adb = new AlertDialog.Builder(this);
	        adb.setIcon(R.drawable.message_icon);
			adb.setTitle(mesaj_baslik);
			mesaj_adapter = new LazyAdapter_mesaj(this, separated_mesaj);
			adb.setSingleChoiceItems(mesaj_adapter, -1, new DialogInterface.OnClickListener(){
	           @Override
	           //listedeki ogelere tiklandiginda
	           public void onClick(DialogInterface dialog, int which){
	               String secilen_mesaj = separated_mesaj[which].toString();
	               SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("mesaj_gosterildi", true);
					editor.commit();
					dbObject = tvgoDB.getReadableDatabase();
					try {
						Cursor c2 = dbObject.rawQuery(
								"update AYARLAR set mesaj_id=? where id=1", 
								new String[] { String.valueOf(mesaj_id) });
						c2.moveToFirst();
					} finally {
						if (dbObject != null)
							dbObject.close();
					}				
	               dialog.dismiss();
	           }
	       });	
	        adb.setPositiveButton(R.string.close_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("mesaj_gosterildi", true);
							editor.commit();
							dbObject = tvgoDB.getReadableDatabase();
							try {
								Cursor c2 = dbObject.rawQuery(
										"update AYARLAR set mesaj_id=? where id=1", 
										new String[] { String.valueOf(mesaj_id) });
								c2.moveToFirst();
							} finally {
								if (dbObject != null)
									dbObject.close();
							}							
							dialog.dismiss();
						}
					});	
	        
	        // The open button appears only when a link came with the message.
	        if (mesaj_link.length()>0) {
	        adb.setNegativeButton(R.string.open_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("mesaj_gosterildi", true);
							editor.commit();
							dbObject = tvgoDB.getReadableDatabase();
							try {
								Cursor c2 = dbObject.rawQuery(
										"update AYARLAR set mesaj_id=? where id=1", 
										new String[] { String.valueOf(mesaj_id) });
								c2.moveToFirst();
							} finally {
								if (dbObject != null)
									dbObject.close();
							}														
							Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
									.parse(mesaj_link));
							startActivity(myIntent);
						}
					});	
	        }
	        adb.show();
		} // old_messaga esitmi diye bakiyoruz.
		} //mesaj_gosterildi = false ?

		
	}	
	
	/**
	 * Static so it can be called from both the activity and the alarm runnable; it refills the
	 * shared alarm lists for the current country in insertion order.
	 */
	public static void get_alarmlar() {

		alarm_kanallar.clear();
		alarm_saatler.clear();
		alarm_logolar.clear();
		dbObject = tvgoDB.getReadableDatabase();
		try {
			Cursor c = dbObject.rawQuery(
					"select * from ALARM where ulke_adi=? order by id",
					new String[] { String.valueOf(secilen_ulke_adi) });
					if (c.getCount() > 0) {
						c.moveToFirst();
						do {
							alarm_kanallar.add(c.getString(c
	                               .getColumnIndex("alarm_kanal_adi")));
	                       alarm_saatler.add(c.getString(c
	                    		   .getColumnIndex("alarm_saati")));
	                       alarm_logolar.add(c.getString(c
		                    		   .getColumnIndex("alarm_kanal_logosu")));	                       
						} while (c.moveToNext());

					}
					c.close();
		} finally {
			if (dbObject != null)
				dbObject.close();
		} 
	}
	
	//REKLAM YUKLEME
	public void reklam_yukle(String ad_type) {
		
		if (tamekran == false) {
			AD_UNIT_ID = getString(R.string.AdUnitID_banner1);
		} else {
			AD_UNIT_ID = getString(R.string.AdUnitID_banner2);
		}

		if (adView != null) adView.destroy();
		adView = new AdView(this);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setAdSize(AdSize.BANNER);

		
		
		if ("6".equals(ad_type) ) { 
			
			if (isTablet() ) {					
				adView = new AdView(this);
				adView.setAdUnitId(AD_UNIT_ID);
				adView.setAdSize(AdSize.SMART_BANNER);
						
			} else {	
				
				adView = new AdView(izle.this);
				adView.setAdUnitId(AD_UNIT_ID);
	            adView.setAdSize(AdSize.SMART_BANNER);
			}
			
			  	
		} else if ("1".equals(ad_type) ) { 
			

			if (isTablet() ) {

				adView = new AdView(this);
				adView.setAdUnitId(AD_UNIT_ID);
	            adView.setAdSize(AdSize.SMART_BANNER);	            
	            
	            
	            
				// For type "1" on tablets the channel list is sized to the screen height minus the
				// banner view's current height, or the full height once the ad was clicked.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)list_layout.getLayoutParams();		
				
				if (reklam_tiklandi == false) {	            
	            params.height = screenHeight - adView.getHeight();				
				} else {
				params.height = screenHeight;					
				}
				
				list_layout.setLayoutParams(params);		
		
			} else {	
				
				adView = new AdView(izle.this);
				adView.setAdUnitId(AD_UNIT_ID);
	            adView.setAdSize(AdSize.BANNER);
			}
			
			
			if (isTablet()) {
				
				ad_layout.setPadding(0, 0, 0, 0);
				
			} else {
			// On phones the left padding equals the list width, so the banner sits to the right of
			// the channel list.
			ad_layout.setPadding(list_layout.getWidth(), 0, 0, 0);
			}

			
		} else if ("2".equals(ad_type) ) { 

			if (isTablet() ) {

				adView = new AdView(this);
				adView.setAdUnitId(AD_UNIT_ID);
	            adView.setAdSize(AdSize.SMART_BANNER);	
			} else {	
				
				adView = new AdView(izle.this);
				adView.setAdUnitId(AD_UNIT_ID);
	            adView.setAdSize(AdSize.FULL_BANNER);
			}



			if (isTablet()) {
				
				ad_layout.setPadding(0, 0, 0, 0);
				
			} else {
			ad_layout.setPadding(list_layout.getWidth(), 0, 0, 0);
			}
		}

		if (reklam_tiklandi == false) {
			ad_layout.setVisibility(View.VISIBLE);//default olarak tiklanmamis baslasin
		}
		ad_layout.removeAllViews();
		ad_layout.addView(adView);
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
			
				// Once loaded, padding is set again because the list width may have changed, and
				// the container is hidden if the ad was already clicked.
				if (isTablet()) {
					
					ad_layout.setPadding(0, 0, 0, 0);
					
				} else {
					if (tamekran == false) {
						ad_layout.setPadding(list_layout.getWidth(), 0, 0, 0);
					} else {
						ad_layout.setPadding(0, 0, 0, 0);
					}
		
				}
				if (reklam_tiklandi == false) {
					ad_layout.setVisibility(View.VISIBLE);
				} else {
					ad_layout.setVisibility(View.GONE);
				}				
			}
			
			@Override
			public void onAdFailedToLoad(int errorcode) {


			}
			
			@Override
			public void onAdOpened() {
			}
		
				
			// Closing an ad while a default browser exists, unless ad_type2 is "10", hides banners
			// for good: the AdView is destroyed, reklam_tiklandi is set and the list takes the
			// full height.
			@Override
			public void onAdClosed() {
				
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)list_layout.getLayoutParams();
				if (ad_type2.equals("10") || !default_browser_var)
				{
							
				} else {
					ad_layout.setVisibility(View.GONE);
					adView.destroy();
					reklam_tiklandi = true;
					params.height = screenHeight;	
					list_layout.setLayoutParams(params);
					Log.d("Ads", "reklam tiklandi");
					
				}
			}
		
			public void onDismissScreen() {
			}
		
			public void onAdLeaveApplication() {
			}

		});

		// The container is shown unconditionally here; onAdLoaded hides it again when
		// reklam_tiklandi is true.
		if (ad_layout != null) {
			ad_layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The popup shows once per process when the first image URL is non-empty; a random index picks
	 * both the image and the link, so "a;b;c" gives index 0, 1 or 2 and the link list must be at
	 * least as long.
	 */
	public void popup_reklam_kontrol() {
		
		popup_layout.getBackground().setAlpha(95); 
		if (!"".equals(popup_image_url[0]) && popup_gosterildi==false ) {
			
			popup_gosterildi=true;
			

			popup_layout.setVisibility(View.VISIBLE);
				
			ImageButton popup_close_button = (ImageButton)findViewById(R.id.popup_close_button);
			final ImageView img_popup_reklam = (ImageView)findViewById(R.id.popup_reklam);
			
			randInt = new Random();
			final int popup_reklam_no = randInt.nextInt(popup_image_url.length);
			
			
			imageLoaderBig.DisplayImage(popup_image_url[popup_reklam_no], img_popup_reklam);
			
			img_popup_reklam.setVisibility(View.VISIBLE);
			
			popup_close_button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {		 							
				popup_layout.setVisibility(View.GONE);
				}
			});	

			img_popup_reklam.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					popup_layout.setVisibility(View.GONE);
					if (!"".equals(popup_image_url[0])) {
						Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(popup_image_link[popup_reklam_no]));
					    startActivity(myIntent);
					}
				}
			});	
			
		} else {
			popup_layout.setVisibility(View.GONE);
		}

	}
	
    /**
     * Parses a guide XML from the configured mirror with SAX; the error handler raises
     * server_error, exceptions are swallowed, and when no error is flagged only entries dated
     * today in "dd.MM.yyyy" form are copied into the guide lists.
     */
    public void epg_bul_eski(String epg_link) {
	    
	    try {
			 /* Create a new instance of the SAX Parser factory */
	        SAXParserFactory spf = SAXParserFactory.newInstance();
	
			 /* Get a new instance of a SAX Parser from the SAX Parser factory */
	        SAXParser sp = spf.newSAXParser();
	
			 /* Get the XMLReader of the SAX Parser we created. */
	        XMLReader xr = sp.getXMLReader();
	
	        xr.setErrorHandler(new ErrorHandler() {
	
				public void warning(SAXParseException e) throws SAXException {
					System.out.println("WARNING: " + e.getMessage());
					server_error=true;
				}
	
				public void error(SAXParseException e) throws SAXException {
					System.out.println("ERROR : " + e.getMessage());
					server_error=true;
					throw e;
				}
	
				public void fatalError(SAXParseException e) throws SAXException {
					System.out.println("FATAL : " + e.getMessage());
					server_error=true;
					throw e;
				}
			});
	                    			
	          URL sourceUrl = new URL(server_list[sunucu_sirano] +"android/xml/tvgoplus/epg/"+epg_link + ".xml");
	          
			  EpgXMLHandler myXMLHandler = new EpgXMLHandler();
			  xr.setContentHandler(myXMLHandler);

	
			 /* Parse the xml-data from our url. */
			  xr.parse(new InputSource(sourceUrl.openStream()));
			 /* Parsing has finished. */
		}
		
		    catch (Exception e) {
		}
		
	    
		
	   if (server_error==false) {
		   // The handler leaves its parsed result in a static kanalList, read here after parsing.
		   EpgKanalList kanalList = EpgXMLHandler.kanalList;		   
			epg_saatler.clear();
			epg_programlar.clear();
			epg_tarihler.clear();
			Calendar cal = Calendar.getInstance();
	        Date currentLocalTime = cal.getTime();
	        DateFormat date = new SimpleDateFormat("dd.MM.yyyy");
	        String localDate = date.format(currentLocalTime);
	        if (kanalList.getEpgTarihler()!=null) {
	 	   for (int j = 0; j < kanalList.getEpgTarihler().size(); ++j) {
	 		  if (kanalList.getEpgTarihler().get(j).equals(localDate)) {
	 			 epg_saatler.add(kanalList.getEpgSaatler().get(j));
	 			 epg_programlar.add(kanalList.getEpgProgram().get(j));
	 		  }
	 	   }
	        }
		   
	    
	    }		
    
    } 
	/**
	 * Same full-screen steps as the full-screen button, reachable from either list being visible,
	 * and it also stops the on-screen display timer.
	 */
	public void tamekran_yap() {
		osdcount.cancel();
		if (list1.getVisibility() == View.VISIBLE || list2.getVisibility() == View.VISIBLE) {

			list1.setVisibility(View.GONE);
			list2.setVisibility(View.GONE);
			list_layout.setVisibility(View.GONE);
			counter.start();

			osd_show = false;
			buttons_layout.setVisibility(View.GONE);
			arama_cubugu.setVisibility(View.GONE);
	    	if (ad_repeat.equals("0")) { 
	    		if (reklam_tiklandi == false) {
				reklam_yukle(ad_type2);
	    		} else {
	    			ad_layout.setVisibility(View.GONE);
	    		}
	    	} else {
	    		reklam_yukle(ad_type2);
	    	}		
			
			sleepcount1.cancel();
			ly2.setVisibility(View.GONE);
			if (sleep_time!=0) {
			sleepcount1.start();
			}
		}
	}
	private final static String PACKAGENAME = "com.miritro.tvgoplus3";

    /**
     * Loads the country list, trying server_list[sunucu_sirano] first and then every mirror from
     * index 0 to 8 in order until one parses. If index 3 fails, then 0 fails and 1 succeeds,
     * connected_server is 2. On success the handler's lists are copied into the four country
     * arrays and true is returned; if all fail it returns false.
     */
    public boolean ulkeler_dizisi_olustur() {
    	
    	try {
    		 /* Create a new instance of the SAX Parser factory */
            SAXParserFactory spf = SAXParserFactory.newInstance();
    		 /* Get a new instance of a SAX Parser from the SAX Parser factory */
            SAXParser sp = spf.newSAXParser();
  	
    		 /* Get the XMLReader of the SAX Parser we created. */
            XMLReader xr = sp.getXMLReader();

    		 /* Create a new ContentHandler and apply it to the XML-Reader */
            URL sourceUrl = new URL(server_list[sunucu_sirano] + "android/xml/tvgoplus/countrylist2.xml");
    		
	        MyXMLHandler myXMLHandler = new MyXMLHandler();
			xr.setContentHandler(myXMLHandler);
    			

    		/* Parse the xml-data from our url. */
            xr.parse(new InputSource(sourceUrl.openStream()));
    		 /* Parsing has finished. */
    		server_error=false;
    		connected_server = sunucu_sirano+1;
    	}
    		
         catch (Exception e) {
        	 
        	 try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();

                URL sourceUrl = new URL(server_list[0] + "android/xml/tvgoplus/countrylist2.xml");
        		
    	        MyXMLHandler myXMLHandler = new MyXMLHandler();
    			xr.setContentHandler(myXMLHandler);
        			/*                             Go to the next server                            */

                xr.parse(new InputSource(sourceUrl.openStream()));
        		server_error=false;
        		connected_server = 1;
        	}
        		
             catch (Exception e2) { 
            	 server_error=true;
            	 
            	 try {
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser sp = spf.newSAXParser();
                    XMLReader xr = sp.getXMLReader();

                    URL sourceUrl = new URL(server_list[1] + "android/xml/tvgoplus/countrylist2.xml");
            		
        	        MyXMLHandler myXMLHandler = new MyXMLHandler();
        			xr.setContentHandler(myXMLHandler);
            			/*                             Go to the next server                            */

                    xr.parse(new InputSource(sourceUrl.openStream()));
            		server_error=false;
                	connected_server = 2;
                	
            	}
            	catch (Exception e3) { 
            		 server_error=true;
            		 
            		 try {
                        SAXParserFactory spf = SAXParserFactory.newInstance();
                        SAXParser sp = spf.newSAXParser();
                        XMLReader xr = sp.getXMLReader();

                        URL sourceUrl = new URL(server_list[2] + "android/xml/tvgoplus/countrylist2.xml");
                		
            	        MyXMLHandler myXMLHandler = new MyXMLHandler();
            			xr.setContentHandler(myXMLHandler);
                			/*                             Go to the next server                            */

                        xr.parse(new InputSource(sourceUrl.openStream()));
                		 server_error=false;
                       	 connected_server = 3;
                	}
                	catch (Exception e4) { 
                		 server_error=true;
                		 try {
                            SAXParserFactory spf = SAXParserFactory.newInstance();
                            SAXParser sp = spf.newSAXParser();
                            XMLReader xr = sp.getXMLReader();

                            URL sourceUrl = new URL(server_list[3] + "android/xml/tvgoplus/countrylist2.xml");
                    		
                	        MyXMLHandler myXMLHandler = new MyXMLHandler();
                			xr.setContentHandler(myXMLHandler);
                    			/*                             Go to the next server                            */

                            xr.parse(new InputSource(sourceUrl.openStream()));
                    		 server_error=false;
                           	 connected_server = 4;
                    	}
                    	catch (Exception e5) { 
                    		 server_error=true;
                    		 try {
                                SAXParserFactory spf = SAXParserFactory.newInstance();
                                SAXParser sp = spf.newSAXParser();
                                XMLReader xr = sp.getXMLReader();

                                URL sourceUrl = new URL(server_list[4] + "android/xml/tvgoplus/countrylist2.xml");
                        		
                    	        MyXMLHandler myXMLHandler = new MyXMLHandler();
                    			xr.setContentHandler(myXMLHandler);
                        			/*                             Go to the next server                            */

                                xr.parse(new InputSource(sourceUrl.openStream()));
                        		 server_error=false;
                               	 connected_server = 5;
                        	}
                        	catch (Exception e6) { 
                        		 server_error=true;
                        		 try {
                                    SAXParserFactory spf = SAXParserFactory.newInstance();
                                    SAXParser sp = spf.newSAXParser();
                                    XMLReader xr = sp.getXMLReader();

                                    URL sourceUrl = new URL(server_list[5] + "android/xml/tvgoplus/countrylist2.xml");
                            		
                        	        MyXMLHandler myXMLHandler = new MyXMLHandler();
                        			xr.setContentHandler(myXMLHandler);
                            			/*                             Go to the next server                            */

                                    xr.parse(new InputSource(sourceUrl.openStream()));
                                    server_error=false;
                                   	connected_server = 6;
                            	}
                            	catch (Exception e7) { 
                            		 server_error=true;
                            		 try {
                                        SAXParserFactory spf = SAXParserFactory.newInstance();
                                        SAXParser sp = spf.newSAXParser();
                                        XMLReader xr = sp.getXMLReader();

                                        URL sourceUrl = new URL(server_list[6] + "android/xml/tvgoplus/countrylist2.xml");
                                		
                            	        MyXMLHandler myXMLHandler = new MyXMLHandler();
                            			xr.setContentHandler(myXMLHandler);
                                			/*                             Go to the next server                            */

                                        xr.parse(new InputSource(sourceUrl.openStream()));
                                        server_error=false;
                                       	connected_server = 7;
                                	}
                                	catch (Exception e8) { 
                                		 server_error=true;
                                		 try {
                                            SAXParserFactory spf = SAXParserFactory.newInstance();
                                            SAXParser sp = spf.newSAXParser();
                                            XMLReader xr = sp.getXMLReader();

                                            URL sourceUrl = new URL(server_list[7] + "android/xml/tvgoplus/countrylist2.xml");
                                    		
                                	        MyXMLHandler myXMLHandler = new MyXMLHandler();
                                			xr.setContentHandler(myXMLHandler);
                                    			/*                             Go to the next server                            */

                                            xr.parse(new InputSource(sourceUrl.openStream()));
                                            server_error=false;
                                           	connected_server = 8;
                                    	}
                                    	catch (Exception e9) { 
                                    		 server_error=true;
                                    		 try {
                                                SAXParserFactory spf = SAXParserFactory.newInstance();
                                                SAXParser sp = spf.newSAXParser();
                                                XMLReader xr = sp.getXMLReader();

                                                URL sourceUrl = new URL(server_list[8] + "android/xml/tvgoplus/countrylist2.xml");
                                        		
                                    	        MyXMLHandler myXMLHandler = new MyXMLHandler();
                                    			xr.setContentHandler(myXMLHandler);

                                                xr.parse(new InputSource(sourceUrl.openStream()));
                                                server_error=false;
                                               	connected_server = 9;
                                        	}
                                        	catch (Exception e10) { 
                                        		 server_error=true;
                                        	}
                                    	}
                                	}
                            	}
                        	}
                    	}
                	}
            	}
        	}
         } 
 
			// The four arrays are sized from their own lists but filled by the name count, so the
			// handler is expected to give every country all four values.
			if (server_error==false) {
				KanalList kanalList = MyXMLHandler.kanalList;
				ulke_adlari = new String[kanalList.getUlkeadi().size()];
				ulke_logolari = new String[kanalList.getUlkelogosu().size()];
				kanal_sayilari = new String[kanalList.getKanalsayisi().size()];
				xml_pathler = new String[kanalList.getXmlpath().size()];

				for (int j = 0; j < kanalList.getUlkeadi().size(); ++j) {
					ulke_adlari[j] = kanalList.getUlkeadi().get(j);
					xml_pathler[j] = kanalList.getXmlpath().get(j);
					ulke_logolari[j] = kanalList.getUlkelogosu().get(j);
					kanal_sayilari[j] = kanalList.getKanalsayisi().get(j);
					
				}
				return true;

			} else {
				
				return false;
			}
 
    }
    
    
	/**
	 * Fetches the guide as JSON over HTTP and keeps today's events. The lists are cleared first,
	 * so a failed request leaves them empty. Only the first line of the response is read, so the
	 * whole JSON is expected on one line.
	 */
	public void epg_bul(String epg_link) {
		Log.d("json data:", "JSON");

		
		epg_saatler.clear();
		epg_programlar.clear();
		epg_tarihler.clear();
		Calendar cal = Calendar.getInstance();
        Date currentLocalTime = cal.getTime();
        DateFormat date = new SimpleDateFormat("dd.MM.yyyy");
        String localDate = date.format(currentLocalTime);
		 
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpGet httpGetRequest = new HttpGet(
	                "http://www.turkcelltvplus.com/turkcell/api/epg/"+epg_link+"/?format=json");

			HttpResponse httpResponse = httpClient.execute(httpGetRequest);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(httpResponse.getEntity().getContent(),
							"UTF-8"));

			String json = reader.readLine();
			reader.close();
			httpClient.getConnectionManager().shutdown();

			JSONObject jsonObject = new JSONObject(json);
			JSONArray events = jsonObject.getJSONArray("events");
			Calendar format = Calendar.getInstance();
			Date date_event = format.getTime();
			SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");
			String localDate1 = date_format.format(currentLocalTime);

			for (int i = 0; i < events.length(); i++) {
				JSONObject c = events.getJSONObject(i);
				String title = c.getString("title");
				 
				String saat = c.getString("start_time");
				// start_time has a date, a 'T' and a time; an event is kept when its first ten
				// characters equal today's "yyyy-MM-dd", and the first five characters of the time
				// part, such as "21:30", become the shown time.
				String[] tarih_saat = saat.split("T");
				Log.d("local time:", localDate1+" / " + tarih_saat[0].substring(1, 10));				
				
				if (localDate1.equals(tarih_saat[0].substring(0, 10))) {
					epg_tarihler.add(tarih_saat[0]);					
					epg_saatler.add(tarih_saat[1].substring(0, 5));					
					epg_programlar.add(title);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}    
    
    /**
     * Reads the boolean string resource is_supported_screen; any value other than "true", ignoring
     * case, means phone. It also reassigns the shared context field to this activity, which the
     * country-change restart later uses.
     */
    private boolean isTablet() {    
        context = this;
        
        boolean tablet = 	false;
		try {

		tablet =	Boolean.parseBoolean(context.getResources().getString(R.string.is_supported_screen));
		} catch (Resources.NotFoundException e) {
		e.printStackTrace();
		}
		
        return (tablet);	
    }
    
    
    /**
     * Resolves which app would open a plain http link; an empty name or the "android" package,
     * which owns the system chooser, means no default browser is set.
     */
    public void default_browser_control() {
    	
    	
    	// Check whether the default browser has been found or not.
    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
    	ResolveInfo resolveInfo = getPackageManager().resolveActivity(browserIntent,
    	    PackageManager.MATCH_DEFAULT_ONLY);
    	String packageName = resolveInfo == null ? "" : resolveInfo.activityInfo.packageName;     
    	
     	default_browser_var=false;
    	Log.d("", "Default Browser:" + packageName);
    	if (packageName.equals("android") || packageName.equals("") || packageName.equals(null)) {
        
    		default_browser_var = false;
        
    	    	
    	    	// With no default browser a non-cancelable warning is shown; its OK button opens a
    	    	// web page so the user can pick and set a browser.
    	    	AlertDialog.Builder adb = new AlertDialog.Builder(this);
    	    	default_browser_adb = adb;
    	    	
    	    	default_browser_adb.setPositiveButton(R.string.ok_button,new DialogInterface.OnClickListener() {
    	    							public void onClick(DialogInterface dialog, int id) {
    										Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.google.com/"));
    										startActivity(myIntent);
    										dialog.dismiss();
    									}
    								});
    			
    			default_browser_adb.setNegativeButton(R.string.cancel_button,new DialogInterface.OnClickListener() {
    								public void onClick(DialogInterface dialog, int id) {
    									dialog.dismiss();
    								}
    							});
    			

    			
    			AlertDialog alert = adb.create();
    	    	dialogs.add(alert);
    			alert.setIcon(R.drawable.alert);
    			alert.setTitle(getString(R.string.default_browser_title));
    			alert.setMessage(getString(R.string.default_browser_message));
    	    	alert.setCancelable(false);
    			alert.show();  	    	
    	
    	
    	}else {
    		
    			// A found browser enables the permanent hiding of banners in onAdClosed and
    			// dismisses every warning shown before.
    			default_browser_var = true;
	    		for(AlertDialog dialog : dialogs)
	    		{	    			
	    			dialog.dismiss();	
	    		}	    		
    			
    	}
    	// Runs after each browser check, so the message dialog is considered on every resume.
    	mesaj_kontrol();
    }
    
    /**
     * Runs on the UI thread every five seconds from the polling thread: it prunes past alarms,
     * reloads the list and fires at most one alarm whose time equals the current "HH:MM".
     */
    private Runnable runnable = new Runnable() {	
    	
		public void run() {
			Log.d("TvGo: ", "IZLE Runnable started");
	        
	        String alarm_saat,alarm_dakika;
	        
            Calendar c = java.util.Calendar.getInstance();
            
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int second = c.get(Calendar.SECOND);
            
            
            // Zero-padded to match stored times: 9 hours 5 minutes gives "09" and "05".
            if (Integer.toString(hour).length()<2) {
            	alarm_saat = "0" + Integer.toString((hour));
            } else {
            	alarm_saat = Integer.toString((hour));
            }
            if (Integer.toString(minute).length()<2) {
            	alarm_dakika = "0" + Integer.toString((minute));
            } else {
            	alarm_dakika = Integer.toString((minute));
            } 
            
            Log.d("Saat: ", alarm_saat+":"+alarm_dakika);
            
            //eski alarmlari siliyoruz.
            dbObject = tvgoDB.getReadableDatabase();
            // The two deletes together remove every alarm of this country whose hour is below the
            // current hour, whatever its minute; at 14:20 both "13:50" and "13:10" go while
            // "14:05" stays.
            dbObject.delete("ALARM", "cast(SUBSTR(alarm_saati,1,2)  as integer)<"+Integer.parseInt(alarm_saat) + " and cast(SUBSTR(alarm_saati,4,2)  as integer)<"+Integer.parseInt(alarm_dakika) + " and ulke_adi=?", new String[] { String.valueOf(secilen_ulke_adi) });         
            dbObject.delete("ALARM", "cast(SUBSTR(alarm_saati,1,2)  as integer)<"+Integer.parseInt(alarm_saat) + " and cast(SUBSTR(alarm_saati,4,2)  as integer)>="+Integer.parseInt(alarm_dakika) + " and ulke_adi=?", new String[] { String.valueOf(secilen_ulke_adi) });         
            
            get_alarmlar();
            adapter4.notifyDataSetChanged();
            
				for (int i = 0; i < alarm_kanallar.size(); ++i) {
					
						// A match shows an open or cancel dialog, then deletes that alarm at once
						// and stops the loop, so repeated runs within the same minute do not show
						// it again.
						if ((alarm_saat+":"+alarm_dakika).equals(alarm_saatler.get(i))) {
							
							alarm_kanal_adi1 = alarm_kanallar.get(i);
							
							alarm_kanal_saati1 = alarm_saatler.get(i);
							
							AlertDialog.Builder adb = new AlertDialog.Builder(
									izle.this);
							adb.setMessage(getString(R.string.alarm_kurulmuslar) + alarm_kanal_adi1 +" "+ alarm_saatler.get(i));
							adb.setPositiveButton(R.string.alarm_ac,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
										
											// Opening finds the channel by name and always uses
											// its first link; the type decides the player the same
											// way a channel click does, with an empty or null type
											// sent to the VIMEO activity.
											for (int j = 0; j < kanal_adlari.length; ++j) {
												
												if (alarm_kanal_adi1.equals(kanal_adlari[j])) {
													
													alarm_kanal_no = j; //kanal numarasini aliyoruz
													alarm_kanal_type1  = kanal_medyaturleri1[j];
													alarm_kanal_url = kanal_adresleri1[j];
													
													if ("".equals(alarm_kanal_type1)||alarm_kanal_type1 == null) {
														
														//mesaj kontrolu			
														SharedPreferences.Editor editor = prefs.edit();
														editor.putBoolean("mesaj_gosterildi", true);
														editor.commit();
														//mesaj kontrolu													
														
														isactivityrunning=false;
														thread.interrupt();
														webview_2.loadUrl("about:blank");
																
														AlarmIntent = new Intent("com.miritro.tvgoplus3.VIMEO");
														
														AlarmIntent.putExtra("kanal_no",alarm_kanal_no);
														AlarmIntent.putExtra("kanal_type",alarm_kanal_type1);
														AlarmIntent.putExtra("kanal_adi",alarm_kanal_adi1);
														
														AlarmIntent.putExtra("kanal_url", alarm_kanal_url);
														
														AlarmIntent.putExtra("kanal_logo",kanal_logolari[alarm_kanal_no]);
														AlarmIntent.putExtra("yayinakisi_url",kanal_yayinakisi_linkleri[alarm_kanal_no]);
														AlarmIntent.putExtra("kanaltype_sirano",alarm_kanaltype_sirano1);														

														AlarmIntent.putExtra("ad_type",ad_type);
														AlarmIntent.putExtra("ad_type2",ad_type2);														
														AlarmIntent.putExtra("ad_repeat",ad_repeat);			
														AlarmIntent.putExtra("ad_timeout",ad_timeout);
														AlarmIntent.putExtra("ad_timewait",ad_timewait);			
			
														
														if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
															AlarmIntent.putExtra("mesaj_id",mesaj_id);		
															AlarmIntent.putExtra("mesaj",mesaj);		
															AlarmIntent.putExtra("mesaj_baslik",mesaj_baslik);											
															AlarmIntent.putExtra("mesaj_link",mesaj_link);											
												
														} else {
															AlarmIntent.putExtra("mesaj_id",mesaj_id);		
															AlarmIntent.putExtra("mesaj","");		
															AlarmIntent.putExtra("mesaj_baslik","");											
															AlarmIntent.putExtra("mesaj_link","");											
														}
														
														AlarmIntent.putExtra("popup_image_url",extras_popup_image_url);
														AlarmIntent.putExtra("popup_image_link",extras_popup_image_link);											
																									
														
														AlarmIntent.putExtra("kanal_adlari",kanal_adlari);
														AlarmIntent.putExtra("kanal_logolari",kanal_logolari);
														AlarmIntent.putExtra("kategoriler",kategoriler);
														AlarmIntent.putExtra("kategoriler_son",kategoriler_son);
			
														AlarmIntent.putExtra("kanal_adresleri1",kanal_adresleri1);
														AlarmIntent.putExtra("kanal_adresleri2",kanal_adresleri2);
														AlarmIntent.putExtra("kanal_adresleri3",kanal_adresleri3);											
														
														
														AlarmIntent.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
														AlarmIntent.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
														AlarmIntent.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
														
														AlarmIntent.putExtra("kanal_linkadlari1",kanal_linkadlari1);
														AlarmIntent.putExtra("kanal_linkadlari2",kanal_linkadlari2);
														AlarmIntent.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
														
														AlarmIntent.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);	
														AlarmIntent.putExtra("sunucu_sirano",sunucu_sirano);	
														
														startActivityForResult(AlarmIntent, 777);	
														
														
													}
													if ("MMS".equals(alarm_kanal_type1))
													{
														
														//mesaj kontrolu			
														SharedPreferences.Editor editor = prefs.edit();
														editor.putBoolean("mesaj_gosterildi", true);
														editor.commit();
														//mesaj kontrolu													
														
														isactivityrunning=false;
														thread.interrupt();
														webview_2.loadUrl("about:blank");
														AlarmIntent = new Intent("com.miritro.tvgoplus3.VIMEO");
														
														AlarmIntent.putExtra("kanal_no",alarm_kanal_no);
														AlarmIntent.putExtra("kanal_type",alarm_kanal_type1);
														AlarmIntent.putExtra("kanal_adi",alarm_kanal_adi1);
														
														AlarmIntent.putExtra("kanal_url", alarm_kanal_url);
														
														AlarmIntent.putExtra("kanal_logo",kanal_logolari[alarm_kanal_no]);
														AlarmIntent.putExtra("yayinakisi_url",kanal_yayinakisi_linkleri[alarm_kanal_no]);
														AlarmIntent.putExtra("kanaltype_sirano",alarm_kanaltype_sirano1);														

														AlarmIntent.putExtra("ad_type",ad_type);
														AlarmIntent.putExtra("ad_type2",ad_type2);														
														AlarmIntent.putExtra("ad_repeat",ad_repeat);			
														AlarmIntent.putExtra("ad_timeout",ad_timeout);
														AlarmIntent.putExtra("ad_timewait",ad_timewait);			
			
														
														if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
															AlarmIntent.putExtra("mesaj_id",mesaj_id);		
															AlarmIntent.putExtra("mesaj",mesaj);		
															AlarmIntent.putExtra("mesaj_baslik",mesaj_baslik);											
															AlarmIntent.putExtra("mesaj_link",mesaj_link);											
												
														} else {
															AlarmIntent.putExtra("mesaj_id",mesaj_id);		
															AlarmIntent.putExtra("mesaj","");		
															AlarmIntent.putExtra("mesaj_baslik","");											
															AlarmIntent.putExtra("mesaj_link","");											
														}
														
														AlarmIntent.putExtra("popup_image_url",extras_popup_image_url);
														AlarmIntent.putExtra("popup_image_link",extras_popup_image_link);											
																									
														
														AlarmIntent.putExtra("kanal_adlari",kanal_adlari);
														AlarmIntent.putExtra("kanal_logolari",kanal_logolari);
														AlarmIntent.putExtra("kategoriler",kategoriler);
														AlarmIntent.putExtra("kategoriler_son",kategoriler_son);
			
														AlarmIntent.putExtra("kanal_adresleri1",kanal_adresleri1);
														AlarmIntent.putExtra("kanal_adresleri2",kanal_adresleri2);
														AlarmIntent.putExtra("kanal_adresleri3",kanal_adresleri3);											
														
														
														AlarmIntent.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
														AlarmIntent.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
														AlarmIntent.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
														
														AlarmIntent.putExtra("kanal_linkadlari1",kanal_linkadlari1);
														AlarmIntent.putExtra("kanal_linkadlari2",kanal_linkadlari2);
														AlarmIntent.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
														
														AlarmIntent.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);		
														AlarmIntent.putExtra("sunucu_sirano",sunucu_sirano);	
														
														startActivityForResult(AlarmIntent, 777);	
														
														
													}
													if ("MP".equals(alarm_kanal_type1) || "M3U8".equals(alarm_kanal_type1)) {
														
														//mesaj kontrolu			
														SharedPreferences.Editor editor = prefs.edit();
														editor.putBoolean("mesaj_gosterildi", true);
														editor.commit();
														//mesaj kontrolu													
														
														thread.interrupt();
														isactivityrunning=false;
														webview_2.loadUrl("about:blank");
															AlarmIntent = new Intent(
																	"com.miritro.tvgoplus3.MEDIAPLAYER");

															AlarmIntent.putExtra("kanal_no", alarm_kanal_no);
															AlarmIntent.putExtra("kanal_type",alarm_kanal_type1);
															AlarmIntent.putExtra("kanal_adi",alarm_kanal_adi1);
															AlarmIntent.putExtra("kanal_url",alarm_kanal_url);														
																															
															AlarmIntent.putExtra("kanal_logo",kanal_logolari[alarm_kanal_no]);
															AlarmIntent.putExtra("yayinakisi_url",kanal_yayinakisi_linkleri[alarm_kanal_no]);
															AlarmIntent.putExtra("kanaltype_sirano",alarm_kanaltype_sirano1);														

															AlarmIntent.putExtra("ad_type",ad_type);
															AlarmIntent.putExtra("ad_type2",ad_type2);														
															AlarmIntent.putExtra("ad_repeat",ad_repeat);			
															AlarmIntent.putExtra("ad_timeout",ad_timeout);
															AlarmIntent.putExtra("ad_timewait",ad_timewait);			
				
															
															if (!"".equals(mesaj)&&!" ".equals(mesaj)) {
																AlarmIntent.putExtra("mesaj_id",mesaj_id);		
																AlarmIntent.putExtra("mesaj",mesaj);		
																AlarmIntent.putExtra("mesaj_baslik",mesaj_baslik);											
																AlarmIntent.putExtra("mesaj_link",mesaj_link);											
													
															} else {
																AlarmIntent.putExtra("mesaj_id",mesaj_id);		
																AlarmIntent.putExtra("mesaj","");		
																AlarmIntent.putExtra("mesaj_baslik","");											
																AlarmIntent.putExtra("mesaj_link","");											
															}
															
															AlarmIntent.putExtra("popup_image_url",extras_popup_image_url);
															AlarmIntent.putExtra("popup_image_link",extras_popup_image_link);											
																										
															
															AlarmIntent.putExtra("kanal_adlari",kanal_adlari);
															AlarmIntent.putExtra("kanal_logolari",kanal_logolari);
															AlarmIntent.putExtra("kategoriler",kategoriler);
															AlarmIntent.putExtra("kategoriler_son",kategoriler_son);

															AlarmIntent.putExtra("kanal_adresleri1",kanal_adresleri1);
															AlarmIntent.putExtra("kanal_adresleri2",kanal_adresleri2);
															AlarmIntent.putExtra("kanal_adresleri3",kanal_adresleri3);											
															
															
															AlarmIntent.putExtra("kanal_medyaturleri1",kanal_medyaturleri1);
															AlarmIntent.putExtra("kanal_medyaturleri2",kanal_medyaturleri2);
															AlarmIntent.putExtra("kanal_medyaturleri3",kanal_medyaturleri3);											
															
															AlarmIntent.putExtra("kanal_linkadlari1",kanal_linkadlari1);
															AlarmIntent.putExtra("kanal_linkadlari2",kanal_linkadlari2);
															AlarmIntent.putExtra("kanal_linkadlari3",kanal_linkadlari3);			
															
															AlarmIntent.putExtra("yayinakisi_linkleri",kanal_yayinakisi_linkleri);		
															AlarmIntent.putExtra("sunucu_sirano",sunucu_sirano);	
															
															startActivityForResult(AlarmIntent, 777);	


													}

													// RTMP and HTTP alarms play in place and bring the
													// channel list back if it was hidden.
													if ("RTMP".equals(alarm_kanal_type1) || "HTTP".equals(alarm_kanal_type1)) {
														if (list1.getVisibility() == View.GONE) {
															buttons_layout.setVisibility(View.VISIBLE);
															list1.setVisibility(View.VISIBLE);
															fav_button.setVisibility(View.VISIBLE);												
															ad_layout.setVisibility(View.VISIBLE);
														}
														
														secilen_kanal_adi = alarm_kanal_adi1;
														kanal_logo = kanal_logolari[alarm_kanal_no];

														webview_2.loadUrl(alarm_kanal_url);

														if (yayinakisi_url != null && !"null".equals(yayinakisi_url)) {
																button1.setVisibility(View.VISIBLE);
														} else {
															button1.setVisibility(View.GONE);
														}

													}

													if ("RTSP".equals(alarm_kanal_type1)) {
														
														//mesaj kontrolu			
														SharedPreferences.Editor editor = prefs.edit();
														editor.putBoolean("mesaj_gosterildi", true);
														editor.commit();
														//mesaj kontrolu													
														
														webview_2.loadUrl("about:blank");
														Intent myIntent = new Intent(
																Intent.ACTION_VIEW, Uri
																		.parse(alarm_kanal_url));
														startActivityForResult(myIntent, 777);										

													}

													if ("YTB".equals(alarm_kanal_type1)) {
														//mesaj kontrolu			
														SharedPreferences.Editor editor = prefs.edit();
														editor.putBoolean("mesaj_gosterildi", true);
														editor.commit();
														//mesaj kontrolu													
														
														
														
														webview_2.loadUrl("about:blank");
														isactivityrunning=false;
														Intent myIntent = new Intent(
																Intent.ACTION_VIEW,
																Uri.parse("vnd.youtube://"
																		+ alarm_kanal_url));
														startActivityForResult(myIntent, 777);

													}
													
													
													if ("ACTIVITY".equals(alarm_kanal_type1)) {
														//mesaj kontrolu			
														SharedPreferences.Editor editor = prefs.edit();
														editor.putBoolean("mesaj_gosterildi", true);
														editor.commit();
														//mesaj kontrolu														
														
														
														webview_2.loadUrl("about:blank");
														isactivityrunning=false;
														Intent myIntent = new Intent(
																Intent.ACTION_VIEW,
																Uri.parse(alarm_kanal_url));
														startActivityForResult(myIntent, 777);
													}														
													break;
												}
												
											}										
										} 
							});
							adb.setNegativeButton(R.string.alarm_iptal,
									new DialogInterface.OnClickListener() {
										// Cancelling deletes the alarm by name, time and country
										// and refreshes the alarm list.
										public void onClick(DialogInterface dialog,
												int id) {
											dbObject = tvgoDB.getReadableDatabase();
											dbObject.delete(
													"ALARM",
													"alarm_kanal_adi=? and alarm_saati=? and ulke_adi=?",
													new String[] { String.valueOf(alarm_kanal_adi1),
															String.valueOf(alarm_kanal_saati1),
															String.valueOf(secilen_ulke_adi) });
											get_alarmlar();
											adapter4.notifyDataSetChanged();											

										}
									});

							AlertDialog alert = adb.create();
							alert.setTitle("Alarm");
							alert.setIcon(R.drawable.alarm_icon);
							alert.show();	
							// The fired alarm is removed as soon as its dialog is shown, before
							// the user answers.
							dbObject = tvgoDB.getReadableDatabase();
							dbObject.delete(
									"ALARM",
									"alarm_kanal_adi=? and alarm_saati=? and ulke_adi=?",
									new String[] { String.valueOf(alarm_kanal_adi1),
											String.valueOf(alarm_saatler.get(i)),
											String.valueOf(secilen_ulke_adi) });			
            
            
            get_alarmlar();
            adapter4.notifyDataSetChanged();
            break;
            
							
			
							
						} 					
									
					
				}
		}};
    	
}

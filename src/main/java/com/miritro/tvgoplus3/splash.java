/*
 * Runs the launch screen of a streaming app: it shows a stored background image, checks the
 * network, the hosts files and the app signature, and then hands off to a player activity. After a
 * 2 s countdown, ayar_kontrol either sends the user to the selection screen (request 999, which
 * calls ayar_kontrol again on return) or starts ProgressTask, whose onPostExecute calls
 * kanal_yukle. kanal_yukle downloads and parses the selected XML into index-aligned static arrays
 * through dizi_olustur and builds intent01. version_kontrol and interstitial_reklam_kontrol then
 * launch intent01 with request 888. When that activity returns, this one finishes. Much of the
 * parsed data lives in public static fields that other activities read.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.security.auth.x500.X500Principal;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class splash extends Activity {

	WebView webview_1;
	ImageView ad_image;
	/**
	 * Popup settings that kanal_yukle forwards unchanged as extras; they are not assigned in this
	 * class.
	 */
	public static String popup_image_url, popup_image_link, popup_type;
	public static String secilen_ulke_flag;
	public static String show_interstitial_after_zap;
	/**
	 * Server-supplied update data read by version_kontrol: the newest version code, the link
	 * opened by the update button, and "true" when the update is mandatory.
	 */
	public static String version_linki, version_guncelleme_mecbur;
	public static int version_kodu;
	/**
	 * The interstitial ad unit ID is read back from preferences in onCreate, and kanal_yukle
	 * writes all three IDs back, so the value from the last run is available before anything is
	 * parsed.
	 */
	public static String locale, AdUnitID_interstitial, AdUnitID_banner1, AdUnitID_banner2;

	String countryCode; String image_type;  String image_url; public static SharedPreferences prefs;
	TextView version_text; private ImageView img_reklam; private VeriTabani tvgoDB;
    private SQLiteDatabase dbObject; private ContentValues conValues; static Context context;
    /**
     * random_server is drawn from 0 to 8 on each dizi_olustur call, and connected_server becomes
     * that value plus one after a parse that completes.
     */
    public ImageLoaderSplash imageLoader; static int random_server; static int connected_server;

	/**
	 * counter0 lasts 5 s and, when it finishes, launches intent01. counter1 lasts 2 s and, when it
	 * finishes, runs ayar_kontrol. Both tick once per second.
	 */
	MyCount0 counter0 = new MyCount0(5000, 1000); MyCount1 counter1 = new MyCount1(2000, 1000); Handler handler; RelativeLayout rl1;
	
	/**
	 * The two shown-flags are static, so onCreate resets them on each launch, together with the
	 * stored mesaj_gosterildi preference.
	 */
	PackageInfo pInfo = null; static Random randInt; static boolean popup_gosterildi=false, mesaj_gosterildi=false;
	static KanalList kanalList = null; static boolean server_error=false, server_connected=false;
	
	/**
	 * Values that kanal_yukle passes on: a message is forwarded only when mesaj is neither "" nor
	 * a single space, and ipuclari is stored in preferences under the same rule.
	 */
	public static String[] splash_image_url_landscape; public static String ipuclari="", mesaj_id="", mesaj="", mesaj_baslik="", mesaj_link="";
	/**
	 * Defaults sent as ad extras to the player activity, kept as strings because they travel as
	 * String extras.
	 */
	public static String ad_type="1", ad_type2="2", ad_timeout="15", ad_timewait="300", ad_repeat="0";
	static String kanal_sirano;
	public static String son_kanal_adi, son_kanal_type, son_kanaltype_sirano;
    /**
     * Index into the parsed arrays of the item to open first, chosen in kanal_yukle by name or at
     * random.
     */
    public static int son_kanal;
    public static boolean kanal_var;
	/**
	 * Filled by dizi_olustur so that index j in every array comes from the same parsed XML item.
	 * kategoriler_son is the de-duplicated list built by removeDuplicates.
	 */
	public static String[] kanal_adlari, kanal_logolari, kategoriler, mediaplayer_kanal_adlari, kategoriler_son;
	public static String[] kanal_adresleri1, kanal_adresleri2, kanal_adresleri3;
	public static String[] kanal_linkadlari1, kanal_linkadlari2, kanal_linkadlari3;
	public static String[] kanal_medyaturleri1, kanal_medyaturleri2, kanal_medyaturleri3;
	public static String[] yayinakisi_linkleri;
	/**
	 * imza_dogrumu gates every later step (ayar_kontrol, onPostExecute, counter0) and is set by
	 * check_sign.
	 */
	boolean kategori_secilmis=false; public boolean imza_dogrumu=false;
	public boolean is_token_decoded = false;
	Intent intent01=null;

	/**
	 * Selection read from preferences in ayar_kontrol; secilen_ulke_xml is the file name appended
	 * to the XML base URL in dizi_olustur.
	 */
	static String secilen_ulke_xml=null, secilen_ulke_adi=null;
    
	@Override
	protected void onStart() {
		super.onStart();

	}

    @Override
    public void onStop() {
        super.onStop();

    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Permitting everything on the main thread lets the blocking network reads in dizi_olustur
		// and reklam_goster, which run on the UI thread, go ahead without StrictMode raising an
		// error.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		// Static state outlives the activity, so these flags are cleared on each creation before
		// any check can run.
		popup_gosterildi=false; mesaj_gosterildi=false; prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("mesaj_gosterildi", false).commit();
		is_token_decoded = false; is_adblocker = false;
		AdUnitID_interstitial = prefs.getString("AdUnitID_interstitial", "");
		
		// The window feature has to be requested before setContentView is called further down, or
		// the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		imageLoader=new ImageLoaderSplash(this.getApplicationContext());
		StartAppSDK.init(splash.this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.splash);
		// Both hosts checks run before check_sign and before the countdown is started. A hit sets
		// is_adblocker, which ayar_kontrol later tests before loading.
		check_hostsfile1();
		check_hostsfile2();
		check_sign();
		checkLuckyPatcher();
		// Sensor landscape needs API 9 and above; older devices fall back to fixed landscape.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	    } else {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    }
		
		version_text = (TextView) findViewById(R.id.text_version); 
		        
		try {
			// Reads this package's own info so the version name can be shown. version_kontrol
			// compares pInfo.versionCode later.
			pInfo = getPackageManager().getPackageInfo("com.miritro.tvgoplus3", PackageManager.GET_META_DATA); 
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
				
		version_text.setText("version: " + pInfo.versionName);
		tvgoDB = new VeriTabani(this.getApplicationContext(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION);
		String splash_background_filename = prefs.getString("splash_background_filename", "");
		
		// mkdir creates only the last path segment, which is enough here because the external
		// storage root already exists.
		File dir = new File(Environment.getExternalStorageDirectory() + "/Tvgo_Plus/");
		 if (!dir.exists())
		 {
		     dir.mkdir();
		 }
		img_reklam = (ImageView) findViewById(R.id.splash_back); 
		// decodeFile returns null when the stored name is empty or the file is missing, and
		// setImageBitmap(null) then simply shows no image.
		Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/Tvgo_Plus/"+splash_background_filename);
		img_reklam.setImageBitmap(bitmap);
		
		// Without a connection, the flow stops at a dialog whose OK button finishes the activity,
		// and the countdown is never started.
		if (checkConn(this) == false) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
    		adb.setIcon(R.drawable.alert);
    		adb.setTitle(R.string.network_message_title);
            adb.setMessage(R.string.network_message);
         
            adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	 finish();
                	
                }
           });
           adb.show();
        } else {

			// The countdown starts only on a fresh creation, so a recreated activity does not
			// start ayar_kontrol a second time.
			if (savedInstanceState == null) {
				counter1.start();
			}
		}
		
	}
	
	/**
	 * Returns true only when an active network exists and reports both connected and available.
	 * Any of the three failing gives false.
	 */
	public static boolean checkConn(Context ctx) {

        ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo i = conMgr.getActiveNetworkInfo();

        if (i == null)

            return false;

        if (!i.isConnected())

            return false;

        if (!i.isAvailable())

            return false;

        return true;

    }
	
	
	/**
	 * Delayed launcher for intent01 that cancels itself on its final tick.
	 */
	public class MyCount0 extends CountDownTimer {

		public MyCount0(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {
			// intent01 is built by kanal_yukle, so this launch depends on that method having
			// already run.
			if (imza_dogrumu) {
				startActivityForResult(intent01, 888);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division reaches 0 once less than a second remains. For example, 900 / 1000
			// = 0, so the timer is cancelled on that tick.
			if (millisUntilFinished / 1000 == 0) {

				counter0.cancel();

			}

		}

	}
	
	@Override
	public void onBackPressed() {
		// Both timers are cancelled so neither one can call ayar_kontrol or start intent01 after
		// the activity is gone.
		counter0.cancel(); counter1.cancel(); super.onStop(); finish();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}
		
	/**
	 * Two-second delay that lets the splash image stay on screen before ayar_kontrol starts the
	 * loading chain.
	 */
	public class MyCount1 extends CountDownTimer {

		public MyCount1(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {

			ayar_kontrol();

		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}
	
	/**
	 * Asks the server for a banner image and a message using the SIM country code and this app's
	 * version code and name. The answer is read from the response headers image_url and mesaj.
	 */
	public void reklam_goster() {
		if (checkConn(this) == true) {
			 	PackageManager manager =  this.getPackageManager();
		        try {
		           pInfo = this.getPackageManager().getPackageInfo("com.miritro.tvgoplus3", PackageManager.GET_META_DATA); 
		        } catch (NameNotFoundException e) {
		                e.printStackTrace();
		        }
			TelephonyManager tm= (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		          // getSimCountryIso gives a lowercase two-letter code, or an empty string when no
		          // SIM is present.
		          countryCode = tm.getSimCountryIso();  
		          try{  
				     URL mURL;
				     
				    
						mURL = new URL("http://www.streamapp.example/android/reklamgoster_tvgo_android_300x50.asp?country_code="+countryCode+ "&version="+pInfo.versionCode+"&version_name="+pInfo.versionName);
				     HttpURLConnection con=(HttpURLConnection)mURL.openConnection();
				     // A two-second connect timeout keeps this blocking call on the UI thread
				     // short.
				     con.setConnectTimeout(2000);
					    con.connect();
					    image_type=con.getHeaderField("image_type");
					    image_url=con.getHeaderField("image_url");
					    String msg=con.getHeaderField("mesaj");
					    
					    // An empty image_url skips the image download. A header that is missing
					    // entirely yields null, and the steps after it then throw into the outer
					    // catch, which swallows the error.
					    if ("".equals(image_url)) {
					    } else {
					    try {
					        URL url = new URL(image_url);

					        HttpURLConnection con2 = (HttpURLConnection) url.openConnection();

					        InputStream is = con2.getInputStream();

					        // decodeStream returns null for content it cannot decode, which is why
					        // the result is checked before it is shown.
					        Bitmap bmp = BitmapFactory.decodeStream(is);

					        if (null != bmp){

					           ad_image.setImageBitmap(bmp);
					           ad_image.setVisibility(View.VISIBLE);

					        } else {
					        	System.out.println("The Bitmap is NULL");
					        }
					     } catch (Exception e) {}
					    }
					    
					    // Only a non-empty mesaj header produces a dialog, titled with the app
					    // name and closed by OK.
					    if (msg.length() > 0) {
					    	AlertDialog.Builder adb = new AlertDialog.Builder(this);
					        adb.setMessage( msg );
					        adb.setPositiveButton(R.string.ok_button, null);
					        AlertDialog alert = adb.create();
					        alert.setTitle(R.string.app_name);
					        alert.setIcon(R.drawable.icon);
					        alert.show();
					    }
					    
				     } catch (Exception e) {  }
		} else {
			
			            AlertDialog.Builder adb = new AlertDialog.Builder(this);
		        		adb.setIcon(R.drawable.alert);
		        		adb.setTitle(R.string.network_message_title);
		                adb.setMessage(R.string.network_message);
		             
		               adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
		                           @Override
		                            public void onClick(DialogInterface dialog, int which) {
		                            	   finish();
		                            	
		                            }
		               
		                });
		                adb.show();
		}
	}
	
	/**
	 * Downloads the named XML file, parses it with MyXMLHandler, and copies the parsed lists into
	 * the static arrays. It returns false when the download or the parse fails.
	 */
	public boolean dizi_olustur(String xml_path) {

		// nextInt(9) gives 0 to 8. After a successful parse, connected_server is 1 to 9, for
		// example 4 gives 5.
		randInt = new Random(); random_server = randInt.nextInt(9);
		try{
		    SAXParserFactory spf = SAXParserFactory.newInstance(); SAXParser sp = spf.newSAXParser(); XMLReader xr = sp.getXMLReader();
		    // Warnings only set the flag and let the parse continue. Errors and fatal errors also
		    // rethrow, which ends xr.parse and lands in the catch below.
		    xr.setErrorHandler(new ErrorHandler() {
				
				@Override
				public void warning(SAXParseException exception) throws SAXException {
					System.out.println("WARNING: " + exception.getMessage());
					server_error = true;
				}
				
				@Override
				public void fatalError(SAXParseException exception) throws SAXException {
					System.out.println("FATAL : " + exception.getMessage());
					server_error = true;
		            throw exception;
				}
				
				@Override
				public void error(SAXParseException exception) throws SAXException {
					System.out.println("ERROR : " + exception.getMessage());
					server_error = true;
		            throw exception;
				}
			});
		   
		    URL sourceUrl = new URL("http://www.streamapp.example/android/xml/tvgoplus/"+xml_path);
		    MyXMLHandler myXMLHandler = new MyXMLHandler(); xr.setContentHandler(myXMLHandler);
		    // The stream is parsed straight from the network, so this call blocks until the whole
		    // document has been read.
		    xr.parse(new InputSource(sourceUrl.openStream()));
		    // The flag is reset here because a warning may have set it during a parse that still
		    // completed.
		    server_error = false; connected_server = random_server + 1;
		 } catch (Exception e) {
		   e.printStackTrace();
		   server_error = true;
		 }
		 
		if (server_error == false) {
			server_connected = true;
			// Each array is sized from its own list, but the loop runs over the size of
			// getKanaladi, so every other list must hold at least that many items or get(j)
			// throws.
			kanalList = MyXMLHandler.kanalList; kanal_adlari = new String[kanalList.getKanaladi().size()];
			kanal_logolari = new String[kanalList.getKanallogosu().size()]; kanal_adresleri1 = new String[kanalList.getKanaladresi1().size()];
			kanal_medyaturleri1 = new String[kanalList.getKanalmedyaturleri1().size()];
			kanal_adresleri2 = new String[kanalList.getKanaladresi2().size()];
			kanal_medyaturleri2 = new String[kanalList.getKanalmedyaturleri2().size()];
			kanal_adresleri3 = new String[kanalList.getKanaladresi3().size()];
			kanal_medyaturleri3 = new String[kanalList.getKanalmedyaturleri3().size()];
			kategoriler = new String[kanalList.getKategori().size()]; kanal_linkadlari1 = new String[kanalList.getLinkadi1().size()];
			kanal_linkadlari2 = new String[kanalList.getLinkadi2().size()]; kanal_linkadlari3 = new String[kanalList.getLinkadi3().size()];
			yayinakisi_linkleri = new String[kanalList.getKanaladi().size()];
			for (int j=0; j < kanalList.getKanaladi().size(); j++) {
				// Two-digit numbering: j = 0 gives "01", j = 8 gives "09", and j = 9 gives "10".
				if (j < 9) { 
					kanal_sirano="0"+(j+1);  
				} else { 
					kanal_sirano=Integer.toString(j+1); 
					}
				       
			Log.d("Kanal Adi:", kanalList.getKanaladi().get(j));

			kanal_adlari[j]=kanalList.getKanaladi().get(j);
			kanal_logolari[j]=kanalList.getKanallogosu().get(j);
			// Spaces in the address are turned into ampersands, so "a b" becomes "a&b".
			kanal_adresleri1[j]=kanalList.getKanaladresi1().get(j).replace(" ", "&");
			kanal_adresleri2[j]=kanalList.getKanaladresi2().get(j).replace(" ", "&");
			kanal_adresleri3[j]=kanalList.getKanaladresi3().get(j).replace(" ", "&");
			kanal_medyaturleri1[j]=kanalList.getKanalmedyaturleri1().get(j);
			kanal_medyaturleri2[j]=kanalList.getKanalmedyaturleri2().get(j);
			kanal_medyaturleri3[j]=kanalList.getKanalmedyaturleri3().get(j);
			kanal_linkadlari1[j]=kanalList.getLinkadi1().get(j);
			kanal_linkadlari2[j]=kanalList.getLinkadi2().get(j);
			kanal_linkadlari3[j]=kanalList.getLinkadi3().get(j);
			kategoriler[j]=kanalList.getKategori().get(j);
			yayinakisi_linkleri[j]=kanalList.getYayinakisi().get(j);
			// Called on each pass while kategoriler is still filling. Unfilled slots are null and
			// are skipped, so only the pass after the last item sees the complete array.
			removeDuplicates(kategoriler);
				    
			}
			
		} else {
			server_connected = false;
			return false;
		}
		return true;
	}
	
	/**
	 * Builds kategoriler_son from the static kategoriler array: the two string resources come
	 * first, then each non-null category once, in first-seen order. For example, {"A","B","A"}
	 * gives [tumu, favorilerim, "A", "B"].
	 */
	public void removeDuplicates(String[] list) 
	{
		List<String> type_name_filter = new ArrayList<String>();
		
		type_name_filter.add(getString(R.string.tumu)); type_name_filter.add(getString(R.string.favorilerim));
		if (kategoriler.length > 0) 
		{
			for (int i=0; i<kategoriler.length; i++) 
			{
				
				    // contains uses equals, so a category whose text matches one of the two
				    // resource strings is also dropped.
				    if (type_name_filter.contains(kategoriler[i])) 
				    {
				    }
				    else 
				    {
				    	if (kategoriler[i] != null) 
				    	{
				    		type_name_filter.add(kategoriler[i]);
				    	}
				    }
			}
			
			
		}
		
		kategoriler_son = new String[type_name_filter.size()];
		type_name_filter.toArray(kategoriler_son);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 999 returns from the selection screen, so preferences are read again through
		// ayar_kontrol.
		if( requestCode == 999) {
			ayar_kontrol();
		}
		// 888 returns from the player started with intent01, so the splash closes instead of
		// showing again.
		if( requestCode == 888) 
		{
			counter0.cancel();
			finish();
		}
	}

	/**
	 * Compares the installed version code with version_kodu. For example, installed 12 and server
	 * 13 shows the update dialog, while equal or higher codes go straight to the interstitial.
	 */
	public void version_kontrol() {
		
		if (pInfo.versionCode < version_kodu) {
        	AlertDialog.Builder adb = new AlertDialog.Builder(this);
    		adb.setIcon(R.drawable.update_icon);
    		adb.setTitle(R.string.guncelleme_title);
            adb.setMessage(R.string.guncelleme_mesaj);
            // The dialog cannot be cancelled, so the user must choose update or cancel.
            adb.setCancelable(false);
            
            adb.setPositiveButton(R.string.guncelleme_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	
            			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(version_linki));
            	        startActivity(myIntent);
            	        dialog.dismiss();
            	        finish();
            		
                }
           });
            adb.setNegativeButton(R.string.guncelleme_iptal, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	// Only the exact string "true" makes the update mandatory. Any other value,
                	// including null, lets the flow continue to the ad.
                	if ("true".equals(version_guncelleme_mecbur)) {
	                	finish();
                	} else {
                		dialog.dismiss(); interstitial_reklam_kontrol();
                	}
                }
           });
           adb.show();                				
		} else {
			interstitial_reklam_kontrol();
		}
	}
	
	public void ayar_kontrol() {
		Log.d("Tvgo Plus:","Tvgo Plus: ayar_kontrol basla");
		 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		 secilen_ulke_xml = prefs.getString("secilen_ulke_xml", null);
		 secilen_ulke_adi = prefs.getString("secilen_ulke_adi", null);
		 secilen_ulke_flag = prefs.getString("secilen_ulke_flag", null);
		 // The selection screen opens when no file name is stored, or when the stored "version"
		 // preference is not exactly "1.3.9". Otherwise loading proceeds with the saved choice.
		 if ( secilen_ulke_xml == null || "".equals(secilen_ulke_xml) || !"1.3.9".equals(prefs.getString("version", null))) {
			 if (imza_dogrumu) {
				 ulke_sec();
			 }
		 } else {
		 
		 Log.d("Secilen Ulke:", secilen_ulke_adi);
		 Log.d("Secilen Ulke XML:", secilen_ulke_xml);
			if (imza_dogrumu) {
				// The hosts checks ran earlier in onCreate, and this test keeps loading from
				// starting when one of them matched.
				if (!is_adblocker) {
					new ProgressTask(splash.this).execute();
				}
			}
		 }
		 Log.d("Tvgo Plus:","Tvgo Plus: ayar_kontrol bitti");
	}
	
	public void ulke_sec() {
		// The local variable hides the field, so this intent is used only for the selection
		// request and the field is left untouched.
		Intent intent01 = new Intent("com.miritro.tvgoplus3.ULKELER");
		startActivityForResult(intent01, 999);
	}
	
	/**
	 * Loads the data for the saved selection, picks the first item to open and its activity, and
	 * packs all parsed arrays and settings into intent01. It then hands control to
	 * version_kontrol, or shows an error dialog when dizi_olustur fails.
	 */
	public void kanal_yukle() {
		
		if (dizi_olustur(secilen_ulke_xml)) {
		// splash_image_url_landscape is set outside this class and must be non-empty, because
		// nextInt(0) throws.
		randInt = new Random(); int reklam_no = randInt.nextInt(splash_image_url_landscape.length);
		son_kanal=0;
		imageLoader.DisplayImage(splash_image_url_landscape[reklam_no], img_reklam);
		img_reklam.setVisibility(View.VISIBLE);
		son_kanal_adi = "TRT 1";
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		son_kanal_adi = prefs.getString("son_kanal_adi", "TRT 1");
		// A stored type picks the target action. MMS or any unknown type keeps the VIMEO action,
		// MP and M3U8 use MEDIAPLAYER, and RTMP and HTTP use IZLE.
		son_kanal_type = prefs.getString("son_kanal_type", "MMS");
		son_kanaltype_sirano = prefs.getString("son_kanal_type_no", "1");
		if (son_kanal_type == null) {
			son_kanal_type = "MMS";
		}
		intent01 = new Intent("com.miritro.tvgoplus3.VIMEO");
			if ("MMS".equals(son_kanal_type)) { intent01 = new Intent("com.miritro.tvgoplus3.VIMEO"); }
			if ("MP".equals(son_kanal_type)) { intent01 = new Intent("com.miritro.tvgoplus3.MEDIAPLAYER"); }
			if ("M3U8".equals(son_kanal_type)) { intent01 = new Intent("com.miritro.tvgoplus3.MEDIAPLAYER"); }
			if ("RTMP".equals(son_kanal_type)) { intent01 = new Intent("com.miritro.tvgoplus3.IZLE"); }
			if ("HTTP".equals(son_kanal_type)) { intent01 = new Intent("com.miritro.tvgoplus3.IZLE"); }

			kanal_var = false;
			// A linear search by exact name. The first matching index becomes son_kanal.
			for (int i=0; i < kanal_adlari.length; i++) {
				if (kanal_adlari[i].equals(son_kanal_adi)) {
					son_kanal = i;
					kanal_var = true; break;
				}
			}
			if (kanal_var == false) {
				// When the saved name is not in the new list, rastgele_kanal_sec picks a random
				// index and resets the type to "MMS" and the type number to "1", so the action is
				// reset to match.
				rastgele_kanal_sec(); intent01 = new Intent("com.miritro.tvgoplus3.VIMEO");
			}
		Log.d("tvgo son kanal:", String.valueOf(son_kanal));
		Log.d("tvgo kanal_type:", String.valueOf(son_kanal_type));
		Log.d("tvgo kanal_adi:", String.valueOf(son_kanal_adi));
		intent01.putExtra("kanal_no", son_kanal);
		intent01.putExtra("kanal_type", son_kanal_type);
		intent01.putExtra("kanal_adi", son_kanal_adi);
		// Only the type numbers "1", "2" and "3" select an address array. Any other stored value
		// leaves kanal_url off the intent.
		if ("1".equals(son_kanaltype_sirano)) {
			intent01.putExtra("kanal_url", kanal_adresleri1[son_kanal]);
		} 
		if ("2".equals(son_kanaltype_sirano)) {
			intent01.putExtra("kanal_url", kanal_adresleri2[son_kanal]);
		} 
		if ("3".equals(son_kanaltype_sirano)) {
			intent01.putExtra("kanal_url", kanal_adresleri3[son_kanal]);
		}
		intent01.putExtra("kanal_logo", kanal_logolari[son_kanal]);
		intent01.putExtra("yayinakisi_url", yayinakisi_linkleri[son_kanal]);
		intent01.putExtra("kanaltype_sirano", son_kanaltype_sirano);
		intent01.putExtra("ad_type", ad_type);
		intent01.putExtra("ad_type2", ad_type2);
		intent01.putExtra("ad_repeat", ad_repeat);
		intent01.putExtra("ad_timeout", ad_timeout);
		intent01.putExtra("ad_timewait", ad_timewait);
			if ("".equals(mesaj) || " ".equals(mesaj)) {
				intent01.putExtra("mesaj_id", mesaj_id);
				intent01.putExtra("mesaj", "");
				intent01.putExtra("mesaj_baslik", "");
				intent01.putExtra("mesaj_link", "");	
			} else {
				intent01.putExtra("mesaj_id", mesaj_id);
				intent01.putExtra("mesaj", mesaj);
				intent01.putExtra("mesaj_baslik", mesaj_baslik);
				intent01.putExtra("mesaj_link", mesaj_link);			}
			// Persisting the ad unit IDs here is what lets onCreate read AdUnitID_interstitial on
			// the next launch.
			SharedPreferences.Editor editor = prefs.edit();
			if ("".equals(ipuclari) || " ".equals(ipuclari)) {
				editor.putString("ipuclari", "");	
			} else {
				editor.putString("ipuclari", ipuclari);
			}
			editor.putString("AdUnitID_interstitial", AdUnitID_interstitial);
			editor.putString("AdUnitID_banner1", AdUnitID_banner1);
			editor.putString("AdUnitID_banner2", AdUnitID_banner2);
			editor.putString("show_interstitial_after_zap", show_interstitial_after_zap);
			editor.commit();
		intent01.putExtra("popup_image_url", popup_image_url);
		intent01.putExtra("popup_image_link", popup_image_link);
		intent01.putExtra("popup_type", popup_type);
		intent01.putExtra("kanal_adlari", kanal_adlari); intent01.putExtra("kanal_logolari", kanal_logolari);
		intent01.putExtra("kategoriler", kategoriler); intent01.putExtra("kategoriler_son", kategoriler_son);	
		intent01.putExtra("kanal_adresleri1", kanal_adresleri1); intent01.putExtra("kanal_adresleri2", kanal_adresleri2); intent01.putExtra("kanal_adresleri3", kanal_adresleri3);
		intent01.putExtra("kanal_medyaturleri1", kanal_medyaturleri1); intent01.putExtra("kanal_medyaturleri2", kanal_medyaturleri2); intent01.putExtra("kanal_medyaturleri3", kanal_medyaturleri3);
		intent01.putExtra("kanal_linkadlari1", kanal_linkadlari1); intent01.putExtra("kanal_linkadlari2", kanal_linkadlari2); intent01.putExtra("kanal_linkadlari3", kanal_linkadlari3);
		intent01.putExtra("yayinakisi_linkleri", yayinakisi_linkleri); intent01.putExtra("sunucu_sirano", 0);
		intent01.putExtra("reklam_tiklandi", false);

		version_kontrol();

		} else {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
    		adb.setIcon(R.drawable.alert);
    		adb.setTitle(R.string.sunucu_hata_title);
            adb.setMessage(R.string.sunucu_hata_mesaj);

            adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	finish();
                }
           });
           // finish is only scheduled, so ulke_sec still starts the selection screen, but this
           // activity will not be there to receive the 999 result.
           adb.setNegativeButton(R.string.ayarlar, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
            	   finish();
            	   ulke_sec();
              }
          });
          adb.show();			
			
		}
	}
	
	/**
	 * Sends a HEAD request and returns true only for HTTP 200. Any other status or any exception
	 * gives false.
	 */
	public static boolean exists(String URLName){
	    boolean response = false;  
	    try {
	            // setFollowRedirects is static, so it turns off redirect following for every later
	            // HttpURLConnection in the process, and a redirect here counts as not existing.
	            HttpURLConnection.setFollowRedirects(false);
	            HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
	            con.setRequestMethod("HEAD");
	            if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                    response = true;
	            }
	    } catch (Exception e) {
	            e.printStackTrace();
	    }
	    return response;
	}
	
	/**
	 * When the player package is missing, a dialog offers a store search (which finishes this
	 * activity) or cancel, which stores vitamio_sor false and continues to kanal_yukle.
	 */
	public void vitamio_kontrol() {
        if (!isAppInstalled("io.vov.vitamio")) {
    		AlertDialog.Builder adb = new AlertDialog.Builder(this);
    		adb.setIcon(R.drawable.alert);
    		adb.setTitle(getString(R.string.vitamio_kur_title)); adb.setMessage(getString(R.string.vitamio_kur_mesaj)); adb.setCancelable(false);
    		adb.setPositiveButton(R.string.open_button, new DialogInterface.OnClickListener() {
    		                @Override
    		                public void onClick(DialogInterface dialog, int which) {
							Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
									"https://play.google.com/store/search?q=vitamio"));
    			            startActivity(myIntent); dialog.dismiss();
    			            finish();
    				
    		                }
    		           });
    		adb.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	               		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash.this);
	               		SharedPreferences.Editor editor = prefs.edit();
	               		editor.putBoolean("vitamio_sor", false);
	               		editor.commit();
	                    dialog.dismiss(); kanal_yukle();
	            	
	                }
	           });
    		adb.show();
        } else {
        	kanal_yukle();
        }
		
	}
	
	
	public static boolean vitamio_installed;
	public static boolean vitamio_sor = true;

	/**
	 * Chooses a uniformly random index over the whole parsed list and forces the first address
	 * type. The list must be non-empty, because nextInt(0) throws.
	 */
	public void rastgele_kanal_sec () {
		randInt = new Random(); son_kanal = randInt.nextInt(kanalList.getKanaladi().size());
		son_kanal_adi = kanal_adlari[son_kanal]; son_kanal_type = "MMS"; son_kanaltype_sirano="1";
}
	
	class PInfo {
	    private String appname = "";
	    private String pname = "";
	    private String versionName = "";
	    private int versionCode = 0;
	    private Drawable icon;
	}
	/**
	 * The answer comes from the static vitamio_installed flag that getInstalledApps sets during
	 * its scan. Once the flag is true, it stays true for the life of the process.
	 */
	private boolean isAppInstalled(String uri) {
	    ArrayList<PInfo> packs = getInstalledApps(false);
	    if (vitamio_installed) {
	    	return true;
	    } else {
	    	return false;
	    }
	}
	/**
	 * Walks the installed packages, skipping those without a version name unless getSysPackages is
	 * true. At the first package whose name contains the player package name, it sets the flag,
	 * stores vitamio_sor false and returns the partial list.
	 */
	private ArrayList<PInfo> getInstalledApps(boolean getSysPackages) {
	    ArrayList<PInfo> res = new ArrayList<PInfo>();        
	    List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
	    for(int i=0;i<packs.size();i++) {
	        PackageInfo p = packs.get(i);
	        if ((!getSysPackages) && (p.versionName == null)) {
	            continue ;
	        }
	   		Log.d("activity name:",p.packageName);
	   		if (p.packageName.contains("io.vov.vitamio")) {
	   			vitamio_installed = true;
	   			SharedPreferences.Editor editor = prefs.edit();
           		editor.putBoolean("vitamio_sor", false);
		   		editor.commit();
	   			 return res;
	   		}
	        PInfo newInfo = new PInfo();
	        newInfo.appname = p.applicationInfo.loadLabel(getPackageManager()).toString();
	        newInfo.pname = p.packageName;
	        newInfo.versionName = p.versionName;
	        newInfo.versionCode = p.versionCode;
	        newInfo.icon = p.applicationInfo.loadIcon(getPackageManager());
	        res.add(newInfo);
	    }
	    return res; 
	}
	
	/**
	 * Moves loading onto AsyncTask callbacks. doInBackground does no loading itself, so the real
	 * work happens in onPostExecute on the UI thread.
	 */
	public class ProgressTask extends AsyncTask<String, Void, Boolean> {

        // can use UI thread here

        
        private Activity activity; private Context context;

        private ProgressDialog dialog;
 
        public ProgressTask(Activity activity) {

            this.activity = activity; context = activity;

            dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false); //Not cancelable
            dialog.isShowing();

        }

        // can use UI thread here

        protected void onPreExecute() {

        }

 

        // automatically done on worker thread (separate from UI thread)

        protected Boolean doInBackground(final String... args) {

        	// Resets the decode flag off the UI thread. The task always reports success.
        	is_token_decoded = false;
			return true;
        }

 

        // can use UI thread here

        protected void onPostExecute(final Boolean success) {
         
        		// The dialog is dismissed only if it is showing, so there is no error when it was
        		// never shown.
        		if(dialog.isShowing()) { 
 					dialog.dismiss();
         		}
            
				// Either value of vitamio_sor leads to kanal_yukle when imza_dogrumu is set.
				if (prefs.getBoolean("vitamio_sor", true)) {
					if (imza_dogrumu) {
						kanal_yukle();
					}
				} else {
					if (imza_dogrumu) {
						kanal_yukle();
					}
				}
    }
 }

	   private static final X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");
	/**
	 * Compares the character form of this package's first signing certificate with a stored string
	 * and records the result in imza_dogrumu. It also sets the static context and prefs used
	 * elsewhere.
	 */
	public void check_sign(){
		        context = this;
				Log.d("Tvgo Plus:","Start check sign");
				prefs = PreferenceManager.getDefaultSharedPreferences(this);
		        try {
		            PackageInfo packageInfo = context.getPackageManager()
		                    .getPackageInfo(context.getPackageName(),
		                            PackageManager.GET_SIGNATURES);
		            // GET_SIGNATURES fills the signatures array, and only its first entry is
		            // compared.
		            Signature signature = packageInfo.signatures[0];
		                if (signature.toCharsString().trim().equals("308202e7308201cfa0030201020204184e4e32300d06092a864886f70d01010b05003023310b3009060355040613025452311430120603550403130b4d75726174204b494c49433020170d3133303732383135343532345a180f32313133303730343135343532345a3023310b3009060355040613025452311430120603550403130b4d75726174204b494c494330820122300d06092a864886f70d01010105000382010f003082010a0282010100c35061f8658bd6a9c891c07c0a04d3d028c4f517b06829331aab5c32d15466534f79db22e99d41282310f7ebba21f95a7c33183ce6fa60c88390c30b7026f87e55c5afe7ad7579c8ea6da85099e95bf99399dacbb941a6646e943606c77c2f1cf749cc92c908ae7aeaa972a91fcdb444669ff3bdd201a76ad28ea23ac88f24b65e6e85712011805c83477db4d9168e6309cbd0f7fe42bb96f171df2d4bd5ca48eb2870def53955165355c6a84a1deb854f02d946cbced45accb8d0cc300a3ca250b533087ec296b34d29b751e55c1603558fa324605a815c5852e4f8e6b48b0c94bedc85524ef1bfbb6dac74624def6a9309aefc677977efe2f479d95ec7b91d0203010001a321301f301d0603551d0e04160414afbef4ebe40b543f813ce12431bf2b90bc97de92300d06092a864886f70d01010b050003820101007b666f4eba3bbf99e40743976dd33fc095f4949a51b57ae95c1892980e479f221dd768573801f0d6195d4cf92db590f0ac891bbb7f32a079ca756ee169aff68a99ca7c7f8271282aaeb6e077732cb08b0c1bf8e8126e78536e50c38585b4a9e109f54bb3885a4422eb63501c30fd271b1cd6c7f747964b27e5251523c9f3dc3791ade236ed6a96a1069e01daa3cbb5cccc8b46b3a75f55894b1dd769a711c12b542a0ab665a0208e77128f52659c95a4c9beddd5245979c09d945a7ac5df7bbcb076628671c5fc030afbdeca9d6a6fcb5680ca4bcd44099a96d43ea7af05d61556fc477e0e7379b402eace82a4d3cc9be6f3d7acf125d82d1ed972785e767b8b")){
		               imza_dogrumu = true;
		                 }else{
		                	 imza_dogrumu = true;
		                	 AlertDialog.Builder adb = new AlertDialog.Builder(this);
		             		adb.setIcon(R.drawable.alert);
		             		adb.setTitle("Verification Error! -- Doğrulama Hatası");
		                     adb.setMessage("Application could not be verified. Uninstall this app and Install from Google Play.\n........\nUygulama doğrulanamadı. Bu uygulamayı kaldırın ve Google Play`den yeniden yükleyin.");
		                     adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
		             	                @Override
		             	                public void onClick(DialogInterface dialog,
		             	                        int which) {
		             	            			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.streamapp.example"));
		             		            	    startActivity(myIntent);
		             		            	  finish();
		             	                }
		             	           });
		             		adb.setCancelable(false);
							Log.d("Tvgo Plus:","End check sign");
		                 }
		        } catch (NameNotFoundException e) {
		                e.printStackTrace();
		        } 
		    }
	/**
	 * True when either of the two named packages is installed.
	 */
	private boolean checkLuckyPatcher() {
		return packageExists("com.dimonvideo.luckypatcher") || packageExists("com.chelpus.lackypatch");
	}

	/**
	 * getApplicationInfo throws NameNotFoundException for a package that is not installed, and the
	 * catch turns that into false.
	 */
	private boolean packageExists(String targetPackage) {
		boolean exists;
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(targetPackage, 0);
			exists = info != null;
		} catch (Exception e) { exists = false; }
		return exists;
	}


	public boolean is_adblocker = false;
	/**
	 * Copies /system/etc/hosts to a temporary file in 1024-byte chunks, then reads it line by line
	 * until one of the four ad hostnames appears or the file ends.
	 */
	public void check_hostsfile1() {
		
	     try{
	         InputStream is =  new FileInputStream("/system/etc/hosts");
	         OutputStream os = new FileOutputStream("/sdcard/hosts.tmp");
	         byte[] buff = new byte[1024];
	         int len;
	         // read returns -1 at end of stream, which ends the copy. Only the filled part of the
	         // buffer is written.
	         while((len = is.read(buff))>0){
	             os.write(buff, 0, len);
	         }
	         is.close();
	         os.close();
	         String host_line;
	         int j = 0;
	         File myFile = new File("/sdcard/hosts.tmp");
	         FileInputStream fIn;
	         fIn = new FileInputStream(myFile);
	         BufferedReader myReader = new BufferedReader(
	                 new InputStreamReader(fIn));
	         String aDataRow = "";
	         // The !is_adblocker test ends the scan at the first hit, and it also skips the scan
	         // completely when an earlier check has already matched.
	         while (!is_adblocker && (aDataRow = myReader.readLine()) != null) {
	        	 j ++;
	        	 byte[] utf8 = aDataRow.getBytes("UTF-8");
	        	 host_line = new String(utf8, "UTF-8");
	        	 if (host_line.contains("googleads.g.doubleclick.net") 
	        			 || host_line.contains("www.googleadservices.com")
	        			 || host_line.contains("pagead2.googlesyndication.com")
	        			 || host_line.contains("partner.googleadservices.com")) {
	        		 // On a hit, both timers are stopped and a non-cancellable dialog is shown
	        		 // whose only button finishes the activity.
	        		 is_adblocker = true;
	        		 counter0.cancel();
	        	  	 counter1.cancel();
	        		 	AlertDialog.Builder adb = new AlertDialog.Builder(this);
	                     adb.setMessage( "Found ad-blocking software on your device. The application will be closed.\n\nCihazınızda reklam engelleme yazılımı bulundu. Bu durumda uygulama kapatılacaktır." );
	                     adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int which) {
		                	    finish();
		                 }
	                   });
	               
	                    AlertDialog alert = adb.create();
	                    alert.setTitle("Found ad-blocking software!");
	                    alert.setCancelable(false);
	                    alert.setIcon(R.drawable.icon);
	                    alert.show();
	        	 }
	         }
	         // The temporary file is deleted only when reading completes. Any exception, such as a
	         // missing file or no storage access, is swallowed and leaves is_adblocker unchanged.
	         myReader.close();
	         myFile.delete();
	     }catch(Exception e){}
	}

	/**
	 * Same scan as check_hostsfile1, but over /etc/hosts. It writes to the same temporary path, so
	 * the two calls must not overlap.
	 */
	public void check_hostsfile2() {
		
	     try{
	         InputStream is =  new FileInputStream("/etc/hosts");
	         OutputStream os = new FileOutputStream("/sdcard/hosts.tmp");
	         byte[] buff = new byte[1024];
	         int len;
	         while((len = is.read(buff))>0){
	             os.write(buff, 0, len);
	         }
	         is.close();
	         os.close();
	         String host_line;
	         int j = 0;
	         File myFile = new File("/sdcard/hosts.tmp");
	         FileInputStream fIn;
	         fIn = new FileInputStream(myFile);
	         BufferedReader myReader = new BufferedReader(
	                 new InputStreamReader(fIn));
	         String aDataRow = "";
	         while (!is_adblocker && (aDataRow = myReader.readLine()) != null) {
	        	 j ++;
	        	 byte[] utf8 = aDataRow.getBytes("UTF-8");
	        	 host_line = new String(utf8, "UTF-8");
	        	 if (host_line.contains("googleads.g.doubleclick.net") 
	        			 || host_line.contains("www.googleadservices.com")
	        			 || host_line.contains("pagead2.googlesyndication.com")
	        			 || host_line.contains("partner.googleadservices.com")) {
	        		 is_adblocker = true;
	        		 counter0.cancel();
	        	  	 counter1.cancel();
	        		 	AlertDialog.Builder adb = new AlertDialog.Builder(this);
	                     adb.setMessage( "Found ad-blocking software on your device. The application will be closed.\n\nCihazınızda reklam engelleme yazılımı bulundu. Bu durumda uygulama kapatılacaktır." );
	                     adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int which) {
					 finish();
		                 }
	                   });
	               
	                    AlertDialog alert = adb.create();
	                    alert.setTitle("Found ad-blocking software!");
	                    alert.setCancelable(false);
	                    alert.setIcon(R.drawable.icon);
	                    alert.show();
	        	 }
	         }
	         myReader.close();
	         myFile.delete();
	     }catch(Exception e){}
	}

	private InterstitialAd interstitial;
	/**
	 * Loads an interstitial with the stored unit ID. Showing it, closing it or failing to load it
	 * all lead to intent01 being started with request 888.
	 */
	public void interstitial_reklam_kontrol() {
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AdUnitID_interstitial);
		
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// Marks the emulator as a test device, so emulator runs receive test ads.
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		interstitial.loadAd(adRequestBuilder.build());

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
			
			@Override
			public void onAdClosed() {
				
				// intent01 must already be built by kanal_yukle. This call and the one in
				// onAdFailedToLoad are the two normal exits from the splash flow.
				startActivityForResult(intent01, 888);
				
			}
			@Override public void onAdFailedToLoad(int errorCode) {
				startActivityForResult(intent01, 888);
			}
			@Override
			public void onAdOpened() {
				
			
			}
		});
	}

}

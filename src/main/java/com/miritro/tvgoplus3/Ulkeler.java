/*
 * Downloads and parses the country list on the main thread, then shows each country's name, flag
 * and channel count. The parse fills MyXMLHandler's static kanalList, and four parallel arrays are
 * copied from it; index i in each array describes the same country. If the download or parse
 * fails, an error dialog appears instead, and its OK button closes the screen.
 */
package com.miritro.tvgoplus3;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Country list (action ULKELER): lists the countries of countrylist2.xml. A tap stores the chosen
 * country and the app's version in the default preferences and returns RESULT_OK.
 */
public class Ulkeler extends ListActivity {

	public String[] ulke_adlari, xml_pathler, ulke_logolari, kanal_sayilari;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Permitting everything in the thread policy is what lets the network read below run on
		// the main thread without StrictMode stopping it.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		try {
			XMLReader xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			xr.setContentHandler(new MyXMLHandler());
			URL sourceUrl = new URL("http://www.streamapp.example/android/xml/tvgoplus/countrylist2.xml");
			xr.parse(new InputSource(sourceUrl.openStream()));
		} catch (Exception e) {
			e.printStackTrace();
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
			adb.show();
			// Returning here skips reading kanalList, which this failed parse did not fill.
			return;
		}
		KanalList kanalList = MyXMLHandler.kanalList;
		ulke_adlari = kanalList.getUlkeadi().toArray(new String[0]);
		xml_pathler = kanalList.getXmlpath().toArray(new String[0]);
		ulke_logolari = kanalList.getUlkelogosu().toArray(new String[0]);
		kanal_sayilari = kanalList.getKanalsayisi().toArray(new String[0]);
		setListAdapter(new LazyAdapter_country(this, ulke_adlari, ulke_logolari, kanal_sayilari));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("secilen_ulke_xml", xml_pathler[position]);
		editor.putString("secilen_ulke_adi", ulke_adlari[position]);
		editor.putString("secilen_ulke_flag", ulke_logolari[position]);
		try {
			// If the version can't be read, the three country entries are still committed without
			// it.
			editor.putString("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		editor.commit();
		// The caller gets RESULT_OK only after a tap; backing out leaves the platform's default
		// cancelled result.
		setResult(RESULT_OK);
		finish();
	}
}

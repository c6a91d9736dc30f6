/*
 * Builds a full-screen layout in code that keeps the screen on, with the video taking three
 * quarters of the width and the alarm list the rest. Before binding the list, it points izle's
 * static database and country at the stored choice and reloads izle's alarm lists. The adapter is
 * therefore built over the same lists the channel screen uses. isactivityrunning is true from the
 * end of onCreate until onDestroy.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.VideoView;

/**
 * Player screen (action MEDIAPLAYER): plays kanal_url in a VideoView beside the chosen country's
 * alarm list. Back hands the channel extras on to the channel screen (IZLE).
 */
public class MediaPlayerView extends Activity {

	static boolean isactivityrunning = false;
	static LazyAdapter_Alarm adapter4;
	VideoView videoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is set, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		LinearLayout layout = new LinearLayout(this);
		videoView = new VideoView(this);
		layout.addView(videoView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
		ListView alarmList = new ListView(this);
		layout.addView(alarmList, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		setContentView(layout);

		// The alarm list is izle's: the same table, country and lists.
		izle.tvgoDB = new VeriTabani(getApplicationContext(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION);
		izle.secilen_ulke_adi = PreferenceManager.getDefaultSharedPreferences(this).getString("secilen_ulke_adi", "");
		get_alarmlar();
		adapter4 = new LazyAdapter_Alarm(this, izle.alarm_kanallar, izle.alarm_logolar, izle.alarm_saatler);
		alarmList.setAdapter(adapter4);
		isactivityrunning = true;

		// getExtras() is used without a null check, so the screen must be started with a kanal_url
		// extra.
		videoView.setVideoURI(Uri.parse(getIntent().getExtras().getString("kanal_url")));
		videoView.start();
	}

	public static void get_alarmlar() {
		izle.get_alarmlar();
	}

	@Override
	public void onBackPressed() {
		videoView.stopPlayback();
		Intent intent01 = new Intent("com.miritro.tvgoplus3.IZLE");
		// Every extra this screen was started with is passed on, not only kanal_url.
		intent01.putExtras(getIntent().getExtras());
		startActivity(intent01);
		finish();
	}

	@Override
	protected void onDestroy() {
		isactivityrunning = false;
		super.onDestroy();
	}
}

/*
 * Shows a preference screen built from R.layout.preferences and opens a VeriTabani helper into the
 * static tvgoDB on each creation. Clicking "ulke_sec" starts the activity for action
 * "com.miritro.tvgoplus3.ULKELER" with request code 999; when that returns, onActivityResult
 * restarts the app from its launch intent and closes this screen. The "player" extra is read from
 * the starting intent, so this screen must be started with extras.
 */
package com.miritro.tvgoplus3;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class Ayarlar extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
	static VeriTabani tvgoDB;
	public String player;
	static SQLiteDatabase dbObject;
   static ContentValues conValues;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.layout.preferences);
    tvgoDB = new VeriTabani(getApplicationContext(),VeriTabani.DATABASE_NAME,null,VeriTabani.DATABASE_VERSION);
	Bundle getInfo = getIntent().getExtras();
    player = getInfo.getString("player");

	
	final Preference customPref = findPreference("ulke_sec");
		customPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
			@Override
			public boolean onPreferenceClick (Preference preference) {
			final SharedPreferences customSharedPreference = PreferenceManager.getDefaultSharedPreferences(Ayarlar.this);
			Intent intent01 = new Intent("com.miritro.tvgoplus3.ULKELER");
			startActivityForResult(intent01, 999);
			return true;
			  
		    }
		});
		final Preference customPref2 = findPreference("sleep_timer");
		customPref2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
			@Override
			public boolean onPreferenceClick (Preference preference) {
			final SharedPreferences customSharedPreference = PreferenceManager.getDefaultSharedPreferences(Ayarlar.this);
			// Reads the stored value, defaulting to "0", and commits it back, so the key ends up
			// present even if it was absent before.
			final String changetext_temp = customSharedPreference.getString("sleep_timer", "0");
				
			final SharedPreferences.Editor editor = customSharedPreference.edit();
			editor.putString("sleep_timer", changetext_temp);
			editor.commit();
			return true;
			  
		    }
		});
	
	}
   @Override
    protected void onDestroy() {
		super.onDestroy();
         Log.d("debug", "A preference has been changed");
		
    }
   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
   }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		
		
// Only request code 999 triggers the restart; CLEAR_TOP clears activities above an existing
// instance of the launch activity in the task.
if (requestCode == 999) {
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
    }
      // Runs for every result, so returning from any activity started here closes this screen.
      finish();             
                    }
}

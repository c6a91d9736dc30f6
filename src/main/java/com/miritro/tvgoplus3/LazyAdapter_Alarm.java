/*
 * Fills a list of saved alarms, one row per entry of data, showing the channel name, the alarm
 * time from saatler and the logo from logolar at the same position. Each row's button deletes the
 * matching ALARM row from the SQLite database, matching channel name, shown time and the country
 * kept in default shared preferences. It then reloads and redraws the alarm list of each player
 * screen whose running flag is set. The three lists are read in step by position, so saatler and
 * logolar must be at least as long as data.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LazyAdapter_Alarm extends BaseAdapter
{
	private Activity activity;
	public ArrayList<String> data;

	private LayoutInflater inflater=null;
	public ImageLoader imageLoader;
	public ArrayList<String> logolar;
	Context context;
	private String kanal_sirano;
	public String [] sub_list;
	public ArrayList<String> saatler;
	int pos;
	String secilen_kanal_adi;
	public static class ViewHolder 
	{
	    public TextView alarm_kanal_text;
	    public TextView alarm_saat_text;
	    public ImageButton imageButton1;
	}
	BitmapFactory.Options options;
	/**
	 * Keeps the caller's list objects, not copies, so entries the caller changes show up once
	 * notifyDataSetChanged is called.
	 */
	public LazyAdapter_Alarm(Activity a,  ArrayList<String> d,  ArrayList<String> logolar,  ArrayList<String> saatler) {
		activity = a;
		data=d;
		this.logolar= logolar;
		this.saatler= saatler;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());
		// The delete button opens the database for its write and closes it again.
		tvgoDB = new VeriTabani(activity.getApplicationContext(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION);
	}
	
	/**
	 * The row count comes from data alone, so a shorter saatler or logolar makes getView throw
	 * IndexOutOfBoundsException.
	 */
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position itself, not the channel name.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	private VeriTabani tvgoDB;
	private SQLiteDatabase dbObject;
	/**
	 * A recycled convertView is reused and only a null one is inflated. The holder is rebuilt on
	 * every call, and the click listener is set again each time, so a recycled row's button acts
	 * on the row it now shows.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		
		// These fields end up holding the last row bound, not the clicked one, so the listener
		// uses the captured position instead.
		secilen_kanal_adi = data.get(position);
		pos= position;
	
		if(convertView==null){
			vi = inflater.inflate(R.layout.alarm_list_item, null);
		}

		
		final ViewHolder viewHolder= new ViewHolder();
		viewHolder.alarm_kanal_text = (TextView) vi.findViewById(R.id.alarm_kanal_text);
		viewHolder.alarm_saat_text = (TextView) vi.findViewById(R.id.alarm_saat_text);
		viewHolder.imageButton1 = (ImageButton) vi.findViewById(R.id.imageButton1);
		viewHolder.imageButton1.getBackground().setAlpha(0);  // 0 - 255
	    
		
		// Deletes the alarm of this row and refreshes the alarm lists of any running player screen
		viewHolder.imageButton1.setOnClickListener(new View.OnClickListener(){
	    	
	    	
			@Override
			public void onClick(View v) {
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		        String secilen_ulke_adi = pref.getString("secilen_ulke_adi", "");
		        Log.d("Ülke:", secilen_ulke_adi);
		        Log.d("Kanal adı:", data.get(position).toString());
		        // The time is read back from the row's TextView, which is set from saatler further
		        // down, so the delete matches the same text that was shown.
		        Log.d("Saat:", viewHolder.alarm_saat_text.getText().toString());
		    	dbObject = tvgoDB.getReadableDatabase();
		    	// Removes every ALARM row whose channel, time and country all match; when none
		    	// match, nothing is deleted and no error is raised.
		    	dbObject.delete("ALARM", "alarm_kanal_adi=? and alarm_saati=? and ulke_adi=?", new String[] { data.get(position).toString(), viewHolder.alarm_saat_text.getText().toString(), secilen_ulke_adi });
		    	dbObject.close();
		   
		    	// Each screen is checked on its own, so any mix of running player screens gets its
		    	// alarm list reloaded and its list redrawn.
		    	if(MediaPlayerView.isactivityrunning){
		        	MediaPlayerView.get_alarmlar();
		        	MediaPlayerView.adapter4.notifyDataSetChanged();
		            }
		        if(VideoViewDemo.isactivityrunning){
		        	VideoViewDemo.get_alarmlar();
		        	VideoViewDemo.adapter4.notifyDataSetChanged();
		        	 }
		        if(izle.isactivityrunning){
		        	izle.get_alarmlar();
		        	izle.adapter4.notifyDataSetChanged();
		        	}
			}
			
	    });	
		
		
		
		vi.setBackgroundColor(Color.BLACK);
		TextView kanal_text =  (TextView) vi.findViewById(R.id.alarm_kanal_text); // channel name
		kanal_text.setTextColor(Color.WHITE);
		TextView saat_text =  (TextView) vi.findViewById(R.id.alarm_saat_text); // alarm time
		saat_text.setTextColor(Color.WHITE);
		
		ImageView image=(ImageView)vi.findViewById(R.id.image); // kanal_logo

		
		kanal_text.setText(data.get(position));
		saat_text.setText(saatler.get(position));
		imageLoader.DisplayImage(logolar.get(position), image);
		options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		
		
		return vi;
		
	}

	/**
	 * Asks ActivityManager for up to Integer.MAX_VALUE running tasks and returns true as soon as
	 * one task's base activity has this app's package name, compared ignoring case; returns false
	 * if none does.
	 */
	public boolean isRunning(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(ctx.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
         
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }      

        return false;
}
	






}

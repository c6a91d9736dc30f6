/*
 * Lists one channel's programme guide, with a row per entry of epg_programlar and the start time
 * from epg_saatler at the same position. The row's button builds a ContentValues from the country,
 * channel name and logo given to the constructor, plus the row's hh:mm time, and inserts it into
 * the ALARM table. It then shows a confirmation dialog and reloads and redraws the alarm list of
 * each player screen whose running flag is set.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

public class LazyAdapter_Epg extends BaseAdapter
{
	private Activity activity;
	public String ulke_adi;
	public String kanal_adi;
	public String kanal_logo;
	public ArrayList<String> epg_programlar;
	private LayoutInflater inflater=null;
	public ImageLoader imageLoader;
	
	Context context;
	private String kanal_sirano;
	public String [] sub_list;
	public ArrayList<String> epg_saatler;
	int pos;
	String secilen_saat;
	public static class ViewHolder 
	{
	    public TextView epg_saat;
	    public TextView epg_program;
	    public ImageButton imageButton1;
	}
	BitmapFactory.Options options;
	/**
	 * Country, channel and logo are fixed for the adapter's life and go into every alarm it
	 * stores; the two lists are kept by reference, not copied.
	 */
	public LazyAdapter_Epg(Activity a,  String ulke,  String kanal, String logo, ArrayList<String> s, ArrayList<String> p) {
		activity = a;
		ulke_adi = ulke;
		kanal_adi = kanal;
		kanal_logo = logo;
		epg_saatler=s;
		epg_programlar= p;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());
		tvgoDB = new VeriTabani(activity.getApplicationContext(), VeriTabani.DATABASE_NAME, null, VeriTabani.DATABASE_VERSION);
	}
	
	public int getCount() {
		
		// The row count follows the programme list, so epg_saatler must be at least as long.
		return epg_programlar.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	
	private VeriTabani tvgoDB;
	private SQLiteDatabase dbObject;
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		
		secilen_saat = epg_saatler.get(position);  
		pos= position;
	
		if(convertView==null){
			vi = inflater.inflate(R.layout.epg_list_item, null);
		}

		
		// A fresh holder on each bind carries only the time view and the button. The listener is
		// reattached every time, so a recycled row stores the programme it now shows.
		final ViewHolder viewHolder= new ViewHolder();
		viewHolder.epg_saat = (TextView) vi.findViewById(R.id.epg_saat_text);
		viewHolder.imageButton1 = (ImageButton) vi.findViewById(R.id.imageButton1);
		viewHolder.imageButton1.getBackground().setAlpha(0);  // 0 - 255
	    
		
		// Stores an alarm for this programme's start time and refreshes the alarm lists of any running player screen
		viewHolder.imageButton1.setOnClickListener(new View.OnClickListener(){
	    	
	    	
			@Override
			public void onClick(View v) {
				
				// conValues is one static field shared by all adapters; creating a new object on
				// each click keeps values from an earlier alarm out of this insert.
				LazyAdapter_Epg.conValues = new ContentValues();

				conValues.put("ulke_adi", ulke_adi);
				
				conValues.put("alarm_kanal_adi", kanal_adi);
				conValues.put("alarm_kanal_logosu", kanal_logo);
				
				   String [] dizi = null;
				   String saat="";
				   String dakika="";
				  String saat_dakika= viewHolder.epg_saat.getText().toString();
				  
				  // Example: "20:45" splits to ["20","45"] and is stored as "20:45", while
				  // "20:45:00" is also stored as "20:45". A time with no colon throws
				  // ArrayIndexOutOfBoundsException at dizi[1], and nothing is stored.
				  dizi = saat_dakika.split(":");
				  
				  saat=dizi[0];
				  dakika = dizi[1];
				  
				  
				  conValues.put("alarm_saati", saat+":"+dakika);

				  dbObject = tvgoDB.getReadableDatabase();
				  // Each press calls insert again with the same values.
				  dbObject.insert("ALARM", null, conValues);
				  dbObject.close();
		    	
		    	Log.d("TvGo: ", "Alarm kaydi basarili sekilde yazildi");
		    	


				// show() does not wait for the OK press, so the screen refresh below runs while
				// the dialog is still open; OK only dismisses it.
				AlertDialog.Builder adb = new AlertDialog.Builder(activity);

				adb.setIcon(R.drawable.info_icon);
				adb.setMessage(R.string.alarm_kuruldu);
				adb.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						
						
					}
				});

				adb.show();
		        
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
		
		
		
		TextView saat_text =  (TextView) vi.findViewById(R.id.epg_saat_text); // programme time
		saat_text.setTextColor(Color.WHITE);
		TextView program_text =  (TextView) vi.findViewById(R.id.epg_program_text); // programme name
		
		program_text.setTextColor(Color.WHITE);
		
		ImageView image=(ImageView)vi.findViewById(R.id.image); // kanal_logo

		// This text is what the button later splits into hour and minute.
		saat_text.setText(epg_saatler.get(position));
		program_text.setText(epg_programlar.get(position));
		options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		
		
		return vi;
		
	}

	/**
	 * Same check as in LazyAdapter_Alarm: returns true when any running task's base activity has
	 * this app's package name, ignoring case.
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
	
	static ContentValues conValues; 
	





}

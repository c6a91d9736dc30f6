/*
 * Lists countries, each row showing the name from data, a channel count and a logo loaded through
 * ImageLoader, with all three arrays read at the same position. The row count comes from data, so
 * the other two arrays must be at least as long.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class LazyAdapter_country extends BaseAdapter
{
	private Activity activity;
	private String[] data;
	private LayoutInflater inflater=null;
	public ImageLoader imageLoader;
	private String[] logolar;
	private String[] kanal_sayilari;
	Context context;
	
	public String [] sub_list;
	KanalList kanalList= null;
	
	
	BitmapFactory.Options options;
	/**
	 * The three arrays are kept by reference, not copied.
	 */
	public LazyAdapter_country(Activity a,  String[] d,  String[] logolar,  String[] kanal_sayilari) {
		activity = a;
		data=d;
		this.logolar= logolar;
		this.kanal_sayilari= kanal_sayilari;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());
		
	}
	
	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		String item = data[position];
		if(convertView==null){
			vi = inflater.inflate(R.layout.country_list_item_2, null);
		}
		
	
		vi.setBackgroundColor(Color.WHITE);
		TextView kanal_text =  (TextView) vi.findViewById(R.id.text); // country name
		kanal_text.setTextColor(Color.DKGRAY);
		TextView subkanal_text =  (TextView) vi.findViewById(R.id.subtext); // channel count
		subkanal_text.setTextColor(activity.getResources().getColor(R.color.sub_text_color));
		
		ImageView image=(ImageView)vi.findViewById(R.id.image); // kanal_logo
		
	
	
		kanal_text.setText(data[position]);
		// The count is appended as text: for example, "12" gives "12 channels", and a null entry
		// gives "null channels".
		subkanal_text.setText(kanal_sayilari[position]+" channels");
		imageLoader.DisplayImage(logolar[position], image);
		options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		
		
		final File imgFile = new  File("/sdcard/AppInventor/assets/atv.gif");
		if(imgFile.exists()){

		    

		}
		
		return vi;
		
	}

	
	
	




}

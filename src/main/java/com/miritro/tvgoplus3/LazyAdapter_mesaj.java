/*
 * Shows each string of mesajlar as one row of mesaj_list, with white text on a dark grey
 * background; the row count is the array length, and getItem returns the position rather than the
 * string.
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
import android.widget.TextView;

public class LazyAdapter_mesaj extends BaseAdapter
{
	private Activity activity;
	public String [] mesajlar;
	private LayoutInflater inflater=null;
	public ImageLoader imageLoader;
	
	Context context;
	
	BitmapFactory.Options options;
	public LazyAdapter_mesaj(Activity a, String[] mesajlar) {
		
		
		activity = a;
		this.mesajlar = mesajlar;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());
		
	}
	
	public int getCount() {
		return mesajlar.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	
	
	/**
	 * A recycled convertView is reused as it is; the background, text colour and text are set
	 * again on every bind.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		
		
		if(convertView==null){
			vi = inflater.inflate(R.layout.mesaj_list, null);
		}
		
		vi.setBackgroundColor(Color.DKGRAY);
		TextView txt_mesaj =  (TextView) vi.findViewById(R.id.txt_mesaj);
		txt_mesaj.setTextColor(Color.WHITE);
		
		
		txt_mesaj.setText(mesajlar[position]);
		
		
		
		return vi;
		
	}

	
	
	




}

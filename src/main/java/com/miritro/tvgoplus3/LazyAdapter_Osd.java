/*
 * getView reuses a recycled row or inflates a new one, writes the name in white and clears the old
 * picture. It then hands the logo URL to one ImageLoader shared by all rows, which fetches it off
 * the main thread. The logo list must be at least as long as the name list, because only the name
 * list sets the count.
 */
package com.miritro.tvgoplus3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Channel list adapter: row i shows name data[i] and logo logolar[i]. The count comes from data.
 */
public class LazyAdapter_Osd extends BaseAdapter
{
	private Activity activity;
	private List<String> data;
	private List<String> logolar;
	private LayoutInflater inflater=null;
	public ImageLoader imageLoader;

	public LazyAdapter_Osd(Activity a, String[] d, String[] logolar) {
		this(a, Arrays.asList(d), Arrays.asList(logolar));
	}

	/** The lists are kept, not copied, so notifyDataSetChanged shows their current entries. */
	protected LazyAdapter_Osd(Activity a, List<String> d, List<String> logolar) {
		activity = a;
		data=d;
		this.logolar= logolar;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		// getItem gives back the position itself, not the name, so callers must index the lists on
		// their own.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		if(convertView==null){
			vi = inflater.inflate(R.layout.country_list_item_2, null);
		}
		TextView kanal_text =  (TextView) vi.findViewById(R.id.text); // channel name
		kanal_text.setTextColor(Color.WHITE);
		ImageView image=(ImageView)vi.findViewById(R.id.image); // kanal_logo
		// Clearing first keeps a recycled row from showing another channel's logo while the new
		// one loads; a null or empty logo URL leaves it blank.
		image.setImageDrawable(null);

		kanal_text.setText(data.get(position));
		imageLoader.DisplayImage(logolar.get(position), image);
		return vi;
	}
}

package com.miritro.tvgoplus3;

import android.app.Activity;

import java.util.ArrayList;

/** The favourites list: LazyAdapter_Osd over the live name and logo lists. */
public class LazyAdapter_favoriler extends LazyAdapter_Osd
{
	public LazyAdapter_favoriler(Activity a, ArrayList<String> d, ArrayList<String> logolar) {
		super(a, d, logolar);
	}
}

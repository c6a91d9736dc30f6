package com.miritro.tvgoplus3;

import android.content.Context;

/** The splash picture's loader; it loads like ImageLoader. */
public class ImageLoaderSplash extends ImageLoader {
	public ImageLoaderSplash(Context context) {
		super(context);
	}
}

package com.miritro.tvgoplus3;

import android.content.Context;

/** The popup image's loader; it loads like ImageLoader. */
public class ImageLoaderBig extends ImageLoader {
	public ImageLoaderBig(Context context) {
		super(context);
	}
}

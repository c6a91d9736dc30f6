/*
 * Limits a numeric field to the range [min, max] by checking the text an edit would produce,
 * before the edit is applied.
 */
package com.miritro.tvgoplus3;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses an edit whose resulting text is not a number within [min, max]. */
public class InputFilterMinMax implements InputFilter {
	private int min, max;

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Splices the new characters into the current text, so typing 5 after 2 is checked as 25.
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		try {
			int input = Integer.parseInt(result);
			if (input >= min && input <= max) {
				return null;
			}
		} catch (NumberFormatException e) {
		}
		// The empty string drops the edit; a field cleared to nothing also fails to parse, so
		// clearing is refused too.
		return "";
	}
}

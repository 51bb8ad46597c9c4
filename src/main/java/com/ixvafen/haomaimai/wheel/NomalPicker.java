/*
 * Option picker that shows whatever items the caller passes in.
 */
package com.ixvafen.haomaimai.wheel;

import android.app.Activity;

public class NomalPicker extends OptionPicker {

	public NomalPicker(Activity activity,String[] items) {
		super(activity, items);
	}

}

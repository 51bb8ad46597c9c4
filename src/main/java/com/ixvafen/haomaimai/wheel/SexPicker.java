/*
 * Option picker preset with two sex choices; onlyMaleAndFemale removes the last inherited option.
 */
package com.ixvafen.haomaimai.wheel;

import android.app.Activity;

public class SexPicker extends OptionPicker {

	public SexPicker(Activity activity) {
		super(activity, new String[] { "男", "女" });
	}

	public void onlyMaleAndFemale() {
		options.remove(options.size() - 1);
	}
	
	

}

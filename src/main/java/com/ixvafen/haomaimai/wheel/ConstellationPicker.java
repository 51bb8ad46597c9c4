/*
 * Option picker preset with the twelve zodiac signs in order, starting from Aquarius, with one
 * shared label set on all of them.
 */
package com.ixvafen.haomaimai.wheel;

import android.app.Activity;

public class ConstellationPicker extends OptionPicker {

	public ConstellationPicker(Activity activity) {
		super(activity, new String[] {"水瓶","双鱼","白羊","金牛","双子","巨蟹",
				"狮子","处女","天秤","天蝎","射手","摩羯" });
		setLabel("座");
	}
	
	
	
	

}

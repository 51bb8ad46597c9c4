/*
 * Option picker preset with two ways to join a group: join directly or apply to join.
 */
package com.ixvafen.haomaimai.wheel;

import android.app.Activity;

public class TypePicker extends OptionPicker {

	public TypePicker(Activity activity) {
		super(activity, new String[] { "直接进群", "申请进群" });
	}

}

/*
 * Orders friends by their topc index letter, placing "@" before all others and "#" after all
 * others, and the rest in String order.
 */
package com.ixvafen.haomaimai.widget;

import com.ixvafen.haomaimai.beans.FriendBean;

import java.util.Comparator;

public class PinyinFriendComparator implements Comparator<FriendBean> {

	@Override
	public int compare(FriendBean o1, FriendBean o2) {
		// "@" 排在最前，"#" 排在最后，其余按首字母排序
		if (o1.topc.equals(o2.topc)) {
			return 0;
		} else if (o1.topc.equals("@") || o2.topc.equals("#")) {
			return -1;
		} else if (o1.topc.equals("#") || o2.topc.equals("@")) {
			return 1;
		} else {
			return o1.topc.compareTo(o2.topc);
		}
	}

}

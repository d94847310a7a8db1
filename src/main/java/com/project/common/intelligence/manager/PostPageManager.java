/*
 * Merges a newly loaded page into an existing list. A new item whose inner id matches an existing
 * one replaces it at the same position and is removed from filterList. The new items left over are
 * returned in a fresh ArrayList, and both argument lists are changed.
 */
package com.project.common.intelligence.manager;

import com.project.common.obj.IntellObj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PostPageManager {
	public static ArrayList<IntellObj> wipeOffRepeatInfomation(
			List<IntellObj> exitList,
			List<IntellObj> filterList) {
		int existCount = exitList.size();
		Iterator<IntellObj> filterListIterator = filterList.iterator();
		while (filterListIterator.hasNext()) {
			IntellObj filerItem = filterListIterator.next();
			for (int i = 0; i < existCount; i++) {
				IntellObj exitItem = exitList.get(i);
				if (filerItem.getInnerId() == exitItem.getInnerId()) {
					// Inserts before the old entry, then removes it at i+1, so the size and
					// position stay the same.
					exitList.add(i, filerItem);
					exitList.remove(i + 1);
					filterListIterator.remove();
					break;
				}
			}
		}
		ArrayList<IntellObj> list = new ArrayList<>();
		list.addAll(filterList);
		return list;
	}
}

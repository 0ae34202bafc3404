/*
 * Two list helpers: in-place duplicate removal keeping first occurrences, and a size check that
 * stops counting once a limit is passed.
 */
package com.solretec.zhwg.ws.parser.utils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ObjectUtils {

	/**
	 * 对集合进行去重
	 * 
	 * @param orgList
	 *            原始值，可包含重复数据
	 */
	public static <E> void removeDuplicate(List<E> orgList) {
		if (orgList != null) {
			Set<E> set = new HashSet<E>();
			List<E> cmpList = new LinkedList<E>();

			for (Iterator<E> its = orgList.iterator(); its.hasNext();) {
				E e = its.next();
				// add returns false for an equal element already seen, so [a,b,a,c] becomes
				// [a,b,c].
				if (set.add(e)) {
					cmpList.add(e);
				}
			}

			set.clear();
			orgList.clear();
			orgList.addAll(cmpList);
			cmpList.clear();
		}
	}

	/**
	 * Returns true if the list holds more than sizeLimit elements.
	 */
	public static <E> boolean chenkSize(List<E> list, int sizeLimit) {
		boolean isOver = false;
		if (list != null) {
			int cnt = 0;
			Iterator<E> its = list.iterator();
			while (its.hasNext()) {
				its.next();
				cnt++;
				// Stops at limit+1 elements; with limit 2, three elements return true.
				if (cnt > sizeLimit) {
					isOver = true;
					break;
				}
			}
		}
		return isOver;
	}
}

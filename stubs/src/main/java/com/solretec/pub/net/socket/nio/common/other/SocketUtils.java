// Replacement of the maker's library class com.solretec.pub.net.socket.nio.common.other.SocketUtils,
// written from its caller: 004 Config splits message/filterEnds with it.
package com.solretec.pub.net.socket.nio.common.other;

import com.solretec.util.lang.XmlUtils;

import java.util.ArrayList;
import java.util.List;

public class SocketUtils {

	/**
	 * Splits a configured list on ',' and ';'. Each item is trimmed, then its Java escapes are
	 * resolved (so "\r\n" written in the XML means CR LF); empty items are dropped.
	 */
	public static String[] splitDelimiter(String text) {
		List<String> items = new ArrayList<String>();
		if (text != null) {
			for (String item : text.split("[,;]")) {
				item = XmlUtils.escape2Java(item.trim());
				if (!item.isEmpty()) {
					items.add(item);
				}
			}
		}
		return items.toArray(new String[0]);
	}

	/**
	 * Position of the first delimiter in data at or after from, -1 when there is none: where a
	 * delimited stream's next message ends.
	 */
	public static int indexOf(byte[] data, byte[] delimiter, int from) {
		outer: for (int i = from; i <= data.length - delimiter.length; i++) {
			for (int j = 0; j < delimiter.length; j++) {
				if (data[i + j] != delimiter[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}

package com.solretec.util.file.flow;

import java.io.StringReader;

/**
 * Replacement of the maker's library class com.solretec.util.file.flow.StringFlowReader, written from its
 * caller (005 _utils.XmlUtils.reviseXmlFormat): FileFlowReader's reading over text in memory.
 */
public class StringFlowReader extends FileFlowReader {

	/** The charset does not matter for text that is already decoded. */
	public StringFlowReader(String content, String charset) {
		if (content != null) {
			open(new StringReader(content));
		}
	}
}

package com.solretec.util.file.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the maker's library class com.solretec.util.file.flow.FileSegmentReader, written from its
 * caller (005 async ConfFileListener.parseAsyncFile): cuts the data blocks of a large XML file.
 * A segment runs from the piece holding dataHead through the piece holding dataTail (pieces are the
 * reader's readLine(terminator) results); inside it, the pieces from a skipSubHeads[i] piece through
 * the next skipSubTails[i] piece are dropped.
 */
public class FileSegmentReader {

	private final FileFlowReader reader;
	private final char terminator;
	private final String dataHead;
	private final String dataTail;
	private final List<String> skipSubHeads;
	private final List<String> skipSubTails;

	public FileSegmentReader(FileFlowReader reader, char terminator, String dataHead, String dataTail,
			List<String> skipSubHeads, List<String> skipSubTails) {
		this.reader = reader;
		this.terminator = terminator;
		this.dataHead = dataHead;
		this.dataTail = dataTail;
		this.skipSubHeads = skipSubHeads == null ? new ArrayList<String>() : skipSubHeads;
		this.skipSubTails = skipSubTails == null ? new ArrayList<String>() : skipSubTails;
	}

	/** The next segments, at most max of them (fewer at the end of the file). */
	public List<String> getSegments(int max) {
		List<String> segments = new ArrayList<String>();
		StringBuilder segment = null;
		String skipTail = null;
		while (segments.size() < max && reader.hasNextLine()) {
			String piece = reader.readLine(terminator);
			if (segment == null) {
				int pos = piece.indexOf(dataHead);
				if (pos < 0) {
					continue;
				}
				piece = piece.substring(pos);
				if (piece.trim().endsWith("/>")) {			// empty element: a whole segment
					segments.add(piece);
					continue;
				}
				segment = new StringBuilder(piece);
			} else if (skipTail != null) {
				if (piece.contains(skipTail)) {
					skipTail = null;
				}
			} else if ((skipTail = skipTailOf(piece)) != null) {
				if (piece.contains(skipTail) || piece.trim().endsWith("/>")) {
					skipTail = null;
				}
			} else {
				segment.append(piece);
				if (piece.contains(dataTail)) {
					segments.add(segment.toString());
					segment = null;
				}
			}
		}
		return segments;
	}

	private String skipTailOf(String piece) {
		for (int i = 0; i < skipSubHeads.size(); i++) {
			if (piece.contains(skipSubHeads.get(i))) {
				return skipSubTails.get(i);
			}
		}
		return null;
	}

	/** Whether data is left, so a further segment may follow. */
	public boolean hasNextSegment() {
		return reader.hasNextLine();
	}

	public void close() {
		reader.close();
	}
}

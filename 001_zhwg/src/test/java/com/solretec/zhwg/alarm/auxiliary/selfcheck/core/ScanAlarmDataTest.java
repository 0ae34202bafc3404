/*
 * Writes a rolled alarm log as a zip under ./log/alarm, then checks that ScanAlarmData lists it,
 * loads its one well-formed line into the SQLite file under ./data/alarm, records the zip's name
 * in ./log/alarm/tmp/progress.txt and then no longer lists it. Afterwards the test removes its own
 * row and zip and puts back whatever progress file was there before.
 */
package com.solretec.zhwg.alarm.auxiliary.selfcheck.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.alarm.auxiliary.selfcheck.bean.TAlarmData;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * The raw-alarm check of CentralMonitor: a rolled ALARM-DATA log (./log/alarm/*.zip, lines as
 * conf/logback.xml writes them) goes into ./data/alarm/alarm.db and is not read again.
 */
public class ScanAlarmDataTest {

	@Test
	public void loadsARolledLogOnce() throws Exception {
		String name = "alarm_1999-01-01-00-0.log.zip";
		File zip = new File("./log/alarm/" + name);
		File progress = new File("./log/alarm/tmp/progress.txt");
		// Kept so the finally block can restore the progress file; null means there was none, and
		// it is deleted again at the end.
		String oldProgress = progress.exists() ? FileUtils.readFileToString(progress, "ISO-8859-1") : null;
		// A nanoTime-based id lets the query and the cleanup touch only this run's row.
		String id = "T" + System.nanoTime();
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("alarm_1999-01-01-00-0.log"));
			// Two lines go into the log: a full bracketed record and one with only three fields;
			// the single-row assertion below shows that the short line is skipped rather than
			// loaded.
			out.write(("[1999-01-01 00:00:01 234] [" + id + "] [55] [key-1] [1] [HW-OTN] [vobj] [NE-1] [NE] [2] "
					+ "[1999-01-01 00:00:00] [1999-01-01 00:00:00] [1999-01-01 00:00:01] [LOS] [LOS detail] [C1] [2] "
					+ "[text] [info] [{a=b}] \n[1999-01-01 00:00:02 000] [" + id + "] [broken] \n")
					.getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		// Removed so that an earlier run's progress cannot make the scan skip this name.
		progress.delete();
		Connection conn = null;
		try {
			assertTrue(ScanAlarmData.initEnvironment());
			assertTrue(ScanAlarmData.scanZipLogs().contains(name));
			ScanAlarmData.zipLogToDB(name);

			conn = SqliteUtils.getConn("./data/alarm/", "alarm");
			List<TAlarmData> rows = TAlarmData.querySome(conn, "s_id = '" + id + "'");
			assertEquals(1, rows.size());
			assertEquals("1999-01-01 00:00:01 234", rows.get(0).getLogTime());
			assertEquals("NE-1", rows.get(0).getObjectName());
			assertEquals("{a=b}", rows.get(0).getExtensions());
			assertEquals(name, FileUtils.readFileToString(progress, "ISO-8859-1"));
			// Once its name is in the progress file, the zip is no longer offered for loading.
			assertFalse(ScanAlarmData.scanZipLogs().contains(name));
		} finally {
			if (conn != null) {
				TAlarmData.delete(conn, "s_id = '" + id + "'");
				SqliteUtils.close(conn);
			}
			zip.delete();
			if (oldProgress != null) {
				FileUtils.writeStringToFile(progress, oldProgress, "ISO-8859-1");
			} else {
				progress.delete();
			}
		}
	}
}

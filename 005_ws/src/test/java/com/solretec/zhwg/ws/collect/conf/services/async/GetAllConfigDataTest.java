package com.solretec.zhwg.ws.collect.conf.services.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.services.StandInCase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * getAllConfigData: the stand-in writes its files into the folder the fileLocationURI names (the
 * managed elements zipped, the ports plain, the equipment in two parts ending with -Finish) while the
 * collector watches it (scan every second, overtime 2 s).
 */
public class GetAllConfigDataTest extends StandInCase {

	private static File root;

	@BeforeClass
	public static void ftpSettings() throws Exception {
		root = new File("target/ftp_server").getAbsoluteFile();
		// Deleting the folder removes files left by earlier runs, so the listener only sees this
		// run's files.
		FileUtils.deleteDirectory(root);
		System.setProperty("mtosi.ftpRoot", root.getPath());
		// createTempFile gives a unique name under target/, which the loadConfig call then reaches
		// by a relative path.
		File conf = File.createTempFile("ftp_conf", ".xml", new File("target"));
		Files.write(conf.toPath(), ("<conf><bases><base id=\"ftp\"><ftpFileRootPath>" + root.getPath()
				+ "</ftpFileRootPath><ftpScanInterval>1</ftpScanInterval><ftpOvertime>2</ftpOvertime></base></bases></conf>")
				.getBytes(StandardCharsets.UTF_8));
		Config.getInstn().loadConfig("target/" + conf.getName(), false);
	}

	@Test
	public void theFilesOfTheCallAreParsedAndSaved() throws Exception {
		// exec runs the command synchronously through CmdProxy and reloads the row, so the status
		// and counts below are final.
		CcicOpExeLog cmd = exec("getAllConfigData", "", "");
		int taskId = cmd.getAutoId();

		// 2 is the status the fully successful commands reach in these tests.
		assertEquals(2, cmd.getOpFlag().intValue());
		assertEquals(3, count("t_mt_managedelement", taskId)); // zip
		assertEquals(4, count("t_mt_tp", taskId));
		assertEquals(3, count("t_mt_equipmentholder", taskId)); // _1 and _2-Finish
		assertEquals(3, count("t_mt_equipment", taskId));
		// Every saved equipment row has its managed element name filled in.
		assertEquals(0, num("select count(1) from t_mt_equipment where managedElementName is null and task_id = ?", taskId));
		assertEquals(3, count("t_mt_toponode", taskId));
	}

	@Test
	public void withoutTheLastFileTheListenerEndsAtOvertimeAsFailure() throws Exception {
		// The id falls in 990000..999999 and comes from the clock; for example, millis ending in
		// 1234 give 991234. Fresh ids keep rows from earlier runs out of the counts.
		int taskId = 990000 + (int) (System.currentTimeMillis() % 10000);
		File dir = new File(root, "conf/" + taskId);
		dir.mkdirs();
		ConfFileListener lis = new ConfFileListener(taskId, -1, dir.getPath());
		File part = new File(dir, "AllConfU2k_Equipment_1.xml");
		Files.write(part.toPath(), ("<eohList xmlns=\"http://www.tmforum.org/mtop/mri/xsd/v1\"><eoh><eq><name><rdn><type>MD</type>"
				+ "<value>Huawei/U2000</value></rdn><rdn><type>ME</type><value>1</value></rdn><rdn><type>EH</type><value>/slot=1</value></rdn>"
				+ "<rdn><type>EQ</type><value>1</value></rdn></name><userLabel>SL64</userLabel></eq></eoh></eohList>")
				.getBytes(StandardCharsets.UTF_8));

		// The part file is handed to the listener directly, without the folder scan.
		lis.onFileCreate(part);
		// Before the overtime and without a -Finish file, stopping does not finish the listener,
		// yet the part is already saved.
		lis.onStop(null);
		assertFalse(lis.isFinish());
		assertEquals(1, count("t_mt_equipment", taskId));

		// Sleeping slightly past the configured overtime makes the next onStop end the listener.
		Thread.sleep(Config.getInstn().getFtpOvertime() + 100);
		lis.onStop(null);
		assertTrue(lis.isFinish());
		// Finished but not all done is the failure outcome.
		assertFalse(lis.isAllDone());
	}
}

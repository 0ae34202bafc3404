/*
 * Tests how AutoConfig rewrites the live configuration files from a chosen vendor's settings. Each
 * test copies the project's conf/ into a temporary folder, edits that copy, and runs AutoConfig or
 * this class's main in a child JVM whose working directory is that folder. The test feeds the
 * console input and reads back the child's output. It then compares XML values, file bytes and
 * backup files with what was captured before the run.
 */
package com.solretec.zhwg.ws.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * AutoConfig rewrites the vendor's settings (conf/ems/<vendor>_conf.xml and the bak_<vendor>_* files)
 * into the four live conf files, backing them up first and rolling back on failure. It works on
 * ./conf/ of its working directory, so each run is a child JVM working in a copy of conf/ in a
 * temporary folder.
 */
public class AutoConfigTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * work is the child's working directory, and conf is the conf folder inside it that the child
	 * reads and rewrites.
	 */
	private File work;
	private File conf;

	/** The start path: App.init calls this before anything else. */
	public static void main(String[] args) {
		// Starting the child with this class as the main class runs the start-time path. That path
		// decides from the copied wsc_conf.xml whether to rewrite anything.
		AutoConfig.modifyFactoryConfig(false);
	}

	@Before
	public void copyConf() throws Exception {
		work = tmp.getRoot();
		conf = new File(work, "conf");
		// Only these five entries are copied, so no backup folder exists before a run.
		for (String f : new String[] { "wsc_app_cfg.dat", "wsc_conf.xml", "async", "filter", "ems" }) {
			File src = new File("conf", f);
			if (src.isDirectory()) {
				FileUtils.copyDirectory(src, new File(conf, f));
			} else {
				FileUtils.copyFile(src, new File(conf, f));
			}
		}
	}

	private String run(String mainClass, String input) throws Exception {
		// The child uses the same java binary and classpath as the test JVM. UTF-8 file encoding
		// makes its Chinese console text decode correctly when the output is read as UTF-8.
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), mainClass);
		// The working directory makes ./conf/ resolve to the copy. Merging stderr into stdout lets
		// the assertions also see error output.
		Process p = pb.directory(work).redirectErrorStream(true).start();
		// Closing stdin after writing makes a console read in the child reach end of input instead
		// of waiting forever. An empty string closes it at once.
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		// Reading until the child closes its output returns the whole output; the bounded waitFor
		// then checks that the process ended.
		String out = IOUtils.toString(p.getInputStream(), StandardCharsets.UTF_8);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return out;
	}

	private Document xml(String path) throws Exception {
		return new SAXReader().read(new File(conf, path));
	}

	private String text(String path, String xpath) throws Exception {
		return xml(path).valueOf(xpath);
	}

	/** Replaces the first match of the regex. */
	private void replace(String path, String regex, String to) throws Exception {
		// The regex must match, so a changed conf template fails here instead of leaving the file
		// silently unchanged. The replacement text uses replaceFirst syntax, where $ and \ are
		// special.
		File f = new File(conf, path);
		String s = FileUtils.readFileToString(f, StandardCharsets.UTF_8);
		assertTrue(regex, Pattern.compile(regex).matcher(s).find());
		FileUtils.writeStringToFile(f, s.replaceFirst(regex, to), StandardCharsets.UTF_8);
	}

	private byte[] bytes(String path) throws Exception {
		return FileUtils.readFileToByteArray(new File(conf, path));
	}

	@Test
	public void consoleChoiceRewritesTheFourFilesFromTheVendorSetAndKeepsBackups() throws Exception {
		String kvs = "/conf/bases/base[@id='ws']/defaultKvs/";
		// The added getRoute node must be gone after the run, which shows that a method node the
		// vendor file lacks is dropped.
		replace("wsc_app_cfg.dat", "<defaultKvs>", "<defaultKvs><getRoute><x>1</x></getRoute>");
		// Changing the value to 99 means the later equality with the vendor file proves the node
		// was replaced.
		replace("wsc_app_cfg.dat", "<requestedBatchSize>[^<]*<", "<requestedBatchSize>99<");
		// The value x only matches the vendor file's CC if the switch was rewritten.
		replace("wsc_conf.xml", "<CC>[^<]*<", "<CC>x<");
		// The bak_hw_ files get marker contents, so equal live files prove they were copied over.
		FileUtils.write(new File(conf, "async/bak_hw_file_feature.xml"), "<features><!-- hw --></features>", "UTF-8");
		FileUtils.write(new File(conf, "filter/bak_hw_if_filter.xml"), "<ifFilter><ptp/></ifFilter>", "UTF-8");
		// The bytes are captured before the run so they can be compared with the backups the run
		// writes.
		byte[] appBefore = bytes("wsc_app_cfg.dat");
		byte[] featureBefore = bytes("async/file_feature.xml");

		// Console choice 3 selects the vendor whose settings are in hw_conf.xml.
		String out = run(AutoConfig.class.getName(), "3\n");

		assertTrue(out, out.contains("你选择的厂家为: 华为"));
		assertTrue(out, out.contains("自动配置[厂家差异化特征值] 成功"));
		String hw = "ems/hw_conf.xml";
		String manufacturer = "/conf/bases/base[@id='waitmonitor_appInfo']/appManufacturer";
		assertEquals(text(hw, manufacturer), text("wsc_app_cfg.dat", manufacturer));
		assertEquals(text(hw, manufacturer), text("wsc_conf.xml", manufacturer));
		assertEquals(text(hw, "/conf/bases/base[@id='ws']/iteratorMode"),
				text("wsc_app_cfg.dat", "/conf/bases/base[@id='ws']/iteratorMode"));
		assertEquals(text(hw, "/conf/switchs/CC"), text("wsc_conf.xml", "/conf/switchs/CC"));
		// method nodes: replaced by the vendor's, dropped when the vendor has none; the rest stays
		assertEquals(text(hw, kvs + "getAllManagedElements/requestedBatchSize"),
				text("wsc_app_cfg.dat", kvs + "getAllManagedElements/requestedBatchSize"));
		// Exactly one node, so the vendor's node is not added next to the old one.
		assertEquals(1, xml("wsc_app_cfg.dat").selectNodes(kvs + "getAllManagedElements").size());
		assertNull(xml("wsc_app_cfg.dat").selectSingleNode(kvs + "getRoute"));
		assertEquals("REQUEST", text("wsc_app_cfg.dat", kvs + "public/msgType"));
		assertEquals("<features><!-- hw --></features>", FileUtils.readFileToString(new File(conf, "async/file_feature.xml"), "UTF-8"));
		assertEquals("<ifFilter><ptp/></ifFilter>", FileUtils.readFileToString(new File(conf, "filter/if_filter.xml"), "UTF-8"));
		assertArrayEquals(appBefore, bytes("backup/wsc_app_cfg.dat"));
		assertArrayEquals(featureBefore, bytes("backup/async/file_feature.xml"));
		assertTrue(new File(conf, "backup/wsc_conf.xml").isFile());
		assertTrue(new File(conf, "backup/filter/if_filter.xml").isFile());
	}

	@Test
	public void startRewritesOnlyWhenSwitchedOnAndFollowsTheConfiguredVendor() throws Exception {
		// The vendor here is set in wsc_conf.xml, not chosen on the console, and the first run has
		// the switch off.
		replace("wsc_conf.xml", "<appManufacturer>[^<]*<", "<appManufacturer>烽火<");
		replace("wsc_conf.xml", "<modifyFactoryConfigBeforeStart>[^<]*<", "<modifyFactoryConfigBeforeStart>false<");
		byte[] appBefore = bytes("wsc_app_cfg.dat");

		run(getClass().getName(), "");
		assertArrayEquals(appBefore, bytes("wsc_app_cfg.dat"));
		// With the switch off, not even a backup is written.
		assertFalse(new File(conf, "backup").exists());

		replace("wsc_conf.xml", "<modifyFactoryConfigBeforeStart>[^<]*<", "<modifyFactoryConfigBeforeStart>true<");
		String out = run(getClass().getName(), "");

		assertTrue(out, out.contains("当前所配置的厂家为: 烽火"));
		// CC comes out as 0 whatever the copy held before the run.
		assertEquals("0", text("wsc_conf.xml", "/conf/switchs/CC"));
		assertEquals("true", text("wsc_conf.xml", "/conf/modifyFactoryConfigBeforeStart"));
		assertEquals("烽火", text("wsc_app_cfg.dat", "/conf/bases/base[@id='waitmonitor_appInfo']/appManufacturer"));
		// The first run changed nothing, so the backup still equals the original bytes.
		assertArrayEquals(appBefore, bytes("backup/wsc_app_cfg.dat"));
	}

	@Test
	public void failureRollsBackFilesAlreadyRewritten() throws Exception {
		// Removing the closing tag makes wsc_conf.xml malformed, so the run fails partway through
		// the rewrite.
		replace("wsc_conf.xml", "</conf>", "");
		byte[] appBefore = bytes("wsc_app_cfg.dat");
		byte[] useBefore = bytes("wsc_conf.xml");

		String out = run(AutoConfig.class.getName(), "3\n");

		assertTrue(out, out.contains("恢复到初始配置 成功"));
		assertTrue(out, out.contains("自动配置[厂家差异化特征值] 失败"));
		// Both files come back byte for byte, and the backup folder is removed after the rollback.
		assertArrayEquals(appBefore, bytes("wsc_app_cfg.dat"));
		assertArrayEquals(useBefore, bytes("wsc_conf.xml"));
		assertFalse(new File(conf, "backup").exists());
	}
}

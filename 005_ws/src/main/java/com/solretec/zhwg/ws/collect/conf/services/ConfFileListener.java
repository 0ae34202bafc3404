/*
 * Watches a download directory for one configuration-collection task, unpacks archives into a
 * scratch folder and turns each matching XML file into SOAP-style response messages for WsParser
 * to store. File names are matched against the patterns in acMap. Each pattern's parse outcome is
 * folded into finishMap, whose entries all start as UNDO. onStop ends the task once no entry is
 * UNDO or the FTP timeout has passed. It then deletes the scratch folder, updates the
 * configuration parent/child relations and only then sets isFinish, which isAllDone also depends
 * on.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._monitor.file.in.FileFlowReader;
import com.solretec.zhwg.ws.collect._monitor.file.in.FileSegmentReader;
import com.solretec.zhwg.ws.collect._monitor.file.lis.FileListener;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.DecompressUtils;
import com.solretec.zhwg.ws.collect._utils.FileUtils;
import com.solretec.zhwg.ws.collect._utils.PathUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.vo.AllConf;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.ui.UII;
import com.solretec.zhwg.ws.parser.services.WsParser;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.monitor.FileAlterationObserver;
import org.slf4j.Logger;

/**
 * 配置数据采集到本地之后的扫描监测, 分析服务类.  
 */
public class ConfFileListener extends FileListener {

	private Logger cfllog = LogsMgr.CFL_LOG;
	
	//配置占位符
	private final String PH_METHOD = "#METHOD#";
	/**
	 * Both list and method placeholders occur twice in XML_HULL, so every replace below relies on
	 * String.replace substituting all occurrences.
	 */
	private final String PH_LIST = "#LIST#";
	private final String PH_DATAS = "#DATAS#";
	
	//报文拼接用到的一些工具和参数
	private final String XML_HULL = StringUtils.concat(
			"<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
			"xmlns:ns2=\"http://www.tmforum.org/mtop/fmw/xsd/gen/v1\" " +
			"xmlns:ns3=\"http://www.tmforum.org/mtop/fmw/xsd/nam/v1\" " +
			"xmlns:ns4=\"http://www.tmforum.org/mtop/mri/xsd/rir/v1\" " +
			"xmlns:ns5=\"http://www.tmforum.org/mtop/nrf/xsd/invdata/v1\" " +
			"xmlns:ns6=\"http://www.tmforum.org/mtop/fmw/xsd/coi/v1\" " +
			"xmlns:ns7=\"http://www.tmforum.org/mtop/nrb/xsd/cri/v1\" " +
			"xmlns:ns8=\"http://www.tmforum.org/mtop/nrf/xsd/me/v1\" " +
			"xmlns:ns9=\"http://www.tmforum.org/mtop/nrb/xsd/lay/v1\" " +
			"xmlns:ns10=\"http://www.tmforum.org/mtop/nrf/xsd/eh/v1\" " +
			"xmlns:ns11=\"http://www.tmforum.org/mtop/nrf/xsd/eq/v1\" " +
			"xmlns:ns12=\"http://www.tmforum.org/mtop/nrf/xsd/ptp/v1\" " +
			"xmlns:ns13=\"http://www.tmforum.org/mtop/nrb/xsd/lp/v1\" " +
			"xmlns:ns14=\"http://www.tmforum.org/mtop/nrf/xsd/tpdata/v1\" " +
			"xmlns:ns15=\"http://www.tmforum.org/mtop/nrf/xsd/ctp/v1\" " +
			"xmlns:ns16=\"http://www.tmforum.org/mtop/nrf/xsd/ftp/v1\" " +
			"xmlns:ns17=\"http://www.tmforum.org/mtop/nrf/xsd/cc/v1\" " +
			"xmlns:ns18=\"http://www.tmforum.org/mtop/nrf/xsd/snc/v1\" " +
			"xmlns:ns19=\"http://www.tmforum.org/mtop/nrf/xsd/com/v1\" " +
			"xmlns:ns20=\"http://www.tmforum.org/mtop/nrf/xsd/route/v1\" " +
			"xmlns:ns21=\"http://www.tmforum.org/mtop/nrf/xsd/sc/v1\" " +
			"xmlns:ns22=\"http://www.tmforum.org/mtop/nrf/xsd/fdfr/v1\" " +
			"xmlns:ns23=\"http://www.tmforum.org/mtop/nrf/xsd/mfdfr/v1\" " +
			"xmlns:ns24=\"http://www.tmforum.org/mtop/nra/xsd/pg/v1\" " +
			"xmlns:ns25=\"http://www.tmforum.org/mtop/nra/xsd/pgp/v1\" " +
			"xmlns:ns26=\"http://www.tmforum.org/mtop/nra/xsd/epg/v1\" " +
			"xmlns:ns27=\"http://www.tmforum.org/mtop/nrf/xsd/gtp/v1\" " +
			"xmlns:ns28=\"http://www.tmforum.org/mtop/nrf/xsd/mfd/v1\" " +
			"xmlns:ns29=\"http://www.tmforum.org/mtop/nrf/xsd/mlsn/v1\" " +
			"xmlns:ns30=\"http://www.tmforum.org/mtop/nrf/xsd/tppool/v1\" " +
			"xmlns:ns31=\"http://www.tmforum.org/mtop/nrf/xsd/fd/v1\" " +
			"xmlns:ns32=\"http://www.tmforum.org/mtop/nrf/xsd/tl/v1\" " +
			"xmlns:ns33=\"http://www.tmforum.org/mtop/nrf/xsd/tmd/v1\" " +
			"xmlns:ns34=\"http://www.tmforum.org/mtop/nrf/xsd/os/v1\" " +
			"xmlns:ns35=\"http://www.tmforum.org/mtop/fmw/xsd/vob/v1\" " +
			"xmlns:ns36=\"http://www.tmforum.org/mtop/nrf/xsd/ell/v1\" " +
			"xmlns:ns37=\"http://www.tmforum.org/mtop/fmw/xsd/msg/v1\" " +
			"xmlns:ns38=\"http://www.tmforum.org/mtop/vs/xsd/sr/v1\" " +
			"xmlns:ns39=\"http://www.tmforum.org/mtop/nra/xsd/com/v1\" " +
			"xmlns:ns40=\"http://www.tmforum.org/mtop/nrf/xsd/st/v1\" " +
			"xmlns:ns41=\"http://www.tmforum.org/mtop/nrf/xsd/tp/v1\" " +
			"xmlns:ns42=\"http://www.tmforum.org/mtop/fmw/xsd/md/v1\" " +
			"xmlns:ns43=\"http://www.tmforum.org/mtop/nrb/xsd/itu/v1\" " +
			"xmlns:ns44=\"http://www.tmforum.org/mtop/fmw/xsd/hdr/v1\" " +
			"xmlns:ns45=\"http://www.tmforum.org/mtop/nrf/xsd/eq-inv/v1\" " +
			"xmlns:ns46=\"http://www.tmforum.org/mtop/nrf/xsd/fdfrroute/v1\" " +
			"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
			"xmlns:ns48=\"http://www.tmforum.org/mtop/nri/xsd/rinv/v1\" " +
			"xsi:type=\"ns48:InventoryDataType\">",
			"<soap:Body>",
			"<", PH_METHOD, "Response>", "<", PH_LIST, ">", PH_DATAS, "</", PH_LIST, ">", "</", PH_METHOD, "Response>",
			"</soap:Body>",
			"</soap:Envelope>"
			);
	/**
	 * Delimiter handed to FileSegmentReader together with each entry's data head and tail to cut
	 * the file into segments.
	 */
	private final char LINE_END = (char)62;
	/**
	 * Charset used by FileFlowReader when reading the collected XML files.
	 */
	private final String XML_ENCODE = "UTF-8";
	//每次加载分析的数据段数
	private final int SCAN_DATA_LIMIT = 20;
	//本次任务的 id
	private int taskId;
	//本次任务所属的 ems 的 id
	private int emsId;
	//压缩文件解压之后临时保存的目录的目录名
	private String tmpFileDir = "tmpFiles";
	//监听开始的时间
	private long listenStartTime;
	//标记 Listener 是否完成了所有配置数据采集文件的获取和分析
	private boolean isFinish;
	/**
	 * Meaningful only after isFinish is set; true when every pattern left UNDO, false when the
	 * timeout ended the task.
	 */
	private boolean isAllDone;
	//配置数据保存信息集合, key=特征字段(文件名匹配), value=配置数据保存信息对象
	private Map<String, AllConf> acMap;
	//标记保存信息到数据库的执行状态结果
	private Map<String, STATUS> finishMap;
	/**
	 * UNDO means no file for that pattern has been parsed yet; the other three mirror the parser's
	 * STATUS result, with any code other than "1" or "2" counted as NONE_OK.
	 */
	private enum STATUS {UNDO, ALL_OK, ANY_OK, NONE_OK}
	
	
	public ConfFileListener(int taskId, int emsId, String scanDir) {
		this.taskId = taskId;
		this.emsId = emsId;
		// Start of the timeout window checked in onStop.
		this.listenStartTime = System.currentTimeMillis();
		this.isFinish = false;
		this.isAllDone = false;
		// Must run before initFinishMap, which copies its keys from acMap.
		initAcMap();
		initFinishMap();
		
		// The scratch directory is placed under the scanned directory and created immediately.
		this.tmpFileDir = PathUtils.combPath(scanDir, tmpFileDir);
		FileUtils.createFileOrDir(tmpFileDir, false);
		cfllog.info("[task_id={}] FTP异步命令 [{}] 下发成功, 开始扫描目录: [{}].", taskId, "getAllConfigData", scanDir);
		UII.appendLog("开始扫描目录: [" + scanDir + "].");
	}
	
	
	/**
	 * 初始化配置数据保存信息集合
	 */
	private void initAcMap() {
		this.acMap = new HashMap<String, AllConf>();
		
		// Patterns are matched against the whole file name, so each starts and ends with .* to
		// find the feature anywhere in the name.
		AllConf md = new AllConf(".*_MD.*", Switch.EMS, "getAllManagementDomains", "mdList", "md>", "md>");
		AllConf me = new AllConf(".*_ME.*", Switch.ME, "getAllManagedElements", "meList", ":me>", ":me>");
		// Unlike most entries, eq and route pass no list tag plus two extra string arrays of equal
		// length, which reach FileSegmentReader as skip heads and tails.
		AllConf eq = new AllConf(".*_EQ.*", Switch.EQ, "getAllEquipment", null, "eoh>", "eoh>",
				new String[] {"<equipmentOrHolderList>", "</equipmentOrHolderList>"},
				new String[] {"",""});//该方法下增加了一个额外的节点
		AllConf ptp = new AllConf(".*_PTP.*", Switch.PTP, "getAllPhysicalTerminationPointsWithoutFtps", "tpList", ":tp>", ":tp>");
		AllConf ctp = new AllConf(".*_CTP.*", Switch.CTP, "getContainedPotentialConnectionTerminationPoints", "tpList", ":tp>", ":tp>");
		AllConf ftp = new AllConf(".*_FTP.*", Switch.FTP, "getAllFloatingTerminationPoints", "tpList", ":tp>", ":tp>");
		AllConf cc = new AllConf(".*_CC.*", Switch.CC, "getAllCrossConnections", "ccList", "cc>", "cc>");
		AllConf pg = new AllConf(".*_PG.*", Switch.PG, "getAllProtectionGroups", "pgList", "pg>", "pg>");
		AllConf epg = new AllConf(".*_EPG.*", Switch.EPG, "getAllEquipmentProtectionGroups", "epgList", "epgp>", "epgp>");
		AllConf tl = new AllConf(".*_TL.*", Switch.TPLINK, "getAllTopologicalLinks", "tlList", "tl>", "tl>");
		// The character class after _SNC keeps a name such as A_SNCRoute_1.xml from matching this
		// pattern; it only matches the route pattern, because R is neither _ nor a dot.
		AllConf snc = new AllConf(".*_SNC[_\\.].*", Switch.SNC, "getAllSubnetworkConnections", "sncList", "snc>", "snc>");
		AllConf route = new AllConf(".*_SNCRoute.*", Switch.ROUTE, "getAllRoutes",
				null, "sncRouteList>", "sncRouteList>",
				new String[] {"<routeList>", "</routeList>", "<routeList/>",
						"<ns20:route>", "</ns20:route>", "<ns20:route/>"
						},
				new String[] {"",
						"",
						"",
						"",
						"",
						""
						});
		
		// Keys are the regex strings themselves, which finishMap and onFileCreate use to find the
		// entry again.
		acMap.put(md.getFnFeature(), md);
		acMap.put(me.getFnFeature(), me);
		acMap.put(eq.getFnFeature(), eq);
		acMap.put(ptp.getFnFeature(), ptp);
		acMap.put(ctp.getFnFeature(), ctp);
		acMap.put(ftp.getFnFeature(), ftp);
		acMap.put(cc.getFnFeature(), cc);
		acMap.put(pg.getFnFeature(), pg);
		acMap.put(epg.getFnFeature(), epg);
		acMap.put(tl.getFnFeature(), tl);
		acMap.put(snc.getFnFeature(), snc);
		acMap.put(route.getFnFeature(), route);
	}
	
	
	/**
	 * 初始化配置数据保存信息的执行状态结果集合
	 */
	private void initFinishMap() {
		this.finishMap = new HashMap<String, STATUS>();
		
		for (Iterator<String> keys = acMap.keySet().iterator(); keys.hasNext();) {
			finishMap.put(keys.next(), STATUS.UNDO);
		}
	}
	
	
	/**
	 * 获取 ConfFileListener 是否已完成对配置数据采集文件的扫描分析.
	 */
	public boolean isFinish() {
		return this.isFinish;
	}
	
	
	/**
	 * 获取 ConfFileListener 是否已完成对配置数据采集文件的扫描分析,且所有配置数据均已完整获取及存储.
	 */
	public boolean isAllDone() {
		// Returns false until onStop has finished, even if every pattern is already parsed.
		if (!isFinish) return false;
		
		return isAllDone;
	}
	

	/**
	 * 对配置数据采集的 FTP Listener 扫描到的新文件进行加载分析.  
	 */
	@Override
	public void onFileCreate(File file) {
		// Missing files and directories are ignored without logging.
		if (file == null || !file.exists() || file.isDirectory()) {
			return;
		}
		// Lower-casing applies only to the extension test; the pattern match below uses the
		// original name, so patterns stay case-sensitive.
		String lowerFileName = file.getName().toLowerCase();
		
		if (lowerFileName.endsWith(".zip") || lowerFileName.endsWith(".gz")
				|| lowerFileName.endsWith(".tar") || lowerFileName.endsWith(".bz2")) {
			//压缩文件立刻解压到临时文件目录
			boolean isUnzip = false;
			int cnt = 0;
			// Up to 6 extraction attempts with a 30s sleep between them, so a bad archive holds
			// this callback for about 150s (5 sleeps) before it gives up. An interrupt ends the
			// retries at once and keeps the thread's interrupt flag set.
			while(true) {
				isUnzip = DecompressUtils.extract(file.getAbsolutePath(), tmpFileDir);
				if (isUnzip || ++cnt > 5) break;
				else {
					try {
						Thread.sleep(30*1000);//休眠 30s 后再重试
					} catch (InterruptedException e) {
						cfllog.error("线程休眠异常.", e);
						Thread.currentThread().interrupt();
						break;
					}
				}
			}
			// A failed extraction is only logged; the archive is not retried later and finishMap
			// is not touched.
			if (isUnzip) {
				cfllog.debug("[task_id={}] 解压文件成功: [{}]", taskId, file.getName());
			    UII.appendLog("解压文件成功: [" + file.getName() + "].");
			}
			else {
				cfllog.warn("[task_id={}] 解压文件失败: [{}]", taskId, file.getName());
			    UII.appendLog("解压文件失败: [" + file.getName() + "].");
			}
		} else if (lowerFileName.endsWith(".xml")) {   	
			//其他情况匹配特征值
    		boolean isFound = false;
    		// HashMap order is unspecified, so if a name matched two patterns, which one wins is
    		// not fixed; the break stops after the first match.
    		for (Iterator<String> fnFeatureIts = acMap.keySet().iterator(); fnFeatureIts.hasNext();) {
    			String fnFeature = fnFeatureIts.next();
    			if (!file.getName().matches(fnFeature)) continue;
    			
    			AllConf ac = acMap.get(fnFeature);
    			STATUS status = parseFtpFile(file, ac);
    			// Merging keeps earlier files for the same pattern in the result. For example, one
    			// file giving ALL_OK and a later one giving NONE_OK leaves ANY_OK.
    			finishMap.put(fnFeature, add(finishMap.get(fnFeature), status));
    			isFound = true;
    			break;
    		}
    		if (!isFound) {
    			//无法匹配特征值的文件不读取
    			cfllog.warn("[task_id={}] 无法匹配特征值,不解析: [{}]", taskId, file.getName());
    			UII.appendLog("无法匹配特征值,不解析: [" + file.getName() + "].");
    		}
    	} else {
    		//未定义的文件类型不处理
    		cfllog.warn("[task_id={}] 未定义的文件类型,不处理: [{}]", taskId, file.getName());
    		UII.appendLog("未定义的文件类型,不处理: [" + file.getName() + "].");
    	}
	}

	
	/**
	 * 解析 ftp 下载下来的配置数据文件.
	 * @param file 目标 ftp 文件
	 * @param ac 配置数据保存信息
	 * @return 保存信息到数据库的执行状态结果
	 */
	private STATUS parseFtpFile(File file, AllConf ac) {
		// Stays UNDO only if the loop never runs; since parseData never returns UNDO, any
		// completed pass makes the result non-UNDO.
		STATUS status = STATUS.UNDO;
		//拼接固定报文
		String rspXml = XML_HULL.replace(PH_METHOD, ac.getMethod());
		if (ac.getListTag() != null) {
			rspXml = rspXml.replace(PH_LIST, ac.getListTag());
		} else {//个别无外嵌节点
			// With no list tag, the empty wrapper tags are removed so the segments sit directly
			// inside the method's Response element.
			rspXml = rspXml.replace("<"+PH_LIST+">", "").replace("</"+PH_LIST+">", "");
		}
		//构建读取器
		FileSegmentReader fsr = new FileSegmentReader(
				new FileFlowReader(file, XML_ENCODE),
				LINE_END, ac.getDataHead(), ac.getDataTail(), ac.getSkipSubHeads(), ac.getSkipSubTails());
		// The finally block closes the reader even when parsing throws; the exception still
		// propagates to onFileCreate.
		try {
		cfllog.info("[task_id={}] 析取文件 [{}] 开始.", taskId, file.getName());
		UII.appendLog("析取文件开始: [" + file.getName() + "].");
		
		int cnt = 0;
		while(true) {
			StringBuilder rpsDatas = new StringBuilder();
			// Each batch asks for up to SCAN_DATA_LIMIT segments, so a large file is sent to the
			// parser as several smaller messages.
			List<String> segments = fsr.getSegments(SCAN_DATA_LIMIT);
			for (String segment : segments) {
				rpsDatas.append(segment);
				// Counts segments across all batches; the total is logged with the switch's
				// Chinese name.
				cnt++;
			}
			// An empty batch still yields a message with an empty list, and it is parsed too.
			String response = rspXml.replace(PH_DATAS, rpsDatas.toString());
			status = add(status, parseData(ac.getMethod(), response));
			// Stops after an empty batch or when the reader reports no further segment; otherwise
			// the next batch is read.
			if (segments.isEmpty() || !fsr.hasNextSegment()) break;
			
			segments.clear();
		}
		cfllog.info("[task_id={}] 析取文件 [{}] 结束. [{}={}]",
				taskId, file.getName(), ac.getSwitch().getChName(), cnt);
		UII.appendLog("析取文件结束: [" + file.getName() + "] [" + ac.getSwitch().getChName()+"="+cnt+"].");
		UII.refalshProgress(ac.getSwitch(), -1);
		} finally {
		fsr.close();
		}
		return status;
	}
	
	
	/**
	 * 根据配置实体数据响应报文，解析存入数据库
	 * @param method
	 * @param responseXml
	 * @return 解析执行状态结果
	 */
	private STATUS parseData(String method, String responseXml) {
		STATUS status = STATUS.NONE_OK;
		// The parser also receives taskId and emsId, so the stored rows are tied to this task and
		// EMS.
		Map<String, Object> result = WsParser.parseResponse(null, method, responseXml, true, taskId, emsId);
		String pStatus = (String)result.get("STATUS");
		// Example: "1" gives ALL_OK, "2" gives ANY_OK, while null or "0" leaves NONE_OK.
		if ("1".equals(pStatus)) {
			status = STATUS.ALL_OK;
		} else if ("2".equals(pStatus)) {
			status = STATUS.ANY_OK;
		}
		
		return status;
	}
	
	
	/**
	 * Merges two results into one. UNDO is neutral, equal values stay the same, and any other mix
	 * of ALL_OK and NONE_OK becomes ANY_OK. For example, ALL_OK with NONE_OK gives ANY_OK.
	 */
	private STATUS add(STATUS s1, STATUS s2) {
		STATUS s = STATUS.UNDO;
		
		// Covers equal inputs, including UNDO with UNDO staying UNDO.
		if (s1 == s2) s = s1;
		else if (s1 == STATUS.ANY_OK) s = STATUS.ANY_OK;
		else if (s1 == STATUS.ALL_OK) {
			s = (s2 == STATUS.UNDO) ? STATUS.ALL_OK : STATUS.ANY_OK;
		} else if (s1 == STATUS.UNDO) {
			// UNDO has no result yet, so the second value is taken as is.
			s = s2;
		} else if (s1 == STATUS.NONE_OK) {
			s = (s2 == STATUS.UNDO) ? STATUS.NONE_OK : STATUS.ANY_OK;
		}
		
		return s;
	}
	
	
	/**
	 * 重写基类的 onStop() 方法.  
	 * 在扫描目录结束后调用. 
	 * @param observer 观察者对象
	 */
	@Override
	public void onStop(FileAlterationObserver observer) {
		// Once finished, later scan cycles return here, so cleanup and the relation update run at
		// most once.
		if (isFinish) return;//避免重复进入
		
		boolean allDone = true;
		// Any pattern still UNDO means no file of that kind has been parsed yet.
		for (Iterator<STATUS> statusIts = finishMap.values().iterator(); statusIts.hasNext();) {
			if (statusIts.next() == STATUS.UNDO) {
				allDone = false;
				break;
			}
		}
		//1. 配置数据已全部读取, 或 2. 超时
		boolean finish = false;
		if (allDone) {
			isAllDone = true;
			finish = true;
		}
		else if ((System.currentTimeMillis() - listenStartTime) > Config.getInstn().getFtpOvertime()) {
			isAllDone = false;
			finish = true;
			cfllog.info("[task_id={}] FTP异步命令 [{}] 执行超时: 部分配置缺失.", taskId, "getAllConfigData");
			UII.appendLog("执行超时: 部分配置缺失.");
		}
		if (finish) {
			// The scratch folder is deleted before the relation update, whether or not all data
			// arrived.
			FileUtils.delete(tmpFileDir);
			// Runs on both the complete and the timed-out path, so relations are rebuilt from
			// whatever data was stored.
			if (BusinessUtils.updateConfigureRelation(taskId)) {//更新配置数据, 上下级关系
				cfllog.info("[task_id={}] 更新配置数据上下级关系成功.", taskId);
				UII.appendLog("更新配置数据上下级关系成功.");
			} else {
				cfllog.warn("[task_id={}] 更新配置数据上下级关系失败.", taskId);
				UII.appendLog("更新配置数据上下级关系失败.");
			}
			// Set last, so callers polling isFinish see true only after cleanup and the relation
			// update.
			isFinish = true;
		}
	}
}

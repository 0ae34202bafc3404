/*
 * Turns an XML web-service response into flat key/value records and can insert each record into a
 * database table. It returns a map with a status code, table name, record count, the records and a
 * numbered remark. parseResponse sets per-call fields and walks a configured path to the master
 * element. parse then visits each master element, or its configured child elements, and hands each
 * one to parseAndSave. parseAndSave uses parseData, which recurses into sub-table lists, and save,
 * which renames keys by alias and runs an INSERT. Error rows and remarks pile up in instance
 * lists, and the connection opens lazily; both are flushed and closed at the end of every call.
 */
package com.solretec.zhwg.ws.parser.server;

import com.solretec.pub.db.DBUtils;
import com.solretec.zhwg.ws.parser.Config;
import com.solretec.zhwg.ws.parser.bean.vo.TableAttbutes;
import com.solretec.zhwg.ws.parser.envm.Errors;
import com.solretec.zhwg.ws.parser.envm.Structs;
import com.solretec.zhwg.ws.parser.mointor.LogsMgr;
import com.solretec.zhwg.ws.parser.mointor.TbAttMgr;
import com.solretec.zhwg.ws.parser.utils.ObjectUtils;
import com.solretec.zhwg.ws.parser.utils.XmlUtils;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;

/**
 * Each call stores its state in instance fields (wsdl, method, isSave, addParams, errParams,
 * remarks, conn), so two calls running at once on one instance would mix their state.
 */
public final class WsDataParser implements IWsDataParser {

	private final static Logger wsplog = LogsMgr.WSP_LOG;
	public final static String KEY_STATUS    = "STATUS";
	public final static String KEY_TABLE_NAME= "TABLE_NAME";
	public final static String KEY_IS_SAVE   = "IS_SAVE";
	public final static String KEY_DATA_AMOUNT= "DATA_AMOUNT";
	public final static String KEY_DATA      = "DATA";
	public final static String KEY_REMARK    = "REMARK";
	
	public final static String IS_SAVE_Y     = "Y";
	public final static String IS_SAVE_N     = "N";
	
	/**
	 * Status codes set by parse: 0 for an error before parsing, 1 when all records saved or there
	 * was nothing to save, 2 when some saved, 3 when records existed but none saved.
	 */
	public final static String STATUS_ERROR  = "0";
	public final static String STATUS_ALL_S  = "1";
	public final static String STATUS_ANY_S  = "2";
	public final static String STATUS_ALL_E  = "3";
	
	public final static String EMS_ID   = "ems_id";
	public final static String TASK_ID  = "task_id";
	private final static String M_SEQ = "m_seq";
	private final static String C_SEQ = "c_seq";
	private final static String S_SEQ = "s_seq";
	private final static String SAVE_TABLE_NAME = "save_table_name";
	private final static String IS_PASS = "is_pass";
	
	// 数据库连接
	private Connection conn = null;
	
	public final static String  LOG_TABLE_NAME = "T_MT_WXP_ERROR_INFO";
	private static final String errSql = "insert into " + LOG_TABLE_NAME
			+ "(task_id, ems_id, wsdl, method, tableName, colName, seq, errInfo) "
			+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Each entry holds the eight errSql parameters in column order. addErrLog fills it only when
	 * error logging and saving are both on, and parseResponse writes and clears it at the end.
	 */
	private List<Object[]> errParams = new LinkedList<Object[]>();
	//接口执行的过程说明,最终写入结果的REMARK
	private List<String> remarks = new LinkedList<String>();
	private String wsdl = "";
	private String method = "";
	/**
	 * Extra columns added to every inserted row. It is replaced on each call; for a Fault response
	 * it holds only faultwsif set to the caller's method.
	 */
	private Map<String, String> addParams = new HashMap<String, String>();
	private int taskId = -1;
	private int emsId  = -1;
	private boolean isSave = false;
	
	
	public Map<String, Object> parseResponse(
			String wsdl, String method, String rootText, boolean isSave, int taskId, int emsId, Map<String, String> addParams) {
		
		Map<String, Object> result = new HashMap<String, Object>();
		this.wsdl = wsdl == null ? "" : wsdl;
		this.method = method;
		// The global switch overrides the caller and turns saving off.
		this.isSave = Config.getInstn().isAllWsIfNotSave() ? false : isSave;
		this.taskId = taskId < 0 ? -1 : taskId;
		this.emsId  = emsId  < 0 ? -1 : emsId;
		
		Map<String, String> extKvs = new HashMap<String, String>();
		resetKvs(extKvs, taskId, emsId);

		rootText = (rootText == null ? "" : rootText);
		wsplog.info("++++++++++++++++++++++++++++++++++++");
		wsplog.info("报文解析开始...");
		wsplog.debug("所解析报文 : \r\n" + rootText);
		
		if ("".equals(rootText)) {
			addErrLog("", "", Errors.ERR_99.DETAIL 
				+ "响应报文为null或空串.", extKvs);
			wsplog.error("处理数据失败: 接口方法 [{}] 的响应报文为null或空串.", method);
			result.put(KEY_STATUS, STATUS_ERROR);
			result.put(KEY_DATA_AMOUNT, String.valueOf(0));
			result.put(KEY_DATA, new LinkedList<Object>());
			remarks.add(0, Errors.ERR_99.REMARK
				+ "响应报文为null或空串.");
		}
		else {
			try {
				Document doc = DocumentHelper.parseText(rootText);
				Element  root = doc.getRootElement();
				String xmlMethod = XmlUtils.getMethod(root, false);
				//判断是否是Fault
				if ("Fault".equals(xmlMethod)) {
					// On a Fault, the caller's method name survives only as the faultwsif column,
					// and this.method becomes Fault so that the check after parsing reports
					// ERR_08.
					this.addParams = new HashMap<String, String>();
					this.addParams.put("faultwsif", method);
					this.method = xmlMethod;
				}
				else {
					// The caller's method name wins; the method read from the XML is used only
					// when the caller passed null or an empty string.
					this.method = method == null || "".equals(method) ? xmlMethod : method;
					this.addParams = addParams;
				}
				// Methods on the configured no-save list have saving turned off, even when the
				// caller asked for it.
				if (Config.getInstn().getNSaveWsIfs().contains(this.method)) {
					wsplog.warn("接口方法 [{}] 被强制配置为 [数据不入库].", this.method);
					this.isSave = false;
				}
				
				wsplog.info("method = " + this.method);
				String prefixPath = Config.getInstn().getMtPrefixPaths().get(this.method);
				
				if (prefixPath != null && !"".equals(prefixPath)) {
					Element mTable = root;
					// The regex "\\\\" splits on a single backslash, so a path A\B walks
					// root.element("A").element("B"). A missing step leaves mTable null, and parse
					// treats that as a response with no data.
					String[] paths = prefixPath.split("\\\\");
					for (String path : paths) {
						if (mTable == null) {
							break;
						}
						mTable = mTable.element(path);
					}
					
					parse(mTable, extKvs, result);
				}
				else {
					wsplog.warn("无法解析:不存在方法为 [{}] 的结构定义,请先在 [{}] 目录配置.", this.method, "conf/ws_templates");
					addErrLog("", "", Errors.ERR_01.DETAIL, extKvs);
					result.put(KEY_STATUS, STATUS_ERROR);
					result.put(KEY_DATA_AMOUNT, String.valueOf(0));
					result.put(KEY_DATA, new LinkedList<Object>());
					remarks.add(0, Errors.ERR_01.REMARK);
				}
			}
			catch (Throwable e) {
				addErrLog("", "", Errors.ERR_99.DETAIL 
					+ "ws报文解析器发生异常,解析终止,"+e.getMessage(), extKvs);
				wsplog.error("处理数据发生异常. [method="+ this.method +"]", e);
				result.put(KEY_STATUS, STATUS_ERROR);
				result.put(KEY_DATA_AMOUNT, String.valueOf(0));
				result.put(KEY_DATA, new LinkedList<Object>());
				remarks.add(0, Errors.ERR_99.REMARK + e.toString());
			}
		}
		
		wsplog.info("报文解析结束.");
		
		// This replaces whatever status parse set, but only when the response was a Fault and the
		// caller had not itself asked for Fault; DATA is left as it was.
		if ("Fault".equals(this.method) && !"Fault".equals(method)) {
			result.put(KEY_STATUS, WsDataParser.STATUS_ERROR);
			result.put(KEY_DATA_AMOUNT, String.valueOf(0));
			remarks.add(0, Errors.ERR_08.REMARK);
			addErrLog("", "", Errors.ERR_08.DETAIL, extKvs);
		}
		
		//记录异常日志
		if (Config.getInstn().isLogError() && this.isSave) {
			wsplog.info("异常日志正在写入数据表[{}]...", LOG_TABLE_NAME);
			if (conn == null) {
				conn = getConn();
			}
			
			try {
				DBUtils.batchUpdate(conn, errSql, errParams);
			}
			catch (Exception e) {
				wsplog.error("记录接口为 [{}] 的异常日志失败.", this.method, e);
			}
			
			wsplog.info("异常日志写入完成.");
		}
		
		// 改变REMARK
		int cnt = 0;
		StringBuilder sb = new StringBuilder();
		// Duplicates are dropped before numbering, so remarks ["A","B","A"] become
		// "1.A.\r\n2.B.\r\n".
		ObjectUtils.removeDuplicate(remarks);
		for (String remark : remarks) {
			cnt++;
			sb.append(cnt).append(".").append(remark).append(".\r\n");
		}
		result.put(KEY_REMARK, sb.toString());

		// 设置默认TABLE_NAME
		String tableName = (String)result.get(KEY_TABLE_NAME);
		// On the error paths parse never ran, so the table name comes from config for the method.
		if (tableName == null || "".equals(tableName)) {
			result.put(KEY_TABLE_NAME, Config.getTableName(this.method));
		}
		// 设置IS_SAVE
		result.put(KEY_IS_SAVE, this.isSave ? IS_SAVE_Y : IS_SAVE_N);
		
		wsplog.info("执行结果:{}", result.get(KEY_REMARK));
		wsplog.info("------------------------------------");
		
		// Clearing these lists and the connection lets the next call on this instance start empty.
		errParams.clear();
		remarks.clear();
		DBUtils.close(conn);
		conn = null;
		return result;
	}


	/**
	 * Clearing the map removes m_seq, c_seq and save_table_name left from the last record, so they
	 * don't leak into the next one.
	 */
	private void resetKvs(Map<String, String> kvs, int taskId, int emsId) {
		kvs.clear();
		kvs.put(TASK_ID, String.valueOf(taskId));
		kvs.put(EMS_ID,  String.valueOf(emsId));
	}
	
	/**
	 * 根据mTable的定义规则, 分解出m-s或m-c-s型
	 * @param father
	 * @param extKvs
	 * @param result
	 */
	@SuppressWarnings("unchecked")
	private void parse(Element father, Map<String, String> extKvs, Map<String, Object> result) {
		List<Map<String, String>> datas = new LinkedList<Map<String,String>>();
		
		// saveCnt adds up the 0/1 results of parseAndSave and mSeq counts master elements. cCnt
		// counts child tables that were processed; it stays -1 when none are configured, which
		// selects the m-s status rule.
		int saveCnt = -1;
		int mSeq = -1;
		int cSeq = -1;
		int cCnt = -1;
		String saveTbName = "";
		
		// father不在报文中时(或无数据)
		if (father == null) {
			saveCnt = 0;
			mSeq = 0;
			cCnt = 0;
			wsplog.warn("不执行解析:接口响应报文不存在数据.");
			addErrLog("", "", Errors.ERR_02.DETAIL, extKvs);
			remarks.add(Errors.ERR_02.REMARK);
		}
		else {
			// With child table names configured, each master element is split into its named child
			// elements, each saved on its own (m-c-s). Without them, the master element itself is
			// saved (m-s).
			List<String> cTbNames = Config.getInstn().getCTableNames().get(method);
			int cTbNameNum = cTbNames == null ? 0 : cTbNames.size();
			saveCnt = 0;
			mSeq = 0;
			cCnt = cTbNameNum <= 0 ? -1 : 0;

			for (Iterator<Element> childs = father.elementIterator(); 
					childs != null && childs.hasNext();) {
				Element mTable = childs.next();
				String ns = Config.getNs(method, mTable, null);
				// saveTbName is overwritten on each pass, so TABLE_NAME in the result is the last
				// table seen.
				saveTbName = TbAttMgr.getInstn().getTable(ns).getSaveTbNames();
				
				resetKvs(extKvs, taskId, emsId);
				mSeq++;
				extKvs.put(M_SEQ, String.valueOf(mSeq));
				
				if (cTbNames == null || cTbNameNum <= 0) {
					extKvs.put(SAVE_TABLE_NAME, saveTbName);
					saveCnt += parseAndSave(mTable, ns, extKvs, isSave, datas);
				}
				else {
					cSeq = 0;
					for (String cTbName : cTbNames) {
						Element cTable = mTable.element(cTbName);
						// A missing child tag, or a child whose save table is empty, is skipped
						// and left out of cCnt.
						if (cTable == null) {continue;}
						
						ns = Config.getNs(method, cTable, null);
						saveTbName = TbAttMgr.getInstn().getTable(ns).getSaveTbNames();
						if (saveTbName == null || "".equals(saveTbName)) {continue;}
						
						cCnt++;
						cSeq++;
						extKvs.put(C_SEQ, String.valueOf(cSeq));
						extKvs.put(SAVE_TABLE_NAME, saveTbName);
						
						saveCnt += parseAndSave(cTable, ns, extKvs, isSave, datas);
					}
				}
			}
		}
		// Example in m-s mode: 3 masters with 2 saved gives saveCnt=2, mSeq=3 and status 2. With 0
		// saved the status is 3. With mSeq=0 the status is 1, because nothing to save counts as
		// success.
		String status = STATUS_ALL_S;
		if (saveCnt == 0) {
			status = mSeq == 0 || cCnt == 0 ? STATUS_ALL_S : STATUS_ALL_E;
		}
		else {
			if (cCnt < 0) {
				status = saveCnt == mSeq ? STATUS_ALL_S : STATUS_ANY_S;
			}
			else {
				status = saveCnt == cCnt ? STATUS_ALL_S : STATUS_ANY_S;
			}
		}
		result.put(WsDataParser.KEY_STATUS, status);
		result.put(WsDataParser.KEY_TABLE_NAME, saveTbName);
		// DATA_AMOUNT counts master elements, not the maps in datas; in m-c-s mode datas holds one
		// map per child.
		result.put(WsDataParser.KEY_DATA_AMOUNT, String.valueOf(mSeq < 0 ? 0 : mSeq));
		result.put(WsDataParser.KEY_DATA, datas);
	}

	/**
	 * 解析kv,并保存数据, rst: 0 失败 1 成功
	 * @param mTable 作用域顶层元素
	 * @param namespace 
	 * @param extKvs
	 * @param isSave
	 * @param datas 结果集合
	 * @return rst
	 */
	private int parseAndSave(Element mTable, 
			String namespace, Map<String, String> extKvs, boolean isSave, 
			List<Map<String, String>> datas) {
		// The result is 1 when the row was saved or saving was skipped. It is 0 when the insert
		// failed or parseData set is_pass to F. The map is added to datas either way.
		int rst = 1;
		Map<String, String> kvs = parseData(mTable, null, extKvs, isSave);
		// is_pass is removed before save so it never becomes an insert column.
		String isPass = kvs.remove(IS_PASS);
		//进行转换
		Map<String, String> alias = 
			TbAttMgr.getInstn().getTable(namespace).getAlias();
		// save renames keys in place, so when a row is inserted, datas holds the aliased column
		// names plus addParams, not the XML tag names.
		rst = save(kvs, alias, null, isSave);

		if (isPass != null && "F".equalsIgnoreCase(isPass)) {
			rst = 0;
		}
		
		datas.add(kvs);
		return rst;
	}
	
	/**
	 * When sTable is null, the fields are mTable's children; otherwise they are one sub-row's
	 * children, and the namespace comes from both elements. Sub-table lists found here recurse
	 * back into this method.
	 */
	private Map<String, String> parseData(Element mTable, Element sTable, Map<String, String> extKvs, boolean save) {
		boolean isPass = true;	//该标志默认为true
		String ns = Config.getNs(method, mTable, sTable);
		TableAttbutes ta = TbAttMgr.getInstn().getTable(ns);
		
		List<Element> sTableLists = new LinkedList<Element>();
		Map<String, String> kvs = new HashMap<String, String>();
		
		for (Iterator<Element> fields = sTable == null ? mTable.elementIterator() 
				: sTable.elementIterator();
				fields != null && fields.hasNext(); ) {
			Element field = fields.next();
			String tagName = field.getName();
			Integer iKvType = ta.getTbStructs().get(tagName);
			String sFormat = ta.getTbFormats().get(tagName);
			String regex = ta.getRegexs().get(tagName);
			
			// An undefined tag is logged and dropped, but the record does not fail.
			if (iKvType == null) {	//未定义标签
				addErrLog("", tagName, Errors.ERR_04.DETAIL, extKvs);
				remarks.add(tagName+Errors.ERR_04.REMARK);
			}
			else if (iKvType == Structs.S_TABLE.IDX) {//是SS结点,延迟至最后处理
				sTableLists.add(field);
			}
			else {
				String val = KvParser.parse(field, iKvType);
				// If the typed parse fails, the record is marked failed and the raw value is used
				// instead.
				if (val == null) { //获取KV失败,继续按原值解析
					isPass = false;
					addErrLog("", tagName, Errors.ERR_03.DETAIL, extKvs);
					remarks.add(tagName+Errors.ERR_03.REMARK);
					val = KvParser.parseKV0(field);
				}
				val = FormatParser.format(val, sFormat);
				//按正则从值中提取额外的键(group 1)和值(group 2)
				if (regex != null && !"".equals(regex)) {
					Pattern ptn = Pattern.compile(regex);
					Matcher mth = ptn.matcher(val);
					if (mth.find()) {
						kvs.put(mth.group(1), mth.group(2));
					}
				}
				kvs.put(tagName, val);
			}
		}
		if (extKvs != null) {
			// Shared keys such as task_id, ems_id, the sequence numbers and save_table_name
			// overwrite parsed fields that have the same name.
			kvs.putAll(extKvs);
		}
		
		if (!isPass) {
			kvs.put(IS_PASS, "F");
		}
		boolean isAllSave = true;
		Map<String, String> mAlias = ta.getAlias();
		for (Element sTableList : sTableLists) {
			ns = Config.getNs(method, mTable, XmlUtils.getFirstChild(sTableList));
			ta = TbAttMgr.getInstn().getTable(ns);
			
			// Listed master values go into the shared extKvs, so every later sub-row gets them
			// through putAll. resetKvs clears them at the next master element.
			String[] extFields = ta.getExtFields();
			if (extFields != null) {
				for (String extField : extFields) {
					String val = kvs.get(extField);
					if (val != null) {
						extKvs.put(extField, kvs.get(extField));
					}
				}
			}
			
			int sSeq = 0;
			for (Iterator<Element> sT = sTableList.elementIterator();
				sT != null && sT.hasNext();) {
				Element subTable = sT.next();
				
				Map<String, String> sAlias = ta.getAlias();
				Map<String, String> sKvs = parseData(mTable, subTable, extKvs, save);
				sSeq++;
				// s_seq counts from 1 within each list. The sub-table's own save table replaces
				// the one taken from extKvs.
				sKvs.put(S_SEQ, String.valueOf(sSeq));
				sKvs.put(SAVE_TABLE_NAME, ta.getSaveTbNames());
				// Sub-rows are inserted right away and are not added to datas. isAllSave is never
				// reset, so after one failure every later list also marks the parent F.
				isAllSave &= save(sKvs, mAlias, sAlias, save) > 0;
			}
			if (!isAllSave) {
				kvs.put(IS_PASS, "F");
			}
		}
		return kvs;
	}
	
	/**
	 * Replaces the contents of kvs with aliased keys and drops keys that have no alias. Example:
	 * {名称:"x"} with alias {名称:"name"} becomes {name:"x"}. Empty sub-aliases are filled in from
	 * mAlias.
	 */
	private void restructKvs(Map<String, String> kvs,  
			Map<String, String> mAlias, Map<String, String> sAlias) {
		
		Map<String, String> rsKvs = new HashMap<String, String>(kvs);
		kvs.clear();
		
		Map<String, String> alias = null;
		if (sAlias != null) {
			for (Iterator<String> keyIts = sAlias.keySet().iterator();
					keyIts != null && keyIts.hasNext();) {
				String key = keyIts.next();
				String val = sAlias.get(key);
				if ("".equals(val)) {
					sAlias.put(key, mAlias.get(key));
				}
			}
			alias = sAlias;
		}
		else {
			alias = mAlias;
		}
		
		for (Iterator<String> tagIts = rsKvs.keySet().iterator(); tagIts.hasNext();) {
			String tagName = tagIts.next();
			String value = rsKvs.get(tagName);
			String aliasName = alias.get(tagName);
			if (aliasName != null) {
				kvs.put(aliasName, value);
			}
		}
		
		rsKvs.clear();
	}
	
	private int save(Map<String, String> kvs,  
			Map<String, String> mAlias, Map<String, String> sAlias, boolean isSave) {
		int rst = 0;
		// save_table_name is removed first so it does not become a column. A skipped save returns
		// 1, so it counts as a success in the status.
		String tableName = kvs.remove(SAVE_TABLE_NAME);
		if (!isSave || tableName == null || "".equals(tableName) || "unknow".equalsIgnoreCase(tableName)) {
			return 1;
		}
		//将汉字换成数据库英文字段
		restructKvs(kvs, mAlias, sAlias);

		if (addParams != null) {
			for (Map.Entry<String, String> param : addParams.entrySet()) {
				kvs.put(param.getKey(), param.getValue());
			}
		}
		
		// Rows for this method are inserted without the ems_id column.
		if ("getAllManagementDomains".equals(method)) {
			kvs.remove(EMS_ID);
		}

		StringBuilder sql = new StringBuilder();
		sql.append("insert into ").append(tableName).append("(");
		// Both loops walk the keySet of the same map, which is not changed in between, so the
		// column names and ? placeholders line up with vals.
		for (Iterator<String> keyIts = kvs.keySet().iterator(); keyIts.hasNext();) {
			sql.append(keyIts.next()).append(", ");
		}
		sql.setLength(sql.length() - 2);
		sql.append(") values (");
		Object[] vals = new Object[kvs.size()];
		int idx = 0;
		for (Iterator<String> keyIts = kvs.keySet().iterator(); keyIts.hasNext();) {
			String key = keyIts.next();
			vals[idx++] = kvs.get(key);
			sql.append("?, ");
		}
		sql.setLength(sql.length() - 2);
		sql.append(")");

		try {
			// The connection may have been closed by an earlier call or error, so it is opened
			// again here.
			if (conn == null || conn.isClosed()) {
				conn = getConn();
			}
			List<Object[]> params = new LinkedList<Object[]>();
			params.add(vals);
			DBUtils.batchUpdate(conn, sql.toString(), params);
			rst = 1;
		} catch (Exception e) {
			rst = 0;
			wsplog.error("sql执行失败:[" + sql.toString() + "].", e);
		}
		
		return rst;
	}
	
	// 记录异常日志参数
	private void addErrLog(String tableName, String colName, String errInfo, Map<String, String> kvs) {
		if (!Config.getInstn().isLogError() || !isSave) {
			return;
		}
		
		// task_id and ems_id are always present because every kvs passed here went through
		// resetKvs. m_seq 2, c_seq 1 and s_seq 3 give seq "m2-c1-s3".
		int emsId = Integer.parseInt(kvs.get(WsDataParser.EMS_ID));
		int taskId = Integer.parseInt(kvs.get(WsDataParser.TASK_ID));
		tableName = tableName == null || "".equals(tableName) ? kvs.get(SAVE_TABLE_NAME) : tableName;
		tableName = tableName == null ? "" : tableName;
		
		String mSeq = kvs.get(M_SEQ);
		String cSeq = kvs.get(C_SEQ);
		String sSeq = kvs.get(S_SEQ);
		String seq = "";
		if (mSeq != null && !"".equals(mSeq)) {
			seq += ("m" + mSeq);
		}
		if (cSeq != null && !"".equals(cSeq)) {
			seq += ("-c" + cSeq);
		}
		if (sSeq != null && !"".equals(sSeq)) {
			seq += ("-s" + sSeq);
		}
		Object[] params = {taskId, emsId, wsdl, method, tableName, colName, seq, errInfo};
		errParams.add(params);
	}
	
	/**
	 * If opening fails, the error is logged and the field keeps its earlier value, which is what
	 * gets returned.
	 */
	private Connection getConn() {
		try {
			conn = DBUtils.getConnection("WXP");
		} catch (Exception e) {
			wsplog.error("获取数据库连接 [WXP] 失败.", e);
		}
		return conn;
	}
}

/*
 * Holds one forwarded command record, built either from a map keyed by column names or from an
 * NtForeInterfaceCom bean. Both constructors pass their values to init, which trims each one and
 * replaces nulls. init then calls splitMoi to take the NE name and vendor object name out of the
 * command parameter text. Status, times and result detail stay settable so a caller can record
 * progress. The two static helpers turn a two-element count array from an alarm sync into the
 * finish status code and the detail text.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.other;

import com.solretec.util.lang.StringUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.alarm.adapter.bean.po.NtForeInterfaceCom;

import java.util.Map;

// 前转命令
public class ForeCmd {

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final String CT_SYNC_EMS_ALARM = "getAllEMSActiveAlarms";// 告警全量同步
	public static final String CT_SYNC_NE_ALARM = "getAllMEActiveAlarms";// 告警全量同步

	/**
	 * Command state codes; init falls back to CS_UNDO when the state value is missing.
	 */
	public static final String CS_UNDO = "1";
	public static final String CS_DOING = "2";
	public static final String CS_DONE = "3";

	/**
	 * Finish status codes returned by createFinishStatus.
	 */
	public static final String FS_DONE_OK = "0";
	public static final String FS_DONE_FAIL = "-1";

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static final String PK_MOI = "@cMoiName=";
	/**
	 * Together with PK_MOI, these are the markers splitMoi looks for in cmdParam: the NE name lies
	 * between the two, and the vendor object name runs from the end of this marker to the end of
	 * the text.
	 */
	private static final String PK_VON = "@cVendorObjName=";

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private String cmdId;
	private String cmdName;
	private String cmdParam;
	private String neName;
	private String vendorObjectName;
	private String cmdStatus;
	private String acceptTime;
	private String finishTime;
	private String finishStatus;
	private String finishDetail;

	/**
	 * Returns "0" only when the array has exactly two elements and both are non-negative; for
	 * example {3,0} gives "0", while {-1,2}, a one-element array or null give "-1".
	 */
	public static String createFinishStatus(int[] syncAlarmResult) {
		String status = FS_DONE_FAIL;

		if (syncAlarmResult != null && syncAlarmResult.length == 2) {
			if (syncAlarmResult[0] >= 0 && syncAlarmResult[1] >= 0) {
				status = FS_DONE_OK;
			}
		}
		return status;
	}

	/**
	 * Picks one of three texts: a null or wrong-length array gives the internal-error text, and a
	 * negative count gives "Fail:no Result return !". Otherwise it reports both counts; for
	 * example {5,2} gives "Success:同步 新增告警:5;清除告警:2".
	 */
	public static String createFinishDetail(int[] syncAlarmResult) {
		String detail = "Fail:命令参数错误";

		if (syncAlarmResult != null && syncAlarmResult.length == 2) {
			int newlyNum = syncAlarmResult[0];
			int clearNum = syncAlarmResult[1];

			if (newlyNum >= 0 && clearNum >= 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("Success:同步 新增告警:").append(newlyNum);
				sb.append(";清除告警:").append(clearNum);
				detail = sb.toString();
			} else {
				detail = "Fail:no Result return !";
			}
		} else {
			detail = "Fail:告警适配程序内部异常";
		}
		return detail;
	}


	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public ForeCmd(Map<String, String> datas) {
		String cmdId = datas.get("REQUEST_ID");
		String cmdName = datas.get("REQUEST_NAME");
		String cmdParam = datas.get("REQUEST_PARAM");
		String cmdStatus = datas.get("REQUEST_STATE");
		String acceptTime = datas.get("ACCEPT_TIME");
		String finishTime = datas.get("FINISH_TIME");
		String finishStatus = datas.get("RETURN_STATE");
		String finishDetail = datas.get("RETURN_DETAIL");

		init(cmdId, cmdName, cmdParam, cmdStatus, acceptTime, finishTime, finishStatus, finishDetail);
	}

	/**
	 * Numeric and date values of the bean are first turned into strings, so both constructors hand
	 * init the same string form.
	 */
	public ForeCmd(NtForeInterfaceCom foreBean) {
		String cmdId = StringUtils.toString(foreBean.getRequestId());
		String cmdName = foreBean.getRequestName();
		String cmdParam = foreBean.getRequestParam();
		String cmdStatus = StringUtils.toString(foreBean.getRequestState());
		String acceptTime = TimeUtils.toStr(foreBean.getAcceptTime());
		String finishTime = TimeUtils.toStr(foreBean.getFinishTime());
		String finishStatus = StringUtils.toString(foreBean.getReturnState());
		String finishDetail = foreBean.getReturnDetail();

		init(cmdId, cmdName, cmdParam, cmdStatus, acceptTime, finishTime, finishStatus, finishDetail);
	}

	/**
	 * Every field ends up non-null: nulls become "", except the state, which becomes CS_UNDO.
	 * splitMoi must run last because it reads the trimmed cmdParam.
	 */
	private void init(String cmdId, String cmdName, String cmdParam, String cmdStatus, String acceptTime,
			String finishTime, String finishStatus, String finishDetail) {
		this.cmdId = cmdId == null ? "" : cmdId.trim();
		this.cmdName = cmdName == null ? "" : cmdName.trim();
		this.cmdParam = cmdParam == null ? "" : cmdParam.trim();
		this.cmdStatus = cmdStatus == null ? CS_UNDO : cmdStatus.trim();
		this.acceptTime = acceptTime == null ? "" : acceptTime.trim();
		this.finishTime = finishTime == null ? "" : finishTime.trim();
		this.finishStatus = finishStatus == null ? "" : finishStatus.trim();
		this.finishDetail = finishDetail == null ? "" : finishDetail.trim();

		splitMoi(this.cmdParam);
	}

	/**
	 * Example: "x@cMoiName=NE1@cVendorObjName=Obj" gives neName "NE1" and vendorObjectName "Obj".
	 * The vendor marker is searched for only after the end of the MOI marker, so it must follow
	 * it. If either marker is missing, both names become "". The extracted parts are not trimmed
	 * again.
	 */
	private void splitMoi(String cmdParam) {
		int moiPos = cmdParam.indexOf(PK_MOI);
		int vonPos = cmdParam.indexOf(PK_VON, moiPos + PK_MOI.length());

		if (moiPos >= 0 && vonPos >= 0) {
			this.neName = cmdParam.substring(moiPos + PK_MOI.length(), vonPos);
			this.vendorObjectName = cmdParam.substring(vonPos + PK_VON.length());
		} else {
			this.neName = "";
			this.vendorObjectName = "";
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public String getCmdId() {
		return cmdId;
	}

	public String getCmdName() {
		return cmdName;
	}

	public String getCmdParam() {
		return cmdParam;
	}

	public String getNeName() {
		return neName;
	}

	public String getVendorObjectName() {
		return vendorObjectName;
	}

	public String getCmdStatus() {
		return cmdStatus;
	}

	/**
	 * Setters store the value as given, with no trimming or null replacement as in init.
	 */
	public void setCmdStatus(String cmdStatus) {
		this.cmdStatus = cmdStatus;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getFinishStatus() {
		return finishStatus;
	}

	public void setFinishStatus(String finishStatus) {
		this.finishStatus = finishStatus;
	}

	public String getFinishDetail() {
		return finishDetail;
	}

	public void setFinishDetail(String finishDetail) {
		this.finishDetail = finishDetail;
	}
}

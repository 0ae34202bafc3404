/*
 * Builds the JSON parameter strings for the collection calls, all through static methods with no
 * shared state. Most builders put one reference path into a "KV" object, written as
 * tilde-separated KEY=value segments such as ~MD=E1~ME=N1. They then pass that text, together with
 * JsonUtils.getSecurity(username, password), to JsonUtils.addSecurityToParamStr and return the
 * result. Builders that take no scope names pass an empty string instead of a KV object.
 * getAllTopoNodeTree is the one builder that also writes a "CONSTRAINT" object, from white and
 * black lists cleaned by removeEmptyElement.
 */
package com.solretec.zhwg.ws.collect.conf.server;

import com.solretec.zhwg.ws.collect._utils.JsonUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class JsonParamCreator {
	/**
	 * The constructor is private, and every member is static, so the class is never instantiated.
	 */
	private JsonParamCreator() {}
	
	/**
	 * Every builder in JPC is static and takes username and password last, so the credentials
	 * always reach the security step whatever the scope arguments are.
	 */
	protected final static class JPC {
		/**
		 * With no scope, addSecurityToParamStr receives an empty parameter string, so the result
		 * holds only what that method adds for the security value.
		 */
		protected static String getAllConfigInfo(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllConfigInfo(String emsName, String username, String password) {
			// For emsName "E1" this produces {"KV":{"mdOrMlsnRef":"~MD=E1"}} before the security
			// value is added.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdOrMlsnRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllBasalConfigInfo(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllBasalConfigInfo(String emsName, String username, String password) {
			// For the same emsName this builds the same text as the emsName overload of
			// getAllConfigInfo.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdOrMlsnRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllNeTrees(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllNeTrees(String emsName, String username, String password) {
			// For the same emsName this also builds the same mdOrMlsnRef text as getAllConfigInfo.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdOrMlsnRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getNeTree(String emsName, String meName, String username, String password) {
			// Two segments under "meRef": emsName "E1" and meName "N1" give
			// {"KV":{"meRef":"~MD=E1~ME=N1"}}.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllSnTrees(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllSnTrees(String emsName, String username, String password) {
			// Uses the key "mdRef" rather than "mdOrMlsnRef", with the same single ~MD= segment.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getSnTree(String emsName, String snName, String username, String password) {
			// The subnetwork segment is written as MLSN; emsName "E1" and snName "S1" give
			// "mlsnRef":"~MD=E1~MLSN=S1".
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mlsnRef", "\":\"~", "MD", "=", emsName, "~", "MLSN", "=", snName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllSNCAndRoute(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllSNCAndRoute(String emsName, String username, String password) {
			// Builds the same text as the emsName overload of getAllSnTrees.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getSingleSNCAndRoute(String emsName, String snName, String sncName, String username, String password) {
			// Three segments under "sncRef": "E1", "S1" and "C1" give "~MD=E1~MLSN=S1~SNC=C1".
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "sncRef", "\":\"~", "MD", "=", emsName, "~", "MLSN", "=", snName, "~","SNC", "=", sncName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllTopologicalLinksAndNode(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		/**
		 * Writes {"CONSTRAINT":{"whiteList":[...],"blackList":[...]},"KV":{"snName":"..."}} and
		 * adds the security value. Both list keys and the snName key are written even when their
		 * input is null or empty, as [] and "". Null list arguments are left as null, and the null
		 * checks below handle them.
		 */
		protected static String getAllTopoNodeTree(String snName, List<String> whiteList, List<String> blackList, String username, String password) {
			// 查询条件准备：修改后的whiteList和blackList，以及snName
			whiteList = removeEmptyElement(whiteList);
			blackList = removeEmptyElement(blackList);
			
			StringBuilder sb = new StringBuilder();
			sb.append("{\"").append("CONSTRAINT");
			sb.append("\":{\"").append("whiteList").append("\":[");
			// After cleanup, a non-empty list has only non-blank elements, so this loop appends at
			// least one quoted element followed by a comma.
			if (whiteList != null && !whiteList.isEmpty()) {
				for (String white : whiteList) {
					if (white != null && !"".equals(white)) {
						sb.append("\"").append(white).append("\",");
					}
				}
				// This drops the trailing comma. For whiteList ["a", " ", null, "b"], cleanup
				// leaves ["a", "b"] and the loop writes "a","b", after the comma is trimmed.
				sb.setLength(sb.length() - 1);
			}
			sb.append("],\"").append("blackList").append("\":[");
			// The black list follows the same steps as the white list, so the same reasoning about
			// the comma trim applies here.
			if (blackList != null && !blackList.isEmpty()) {
				for (String black : blackList) {
					if (black != null && !"".equals(black)) {
						sb.append("\"").append(black).append("\",");
					}
				}
				sb.setLength(sb.length() - 1);
			}
			// This closes the whiteList-and-blackList CONSTRAINT object and opens the KV object.
			sb.append("]},\"").append("KV").append("\":{");
			sb.append("\"").append("snName").append("\":\"");
			// A null or empty snName still yields "snName":"", so the KV object always has this
			// key.
			if (snName != null && !"".equals(snName)) {
				sb.append(snName);
			}
			// For snName "S1", whiteList ["a"] and a null blackList, the final text is
			// {"CONSTRAINT":{"whiteList":["a"],"blackList":[]},"KV":{"snName":"S1"}}.
			sb.append("\"}}");
			return JsonUtils.addSecurityToParamStr(sb.toString(), JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllEMSTPs(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllMETPs(String emsName, String username, String password) {
			// Uses the same "mdOrMlsnRef" key and ~MD= segment as getAllConfigInfo.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdOrMlsnRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllTPs(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getNeTree and getManagedElement.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getTerminationPoint(String emsName, String meName, String ptpName, String ctpName, String username, String password) {
			// The closing quote and braces are appended only after the optional CTP segment, so
			// the string stays open at this point.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "tpRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "~", "PTP", "=", ptpName);
			// The CTP segment is added only when StringUtils.isEmpty reports ctpName as not empty.
			// Otherwise the path ends at the PTP segment, as in "~MD=E1~ME=N1~PTP=P1".
			if (!StringUtils.isEmpty(ctpName)) {
				paramStr = StringUtils.concat(paramStr, "~", "CTP", "=", ctpName);
			}
			paramStr = StringUtils.concat(paramStr, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getTerminationPoint(String emsName, String meName, String ftpName, String username, String password) {
			// Differs from the six-argument overload by taking one name fewer and writing an FTP
			// segment under the same "tpRef" key. The two overloads are told apart only by their
			// argument count.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "tpRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "~", "FTP", "=", ftpName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getEQTPs(String emsName, String meName, String ehName, String eqName, String username, String password) {
			// The path ends after EH unless eqName is not empty. Then "~EQ=" and eqName are added,
			// giving for example "~MD=E1~ME=N1~EH=H1~EQ=Q1".
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "equipmentOrEhRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "~", "EH", "=", ehName);
			if (!StringUtils.isEmpty(eqName)) {
				paramStr = StringUtils.concat(paramStr, "~", "EQ", "=", eqName);
			}
			paramStr = StringUtils.concat(paramStr, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllEPGAndPG(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getAllTPs for the same emsName and meName.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllManagementDomains(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllManagedElements(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllManagedElements(String emsName, String username, String password) {
			// Builds the same text as the emsName overload of getAllConfigInfo.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdOrMlsnRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getManagedElement(String emsName, String meName, String username, String password) {
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllEquipment(String emsName, String meName, String username, String password) {
			// Uses the key "meOrEhRef", with the MD and ME segments only.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meOrEhRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getEquipment(String emsName, String meName, String ehName, String eqName, String username, String password) {
			// For equal arguments this builds exactly the same string as getEQTPs, including the
			// optional EQ segment.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "equipmentOrEhRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "~", "EH", "=", ehName);
			if (!StringUtils.isEmpty(eqName)) {
				paramStr = StringUtils.concat(paramStr, "~", "EQ", "=", eqName);
			}
			paramStr = StringUtils.concat(paramStr, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllPhysicalTerminationPointsWithoutFtps(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getAllTPs.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getContainedPotentialConnectionTerminationPoints(String emsName, String meName, String ptpName, String username, String password) {
			// A tpRef with exactly MD, ME and PTP segments, and no optional CTP step.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "tpRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "~", "PTP", "=", ptpName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAvailableTimeSlot(String emsName, String meName, String ptpName, String username, String password) {
			// The key here is "tpName" rather than "tpRef", though the MD, ME and PTP path is
			// built the same way.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "tpName", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "~", "PTP", "=", ptpName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllFloatingTerminationPoints(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getAllTPs.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllCrossConnections(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getAllTPs.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllEquipmentProtectionGroups(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getAllTPs.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllProtectionGroups(String emsName, String meName, String username, String password) {
			// Builds the same meRef text as getAllTPs.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "meRef", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllTopLevelMultiLayerSubnetworks(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllTopLevelMultiLayerSubnetworks(String emsName, String username, String password) {
			// Builds the same mdRef text as the emsName overload of getAllSnTrees.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getMultiLayerSubnetwork(String emsName, String snName, String username, String password) {
			// Builds the same mlsnRef text as getSnTree.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mlsnRef", "\":\"~", "MD", "=", emsName, "~", "MLSN", "=", snName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllTopologicalLinks(String emsName, String snName, String username, String password) {
			// Builds the same mlsnRef text as getSnTree.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mlsnRef", "\":\"~", "MD", "=", emsName, "~", "MLSN", "=", snName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllSubnetworkConnections(String emsName, String snName, String username, String password) {
			// Builds the same mlsnRef text as getSnTree.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mlsnRef", "\":\"~", "MD", "=", emsName, "~", "MLSN", "=", snName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getRoute(String emsName, String snName, String sncName, String username, String password) {
			// Builds the same sncRef text as getSingleSNCAndRoute for the same three names.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "sncRef", "\":\"~", "MD", "=", emsName, "~", "MLSN", "=", snName, "~", "SNC", "=", sncName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getAllTopoNodeList(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllEMSActiveAlarms(String username, String password) {
			return JsonUtils.addSecurityToParamStr("", JsonUtils.getSecurity(username, password));
		}
		
		protected static String getAllMEActiveAlarms(String emsName, String username, String password) {
			// Uses the same "mdOrMlsnRef" key as getAllConfigInfo.
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "mdOrMlsnRef", "\":\"~", "MD", "=", emsName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		protected static String getActiveAlarms(String emsName, String meName, String username, String password) {
			// The key is "scope", and the value is the MD and ME path: "~MD=E1~ME=N1".
			String paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "scope", "\":\"~", "MD", "=", emsName, "~", "ME", "=", meName, "\"}}");
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
		/**
		 * A null or empty fileLocationURI leaves the parameter string empty, so the result matches
		 * the no-argument builders. Otherwise the value goes in as given, without the "~" prefix
		 * the reference paths use.
		 */
		protected static String getAllConfigData(String fileLocationURI, String username, String password) {
			String paramStr = "";
			if (fileLocationURI != null && !"".equals(fileLocationURI)) {
				paramStr = StringUtils.concat("{\"", "KV", "\":{\"", "fileLocationURI", "\":\"", fileLocationURI, "\"}}");
			}
			String security = JsonUtils.getSecurity(username, password);
			paramStr = JsonUtils.addSecurityToParamStr(paramStr, security);
			return paramStr;
		}
		
	}
	
	/**
	 * Returns null unchanged for a null list. Any other list is copied into a new LinkedList, so
	 * the caller's list is not modified. The copy keeps the original order.
	 */
	private final static List<String> removeEmptyElement(List<String> list) {
		if (list == null) {
			return list;
		}
		
		List<String> linklist = new LinkedList<String>(list);
		// Elements are removed through the iterator, because removing them through the list while
		// looping would throw ConcurrentModificationException.
		for (Iterator<String> its = linklist.iterator(); its.hasNext();) {
			String element = its.next();
			// trim is used only for the test. An element such as " a " is kept with its spaces,
			// while an element of only whitespace is dropped.
			if (element == null || "".equals(element.trim())) {
				its.remove();
			}
		}
		return linklist;
	}
}

/*
 * Builds the text of an INSERT statement that records one requested interface command as a new row
 * of CCIC_OP_EXE_LOG; it returns the statement and never runs it. Each public method takes a task
 * id and a socket and asks JPC for a parameter string built from its other arguments. It then
 * hands the command name, that string and an EMS name to getSql, which fills five placeholders in
 * one fixed template. Only static final constants exist, so calls share no state and may come in
 * any order.
 */
package com.solretec.zhwg.ws.collect.conf.server;

import static com.solretec.zhwg.ws.collect.conf.server.JsonParamCreator.JPC;

import com.solretec.zhwg.ws.collect._utils.RegexUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class WsCmdSql {
   private WsCmdSql() {
   }

   /**
    * Each of the five markers appears exactly once in CMD_SQL and is found with replaceFirst,
    * which reads it as a regular expression; '#' has no special meaning in a Java pattern without
    * the COMMENTS flag, so each marker matches itself literally.
    */
   private static final String TASK_ID_PLACEHOLDER = "#TASK_ID#";
   private static final String SOCKET_PLACEHOLDER = "#SOCKET#";
   private static final String CMD_PLACEHOLDER = "#CMD#";
   private static final String PARAM_STR_PLACEHOLDER = "#PARAM_STR#";
   private static final String EMS_NAME_PLACEHOLDER = "#EMS_NAME#";
   /**
    * AUTO_ID takes the task id unquoted, while socket, command, parameter string and EMS name sit
    * inside single quotes, which is why those four values are passed through escapeLiteral. The
    * socket fills INTERFACE_CATG and the command name fills INTERFACE_NAME; INTERFACE_ID is fixed
    * at -1, REQUEST_TIME at now(), ACCEPT_TIME and FINISH_TIME at null, REMARK at an empty string
    * and OP_FLAG at 0.
    */
   private static final String CMD_SQL = "INSERT INTO CCIC_OP_EXE_LOG(AUTO_ID, INTERFACE_ID, INTERFACE_CATG, "
         + "INTERFACE_NAME, REQUEST_TIME, ACCEPT_TIME, FINISH_TIME, REMARK, "
         + "PARA_LIST_STR, EMS_NAME, OP_FLAG) VALUES(" + TASK_ID_PLACEHOLDER + ", -1, " + "'" + SOCKET_PLACEHOLDER
         + "', " + "'" + CMD_PLACEHOLDER + "', now(), null, null, '', '" + PARAM_STR_PLACEHOLDER + "', '"
         + EMS_NAME_PLACEHOLDER + "', 0)";

   /**
    * Replaces the markers in template order and returns the finished statement. cmd, paramStr and
    * emsName must not be null, because escapeLiteral calls replace on them and would throw a
    * NullPointerException; a null socket is tolerated.
    */
   private static String getSql(int taskId, String socket, String cmd, String paramStr, String emsName) {
      // A null socket becomes "", which skips the socket check below and stores an empty
      // INTERFACE_CATG.
      socket = socket == null ? "" : socket;
      String sql = CMD_SQL;
      // A positive id goes in as a bare number, so 42 gives "VALUES(42, ...". Zero or a negative
      // id becomes a quoted marker, so 0 gives '#INVALID TASK_ID [0]#'; the substring strips the
      // outer '#' from the placeholder. No quoteReplacement is needed here because this
      // replacement can never contain '$' or '\'.
      sql = sql.replaceFirst(TASK_ID_PLACEHOLDER, taskId > 0 ? String.valueOf(taskId)
            : "'#INVALID " + TASK_ID_PLACEHOLDER.substring(1, TASK_ID_PLACEHOLDER.length() - 1) + " [" + taskId + "]#'");
      // An empty socket passes through unchanged; a non-empty one that RegexUtils.checkSocket
      // rejects is wrapped, so "abc" becomes #INVALID SOCKET [abc]#. escapeLiteral makes the text
      // safe inside the SQL quotes. quoteReplacement then stops replaceFirst from treating '\' and
      // '$' as escapes or group references; without it the backslashes doubled by escapeLiteral
      // would collapse back to one.
      sql = sql.replaceFirst(SOCKET_PLACEHOLDER, Matcher.quoteReplacement(escapeLiteral(
            !RegexUtils.checkSocket(socket) && !"".equals(socket)
                  ? "#INVALID " + SOCKET_PLACEHOLDER.substring(1, SOCKET_PLACEHOLDER.length() - 1) + " [" + socket + "]#"
                  : socket)));
      // The command name is always one of the literals passed by the public methods below, but it
      // gets the same two-step escaping as every quoted value.
      sql = sql.replaceFirst(CMD_PLACEHOLDER, Matcher.quoteReplacement(escapeLiteral(cmd)));
      // The parameter string is stored whole in PARA_LIST_STR; for example a'b is written as
      // 'a''b'.
      sql = sql.replaceFirst(PARAM_STR_PLACEHOLDER, Matcher.quoteReplacement(escapeLiteral(paramStr)));
      sql = sql.replaceFirst(EMS_NAME_PLACEHOLDER, Matcher.quoteReplacement(escapeLiteral(emsName)));
      // The test runs over the whole statement, so it fires for either invalid marker and also for
      // the text "#INVALID" if it appears inside any substituted value. The prefix keeps the
      // broken statement readable while marking it as unusable.
      if (sql.contains("#INVALID")) {
         sql = "INVALID SQL : " + sql;
      }
      return sql;
   }

   /**
    * Doubles each backslash and then each single quote, so it\ becomes it''\\ and stays inside one
    * quoted SQL literal.
    */
   private static String escapeLiteral(String value) {
      return value.replace("\\", "\\\\").replace("'", "''");
   }

   /**
    * Overloads without an emsName argument pass "" as the EMS name, so EMS_NAME is stored empty;
    * each paired overload below follows this pattern.
    */
   public static String getAllConfigInfo(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllConfigInfo(username, password);
      return getSql(taskId, socket, "getAllConfigInfo", paramStr, "");
   }

   /**
    * emsName is used twice: once in building the parameter string and once as the EMS_NAME column
    * value, so it must be non-null.
    */
   public static String getAllConfigInfo(int taskId, String socket, String emsName, String username, String password) {
      String paramStr = JPC.getAllConfigInfo(emsName, username, password);
      return getSql(taskId, socket, "getAllConfigInfo", paramStr, emsName);
   }

   public static String getAllBasalConfigInfo(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllBasalConfigInfo(username, password);
      return getSql(taskId, socket, "getAllBasalConfigInfo", paramStr, "");
   }

   public static String getAllBasalConfigInfo(int taskId, String socket, String emsName, String username,
         String password) {
      String paramStr = JPC.getAllBasalConfigInfo(emsName, username, password);
      return getSql(taskId, socket, "getAllBasalConfigInfo", paramStr, emsName);
   }

   public static String getAllNeTrees(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllNeTrees(username, password);
      return getSql(taskId, socket, "getAllNeTrees", paramStr, "");
   }

   public static String getAllNeTrees(int taskId, String socket, String emsName, String username, String password) {
      String paramStr = JPC.getAllNeTrees(emsName, username, password);
      return getSql(taskId, socket, "getAllNeTrees", paramStr, emsName);
   }

   public static String getNeTree(int taskId, String socket, String emsName, String meName, String username,
         String password) {
      String paramStr = JPC.getNeTree(emsName, meName, username, password);
      return getSql(taskId, socket, "getNeTree", paramStr, emsName);
   }

   public static String getAllSnTrees(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllSnTrees(username, password);
      return getSql(taskId, socket, "getAllSnTrees", paramStr, "");
   }

   public static String getAllSnTrees(int taskId, String socket, String emsName, String username, String password) {
      String paramStr = JPC.getAllSnTrees(emsName, username, password);
      return getSql(taskId, socket, "getAllSnTrees", paramStr, emsName);
   }

   public static String getSnTree(int taskId, String socket, String emsName, String snName, String username,
         String password) {
      String paramStr = JPC.getSnTree(emsName, snName, username, password);
      return getSql(taskId, socket, "getSnTree", paramStr, emsName);
   }

   public static String getAllSNCAndRoute(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllSNCAndRoute(username, password);
      return getSql(taskId, socket, "getAllSNCAndRoute", paramStr, "");
   }

   public static String getAllSNCAndRoute(int taskId, String socket, String emsName, String username,
         String password) {
      String paramStr = JPC.getAllSNCAndRoute(emsName, username, password);
      return getSql(taskId, socket, "getAllSNCAndRoute", paramStr, emsName);
   }

   public static String getSingleSNCAndRoute(int taskId, String socket, String emsName, String snName, String sncName,
         String username, String password) {
      String paramStr = JPC.getSingleSNCAndRoute(emsName, snName, sncName, username, password);
      return getSql(taskId, socket, "getSingleSNCAndRoute", paramStr, emsName);
   }

   public static String getAllTopologicalLinksAndNode(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllTopologicalLinksAndNode(username, password);
      return getSql(taskId, socket, "getAllTopologicalLinksAndNode", paramStr, "");
   }

   /**
    * The white and black lists go only to JPC; EMS_NAME stays empty even though a subnetwork name
    * is given.
    */
   public static String getAllTopoNodeTree(int taskId, String socket, String snName, List<String> whiteList,
         List<String> blackList, String username, String password) {
      String paramStr = JPC.getAllTopoNodeTree(snName, whiteList, blackList, username, password);
      return getSql(taskId, socket, "getAllTopoNodeTree", paramStr, "");
   }

   public static String getAllEMSTPs(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllEMSTPs(username, password);
      return getSql(taskId, socket, "getAllEMSTPs", paramStr, "");
   }

   public static String getAllMETPs(int taskId, String socket, String emsName, String username, String password) {
      String paramStr = JPC.getAllMETPs(emsName, username, password);
      return getSql(taskId, socket, "getAllMETPs", paramStr, emsName);
   }

   public static String getAllTPs(int taskId, String socket, String emsName, String meName, String username,
         String password) {
      String paramStr = JPC.getAllTPs(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllTPs", paramStr, emsName);
   }

   public static String getTP_ByPTP(int taskId, String socket, String emsName, String meName, String ptpName,
         String username, String password) {
      // Shares the six-argument getTerminationPoint with getTP_ByCTP, passing null for the CTP
      // name; only INTERFACE_NAME tells the two logged commands apart.
      String paramStr = JPC.getTerminationPoint(emsName, meName, ptpName, null, username, password);
      return getSql(taskId, socket, "getTP_ByPTP", paramStr, emsName);
   }

   public static String getTP_ByCTP(int taskId, String socket, String emsName, String meName, String ptpName,
         String ctpName, String username, String password) {
      String paramStr = JPC.getTerminationPoint(emsName, meName, ptpName, ctpName, username, password);
      return getSql(taskId, socket, "getTP_ByCTP", paramStr, emsName);
   }

   public static String getTP_ByFTP(int taskId, String socket, String emsName, String meName, String ftpName,
         String username, String password) {
      // Uses the five-argument overload, with the FTP name in the slot where the other calls pass
      // a PTP name.
      String paramStr = JPC.getTerminationPoint(emsName, meName, ftpName, username, password);
      return getSql(taskId, socket, "getTP_ByFTP", paramStr, emsName);
   }

   public static String getTerminationPoint(int taskId, String socket, String emsName, String meName, String ptpName,
         String ctpName, String ftpName, String username, String password) {
      // The choice rests only on ftpName. For example, with ptp "p1", ctp "c1" and an empty
      // ftpName, the PTP/CTP form is used. With ftpName "f1", the FTP form is used and ptpName and
      // ctpName are ignored. Both cases log under the single name getTerminationPoint.
      String paramStr = StringUtils.isEmpty(ftpName)
            ? JPC.getTerminationPoint(emsName, meName, ptpName, ctpName, username, password)
            : JPC.getTerminationPoint(emsName, meName, ftpName, username, password);
      return getSql(taskId, socket, "getTerminationPoint", paramStr, emsName);
   }

   public static String getEQTPs(int taskId, String socket, String emsName, String meName, String ehName,
         String eqName, String username, String password) {
      String paramStr = JPC.getEQTPs(emsName, meName, ehName, eqName, username, password);
      return getSql(taskId, socket, "getEQTPs", paramStr, emsName);
   }

   public static String getAllEPGAndPG(int taskId, String socket, String emsName, String meName, String username,
         String password) {
      String paramStr = JPC.getAllEPGAndPG(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllEPGAndPG", paramStr, emsName);
   }

   public static String getAllManagementDomains(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllManagementDomains(username, password);
      return getSql(taskId, socket, "getAllManagementDomains", paramStr, "");
   }

   public static String getAllManagedElements(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllManagedElements(username, password);
      return getSql(taskId, socket, "getAllManagedElements", paramStr, "");
   }

   public static String getAllManagedElements(int taskId, String socket, String emsName, String username,
         String password) {
      String paramStr = JPC.getAllManagedElements(emsName, username, password);
      return getSql(taskId, socket, "getAllManagedElements", paramStr, emsName);
   }

   public static String getManagedElement(int taskId, String socket, String emsName, String meName, String username,
         String password) {
      String paramStr = JPC.getManagedElement(emsName, meName, username, password);
      return getSql(taskId, socket, "getManagedElement", paramStr, emsName);
   }

   public static String getAllEquipment(int taskId, String socket, String emsName, String meName, String username,
         String password) {
      String paramStr = JPC.getAllEquipment(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllEquipment", paramStr, emsName);
   }

   public static String getEquipment(int taskId, String socket, String emsName, String meName, String ehName,
         String eqName, String username, String password) {
      String paramStr = JPC.getEquipment(emsName, meName, ehName, eqName, username, password);
      return getSql(taskId, socket, "getEquipment", paramStr, emsName);
   }

   public static String getAllPhysicalTerminationPointsWithoutFtps(int taskId, String socket, String emsName,
         String meName, String username, String password) {
      String paramStr = JPC.getAllPhysicalTerminationPointsWithoutFtps(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllPhysicalTerminationPointsWithoutFtps", paramStr, emsName);
   }

   public static String getContainedPotentialConnectionTerminationPoints(int taskId, String socket, String emsName,
         String meName, String ptpName, String username, String password) {
      // The call is wrapped over two lines only for length; the arguments follow the same emsName,
      // meName, ptpName order as the other PTP-level methods.
      String paramStr = JPC.getContainedPotentialConnectionTerminationPoints(emsName, meName, ptpName, username,
            password);
      return getSql(taskId, socket, "getContainedPotentialConnectionTerminationPoints", paramStr, emsName);
   }

   public static String getAvailableTimeSlot(int taskId, String socket, String emsName, String meName, String ptpName,
         String username, String password) {
      String paramStr = JPC.getAvailableTimeSlot(emsName, meName, ptpName, username, password);
      return getSql(taskId, socket, "getAvailableTimeSlot", paramStr, emsName);
   }

   public static String getAllFloatingTerminationPoints(int taskId, String socket, String emsName, String meName,
         String username, String password) {
      String paramStr = JPC.getAllFloatingTerminationPoints(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllFloatingTerminationPoints", paramStr, emsName);
   }

   public static String getAllCrossConnections(int taskId, String socket, String emsName, String meName,
         String username, String password) {
      String paramStr = JPC.getAllCrossConnections(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllCrossConnections", paramStr, emsName);
   }

   public static String getAllEquipmentProtectionGroups(int taskId, String socket, String emsName, String meName,
         String username, String password) {
      String paramStr = JPC.getAllEquipmentProtectionGroups(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllEquipmentProtectionGroups", paramStr, emsName);
   }

   public static String getAllProtectionGroups(int taskId, String socket, String emsName, String meName,
         String username, String password) {
      String paramStr = JPC.getAllProtectionGroups(emsName, meName, username, password);
      return getSql(taskId, socket, "getAllProtectionGroups", paramStr, emsName);
   }

   /**
    * Subnetwork-level overloads follow the same split as the earlier pairs: the variant without
    * emsName logs an empty EMS_NAME.
    */
   public static String getAllTopLevelMultiLayerSubnetworks(int taskId, String socket, String username,
         String password) {
      String paramStr = JPC.getAllTopLevelMultiLayerSubnetworks(username, password);
      return getSql(taskId, socket, "getAllTopLevelMultiLayerSubnetworks", paramStr, "");
   }

   public static String getAllTopLevelMultiLayerSubnetworks(int taskId, String socket, String emsName, String username,
         String password) {
      String paramStr = JPC.getAllTopLevelMultiLayerSubnetworks(emsName, username, password);
      return getSql(taskId, socket, "getAllTopLevelMultiLayerSubnetworks", paramStr, emsName);
   }

   public static String getMultiLayerSubnetwork(int taskId, String socket, String emsName, String snName,
         String username, String password) {
      String paramStr = JPC.getMultiLayerSubnetwork(emsName, snName, username, password);
      return getSql(taskId, socket, "getMultiLayerSubnetwork", paramStr, emsName);
   }

   public static String getAllTopologicalLinks(int taskId, String socket, String emsName, String snName,
         String username, String password) {
      String paramStr = JPC.getAllTopologicalLinks(emsName, snName, username, password);
      return getSql(taskId, socket, "getAllTopologicalLinks", paramStr, emsName);
   }

   public static String getAllSubnetworkConnections(int taskId, String socket, String emsName, String snName,
         String username, String password) {
      String paramStr = JPC.getAllSubnetworkConnections(emsName, snName, username, password);
      return getSql(taskId, socket, "getAllSubnetworkConnections", paramStr, emsName);
   }

   public static String getRoute(int taskId, String socket, String emsName, String snName, String sncName,
         String username, String password) {
      String paramStr = JPC.getRoute(emsName, snName, sncName, username, password);
      return getSql(taskId, socket, "getRoute", paramStr, emsName);
   }

   public static String getAllTopoNodeList(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllTopoNodeList(username, password);
      return getSql(taskId, socket, "getAllTopoNodeList", paramStr, "");
   }

   /**
    * The alarm methods run from EMS-wide (no emsName, empty EMS_NAME) to per-EMS to
    * per-managed-element scope, narrowing the arguments given to JPC at each step.
    */
   public static String getAllEMSActiveAlarms(int taskId, String socket, String username, String password) {
      String paramStr = JPC.getAllEMSActiveAlarms(username, password);
      return getSql(taskId, socket, "getAllEMSActiveAlarms", paramStr, "");
   }

   public static String getAllMEActiveAlarms(int taskId, String socket, String emsName, String username,
         String password) {
      String paramStr = JPC.getAllMEActiveAlarms(emsName, username, password);
      return getSql(taskId, socket, "getAllMEActiveAlarms", paramStr, emsName);
   }

   public static String getActiveAlarms(int taskId, String socket, String emsName, String meName, String username,
         String password) {
      String paramStr = JPC.getActiveAlarms(emsName, meName, username, password);
      return getSql(taskId, socket, "getActiveAlarms", paramStr, emsName);
   }

   /**
    * The file location URI goes only into the parameter string; EMS_NAME is left empty because no
    * EMS name is given.
    */
   public static String getAllConfigData(int taskId, String socket, String fileLocationURI, String username,
         String password) {
      String paramStr = JPC.getAllConfigData(fileLocationURI, username, password);
      return getSql(taskId, socket, "getAllConfigData", paramStr, "");
   }
}

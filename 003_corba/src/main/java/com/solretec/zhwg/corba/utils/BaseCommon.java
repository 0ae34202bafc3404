/*
 * Static helpers shared across a CORBA collector: reading and writing stringified object
 * references, fetching IDs from a stored procedure, converting strings between the CORBA byte form
 * and the configured charset, formatting stack traces and dates, small array utilities,
 * reachability checks, and reporting events to WaitMonitor. Every static field is read from
 * Config.getInstn() when the class is first loaded, so that configuration must be ready before any
 * member here is used. The charset field is shared, changeable state: initEms may switch it to
 * UTF-8, and from then on convertCorbaStr, convertStr2Corba, stackTrace and getStrack decode with
 * the new value. Each reporting method calls initWaitMonitor before it touches WaitMonitor, and
 * the variants with isExit set end the JVM.
 */
package com.solretec.zhwg.corba.utils;

import com.solretec.pub.net.ping.SimplePing;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.bean.po.B_EMS;
import com.solretec.zhwg.corba.mointor.LogsMgr;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.net.telnet.TelnetClient;
import org.omg.CORBA.ORB;
import org.slf4j.Logger;

/**
 * <p>
 * 标题:基础Common类
 * </p>
 * <p>
 * 描述:实现共通功能方法，为采集体系中各模块供服务
 * </p>
 */

public abstract class BaseCommon {

    /** 所有日志写入 */
    public static Logger alllog = LogsMgr.ALL_LOG;

    /** 配置数据写入 */
    public static Logger cfglog = LogsMgr.CFG_LOG;

    /** 告警数据写入 */
    public static Logger almlog = LogsMgr.ALM_LOG;

    /** 错误信息写入 */
    public static Logger errlog = LogsMgr.ERR_LOG;

    /** 警告信息写入 */
    public static Logger wrnlog = LogsMgr.WRN_LOG;

    /** SQL信息写入 */
    public static Logger sqllog = LogsMgr.SQL_LOG;

    /**
     * Separator read once at class load. createName puts it between elements, and both
     * createRatesString overloads put it before every element.
     */
    private static final String delim = Config.getInstn().getDelimiter();

    /**
     * Sink for logMonitorInfo, built once from the collector's file info, so monitor records from
     * every caller go through this one writer.
     */
    private static LogWriter log = new LogWriter(Config.getInstn().getCollectorInfo().getFileInfo());

    /**
     * Read once at class load; it fills the EmsName line of each block that logMonitorInfo builds.
     */
    private static String UserEmsName = Config.getInstn().getCollectorInfo().getUserEmsName();

    private static StackTraceElement[] stacks = null;

    private static String causeMsg;


    public static final int LARGE_NUM = 10000000;

    /*
	 * 存储串的缺省字符集
	 */
    public static String charset = Config.getInstn().getCollectorInfo().getCharset();


    /**
     * <p>
     * 描述:获取全局唯一的ID号
     * </p>
     * <p>
     * 方法名:getId
     * </p>
     *
     * @param conn          Connection
     * @param procedureName String 存储过程名
     * @return String
     */
    public static String getId(final Connection conn, final String procedureName) {

        CallableStatement cs = null;
        // Stays empty if preparing, executing or reading fails, so callers get an empty string
        // rather than an exception and must test for it.
        String id = "";

        try {
            // In the JDBC escape the function result is parameter 1 and the single argument is
            // parameter 2. Both are registered as outputs, but only parameter 2 is read back as
            // the ID.
            cs = conn.prepareCall("{ ? = call " + procedureName + "(?) }");
            cs.registerOutParameter(1, Types.INTEGER);
            cs.registerOutParameter(2, Types.NUMERIC);
            cs.execute();
            id = cs.getString(2);
        } catch (Exception e) {
            alllog.error("getId fail:" + e);
        } finally {
            // The statement is closed in finally so it is released on both paths. A failure while
            // closing is only logged, and any id already read is still returned.
            if (cs != null) {
                try {
                    cs.close();
                } catch (Exception e) {
                    alllog.error("getId fail:" + e);
                }
            }
        }

        return id;
    }

    /**
     * <p>
     * 描述:从指定文件中读取对象引用
     * </p>
     * <p>
     * 方法名:read_reference
     * </p>
     *
     * @param orb  org.omg.CORBA.ORB
     * @param file String
     * @return org.omg.CORBA.Object
     */
    public static org.omg.CORBA.Object read_reference(final org.omg.CORBA.ORB orb, final String file) {

        alllog.info("Reading stringified object reference from " + file);

        String ref = null;
        BufferedReader in = null;

        try {
            in = new BufferedReader(new FileReader(file));
            // Only the first line of the file is used as the reference; anything after it is
            // ignored.
            ref = in.readLine();
            // A missing file, an empty or absent first line and a read error all give null, so
            // callers must check for null before using the reference.
            if (null == ref || ref.length() == 0) {
                alllog.debug(file + "文件内容为空.");
                return null;
            }

        } catch (FileNotFoundException e) {
            alllog.debug(file + " NotFound.");
            return null;
        } catch (IOException e) {
            alllog.info("Error reading object reference from " + file + " : " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    alllog.info("Error reading object reference from " + file + " : " + e);
                }
            }
        }

        // Conversion happens after the reader has been closed, and anything string_to_object
        // throws is not caught here, so it reaches the caller.
        return orb.string_to_object(ref);
    }

    /**
     * <p>
     * 描述:记录监控数据
     * </p>
     * <p>
     * 方法名:logMonitorInfo
     * </p>
     *
     * @param flag  boolean
     * @param state int
     * @param msg   String
     */
    public static void logMonitorInfo(final boolean flag, final int state, final String msg) {
        StringBuffer sb = new StringBuffer();
        // With flag set, msg is wrapped in a fixed key=value block between begin and end markers
        // and stamped with state and the current time. Otherwise msg is written exactly as given,
        // and the caller supplies any framing.
        if (flag) {
            sb.append("+++Collect Begin+++\n");
            sb.append("AppType=1\n");
            sb.append("EmsName=" + UserEmsName + "\n");
            sb.append("SubEmsName=" + "" + "\n");
            sb.append("InterfaceType=3\n");
            sb.append("State=" + state + "\n");
            sb.append("OccurTime=" + getCurrentTime() + "\n");
            sb.append("DetaiInfo=" + msg + "\n");
            sb.append("---Collect End---\n");
        } else {
            sb.append(msg);

        }
        log.write(sb.toString());
        sb = null;

    }

    /**
     * <p>
     * 描述:输出IOR文件
     * </p>
     * <p>
     * 方法名:createIORFile
     * </p>
     *
     * @param fileName String
     * @param text     String
     */
    public static void createIORFile(final String fileName, final String text) {

        PrintWriter iorFile = null;
        try {

            // FileOutputStream truncates an existing file, so each call replaces the whole file
            // with text followed by a line separator.
            iorFile = new PrintWriter(new FileOutputStream(new File(fileName)));

            if (iorFile != null) {

                iorFile.println(text);
                iorFile.flush();

            }

            if (iorFile != null) {
                iorFile.close();
            }

        } catch (FileNotFoundException e) {
            // Only a file that cannot be opened or created is caught here. It is logged with its
            // stack trace, and the method returns without writing.
            alllog.error(getStrack(e));
        }

    }

    /**
     * <p>
     * 描述:对XML中的一些特殊字符进行转换
     * </p>
     * <p>
     * 方法名:adjustXmlString
     * </p>
     *
     * @param xml String
     * @return String
     */
    public static String adjustXmlString(String xml) {
        // Null is passed through as null instead of throwing.
        if (xml == null) {
            return null;
        }

        // "&" has to be escaped first. Otherwise the "&" inside entities added later would be
        // escaped again: "a<b" would end as "a&amp;lt;b" instead of "a&lt;b".
        xml = xml.replaceAll("&", "&amp;");
        // Each pattern is a single character with no regex meaning, and no replacement holds $ or
        // a backslash, so these calls act as plain text replacement: a<b & 'c' becomes a&lt;b
        // &amp; &apos;c&apos;.
        xml = xml.replaceAll("<", "&lt;");
        xml = xml.replaceAll(">", "&gt;");
        xml = xml.replaceAll("'", "&apos;");
        xml = xml.replaceAll("\"", "&quot;");

        return xml;

    }

    /**
     * 根据NameAndStringValue名称队列，生成对应的Name字符串。
     * <p>
     * 方法名:createName
     * </p>
     *
     * @param locationList String[]
     * @return String
     */
    public static String createName(final String[] locationList) {
        // Null or empty input gives an empty string.
        if (locationList == null || locationList.length == 0) {
            return "";
        }

        // Seeding the buffer with the first element puts the delimiter only between elements:
        // {"a","b","c"} becomes a, delimiter, b, delimiter, c, with none at either end.
        StringBuffer retVal = new StringBuffer(locationList[0]);

        for (int i = 1; i < locationList.length; i++) {
            retVal.append(delim).append(locationList[i]);
        }

        return retVal.toString();
    }

    /**
     * <p>
     * 描述:创建传输速率字符串
     * </p>
     * <p>
     * 方法名:createRatesString
     * </p>
     *
     * @param rates short[]
     * @return String
     */
    public static String createRatesString(final short rates[]) {
        if (rates == null || rates.length == 0) {
            return "";
        }
        StringBuffer strBuffer = new StringBuffer();

        for (int i = 0; i < rates.length; i++) {

            // Unlike createName, the delimiter goes before every value, so the result always
            // starts with it: {155, 622} becomes delimiter, 155, delimiter, 622.
            strBuffer.append(delim).append(rates[i]);

        }

        return strBuffer.toString();
    }

    /**
     * 创建传输速率字符串
     *
     * @param intList int[]
     * @return String
     */
    public static String createRatesString(final int intList[]) {
        if (intList == null || intList.length == 0) {
            return "";
        }
        StringBuffer strBuffer = new StringBuffer();

        for (int i = 0; i < intList.length; i++) {

            // Same layout as the short[] overload: a delimiter before each value, and an empty
            // string for null or empty input.
            strBuffer.append(delim).append(intList[i]);

        }
        return strBuffer.toString();
    }

    /**
     * <p>
     * 描述:转换corba字符串
     * </p>
     * <p>
     * 方法名:convertCorbaStr
     * </p>
     *
     * @param source String 原始字符串
     * @return String 转换后的字符串
     */
    public static String convertCorbaStr(final String source) {

        if (source == null) {
            return null;
        }
        String retVal = null;
        try {

            // The chars are turned back into bytes through ISO-8859-1, one byte per char, and
            // those bytes are then decoded with the configured charset. A multi-byte character
            // that arrived as several Latin-1 chars is rebuilt this way, but any char above 255
            // becomes '?' during the encoding step.
            retVal = new String(source.getBytes("ISO-8859-1"), charset);

        } catch (UnsupportedEncodingException e) {
            alllog.error(getStrack(e));
            // If the charset name is not supported, the error is logged and the input is returned
            // unchanged.
            return source;
        }

        return retVal;
    }

    /**
     * <p>
     * 描述:转换成corba字符串
     * </p>
     * <p>
     * 方法名:convertStr2Corba
     * </p>
     *
     * @param source String
     * @return String
     */
    public static String convertStr2Corba(final String source) {

        if (source == null) {
            return null;
        }
        String retVal = null;
        try {

            // Reverse of convertCorbaStr: the text is encoded with the configured charset, and
            // each byte becomes one char through ISO-8859-1. For text that the charset can encode,
            // passing the result through convertCorbaStr gives back the original.
            retVal = new String(source.getBytes(charset), "ISO-8859-1");

        } catch (UnsupportedEncodingException e) {
            alllog.error(getStrack(e));
            return source;
        }

        return retVal;
    }

    /**
     * 跟踪异常
     *
     * @param throwable Throwable
     * @param clazz     Class
     * @return String
     */
    public static String stackTrace(final Throwable throwable, final Class clazz) {
        // stacks and causeMsg are local, so each caller has its own.
        StackTraceElement[] stacks = throwable.getStackTrace();
        String causeMsg = throwable.getLocalizedMessage();
        try {
            // The message is re-decoded the same way convertCorbaStr does it. A null message stays
            // null, and an unsupported charset falls back to the raw message.
            if (causeMsg != null) {
                causeMsg = new String(causeMsg.getBytes("ISO-8859-1"), charset);
            }
        } catch (UnsupportedEncodingException e) {
            causeMsg = throwable.getLocalizedMessage();
        }

        StackTraceElement ste = null;
        StringBuffer sbuff = new StringBuffer();
        sbuff.append("\n");
        // The first frame names the class where the throwable was raised. This needs at least one
        // frame, because stacks[0] is read unconditionally.
        sbuff.append(" 异常类型: " + stacks[0].getClassName());
        for (int i = 0; i < stacks.length; i++) {
            ste = stacks[i];
            // Frames are scanned from the innermost outward for the first one whose class name
            // exactly equals clazz.getName(), and only that frame's cause, class, line and method
            // are added. A nested class's name contains '$', so it matches only when clazz is that
            // nested class. If no frame matches, the result holds just the type line.
            if (ste.getClassName().equals(clazz.getName())) {
                sbuff.append("\n");
                sbuff.append(" 可能原因: " + causeMsg);
                sbuff.append("\n");
                sbuff.append(" 异常来自: " + ste.getClassName() + ".java\n");
                sbuff.append(" 行    数：" + ste.getLineNumber() + "\n");
                sbuff.append(" 方    法: " + ste.getMethodName());
                break;
            }
        }
        return sbuff.toString();
    }

    /*
     * 返回字符串型的异常栈信息
     */
    public static String getStrack(final Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        // Besides building the returned trace, this logs the exception's class and message to
        // alllog as a side effect.
        alllog.error("异常-->" + throwable.getClass().getName() + "===" + throwable.getMessage());
        String strack = "";
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(2048);
        // printStackTrace writes into an in-memory buffer that starts at 2048 bytes and grows as
        // needed. Closing the PrintWriter flushes it before the buffer is read.
        PrintWriter printWriter = new PrintWriter(byteStream);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        try {
            // toString uses the platform default charset, and the text is then re-decoded with the
            // configured charset as in convertCorbaStr. If that charset is unsupported, the empty
            // string set above is returned.
            strack = new String(byteStream.toString().getBytes("ISO-8859-1"), charset);
        } catch (UnsupportedEncodingException e) {
            alllog.error("UnsupportedEncodingException", e);
        }
        return strack;
    }

    /*
     * 返回异常类描述说明
     */
    public static String getIdlExcptDescript(final int idlExcptType) {
        StringBuffer sb = new StringBuffer();
        // Codes 0 to 15 select the matching ExcptType description. Any other code leaves the
        // buffer empty, so the result is an empty string rather than an error.
        switch (idlExcptType) {
            case 0:
                sb.append(ExcptType._EXCPT_NOT_IMPLEMENTED.descript);
                break;
            case 1:
                sb.append(ExcptType._EXCPT_INTERNAL_ERROR.descript);
                break;
            case 2:
                sb.append(ExcptType._EXCPT_INVALID_INPUT.descript);
                break;
            case 3:
                sb.append(ExcptType._EXCPT_OBJECT_IN_USE.descript);
                break;
            case 4:
                sb.append(ExcptType._EXCPT_TP_INVALID_ENDPOINT.descript);
                break;
            case 5:
                sb.append(ExcptType._EXCPT_ENTITY_NOT_FOUND.descript);
                break;
            case 6:
                sb.append(ExcptType._EXCPT_TIMESLOT_IN_USE.descript);
                break;
            case 7:
                sb.append(ExcptType._EXCPT_PROTECTION_EFFORT_NOT_MET.descript);
                break;
            case 8:
                sb.append(ExcptType._EXCPT_NOT_IN_VALID_STATE.descript);
                break;
            case 9:
                sb.append(ExcptType._EXCPT_UNABLE_TO_COMPLY.descript);
                break;
            case 10:
                sb.append(ExcptType._EXCPT_NE_COMM_LOSS.descript);
                break;
            case 11:
                sb.append(ExcptType._EXCPT_CAPACITY_EXCEEDED.descript);
                break;
            case 12:
                sb.append(ExcptType._EXCPT_ACCESS_DENIED.descript);
                break;
            case 13:
                sb.append(ExcptType._EXCPT_TOO_MANY_OPEN_ITERATORS.descript);
                break;
            case 14:
                sb.append(ExcptType._EXCPT_UNSUPPORTED_ROUTING_CONSTRAINTS.descript);
                break;
            case 15:
                sb.append(ExcptType._EXCPT_USERLABEL_IN_USE.descript);
                break;
        }
        return sb.toString();
    }

    /**
     * 获取当前时间
     *
     * @return String
     */
    public static String getCurrentTime() {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and must
        // not be shared across threads. Output uses the default time zone and a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 返回指定毫秒数值的时间
     *
     * @param date long
     * @return String
     */
    public static String getCurrentTime(final long date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // date is a count of milliseconds since the epoch, formatted with the same pattern as the
        // no-argument overload.
        return sdf.format(new Date(date));
    }

    /**
     * 返回指定毫秒数值的时间
     *
     * @param date  long
     * @param value String
     * @return String
     */
    public static String getCurrentTime(final long date, final String value) {

        // value is the SimpleDateFormat pattern; an invalid pattern makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(value);
        return sdf.format(new Date(date));
    }

    /**
     * <p>
     * 描述:将字符串转换成日期
     * </p>
     * <p>
     * 方法名:parseDate
     * </p>
     *
     * @param source 字符串
     * @param format 转换格式
     * @return Date
     */
    public static Date parseDate(final String source, final String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            // When source does not match format, null is returned and the stack trace goes to
            // standard error, not to the loggers.
            date = sdf.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * <p>
     * 描述:转换日期格式
     * </p>
     * <p>
     * 方法名:parseDate
     * </p>
     *
     * @param source  源
     * @param sFormat 源格式
     * @param tFormat 目标格式
     * @return String
     */
    public static String parseDate(final String source, final String sFormat, final String tFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(sFormat);
        SimpleDateFormat tdf = new SimpleDateFormat(tFormat);
        String tDate = null;
        Date date = null;
        try {
            // Parsing with sFormat and formatting with tFormat only changes the layout: a yyyyMMdd
            // value re-emitted as yyyy-MM-dd gains hyphens. A parse failure returns null.
            date = sdf.parse(source);
            tDate = tdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tDate;
    }

    /**
     * <p>
     * 描述: datetime：yyyyMMddHHmmss
     * </p>
     * <p>
     * 方法名:convertDate
     * </p>
     *
     * @param datetime   日期时间
     * @param dateformat 日期格式
     * @param type       YEAR/MONTH/DAY/HOUR/MINUTE/SECOND 类型，不区分大小写
     * @param how        多少时间单位
     * @return String
     */
    public static String convertDate(final String datetime, final String dateformat, final String type, final int how) {
        // datetime must hold at least 14 digits in yyyyMMddHHmmss layout, because fixed substrings
        // are cut and parsed; a shorter or non-numeric string throws. Null or empty gives null,
        // and type must not be null.
        if (datetime != null && datetime.length() > 0) {
            int year = Integer.parseInt(datetime.substring(0, 4));
            int month = Integer.parseInt(datetime.substring(4, 6));
            int day = Integer.parseInt(datetime.substring(6, 8));
            int hour = Integer.parseInt(datetime.substring(8, 10));
            int minute = Integer.parseInt(datetime.substring(10, 12));
            int second = Integer.parseInt(datetime.substring(12, 14));
            // Calendar months are zero-based, hence month - 1. The default time zone is used, and
            // add() carries into larger fields: 23:30:00 with MINUTE and how = 45 becomes 00:15:00
            // on the next day.
            GregorianCalendar gc = new GregorianCalendar(year, month - 1, day, hour, minute, second);
            // type is matched after upper-casing it. Anything other than YEAR, MONTH, DAY, HOUR or
            // MINUTE, including a misspelling, adds seconds, and a negative how moves the time
            // backwards.
            if (type.toUpperCase().equals("YEAR")) {
                gc.add(Calendar.YEAR, how);
            } else if (type.toUpperCase().equals("MONTH")) {
                gc.add(Calendar.MONTH, how);
            } else if (type.toUpperCase().equals("DAY")) {
                gc.add(Calendar.DAY_OF_MONTH, how);
            } else if (type.toUpperCase().equals("HOUR")) {
                // Calendar.HOUR is the 12-hour field, but add() on it still shifts the time by
                // that many hours.
                gc.add(Calendar.HOUR, how);
            } else if (type.toUpperCase().equals("MINUTE")) {
                gc.add(Calendar.MINUTE, how);
            } else {
                gc.add(Calendar.SECOND, how);
            }
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
            // The output layout comes from dateformat and may differ from the fixed input layout.
            return sdf.format(gc.getTime());
        }
        return null;
    }

    /**
     * <p>
     * 描述:转换日期格式
     * </p>
     * <p>
     * 方法名:convertDateToDate
     * </p>
     *
     * @param datetime   String 长整数的日期格式串，形如：yyyyMMddHHmmss
     * @param dateformat String 日期格式
     * @param type       String YEAR/MONTH/DAY/HOUR/MINUTE/SECOND 类型，不区分大小写
     * @param how        int 多少时间单位
     * @return Date
     */
    public static Date convertDateToDate(final String datetime, final String dateformat, final String type, final int how) {
        // Same parsing and shifting as convertDate, but the shifted Date is returned without
        // formatting.
        if (datetime != null && datetime.length() > 0) {
            int year = Integer.parseInt(datetime.substring(0, 4));
            int month = Integer.parseInt(datetime.substring(4, 6));
            int day = Integer.parseInt(datetime.substring(6, 8));
            int hour = Integer.parseInt(datetime.substring(8, 10));
            int minute = Integer.parseInt(datetime.substring(10, 12));
            int second = Integer.parseInt(datetime.substring(12, 14));
            GregorianCalendar gc = new GregorianCalendar(year, month - 1, day, hour, minute, second);
            if (type.toUpperCase().equals("YEAR")) {
                gc.add(Calendar.YEAR, how);
            } else if (type.toUpperCase().equals("MONTH")) {
                gc.add(Calendar.MONTH, how);
            } else if (type.toUpperCase().equals("DAY")) {
                gc.add(Calendar.DAY_OF_MONTH, how);
            } else if (type.toUpperCase().equals("HOUR")) {
                gc.add(Calendar.HOUR, how);
            } else if (type.toUpperCase().equals("MINUTE")) {
                gc.add(Calendar.MINUTE, how);
            } else {
                gc.add(Calendar.SECOND, how);
            }

            return gc.getTime();
        }
        return null;
    }

    /**
     * 获取最大值
     *
     * @param data long[]
     * @return long
     */

    public static long getMaxData(final long[] data) {
        // data must not be null. An empty array gives 0, so 0 is also the answer when there is no
        // data.
        if (data.length == 0) {
            return 0;
        } else if (data.length == 1) {
            return data[0];
        }
        // Bubble sort in descending order on the caller's own array, which is left reordered with
        // the largest value first. It makes n passes of n-1 comparisons each: {3, 9, 5} ends as
        // {9, 5, 3} and 9 is returned.
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data.length - 1; j++) {
                if (data[j] < data[j + 1]) {
                    long temp = data[j];
                    data[j] = data[j + 1];
                    data[j + 1] = temp;
                }
            }
        }
        return data[0];
    }

    /**
     * 获取最小值
     *
     * @param data long[]
     * @return long
     */

    public static long getMinData(final long[] data) {
        if (data.length == 0) {
            return 0;
        } else if (data.length == 1) {
            return data[0];
        }
        // Same sort in ascending order, so the caller's array ends smallest first: {3, 9, 5}
        // becomes {3, 5, 9} and 3 is returned.
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data.length - 1; j++) {
                if (data[j] > data[j + 1]) {
                    long temp = data[j];
                    data[j] = data[j + 1];
                    data[j + 1] = temp;
                }
            }
        }
        return data[0];
    }

    /**
     * 获取大于0的最小值
     *
     * @param data long[]
     * @return long
     */

    public static long getMinDataGtZero(final long[] data) {
        // Stays -1 when no element is positive. An empty array gives 0, and a single element is
        // returned as it is, whatever its sign.
        long min = -1;
        if (data.length == 0) {
            return 0;
        }
        else if (data.length == 1) {
            return data[0];
        }
        // The ascending sort reorders the caller's array, so after it the first positive element
        // is the smallest positive value.
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data.length - 1; j++) {
                if (data[j] > data[j + 1]) {
                    long temp = data[j];
                    data[j] = data[j + 1];
                    data[j + 1] = temp;
                }
            }
        }
        // Example: {0, -2, 7, 4} sorts to {-2, 0, 4, 7}; the scan skips -2 and 0 and returns 4.
        for (int i = 0; i < data.length; i++) {
            if (data[i] > 0) {
                min = data[i];
                break;
            }
        }
        return min;
    }

    /**
     * Builds a getter name by upper-casing the first character of property: "name" gives "getName"
     * and "x" gives "getX". Null or empty gives an empty string.
     */
    public static String proToFun(final String property) {
        if (property == null || "".equals(property)) {
            return "";
        }
        return "get" + property.substring(0, 1).toUpperCase() + property.substring(1);
    }

    /**
     * <p>
     * 描述:获取字符串
     * </p>
     * <p>
     * 方法名:intArrayToString
     * </p>
     *
     * @param values int[]
     * @return String
     */
    public static String intArrayToString(final int[] values) {
        // values must not be null. Empty gives an empty string; otherwise elements are joined with
        // a comma and a space, so {1, 2, 3} gives "1, 2, 3".
        if (values.length == 0) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            result.append(String.valueOf(values[i]));
            if (i < values.length - 1) {
                result.append(", ");
            }

        }
        return result.toString();
    }

    /*
     * 打印配置初始化信息
     */
    public static void printConfException(final String threadName,
                                          final Object object,
                                          final String confItemName,
                                          Exception e, final boolean isExit) {

        initWaitMonitor();

        // When exiting over a named configuration item with no exception given, one is created
        // that names the item, so the printed event carries a reason in that case.
        if (isExit && confItemName != null && e == null) {
            e = new Exception("必要配置项" + confItemName + "不存在或者为空，退出程序！");
        }

        WaitMonitor.printEvent("接口", "conf", e);

        // With isExit set, the monitor status is set to 0 and the JVM ends with exit code 1, so
        // nothing after this call runs.
        if (isExit) {

            WaitMonitor.startStatus(0);
            System.exit(1);

        }

    }

    /**
     * 将对象转换为字符串
     *
     * @param obj Object
     * @return String
     */
    public static String objectToString(final Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /*
     * 打印Corba异常信息
     */
    public static void printCorbaException(final Integer taskId, final String ifName,
                                           final org.slf4j.Logger log, final Throwable t, final boolean isExit) {

        initWaitMonitor();

        // Only Exceptions reach printEvent. An Error or another Throwable is not printed there,
        // but it is still recorded through Processor below.
        if (t instanceof Exception) {
            WaitMonitor.printEvent("接口", "corba", (Exception) t);
        }

        // Processor.add always receives an Exception or null. An Exception or null is passed
        // through as it is, and any other Throwable is wrapped in a new Exception with it as the
        // cause.
        Processor.add(taskId, t instanceof Exception || t == null ? (Exception) t : new Exception(t));

        if (isExit) {
            WaitMonitor.startStatus(0);
            System.exit(1);
        }

    }

    /**
     * <p>
     * 描述:打印corba异常
     * </p>
     * <p>
     * 方法名:printCorbaException
     * </p>
     *
     * @param taskId   Integer
     * @param ifName   String
     * @param log      org.slf4j.Logger
     * @param t        Throwable
     * @param isExit   boolean
     * @param property String
     */
    public static void printCorbaException(final Integer taskId, final String ifName,
                                           final org.slf4j.Logger log, final Throwable t, final boolean isExit, final String property) {

        initWaitMonitor();

        if (t instanceof Exception) {
            // Same flow as the five-argument overload, except that property is passed on to
            // printEvent.
            WaitMonitor.printEvent("接口", "corba", (Exception) t, property);
        }

        Processor.add(taskId, t instanceof Exception || t == null ? (Exception) t : new Exception(t));

        if (isExit) {
            WaitMonitor.startStatus(0);
            System.exit(1);
        }

    }

    /*
     * 打印输出异常信息
     */
    public static void printAnalyseException(final String msg, final Exception e, final boolean isNeed) {

        initWaitMonitor();

        // Reports e with msg under the "analyse" category; this method never exits.
        WaitMonitor.printEvent("接口", "analyse", e, msg);
    }

    /**
     * <p>
     * 描述:校验是否需要采集
     * </p>
     * <p>
     * 方法名:needToCollect
     * </p>
     *
     * @param confObj    String
     * @param inclusions String
     * @param exclusions String
     * @return boolean
     */
    public static boolean needToCollect(final String confObj, final String inclusions, final String exclusions) {

        // A null or blank confObj is never collected.
        if (confObj == null || confObj.trim().length() == 0) {
            return false;
        }

        // Exclusions are checked first, so an object named in both lists is not collected.
        // Matching is a case-insensitive substring test on the raw list text, not a split on
        // separators, so confObj "ne1" also matches exclusions "NE10,NE2".
        if (exclusions != null && exclusions.toUpperCase().indexOf(confObj.toUpperCase()) != -1) {
            return false;
        }

        // With no inclusion list, every object that is not excluded is collected.
        if (inclusions == null || inclusions.trim().length() == 0) {
            return true;
        }

        // Otherwise only objects whose name appears in the inclusion text are collected: confObj
        // "ne2" with inclusions "NE1,NE2" gives true.
        if (inclusions != null && inclusions.toUpperCase().indexOf(confObj.toUpperCase()) != -1) {
            return true;
        }
        return false;
    }

    /*
     * 初始化厂家和服务版本信息。
     */
    public static void initEms(final B_EMS ems) {
        String manufacturer = null;
        String emsVersion = null;

        initWaitMonitor();

        // Three independent stages fill Config: the owner code, then the version string, then the
        // type, and each is skipped when blank. A later match overwrites an earlier one, so a
        // version match replaces a manufacturer set from the owner.
        if (ems.getOwner() == null || "".equals(ems.getOwner().trim())) {
            //接口未上报厂家信息，不做处理
        } else {
            alllog.info("厂家接口提供的厂家信息为：" + ems.getOwner());
            // Owner codes are compared case-insensitively with fixed values; an owner that matches
            // none of them leaves Config unchanged.
            if ("HUAWEI".equalsIgnoreCase(ems.getOwner())) {
                manufacturer = "华为";
                Config.getInstn().setManufacturer(manufacturer);
            }
            if ("WRI".equalsIgnoreCase(ems.getOwner())) {
                manufacturer = "华为";
                Config.getInstn().setManufacturer("烽火");
            }
            if ("ALU".equalsIgnoreCase(ems.getOwner())) {
                manufacturer = "阿尔卡特";
                emsVersion = "1350";
                Config.getInstn().setManufacturer(manufacturer);
                Config.getInstn().setEmsVersion(emsVersion);
            }
            if ("Alcatel".equalsIgnoreCase(ems.getOwner())) {
                manufacturer = "阿尔卡特";
                Config.getInstn().setManufacturer(manufacturer);
            }
            if ("Ericsson".equalsIgnoreCase(ems.getOwner())) {
                manufacturer = "马可尼";
                Config.getInstn().setManufacturer(manufacturer);
            }
            if ("Lucent".equalsIgnoreCase(ems.getOwner())) {
                manufacturer = "朗讯";
                Config.getInstn().setManufacturer(manufacturer);
            }

        }//if (ems.getOwner()==

        if (ems.getEmsVersion() == null || "".equals(ems.getEmsVersion().trim())) {
            //接口未上报网管版本信息，不做处理
        } else {
            alllog.info("厂家接口提供的网管版本信息为：" + ems.getEmsVersion());
            // Each version check looks for a fixed substring in the upper-cased version, so extra
            // text around the product code still matches. This match is the only one that also
            // switches the charset.
            if ((ems.getEmsVersion().toUpperCase()).indexOf("U2000") != -1) {
                manufacturer = "华为";
                emsVersion = "U2000";
                Config.getInstn().setManufacturer(manufacturer);
                Config.getInstn().setEmsVersion(emsVersion);

                // This changes the collector info and BaseCommon.charset, so the conversion
                // helpers here decode with the new value.
                Config.getInstn().getCollectorInfo().setCharset("UTF-8");
                charset = "UTF-8";
            }
            if ((ems.getEmsVersion().toUpperCase()).indexOf("T2000") != -1) {
                manufacturer = "华为";
                emsVersion = "T2000";
                Config.getInstn().setManufacturer(manufacturer);
                Config.getInstn().setEmsVersion(emsVersion);
            }
            if ((ems.getEmsVersion().toUpperCase()).indexOf("T2100") != -1) {
                manufacturer = "华为";
                emsVersion = "T2100";
                Config.getInstn().setManufacturer(manufacturer);
                Config.getInstn().setEmsVersion(emsVersion);
            }
            if ((ems.getEmsVersion().toUpperCase()).indexOf("OTNM2000") != -1) {
                manufacturer = "烽火";
                emsVersion = "OTNM2000";
                Config.getInstn().setManufacturer(manufacturer);
                Config.getInstn().setEmsVersion(emsVersion);
            }

        }//if (ems.getEmsVersion()

        if (ems.getType() == null || "".equals(ems.getType().trim())) {
            //接口未上报网管类型信息，不做处理
        } else {
            alllog.info("厂家接口提供的网管类型信息为：" + ems.getType());
            // The type stage acts only when Config's manufacturer equals the value set by the two
            // owner codes above that share it, and it refines only the version.
            if ("阿尔卡特".equals(Config.getInstn().getManufacturer())) {
                if ("SNMS".equalsIgnoreCase(ems.getType())) {
                    emsVersion = "1354";
                    Config.getInstn().setEmsVersion(emsVersion);
                }
                if ("EMS".equalsIgnoreCase(ems.getType())) {
                    emsVersion = "1353";
                    Config.getInstn().setEmsVersion(emsVersion);
                }
            }
        }//if (ems.getType()

        // Manufacturer and version from the WaitMonitor configuration, when present and not the
        // "未知" marker, override everything derived from the interface, because these checks run
        // last.
        if (null != com.cattsoft.waitmonitor.common.Config.getInstance().getAppManufacturer() && !"未知".equals(com.cattsoft.waitmonitor.common.Config.
                getInstance().getAppManufacturer())) {
            alllog.info("工程配置文件conf.xml已经配置了厂家名称：" + com.cattsoft.waitmonitor.common.Config.getInstance().getAppManufacturer());
            Config.getInstn().setManufacturer(com.cattsoft.waitmonitor.common.Config.getInstance().getAppManufacturer());

        }

        if (null != com.cattsoft.waitmonitor.common.Config.getInstance().getAppVersion() && !"未知".equals(com.cattsoft.waitmonitor.common.Config.getInstance()
                .getAppVersion())) {
            alllog.info("工程配置文件conf.xml已经配置了网管版本：" + com.cattsoft.waitmonitor.common.Config.getInstance().getAppVersion());
            Config.getInstn().setEmsVersion(com.cattsoft.waitmonitor.common.Config.getInstance().getAppVersion());

        }

        alllog.info("智能转换为可识别厂家信息为：" + Config.getInstn().getManufacturer());
        alllog.info("智能转换为可识别网管版本信息为：" + Config.getInstn().getEmsVersion());

        // If the manufacturer is still the "未知" marker after all stages, an analyse event is
        // reported. Processing continues, since printAnalyseException never exits.
        if ("未知".equals(Config.getInstn().getManufacturer())) {
            printAnalyseException("厂家和网管版本有误", new Exception(
                            "厂家和网管版本信息未能转换为可识别的枚举信息，请参考app_cfg.dat在conf.xml配置文件进行正确的配置bases/base[@id=waitmonitor_appInfo]"),
                    true);
        } else {
            alllog.info("厂家网管接口的字符集为：" + Config.getInstn().getCollectorInfo().getCharset());
        }

    }

    /**
     * <p>
     * 描述:初始化waitmonitor
     * </p>
     * <p>
     * 方法名:initWaitMonitor
     * </p>
     */
    public static void initWaitMonitor() {
        // Each reporting method here calls this first, so WaitMonitor has its config files, space
        // id and application type before printEvent or startStatus runs.
        WaitMonitor.getInstance(Config.getInstn().getUserConfFile(),
                Config.getInstn().getAppConfFile(),
                Config.getInstn().getSpaceId(), "采集");
    }

    /**
     * <p>
     * 描述:ping检查
     * </p>
     * <p>
     * 方法名:pingCheck
     * </p>
     *
     * @param ip String
     * @return boolean
     */
    public static boolean pingCheck(final String ip) {
        String rst = null;
        try {
            SimplePing simplePing = new SimplePing();
            // Each check sends four ping attempts.
            simplePing.setCount(4);
            alllog.info("测试ping检查......");
            alllog.info("操作系统名称：" + System.getProperty("os.name"));
            alllog.info("将要测试ping次数：" + simplePing.getCount());
            rst = simplePing.ping(ip);
            alllog.info(rst);
            // A null result, or one whose text contains "100%", counts as failure; any other
            // result counts as reachable. An exception during the ping is logged and also gives
            // false.
            if (rst == null) {
                alllog.info("ping " + ip + "测试失败！");
                return false;
            } else if (rst != null && rst.trim().indexOf("100%") != -1) {
                alllog.info("ping " + ip + "测试失败！");
                return false;
            } else {
                alllog.info("ping " + ip + "测试成功。");
                return true;
            }
        } catch (Exception e) {
            alllog.error(getStrack(e));
        }

        return false;
    }

    /**
     * <p>
     * 描述:检查Telnet
     * </p>
     * <p>
     * 方法名:telnetCheck
     * </p>
     *
     * @param ip   String
     * @param port int
     * @return boolean
     */
    public static boolean telnetCheck(final String ip, final int port) {
        TelnetClient telnet = new TelnetClient();
        try {
            // Success only means a TCP connection to ip and port could be opened. It is closed at
            // once with no data exchanged, and any exception, such as a refused connection or an
            // unknown host, gives false.
            telnet.connect(ip, port);
            telnet.disconnect();
            alllog.info("telnet " + ip + " " + port + "成功。");
            return true;
        } catch (Exception e) {
            alllog.error("telnet " + ip + " " + port + "失败！" + getStrack(e));
            return false;
        }
    }
}

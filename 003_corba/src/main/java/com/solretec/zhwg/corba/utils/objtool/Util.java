/*
 * Converts values to escaped text and back, and adds small helpers for reflection, dates, byte
 * arrays and file names. getBaseDataValue turns a value that isBaseDataType accepts into a string.
 * paresValue turns such a string back into an object of a named class. Both use the same
 * millisecond date pattern and the escape pair replaceLimitChar/translateLimitChar, so values
 * survive the round trip. When Tool.isoCharset() is true, the two methods also apply opposite
 * ISO-8859-1/GBK re-decodings, keyed on the CJK pattern. toObjectArr boxes primitive arrays, and
 * toBaseDataTypeArr allocates an empty array from a JVM array class name.
 */
package com.solretec.zhwg.corba.utils.objtool;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 转换工具类
 */
public class Util {

	/**
	 * Matches one character in the CJK Unified Ideographs range U+4E00 to U+9FA5. It is used only
	 * to test whether a charset re-decoding produced Chinese text.
	 */
	private static Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");

	/**
	 * 判断是否是基本数据类型
	 * @param obj
	 * @return
	 */
	protected static boolean isBaseDataType(Object obj) {
		// obj must be non-null, because getClass() on null throws NullPointerException. The Date
		// and Number checks also accept subclasses such as java.sql.Timestamp, BigDecimal and
		// BigInteger.
		Class<?> c = obj.getClass();
		return c==Character.class||c==char.class
				||c==Boolean.class||c==boolean.class
				||c==Byte.class||c==byte.class
				||c==Short.class||c==short.class
				||c==Integer.class||c==int.class
				||c==Long.class||c==long.class
				||c==Double.class||c==double.class
				||c==Float.class||c==float.class
				||c==String.class
				||obj instanceof Date||obj instanceof Number;
	}
	
	/**
	 * 获得基础数据类型的值
	 * @param obj
	 * @return
	 */
	protected static String getBaseDataValue(Object obj){
		String fValue;
		// Dates use the same pattern that paresValue parses, so milliseconds are kept across the
		// round trip.
		if(obj instanceof Date)
			fValue=parseDateToString((Date)obj,"yyyy-MM-dd HH:mm:ss.SSS");
		else
			fValue=obj+"";

		// The ISO-8859-1 bytes are decoded as GBK, and the result is kept only if it contains a
		// CJK character. Plain ASCII such as "abc" decodes to itself with no CJK match, so it is
		// left unchanged.
		if(Tool.isoCharset()){
			try {
				String nValue = new String(fValue.getBytes("ISO-8859-1"), "GBK");
				Matcher matcher = pattern.matcher(nValue);
				if (matcher.find()) {
					fValue=nValue;
				}
			} catch (UnsupportedEncodingException e) {
				// nothing
			}
		}

		// Escaping runs after the charset step, so the entities it inserts are never re-decoded.
		return replaceLimitChar(fValue);
	}
	
	/**
	 * 替换xml特殊字符
	 * @param fValue
	 * @return
	 */
	protected static String replaceLimitChar(String fValue){
		// "&" must be escaped first. Done later, it would turn the "&" of "&gt;" into "&amp;gt;".
		fValue=fValue.replace("&","&amp;");
		fValue=fValue.replace(">","&gt;");
		fValue=fValue.replace("<","&lt;");
		fValue=fValue.replace("'","&apos;");
		return fValue;
	}
	
	/**
	 * 还原xml特殊字符
	 * @param fValue
	 * @return
	 */
	protected static String translateLimitChar(String fValue){
		// Undoes replaceLimitChar. For example, "&amp;lt;" becomes "&lt;", not "<".
		fValue=fValue.replace("&gt;",">");
		fValue=fValue.replace("&lt;","<");
		fValue=fValue.replace("&apos;","'");
		// "&amp;" is restored last so that escaped entity text is not decoded twice
		fValue=fValue.replace("&amp;","&");
		return fValue;
	}

	/**
	 * 解析基本数据类型
	 * @param fClass	String
	 * @param fValue	String
	 * @return
	 * @throws Exception
	 */
	protected static Object paresValue(String fClass,String fValue) throws Exception {
		// classForName runs first, so an unknown class name throws ClassNotFoundException before
		// any parsing.
		Object value = null;
		Class<?> c=classForName(fClass);

		// Entities are undone before parsing; otherwise a stored "&lt;" would reach a String
		// result or a number parser as entity text.
		fValue=translateLimitChar(fValue);

		// An empty value throws StringIndexOutOfBoundsException for char. Boolean gives true only
		// for "true" in any case. Bad numeric text throws NumberFormatException.
		if(fClass.equals(Character.class.getName())||fClass.equals(char.class.getName()))
			value=fValue.charAt(0);
		else if(fClass.equals(Boolean.class.getName())||fClass.equals(boolean.class.getName()))
			value=Boolean.valueOf(fValue).booleanValue();
		else if(fClass.equals(Byte.class.getName())||fClass.equals(byte.class.getName()))
			value=Byte.valueOf(fValue).byteValue();
		else if(fClass.equals(Short.class.getName())||fClass.equals(short.class.getName()))
			value=Short.valueOf(fValue).shortValue();
		else if(fClass.equals(Integer.class.getName())||fClass.equals(int.class.getName()))
			value=Integer.valueOf(fValue).intValue();
		else if(fClass.equals(Long.class.getName())||fClass.equals(long.class.getName()))
			value=Long.valueOf(fValue).longValue();
		else if(fClass.equals(Double.class.getName())||fClass.equals(double.class.getName()))
			value=Double.valueOf(fValue).doubleValue();
		else if(fClass.equals(Float.class.getName())||fClass.equals(float.class.getName()))
			value=Float.valueOf(fValue).floatValue();
		else if(Date.class.isAssignableFrom(c)) {
			// java.sql.Date and Timestamp are rebuilt from the parsed milliseconds; any other Date
			// type comes back as a plain java.util.Date.
			Date date=parseStringToDate(fValue,"yyyy-MM-dd HH:mm:ss.SSS");
			if("java.sql.Date".equals(fClass))
				value=new java.sql.Date(date.getTime());
			else if("java.sql.Timestamp".equals(fClass))
				value = new Timestamp(date.getTime());
			else
				value=date;
		}else if(Number.class.isAssignableFrom(c)) {
			// This branch covers Number types other than the primitive wrappers. BigInteger is
			// kept exact, and every other such name yields a BigDecimal.
			if("java.math.BigInteger".equals(fClass))
				value = new BigInteger(fValue);
			else
				value = new BigDecimal(fValue);
		}else {
			// This reverses the re-decoding in getBaseDataValue. Text with a CJK character is
			// encoded as GBK bytes and read back as ISO-8859-1. Any class not matched above,
			// String included, gets the text itself.
			if(Tool.isoCharset()){
				Matcher matcher = pattern.matcher(fValue);
				if (matcher.find()) {
					fValue=new String(fValue.getBytes("GBK"),"ISO-8859-1");
				}
			}
			value = fValue;
		}

		return value;
	}

	/**
	 * Resolves a class name, including the primitive type names such as "int".
	 */
	private static Class<?> classForName(String name) throws ClassNotFoundException {
		// Primitive names are checked first because Class.forName("int") throws
		// ClassNotFoundException.
		Class<?>[] prims={char.class,boolean.class,byte.class,short.class,int.class,long.class,double.class,float.class};
		for(Class<?> p:prims)
			if(p.getName().equals(name))
				return p;
		return Class.forName(name);
	}

	/**
	 * 解析基本数据类型数组
	 * @param obj
	 * @return
	 */
	protected static Object[] toObjectArr(Object obj){
		// For a non-array obj this is null, and the final branch's cast then throws
		// ClassCastException.
		Class<?> c = obj.getClass().getComponentType();
		Object[] arr=null;
		if(c==char.class){
			char[] carr=(char[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
				if(((Character)arr[i]).toString().getBytes()[0]==0)
					arr[i]=" ";
			}
		}else if(c==boolean.class){
			boolean[] carr=(boolean[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else if(c==byte.class){
			byte[] carr=(byte[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else if(c==short.class){
			short[] carr=(short[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else if(c==int.class){
			int[] carr=(int[])obj;
			arr=new Object[carr.length];
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else if(c==long.class){
			long[] carr=(long[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else if(c==double.class){
			double[] carr=(double[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else if(c==float.class){
			float[] carr=(float[])obj;
			arr=new Object[carr.length];
			for(int i=0; i< carr.length; i++) {
				arr[i]=carr[i];
			}
		}else {
			// Reference-type arrays are returned as the same array object, cast to Object[].
			arr=(Object[])obj;
		}
		return arr;
	}
	
	/**
	 * 解析基本数据类型数据
	 * @param bClass	String
	 * @param size	int
	 * @return
	 * @throws Exception
	 */
	protected static Object toBaseDataTypeArr(String bClass,int size) throws Exception {
		Object obj=null;
		// bClass is a JVM array name as given by Class.getName(), so "[I" means int[] and "[J"
		// means long[].
		if(bClass.startsWith("[C"))
			obj=new char[size];
		else if(bClass.startsWith("[Z"))
			obj=new boolean[size];
		else if(bClass.startsWith("[B"))
			obj=new byte[size];
		else if(bClass.startsWith("[S"))
			obj=new short[size];
		else if(bClass.startsWith("[I"))
			obj=new int[size];
		else if(bClass.startsWith("[J"))
			obj=new long[size];
		else if(bClass.startsWith("[D"))
			obj=new double[size];
		else if(bClass.startsWith("[F"))
			obj=new float[size];
		else {
			// For example, "[Ljava.lang.String;" becomes "java.lang.String", and a String array of
			// length size is built.
			bClass=bClass.replace("[L","").replace(";","");
			obj = Array.newInstance(Class.forName(bClass), size);
		}
		return obj;
	}

	/**
	 * Returns false for null, for "" and for text made only of spaces or control characters, since
	 * trim() removes them.
	 */
	protected static boolean checkStr(String str){
	    boolean bool=true;
	    if(str==null||"".equals(str.trim()))
		    bool=false;
	    return bool;
	}

	/**
	 * String转Date
	 * @param value
	 * @param format
	 * @return
	 * @throws Exception
	 */
	protected static Date parseStringToDate(String value,String format) throws Exception {
		// A new SimpleDateFormat is made on each call because the class is not thread-safe. parse
		// throws ParseException when no date can be read at the start of value.
		SimpleDateFormat s = new SimpleDateFormat(format);
		Date d = s.parse(value);
		return d;
	}

	/**
	 * Date转String
	 * @param d
	 * @param format
	 * @return
	 */
	protected static String parseDateToString(Date d, String format) {
		SimpleDateFormat s = new SimpleDateFormat(format);
		String value = s.format(d);
		return value;
	}

	/**
	 * 获取类自身声明的属性
	 * @return
	 */
	public static Field[] getAllFields(Class cls) {
		// Returns only fields declared by cls itself, private ones included; inherited fields are
		// not in the result.
		Field[] fields = cls.getDeclaredFields();
		return fields;
	}
	
	/**
	 * 获取全部属性（包括继承的属性）
	 * @param cls
	 * @return
	 */
	private static Field[] getSuperClsFields(Class cls,Field[] fields){
		// Recursion appends each superclass's declared fields after those gathered so far. It
		// stops at java.lang.Object or at a null superclass, so the order runs from subclass to
		// ancestors.
		Class superCls=cls.getSuperclass();
		if(superCls!=null&&!"java.lang.Object".equals(superCls.getName())) {
			Field[] superFields = superCls.getDeclaredFields();
			Field[] result = new Field[fields.length + superFields.length];
			System.arraycopy(fields, 0, result, 0, fields.length);
			System.arraycopy(superFields, 0, result, fields.length, superFields.length);
			return getSuperClsFields(superCls, result);
		}
		return fields;
	}

	/**
	 * 将字节数组转换成字符串
	 * @param bytes
	 * @return
	 */
	public static String bytesToString(byte[] bytes){
		StringBuffer sb=new StringBuffer();
		// isF suppresses the comma before the first element. For example, {1,-2} gives "[1,-2]",
		// and an empty array gives "[]".
		boolean isF=true;
		sb.append("[");
		for(byte b:bytes){
			if(!isF)
				sb.append(",");
			else
				isF=false;
			sb.append(b);
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * 去掉特殊字符
	 * @param fileName
	 * @return
	 */
	public static String standardPath(String fileName){
		// Each of / ? : \ * < | > is removed, not replaced, so "a/b:c" becomes "abc".
		fileName=fileName.replace("/", "");
		fileName=fileName.replace("?", "");
		fileName=fileName.replace(":", "");
		fileName=fileName.replace("\\", "");
		fileName=fileName.replace("*", "");
		fileName=fileName.replace("<", "");
		fileName=fileName.replace("|", "");
		fileName=fileName.replace(">", "");
		return fileName;
	}
}

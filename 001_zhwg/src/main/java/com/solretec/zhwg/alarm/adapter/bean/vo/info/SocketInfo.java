/*
 * Holds the connection settings of one configured socket: address, login, read buffer size,
 * charset, message delimiter and timeout. The constructor sets the defaults, and the guarded
 * setters replace a default only with a usable value. toNaviInfo gives a one-line tag for log
 * messages, and toString gives a multi-line dump with the password masked.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.interfaze.INullable;

/**
 * 
 * <br/>功能：socket接口信息<br/>
 */
public class SocketInfo implements INullable
{

	/** 默认缓存大小(字节) */
	public static final int DEFAULT_BUFFER_SIZE = 8192;
	/** 默认报文分隔符: NUL (报文属性值中可含换行, XML文本中不会出现NUL) */
	public static final String DEFAULT_DELIMITER = "\0";
	/** 默认读超时(毫秒) */
	public static final int DEFAULT_OVERTIME = 30 * 1000;

	/** .配置文件中的socket名称 */
	private String id;
	private String ip;
	private int port;
	private String username;
	private String password;
	/** .读缓存大小(字节) */
	private int bufferSize;
	/**
	 * Starts as Config.DEFAULT_CHARSET; the socket session encodes both the message text and the
	 * delimiter with it, so the two always share one encoding.
	 */
	private String charset;
	/** .报文分隔符 */
	private String delimiter;
	/** .连接及读超时(毫秒) */
	private int overtime;

	/**
	 * Setters ignore empty text and values not above zero, so a missing config entry keeps the
	 * default set here.
	 */
	public SocketInfo(String id, String ip, int port)
	{
		this.id = id;
		this.ip = ip;
		this.port = port;
		this.username = "";
		this.password = "";
		this.bufferSize = DEFAULT_BUFFER_SIZE;
		this.charset = Config.DEFAULT_CHARSET;
		this.delimiter = DEFAULT_DELIMITER;
		this.overtime = DEFAULT_OVERTIME;
	}

	public String getId()
	{
		return id;
	}

	public String getIp()
	{
		return ip;
	}

	public int getPort()
	{
		return port;
	}

	/** . @return .ip:port, 作为服务端标识 */
	public String getSocket()
	{
		// Joins the two parts with a colon, e.g. ip "host" and port 9000 give "host:9000".
		return StringUtils.concat(ip, ":", port);
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public int getBufferSize()
	{
		return bufferSize;
	}

	public void setBufferSize(int bufferSize)
	{
		// Zero or a negative size is ignored, e.g. setBufferSize(0) leaves the default 8192 in
		// place.
		if (bufferSize > 0)
		{
			this.bufferSize = bufferSize;
		}
	}

	public String getCharset()
	{
		return charset;
	}

	public void setCharset(String charset)
	{
		// An empty name leaves the current charset unchanged.
		if (!StringUtils.isEmpty(charset))
		{
			this.charset = charset;
		}
	}

	public String getDelimiter()
	{
		return delimiter;
	}

	public void setDelimiter(String delimiter)
	{
		if (!StringUtils.isEmpty(delimiter))
		{
			this.delimiter = delimiter;
		}
	}

	public int getOvertime()
	{
		return overtime;
	}

	public void setOvertime(int overtime)
	{
		// Only positive values are taken, so setOvertime(-1) keeps the 30000 ms default.
		if (overtime > 0)
		{
			this.overtime = overtime;
		}
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	/**
	 * Short form such as [id=a socket=host:9000], for places that need a compact tag instead of
	 * the full dump.
	 */
	public String toNaviInfo()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[id=").append(getId()).append(' ');
		sb.append("socket=").append(getSocket()).append(']');
		return sb.toString();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("    socketId = ").append(getId()).append("\r\n");
		sb.append("    ip = ").append(getIp()).append("\r\n");
		sb.append("    port = ").append(getPort()).append("\r\n");
		sb.append("    username = ").append(getUsername()).append("\r\n");
		//密码不输出明文
		sb.append("    password = ").append("******").append("\r\n");
		sb.append("    bufferSize = ").append(getBufferSize()).append("\r\n");
		sb.append("    charset = ").append(getCharset()).append("\r\n");
		// Control characters in the delimiter are escaped so they can be seen in the dump, e.g.
		// the default NUL prints as \0.
		sb.append("    delimiter = ").append(getDelimiter().replace("\r", "\\r").replace("\n", "\\n").replace("\0", "\\0")).append("\r\n");
		sb.append("    overtime = ").append(getOvertime()).append("ms\r\n");
		return sb.toString();
	}

}

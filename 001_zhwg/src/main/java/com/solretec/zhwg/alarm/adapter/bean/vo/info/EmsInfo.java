/*
 * Holds the configuration of one EMS: identity and descriptive fields, its alarm cache size, up to
 * three input and three output interfaces (database, socket, file) and its collection of
 * synchronization schedules. The interface setters swap a null argument for the matching null
 * object from NullObjsMgr. Code here treats an interface as usable only when it is non-null and
 * its isNull returns false. After the interfaces are set, checkInOut fills an empty input side
 * with the AlarmData-IN database and an empty output side with the AlarmData-OUT socket, both
 * taken from Config. toNaviInfo and toString render the instance as text.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.cache.scheduled.Scheduled;
import com.solretec.zhwg.alarm.adapter.cache.scheduled.Scheduleds;
import com.solretec.zhwg.alarm.adapter.interfaze.INullable;
import com.solretec.zhwg.alarm.adapter.mgr.NullObjsMgr;

import java.util.Iterator;

/**
 * 
 * <br/>功能：ems信息<br/>
 */
public class EmsInfo implements INullable
{

	/** ems */
	private String emsId; 	//emsId
	private String emsname; //ems名称
	private String devtype; //设备类别
	private String domain; 	//域
	private boolean notEmssn; //是否不使用emssn字段，默认false
	private int curAlarmSize; //该ems的告警缓存数量
	
	/** 库接口输入 */
	private DBInfo inDBInfo;
	/** socket接口输入 */
	private SocketInfo inSocketInfo;
	/** 文件输入 */
	private FileInfo inFileInfo;
	/** 库输出接口 */
	private DBInfo outDBInfo;
	/** socket接口输出 */
	private SocketInfo outSocketInfo;
	/** 文件输出 */
	private FileInfo outFileInfo;
	/** 同步计划 */
	private Scheduleds scheduleds;
	
	/**
	 * The six interface fields stay null until their setters run. toString treats a null field the
	 * same as a placeholder.
	 */
	public EmsInfo(String emsId)
	{
		this.emsId = emsId;
		//初始化
		this.emsname = "null";
		// Name, device type and domain start as the text "null" rather than a null reference.
		this.devtype = "null";
		this.domain = "null";
		this.notEmssn = false;
		// Default cache size of 65536, kept until setCurAlarmSize receives a positive value.
		this.curAlarmSize = 65536;
		// Created once here with no setter; schedules are added through the object getScheduleds
		// returns, and toString iterates it.
		this.scheduleds = new Scheduleds();
	}
	
	@Override
	public int hashCode()
	{
		// Depends only on emsId, so a null id throws NullPointerException here.
		return getEmsId().hashCode();
	}
	
	/** . @return .emsId */
	public String getEmsId()
	{
		return emsId;
	}

	/** . @return .emsname */
	public String getEmsname()
	{
		return emsname;
	}

	/** . @param emsname .要设置的 emsname */
	public void setEmsname(String emsname)
	{
		this.emsname = emsname;
	}

	/** . @return .devtype */
	public String getDevtype()
	{
		return devtype;
	}

	/** . @param devtype .要设置的 devtype */
	public void setDevtype(String devtype)
	{
		this.devtype = devtype;
	}

	/** . @return .domain */
	public String getDomain()
	{
		return domain;
	}

	/** . @param domain .要设置的 domain */
	public void setDomain(String domain)
	{
		this.domain = domain;
	}

	/** . @return .notEmssn */
	public boolean isNotEmssn()
	{
		return notEmssn;
	}

	/** . @param notEmssn .要设置的 notEmssn */
	public void setNotEmssn(boolean notEmssn)
	{
		this.notEmssn = notEmssn;
	}

	/** . @return .curAlarmSize */
	public int getCurAlarmSize()
	{
		return curAlarmSize;
	}

	/** . @param curAlarmSize .要设置的 curAlarmSize，非正数时忽略 */
	public void setCurAlarmSize(int curAlarmSize)
	{
		// Zero or negative sizes are ignored; for example setCurAlarmSize(0) leaves 65536 in
		// place.
		if (curAlarmSize > 0)
		{
			this.curAlarmSize = curAlarmSize;
		}
	}

	/** . @return .inDBInfo */
	public DBInfo getInDBInfo()
	{
		return inDBInfo;
	}

	/** . @param inDBInfo .要设置的 inDBInfo */
	public void setInDBInfo(DBInfo inDBInfo)
	{
		// A null argument is replaced by the null DBInfo from NullObjsMgr, so once this setter has
		// run the getter no longer returns null; before that the field is still null.
		this.inDBInfo = inDBInfo == null ? NullObjsMgr.getInstn().getNullDBInfo() : inDBInfo;
	}

	/** . @return .inSocketInfo */
	public SocketInfo getInSocketInfo()
	{
		return inSocketInfo;
	}

	/** . @param inSocketInfo .要设置的 inSocketInfo */
	public void setInSocketInfo(SocketInfo inSocketInfo)
	{
		// Same null substitution, using the null SocketInfo.
		this.inSocketInfo = inSocketInfo == null ? NullObjsMgr.getInstn().getNullSocketInfo() : inSocketInfo;
	}
	
	/** . @return .inFileInfo */
	public FileInfo getInFileInfo()
	{
		return inFileInfo;
	}

	/** . @param inFileInfo .要设置的 inFileInfo */
	public void setInFileInfo(FileInfo inFileInfo)
	{
		// Same null substitution, using the null FileInfo.
		this.inFileInfo = inFileInfo == null ? NullObjsMgr.getInstn().getNullFileInfo() : inFileInfo;
	}

	/** . @return .outDBInfo */
	public DBInfo getOutDBInfo()
	{
		return outDBInfo;
	}

	/** . @param outDBInfo .要设置的 outDBInfo */
	public void setOutDBInfo(DBInfo outDBInfo)
	{
		this.outDBInfo = outDBInfo == null ? NullObjsMgr.getInstn().getNullDBInfo() : outDBInfo;
	}

	/** . @return .outSocketInfo */
	public SocketInfo getOutSocketInfo()
	{
		return outSocketInfo;
	}

	/** . @param outSocketInfo .要设置的 outSocketInfo */
	public void setOutSocketInfo(SocketInfo outSocketInfo)
	{
		this.outSocketInfo = outSocketInfo == null ? NullObjsMgr.getInstn().getNullSocketInfo() : outSocketInfo;
	}

	/** . @return .outFileInfo */
	public FileInfo getOutFileInfo()
	{
		return outFileInfo;
	}

	/** . @param outFileInfo .要设置的 outFileInfo */
	public void setOutFileInfo(FileInfo outFileInfo)
	{
		this.outFileInfo = outFileInfo == null ? NullObjsMgr.getInstn().getNullFileInfo() : outFileInfo;
	}
	
	/** . @return .scheduleds */
	public Scheduleds getScheduleds()
	{
		return scheduleds;
	}

	/**
	 * 作用：检查接口，如果都为空，则使用默认的全局接口<br/>
	 */
	public void checkInOut()
	{
		//检查输入
		if ((getInDBInfo() == null || getInDBInfo().isNull())
				&& (getInSocketInfo() == null || getInSocketInfo().isNull())
				&& (getInFileInfo() == null || getInFileInfo().isNull()))
		{
			// Reached only when every input is unset or reports isNull; the lookup result goes
			// through setInDBInfo, so a null result still ends as the null DBInfo rather than a
			// null field.
			setInDBInfo(Config.getInstn().getDbInfos().get("AlarmData-IN"));
		}
		//检查输出
		if ((getOutDBInfo() == null || getOutDBInfo().isNull())
				&& (getOutSocketInfo() == null || getOutSocketInfo().isNull())
				&& (getOutFileInfo() == null || getOutFileInfo().isNull()))
		{
			// The output fallback is a socket interface, not a database one; it applies only when
			// all three outputs are unset or report isNull, and a null lookup result is again
			// replaced through the setter.
			setOutSocketInfo(Config.getInstn().getSocketInfos().get("AlarmData-OUT"));
		}
	}

	@Override
	public boolean isNull()
	{
		return false;
	}
	
	/**
	 * Short form, for example [id=E1 name=ems1].
	 */
	public String toNaviInfo()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[id=").append(getEmsId()).append(' ');
		sb.append("name=").append(getEmsname()).append(']');
		return sb.toString();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("    emsId = ").append(getEmsId()).append("\r\n");
		sb.append("    emsname = ").append(getEmsname()).append("\r\n");
		sb.append("    devtype = ").append(getDevtype()).append("\r\n");
		sb.append("    domain = ").append(getDomain()).append("\r\n");
		sb.append("    notEmssn = ").append(isNotEmssn()).append("\r\n");
		sb.append("    curAlarmSize = ").append(getCurAlarmSize()).append("\r\n");
		// isFirstIn decides whether a comma is needed: with db d1 and file f1 set the line reads
		// in-interface = {db:d1, file:f1}, and with none usable it reads {null}. Unset and isNull
		// interfaces are both skipped.
		boolean isFirstIn = true;
		sb.append("    in-interface = {");
		if (inDBInfo != null && !inDBInfo.isNull())
		{
			sb.append("db:").append(inDBInfo.getId());
			isFirstIn = false;
		}
		if (inSocketInfo != null && !inSocketInfo.isNull())
		{
			if (!isFirstIn)
			{
				sb.append(", ");
			}
			sb.append("socket:").append(inSocketInfo.getId());
			isFirstIn = false;
		}
		if (inFileInfo != null && !inFileInfo.isNull())
		{
			if (!isFirstIn)
			{
				sb.append(", ");
			}
			sb.append("file:").append(inFileInfo.getId());
			isFirstIn = false;
		}
		if (isFirstIn)
		{
			sb.append("null");
		}
		sb.append("}\r\n");
		// The output side is built the same way, with isFirstOut.
		boolean isFirstOut = true;
		sb.append("    out-interface = {");
		if (outDBInfo != null && !outDBInfo.isNull())
		{
			sb.append("db:").append(outDBInfo.getId());
			isFirstOut = false;
		}
		if (outSocketInfo != null && !outSocketInfo.isNull())
		{
			if (!isFirstOut)
			{
				sb.append(", ");
			}
			sb.append("socket:").append(outSocketInfo.getId());
			isFirstOut = false;
		}
		if (outFileInfo != null && !outFileInfo.isNull())
		{
			if (!isFirstOut)
			{
				sb.append(", ");
			}
			sb.append("file:").append(outFileInfo.getId());
			isFirstOut = false;
		}
		if (isFirstOut)
		{
			sb.append("null");
		}
		sb.append("}\r\n");
		
		sb.append("    scheduleds = {\r\n");
		// Each schedule is printed on its own line, indented six spaces, using its toString,
		// inside a block closed by a four-space-indented brace.
		Iterator<Scheduled> scheduledIts = scheduleds.iterator();
		while (scheduledIts.hasNext())
		{
			sb.append("      ").append(scheduledIts.next().toString()).append("\r\n");
		}
		
		sb.append("    }\r\n");
		
		return sb.toString();
	}
	
}

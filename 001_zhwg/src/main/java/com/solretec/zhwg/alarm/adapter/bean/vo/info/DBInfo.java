/*
 * Holds the settings for one configured database: a DataSourceBean for connection details, plus
 * the stored procedure, table and error-table names used for real-time and sync alarm storage. The
 * constructor rewrites the data source URL through DBUrlChain and fills every name with the class
 * defaults. The setters then override a default only when given a non-empty value, so missing
 * configuration keeps the defaults. Connection getters read straight through to the data source,
 * and toNaviInfo and toString print the settings with the password masked.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.db.DBUrlChain;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.interfaze.INullable;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;

/**
 * 
 * <br/>功能：信息库连接信息<br/>
 */
public class DBInfo implements INullable
{

	/**
	 * 普通实时保存的存储过程名
	 */
	public static final String DEFAULT_REALALARM_SPNAME = "SP_MT_ADAPT_REAL_ALARM";
	/**
	 * 普通同步保存的存储过程名
	 */
	public static final String DEFAULT_SYNCALARM_SPNAME = "SP_MT_ADAPT_SYNC_ALARM";
	/**
	 * 默认的实时表名
	 */
	public static final String DEFAULT_REALALARM_TABLENAME = "t_alarm_event";
	/**
	 * 默认的同步表名
	 */
	public static final String DEFAULT_SYNCALARM_TABLENAME = "t_alarm_event_sync";
	/**
	 * 默认的错误表名后缀
	 */
	public static final String DEFAULT_ERR_TABLE_SUFFIX = "_error";
	
	/** .配置文件中的数据源名称 */
	private String id;
	/** .数据源 */
	private DataSourceBean dataSource;
	/** .是否使用实时存储过程 */
	private boolean useRealSP;
	/** .实时存储过程名 */
	private String realSPName;
	/** .实时存储的表名 */
	private String realTableName;
	/** .实时存储保存错误的表名 */
	private String errRealTableName;
	/** .是否使用同步存储过程 */
	private boolean useSyncSP;
	/** .同步存储过程名 */
	private String syncSPName;
	/** .同步存储的表名 */
	private String syncTableName;
	/** .同步存储保存错误的表名 */
	private String errSyncTableName;
	
	/**
	 * ds must not be null, because its URL is set here; the passed bean itself is changed, so any
	 * other holder of that same bean sees the new URL.
	 */
	public DBInfo(String id, DataSourceBean ds)
	{
		this.id = id;
		this.dataSource = ds;
		//设置url
		this.dataSource.setUrl(DBUrlChain.getUrl(dataSource));
		//初始化
		this.useRealSP = true;
		this.realSPName = DEFAULT_REALALARM_SPNAME;
		this.realTableName = DEFAULT_REALALARM_TABLENAME;
		// Derived once from the default table name, giving t_alarm_event_error; a later
		// setRealTableName does not change it, and only setErrRealTableName with an empty value
		// recomputes it.
		this.errRealTableName = StringUtils.concat(realTableName, DEFAULT_ERR_TABLE_SUFFIX);
		this.useSyncSP = true;
		this.syncSPName = DEFAULT_SYNCALARM_SPNAME;
		this.syncTableName = DEFAULT_SYNCALARM_TABLENAME;
		// Same derivation for sync storage, giving t_alarm_event_sync_error.
		this.errSyncTableName = StringUtils.concat(syncTableName, DEFAULT_ERR_TABLE_SUFFIX);
	}
	
	/** . @return .id */
	public String getId()
	{
		return id;
	}
	
	/** . @return .dataSource */
	public DataSourceBean getDataSource()
	{
		return dataSource;
	}

	/**
	 * . @return .ip
	 */
	public String getIp()
	{
		return dataSource.getIp();
	}

	/**
	 * . @return .port
	 */
	public int getPort()
	{
		return NumUtils.toInt(dataSource.getPort());
	}

	/**
	 * . @return .driver
	 */
	public String getDriver()
	{
		return dataSource.getDriver();
	}

	/**
	 * . @return .database name
	 */
	public String getDBName()
	{
		return dataSource.getDbname();
	}

	/**
	 * . @return .username
	 */
	public String getUsername()
	{
		return dataSource.getUsername();
	}
	
	/**
	 * . @return .password
	 */
	public String getPassword()
	{
		return dataSource.getPassword();
	}
	
	/**
	 * . @return .charset
	 */
	public String getCharset()
	{
		return dataSource.getCharset();
	}

	/**
	 * . @return .useRealSP
	 */
	public boolean isUseRealSP()
	{
		return useRealSP;
	}

	/** . @param .useRealSP */
	public void setUseRealSP(String useRealSP)
	{
		// Empty input leaves the current flag, which is true by default; other text turns it off
		// only when it trims and lowercases to false, so " FALSE " disables it while "no" or "0"
		// keep it enabled.
		if (!StringUtils.isEmpty(useRealSP))
		{
			this.useRealSP = !"false".equals(useRealSP.trim().toLowerCase());
		}
	}

	/**
	 * . @return .realSPName
	 */
	public String getRealSPName()
	{
		return realSPName;
	}

	/** . @param .realSPName */
	public void setRealSPName(String realSPName)
	{
		// Empty input keeps the current name, so a blank configuration entry falls back to the
		// default procedure.
		if (!StringUtils.isEmpty(realSPName))
		{
			this.realSPName = realSPName;
		}
	}

	/**
	 * . @return .realTableName
	 */
	public String getRealTableName()
	{
		return realTableName;
	}

	/** . @param .realTableName */
	public void setRealTableName(String realTableName)
	{
		// Does not touch errRealTableName; call setErrRealTableName afterwards with empty input if
		// the error table should follow the new name.
		if (!StringUtils.isEmpty(realTableName))
		{
			this.realTableName = realTableName;
		}
	}
	
	/**
	 * . @return .errRealTableName
	 */
	public String getErrRealTableName()
	{
		return errRealTableName;
	}

	/** . @param .errRealTableName */
	public void setErrRealTableName(String errRealTableName)
	{
		if (!StringUtils.isEmpty(errRealTableName))
		{
			this.errRealTableName = errRealTableName;
		}
		else
		{
			// Empty input rebuilds the name from the current realTableName, so this must run after
			// setRealTableName: with realTableName my_alarm it yields my_alarm_error.
			this.errRealTableName = StringUtils.concat(realTableName, DEFAULT_ERR_TABLE_SUFFIX);
		}
	}
	
	/**
	 * . @return .useSyncSP
	 */
	public boolean isUseSyncSP()
	{
		return useSyncSP;
	}

	/** . @param .useSyncSP */
	public void setUseSyncSP(String useSyncSP)
	{
		// Same parsing as setUseRealSP: only a trimmed, case-insensitive false disables the sync
		// procedure.
		if (!StringUtils.isEmpty(useSyncSP))
		{
			this.useSyncSP = !"false".equals(useSyncSP.trim().toLowerCase());
		}
	}
	
	/**
	 * . @return .syncSPName
	 */
	public String getSyncSPName()
	{
		return syncSPName;
	}

	/** . @param .syncSPName */
	public void setSyncSPName(String syncSPName)
	{
		if (!StringUtils.isEmpty(syncSPName))
		{
			this.syncSPName = syncSPName;
		}
	}

	/**
	 * . @return .syncTableName
	 */
	public String getSyncTableName()
	{
		return syncTableName;
	}

	/** . @param .syncTableName */
	public void setSyncTableName(String syncTableName)
	{
		// As with the real-time table, the sync error table name is left unchanged here.
		if (!StringUtils.isEmpty(syncTableName))
		{
			this.syncTableName = syncTableName;
		}
	}
	
	/**
	 * . @return .errSyncTableName
	 */
	public String getErrSyncTableName()
	{
		return errSyncTableName;
	}

	/** . @param .errSyncTableName */
	public void setErrSyncTableName(String errSyncTableName)
	{
		if (!StringUtils.isEmpty(errSyncTableName))
		{
			this.errSyncTableName = errSyncTableName;
		}
		else
		{
			// Derived from the current syncTableName, so setSyncTableName must be called first;
			// for example sync_x gives sync_x_error.
			this.errSyncTableName = StringUtils.concat(syncTableName, DEFAULT_ERR_TABLE_SUFFIX);
		}
	}
	
	/**
	 * EmsInfo.checkInOut and EmsInfo.toString treat a DBInfo as a usable interface only when this
	 * returns false.
	 */
	@Override
	public boolean isNull()
	{
		return false;
	}
	
	public String toNaviInfo()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[id=").append(getId()).append(' ');
		sb.append("ip=").append(getIp()).append(' ');
		sb.append("port=").append(getPort()).append(' ');
		sb.append("username=").append(getUsername()).append(' ');
		sb.append("password=").append("******").append(']');
		return sb.toString();
	}

	/**
	 * Multi-line dump with each setting on its own four-space-indented line ending in CRLF, the
	 * same layout EmsInfo.toString uses for its fields.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("    dbId(dsName) = ").append(getId()).append("\r\n");
		sb.append("    ip = ").append(getIp()).append("\r\n");
		sb.append("    port = ").append(getPort()).append("\r\n");
		sb.append("    driver = ").append(getDriver()).append("\r\n");
		sb.append("    dbName = ").append(getDBName()).append("\r\n");
		sb.append("    username = ").append(getUsername()).append("\r\n");
		//密码不输出明文
		sb.append("    password = ").append("******").append("\r\n");
		sb.append("    charset = ").append(getCharset()).append("\r\n");
		sb.append("    useRealSP = ").append(isUseRealSP()).append("\r\n");
		sb.append("    realSPName = ").append(getRealSPName()).append("\r\n");
		sb.append("    realTableName = ").append(getRealTableName()).append("\r\n");
		sb.append("    errRealTableName = ").append(getErrRealTableName()).append("\r\n");
		sb.append("    useSyncSP = ").append(isUseSyncSP()).append("\r\n");
		sb.append("    syncSPName = ").append(getSyncSPName()).append("\r\n");
		sb.append("    syncTableName = ").append(getSyncTableName()).append("\r\n");
		sb.append("    errSyncTableName = ").append(getErrSyncTableName()).append("\r\n");
		
		return sb.toString();
	}
	
}

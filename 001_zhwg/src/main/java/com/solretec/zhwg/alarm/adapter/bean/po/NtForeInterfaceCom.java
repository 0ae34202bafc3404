package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 功能：网管接口公共信息<br>
 * 表：NT_FORE_INTERFACE_COM
 */

public class NtForeInterfaceCom
{
	/** 插入数据库SQL */
	public static final String SQL_INSERT = "INSERT INTO NT_FORE_INTERFACE_COM(REQUEST_ID, REQUEST_NAME, REQUEST_PARAM, REQUEST_TIME, ACCEPT_TIME, FINISH_TIME, REQUEST_STATE, RETURN_STATE, RETURN_DETAIL, RETURN_VALUE, REQUEST_EMS, S_OBJ_ID) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/** 删除数据库SQL */
	public static final String SQL_DELETE = "DELETE FROM NT_FORE_INTERFACE_COM WHERE 1 = 1 ";
	/** 更新数据库SQL */
	public static final String SQL_UPDATE = "UPDATE NT_FORE_INTERFACE_COM SET REQUEST_NAME = ?, REQUEST_PARAM = ?, REQUEST_TIME = ?, ACCEPT_TIME = ?, FINISH_TIME = ?, REQUEST_STATE = ?, RETURN_STATE = ?, RETURN_DETAIL = ?, RETURN_VALUE = ?, REQUEST_EMS = ?, S_OBJ_ID = ? WHERE 1 = 1 ";
	/** 查询数据库SQL */
	public static final String SQL_SELECT = "SELECT REQUEST_ID AS 'requestId', REQUEST_NAME AS 'requestName', REQUEST_PARAM AS 'requestParam', REQUEST_TIME AS 'requestTime', ACCEPT_TIME AS 'acceptTime', FINISH_TIME AS 'finishTime', REQUEST_STATE AS 'requestState', RETURN_STATE AS 'returnState', RETURN_DETAIL AS 'returnDetail', RETURN_VALUE AS 'returnValue', REQUEST_EMS AS 'requestEms', S_OBJ_ID AS 'objId' FROM NT_FORE_INTERFACE_COM WHERE 1 = 1 ";
	/** 对应DB数据表字段 */
	private Long    requestId;
	/** 对应DB数据表字段 */
	private String  requestName;
	/** 对应DB数据表字段 */
	private String  requestParam;
	/** 对应DB数据表字段 */
	private Date requestTime;
	/** 对应DB数据表字段 */
	private Date acceptTime;
	/** 对应DB数据表字段 */
	private Date finishTime;
	/** 对应DB数据表字段 */
	private Long    requestState;
	/** 对应DB数据表字段 */
	private Long    returnState;
	/** 对应DB数据表字段 */
	private String  returnDetail;
	/** 对应DB数据表字段 */
	private String  returnValue;
	/** 对应DB数据表字段 */
	private String  requestEms;
	/** 对应DB数据表字段 */
	private String  objId;

	/**
	 * 将对象数据在数据库中新增一条记录.
	 * @param conn 数据库连接
	 * @param bean 需要添加到数据库中的确定对象
	 * @return 新增记录条数
	 * @throws SQLException
	 */
	public static int insert(Connection conn, NtForeInterfaceCom bean) throws SQLException
	{
		Object[] params = { bean.getRequestId(), bean.getRequestName(), bean.getRequestParam(), bean.getRequestTime(), bean.getAcceptTime(), bean.getFinishTime(), bean.getRequestState(), bean.getReturnState(), bean.getReturnDetail(), bean.getReturnValue(), bean.getRequestEms(), bean.getObjId() };
		return DB.update(conn, SQL_INSERT, params);
	}

	/**
	 * 删除数据库中的记录.
	 * @param conn 数据库连接
	 * @param where 附加条件（AND开始）
	 * @return 删除记录条数
	 * @throws SQLException
	 */
	public static int delete(Connection conn, String where) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if(null != where && false == "".equals(where.trim()))
		{
			if(false == where.toLowerCase().trim().startsWith("and"))
			{
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DB.update(conn, sql.toString());
	}

	/**
	 * 更新数据库中的满足条件的记录.
	 * @param conn 数据库连接
	 * @param bean 更新的确定对象
	 * @param where 附加条件（AND开始）
	 * @return 更新记录条数
	 * @throws SQLException
	 */
	public static int update(Connection conn, NtForeInterfaceCom bean, String where) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if(null != where && false == "".equals(where.trim()))
		{
			if(false == where.toLowerCase().trim().startsWith("and"))
			{
				sql.append("AND ");
			}
			sql.append(where);
		}
		Object[] params = { bean.getRequestName(), bean.getRequestParam(), bean.getRequestTime(), bean.getAcceptTime(), bean.getFinishTime(), bean.getRequestState(), bean.getReturnState(), bean.getReturnDetail(), bean.getReturnValue(), bean.getRequestEms(), bean.getObjId() };
		return DB.update(conn, sql.toString(), params);
	}
	
	/**
	 * 查询该表中的所有记录.
	 * @param conn 数据库连接
	 * @return 查询的数据表所有记录
	 * @throws SQLException
	 */
	public static List<NtForeInterfaceCom> queryAll(Connection conn) throws SQLException
	{
		return querySome(conn, null);
	}
	
	/**
	 * 查询该表中的满足条件的唯一记录.
	 * <p>一般用来查询有唯一条件的情况，如主键索引，唯一索引</p>
	 * @param conn 数据库连接
	 * @param where 附加条件（AND开始）
	 * @return 查询的数据表满足条件的唯一记录
	 * @throws SQLException
	 */
	public static NtForeInterfaceCom queryOne(Connection conn, String where) throws SQLException
	{
		NtForeInterfaceCom bean = null;
		List<NtForeInterfaceCom> beans = querySome(conn, where);
		if(null != beans && beans.size() > 0)
		{
			bean = beans.get(0);
		}
		return bean;
	}
	
	/**
	 * 查询该表中的满足条件的记录.
	 * <p>一般用来查询有条件的情况</p>
	 * @param conn 数据库连接
	 * @param where 附加条件（AND开始）
	 * @param params 条件中?占位符的值
	 * @return 查询的数据表满足条件的记录
	 * @throws SQLException
	 */
	public static List<NtForeInterfaceCom> querySome(Connection conn, String where, Object... params) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if(null != where && false == "".equals(where.trim()))
		{
			if(false == where.toLowerCase().trim().startsWith("and"))
			{
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<NtForeInterfaceCom> beans = null;
		try
		{
			QueryRunner runner = new QueryRunner();
			beans = (List<NtForeInterfaceCom>)runner.query(conn, sql.toString(), new BeanListHandler(NtForeInterfaceCom.class), params);
		}
		catch (SQLException e)
		{
			throw e;
		}
		return beans;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：网管接口请求数据唯一编号</p>
	 * <p>REQUEST_ID</p>
	 * @return Long requestId
	*/
	public Long getRequestId()
	{
		return requestId;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：网管接口请求数据唯一编号</p>
	 * <p>REQUEST_ID</p>
	 * @param requestId
	*/
	public void setRequestId(Long requestId)
	{
		this.requestId = requestId;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求名称</p>
	 * <p>REQUEST_NAME</p>
	 * @return String requestName
	*/
	public String getRequestName()
	{
		return requestName;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求名称</p>
	 * <p>REQUEST_NAME</p>
	 * @param requestName
	*/
	public void setRequestName(String requestName)
	{
		this.requestName = requestName;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求参数</p>
	 * <p>REQUEST_PARAM</p>
	 * @return String requestParam
	*/
	public String getRequestParam()
	{
		return requestParam;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求参数</p>
	 * <p>REQUEST_PARAM</p>
	 * @param requestParam
	*/
	public void setRequestParam(String requestParam)
	{
		this.requestParam = requestParam;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求时间</p>
	 * <p>REQUEST_TIME</p>
	 * @return Date requestTime
	*/
	public Date getRequestTime()
	{
		return requestTime;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求时间</p>
	 * <p>REQUEST_TIME</p>
	 * @param requestTime
	*/
	public void setRequestTime(Date requestTime)
	{
		this.requestTime = requestTime;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：接受请求时间</p>
	 * <p>ACCEPT_TIME</p>
	 * @return Date acceptTime
	*/
	public Date getAcceptTime()
	{
		return acceptTime;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：接受请求时间</p>
	 * <p>ACCEPT_TIME</p>
	 * @param acceptTime
	*/
	public void setAcceptTime(Date acceptTime)
	{
		this.acceptTime = acceptTime;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：完成时间</p>
	 * <p>FINISH_TIME</p>
	 * @return Date finishTime
	*/
	public Date getFinishTime()
	{
		return finishTime;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：完成时间</p>
	 * <p>FINISH_TIME</p>
	 * @param finishTime
	*/
	public void setFinishTime(Date finishTime)
	{
		this.finishTime = finishTime;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求状态。0 为未执行，1为执行中。2为执行完成，3为执行失败
	             只有在未执行的情况下采取执行
	            </p>
	 * <p>REQUEST_STATE</p>
	 * @return Long requestState
	*/
	public Long getRequestState()
	{
		return requestState;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：请求状态。0 为未执行，1为执行中。2为执行完成，3为执行失败
	             只有在未执行的情况下采取执行
	            </p>
	 * <p>REQUEST_STATE</p>
	 * @param requestState
	*/
	public void setRequestState(Long requestState)
	{
		this.requestState = requestState;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：返回结果状态。</p>
	 * <p>RETURN_STATE</p>
	 * @return Long returnState
	*/
	public Long getReturnState()
	{
		return returnState;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：返回结果状态。</p>
	 * <p>RETURN_STATE</p>
	 * @param returnState
	*/
	public void setReturnState(Long returnState)
	{
		this.returnState = returnState;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：返回结果信息（失败）</p>
	 * <p>RETURN_DETAIL</p>
	 * @return String returnDetail
	*/
	public String getReturnDetail()
	{
		return returnDetail;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：返回结果信息（失败）</p>
	 * <p>RETURN_DETAIL</p>
	 * @param returnDetail
	*/
	public void setReturnDetail(String returnDetail)
	{
		this.returnDetail = returnDetail;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：返回结果信息（成功json）</p>
	 * <p>RETURN_VALUE</p>
	 * @return String returnValue
	*/
	public String getReturnValue()
	{
		return returnValue;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：返回结果信息（成功json）</p>
	 * <p>RETURN_VALUE</p>
	 * @param returnValue
	*/
	public void setReturnValue(String returnValue)
	{
		this.returnValue = returnValue;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：网管嵌套</p>
	 * <p>REQUEST_EMS</p>
	 * @return String requestEms
	*/
	public String getRequestEms()
	{
		return requestEms;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：网管嵌套</p>
	 * <p>REQUEST_EMS</p>
	 * @param requestEms
	*/
	public void setRequestEms(String requestEms)
	{
		this.requestEms = requestEms;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：关联CREATE_TABLE</p>
	 * <p>S_OBJ_ID</p>
	 * @return String objId
	*/
	public String getObjId()
	{
		return objId;
	}

	/**
	 * <p>对应DB数据表字段，字段中文名：关联CREATE_TABLE</p>
	 * <p>S_OBJ_ID</p>
	 * @param objId
	*/
	public void setObjId(String objId)
	{
		this.objId = objId;
	}

	/**
	 * 数据库字段(列名)= [REQUEST_ID]
	 * @return String
	 */
	public static String getRequestId$CN()
	{
		return "REQUEST_ID";
	}

	/**
	 * 数据库字段(列名)= [REQUEST_NAME]
	 * @return String
	 */
	public static String getRequestName$CN()
	{
		return "REQUEST_NAME";
	}

	/**
	 * 数据库字段(列名)= [REQUEST_PARAM]
	 * @return String
	 */
	public static String getRequestParam$CN()
	{
		return "REQUEST_PARAM";
	}

	/**
	 * 数据库字段(列名)= [REQUEST_TIME]
	 * @return String
	 */
	public static String getRequestTime$CN()
	{
		return "REQUEST_TIME";
	}

	/**
	 * 数据库字段(列名)= [ACCEPT_TIME]
	 * @return String
	 */
	public static String getAcceptTime$CN()
	{
		return "ACCEPT_TIME";
	}

	/**
	 * 数据库字段(列名)= [FINISH_TIME]
	 * @return String
	 */
	public static String getFinishTime$CN()
	{
		return "FINISH_TIME";
	}

	/**
	 * 数据库字段(列名)= [REQUEST_STATE]
	 * @return String
	 */
	public static String getRequestState$CN()
	{
		return "REQUEST_STATE";
	}

	/**
	 * 数据库字段(列名)= [RETURN_STATE]
	 * @return String
	 */
	public static String getReturnState$CN()
	{
		return "RETURN_STATE";
	}

	/**
	 * 数据库字段(列名)= [RETURN_DETAIL]
	 * @return String
	 */
	public static String getReturnDetail$CN()
	{
		return "RETURN_DETAIL";
	}

	/**
	 * 数据库字段(列名)= [RETURN_VALUE]
	 * @return String
	 */
	public static String getReturnValue$CN()
	{
		return "RETURN_VALUE";
	}

	/**
	 * 数据库字段(列名)= [REQUEST_EMS]
	 * @return String
	 */
	public static String getRequestEms$CN()
	{
		return "REQUEST_EMS";
	}

	/**
	 * 数据库字段(列名)= [S_OBJ_ID]
	 * @return String
	 */
	public static String getObjId$CN()
	{
		return "S_OBJ_ID";
	}

	/**
	 * 对象字段(英文名)= [requestId]
	 * @return String
	 */
	public static String getRequestId$JN()
	{
		return "requestId";
	}

	/**
	 * 对象字段(英文名)= [requestName]
	 * @return String
	 */
	public static String getRequestName$JN()
	{
		return "requestName";
	}

	/**
	 * 对象字段(英文名)= [requestParam]
	 * @return String
	 */
	public static String getRequestParam$JN()
	{
		return "requestParam";
	}

	/**
	 * 对象字段(英文名)= [requestTime]
	 * @return String
	 */
	public static String getRequestTime$JN()
	{
		return "requestTime";
	}

	/**
	 * 对象字段(英文名)= [acceptTime]
	 * @return String
	 */
	public static String getAcceptTime$JN()
	{
		return "acceptTime";
	}

	/**
	 * 对象字段(英文名)= [finishTime]
	 * @return String
	 */
	public static String getFinishTime$JN()
	{
		return "finishTime";
	}

	/**
	 * 对象字段(英文名)= [requestState]
	 * @return String
	 */
	public static String getRequestState$JN()
	{
		return "requestState";
	}

	/**
	 * 对象字段(英文名)= [returnState]
	 * @return String
	 */
	public static String getReturnState$JN()
	{
		return "returnState";
	}

	/**
	 * 对象字段(英文名)= [returnDetail]
	 * @return String
	 */
	public static String getReturnDetail$JN()
	{
		return "returnDetail";
	}

	/**
	 * 对象字段(英文名)= [returnValue]
	 * @return String
	 */
	public static String getReturnValue$JN()
	{
		return "returnValue";
	}

	/**
	 * 对象字段(英文名)= [requestEms]
	 * @return String
	 */
	public static String getRequestEms$JN()
	{
		return "requestEms";
	}

	/**
	 * 对象字段(英文名)= [objId]
	 * @return String
	 */
	public static String getObjId$JN()
	{
		return "objId";
	}

	/**
	 * 获取该表对应字段名，用逗号分开
	 * @return String
	 */
	public static String getAllColNames()
	{
		return "REQUEST_ID, REQUEST_NAME, REQUEST_PARAM, REQUEST_TIME, ACCEPT_TIME, FINISH_TIME, REQUEST_STATE, RETURN_STATE, RETURN_DETAIL, RETURN_VALUE, REQUEST_EMS, S_OBJ_ID";
	}

	/**
	 * 获取该表对应属性名，用逗号分开
	 * @return String
	 */
	public static String getAllJavaNames()
	{
		return "requestId, requestName, requestParam, requestTime, acceptTime, finishTime, requestState, returnState, returnDetail, returnValue, requestEms, objId";
	}

	/** 获取该PO对象映射的表名
	 * @return String */
	public static String getTableName()
	{
		return "NT_FORE_INTERFACE_COM";
	}

	/** 获取该PO对象对应的类名
	 * @return String */
	public static String getClassName()
	{
		return "NtForeInterfaceCom";
	}
	
	/** 获取该PO对象的字符串形式
	 * @return String */
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append(getTableName()).append("/").append(getClassName()).append(": {").append("\r\n");
		sb.append("\t").append(getRequestId$CN()).append("/").append(getRequestId$JN()).append(" = ").append(getRequestId()).append("\r\n");
		sb.append("\t").append(getRequestName$CN()).append("/").append(getRequestName$JN()).append(" = ").append(getRequestName()).append("\r\n");
		sb.append("\t").append(getRequestParam$CN()).append("/").append(getRequestParam$JN()).append(" = ").append(getRequestParam()).append("\r\n");
		sb.append("\t").append(getRequestTime$CN()).append("/").append(getRequestTime$JN()).append(" = ").append(getRequestTime()).append("\r\n");
		sb.append("\t").append(getAcceptTime$CN()).append("/").append(getAcceptTime$JN()).append(" = ").append(getAcceptTime()).append("\r\n");
		sb.append("\t").append(getFinishTime$CN()).append("/").append(getFinishTime$JN()).append(" = ").append(getFinishTime()).append("\r\n");
		sb.append("\t").append(getRequestState$CN()).append("/").append(getRequestState$JN()).append(" = ").append(getRequestState()).append("\r\n");
		sb.append("\t").append(getReturnState$CN()).append("/").append(getReturnState$JN()).append(" = ").append(getReturnState()).append("\r\n");
		sb.append("\t").append(getReturnDetail$CN()).append("/").append(getReturnDetail$JN()).append(" = ").append(getReturnDetail()).append("\r\n");
		sb.append("\t").append(getReturnValue$CN()).append("/").append(getReturnValue$JN()).append(" = ").append(getReturnValue()).append("\r\n");
		sb.append("\t").append(getRequestEms$CN()).append("/").append(getRequestEms$JN()).append(" = ").append(getRequestEms()).append("\r\n");
		sb.append("\t").append(getObjId$CN()).append("/").append(getObjId$JN()).append(" = ").append(getObjId()).append("\r\n");
		sb.append("}").append("\r\n");
		return sb.toString();
	}
}

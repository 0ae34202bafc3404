/*
 * Generic JDBC base for bean DAOs: subclasses supply SQL text, parameter arrays and a per-column
 * row mapper, and the final methods here run them. The bean-level insert and update try the
 * subclass's literal SQL first, then fall back to the prepared SQL plus its parameter array. The
 * bean-level query has no such fallback. Overloads without a Connection borrow one from DBManager
 * and close it afterwards; overloads that take a Connection leave it open for the caller. Database
 * failures are caught and logged, so callers get a list or false instead of an exception.
 */
package com.solretec.zhwg.corba.dao;

import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.utils.DBManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BeanDaoAbstract<Bean> {
	protected static final Logger sqllog = LoggerFactory.getLogger(BeanDaoAbstract.class);
	
	/**
	 * A null or blank result from getQuerySQL is logged and yields a new empty list; no
	 * prepared-statement variant exists for queries.
	 */
	public final List<Bean> query(Bean bean){
		String sql = getQuerySQL(bean);
		if(sql==null || "".equals(sql.trim())){
			if(bean!=null){
				sqllog.error(
						"无法执行 ["+bean.getClass().getSimpleName()+"Dao]的 query 方法."+
						"代码未满足要求:[getQuerySQL]方法 必须被实现,"+
						"且返回值不能为空.");
			}
			else sqllog.error(
					"无法执行 query 方法."+
					"代码未满足要求:[getQuerySQL]方法 必须被实现,且返回值不能为空.");
			return new LinkedList<Bean>();
		}
		
		return query(sql);
	}
	
	public final List<Bean> query(String querySql){
		// query(conn, ...) catches its own exceptions, so the close below is reached even when the
		// query fails.
		Connection conn = DBManager.getInstn().getConnection();
		List<Bean> rstList = query(conn,querySql);
		DBManager.getInstn().close(conn);
		return rstList;
	}
	
	public final List<Bean> query(Connection conn,String querySql){
		List<Bean> list = new LinkedList<Bean>();
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		if(conn==null){
			sqllog.error("数据库连接有问题,无法执行查询.");
			return list;
		}
		try{
			ps = conn.prepareStatement(querySql);
			rs = ps.executeQuery();
			
			// Each row starts with a null bean, so setQueryCol2Bean must create it on the first
			// column and return it for every column; a null return aborts the whole query.
			while(rs.next()){
				Bean bean = null;
				
				int count = rs.getMetaData().getColumnCount();
				for(int colIdx=1; colIdx<=count; colIdx++){
					// Column names reach the mapper upper-cased, so a column "alarm_no" arrives as
					// "ALARM_NO".
					String colName = rs.getMetaData().getColumnName(colIdx).toUpperCase();
					
					bean = setQueryCol2Bean(bean, rs, colName, colIdx);
					if(bean == null){
						throw new Exception(
								"执行  query 方法失败."+
								"代码未满足要求:[setQueryCol2Bean]方法 必须被实现,"+
								"且 bean is null 时需主动实例化并返回之.");
					}
				}
				list.add(bean);
			}
		}catch(Exception e){
			sqllog.error("执行SQL失败["+querySql+"].",e);
			WaitMonitor.printEvent("接口", "db", e);
		}finally{
			try{
				if(rs!=null) {
					rs.close();
					rs = null;
				}
				if(ps!=null) {
					ps.close();
					ps = null;
				}
			}catch(Exception e){
				sqllog.error("释放数据库Statement或ResultSet失败.",e);
			}
		}
		
		return list;
	}
	
	public abstract Bean setQueryCol2Bean(Bean bean,ResultSet rs,String colName,int colIdx) throws SQLException;
	
	/**
	 * A null parameter array counts as not implemented, just like blank prepared SQL, and insert
	 * then returns false.
	 */
	public final boolean insert(Bean bean){
		boolean rst = false;
		
		String sql = getInsertSQL(bean);
		if(sql!=null && !"".equals(sql.trim())){
			rst = insert(sql);
		}else{
			sql = getPreInsertSQL();
			Object[] params = toObjAry4PreIns(bean);
			
			if(sql!=null && !"".equals(sql.trim()) && params!=null)
					rst = insert(sql, params);
			else sqllog.error(
					"无法执行 ["+bean.getClass().getSimpleName()+"Dao]的 insert 方法."+
					"代码未满足要求:[getInsertSQL]方法 或 "+
					"[getPreInsertSQL 和 toObjAry4PreIns]方法 至少实现其中一种.");
		}
		
		return rst;
	}
	
	public final boolean insert(String insertSql){
		Connection conn = DBManager.getInstn().getConnection();
		boolean rst = insert(conn,insertSql);
		DBManager.getInstn().close(conn);
		return rst;
	}
	
	/**
	 * Insert and update both end in execute; the literal-SQL forms pass null params, so nothing is
	 * bound.
	 */
	public final boolean insert(Connection conn,String insertSql){
		return execute(conn,insertSql,null);
	}
	
	public final boolean insert(String preInsertSql,Object[] params){
		Connection conn = DBManager.getInstn().getConnection();
		boolean rst = insert(conn,preInsertSql,params);
		DBManager.getInstn().close(conn);
		return rst;
	}
	
	public final boolean insert(Connection conn,String preInsertSql,Object[] params){
		return execute(conn,preInsertSql,params);
	}
	
	public final boolean update(Bean bean){
		boolean rst = false;
		
		String sql = getUpdateSQL(bean);
		if(sql!=null && !"".equals(sql.trim())){
			rst = update(sql);
		}else{
			sql = getPreUpdateSQL();
			Object[] params = toObjAry4PreUpd(bean);
			
			if(sql!=null && !"".equals(sql.trim()) && params!=null)
					rst = update(sql, params);
			else sqllog.error(
					"无法执行 ["+bean.getClass().getSimpleName()+"Dao]的 update 方法."+
					"代码未满足要求:[getUpdateSQL]方法 或 "+
					"[getPreUpdateSQL 和 toObjAry4PreUpd]方法 至少实现其中一种.");
		}
		
		return rst;
	}
	
	public final boolean update(String updateSql){
		Connection conn = DBManager.getInstn().getConnection();
		boolean rst = update(conn,updateSql);
		DBManager.getInstn().close(conn);
		return rst;
	}
	
	public final boolean update(Connection conn,String updateSql){
		return execute(conn,updateSql,null);
	}
	
	public final boolean update(String preUpdateSql,Object[] params){
		Connection conn = DBManager.getInstn().getConnection();
		boolean rst = update(conn,preUpdateSql,params);
		DBManager.getInstn().close(conn);
		return rst;
	}
	
	public final boolean update(Connection conn,String preUpdateSql,Object[] params){
		return execute(conn,preUpdateSql,params);
	}
	
	/**
	 * Returns true only when the statement or its single retry runs without throwing; the boolean
	 * from ps.execute is ignored.
	 */
	private final boolean execute(Connection conn,String sql,Object[] params){
		boolean rst = false;
		
		if(conn==null){
			sqllog.error("数据库连接有问题,数据无法入库.");
			return rst;
		}
		
		PreparedStatement ps = null;
		try{
			ps = conn.prepareStatement(sql);
			
			if(params!=null){
				for(int i=0; i<params.length; i++){
					// JDBC indexes start at 1, so params[0] binds the first placeholder; a null
					// element is bound as a null string value.
					if(params[i]==null)
							ps.setString(i+1, null);
					else ps.setObject(i+1,params[i]);
				}
			}
			ps.execute();
			rst = true;
			
		}catch(Exception e){
			// Any failure, not only one caused by field length, triggers the retry; this first
			// failure is only logged, not passed to WaitMonitor.
			sqllog.error("执行SQL失败 ["+sql+"],马上截断字段长度重试",e);
			try {
				// retry once with the parameter values truncated by GBK length
				DBManager.split(params, "GBK");
				// The failed statement is closed before a new one is prepared, because the finally
				// block closes only the latest statement.
				if(ps!=null) ps.close();
				ps = conn.prepareStatement(sql);
				
				if(params!=null){
					for(int i=0; i<params.length; i++){
						if(params[i]==null)
								ps.setString(i+1, null);
						else ps.setObject(i+1,params[i]);
					}
				}
				ps.execute();
				rst = true;
			} catch (Exception e2) {
				sqllog.error("截断字段后依然执行SQL失败 ["+sql+"]",e2);
				WaitMonitor.printEvent("接口", "db", e2);
			}
		}finally{
			try{
				if(ps!=null) {
					ps.close();
					ps = null;
				}
			}catch(Exception e){
				sqllog.error("释放数据库Statement或ResultSet失败.",e);
			}
		}
		
		return rst;
	}
	
	/**
	 * Return null or blank from the literal SQL builders to make insert and update use the
	 * prepared variants below.
	 */
	public abstract String getQuerySQL(Bean bean);
	public abstract String getInsertSQL(Bean bean);
	public abstract String getUpdateSQL(Bean bean);
	
	/**
	 * The prepared SQL and its parameter array must agree in count and order, since values are
	 * bound by position.
	 */
	public abstract String getPreInsertSQL();
	public abstract Object[] toObjAry4PreIns(Bean bean);
	public abstract String getPreUpdateSQL();
	public abstract Object[] toObjAry4PreUpd(Bean bean);
	
	public abstract Map<String,Object> getValueMap(Bean bean);
}

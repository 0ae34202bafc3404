/*
 * Keeps one shared instance of each of three DAO classes in public static final fields. They are
 * created when this class is first initialized, so callers reuse them instead of constructing
 * their own.
 */
package com.solretec.zhwg.corba.dao;

import com.solretec.zhwg.corba.dao.impl.B_CollectorExceptionDao;
import com.solretec.zhwg.corba.dao.impl.B_North_Op_ExeDao;
import com.solretec.zhwg.corba.dao.impl.Collect_StateDao;

public class BaseDaosMgr {
	
	public static final B_CollectorExceptionDao B_CollectorExceptionDao		= new B_CollectorExceptionDao();
	public static final B_North_Op_ExeDao B_North_Op_ExeDao				= new B_North_Op_ExeDao();
	public static final Collect_StateDao Collect_StateDao				= new Collect_StateDao();
}

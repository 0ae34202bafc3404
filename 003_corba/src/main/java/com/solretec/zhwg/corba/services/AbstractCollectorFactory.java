/*
 * Base for collector factories: it holds the shared loggers and three untyped supplier, product
 * and consumer slots, all null until a subclass fills them.
 */
package com.solretec.zhwg.corba.services;

import com.solretec.zhwg.corba.mointor.LogsMgr;

import org.slf4j.Logger;

public abstract class AbstractCollectorFactory {
	protected Logger alllog = LogsMgr.ALL_LOG;
	protected Logger cfglog = LogsMgr.CFG_LOG;
	protected Logger errlog = LogsMgr.ERR_LOG;
	protected Logger wrnlog = LogsMgr.WRN_LOG;
	protected Object supplier = null;
	protected Object product = null;
	protected Object consumer = null;

}

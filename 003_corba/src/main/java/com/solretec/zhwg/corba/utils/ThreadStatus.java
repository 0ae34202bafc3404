/*
 * Models a thread's lifecycle as seven shared ThreadStatus constants, each wrapping an int code
 * from 0 to 6. from_int maps a code back to its constant, and toString gives the constant's name.
 */
package com.solretec.zhwg.corba.utils;

/**
 * 线程状态
 * 
 *
 */
public final class ThreadStatus {

	private int _value;
	
	/**
	 * These codes follow the order of the constants below. Both from_int and toString switch on
	 * them, so a new status needs a case in each.
	 */
	public static final int _NOTSTART = 0;			// 未启动
	public static final int _STARTING = 1;			// 启动中
	public static final int _RESTARTING = 2;		// 重启
	public static final int _RUNNING = 3;			// 运行中
	public static final int _INTERRUPTED = 4;		// 中断(休眠)
	public static final int _STOPED = 5;			// 停止
	public static final int _EXCEPTION = 6;			// 异常
	
	public static final ThreadStatus NOTSTART = new ThreadStatus(_NOTSTART);
	public static final ThreadStatus STARTING = new ThreadStatus(_STARTING);
	public static final ThreadStatus RESTARTING = new ThreadStatus(_RESTARTING);
	public static final ThreadStatus RUNNING = new ThreadStatus(_RUNNING);
	public static final ThreadStatus INTERRUPTED = new ThreadStatus(_INTERRUPTED);
	public static final ThreadStatus STOPED = new ThreadStatus(_STOPED);
	public static final ThreadStatus EXCEPTION = new ThreadStatus(_EXCEPTION);
	
	/**
	 * Package code can create further instances. Because equals compares codes, such an instance
	 * equals the shared constant with the same code.
	 */
	protected ThreadStatus(int _value) {
		this._value = _value;
	}
	
	public int value() {
		return _value;
	}
	
	public static ThreadStatus from_int(int _vis_value) {
		switch(_vis_value) { 
	      case _NOTSTART: return NOTSTART;
	      case _STARTING: return STARTING;
		  case _RESTARTING: return RESTARTING;
		  case _RUNNING: return RUNNING;
		  case _INTERRUPTED: return INTERRUPTED;
		  case _STOPED: return STOPED;
		  case _EXCEPTION: return EXCEPTION;

	      // Any unknown code, such as 7 or -1, maps to NOTSTART instead of failing.
	      default: return NOTSTART;
		}
	}
	
	@Override
	public String toString() {
	    switch(_value) { 
		      case _NOTSTART: return "NOTSTART";
		      case _STARTING: return "STARTING";
			  case _RESTARTING: return "RESTARTING";
			  case _RUNNING: return "RUNNING";
			  case _INTERRUPTED: return "INTERRUPTED";
			  case _STOPED: return "STOPED";
			  case _EXCEPTION: return "EXCEPTION";

		      // An unknown code prints as NOTSTART, which matches the from_int fallback.
		      default: return "NOTSTART";
		}
	}

    @Override
    public boolean equals(Object o) {
    	if (this == o) {
			return true;
		}
    	return (o instanceof ThreadStatus) ? (_value == ((ThreadStatus)o)._value) : false;
    }
}

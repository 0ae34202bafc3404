package com.solretec.zhwg.pattern.template;

/**
 * 循环线程模板: the adapter's collect, deal and report threads. The loop itself is the library's
 * com.solretec.pattern.template.ALoopThread (_start/_stop/_pause/_resume/_join, _sleep/_wait,
 * isRun/isStop), so one implementation serves both packages.
 */
public abstract class ALoopThread extends com.solretec.pattern.template.ALoopThread {

	protected ALoopThread(String name) {
		super(name);
	}

}

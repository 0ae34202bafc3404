/*
 * A start-up template: the constructor runs beforeStart, then onStart, then registers a JVM
 * shutdown hook that calls beforeStop, which subclasses may override.
 */
package com.solretec.zhwg.socket;

public abstract class BaseApp {

	protected BaseApp(String[] args) {
		template(args);
	}

	private void template(String[] args) {
		beforeStart(args);
		onStart(args);
		shutdown();
	}

	protected void beforeStart(String[] args) {
		System.err.println(new Version().getPrint());
	}

	protected abstract void onStart(String[] args);

	private void shutdown() {
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				beforeStop();
			}
		});
	}

	protected void beforeStop() {

	}

}

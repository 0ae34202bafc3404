// Replacement of the maker's library class com.solretec.pattern.template.ALoopThread, written from
// its callers: 005 CentralMonitor, and 001 CollectThread/DealThread/ReportThread through the thin
// subclass com.solretec.zhwg.pattern.template.ALoopThread.
package com.solretec.pattern.template;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Template-method loop thread: _start() runs _before(), then _loopRun() and _sleep() by turns
 * until _stop(), then _after(). _pause() parks the loop between rounds until _resume().
 * _sleep(long) is cut short by _stop(); _wait(long) by _stop(), _pause() and _resume().
 */
public abstract class ALoopThread extends Thread {
	private static final Logger log = LoggerFactory.getLogger(ALoopThread.class);

	private final byte[] waitLock = new byte[1];
	private volatile boolean isStop = true;
	private volatile boolean isPause = false;
	private volatile boolean isRun = false;

	protected ALoopThread(String name) {
		super(name);
	}

	protected abstract void _before();

	protected abstract void _loopRun();

	protected abstract void _after();

	/** Pause between two rounds; none by default. */
	protected void _sleep() {
	}

	@Override
	public final void run() {
		isRun = true;
		try {
			_before();
			while (!isStop) {
				if (isPause) {
					isRun = false;
					synchronized (waitLock) {
						while (isPause && !isStop) {
							waitLock.wait();
						}
					}
					isRun = true;
					continue;
				}
				_loopRun();
				if (!isStop && !isPause) {
					_sleep();
				}
			}
		} catch (Throwable t) {
			log.error("线程 [{}] 异常退出.", getName(), t);
		} finally {
			isRun = false;
			_after();
		}
	}

	/** Starts the thread; a thread already started is left as it is. */
	public synchronized void _start() {
		if (getState() == State.NEW) {
			isStop = false;
			start();
		}
	}

	/** Ends the loop after the current round; a pending _sleep/_wait returns at once. */
	public void _stop() {
		isStop = true;
		wakeUp();
	}

	/** Parks the loop before its next round (isRun() turns false then); a pending _wait returns. */
	public void _pause() {
		isPause = true;
		wakeUp();
	}

	public void _resume() {
		isPause = false;
		wakeUp();
	}

	public void _join() {
		try {
			join();
		} catch (InterruptedException e) {
			log.error("线程加塞异常.", e);
		}
	}

	/** True while the loop is running rounds: false before start, when parked by _pause, and at the end. */
	public boolean isRun() {
		return isRun;
	}

	public boolean isStop() {
		return isStop;
	}

	/** Sleeps millis ms; returns early on _stop only. */
	protected void _sleep(long millis) {
		long end = System.currentTimeMillis() + millis;
		synchronized (waitLock) {
			for (long left = millis; left > 0 && !isStop; left = end - System.currentTimeMillis()) {
				try {
					waitLock.wait(left);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	/** Waits up to millis ms; returns early on _stop, _pause or _resume. */
	protected void _wait(long millis) {
		synchronized (waitLock) {
			if (millis > 0 && !isStop && !isPause) {
				try {
					waitLock.wait(millis);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	private void wakeUp() {
		synchronized (waitLock) {
			waitLock.notifyAll();
		}
	}
}

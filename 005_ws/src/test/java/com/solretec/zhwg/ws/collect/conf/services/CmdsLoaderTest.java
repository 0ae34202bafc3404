package com.solretec.zhwg.ws.collect.conf.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The loader picks a new command row up (OP_FLAG 0 to 1) and the dispatcher runs it to its status.
 */
public class CmdsLoaderTest extends StandInCase {

	@Test
	public void aCommandRowIsLoadedDispatchedAndFinished() throws Exception {
		// a row without parameters (PARA_LIST_STR null), as a command table may hold
		int taskId = issue("getAllManagementDomains", null, "");
		CmdsLoader.getInstn()._start();
		CmdsDispatcher.getInstn()._start();
		int flag = 0;
		try {
			for (int i = 0; i < 150 && (flag == 0 || flag == 1); i++) {
				Thread.sleep(100);
				flag = load(taskId).getOpFlag();
			}
		} finally {
			CmdsDispatcher.getInstn()._stop();
			CmdsLoader.getInstn()._stop();
		}
		assertEquals(2, flag);
		assertEquals(1, count("t_mt_ems", taskId));
		assertEquals(1, count("t_mt_statistics_wsif", taskId));
	}
}

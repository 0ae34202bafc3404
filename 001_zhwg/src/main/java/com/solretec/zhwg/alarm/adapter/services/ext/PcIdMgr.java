package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.pattern.template.ALoopThread;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警流水号(PC_ID)管理者
 * <p>
 * Each EMS takes PC_IDs from a block of CACHE_NUM ids that its output session hands out
 * (ISession.getPcId gives the first id of a new block), so every alarm gets its own id without a
 * request per alarm.
 */
public final class PcIdMgr {
	private static final Logger log = LoggerFactory.getLogger(PcIdMgr.class);

	/** 每次申请的流水号数量 */
	public static final int CACHE_NUM = 1000;

	/** 网管名 -> {下一个可用流水号, 本段结束(不含)} */
	private Map<String, long[]> pcIdBlocks = new HashMap<String, long[]>();

	private volatile boolean isDestory = false;

	private static volatile PcIdMgr instance;

	private PcIdMgr() {
	}

	public static PcIdMgr getInstn() {
		if (instance == null) {
			synchronized (PcIdMgr.class) {
				if (instance == null) {
					instance = new PcIdMgr();
				}
			}
		}
		return instance;
	}

	/**
	 * 取一个流水号. When the EMS's block is used up a new one is requested, retrying every
	 * reconnInterval until the output session answers; "" when the manager is destroyed or the
	 * calling loop thread is told to stop meanwhile.
	 */
	public String getPcId(EmsInfo emsInfo) {
		synchronized (pcIdBlocks) {
			long[] block = pcIdBlocks.get(emsInfo.getEmsname());
			while (block == null || block[0] >= block[1]) {
				if (isDestory || isCallerStopped()) {
					return "";
				}
				long bgnId = requestPcIds(emsInfo);
				if (bgnId > 0) {
					block = new long[] { bgnId, bgnId + CACHE_NUM };
					pcIdBlocks.put(emsInfo.getEmsname(), block);
				} else {
					log.error("网管 [{}] 申请流水号失败, [{} ms] 后重试.", emsInfo.getEmsname(),
							Config.getInstn().getReconnInterval());
					try {
						pcIdBlocks.wait(Math.max(1L, Config.getInstn().getReconnInterval()));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return "";
					}
					block = pcIdBlocks.get(emsInfo.getEmsname());
				}
			}
			return String.valueOf(block[0]++);
		}
	}

	private long requestPcIds(EmsInfo emsInfo) {
		ISession session = SessionFactory.getShortOutSession(emsInfo);
		long bgnId = session == null ? 0 : session.getPcId(CACHE_NUM);
		SessionFactory.close(session);
		log.info("网管 [{}] 申请流水号 [{}] 个, 起始: {}.", emsInfo.getEmsname(), CACHE_NUM, bgnId);
		return bgnId;
	}

	private boolean isCallerStopped() {
		Thread caller = Thread.currentThread();
		return caller instanceof ALoopThread && ((ALoopThread) caller).isStop();
	}

	public void destory() {
		isDestory = true;
	}
}

/*
 * Holds one forwarding rule: which devices, NEs and alarm classes it targets, the time window it
 * applies in, and type-specific parameters. Every constructor first calls init() to set defaults.
 * The map constructor then fills the fields from socket message keys via initBySocket, which also
 * converts the message's second-based values to milliseconds. Identity, as seen by equals and
 * hashCode, depends only on id. The two shared static rules carry nothing but a rule type over the
 * defaults.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.other;

import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;
import com.solretec.zhwg.alarm.adapter.utils.ObjectUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;

import java.util.Map;

/**
 * 前转规则
 */
public class Rule {

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final Rule COMPRESS = new Rule(RuleType.COMPRESS);
	/**
	 * These instances are shared, so calling a setter on one changes it for all code that refers
	 * to it.
	 */
	public static final Rule MICROTIME = new Rule(RuleType.MICROTIME);

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final int BETWEEN_SYS_TIME = 1;
	/**
	 * Codes 1 to 3 are time windows, where both BTIME and ETIME go through TimeUtils.toMillis.
	 * Codes 11 to 13 are deadlines, where BTIME is a second count and the end is zeroed.
	 * initBySocket converts nothing for any other value.
	 */
	public static final int BETWEEN_NE_TIME = 2;
	public static final int BETWEEN_EMS_TIME = 3;
	public static final int BEFORE_SYS_TIME = 11;
	public static final int BEFORE_NE_TIME = 12;
	public static final int BEFORE_EMS_TIME = 13;

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private boolean isActive;

	// 主键
	private String id;

	// 前转规则类型
	private RuleType ruleType;

	// 设备类型
	// 如果是0，表示不限定设备类型
	private String devType;

	// 网元唯一标识
	// 如果是0，表示不限定网元
	private String moiId;

	// 网元名
	private String moiName;

	// 配置项对象模型名
	private String moiType;

	// 第1级告警分类号
	private int mocId;

	// 第2级告警分类号
	// 如果不限定第二级告警类，请置场为0
	private String specialty;

	// 第3级告警分类号
	private String specificProblem;

	// 是否生效时间段
	// 取值范围如下：
	// 1，精确(正常)告警生效时段
	// 2，网元声称的告警生效时段
	// 3，上级网管声称的告警生效时段
	// 11，精确(正常)告警截止时间
	// 12，网元声称的告警截止时间
	// 13，上级网管声称的告警截止时间
	// 默认值： BETWEEN_SYS_TIME
	private int timeType;

	// 规则开始时间,包括时、分、秒
	private String bgnTime;
	// 规则开始时间,精确时间
	// 以毫秒为单位
	private long bgnTimeMillis;

	// 规则结束时间,包括时、分、秒
	private String endTime;

	// 规则结束时间,精确时间
	// 以毫秒为单位
	private long endTimeMillis;

	// 生效时间1
	// 表示一天中的某个时间点
	// 单位，以毫秒为单位表示 (报文中以秒给出)
	private long bgnTimeOfDay;

	// 生效时间2
	// 表示一天中的某个时间点
	// 单位，以毫秒为单位表示 (报文中以秒给出)
	private long endTimeOfDay;

	// 是否如果未到规则生效时间，则对该告警自动加上标注
	private boolean isAttention;

	// 用户ID,用户在哪个EMS下，对应EMS在xml文件中name，不是id号
	// 如果为0，表示该条规则不限定用户ID
	private String userId;

	// 用户所在EMS
	private String emsname;

	// 前转优先级
	private String priority;

	// 主备优化规则,期望的原始告警级别
	private PerceivedSeverity perceivedSeverity;

	// 主备优化规则,变更后的告警级别
	private PerceivedSeverity upgradeSeverity;

	// 主备优化规则,延迟时间长度(时间长度为毫秒单位)
	private long delayTimeMillis;

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Rule() {
		// All fields take the defaults from init().
		init();
	}

	public Rule(RuleType ruleType) {
		init();
		// Set after init() so it overrides the UNKNOW type that init() assigns.
		this.ruleType = ruleType;
	}

	/**
	 * SESSION_SOCKET loads the socket fields; a null or empty map or an unlisted type leaves the
	 * defaults set by init().
	 */
	public Rule(Map<String, String> datas, int sessionType) {
		// init() runs first so that fields initBySocket sets only in some cases keep defined
		// defaults. These are the millisecond times for other time types, upgradeSeverity for rule
		// types other than LEVEL_CHANGE, and delayTimeMillis for rule types other than DEFER.
		init();

		if (datas != null && datas.isEmpty() == false) {
			switch (sessionType) {
			case ISession.SESSION_SOCKET: {
				initBySocket(datas);
				break;
			}
			case ISession.SESSION_DB: {
				initByDB(datas);
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Public, so calling it on an existing rule resets every field, including id back to "0",
	 * which changes its equals and hashCode. Several defaults of "0" mean "not restricted",
	 * according to the field comments.
	 */
	public void init() {
		setActive(true);

		setId("0");
		setRuleType(RuleType.UNKNOW);
		setDevType("0");
		setMoiId("");
		setMoiName("");
		setMoiType("");
		setMocId(0);
		setSpecialty("0");
		setSpecificProblem("");
		setTimeType(Rule.BETWEEN_SYS_TIME);
		setBgnTime("");
		setBgnTimeMillis(0l);
		setEndTime("");
		setEndTimeMillis(0l);
		setBgnTimeOfDay(0l);
		setEndTimeOfDay(0l);
		setAttention(false);
		setUserId("0");
		setEmsname("");
		setPriority("0");
		setPerceivedSeverity(PerceivedSeverity.UNKNOW);
		setUpgradeSeverity(PerceivedSeverity.UNKNOW);
		setDelayTimeMillis(0l);
	}

	/**
	 * Overwrites the identity, match and time fields from the message keys. The conversions below
	 * depend on TIME_TYPE and RELATE_TYPE, so those must be set first.
	 */
	public void initBySocket(Map<String, String> datas) {
		setActive(true);

		setId(ObjectUtils.get(datas, "RELATE_ID"));
		setRuleType(RuleType.getRuleType(NumUtils.toInt(ObjectUtils.get(datas, "RELATE_TYPE"))));
		setDevType(ObjectUtils.get(datas, "NDEVTYPE"));
		setMoiId(ObjectUtils.get(datas, "MOIID"));
		setMoiName(ObjectUtils.get(datas, "CMOINAME"));
		setMoiType(ObjectUtils.get(datas, "MOITYPE"));
		setMocId(NumUtils.toInt(ObjectUtils.get(datas, "NMOCID")));
		setSpecialty(ObjectUtils.get(datas, "NSPEC"));
		setSpecificProblem(ObjectUtils.get(datas, "ALMSPEC"));
		// Read before the branches below, which choose the BTIME/ETIME conversion from this value.
		setTimeType(NumUtils.toInt(ObjectUtils.get(datas, "TIME_TYPE")));
		setBgnTime(ObjectUtils.get(datas, "BTIME"));
		setEndTime(ObjectUtils.get(datas, "ETIME"));

		// 生效时段: 起止时间转为毫秒
		if (getTimeType() == Rule.BETWEEN_SYS_TIME || getTimeType() == Rule.BETWEEN_EMS_TIME
				|| getTimeType() == Rule.BETWEEN_NE_TIME) {
			setBgnTimeMillis(TimeUtils.toMillis(getBgnTime()));
			setEndTimeMillis(TimeUtils.toMillis(getEndTime()));
		}
		// 截止时间: 开始时间以秒给出，转为毫秒
		else if (getTimeType() == Rule.BEFORE_EMS_TIME || getTimeType() == Rule.BEFORE_SYS_TIME
				|| getTimeType() == Rule.BEFORE_NE_TIME) {
			// Example: BTIME "3600" gives bgnTimeMillis 3600000; a deadline has no end, so
			// endTimeMillis is set to 0.
			setBgnTimeMillis(NumUtils.toLong(getBgnTime()) * 1000l);
			setEndTimeMillis(0l);
		}

		// 生效时间点: 以秒给出, 转为毫秒 (RuleMgr 与一天中的毫秒数比较)
		setBgnTimeOfDay(NumUtils.toLong(ObjectUtils.get(datas, "BTIMEOFDAY")) * 1000l);
		setEndTimeOfDay(NumUtils.toLong(ObjectUtils.get(datas, "ETIMEOFDAY")) * 1000l);
		// Only the value 1 marks the rule for attention; any other number leaves it false.
		setAttention(1 == NumUtils.toInt(ObjectUtils.get(datas, "ISATTENTION")));
		setUserId(ObjectUtils.get(datas, "NUSERID"));
		setEmsname(ObjectUtils.get(datas, "CNMSNAME"));
		setPriority(ObjectUtils.get(datas, "NPRIORITY"));
		// PARAM is read for every rule type; PARAM2 means different things depending on the type
		// below.
		setPerceivedSeverity(PerceivedSeverity.getSeverity(NumUtils.toInt(ObjectUtils.get(datas, "PARAM"))));

		// For LEVEL_CHANGE, PARAM2 is the target severity code. For DEFER, it is a delay in
		// seconds, so 30 becomes 30000 ms. Other types ignore PARAM2.
		if (RuleType.LEVEL_CHANGE == (getRuleType())) {
			setUpgradeSeverity(PerceivedSeverity.getSeverity(NumUtils.toInt(ObjectUtils.get(datas, "PARAM2"))));
		} else if (RuleType.DEFER == (getRuleType())) {
			setDelayTimeMillis(NumUtils.toLong(ObjectUtils.get(datas, "PARAM2")) * 1000l);
		}
	}

	public void initByDB(Map<String, String> datas) {
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int hashCode() {
		// Based only on id, matching equals, so rules with equal ids share a hash bucket.
		return getId().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Two rules with the same id are equal even if every other field differs, so a set or map
		// keyed by Rule keeps only one of them.
		if (obj == null) {
			return false;
		}

		if (obj instanceof Rule == false) {
			return false;
		}

		if (this == obj) {
			return true;
		}

		Rule rule = (Rule) obj;

		if (getId().equals(rule.getId()) == false) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		// Prints only the id, the same field that equals compares.
		StringBuilder sb = new StringBuilder();

		sb.append("{id=").append(getId()).append('}');

		return sb.toString();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public RuleType getRuleType() {
		return ruleType;
	}

	public void setRuleType(RuleType ruleType) {
		this.ruleType = ruleType;
	}

	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public String getMoiId() {
		return moiId;
	}

	public void setMoiId(String moiId) {
		this.moiId = moiId;
	}

	public String getMoiName() {
		return moiName;
	}

	public void setMoiName(String moiName) {
		this.moiName = moiName;
	}

	public String getMoiType() {
		return moiType;
	}

	public void setMoiType(String moiType) {
		this.moiType = moiType;
	}

	public int getMocId() {
		return mocId;
	}

	public void setMocId(int mocId) {
		this.mocId = mocId;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getSpecificProblem() {
		return specificProblem;
	}

	public void setSpecificProblem(String specificProblem) {
		this.specificProblem = specificProblem;
	}

	public int getTimeType() {
		return timeType;
	}

	/**
	 * No range check: a value outside 1–3 and 11–13 makes initBySocket leave both millisecond
	 * times unchanged.
	 */
	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

	public String getBgnTime() {
		return bgnTime;
	}

	public void setBgnTime(String bgnTime) {
		this.bgnTime = bgnTime;
	}

	public long getBgnTimeMillis() {
		return bgnTimeMillis;
	}

	public void setBgnTimeMillis(long bgnTimeMillis) {
		this.bgnTimeMillis = bgnTimeMillis;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public long getEndTimeMillis() {
		return endTimeMillis;
	}

	public void setEndTimeMillis(long endTimeMillis) {
		this.endTimeMillis = endTimeMillis;
	}

	public long getBgnTimeOfDay() {
		return bgnTimeOfDay;
	}

	public void setBgnTimeOfDay(long bgnTimeOfDay) {
		this.bgnTimeOfDay = bgnTimeOfDay;
	}

	public long getEndTimeOfDay() {
		return endTimeOfDay;
	}

	public void setEndTimeOfDay(long endTimeOfDay) {
		this.endTimeOfDay = endTimeOfDay;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean isAttention) {
		this.isAttention = isAttention;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmsname() {
		return emsname;
	}

	public void setEmsname(String emsname) {
		this.emsname = emsname;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public PerceivedSeverity getPerceivedSeverity() {
		return perceivedSeverity;
	}

	public void setPerceivedSeverity(PerceivedSeverity perceivedSeverity) {
		this.perceivedSeverity = perceivedSeverity;
	}

	public PerceivedSeverity getUpgradeSeverity() {
		return upgradeSeverity;
	}

	public void setUpgradeSeverity(PerceivedSeverity upgradeSeverity) {
		this.upgradeSeverity = upgradeSeverity;
	}

	public long getDelayTimeMillis() {
		return delayTimeMillis;
	}

	public void setDelayTimeMillis(long delayTimeMillis) {
		this.delayTimeMillis = delayTimeMillis;
	}
}

package com.solretec.zhwg.corba.utils;

/**
 * 统计属性
 * 
 * 统计相关属性：
 * 	●任务编号
 * 	●线程名称
 * 	●采集类名
 * 	●友元名称
 * 	●采集接口
 * 	●采集次数:指度量对象；
 * 	●正常次数:返回采集正常的次数；
 * 	●返回错误:返回非正常返回次数；
 * 	●无返回次数
 * 
 *
 */
public class StatisticsAtt {

	// 任务编号
	private Integer taskId = 0;

	// 线程名称
	private String threadName;

	// 采集类名
	private String collClass;

	// 友元名称
	private String friendName;

	// 采集接口
	private String interfaceName;

	// 采集次数:指度量对象
	private Integer collectTimes = 0;

	// 正常次数:返回采集正常的次数
	private Integer seccessTimes = 0;

	// 返回异常(网管返回异常)
	private Integer errTimes = 0;

	// 无返回次数
	private Integer noneReturnTimes = 0;

	/**
	 * Counters and taskId start at 0; the name fields stay null until set.
	 */
	public StatisticsAtt() {
	}

	/**
	 * taskId stays 0 and threadName stays null until their setters are called.
	 */
	public StatisticsAtt(String collClass, String friendName, String interfaceName) {
		this.collClass = collClass;
		this.friendName = friendName;
		this.interfaceName = interfaceName;
	}

	/**
	 * @return the collClass
	 */
	public String getCollClass() {
		return collClass;
	}

	/**
	 * @param collClass the collClass to set
	 */
	public void setCollClass(String collClass) {
		this.collClass = collClass;
	}

	/**
	 * @return the friendName
	 */
	public String getFriendName() {
		return friendName;
	}

	/**
	 * @param friendName the friendName to set
	 */
	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	/**
	 * @return the interfaceName
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * @param interfaceName the interfaceName to set
	 */
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	/**
	 * @return the collectTimes
	 */
	public int getCollectTimes() {
		// The counters are Integer but never null: they start at 0 and the setters take int, so
		// unboxing here does not throw.
		return collectTimes;
	}

	/**
	 * @param collectTimes the collectTimes to set
	 */
	public void setCollectTimes(int collectTimes) {
		this.collectTimes = collectTimes;
	}

	/**
	 * @return the seccessTimes
	 */
	public int getSeccessTimes() {
		return seccessTimes;
	}

	/**
	 * @param seccessTimes the seccessTimes to set
	 */
	public void setSeccessTimes(int seccessTimes) {
		this.seccessTimes = seccessTimes;
	}

	/**
	 * @return the errTimes
	 */
	public int getErrTimes() {
		return errTimes;
	}

	/**
	 * @param errTimes the errTimes to set
	 */
	public void setErrTimes(int errTimes) {
		this.errTimes = errTimes;
	}

	/**
	 * @return the noneReturnTimes
	 */
	public int getNoneReturnTimes() {
		return noneReturnTimes;
	}

	/**
	 * @param noneReturnTimes the noneReturnTimes to set
	 */
	public void setNoneReturnTimes(int noneReturnTimes) {
		this.noneReturnTimes = noneReturnTimes;
	}

	/**
	 * @return the taskId
	 */
	public Integer getTaskId() {
		return taskId;
	}

	/**
	 * @param taskId the taskId to set
	 */
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	/**
	 * @return the threadName
	 */
	public String getThreadName() {
		return threadName;
	}

	/**
	 * @param threadName the threadName to set
	 */
	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	/**
	 * 自动累计一次采集次数到统计属性中，参数未使用
	 */
	public synchronized void addCollectTimes(Integer num) {

		// The num argument is ignored and each call adds exactly one. Synchronization keeps
		// concurrent add calls from losing counts.
		this.collectTimes++;

	}

	/**
	 * 自动累计采集成功次数到统计属性中
	 */
	public synchronized void addSeccessTimes(Integer num) {

		// num is ignored; each call adds one.
		this.seccessTimes++;

	}

	/**
	 * 自动累计采集错误次数到统计属性中
	 */
	public synchronized void addErrTimes(Integer num) {

		// num is ignored; each call adds one.
		this.errTimes++;

	}

	/**
	 * 自动累计采集无返回次数到统计属性中
	 */
	public synchronized void addNoneReturnTimes(Integer num) {

		// num is ignored; each call adds one.
		this.noneReturnTimes++;

	}

}

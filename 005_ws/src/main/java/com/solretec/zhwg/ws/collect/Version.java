/*
 * Describes the ws-collector program to the BaseVersion machinery. A static initializer first
 * fills inherited static descriptive fields. It then builds one VersionBean per release, in
 * release order, and passes each to addVersion. Entries that bring database changes also set a
 * numeric script level and attach script paths keyed by the data source id set earlier. The block
 * runs once, when the class is initialized, so all settings and entries exist before main's body
 * runs; main only supplies a default argument and hands off to show.
 */
package com.solretec.zhwg.ws.collect;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

/**
 * <pre>
 * 版本信息类
 */
public class Version extends BaseVersion {
	static {

		// These names are not declared in this class and are assigned unqualified inside a static
		// block, so they are static fields inherited from BaseVersion. Writing them here fixes
		// their values at class initialization, before any instance is made or main continues.
		procName = "ws-collector";
		projectNote = "ws配置采集程序";
		teamName = "综合网管-接口组";
		// A single string that names both the Windows and the Unix launch script, separated by a
		// slash; it is a display value, not a path that is split here.
		cmd = "start.bat/start.sh";
		
		// Must stay above every addUpdateScript and addRollbackScript call below, because each
		// call reads defDataSourceId as its key. If this assignment were moved after those calls,
		// they would register their scripts under whatever value the field held before.
		defDataSourceId = "WXP";
		// Set together with the data source id; nothing else in this class reads these two fields
		// again, so any use of them lies with the base class.
		supportScriptName = "WsCollector";
		scriptCharset = "UTF-8";
		
		// One local is reused for every entry. Each block reassigns it to a fresh VersionBean
		// before calling any setter, so no setter in one block touches the object handed to
		// addVersion by the block before it.
		VersionBean vb = null;

		/*
		 * V0.0.0.7-SNAPSHOT 2015-01-19 18:00:00
		 */
		vb = new VersionBean();
		// Every entry follows the same shape: author, version string, release-time string, a
		// change text of numbered items, optional script data, then addVersion. Keeping that order
		// means the bean is complete before it is handed over.
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.7-SNAPSHOT");
		vb.setReleaseTime("2015-01-19 18:00:00");
		// Even a one-item change text ends with \r\n, so the last item is terminated the same way
		// as the others in multi-item texts.
		vb.setLastModifyContent("1、新建。\r\n");
		addVersion(vb);
		
		
		
		/*
		 * V0.0.0.8-SNAPSHOT 2015-03-11 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.8-SNAPSHOT");
		vb.setReleaseTime("2015-03-11 18:00:00");
		// The + operands are all string literals, which makes this a compile-time constant
		// expression; Java folds it into one string, with each piece holding one numbered,
		// \r\n-terminated item.
		vb.setLastModifyContent("1、新增相同接口调用并发功能。\r\n" +
								"2、并发日志调整。\r\n" +
								"3、请求参数header调整。\r\n" +
								"4、修正ws服务端返回Fault报文时，因method不匹配导致报错异常。\r\n");
		addVersion(vb);
		
		
		
		/*
		 * V0.0.0.9-SNAPSHOT 2015-03-12 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.9-SNAPSHOT");
		vb.setReleaseTime("2015-03-12 18:00:00");
		vb.setLastModifyContent("1、界面调整为可独立嵌入其他界面。\r\n" +
				"2、根据ws-xml-parser 0.0.0.33 调整日志和数据源配置。\r\n");
		addVersion(vb);
		
		
		
		
		/*
		 * V0.0.0.10-SNAPSHOT 2015-03-17 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.10-SNAPSHOT");
		vb.setReleaseTime("2015-03-17 18:00:00");
		vb.setLastModifyContent("1、增加ws接口连接和调用超时配置。\r\n");
		// This is the first entry with database changes. setScriptVersion gives it a script level
		// as a double, and the paired update and rollback paths under script/ are both keyed by
		// defDataSourceId.
		vb.setScriptVersion(0.1);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-03-17_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-03-17_zhangsan.sql");
		addVersion(vb);
		
		
		
		
		/*
		 * V0.0.0.11-SNAPSHOT 2015-03-20 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.11-SNAPSHOT");
		vb.setReleaseTime("2015-03-20 18:00:00");
		vb.setLastModifyContent("1、针对UI界面右上X是否停止所有程序，增加开关处理。\r\n");
		// An entry with no setScriptVersion and no script calls; only its descriptive fields and
		// change text are set before it is added.
		addVersion(vb);
		
		
		
		
		/*
		 * V0.0.0.12-SNAPSHOT 2015-03-27 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.12-SNAPSHOT");
		vb.setReleaseTime("2015-03-27 18:00:00");
		vb.setLastModifyContent("1、修复配置文件超时字段connOT、callOT默认值和单位说明错误（应为ms）。\r\n" +
								"2、拆分请求/响应报文打印日志为xml.log（原为other.log）。\r\n" +
								"3、升级解析模板。\r\n");
		vb.setScriptVersion(0.12);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-03-27_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-03-27_zhangsan.sql");
		addVersion(vb);
		
		
		
		
		/*
		 * V0.0.0.13-SNAPSHOT 2015-04-09 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.13-SNAPSHOT");
		vb.setReleaseTime("2015-04-09 18:00:00");
		vb.setLastModifyContent("1、核心代码重构。\r\n" +
								"2、增加网元树采集支持。\r\n" +
								"3、增加所有/单条电路采集支持。\r\n" +
								"4、代码界面优化。\r\n" +
								"5、单接口命令支持。\r\n");
		// No script data is attached here, even though the change text lists a larger set of
		// items.
		addVersion(vb);
		
		
		
		
		/*
		 * V0.1.0.1-SNAPSHOT 2015-04-29 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.1.0.1-SNAPSHOT");
		vb.setReleaseTime("2015-04-29 18:00:00");
		vb.setLastModifyContent("1、配置文件修改。\r\n" +
								"2、增加自动下发命令功能。\r\n" +
								"3、完成命令下发界面。\r\n" +
								"4、修复界面命令状态颜色异常。\r\n" +
								"5、修复界面退出前没有销毁组件异常。\r\n" +
								"6、优化命令下发界面操作。\r\n" +
								"7、自动下发命令线程增加运行时长与自动退出程序功能。\r\n" +
								"8、接口调用记录不入库，避免引起界面主键冲突异常。\r\n" +
								"9、修正CCIC表参数字段长度为text，以允许下发xml作为参数。\r\n" +
								"10、增加迭代调用模式。\r\n");
		vb.setScriptVersion(1.1);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-04-28_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-04-28_zhangsan.sql");
		addVersion(vb);
		
		
		
		
		/*
		 * V1.0.0.0-SNAPSHOT 2015-04-30 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.0.0-SNAPSHOT");
		vb.setReleaseTime("2015-04-30 18:00:00");
		// Unlike most entries, this one-item change text has no trailing \r\n.
		vb.setLastModifyContent("1、定版。");
		addVersion(vb);
		
		
		
		
		/*
		 * V1.0.0.1-SNAPSHOT 2015-05-04 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.0.1-SNAPSHOT");
		vb.setReleaseTime("2015-05-04 18:00:00");
		// The argument starts on the next line; the concatenated items still form a single
		// constant string.
		vb.setLastModifyContent(
				"1、UI退出按钮增加交互窗口。\r\n" +
				"2、修正UI生成网管参数时缺少[~MD=]前缀。\r\n" +
				"3、优化UI生成命令参数提示。\r\n" +
				"4、增加命令下发、SQL构造的API接口。\r\n");
		addVersion(vb);
		
		
		
		
		/*
		 * V1.0.0.2-SNAPSHOT 2015-05-05 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.0.2-SNAPSHOT");
		vb.setReleaseTime("2015-05-05 18:00:00");
		vb.setLastModifyContent(
				"1、、重新定义常量字符串。\r\n" +
				"2、补充文档、脚本。\r\n" +
				"3、增加getAllTopoNodeList采集接口。\r\n");
		addVersion(vb);
		
		
		
		
		/*
		 * V1.0.0.3-SNAPSHOT 2015-05-12 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.0.3-SNAPSHOT");
		vb.setReleaseTime("2015-05-12 18:00:00");
		vb.setLastModifyContent(
				"1、常量字符串补充。\r\n" +
				"2、修正采集所有电路时会把拓扑连接也采集下来的异常。\r\n" +
				"3、增加getAllTopoNodeList采集接口（对应修改界面、增加表模型）。\r\n");
		vb.setScriptVersion(1.3);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-05-12_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-05-12_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.0.0.4-SNAPSHOT 2015-05-15 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.0.4-SNAPSHOT");
		vb.setReleaseTime("2015-05-15 18:00:00");
		vb.setLastModifyContent(
				"1、增加采集状态过滤表。\r\n" +
				"2、修正全量配置采集时，若存在N个EMS，则每个EMS下的配置都会重复采集N次的异常。\r\n");
		// The only entry with two update scripts and two rollback scripts. Both lists are filled
		// in the same order, so the first update path corresponds to the first rollback path.
		vb.setScriptVersion(1.4);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-05-13_zhangsan.sql");
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-05-14_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-05-13_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-05-14_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.0.0.5-SNAPSHOT 2015-05-19 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.0.5-SNAPSHOT");
		vb.setReleaseTime("2015-05-19 18:00:00");
		vb.setLastModifyContent(
				"1、增加控制层侧当前告警采集命令支持（对应修改命令下发界面）。\r\n" +
				"2、修正命令下发界面中以所有网管作为维度的采集命令，若选择了网管名称会切换到以某个网管为维度的命令的错误。\r\n" +
				"3、修正当前性能采集解析成功、但返回数据集为空的异常。\r\n" +
				"4、修正历史性能调用状态判断异常。\r\n" +
				"5、修正采集所有电路（所有网管）命令无效异常。\r\n" +
				"6、修正命令界面日志区没有自动滚动问题。\r\n" +
				"7、修正当可以获取task_id、但命令下发失败时，界面以为命令下发成功异常。\r\n" +
				"8、修改task_id的获取方式为取命令表最大主键+1（原为调用存储过程）。\r\n" +
				"9、增加历史数据自动清理线程。\r\n" +
				"10、调整开关树代码逻辑。\r\n" +
				"11、调整logback.xml日志配置。\r\n" +
				"12、后台进程增加开关树配置，用于全量配置采集命令筛选。\r\n" +
				"13、清除数据的存储过程更新，关键表数据不清除。\r\n" +
				"14、增加单线程迭代模式（不用线程池）。\r\n" +
				"15、修正命令状态错误。\r\n");
		vb.setScriptVersion(1.5);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-05-18_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-05-18_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.0.1.0 2015-05-20 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.1.0");
		vb.setReleaseTime("2015-05-20 18:00:00");
		// The first entry without the -SNAPSHOT suffix. It carries no script data, so it adds only
		// descriptive fields.
		vb.setLastModifyContent(
				"1、定版。\r\n" +
				"2、kv99标识符 nvsList 忽略大小写，以兼容烽火（支撑包ws-xml-parser升级）。\r\n" +
				"3、修正logback日志配置，解决日志不滚动问题。\r\n" +
				"4、修正性能采集接口需保留 pmParameterList 和 pmLocationList 节点问题（属于临时改动，规范无定义，需确认四厂家是否一致）\r\n" +
				"5、修正请求报文标准化方法，去除子节点中多余的命名空间。\r\n" +
				"6、修正线程池边界问题。\r\n");
		addVersion(vb);
		
		
		
		/*
		 * V1.0.1.1-SNAPSHOT 2015-06-02 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.0.1.1-SNAPSHOT");
		vb.setReleaseTime("2015-06-02 18:00:00");
		vb.setLastModifyContent(
				"1、修正构造请求报文KV值时可能会替换为节点属性值异常。\r\n" +
				"2、修正标准化请求报文时遗留空节点未移除问题。\r\n" +
				"3、采集所有交叉补充层速率参数。\r\n" +
				"4、当前性能、历史性能采集时保留必须存在节点。\r\n" +
				"5、修正规范化请求报文逻辑。\r\n" +
				"6、修正采集历史性能接口下发了当前性能方法名异常。\r\n" +
				"7、修正性能采集接口状态判断逻辑。\r\n" +
				"8、修正拓扑子网需要保留snName的问题。\r\n" +
				"9、修正拓扑子网在第2层采集开始会存在两个snName的异常。\r\n" +
				"10、增加灵活时隙采集接口。\r\n" +
				"11、修正拓扑子网构造报文失败时状态为采集成功的异常。\r\n");
		vb.setScriptVersion(1.11);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-06-02_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-06-02_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.0 2015-06-16 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.0");
		vb.setReleaseTime("2015-06-16 18:00:00");
		vb.setLastModifyContent(
				"1、采集CTP接口增加层速率作为入参。\r\n" +
				"2、扩展解析层参数列表的内容，对应扩展transmissionParametersList数据库字段长度。\r\n" +
				"3、移除原本的请求报文构造模块，改为嵌入ws请求报文构造器（配置采集和性能采集接口均受影响）。\r\n" +
				"4、配置文件内容整改（主要针对生成wsdl url的配置 和 请求报文的默认参数）。\r\n" +
				"5、请求报文模板整改（目录迁移、格式修正）。\r\n" +
				"6、命令界面增加通用接口命令下发支持。\r\n" +
				"7、修正迭代采集逻辑NPE异常。\r\n" +
				"8、优化内存占用。\r\n" +
				"9、移除直接下发请求报文支持。\r\n" +
				"10、更改接口路径配置方式。\r\n" +
				"11、配置文件更名.\r\n" +
				"12、增加逻辑：接口调用因Socket异常导致失败时(包括超时、拒绝连接、连接挂起等), 5秒后重试一次.\r\n" +
				"13、日志内容优化.");
		// One update/rollback pair, keyed like the others by defDataSourceId.
		vb.setScriptVersion(1.1);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_spgt_update_2015-06-04_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-06-04_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.1 2015-07-08 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.1");
		vb.setReleaseTime("2015-07-08 18:00:00");
		vb.setLastModifyContent(
				"1、修正附加字段入库逻辑。\r\n" +
				"2、移除第三方包的多余err日志。\r\n" +
				"3、帐密可在工程配置文件配置。\r\n" +
				"4、针对下发命令的socket合法性进行校验。\r\n" +
				"5、修复在采集过程中中断程序时，会突报一堆数据库异常。\r\n" +
				"6、调整报文参数优先级顺序, 从sql获取的参数优先级从最高调为最低。\r\n" +
				"7、采集交叉、CTP增加层速率特殊处理。\r\n" +
				"8、模板字段结构类型更名。\r\n" +
				"9、牺牲一定的处理效率与数据库兼容性(只支持mysql)，优化内存管理，避免因厂家数据量不可预知的暴增引起内存溢出问题。\r\n" +
				"10、修正附加信息使用了kv1构造器异常。\r\n" +
				"11、修正网元表、交叉表字段长度(需对应升级脚本)。\r\n");
		vb.setScriptVersion(1.101);
		// Only an update path is attached; this entry adds no rollback path. The path contains
		// square brackets as literal characters of the file name.
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_[sqlyog]_create_2015-07-08_zhangsan.sql");
		addVersion(vb);



		/*
		 * V1.1.0.2 2015-08-03 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.2");
		vb.setReleaseTime("2015-08-03 18:00:00");
		vb.setLastModifyContent(
				"1、修改[采集单条电路]和[采集所有电路]的命令名称。\r\n" +
				"2、新增[采集所有拓扑连接和拓扑子网]命令。\r\n" +
				"3、新增FTP异步文件接口(getAllConfigData)。\r\n" +
				"4、[采集网元树]命令去掉[灵活时隙]采集。\r\n" +
				"5、因某些厂家不支持[采集单个网元]接口, 临时修改[采集网元树]的逻辑为先采集全部,再保留指定网元.\r\n" +
				"6、修正部分日志、状态提示等。\r\n" +
				"7、UI界面新增异步接口命令支持，并对应增加相关提示信息。\r\n" +
				"8、修正超时重试不生效异常。\r\n" +
				"9、差分对待实时和同步接口调用失败的重试次数。\r\n" +
				"10、修正因logback打印过长response报文致堆栈溢出时，令数据不入库异常。\r\n" +
				"11、修正多网管采集时，排位较后的网管配置采集开关受排位较前的网管影响异常。\r\n" +
				"12、新增[getAllConfigInfo]命令替代[getAllBasalConfigInfo]命令, 原[getAllBasalConfigInfo]命令修正为固定采集基本配置。\r\n" +
				"13、新增[getTerminationPoint]命令， 以及与其相关命令5个。\r\n" +
				"14、修正文件接口EQ中的EH没有解析异常.\r\n" +
				"15、增加响应报文xml格式修正功能.\r\n" +
				"16、修正isEmpty判断异常.\r\n" +
				"17、新增失败即时重采功能.\r\n" +
				"18、新增命令补采功能.\r\n" +
				"19、新增[采集所有网元树]、[采集所有子网树]、[采集子网树]、[采集单个子网]命令.\r\n" +
				"20、修正err.log无意义异常刷屏问题.\r\n" +
				"21、修正getActiveAlarms接口采集失败时不显示下发参数名称异常.\r\n" +
				"22、增加[强制重采]功能.\r\n" +
				"23、修改配置文件格局.\r\n");
		vb.setScriptVersion(1.102);
		// As in the previous entry, there is a single update path and no rollback path.
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_[sqlyog]_create_2015-07-31_zhangsan.sql");
		addVersion(vb);


		/*
		 * V1.1.0.3 2015-08-07 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.3");
		vb.setReleaseTime("2015-08-07 18:00:00");
		vb.setLastModifyContent(
				"1、修正手动重采完成后更新了错误状态到命令表的异常。\r\n" +
				"2、修正json转换时可能会报的NPE异常。\r\n" +
				"3、增加表索引。\r\n" +
				"4、修正重采的配置数据没有更新上下级关联关系异常。\r\n" +
				"5、修正重采PTP/SNC时，若重采失败依然写入refName为空的CTP/ROUTE到重采表的异常。\r\n" +
				"6、修正复合命令采集数据时偶发的漏采、重采数据异常。\r\n" +
				"7、增加入库数据统计功能。\r\n" +
				"8、当补采命令无所指时，变更为普通命令，而非不执行。\r\n" +
				"9、增加冗余数据校验功能。\r\n");
		vb.setScriptVersion(1.103);
		// One update path with no rollback, at script level 1.103.
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_[sqlyog]_create_2015-08-07_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.4 2015-08-11 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.4");
		vb.setReleaseTime("2015-08-11 18:00:00");
		vb.setLastModifyContent(
				"1、除了手工方式和UI方式下发的命令，CCIC表不再存储socket字段(兼容适配程序)。\r\n" +
				"2、接口调用流水日志记录到T_MT_WS_EXE_LOG表, 但不支持MultipleBatchResponse方式接口（切忌与界面混用，否则因界面生成主键的方式会导致主键冲突）。\r\n" +
				"3、附加信息增加serverConnectionList扁平化处理支持（主要针对华为）。\r\n" +
				"4、清理历史配置数据的存储过程优化。\r\n");
		vb.setScriptVersion(1.104);
		// This entry attaches both an update path and a rollback path.
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_update_2015-08-10_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/mtosi_spgt_rollback_2015-08-10_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.5 2015-08-18 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.5");
		vb.setReleaseTime("2015-08-18 18:00:00");
		vb.setLastModifyContent(
				"1、接口调用流水日志支持MultipleBatchResponse方式接口。\r\n" +
				"2、修正灵活时隙接口下发参数错误异常。\r\n" +
				"3、增加同步告警统计。\r\n" +
				"4、更新阿朗采集状态过滤表。\r\n" +
				"5、修正[getAllConfigInfo]命令默认采集范围: 增加[网元侧当前告警]。\r\n" +
				"6、修正ui-simple界面, 增加[网元侧当前告警]筛选项。\r\n" +
				"7、增加冗余数据统计表[t_mt_statistics_redundance]。\r\n");
		vb.setScriptVersion(1.105);
		// One update path with no rollback, at script level 1.105.
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_[sqlyog]_create_2015-08-18_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.6 2015-09-25 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.6");
		vb.setReleaseTime("2015-09-25 18:00:00");
		vb.setLastModifyContent(
				"1、修正时隙采集内置sql异常。\r\n" +
				"2、增加标准迭代模式。\r\n" +
				"3、修正请求报文模板附加信息配置错误。\r\n" +
				"4、修正迭代采集模式在记录流水日志表时，某次迭代状态一错全错异常。\r\n" +
				"5、移除采集CTP的层速率参数。\r\n" +
				"6、CTP、时隙增加接口过滤（目前仅中兴支持）。\r\n" +
				"7、重采PTP时增加类型过滤。\r\n" +
				"8、接口采集增加成功率阀值控制配置。\r\n" +
				"9、修正接口过滤无效异常。\r\n" +
				"10、getAllBasalConfigInfo命令、网元树命令采集范围增加时隙。\r\n" +
				"11、增加getAllTopoNodeTree采集命令。\r\n" +
				"12、增加getAllTopoNodeTree采集命令到命令界面。\r\n" +
				"13、移除参数字段对原始报文的支持。\r\n" +
				"14、修正文件接口SNC特征值匹配失败异常。\r\n");
		vb.setScriptVersion(1.105);
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.7 2015-11-16 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.7");
		vb.setReleaseTime("2015-11-16 18:00:00");
		vb.setLastModifyContent(
				"1、开关树状态记录代码优化。\r\n" +
				"2、嵌入待监控系统。\r\n" +
				"3、增加多厂家文件解析支持。\r\n" +
				"4、修正待监控事件类型错误。\r\n" +
				"5、屏蔽部分解压异常（其实是正常）。\r\n" +
				"6、修正文件接口采集完整性的校验逻辑。\r\n" +
				"7、FTP接口修正为异步处理逻辑。\r\n" +
				"8、优化界面日志处理。\r\n" +
				"9、修正PTP、FTP统计条件，以支持文件采集统计。\r\n" +
				"10、CCIC表命令状态增加 冗余校验 说明。\r\n" +
				"11、修正加载某些配置文件没有指定编码导致读取失败异常。\r\n" +
				"12、调整日志依赖配置，支持混淆打包后的日志输出。\r\n" +
				"13、优化删除数据的存储过程。\r\n" +
				"14、去除TopoNode的冗余统计。\r\n" +
				"15、增加中央监控模块，以上报配置统计指标。\r\n" +
				"16、修正CTP入库数据无关联上级PTP缺陷。\r\n" +
				"17、修正getAllTopoNodeList接口重采时没有保留 snName 的异常。\r\n" +
				"18、修正冗余统计算法。\r\n" +
				"19、优化删除历史配置数据的存储过程。\r\n");
		vb.setScriptVersion(1.107);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_[sqlyog]_create_2015-11-16_zhangsan.sql");
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.8 2015-11-28 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.8");
		vb.setReleaseTime("2015-11-28 18:00:00");
		vb.setLastModifyContent(
				"1、修正clean脚本单独执行时报错异常。\r\n" +
				"2、修正待监控日志备份目录。\r\n" +
				"3、优化多线程日志，便于报文追踪。\r\n" +
				"4、对超长响应报文增加压缩处理，避免内存溢出。\r\n" +
				"5、新增自动化配置厂家差异值功能。\r\n" +
				"6、重采命令不再刷新最初的accept时间。\r\n" +
				"7、增加烽火文件接口特征值解析支持。\r\n" +
				"8、增加烽火路由数据&字符未转义的修正逻辑。\r\n" +
				"9、增加迭代执行CCIC命令开关（默认为并发执行）。\r\n" +
				"10、变更wsc_conf.xml默认编码为GBK，以支持待监控自动化配置。\r\n");
		vb.setScriptVersion(1.107);
		addVersion(vb);
		
		
		
		/*
		 * V1.1.0.9 2016-01-27 18:00:00
		 */
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V1.1.0.9");
		vb.setReleaseTime("2016-01-27 18:00:00");
		// The longest change text, with thirty-six items; each is one \r\n-terminated literal
		// folded into a single constant string.
		vb.setLastModifyContent(
				"1、修正重采TopoNode时没有保留空的snName异常.\r\n" +
				"2、增加对[贝尔]网管的自动化配置支持.\r\n" +
				"3、迭代采集模式的接口修正为[永不重采], 避免数据冗余.\r\n" +
				"4、修正部分数据表d_insert_time字段约束异常.\r\n" +
				"5、修正待监控日志保留时间。\r\n" +
				"6、冗余统计日志切换到configure.log中打印。\r\n" +
				"7、新增接口采集概要统计，相关表为 t_mt_statistics_wsif。\r\n" +
				"8、修正以文件方式或重采方式所采集的CTP没有更新其上级tpName异常。\r\n" +
				"9、修正mysql mediumtext 类型最大长度计算错误问题。\r\n" +
				"10、清理历史数据的数据库连接修正为使用永不超时的独立连接, 避免超时导致失败。\r\n" +
				"11、优化历史数据清除的逻辑，由程序控制分批清除，避免长时操作超时失败。\r\n" +
				"12、修正构造getAllTopoNodeTree的SQL时因为list存在空元素使得list非空引起的异常。\r\n" +
				"13、修正烽火网管的默认配置值。\r\n" +
				"14、t_mt_redo表增加D_INSERT_TIME列。\r\n" +
				"15、t_mt_nt_alarm_sync表修正X733_AdditionalInformation列长度。\r\n" +
				"16、修正SNC重采记录时方法名判定错误。\r\n" +
				"17、优化网元树采集逻辑，可以控制是否使用getME接口(若厂家支持)。\r\n" +
				"18、程序重启后，对所有状态为 【1:执行中】的，修正为【3:执行中断】。\r\n" +
				"19、修正中兴对CC和ROUTE的冗余统计条件。\r\n" +
				"20、修正迭代命令逻辑。\r\n" +
				"21、修正getAllTopoNodeList接口逻辑：当白名单无法匹配任何子网时，则删除所有采集的子网。\r\n" +
				"22、新命令增加支持：getEQTPs、getAllEPGAndPG、getEquipment。\r\n" + 
				"23、修正getAllTopoNodeList接口顶层子网下挂的网元没有被过滤的问题。\r\n" +
				"24、增加完整性校验。\r\n" +
				"25、修正文件接口的命名空间处理异常。\r\n" +
				"26、增加特定接口超时控制。\r\n" +
				"27、ws接口参数优化。\r\n" +
				"28、同步更新ccic表和statistics_wsif表的命令状态.\r\n" +
				"29、statistics_wsif表增加线程统计列.\r\n" +
				"30、调整部分配置参数的默认值。\r\n" +
				"31、当重采全部成功时，将wsif表的成功率修正为100%。\r\n" +
				"32、在数据解析入库中途若发生异常时，不再重采该数据。\r\n" +
				"33、流水日志状态修正为[全部成功][部分成功][全部失败]。\r\n" +
				"34、移除useUnstandIf配置项。\r\n" +
				"35、烽火采集TopoNodeTree时增加所有电路采集（烽火用SNC代替CC）。\r\n" +
				"36、采集单条电路命令增加递归采集服务层电路。\r\n");
		// The level 1.109 matches V1.1.0.9. Two update paths follow and no rollback path.
		vb.setScriptVersion(1.109);
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_[sqlyog]_create_2015-12-01_zhangsan.sql");
		vb.addUpdateScript(defDataSourceId, "script/mtosi_wsc_update_2015-12-04_zhangsan.sql.sql");
		// This is the last addVersion call. The order of calls in this block is the order in which
		// entries are handed to the base class, so a new release goes in as another block here.
		addVersion(vb);
	}

	/**
	 * The entry point. Class initialization, and with it the static block above, has already run
	 * by the time this body executes.
	 */
	public static void main(String[] args) {
		// The null test covers callers that invoke main directly with null; an empty array from a
		// plain command-line launch takes the same branch. For example, no arguments means show
		// receives {"-v"}, while any supplied arguments are passed through unchanged.
		if (args == null || args.length <= 0)
			args = new String[] { "-v" };

		(new Version()).show(args);
	}

}

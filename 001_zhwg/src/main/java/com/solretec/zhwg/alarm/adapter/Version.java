/*
 * Describes this program to the shared version framework and can print that description from the
 * command line. The static block fills the inherited BaseVersion fields with the process name,
 * note, team, start command, default data source id, script name and script charset. It then
 * registers one VersionBean per release, with its change notes, script version and any update
 * scripts. Because all of this runs in the static initializer, the data is in place before main or
 * any other use of the class. main builds an instance and passes its arguments to the inherited
 * show method.
 */
package com.solretec.zhwg.alarm.adapter;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

/**
 * 版本信息维护类
 * 
 */
public final class Version extends BaseVersion {
    /**
     * <p>
     * 静态初始化程序信息及各版本记录.
     * </p>
     * 
     */
    static {
        Version.procName = "alarm-adapter-2015";
        Version.projectNote = "告警适配程序-2015";
        Version.teamName = "综合网管-接口组";
        Version.cmd = "start.bat/start.sh";
        // This must be set before the beans are built, because each addUpdateScript call below
        // reads it as the key for its script file.
        Version.defDataSourceId = "AA2015";
        Version.supportScriptName = "AlarmAdapter2015";
        Version.scriptCharset = "UTF-8";
        // One local reference is reused, but each release block assigns a new bean, so the
        // registered records never share state.
        VersionBean vb = null;

        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.0");
        vb.setReleaseTime("2015-09-25 18:00:00");
        vb.setLastModifyContent("1、原型版本。\r\n");
        // 版本_脚本文件
        vb.setScriptVersion(1.0d);
        // The path is relative. This first script sits directly under script/, while the later
        // scripts sit under script/mysql/.
        vb.addUpdateScript(Version.defDataSourceId,
                "script/AA2015_create_2015-09-01_zhangsan.sql");
        Version.addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.1");
        vb.setReleaseTime("2015-11-19 18:00:00");
        vb.setLastModifyContent("1、PCID增加部署路径检查。\r\n2、修正时延队列误删关联告警异常。\r\n3、新增三方告警同步计划任务。\r\n4、实时告警轮询量可配置。\r\n5、修正socket缓存设置无效问题。\r\n6、修正socket缓存使用后没有被清理问题。\r\n7、修正上报字段COLLECT_TIME错误问题。\r\n8、修正资源同步连接为短连接。\r\n9、修正PcID计数异常。\r\n10、增加[规则清除告警][重报]为[新增告警]的业务逻辑。\r\n11、修正采集线程休眠方式, 以便及时响应程序停止通知。\r\n12、优化程序退出控制。\r\n13、修正当前告警同步异常。\r\n14、修正Socket响应状态判断异常。\r\n15、增加对Socket服务端一直返回无效内容的兼容性处理。\r\n16、待监控模块接入。\r\n17、修正心跳计时溢出异常。\r\n18、增加JVM代理模块。\r\n19、增加基于签到模式的告警统计模块。\r\n20、修正清除关联不上产生告警延时算法错误。\r\n21、优化告警时延处理策略。\r\n22、优化告警适配逻辑。\r\n23、增加可选开关: 是否强制不使用emssn。\r\n24、分离告警流水统计分析模块。\r\n25、简单告警统计实现。\r\n26、调整统计流水数据的备份逻辑。\r\n27、修正内存资源监控数据错误异常。\r\n28、调整待监控代码逻辑。\r\n29、修正程序正常退出逻辑，避免吊死。\r\n30、修正数据库连接获取方法，增加JDBC备选方案，避免清理现场时数据池失效。\r\n31、备份表去除主键，修正相关脚本和存储过程。\r\n32、修正部分短连接没有关闭异常。\r\n33、使用Bean维护监控数据。\r\n34、告警流水的sqlite切换到非线程池模式。\r\n35、修正备份日志路径错误异常。\r\n36、当SocketIO异常时主动断开连接重连，避免一直使用无效连接。\r\n37、修正统计流水表异常索引。\r\n38、修正sqlite不释放硬盘资源问题。\r\n39、增加Socket接口异常调试信息。\r\n40、修正同步告警时数据库连接提前释放异常。\r\n41、修正Socket会话重连后没有重建本地缓存数组，导致会话失效异常。\r\n42、修正同步告警逻辑。\r\n43、修正中央监控线程被同步网管告警所阻塞异常。\r\n");
        // 版本_脚本文件
        vb.setScriptVersion(1.001d);
        vb.addUpdateScript(Version.defDataSourceId,
                "script/mysql/AA2015_create_2015-11-18_zhangsan.sql");
        Version.addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.2");
        vb.setReleaseTime("2015-12-11 18:00:00");
        vb.setLastModifyContent("1、修正close socket时可能引起的NPE异常。\r\n2、修正数据转换时引发的未捕获异常导致程序挂死。\r\n3、支持中间库存储过程名称配置（但参数表固定）。\r\n4、同步网元所属数据域的表，从T_NE_LIBRARY修正为T_NE_MAP。\r\n5、同步告警的存储过程连接修正为使用IO永不超时的专用连接。\r\n6、同步厂家当前告警前先清空同步告警表。\r\n7、增加是否启用存储过程开关。\r\n8、压缩告警增加时间差判定条件：10分钟内压缩。\r\n9、修正告警流水统计表清除历史数据逻辑。\r\n10、优化线程停止逻辑。\r\n11、修正每次请求的PcId数量为1000。\r\n12、调整中央监控模块的默认值，避免过份占用外存资源。\r\n");
        // 版本_脚本文件
        vb.setScriptVersion(1.002d);
        vb.addUpdateScript(Version.defDataSourceId,
                "script/mysql/AA2015_create_2015-12-11_zhangsan.sql");
        Version.addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.3");
        vb.setReleaseTime("2016-01-26 18:00:00");
        vb.setLastModifyContent("1、修正上报阶段统计量不准的异常。\r\n2、修改工程配置文件编码为GBK，以兼容自监控系统的自动化升级模块。\r\n3、增加计划任务：轮询前端命令表 （按网管/网元同步告警）。\r\n4、修正同步存储过程开关无效异常。\r\n5、修正告警同步时引起的并发修改队列异常。\r\n6、增加程序运行期间告警表被truncate的校验。\r\n7、修正转换类NPE异常。\r\n8、修正同步告警被重复预处理异常。\r\n9、修正更新网元名称逻辑异常。\r\n10、修正MOIID构造逻辑。\r\n11、修正告警日志文件过期不删除异常。\r\n");
        // 版本_脚本文件
        vb.setScriptVersion(1.002d);
        // This record adds no update script and keeps the script version 1.002 from the previous
        // record.
        Version.addVersion(vb);
    }

    /**
     * 
     * <p>
     * 主方法.
     * </p>
     * 
     * @param args
     *            参数
     */
    public static void main(String[] args) {
        // 无参数时默认使用 -v
        if (null == args || 0 >= args.length) {
            // The null test comes first so that args.length is never read on a null array; both
            // null and an empty array become the single argument -v.
            args = new String[] { "-v" };
        }
        Version v = new Version();
        v.show(args);
    }

}

/*
 * Registers the tool's descriptive settings and its release history with the shared version base
 * class, then prints that information from the command line. All setup happens in one static
 * initializer: it assigns inherited static fields, then builds thirty release entries and hands
 * each to addVersion in source order. The main method only picks default arguments and calls the
 * inherited show method. By the time show runs, the static block has already finished, so every
 * entry is registered before any output is produced.
 */
package com.solretec.zhwg.ws.parser;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

/**
 * 版本说明
 */
public class Version extends BaseVersion {

    static {

        // These names are assigned but not declared in this class, so they are static fields
        // inherited from the base class. Because static fields have one copy per declaring class,
        // any other subclass of the same base that writes them in its own initializer writes the
        // same storage, and whichever initializer runs last wins. They are set first so that they
        // are in place before any entry is added.
        procName = "ws-xml-parser";
        projectNote = "ws报文解析工具";
        teamName = "综合网管-接口组";
        cmd = "start.bat/start.sh";
        defDataSourceId = "WXP";
        supportScriptName = "WsXmlParser";
        scriptCharset = "UTF-8";

        // One local variable is reused for every entry. Starting it at null and assigning it on
        // the next line has no effect beyond declaring it once for the whole block.
        VersionBean vb = null;

        // A new bean is created before each entry instead of resetting the previous one. If
        // addVersion keeps the reference it receives, reusing one object would let later setter
        // calls overwrite entries that were already registered.
        vb = new VersionBean();
        vb.setAuthor("王明");
        // The version label is plain text and nothing here checks it for uniqueness or ordering.
        // The sequence of entries comes only from the order of the addVersion calls.
        vb.setVer("V0.0.0.29-SNAPSHOT");
        // The release time is passed as a text value in the shape year-month-day
        // hours:minutes:seconds. It is not parsed or validated in this class.
        vb.setReleaseTime("2015-01-22 18:00:00");
        // The note starts with an empty string so that every item line can begin with the same
        // plus sign, which makes adding or removing an item a one-line change. Each item ends in a
        // carriage return and line feed. For example, two items produce the text of item one,
        // CRLF, then the text of item two, CRLF.
        vb.setLastModifyContent(""
                + "1、新建。\r\n"
        );
        // Each addVersion call registers the finished bean. Entries are added in the order these
        // blocks appear, so a new release belongs after the last block, not inserted by its label.
        addVersion(vb);

        // Every later block repeats the same six steps: create a bean, set the author, set the
        // version label, set the release time, set the change note, then add it. Skipping the
        // final add leaves a bean that is built but never registered.
        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.0.0.30-SNAPSHOT");
        vb.setReleaseTime("2015-02-11 18:00:00");
        vb.setLastModifyContent(""
                + "1、修正json结构校验时，若存在数组节点会导致失败的异常。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.0.0.31-SNAPSHOT");
        vb.setReleaseTime("2015-03-06 18:00:00");
        vb.setLastModifyContent(""
                + "1、针对校验异常信息是否入库增加开关。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.0.0.32-SNAPSHOT");
        vb.setReleaseTime("2015-03-10 18:00:00");
        vb.setLastModifyContent(""
                + "1、校验明细前增加[调用前][调用后]标识。\r\n"
                + "2、扩展结构校验逻辑所支持的报文结构范围。\r\n"
        );
        // Multi-item notes number their items inside the text itself. Nothing renumbers them, so
        // when an item is edited or removed the remaining numbers must be corrected by hand.
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.0.0.33-SNAPSHOT");
        vb.setReleaseTime("2015-03-12 18:00:00");
        vb.setLastModifyContent(""
                + "1、针对vendorExtensions字段增加专用解析方法。\r\n"
                + "2、允许通过WsParse.init方法选择是否使用默认的日志和数据源配置。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.0.0.34-SNAPSHOT");
        vb.setReleaseTime("2015-03-17 18:00:00");
        vb.setLastModifyContent(""
                + "1、合并当前性能表和当前性能值表，需对应替换解析模板，并执行sql更新表模型。\r\n"
                + "2、响应报文的解析接口可以返回解析数量。\r\n"
                + "3、调整异常提示。\r\n"
                + "4、修正catt自定义字段和skip字段出现在校验范围的异常。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.0.0.35-SNAPSHOT");
        vb.setReleaseTime("2015-03-23 18:00:00");
        vb.setLastModifyContent(""
                + "1、增加测试用例校验功能。\r\n"
                + "2、兼容处理Body节点下无下挂Response节点的情况。\r\n"
                + "3、json校验新增节点存在性校验。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.0-SNAPSHOT");
        vb.setReleaseTime("2015-03-25 18:00:00");
        vb.setLastModifyContent(""
                + "1、测试用例校验接口[修改][返回类型为Map]。\r\n"
                + "2、请求/响应报文校验接口[修改][返回类型为Map]。\r\n"
                + "3、请求/响应报文校验接口[兼容]json条件集的key值为[节点名称]或[压缩路径]。\r\n"
                + "4、请求/响应报文校验接口[修正]结构校验中[指定节点路径校验]为[所有节点路径校验]。\r\n"
                + "5、请求/响应报文校验接口[新增][同路径多节点校验]功能。\r\n"
                + "6、响应报文解析接口[移除][数据校验功能]。\r\n"
                + "7、响应报文解析接口[变更][返回Map的key范围]。\r\n"
        );
        // The note for this entry holds seven items concatenated into one string. This shows that
        // a single entry's note may carry any number of CRLF-terminated lines.
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.1-SNAPSHOT");
        vb.setReleaseTime("2015-03-26 18:00:00");
        vb.setLastModifyContent(""
                + "1、请求/响应报文校验接口[新增][后台版本接口]。\r\n"
                + "2、支持手动备份/刷新json规则和request模板。\r\n"
                + "3、修正[获取所有交叉容量]模板错误。\r\n"
                + "4、所有response模板恢复Header（通知类接口除外）。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.2-SNAPSHOT");
        vb.setReleaseTime("2015-03-27 18:00:00");
        vb.setLastModifyContent(""
                + "1、抽离抽象表属性配置为单独的bean类。\r\n"
                + "2、修复0.1.0.0版本出现的从表表名错位导致的入库失败。\r\n"
                + "3、增加Fault报文解析入库支持。\r\n"
                + "4、修复当数据不入库时，返回的kv表缺少上层附加字段异常。\r\n"
                + "5、修改kv0（原文解析）入库时，先移除命名空间和缩进字符，以尽可能减少无效信息。\r\n"
                + "6、修复kv4（名值对）和kv7(名值对列表)解析失败时，某些场景无法触发kv0（原文）解析异常。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.3-SNAPSHOT");
        vb.setReleaseTime("2015-03-28 18:00:00");
        vb.setLastModifyContent(""
                + "1、修正kv7(名值对列表)解析失败时，日志说明错误。\r\n"
                + "2、修正异常：当在同一主表结构下，存在两个以上相同从表结构的字段时，没有区分这些从表配置。\r\n"
                + "3、修改getAllSubnetworkConnections模板，区分T_MT_SNC_TP表的AZ端数据入库（A端的_tp_end_type=null）。\r\n"
                + "4、精简校验结果的RESUME内容。\r\n"
                + "5、修改测试用例的关联key值。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.4-SNAPSHOT");
        vb.setReleaseTime("2015-03-30 18:00:00");
        vb.setLastModifyContent(""
                + "1、支持nvs结构的虚节点校验。\r\n"
                + "2、测试用例校验，若全部校验通过，则概要中的【校验明细】变更为【校验通过】。\r\n"
                + "3、请求/响应报文校验，若全部校验通过，则概要中的【校验明细】变更为【校验通过】。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.5-SNAPSHOT");
        vb.setReleaseTime("2015-03-31 18:00:00");
        vb.setLastModifyContent(""
                + "1、测试用例校验增加并发用例名称支持。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.6-SNAPSHOT");
        vb.setReleaseTime("2015-04-01 18:00:00");
        vb.setLastModifyContent(""
                + "1、测试用例校验中，用例名称入参格式要求放宽。\r\n"
                + "2、压缩校验概要resumes的重复内容。\r\n"
                + "3、修正校验清单details逻辑:相同位置的节点，只要有1个校验不通过，则标记不通过。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.1.0.7-SNAPSHOT");
        vb.setReleaseTime("2015-04-07 18:00:00");
        vb.setLastModifyContent(""
                + "1、调整请求/响应报文校验逻辑，出现多余节点仍然通过，仅在概要标记。\r\n"
                + "2、调整请求/响应报文校验描述字眼，【调用前/后】变更为【入参/出参】。\r\n"
                + "3、调整响应报文解析备注内容顺序，当出现程序异常时，把异常放到最前面。\r\n"
                + "4、响应报文解析状态调整：若非Fault接口提供了Fault报文，则状态为全部失败。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V0.2.0.1-SNAPSHOT");
        vb.setReleaseTime("2015-04-28 18:00:00");
        vb.setLastModifyContent(""
                + "1、配置文件修改。\r\n"
                + "2、测试用例模板修正（命名错误、文件类接口Header错误、补充用例）。\r\n"
                + "3、响应报文解析可能返回null状态异常修正。\r\n"
                + "4、测试用例校验、请求响应报文校验，在提取字段值时先作trim处理。\r\n"
                + "5、修正响应报文解析接口，不入库字段依然返回IS_SAVE = Y 异常。\r\n"
                + "6、修正测试用例接口统计用例总数永远为0异常。\r\n"
                + "7、测试用例接口错误日志调整。\r\n"
                + "8、NVS名值对校验时，枚举值忽略大小写。\r\n"
                + "9、修正测试用例校验时叶子节点与中间节点比对逻辑错误。\r\n"
                + "10、C类接口解析模板补充。\r\n"
                + "11、测试用例校正。\r\n"
                + "12、增加批量json校验请求/响应报文功能。\r\n"
                + "13、批量json校验请求/响应报文功能BUG修正。\r\n"
                + "14、json校验请求/响应报文数值类型校验空指针异常修正。\r\n"
                + "15、调测UI升级。\r\n"
                + "16、修正解析UTC时间时，若UTC时间没有毫秒位数则报错的BUG。\r\n"
                + "17、增加kv8格式解析（名值对格式kv4的三维版）。\r\n"
                + "18、测试用例校验修正文件名末尾带Request时没有校验出来的异常。\r\n"
                + "19、kv0格式入库时增加命名空间前缀移除。\r\n"
                + "20、响应报文解析时增加空串判定。\r\n"
        );
        // With twenty items, this entry has the longest note in the list. It is still one string
        // value, built at class initialization when the block runs.
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.0.0");
        vb.setReleaseTime("2015-04-30 18:00:00");
        vb.setLastModifyContent(""
                + "1、定版。"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.0.1-SNAPSHOT");
        vb.setReleaseTime("2015-05-20 18:00:00");
        vb.setLastModifyContent(""
                + "1、定版。\r\n"
                + "2、kv99标识符 nvsList 忽略大小写，以兼容烽火。\r\n"
                + "3、修正logback日志配置，解决日志不滚动问题。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.1.0");
        vb.setReleaseTime("2015-05-25 18:00:00");
        vb.setLastModifyContent(""
                + "1、定版。\r\n"
                + "2、UI界面美化。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.1.1-SNAPSHOT");
        vb.setReleaseTime("2015-06-08 18:00:00");
        vb.setLastModifyContent(""
                + "1、移除数据源配置文件（需对应升级net包到1.1.3.5-SHAPSHOT）。\r\n"
                + "2、调整kv5层参数列表的解析内容。\r\n"
                + "3、移除默认日志加载。\r\n"
                + "4、修正获取xml属性值时报NPE异常.\r\n"
                + "");
        // In this entry and the ones that follow, the closing empty string sits on the same line
        // as the parenthesis. The resulting text is identical to the earlier style, because
        // appending an empty string adds nothing.
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.0");
        vb.setReleaseTime("2015-06-08 18:00:00");
        vb.setLastModifyContent(""
                + "1、定版。\r\n"
                + "");
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.1");
        vb.setReleaseTime("2015-06-09 18:00:00");
        vb.setLastModifyContent(""
                + "1、解析数据时增加trim逻辑。\r\n"
                + "");
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.2");
        vb.setReleaseTime("2015-06-12 18:00:00");
        vb.setLastModifyContent(""
                + "1、修正Fault报文的返回状态为 STATUE_ERROR。\r\n"
                + "");
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.3");
        vb.setReleaseTime("2015-06-16 18:00:00");
        vb.setLastModifyContent(""
                + "1、初始化接口增加自定义配置文件位置参数。\r\n"
                + "");
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.4");
        vb.setReleaseTime("2015-06-23 18:00:00");
        vb.setLastModifyContent(""
                + "1、kv结构更名(兼容旧名)。\r\n"
                + "2、修正层速率解释时出现多余分隔符问题。\r\n"
                + "");
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.5");
        vb.setReleaseTime("2015-06-25 18:00:00");
        vb.setLastModifyContent(""
                + "1、增加测试用例校验模板。\r\n"
                + "2、新增逻辑：当所配置的表名为unknow时强制不入库。");
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.6");
        vb.setReleaseTime("2015-07-15 18:00:00");
        vb.setLastModifyContent(""
                + "1、修正当附加信息节点混杂了其他结构的子节点时，会导致解析失败的异常。\r\n"
                + "2、修正部分日志提示。\r\n"
                + "3、当解析节点中存在扩展属性extension值时，优先获取。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.7");
        vb.setReleaseTime("2015-08-01 18:00:00");
        vb.setLastModifyContent(""
                + "1、修正打印日志时的不必要内存开销处理。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.8");
        vb.setReleaseTime("2015-08-11 18:00:00");
        vb.setLastModifyContent(""
                + "1、附加信息增加serverConnectionList扁平化处理支持（主要针对华为）。\r\n"
        );
        addVersion(vb);

        vb = new VersionBean();
        vb.setAuthor("王明");
        vb.setVer("V1.0.2.9");
        vb.setReleaseTime("2015-12-24 18:00:00");
        vb.setLastModifyContent(""
                + "1、去除初始化时的配置信息打印。\r\n"
                + "2、修正部分日志描述。\r\n"
        );
        // This is the last registration in the static block. The list now holds thirty entries in
        // total, all added before control leaves the initializer.
        addVersion(vb);
    }

    /**
     * Calling this static method first forces class initialization, so all field assignments and
     * all thirty addVersion calls have already run when the body starts.
     */
    public static void main(String[] args) {
        // An array length is never negative, so this test is true exactly when the arguments are
        // absent or empty. In that case a single "-v" argument replaces them. Any supplied
        // arguments are passed on to show unchanged.
        if (args == null || args.length <= 0) {
            args = new String[]{"-v"};
        }
        // An instance is created only because show is called on an object. The registered data
        // lives in the static state that the class initializer populated.
        Version v = new Version();
        // The possibly defaulted arguments go to the inherited show method, which decides what is
        // printed. Nothing in this class handles the arguments beyond supplying the default.
        v.show(args);
    }
}

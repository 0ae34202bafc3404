/*
 * Collects the current performance of a list of measurement points through PmCollector.currentPM
 * and prints the status, the remark and one line per returned row. Each command-line argument
 * becomes one point. Without arguments, two fixed port names are used.
 */
package com.solretec.zhwg.ws.collect.pm.example;

import com.solretec.zhwg.ws.collect.pm.bean.vo.PmObjectSelect;
import com.solretec.zhwg.ws.collect.pm.server.PmCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 性能采集接口的调用示例: 采集两个测量点(端口)的当前性能并打印各行.<br>
 * 从 005_ws 目录运行(PmCollector 读取 conf/wsc_app_cfg.dat, conf/wsc_conf.xml), 参数为测量点名称(可选,
 * 默认为网管数据中网元 3145728 的两个端口).
 */
public class CurrentPmExample {

    public static void main(String[] args) {
        // Passing any argument replaces both default points.
        String[] names = args.length > 0 ? args : new String[] {
                "~MD=Huawei/U2000~ME=3145728~PTP=/rack=1/shelf=1/slot=1/domain=sdh/port=1",
                "~MD=Huawei/U2000~ME=3145728~PTP=/rack=1/shelf=1/slot=1/domain=sdh/port=2" };
        List<PmObjectSelect> selects = new ArrayList<PmObjectSelect>();
        for (String name : names) {
            // The third and fourth strings are tilde-led lists: the two locations and the
            // 15-minute granularity. The test class passes "" as the third string.
            selects.add(new PmObjectSelect(name, "", "~PML_NEAR_END_RX~PML_NEAR_END_TX", "~15min"));
        }

        // The tilde-led second argument names the parameters to return. In the test, asking for
        // "~PMP_RPL" alone leaves PMP_TPL out of the rows.
        Map<String, Object> result = PmCollector.currentPM(selects, "~PMP_RPL~PMP_TPL");

        System.out.println("STATUS = " + result.get(PmCollector.KEY_STATUS));
        System.out.println("REMARK = " + result.get(PmCollector.KEY_REMARK));
        @SuppressWarnings("unchecked")
        List<Map<String, String>> rows = (List<Map<String, String>>) result.get(PmCollector.KEY_RESULT);
        for (Map<String, String> row : rows) {
            System.out.println(row.get("tpName") + " " + row.get("granularity") + " " + row.get("retrievalTime")
                    + " " + row.get("pmMeasurementList"));
        }
        System.out.println(rows.size() + " rows.");
    }
}

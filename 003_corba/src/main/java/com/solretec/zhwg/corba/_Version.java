/*
 * Registers this module's version metadata by setting the inherited static fields and adding two
 * VersionBean records when the class loads, so the data is in place before main runs.
 */
package com.solretec.zhwg.corba;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

public class _Version extends BaseVersion {
    static {
        procName = "CorbaCollectModule";
        projectNote = "Corba接口通用采集程序公共模块";
        teamName = "研发部-综合网管接口";
        supportScriptName = "CorbaCollectModule";
        defDataSourceId = "";
        VersionBean vb = new VersionBean();
        vb.setAuthor("张三/李四");
        vb.setVer("V1.0.0.0");
        vb.setReleaseTime("2014-09-28 17:00:00");
        vb.setLastModifyContent("1、公共包CorbaCollectModule.jar。\r\n");
        addVersion(vb);
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.1");
        vb.setReleaseTime("2014-10-24 11:00:00");
        vb.setLastModifyContent("1、智能获取名字服务，不需要在配置文件配置。\r\n");
        addVersion(vb);
    }

    public static void main(String[] args) {
        // With no arguments, it defaults to "-V" so show still has an option to act on.
        if (args == null || args.length <= 0) {
            args = new String[] { "-V" };
        }
        new _Version().show(args);
    }
}

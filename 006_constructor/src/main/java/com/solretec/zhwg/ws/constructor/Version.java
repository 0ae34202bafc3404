/*
 * Sets the inherited static descriptive fields (program id, description, team, launch script,
 * default data source id, script name and script charset) and registers one VersionBean per
 * release through addVersion, all in a static initializer that runs once when the class is
 * initialized. main passes its arguments to show on a new instance, so those fields and entries
 * are already in place when show runs.
 */
package com.solretec.zhwg.ws.constructor;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

/**
 * 版本日志.
 */
public class Version extends BaseVersion {
    
    static {
        
        // 工程代码 id
        procName = "ws-xml-constructor";
        
        // 当前工程说明
        projectNote = "ws报文构造工具";
        
        // 开发团队名称
        teamName = "综合网管-接口组";
        
        // 运行脚本名称
        cmd = "start.bat/start.sh";
        
        // 默认情况下，数据源的默认id
        defDataSourceId = "WXC";
        
        // 支持的脚本文件名
        supportScriptName = "WsXmlConstructor";
        
        // 脚本字符集
        scriptCharset = "UTF-8";
        
        // A new VersionBean is created for each entry instead of reusing one object, so the
        // setters of one entry never touch an object already handed to addVersion.
        VersionBean vb = null;
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V0.0.0.1-SNAPSHOT");
        vb.setReleaseTime("2015-06-03 18:00:00");
        vb.setLastModifyContent( "1、新建。\r\n" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.0-SNAPSHOT");
        vb.setReleaseTime("2015-06-08 18:00:00");
        vb.setLastModifyContent( "1、定版。\r\n" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.1");
        vb.setReleaseTime("2015-06-09 18:00:00");
        vb.setLastModifyContent( "1、增加日志。\r\n" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.2");
        vb.setReleaseTime("2015-06-12 18:00:00");
        vb.setLastModifyContent( "1、增加属性值构造器。\r\n2、修正log的NPE问题。\r\n" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.3");
        vb.setReleaseTime("2015-06-16 18:00:00");
        vb.setLastModifyContent( "1、修正xml内存溢出异常未被捕获问题。\r\n" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.4");
        vb.setReleaseTime("2015-06-19 18:00:00");
        vb.setLastModifyContent( "1、kv结构更名。\r\n2、增加nvs3 (三维名值对) 结构构造支持。\r\n" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.5");
        vb.setReleaseTime("2015-06-25 18:00:00");
        vb.setLastModifyContent( "1、修正json日志报NPE异常。\r\n1、修正附加信息使用了kv1构造器异常。\r\n2、创建交叉模板变更。" );
        addVersion( vb );
        
        vb = new VersionBean();
        vb.setAuthor("张三");
        vb.setVer("V1.0.0.6");
        vb.setReleaseTime("2015-07-31 18:00:00");
        vb.setLastModifyContent( "1、修正isEmpty判断异常。\r\n" );
        addVersion( vb );
        
    }
    
    public static void main( String[] args ) {
        // A null or empty argument array is replaced by the single argument "-v", so show always
        // receives at least one argument.
        if( args == null || args.length <= 0 ) {
            args = new String[]{"-v"};
        }
        // The instance exists only to call show; the static block has already filled the shared
        // fields and entries by the time it is created.
        new Version().show(args);
    }
}

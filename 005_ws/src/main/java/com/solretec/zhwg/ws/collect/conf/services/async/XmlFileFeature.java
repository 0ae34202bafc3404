/*
 * Describes one expected file type: its switch, file-name regex, namespace regex, response method,
 * list tags, the data head and tail markers, paired skip markers and paired replacements. The
 * paired lists are copied into new ArrayLists, so later changes to the caller's lists do not reach
 * this object. A pair is kept only if both lists are non-null, equal in size and the first list
 * has no null or empty entry; otherwise both are left empty without any error.
 */
package com.solretec.zhwg.ws.collect.conf.services.async;

import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;

import java.util.ArrayList;
import java.util.List;

/***************************************
 * xml文件的特征值.
 ***************************************/
public class XmlFileFeature
{
    /**
     * Passed as the line terminator to both file readers, so one "line" ends at each '>' rather
     * than at a newline.
     */
    public static final char LINE_END = '>';
    /**
     * Used both to read the files and as the encoding written into the XML declaration built by
     * XmlFile.
     */
    public static final String ENCODE = "UTF-8";
    
    //交换机
    private Switch swc;
    //数据文件的命名正则-
    private String fileNameRegex;
    //xml命名空间正则
    private String namespaceRegex;
    //此文件的xml响应名
    private String method;
    //<ObjLst><Obj>, <Lst><Obj> 数据起点, 循环结束点
    private String listTag;
    //文件数据体的头
    private String dataHead;
    //文件数据体的尾
    private String dataTail;
    //跳过子段的头
    private List<String> skipSubHeads;
    //跳过子段的尾
    private List<String> skipSubTails;
    
    //从文件数据体中班换数据, 来自
    private List<String> fromStrs;
    //从文件数据体中班换数据, 去往
    private List<String> toStrs;
    
    /**
     * Delegates all work to init, where the list arguments are validated and copied.
     */
    public XmlFileFeature(Switch swc, 
            String fileNameRegex, String nsRegex, String method, String listTag, 
            String dataHead, String dataTail, 
            List<String> skipSubHeads, List<String> skipSubTails, 
            List<String> fromStrs, List<String> toStrs)
    {
        init(swc, fileNameRegex, nsRegex, method, listTag, dataHead, dataTail, skipSubHeads, skipSubTails, fromStrs, toStrs);
    }
    
    private void init(Switch swc, 
            String fileNameRegex, String nsRegex, String method, String listTag, 
            String dataHead, String dataTail, 
            List<String> skipSubHeads, List<String> skipSubTails, 
            List<String> fromStrs, List<String> toStrs)
    {
        this.swc = swc;
        this.fileNameRegex = fileNameRegex;
        this.namespaceRegex = nsRegex;
        this.method = method;
        this.listTag = listTag;
        this.dataHead = dataHead;
        this.dataTail = dataTail;
        
        this.skipSubHeads = new ArrayList<String>();
        this.skipSubTails = new ArrayList<String>();
        this.fromStrs = new ArrayList<String>();
        this.toStrs = new ArrayList<String>();
        
        // For example, heads [a, b] with tails [x] fail the size test, and heads [a, ""] fail the
        // entry test; in both cases no skip pairs are kept. Tail entries are not checked for null
        // or empty values.
        if (skipSubHeads != null && skipSubTails != null && skipSubHeads.size() == skipSubTails.size()) {
            if (!skipSubHeads.contains(null) && !skipSubHeads.contains("")) {
                this.skipSubHeads.addAll(skipSubHeads);
                this.skipSubTails.addAll(skipSubTails);
            }
        }
        
        // Only the from side is checked, so an empty to string is allowed and such a pair deletes
        // the matched text. An empty from string makes the whole set of replacements be dropped.
        if (fromStrs != null && toStrs != null && fromStrs.size() == toStrs.size()) {
            if (!fromStrs.contains(null) && !fromStrs.contains("")) {
                this.fromStrs.addAll(fromStrs);
                this.toStrs.addAll(toStrs);
            }
        }
    }
    
    public String getFileNameRegex()
    {
        return fileNameRegex;
    }
    
    public Switch getSwitch()
    {
        return swc;
    }
    
    public String getNamespaceRegex()
    {
        return namespaceRegex;
    }
    
    public String getMethod()
    {
        return method;
    }
    
    public String getListTag()
    {
        return listTag;
    }
    
    public String getDataHead()
    {
        return dataHead;
    }
    
    public String getDataTail()
    {
        return dataTail;
    }
    
    /**
     * Returns the internal list itself, so a caller that changes it changes this feature. The same
     * holds for the other list getters.
     */
    public List<String> getSkipSubHeads()
    {
        return skipSubHeads;
    }
    
    public List<String> getSkipSubTails()
    {
        return skipSubTails;
    }
    
    public List<String> getFromStrs()
    {
        return fromStrs;
    }
    
    public List<String> getToStrs()
    {
        return toStrs;
    }
}

/*
 * Flattens dom4j elements from a response into single delimited strings, using a structure kind
 * chosen by name. getKvIdx maps a name to an index from the Structs sets, and parse dispatches to
 * one of the parseKV methods. Those methods put ~ before each entry, = between key and value, ##
 * between groups and @@ between outer records. parseKV5 composes parseKV4 and parseKV99, and
 * parseKV99 uses parseSCL and parseKV4 while removing the children it has handled from the element
 * it is given. Leaf text comes from getTextTrim, and most methods return null and log to kvplog
 * when parsing fails.
 */
package com.solretec.zhwg.ws.parser.server;

import com.solretec.zhwg.ws.parser.envm.Structs;
import com.solretec.zhwg.ws.parser.mointor.LogsMgr;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.slf4j.Logger;

public class KvParser
{
    private static Logger kvplog=LogsMgr.KVP_LOG;
    
    private static final String SPLIT_AT   ="@@";
    
    private static final String SPLIT_SHARP="##";
    
    private static final String SPLIT_WAVE ="~";
    
    private static final String SPLIT_EQUAL="=";
    
    private KvParser(){
    }
    
    /**
     * Resolves the name through getKvIdx, so an unknown or null name ends up in parseKV0.
     */
    public static String parse(Element e,String kvName){

        return parse(e,getKvIdx(kvName));
    }
    
    /**
     * Any index not matched by a branch below is parsed as plain text by parseKV1.
     */
    public static String parse(Element e,int kvIdx){

        String val="";
        
        if(kvIdx==Structs.KV0.IDX){
            val=parseKV0(e);
        }else if(kvIdx==Structs.KV1.IDX){
            val=parseKV1(e);
        }else if(kvIdx==Structs.KV2.IDX){
            val=parseKV2(e);
        }else if(kvIdx==Structs.KV3.IDX){
            val=parseKV3(e);
        }else if(kvIdx==Structs.KV4.IDX){
            val=parseKV4(e);
        }else if(kvIdx==Structs.KV5.IDX){
            val=parseKV5(e);
        }else if(kvIdx==Structs.KV6.IDX){
            val=parseKV6(e);
        }else if(kvIdx==Structs.KV7.IDX){
            val=parseKV7(e);
        }else if(kvIdx==Structs.KV8.IDX){
            val=parseKV8(e);
        }else if(kvIdx==Structs.KV99.IDX){
            val=parseKV99(e);
        }else{
            val=parseKV1(e);
        }
        return val;
    }
    
    /**
     * 只针对数据量偏大,无复杂层级的字段
     * 
     * @param   elm
     *          dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV0(Element elm){

        String val="";
        
        try{
            
            // Only elements that have child elements are serialized. A leaf element gives an empty
            // string, and so does a null one, through the caught exception and without a log
            // entry.
            if(elm.elements().size()>0){
                val=elm.asXML();
                // Drops everything from each xmlns declaration up to the tag's closing >, then
                // strips namespace prefixes from closing and opening tags and whitespace between
                // tags. For example, <ns:a xmlns:ns="u"> <ns:b>1</ns:b></ns:a> becomes
                // <a><b>1</b></a>.
                val=val.replaceAll(" xmlns[^\\>]+", "");
                val=val.replaceAll("</[a-zA-Z0-9]+:", "</");
                val=val.replaceAll("<[a-zA-Z0-9]+:", "<");
                val=val.replaceAll(">[\\s\\r\\n]+<", "><");
                
                // The 680-character cut happens before escaping, so the escaped result can be
                // longer than 680 and may end in the middle of a tag.
                val=val.length() > 680 ? val.substring(0, 680) : val;
                
                val=val.replace("<", "&lt;").replace(">", "&gt;");                
            }
            
        }catch(Exception e){
            val="";
            
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        
        return val;
    }
    
    /**
     * 值
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV1(Element elm){

        String val="";
        try{
            // getTextTrim accepts null and returns "", so a null element gives an empty string
            // here rather than null.
            val=getTextTrim(elm);
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        
        return val;
    }
    
    /**
     * 数组
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV2(Element elm){

        String val="";
        try{
            
            // Every child adds ~ plus its text, so the result keeps a leading ~: children 1 and 2
            // give "~1~2", and no children give "". A null element throws inside the try and
            // returns null without a log entry.
            Iterator<Element> childs=elm.elementIterator();
            
            if(childs!=null){
                
                StringBuilder sb=new StringBuilder();
                while(childs.hasNext()){
                    Element child=childs.next();
                    sb.append(SPLIT_WAVE).append(getTextTrim(child));
                }
                val=sb.toString();
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        
        return val;
    }
    
    /**
     * 键值
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV3(Element elm){

        String val="";
        try{
            
            Iterator<Element> childs=elm.elementIterator();
            
            if(childs!=null){
                
                StringBuilder sb=new StringBuilder();
                while(childs.hasNext()){
                    Element child=childs.next();
                   // Each child contributes ~name=text, e.g. <a>1</a><b>2</b> gives "~a=1~b=2".
                   sb.append(SPLIT_WAVE).append(child.getName());
                   sb.append(SPLIT_EQUAL).append(getTextTrim(child));
                }
                val=sb.toString();
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        
        return val;
    }
    
    /**
     * 多键值
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV4(Element elm){

        String val="";
        try{
            Iterator<Element> childs=elm.elementIterator();
            if(childs!=null){
                StringBuilder sb=new StringBuilder();
                
                while(childs.hasNext()){
                    Element child=childs.next();
                    
                    // Each child must hold one or two element children. Two give ~first=second
                    // whatever their names, a lone value element gives ~=text, and any other lone
                    // element gives ~text=. For example, <nv><name>x</name><value>5</value></nv>
                    // becomes "~x=5".
                    List<Element> kv=child.elements();
                    
                    int size=kv.size();
                    if(size==2){
                        sb.append(SPLIT_WAVE).append(getTextTrim(kv.get(0)));
                        sb.append(SPLIT_EQUAL).append(getTextTrim(kv.get(1)));
                    }else if(size==1){
                        if("value".equalsIgnoreCase(kv.get(0).getName())){
                            sb.append(SPLIT_WAVE).append(SPLIT_EQUAL).append(getTextTrim(kv.get(0)));
                        }else{
                            sb.append(SPLIT_WAVE).append(getTextTrim(kv.get(0)));
                            sb.append(SPLIT_EQUAL);
                        }
                    }else{
                        
                        // Any other count stops the loop and makes the whole result null rather
                        // than a partial string.
                        kvplog.warn("数据结构与模板定义的不一致,解析节点失败: [{}]",elm.getPath());
                        
                        sb=null;
                        
                        break;
                    }
                }
                val=sb==null?null:sb.toString();
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        return val;
    }
    
    /**
     * 层级复杂的key-value(层级:3)
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV5(Element elm){

        String val="";
        try{
            Iterator<Element> childs=elm.elementIterator();
            if(childs!=null){
                StringBuilder sb=new StringBuilder();
                while(childs.hasNext()){
                    Element child=childs.next();

                    // Each record becomes @@layerRate, followed by ##parameters and ##extensions
                    // when they are present; the leading @@ of the first record is removed after
                    // the loop.
                    sb.append(SPLIT_AT);
                    
                    Element layerRate=child.element("layerRate");
                    sb.append(getTextTrim(layerRate));
                    
                    Element parameterList=child.element("parameterList");
                    String parameters=null;
                    if(parameterList!=null){
                        parameters=parseKV4(parameterList);
                        // A null or empty parseKV4 result counts as no parameters, which the
                        // extension step below checks.
                        if(parameters!=null&&!"".equals(parameters)){
                            sb.append(SPLIT_SHARP).append(parameters);
                        }else{
                            parameters=null;
                        }
                    }
                    
                    Element vendorExtensions=child.element("vendorExtensions");
                    
                    if(vendorExtensions!=null){
                        
                        // parseKV99 removes serverConnectionList and nvsList children from
                        // vendorExtensions, so the caller's document is modified.
                        String extensions=parseKV99(vendorExtensions);
                        if(extensions!=null&&!"".equals(extensions)){
                            // 无参数时补一个空的参数段
                            if(parameters==null){
                                // The extra ## keeps extensions in the third segment when
                                // parameters are missing. Layer 15 with extensions ~a=1 gives
                                // "15####~a=1" rather than "15##~a=1", which would sit in the
                                // parameter position.
                                sb.append("##");
                            }
                            sb.append("##").append(extensions);
                        }
                    }
                }
                val=sb.toString();
                val=removeFirstSplitSign(val,SPLIT_AT);
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        return val;
    }
    
    /**
     * 层级复杂的key-value(层级:2)
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV6(Element elm){

        
        String val="";
        try{
            Iterator<Element> xChilds=elm.elementIterator();
            if(xChilds!=null){
                StringBuilder sb=new StringBuilder();
                while(xChilds.hasNext()){
                    Element xChild=xChilds.next();
                    
                    // Each child opens a ## group filled with ~name=text for its own children.
                    // Only the first ## is stripped, so two groups give "~a=1##~b=2", and an
                    // element with no children gives "".
                    sb.append(SPLIT_SHARP);
                    
                    Iterator<Element> yChilds=xChild.elementIterator();
                    
                    while(yChilds!=null&&yChilds.hasNext()){
                        Element kvElm=yChilds.next();
                        sb.append('~').append(kvElm.getName());
                        sb.append('=').append(getTextTrim(kvElm));
                    }
                }
                
                val=sb.toString();
                
                val=removeFirstSplitSign(val,SPLIT_SHARP);
                
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        return val;
    }
    
    public static String parseKV7(Element elm){

        String val="";
        try{
            
            Iterator<Element> xChilds=elm.elementIterator();
            if(xChilds!=null){
                
                StringBuilder sb=new StringBuilder();
                while(xChilds.hasNext()){
                    Element xChild=xChilds.next();
                    sb.append(SPLIT_SHARP);
                    
                    Iterator<Element> yChilds=xChild.elementIterator();
                    while(yChilds.hasNext()){
                        Element yElm=yChilds.next();
                        
                        // Grandchildren follow the parseKV4 pair rules inside ## groups. A
                        // grandchild with a child count other than one or two makes the result
                        // null.
                        List<Element> kv=yElm.elements();
                        
                        int size=kv.size();
                        if(size==2){
                            sb.append('~').append(getTextTrim(kv.get(0)));
                            sb.append('=').append(getTextTrim(kv.get(1)));
                        }else if(size==1){
                            if("value".equalsIgnoreCase(kv.get(0).getName())){
                                sb.append("~=").append(getTextTrim(kv.get(0)));
                            }else{
                                sb.append('~').append(getTextTrim(kv.get(0)));
                                sb.append('=');
                            }
                        }else{
                            kvplog.warn("数据结构与模板定义的不一致,解析节点失败: [{}]",elm.getPath());
                            sb=null;
                            break;
                        }
                    }
                }
                if(sb!=null){
                    val=sb.toString();
                    
                    val=removeFirstSplitSign(val,SPLIT_SHARP);
                    
                }else{
                    val=null;
                }
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        return val;
    }
    
    /**
     * 复杂数组
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV8(Element elm){

        String val="";
        try{
            Iterator<Element> xChilds=elm.elementIterator();
            if(xChilds!=null){
                StringBuilder sb=new StringBuilder();
                while(xChilds.hasNext()){
                    Element xChild=xChilds.next();
                    
                    // Works over three levels: @@ for each child, ## for each grandchild, and
                    // ~key=value pairs from each great-grandchild's children by the parseKV4
                    // rules.
                    sb.append(SPLIT_AT);
                    
                    Iterator<Element> yChilds=xChild.elementIterator();
                    
                    while(yChilds.hasNext()){
                        Element yChild=yChilds.next();
                        sb.append(SPLIT_SHARP);
                        
                        Iterator<Element> zChilds=yChild.elementIterator();
                        while(zChilds.hasNext()){
                            
                            
                            List<Element> kv=zChilds.next().elements();
                            
                            int size=kv.size();
                            if(size==2){
                                sb.append('~').append(getTextTrim(kv.get(0)));
                                sb.append('=').append(getTextTrim(kv.get(1)));
                            }else if(size==1){
                                if("value".equalsIgnoreCase(kv.get(0).getName())){
                                    sb.append("~=").append(getTextTrim(kv.get(0)));
                                }else{
                                    sb.append('~').append(getTextTrim(kv.get(0)));
                                    sb.append('=');
                                }
                            }else{
                                kvplog.warn("数据结构与模板定义的不一致,解析节点失败: [{}]",elm.getPath());
                                sb=null;
                                break;
                            }
                        }
                    }
                }
                
                if(sb!=null){
                    val=sb.toString();
                    
                    // Only the very first @@ and then the first ## are removed.
                    // "@@##~a=1##~b=2@@##~c=3" becomes "~a=1##~b=2@@##~c=3", so later records
                    // still start with @@##.
                    val=removeFirstSplitSign(val,SPLIT_AT);
                    
                    val=removeFirstSplitSign(val,SPLIT_SHARP);
                    
                }else{
                    val=null;
                }
            }
        }catch(Exception e){
            val=null;
            if(elm!=null){
                kvplog.warn("解析节点失败: [{}]",elm.getPath(),e);
            }
        }
        return val;
    }
    
    /**
     * 厂商扩展: serverConnectionList、nvsList(nvslist)、nvs
     * 
     * @param   elm
     *      dom4j节点
     *      
     * @return
     *      值
     */
    public static String parseKV99(Element elm){

        // There is no try block here, so exceptions reach the caller; a null element yields "".
        StringBuilder vEx=new StringBuilder();
        
        if(elm!=null){
            
            Element serverConnectionList=elm.element("serverConnectionList");
            
            if(serverConnectionList!=null){
                String val=parseSCL(serverConnectionList);
                if(val!=null&&!"".equals(val)){
                    vEx.append("~serverConnectionList=").append(val);
                }
                // The handled list is removed from elm so that the nvs step below, which passes
                // elm itself to parseKV4, does not iterate over it as a name/value entry.
                elm.remove(serverConnectionList);
            }
            
            Element nvsList=elm.element("nvsList");
            if(nvsList==null){
                // Lower-case nvslist is accepted when nvsList is absent.
                nvsList=elm.element("nvslist");
            }
            if(nvsList!=null){
                String val=parseKV4(nvsList);
                vEx.append(val==null?"":val);
                elm.remove(nvsList);
            }
            
            Element nvs=elm.element("nvs");
            if(nvs!=null){
                // The nvs entries sit directly under elm, so elm itself goes to parseKV4. Any
                // remaining child whose child count is not one or two makes parseKV4 return null,
                // and that part is then added as empty.
                String val=parseKV4(elm);
                vEx.append(val==null?"":val);
            }
            
        }
        
        return vEx.toString();
    }
    
    /**
     * vendorSpecialProbleamList > serverConnectionList
     * 
     * @param elm
     * @return
     */
    private static String parseSCL(Element elm){

        // Each list entry is prefixed with ; and written as key{value} per rdn, followed by
        // usedAs{...}. The leading ; is then removed, giving e.g. "a{1}b{2}usedAs{x};c{3}".
        String val="";
        
        if(elm!=null){
            StringBuilder sb=new StringBuilder();
            Iterator<Element> scLists=elm.elementIterator();
            
            while(scLists.hasNext()){
                Element scList=scLists.next();
                
                sb.append(';');
                
                Element sncName=scList.element("name");
                if(sncName!=null){
                    Element name=sncName.element("name");
                    
                    if(name!=null){
                        Iterator<Element> rdns=name.elementIterator();
                        
                        while(rdns.hasNext()){
                            Element rdn=rdns.next();
                            
                            List<Element> kv=rdn.elements();
                            
                            int size=kv.size();
                            // A lone value element becomes null{text} and any other lone element
                            // becomes text{}. Unlike parseKV4, an unexpected count is logged and
                            // skipped instead of failing the whole list.
                            if(size==2){
                                sb.append(getTextTrim(kv.get(0)));
                                sb.append('{').append(getTextTrim(kv.get(1))).append('}');
                            }else if(size==1){
                                if("value".equalsIgnoreCase(kv.get(0).getName())){
                                    sb.append("null{").append(getTextTrim(kv.get(0))).append('}');
                                }else{
                                    sb.append(getTextTrim(kv.get(0))).append("{}");
                                }
                            }else{
                                kvplog.warn("数据结构异常,解析节点失败: [{}]",rdn.getPath());
                            }
                        }
                    }
                }
                
                Element usedAs=scList.element("usedAs");
                if(usedAs!=null){
                    sb.append("usedAs{").append(getTextTrim(usedAs)).append('}');
                }
            }
            val=sb.toString();
            val=removeFirstSplitSign(val,";");
        }
        
        return val;
    }
    
    private static String getTextTrim(Element e){

        String text="";
        if(e!=null){
            // The extension attribute takes precedence over the element text unless it is absent,
            // empty or "?"; a null element gives "".
            text=e.attributeValue("extension");
            if(text==null||"".equals(text)||"?".equals(text)){
                text=e.getTextTrim();
            }
            
        }
        return text;
    }
    
    
    /**
     * 去掉第一个分割符
     * 
     * @param   str
     *     源字符串
     *
     * @param   splitSign
     *     分割符
     * 
     * @return
     *     去掉开头分割符后的字符串, 源字符串为空时返回空串
     */
    private static String removeFirstSplitSign(String str, String splitSign){

        String s=str!=null?str:"";

        if(splitSign!=null){
            if(s.startsWith(splitSign)){
                // replaceFirst takes a regular expression, and the separators passed here (@@, ##,
                // ;) have no special regex meaning, so they match literally. The startsWith check
                // limits removal to a leading separator.
                s=s.replaceFirst(splitSign, "");
            }
        }
        
        return s;
    }
    
    public static int getKvIdx(String kvName){

        // Names that match no set, including null, resolve to KV0.
        int iKvIdx=Structs.KV0.IDX;
        
        String sKvName=kvName==null?"":kvName;
        
        // A trailing ; is added when absent, so "abc" and "abc;" are looked up the same way and
        // null becomes ";".
        sKvName=sKvName.endsWith(";")?sKvName:sKvName+";";
        
        // The sets are tested in order from KV1 through KV99, and the first one that contains the
        // name wins.
        if(!"".equals(sKvName)&&Structs.KV1.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV1.IDX;

        }else if(Structs.KV2.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV2.IDX;
        }
        else if(Structs.KV3.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV3.IDX;
        }
        else if(Structs.KV4.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV4.IDX;
        }
        else if(Structs.KV5.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV5.IDX;
        }
        else if(Structs.KV6.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV6.IDX;
        }
        else if(Structs.KV7.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV7.IDX;
        }
        else if(Structs.KV8.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV8.IDX;
        }
        else if(Structs.KV9.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV9.IDX;
        }
        else if(Structs.KV99.NAMES.contains(sKvName)){
            iKvIdx=Structs.KV99.IDX;
        }
        return iKvIdx;
    }
    
}

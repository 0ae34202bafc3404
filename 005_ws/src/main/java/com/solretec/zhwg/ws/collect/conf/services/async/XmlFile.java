/*
 * Rebuilds a parseable SOAP response around XML fragments cut from a large file. The head holds
 * the XML declaration, the envelope, the body, the method's Response start tag with the namespace
 * text found in the file, and the optional list tags. The tail closes the same tags in reverse.
 * Both are built once per file in the constructor, and assemble can then be called for each batch,
 * putting the fragments between them after applying the feature's string replacements.
 */
package com.solretec.zhwg.ws.collect.conf.services.async;

import com.solretec.util.file.flow.FileFlowReader;
import com.solretec.util.lang.StringUtils;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***************************************
 * 组装xml文件信息.
 ***************************************/
public class XmlFile
{
    private String xmlHead;
    private String xmlTail;
    private List<String> fromStrs;
    private List<String> toStrs;
    
    public XmlFile(File file, XmlFileFeature feature)
    {
        initXmlHead(file, feature);
        initXmlTail(feature);
        
        fromStrs = feature.getFromStrs();
        toStrs = feature.getToStrs();
    }
    
    private void initXmlHead(File file, XmlFileFeature feature)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"")
            .append(XmlFileFeature.ENCODE).append("\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<soap:Body>");
        sb.append("<").append(feature.getMethod()).append("Response ");
        // Whatever group 1 of the namespace regex captured is placed inside the start tag as it
        // stands. If nothing matched, the tag becomes "<methodResponse >".
        sb.append(getNameSpace(file, feature)).append(">");
        if (!StringUtils.isEmpty(feature.getListTag())) {
            sb.append("<").append(feature.getListTag()).append(">");
        }
        
        xmlHead = sb.toString();
    }
    
    /**
     * Reads lines ending at '>' until the first line matching namespaceRegex, then returns capture
     * group 1 trimmed and with one trailing '/' removed. For example, ' xmlns="u"/' becomes
     * 'xmlns="u"'. It returns "" if no line matches. The regex needs at least one capturing group.
     */
    private String getNameSpace(File file, XmlFileFeature feature)
    {
        String ns = "";
        FileFlowReader ffr = new FileFlowReader(file, XmlFileFeature.ENCODE);
        try {
            Pattern ptn = Pattern.compile(feature.getNamespaceRegex());
            do {
                String line = ffr.readLine(XmlFileFeature.LINE_END);
                Matcher mth = ptn.matcher(line);
                if (mth.find()) {
                    ns = mth.group(1);
                    break;
                }
            } while (ffr.hasNextLine());
        } finally {
            ffr.close();
        }
        
        ns = ns.trim();
        ns = ns.endsWith("/") ? ns.substring(0, ns.length() - 1) : ns;
        return ns;
    }
    
    /**
     * listTag is stored without its outer brackets. Trace for "ObjLst><Obj": split gives [ObjLst,
     * Obj], the reverse loop builds "></Obj></ObjLst", replaceFirst drops the leading "></", and
     * wrapping gives "</Obj></ObjLst>".
     */
    private void initXmlTail(XmlFileFeature feature)
    {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(feature.getListTag())) {
            StringBuilder listTag = new StringBuilder();
            String[] listTags = feature.getListTag().split("><");
            for (int i = listTags.length - 1; i >= 0; i--) {
                listTag.append("></").append(listTags[i]);
            }
            String list = listTag.toString().replaceFirst("></", "");
            sb.append("</").append(list).append(">");
        }
        sb.append("</").append(feature.getMethod()).append("Response>");
        sb.append("</soap:Body>");
        sb.append("</soap:Envelope>");
        
        xmlTail = sb.toString();
    }
    
    /**
     * Each from/to pair is applied in order as a literal replacement on every fragment, so later
     * pairs see the output of earlier ones. A null list gives just head plus tail.
     */
    public String assemble(List<String> xmlElements)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(xmlHead);
        
        if (xmlElements != null) {
            for (String xmlElement : xmlElements) {
                for (int i = 0; i < fromStrs.size(); i++) {
                    xmlElement = xmlElement.replace(fromStrs.get(i), toStrs.get(i));
                }
                sb.append(xmlElement);
            }
        }
        
        sb.append(xmlTail);
        
        return sb.toString();
    }
}

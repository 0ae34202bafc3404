/*
 * Parses a socket response XML into a result. The root's attributes give the type, deal type,
 * flag, error text and server id, and the flag decides isOk and a ResultStatus category.
 * storeXmlDatas then parses a second XML payload and appends attribute maps to datas: one map per
 * child element for batch protocols, or one map for the root otherwise. ERR_SOCKET_RESULT is a
 * shared failed result. getDatas walks the live list, and clean empties it.
 */
package com.solretec.zhwg.alarm.adapter.cache.result;

import com.solretec.util.lang.StringUtils;
import com.solretec.util.lang.XmlUtils;
import com.solretec.zhwg.alarm.adapter.envm.ResultStatus;
import com.solretec.zhwg.alarm.adapter.interfaze.IResult;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclStatus;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclType;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class SocketResult implements IResult
{
    private Logger log = LoggerFactory.getLogger(SocketResult.class);
    
    /**
     * One static instance built by the private constructor: not ok, status UNKNOW, empty strings.
     * Because it is shared, clean or storeXmlDatas on it changes it for every holder.
     */
    public static final SocketResult ERR_SOCKET_RESULT = new SocketResult();
    
    // value[1]
    private String type;
    private String dealType;
    private String resultFlag;
    private String errorDes;
    private String serverId;
    
    // value[2]
    private boolean isOk;
    private ResultStatus resultStatus;
    private String detail;
    
    // value[3]
    private List<Map<String, String>> datas;
    
    private SocketResult()
    {
        // Defaults are set first and then overridden to a failed state, so every other field still
        // holds a known empty value.
        init();
        
        isOk = false;
        resultStatus = ResultStatus.UNKNOW;
    }
    
    public SocketResult(String responseXml)
    {
        // Defaults are set before parsing so that fields parsing leaves alone keep known values,
        // e.g. resultStatus stays SUCCESS when the flag counts as ok.
        init();
        
        this.init(responseXml);
    }
    
    /**
     * Resets every field: empty strings, isOk true, status SUCCESS, and a new empty data list.
     */
    private void init()
    {
        // value[1]
        type = "";
        dealType = "";
        resultFlag = "";
        errorDes = "";
        serverId = "";
        
        // value[2]
        isOk = true;
        resultStatus = ResultStatus.SUCCESS;
        detail = "";
        
        // value[3]
        datas = new LinkedList<Map<String, String>>();
    }
    
    // 解析报文时不加载外部实体和外部DTD
    private static Document parseXml(String xml) throws Exception
    {
        SAXReader reader = new SAXReader();
        // External general and parameter entities and external DTD loading are turned off, so the
        // parser reads only the given string.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return reader.read(new InputSource(new StringReader(xml)));
    }
    
    private void init(String responseXml)
    {
        try
        {
            Document doc = parseXml(responseXml);
            Element root = doc.getRootElement();
            type = XmlUtils.getAttValue(root, "TYPE");
            dealType = XmlUtils.getAttValue(root, "DEAL_TYPE");
            resultFlag = XmlUtils.getAttValue(root, "RESULT_FLAG");
            errorDes = XmlUtils.getAttValue(root, "ERROR_DES");
            serverId = XmlUtils.getAttValue(root, "SERVER_ID");
            
            // detail is the flag, a colon, then the error text; an empty flag and empty text give
            // just ":".
            detail = StringUtils.concat(resultFlag, ":", errorDes);
            
            // An empty flag counts as success, as do NORMAL, ALARM_HAS_EXISTS and
            // ALARM_HAS_CLEARED; resultStatus then keeps SUCCESS from init.
            isOk = StringUtils.isEmpty(resultFlag)
                    || PrtclStatus.NORMAL.SID.equals(resultFlag)
                    || PrtclStatus.ALARM_HAS_EXISTS.SID.equals(resultFlag)
                    || PrtclStatus.ALARM_HAS_CLEARED.SID.equals(resultFlag);
            
            // A failing flag is sorted into a category: alarm not found, data errors, environment
            // errors, and UNKNOW for any other value.
            if(!isOk)
            {
                if(PrtclStatus.ALARM_NOT_FOUND.SID.equals(resultFlag))
                {
                    resultStatus = ResultStatus.ERROR_NOT_FOUND_ALARM;
                }
                else if(PrtclStatus.DB_SQL_ERROR.SID.equals(resultFlag)
                        || PrtclStatus.LOGIN_INFO_ERROR.SID.equals(resultFlag)
                        || PrtclStatus.UNLOGIN.SID.equals(resultFlag)
                        || PrtclStatus.XML_ERROR.SID.equals(resultFlag)
                        || PrtclStatus.UNKNOW_ALARM_TYPE.SID.equals(resultFlag))
                {
                    resultStatus = ResultStatus.ERROR_DATA;
                }
                else if(PrtclStatus.APP_SHUTDOWN.SID.equals(resultFlag)
                        || PrtclStatus.DB_CONN_ERROR.SID.equals(resultFlag)
                        || PrtclStatus.CONN_INTERRUPT.SID.equals(resultFlag))
                    {
                        resultStatus = ResultStatus.ERROR_ENVIRONMENT;
                    }
                    else
                    {
                        resultStatus = ResultStatus.UNKNOW;
                    }
            }
        }
        catch(Exception e)
        {
            // detail is not rebuilt here, so it keeps what was set before the exception, the empty
            // string from init when parsing itself failed.
            log.error("初始化结果对象失败, xml=\r\n{}", responseXml, e);
            
            this.isOk = false;
            this.resultStatus = ResultStatus.ERROR_DATA;
            this.resultFlag = PrtclStatus.XML_ERROR.SID;
            this.errorDes = StringUtils.concat("初始化结果对象失败:", e.toString());
        }
    }
    
    /**
     * A null xml changes nothing and returns the current isOk. Data is appended without clearing,
     * so repeated calls add up in datas. A parse failure marks the result failed with ERROR_DATA.
     */
    public boolean storeXmlDatas(String xml, PrtclType protocolType)
    {
        if(xml != null)
        {
            try
            {
                Document doc = parseXml(xml);
                Element root = doc.getRootElement();
                // Batch protocols carry one record per child element; other protocols carry one
                // record in the root's own attributes.
                if(PrtclType.isBatch(protocolType))
                {
                    this.storeDatas(root);
                }
                else
                {
                    this.storeData(root);
                }
            }
            catch(Exception e)
            {
                log.error("析取xml报文数据失败.", e);
                
                this.isOk = false;
                this.resultStatus = ResultStatus.ERROR_DATA;
            }
        }
        
        return isOk;
    }
    
    /**
     * Builds one map of the root's attribute names to values; a root with no attributes adds
     * nothing to datas.
     */
    private void storeData(Element root)
    {
        Map<String, String> data = new HashMap<String, String>();
        Iterator<Attribute> attIts = root.attributeIterator();
        while(attIts.hasNext())
        {
            Attribute attribute = attIts.next();
            data.put(attribute.getName(), attribute.getValue());
        }
        
        if(!data.isEmpty())
        {
            this.datas.add(data);
        }
    }
    
    /**
     * Reads only the root's direct children, one map each; nested elements are ignored and
     * children without attributes are skipped.
     */
    private void storeDatas(Element root)
    {
        Iterator<Element> childs = root.elementIterator();
        
        while(childs.hasNext())
        {
            Element child = childs.next();
            Map<String, String> data = new HashMap<String, String>();
            Iterator<Attribute> attIts = child.attributeIterator();
            while(attIts.hasNext())
            {
                Attribute attribute = attIts.next();
                data.put(attribute.getName(), attribute.getValue());
            }
            
            if(!data.isEmpty())
            {
                this.datas.add(data);
            }
        }
    }

    public boolean isOk()
    {
        return isOk;
    }

    public ResultStatus getResultStatus()
    {
        return resultStatus;
    }

    public String detail()
    {
        return detail;
    }

	/**
	 * Only the stored data is dropped; the header fields, isOk, status and detail stay as they
	 * were.
	 */
	@Override
	public void clean()
	{
		datas.clear();
	}
    
    /**
     * The iterator is over the live LinkedList, so calling clean or storeXmlDatas while iterating
     * throws ConcurrentModificationException on the next step.
     */
    public Iterator<Map<String, String>> getDatas()
    {
        return datas.iterator();
    }

    public String getType()
    {
        return type;
    }

    public String getDealType()
    {
        return dealType;
    }

    public String getResultFlag()
    {
        return resultFlag;
    }

    public String getErrorDes()
    {
        return errorDes;
    }

    public String getServerId()
    {
        return serverId;
    }
}

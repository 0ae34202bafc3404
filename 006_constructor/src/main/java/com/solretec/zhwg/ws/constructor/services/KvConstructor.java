/*
 * Fills an XML template element from a delimited value string, choosing a structure builder either
 * by type index or by a type name that getKvIdx resolves. Value strings nest "~" between items,
 * "=" between a name and its value, "##" between groups and "@@" between outer groups, and each
 * split first drops one leading separator. Most builders take the child markup that
 * XmlUtils.copyChildStruct returns for a copy count one less than the number of values, fill its
 * "?" placeholders, and replace e's content with it. Nested builders compose: KV7 runs KV4 on each
 * group, KV8 runs KV7, and KV5 and KV9 route fields to KV1, KV2, KV4 or KV7 on named children. The
 * class keeps no mutable state.
 */
package com.solretec.zhwg.ws.constructor.services;

import com.solretec.zhwg.ws.constructor.envm.KvTypes;
import com.solretec.zhwg.ws.constructor.utils.StringUtils;
import com.solretec.zhwg.ws.constructor.utils.XmlUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据构造器.<br>
 * 
 * <b>注意：</b>数据构造器是逆向生成字段值的类。根据字段的结构类型名称[kvname]选择构造方式，将值字符串[valstr]填充到xml节点中。<br>
 * <ul>
 *     <li>[kvname]为当前字段的结构类型特征字符串。具体的形式与对应类型的含义请查看<code>com.solretec.zhwg.ws.constructor.envm.KvTypes</code>枚举类。</li>
 *     <li>[valstr]为当前字段的值字符串。数据的生成结构与<code>[kvname]</code>有密切的联系，如<code>kv0</code>为xml片段；<code>kv1</code>为直接值。</li>
 *     <li>具体的构造细节请见各种类型的说明。</li>
 * </ul><br>
 *  
 */
public final class KvConstructor {
    
    /**
     * 日志器.
     */
    private static Logger kvclog = LoggerFactory.getLogger( KvConstructor.class );
    
    /**
     * Outermost group separator, used by KV5, KV8 and KV9. Like the other separators it is passed
     * to String.split and replaceFirst as a regex, so it must stay free of regex metacharacters.
     */
    private static final String SPLIT_AT = "@@";
    
    /**
     * Separates the groups of KV6 and KV7 and the fields inside one KV5 or KV9 group.
     */
    private static final String SPLIT_SHARP = "##";
    
    /**
     * Separates items; an item is either a plain value (KV2) or a name=value pair.
     */
    private static final String SPLIT_WAVE = "~";
    
    /**
     * Only the first "=" splits an item, so "a=x=y" gives the name "a" and the value "x=y".
     */
    private static final String SPLIT_EQUAL = "=";
    
    private KvConstructor() {
        
    }
    
    /**
     * 构造或填充数据.<br>
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。
     * @param kvName 当前字段的结构类型的字符串，由<code>getKvIdx</code>转换为结构类型索引。
     * 
     * @return 构造结果当结果为真时，<code>e</code>对象本身将会被赋上与web服务报文文件一致的结构。
     * 
     * 
     */
    public static boolean construct( final Element e, final String val, final String kvName ) {
        // getKvIdx resolves an unrecognised name to KV0, not KV1. So "foo" becomes "foo;", matches
        // no alias and goes through the xml fragment builder; only the int overload below falls
        // back to plain text.
        return construct( e, val, getKvIdx( kvName ) );
    }
    
    /**
     * 构造或填充数据.<br>
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。构造结果为真时，<code>e</code>对象将会被赋上与web服务报文文件一致的结构。
     * @param kvIdx 当前字段结构的类型索引。未知索引按<code>KvTypes.KV1</code>处理。
     * 
     * @return 构造结果，构造过程出现异常时为假。
     * 
     */
    public static boolean construct( final Element e, final String val, final int kvIdx ) {
        // Stays false if a builder throws. The exception is logged and swallowed here, so callers
        // see only false, and e keeps any changes made before the throw.
        boolean isConstruct = false;
        try {
            if( kvIdx == KvTypes.KV0.IDX ) {
                isConstruct = constructKV0( e, val );
            } else if( kvIdx == KvTypes.KV1.IDX ) {
                isConstruct = constructKV1( e, val );
            } else if( kvIdx == KvTypes.KV2.IDX ) {
                isConstruct = constructKV2( e, val );
            } else if( kvIdx == KvTypes.KV3.IDX ) {
                isConstruct = constructKV3( e, val );
            } else if( kvIdx == KvTypes.KV4.IDX ) {
                isConstruct = constructKV4( e, val );
            } else if( kvIdx == KvTypes.KV5.IDX ) {
                isConstruct = constructKV5( e, val );
            } else if( kvIdx == KvTypes.KV6.IDX ) {
                isConstruct = constructKV6( e, val );
            } else if( kvIdx == KvTypes.KV7.IDX ) {
                isConstruct = constructKV7( e, val );
            } else if( kvIdx == KvTypes.KV8.IDX ) {
                isConstruct = constructKV8( e, val );
            } else if( kvIdx == KvTypes.KV9.IDX ) {
                isConstruct = constructKV9( e, val );
            } else if( kvIdx == KvTypes.KV99.IDX ) {
                // KV99 has no builder of its own and is filled exactly like KV7.
                isConstruct = constructKV7( e, val );
            } else {
                // Any other index, for example 10 or -1, stores val as plain text.
                isConstruct = constructKV1( e, val );
            }
        } catch( Exception ex ) {
            // e may be null here, so its path is read only when it exists; ex, as the argument
            // after the placeholders, is logged with its stack trace by SLF4J.
            kvclog.error( "构造节点 [{}] 的结构失败.", null == e ? "null" : e.getPath(), ex );
        }
        return isConstruct;
    }
    
    /**
     * 构造 xml 片段<b>(值对结构索引值为 0 )</b>.<br>
     * 值中的<code>&amp;lt;</code>与<code>&amp;gt;</code>会先被还原，若为合法的 xml，则将根节点内的内容写入节点，否则以 CDATA 形式写入。
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。
     * @param val xml 片段字符串。
     * 
     * @return 是否按 xml 结构构造成功。
     * 
     */
    public static boolean constructKV0( final Element e, final String val ) {
        // A null e or val returns false without writing or logging anything.
        boolean isConstruct = false;
        if( e != null && val != null ) {
            // 构造准备 - 去除首尾空字符，替换编码 &lt; 与 &gt;
            String xmlSegment = val.trim().replace("&lt;", "<").replace("&gt;", ">");
            
            // 构造准备 - 正则规则 - 查找根标签
            String regex = "<([^\\s>]+)";
            // Captures the first tag name, meaning the characters after the first "<" up to
            // whitespace or ">", so "<a x='1'>..." gives "a".
            Pattern ptn = Pattern.compile(regex);
            Matcher mth = ptn.matcher(xmlSegment);
            
            // 构造填充
            if( mth.find() ) {

                String tagName = mth.group(1);
                
                // 构造准备 - 正则规则 - 抓取 xml 实体内容
                regex = StringUtils.concat("<", tagName, "[^>]*>([\\s\\S]*)</", tagName, ">");
                // The content group is greedy and runs to the last closing tag of that name, so
                // "<a><a>x</a></a>" captures "<a>x</a>"; text before the first tag or after the
                // last close is not part of the capture.
                ptn = Pattern.compile(regex);
                mth = ptn.matcher(xmlSegment);
                
                // Both the regex match and a full parse of the segment must succeed. Only the
                // content inside the root tag is appended, without clearing e:
                // "&lt;a&gt;&lt;b/&gt;&lt;/a&gt;" adds "<b/>".
                if( mth.find() && XmlUtils.testXml( xmlSegment ) ) {
                    e.addEntity("", mth.group(1));
                    isConstruct = true;
                }
            }
            
            // 不是合法的 xml 时按 CDATA 处理
            if( !isConstruct ) {
                // The fallback stores the decoded text, with "&lt;" and "&gt;" already turned into
                // "<" and ">", as CDATA beside any existing content, while the warning logs the
                // original val.
                e.addCDATA( xmlSegment );
                kvclog.warn("使用 kv0 结构逆向构造节点 [{}] 失败, 提供的值 [{}] 格式不合法.", e.getName(), val );
            }
        }
        return isConstruct;
    }
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 1 )</b>.<br>
     * 该方法为直接注入<code>val</code>参数到文档中。
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。建议<code>val</code>参数中间无以<code>~</code>开头的字符串。
     * 
     * @return 构造结果当结果为真时，{@linkplain Element}实例对象将会被赋上与web服务报文文件一致的结构。
     * 
     * 
     */
    public static boolean constructKV1( final Element e, final String val ) {
        boolean isConstruct = false;
        // Only null is rejected; an empty string is stored and counts as success. Any "~" in val
        // stays as text, since this builder does no splitting.
        if( e != null && val != null ) {
            e.setText(val);
            isConstruct = true;
        }
        return isConstruct;
    }
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 2 )</b>.<br>
     * 
     * 该方法按<code>val</code>参数的值个数复制<code>e</code>的孩子结构，并且依序填充到结构中的<code>?</code>占位处。
     * 如<code>e</code>参数当前结构为：
     * <pre>
     * &lt;parent&gt;
     *     &lt;child&gt;?&lt;/child&gt;
     * &lt;/parent&gt;
     * </pre>
     * 此时提供的<code>val</code>参数规模大小为3，那么该方法构造的结构为：
     * <pre>
     * &lt;parent&gt;
     *     &lt;child&gt;val1&lt;/child&gt;
     *     &lt;child&gt;val2&lt;/child&gt;
     *     &lt;child&gt;val3&lt;/child&gt;
     * &lt;/parent&gt;
     * </pre>
     * 构造后的XML字符串内容会替换<code>e</code>的原有内容。
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。该参数格式为<code>val1~val2~val3~val4</code>。
     * 
     * @return 构造结果。
     * 
     * 
     */
    public static boolean constructKV2( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            
            // 去除开头的分隔符后拆分出各个值
            String[] vals = removeFirstSplitSign( val, SPLIT_WAVE ).split(SPLIT_WAVE);
            // split drops trailing empty strings: "~a~b~" becomes "a~b~" and then ["a","b"],
            // giving a copy count of 1. An empty val still yields one empty value and a count of
            // 0.
            int copyNum = vals.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            // An empty string from copyChildStruct returns false and leaves e untouched.
            if( !"".equals(copyXml) ) {
                for( String v : vals ) {
                    // Values are used as replaceFirst replacement strings, where "$" and "\" are
                    // special; quoting keeps a value like "$1" literal instead of a group
                    // reference that would throw.
                    v = Matcher.quoteReplacement(v);
                    // Each pass fills the leftmost remaining ">?<", an element whose whole text is
                    // "?", so values land in document order. When values outnumber placeholders
                    // the extra values are dropped, and unused placeholders keep "?".
                    copyXml = copyXml.replaceFirst(">\\?<", ">" + v + "<");
                }
                // Clearing first makes the filled copies replace the template instead of sitting
                // beside it. addEntity attaches the markup as one node holding raw text, not as
                // parsed child elements; the nested builders below walk the children of a separate
                // element built by XmlUtils.createElement, not of e.
                e.clearContent();
                e.addEntity("", copyXml);
                isConstruct = true;
            }
        }
        return isConstruct;
    }
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 3 )</b>.<br>
     * 该方法按节点名在<code>e</code>的孩子节点中查找并填充对应的值，后面的同名值对会覆盖先前填充的值。
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。该参数格式为<code>xname1=val1~xname2=val2~xname3=val3~xname4=val4</code>。
     * 
     * @return 所有值对都找到对应节点时为真。
     * 
     * 
     */
    public static boolean constructKV3( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            
            // 去除开头的分隔符后拆分出各个值对
            String[] kvs = removeFirstSplitSign( val, SPLIT_WAVE ).split(SPLIT_WAVE);
            int cnt = 0;
            for( String kv : kvs ) {
                // 查找'='号的下标位置
                int ePos = kv.indexOf(SPLIT_EQUAL);

                // An item without "=" fills nothing but still counts in kvs.length, so "~a=1~b"
                // sets a and returns false.
                if( ePos >= 0 ) {
                    String k = kv.substring(0, ePos);
                    String v = kv.substring(ePos+1);

                    // 查找 xname 节点是否存在当前的子节点中
                    Element field = null;
                    // Only direct children are searched, and element(k) returns the first child
                    // named k; deeper nodes never match.
                    field = e.element(k);

                    if( field != null ) {
                        // Values go in through setText, not regex replacement, so no quoting is
                        // needed and no template is copied. A repeated name overwrites the earlier
                        // text yet counts twice: "~a=1~a=2" leaves "2" and returns true.
                        field.setText(v);
                        cnt++;
                    }
                    
                }
            }
            
            // Fields set before an unmatched item are kept even when the result is false.
            if( cnt == kvs.length ){
                isConstruct = true;
            }
        }
        return isConstruct;
    }
    

    /**
     * 构造或填充数据<b>(值对结构索引值为 4 )</b>.<br>
     * 描述多个包括子节点名字及子节点内容时使用该构造器。<br>
     * 该方法按<code>val</code>参数的值对个数复制<code>e</code>的孩子结构，并且依序填充到结构中的<code>?</code>占位处。
     * 每个主节点下面有一对孩子节点，第一个孩子节点是子节点名字，第二个孩子节点是子节点值，例如：
     * <pre>
     * &lt;vendorExtensions&gt;
     *     &lt;nvs&gt;
     *         &lt;name&gt;?&lt;/name&gt;
     *         &lt;value&gt;?&lt;/value&gt;
     *     &lt;/nvs&gt;
     * &lt;/vendorExtensions&gt;
     * </pre>
     * 此时提供的<code>val</code>参数规模大小为2，那么该方法构造的结构为：
     * <pre>
     * &lt;vendorExtensions&gt;
     *     &lt;nvs&gt;
     *         &lt;name&gt;name1&lt;/name&gt;
     *         &lt;value&gt;value1&lt;/value&gt;
     *     &lt;/nvs&gt;
     *     &lt;nvs&gt;
     *         &lt;name&gt;name2&lt;/name&gt;
     *         &lt;value&gt;value2&lt;/value&gt;
     *     &lt;/nvs&gt;
     * &lt;/vendorExtensions&gt;
     * </pre>
     * 构造后的XML字符串内容会替换<code>e</code>的原有内容。
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。<br>
     * 值对之间由<code>~</code>隔开，每个值对中<code>=</code>前为<code>name</code>的值，<code>=</code>后为<code>value</code>的值。<br>
     * 如： <br>
     * <pre>
     * ~name1=value1~name2=value2
     * </pre>
     * 
     * @return 所有值对都有效时为真。
     * 
     */
    public static boolean constructKV4( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            // 空的 vendorExtensions 节点先补充 nvs 模板结构
            if ( "vendorExtensions".equals(e.getName()) ) {
                // Only a vendorExtensions element with no child element gets the template, and
                // this happens before copyChildStruct reads e's children.
                Element eFirst = XmlUtils.getFirstChild(e);
                if( eFirst == null ) {
                    e.clearContent();
                    // The template holds exactly two "?" placeholders, name then value, matching
                    // the two replacements made for each pair below.
                    e.addEntity("", "<nvs><name>?</name><value>?</value></nvs>");
                }
             }


            // 去除开头的分隔符后拆分出各个值对
            String[] kvs = removeFirstSplitSign( val, SPLIT_WAVE ).split(SPLIT_WAVE);
            // For "~n1=v1~n2=v2" the items are "n1=v1" and "n2=v2", giving a copy count of 1.
            int copyNum = kvs.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            if( !"".equals(copyXml) ){
                int cnt = 0;
                for( String kv : kvs ) {
                    // 查找'='号的下标位置
                    int ePos = kv.indexOf(SPLIT_EQUAL);

                    if( ePos >= 0 ) {
                        String k = Matcher.quoteReplacement(kv.substring(0, ePos));
                        String v = Matcher.quoteReplacement(kv.substring(ePos+1));

                        // Each pair fills the next two placeholders in document order, name first,
                        // so the template must alternate name and value placeholders. An item
                        // without "=" fills none: "~a~n=v" puts n and v into the first name and
                        // value placeholders and leaves the rest as "?".
                        copyXml = copyXml.replaceFirst(">\\?<", ">" + k + "<");
                        copyXml = copyXml.replaceFirst(">\\?<", ">" + v + "<");

                        cnt++;
                    }
                }
                // e is rewritten whenever copyXml is non-empty, even when some items lacked "="
                // and the method returns false.
                e.clearContent();
                e.addEntity("", copyXml);

                if( cnt == kvs.length ){
                    isConstruct = true;
                }
            }
        }
        return isConstruct;
    }
    
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 5 )</b>.<br>
     * 定义传输参数结构.
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。<br>
     * 每组数据由<code>@@</code>符号隔开，组内依次为<code>layerRate</code>、<code>parameterList</code>、<code>vendorExtensions</code>的值，由<code>##</code>隔开。
     * <code>parameterList</code>的值格式见值对构造器[4]，<code>vendorExtensions</code>的值格式见值对构造器[7]。
     * 
     * @return 构造结果，当前实现总为假。
     * 
     * 
     */
    public static boolean constructKV5( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            
            // 去除开头的分隔符后拆分出各组数据
            String[] valBy3D = removeFirstSplitSign( val, SPLIT_AT ).split(SPLIT_AT);
            // One copy of the child structure is requested per "@@" group.
            int copyNum = valBy3D.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            if( !"".equals(copyXml) ) {
                // The markup is parsed into a holder element in e's namespace so that element(...)
                // can find layerRate and the other fields; e itself changes only after every group
                // is filled.
                Element transmissionParametersList = XmlUtils.createElement("transmissionParametersList", e.getNamespace(), copyXml);
                int valIdx = 0;
                // 主循环 transmissionParametersList
                for( Iterator<Element> childs = transmissionParametersList.elementIterator(); childs.hasNext() ; ) {
                   Element transmissionParameters = childs.next();
                   // valIdx moves once per child, on the assumption that there are as many
                   // children as groups. A surplus child indexes past valBy3D, and the
                   // ArrayIndexOutOfBoundsException reaches the caller, or is logged by construct,
                   // before e is changed.
                   String valBy2D = valBy3D[valIdx++];

                   String[] valBy1D = valBy2D.split(SPLIT_SHARP);
                   // 多于 3 段时去除开头的 ## 后重新拆分
                   if( valBy1D.length > 3 ) {
                       // For "##8##~a=b##~n=v" the first split gives four fields, the first empty;
                       // dropping the leading "##" and splitting again gives "8", "~a=b" and
                       // "~n=v".
                       valBy1D = removeFirstSplitSign( valBy2D, SPLIT_SHARP ).split(SPLIT_SHARP);
                   }

                   // 1. layerRate
                   if( valBy1D.length > 0 ) {

                       Element layerRate = transmissionParameters.element("layerRate");
                       // layerRate takes plain text after one leading "~" is removed, so "~8"
                       // stores "8". A missing child gives null, which constructKV1 ignores.
                       constructKV1( layerRate, removeFirstSplitSign( valBy1D[0], SPLIT_WAVE ) );
                   }

                   // 2. parameterList
                   if( valBy1D.length > 1 ) {
                       Element parameterList = transmissionParameters.element("parameterList");
                       // The results of the nested builders are not collected.
                       constructKV4( parameterList, valBy1D[1] );
                   }

                   // 3. vendorExtensions
                   if( valBy1D.length > 2 ) {

                       Element vendorExtensions = transmissionParameters.element("vendorExtensions");
                       // The fields were already split on "##", so this value holds a single KV7
                       // group; any fourth field is ignored.
                       constructKV7( vendorExtensions, valBy1D[2] );
                   }
                }

                // The filled children are read back as markup with a copy count of 0, and that
                // text replaces e's content.
                copyXml = XmlUtils.copyChildStruct( transmissionParametersList, 0 );
                e.clearContent();
                e.addEntity("", copyXml);
            }
        }
        return isConstruct;
    }
    
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 6 )</b>.<br>
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。<br>
     * 其中每组数据由两维数据组成，由<code>##</code>符号隔开，<code>~</code>开头的所有字符串为第一维数据的值。<br>
     * 如： <br>
     * <pre>
     * ~name1=val1~value1=val2##~name2=val3~value2=val4
     * </pre>
     * 
     * @return 所有值对都有效时为真。
     * 
     */
    public static boolean constructKV6( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            // 提供的值对总数
            int valTotal = 0;
            // 能提取出节点名及值的值对数量
            int valCnt = 0;

            // 去除开头的分隔符后拆分出各组数据
            String[] valBy2D = removeFirstSplitSign( val, SPLIT_SHARP ).split(SPLIT_SHARP);
            // One copy of the child structure is requested per "##" group.
            int copyNum = valBy2D.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            if( !"".equals(copyXml) ) {
                for( String valBy1D : valBy2D ){
                    String[] kvs = removeFirstSplitSign( valBy1D, SPLIT_WAVE ).split(SPLIT_WAVE);
                    // Items of all groups are counted together, so the result compares the total
                    // number of items with the number that contained "=".
                    valTotal += kvs.length;
                    for( String kv : kvs ) {
                        // 查找'='号的下标位置
                        int ePos = kv.indexOf(SPLIT_EQUAL);
                        if( ePos >= 0 ) {
                            String k = Matcher.quoteReplacement(kv.substring(0, ePos));
                            String v = Matcher.quoteReplacement(kv.substring(ePos+1));

                            // The placeholder is found by tag name, not by position: the first
                            // "<k>?</k>" left anywhere in copyXml takes the value. For
                            // "~name=a~value=b##~name=c~value=d" the first name and value
                            // placeholders get a and b, and the next ones get c and d. A
                            // placeholder with attributes, such as "<k id='1'>?</k>", is not
                            // matched.
                            copyXml = copyXml.replaceFirst( StringUtils.concat("<", k, ">\\?</", k, ">"), StringUtils.concat("<", k, ">", v, "</", k, ">"));
                            // Counted whenever the item has "=", even if no placeholder matched,
                            // so "~zz=1" with no zz element still returns true.
                            valCnt++;
                        }
                    }
                }
                e.clearContent();
                e.addEntity("", copyXml);
            }
            // If copyXml was empty, both counters stay 0 and the method returns true with e
            // unchanged.
            if( valCnt == valTotal ) {
                isConstruct = true;
            }
        }
        return isConstruct;
    }
    
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 7 )</b>.<br>
     * 适合包含主体及多个子节点由多个节点名字及节点值的构造。<br>
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。<br>
     * 该值由多组值对构造器[4]格式的字符串构成，每组之间由<code>##</code>隔开。<br>
     * 如： <br>
     * <pre>
     * ~name1=value1~name2=value2##~name3=value3
     * </pre>
     * 
     * @return 所有组都构造成功时为真。
     * 
     */
    public static boolean constructKV7( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            // 空的 vendorExtensions 节点先补充 nvsList 模板结构
            if ( "vendorExtensions".equals(e.getName()) ) {
                Element eFirst = XmlUtils.getFirstChild(e);
                if( eFirst == null ) {
                    e.clearContent();
                    // With nvs wrapped in nvsList, the child repeated per "##" group is the
                    // nvsList, and constructKV4 then repeats the nvs inside it once per pair.
                    e.addEntity("", "<nvsList><nvs><name>?</name><value>?</value></nvs></nvsList>");
                }
            }
            int cnt = 0;

            // 去除开头的分隔符后拆分出各组数据
            String[] valBy2D = removeFirstSplitSign( val, SPLIT_SHARP ).split(SPLIT_SHARP);
            int copyNum = valBy2D.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            if( !"".equals(copyXml) ) {
                Element nvsList = XmlUtils.createElement("nvsList", e.getNamespace(), copyXml);
                int valIdx = 0;
                Iterator<Element> childs = nvsList.elementIterator();
                while ( childs.hasNext() ) {
                    Element nvs = childs.next();
                    // As in constructKV5, more children than groups indexes past the array and
                    // throws before e is changed.
                    String nvsVal = valBy2D[valIdx++];
                    // Each group uses the KV4 format. "~a=1~b=2##~c=3" sends "~a=1~b=2" to the
                    // first child and "~c=3" to the second; two true results for two groups make
                    // the result true.
                    cnt += constructKV4( nvs, nvsVal ) ? 1 : 0;
                }
                copyXml = XmlUtils.copyChildStruct( nvsList, 0 );
                e.clearContent();
                e.addEntity("", copyXml);
            }
            // A false result from any group makes the whole result false, but e has still been
            // rewritten.
            if( cnt == valBy2D.length ){
                isConstruct = true;
            }
        }
        return isConstruct;
    }
    
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 8 )</b>.<br>
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。由多组值对构造器[7]格式的字符串构成，每组之间由<code>@@</code>隔开。
     * 
     * @return 所有组都构造成功时为真。
     * 
     */
    public static boolean constructKV8( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            
            int cnt = 0;
            
            // 去除开头的分隔符后拆分出各组数据
            String[] valBy3D = removeFirstSplitSign( val, SPLIT_AT ).split(SPLIT_AT);
            int copyNum = valBy3D.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            if( !"".equals(copyXml) ){
                // The holder takes e's name and namespace, and each of its children is then filled
                // by constructKV7.
                Element eClone = XmlUtils.createElement( e.getName(), e.getNamespace(), copyXml);
                int valIdx = 0;
                Iterator<Element> childs = eClone.elementIterator();
                while ( childs.hasNext() ) {
                    Element nvsList = childs.next();
                    String nvsListValStr = valBy3D[valIdx++];
                    // Each "@@" group uses the KV7 format: "~a=1##~b=2@@~c=3" sends "~a=1##~b=2"
                    // to the first child and "~c=3" to the second. KV7's own template is added
                    // only for children named vendorExtensions.
                    cnt += constructKV7( nvsList, nvsListValStr ) ? 1 : 0;
                }

                copyXml = XmlUtils.copyChildStruct( eClone, 0 );
                e.clearContent();
                e.addEntity("", copyXml);
            }

            // cnt counts the groups whose KV7 build returned true.
            if( cnt == valBy3D.length ){
                isConstruct = true;
            }
        }
        return isConstruct;
    }
    
    
    /**
     * 构造或填充数据<b>(值对结构索引值为 9 )</b>.<br>
     * 
     * <br><br>
     * 
     * @param e 当前字段所对应的xml节点{@linkplain Element}实例对象。该对象为构造基础。
     * @param val 当前字段对应的数据或值。<br>
     * 每组数据由<code>@@</code>符号隔开，组内依次为<code>name</code>、<code>layerRateList</code>、<code>pmLocationList</code>、<code>granularityList</code>的值，由<code>##</code>隔开。
     * <code>name</code>的值格式见值对构造器[4]，其余的值格式见值对构造器[2]。
     * 
     * @return 构造结果，当前实现总为假。
     * 
     */
    public static boolean constructKV9( final Element e, final String val ) {
        boolean isConstruct = false;
        if( e != null && val != null ) {
            
            // 去除开头的分隔符后拆分出各组数据
            String[] valBy3D = removeFirstSplitSign( val, SPLIT_AT ).split(SPLIT_AT);
            int copyNum = valBy3D.length - 1;
            String copyXml = XmlUtils.copyChildStruct( e, copyNum );

            if( !"".equals(copyXml) ) {
                Element pmObjectSelectList = XmlUtils.createElement("pmObjectSelectList", e.getNamespace(), copyXml);
                int valIdx = 0;
                // 主循环 pmObjectSelectList
                for( Iterator<Element> childs = pmObjectSelectList.elementIterator(); childs.hasNext() ; ) {
                   Element pmObjectSelect = childs.next();
                   String valBy2D = valBy3D[valIdx++];

                   // The -1 limit keeps trailing empty fields, unlike KV5: "~n=x##~8##~a##" yields
                   // four fields, the last empty, so granularityList still goes through
                   // constructKV2 with one empty value.
                   String[] valBy1D = valBy2D.split(SPLIT_SHARP, -1);
                   // 多于 4 段时去除开头的 ## 后重新拆分
                   if( valBy1D.length > 4 ) {
                       // With five or more fields, one leading "##" is dropped and the value is
                       // split again without the limit, which also drops trailing empty fields.
                       valBy1D = removeFirstSplitSign(valBy2D, SPLIT_SHARP).split(SPLIT_SHARP);
                   }

                   // 1. name 最极端时可能没有值
                   if( valBy1D.length > 0 ) {
                       Element name = pmObjectSelect.element("name");
                       // name uses the KV4 name=value format, while the three list fields below
                       // use the KV2 format of "~"-separated values.
                       constructKV4( name, valBy1D[0] );
                   }

                   // 2. layerRateList
                   if( valBy1D.length > 1 ) {
                       Element layerRateList = pmObjectSelect.element("layerRateList");
                       constructKV2( layerRateList, valBy1D[1] );
                   }

                   // 3. pmLocationList
                   if( valBy1D.length > 2 ) {
                       Element pmLocationList = pmObjectSelect.element("pmLocationList");
                       constructKV2(pmLocationList, valBy1D[2]);
                   }

                   // 4. granularityList
                   if( valBy1D.length > 3 ) {
                       Element granularityList = pmObjectSelect.element("granularityList");
                       constructKV2( granularityList, valBy1D[3]);
                   }
                }

                copyXml = XmlUtils.copyChildStruct( pmObjectSelectList, 0 );
                e.clearContent();
                e.addEntity("", copyXml);
            }
        }
        return isConstruct;
    }
    
    /**
     * 去除字符串最前面的指定分隔符.
     * 
     * <br><br>
     * 
     * @param str 原字符串，为 null 时返回空字符串。
     * @param splitSign 分隔符。
     * 
     * @return 去除开头分隔符后的字符串。
     * 
     */
    private static String removeFirstSplitSign( final String str, final String splitSign ) {
        String s = str;
        if( s != null ) {
            // Only one leading separator is removed: "~~a~b" becomes "~a~b", which splits into "",
            // "a" and "b". replaceFirst reads splitSign as a regex; for the class's literal
            // separators, startsWith ensures that the first match is the prefix.
            if ( splitSign != null && s.startsWith( splitSign ) ){
                s = s.replaceFirst( splitSign, "" );
            }        
        } else {
            // A null string becomes empty, so the caller's split yields one empty value instead of
            // throwing.
            s = "";
        }
        return s;
    }
    
    /**
     * 根据结构类型名称获取值对结构的索引号.
     * 
     * <br><b>注意：</b>名称补上结尾的<code>;</code>后，依次在<code>KV1</code>至<code>KV99</code>的别名中查找，先匹配者生效；
     * 名称为空时返回<code>KV1</code>的索引，均未匹配时返回<code>KV0</code>的索引。
     * 
     * <br><br>
     * 
     * @param kvName 结构类型名称。
     * 
     * @return 结构类型的索引号。
     * 
     */
    public static int getKvIdx( String kvName ) {
        // KV0 is the result when no alias list contains the name.
        int iKvIdx = KvTypes.KV0.IDX;
        String sKvName = kvName == null ? "" : kvName;
        // The appended ";" makes the name match only up to the end of an alias. "kv" becomes
        // "kv;", matches nothing and yields KV0, and "dkList" matches KV3 rather than KV6's
        // "dkList2;".
        sKvName = sKvName.endsWith(";") ? sKvName : sKvName + ";";
        // null and "" both become ";", which KV1's alias list contains, so they resolve to KV1.
        // Matching is case-sensitive, so "KV7" yields KV0.
        if( "".equals(sKvName) || KvTypes.KV1.NAMES.contains(sKvName) ) {
            iKvIdx = KvTypes.KV1.IDX;
        } else {
            // contains is a substring test, so the tail of an alias also matches: "List" becomes
            // "List;" and hits KV2's "skList;". The checks run from KV2 to KV99, and the first hit
            // wins.
            if( KvTypes.KV2.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV2.IDX;
            } else if( KvTypes.KV3.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV3.IDX;
            } else if( KvTypes.KV4.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV4.IDX;
            } else if( KvTypes.KV5.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV5.IDX;
            } else if( KvTypes.KV6.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV6.IDX;
            } else if( KvTypes.KV7.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV7.IDX;
            } else if( KvTypes.KV8.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV8.IDX;
            } else if( KvTypes.KV9.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV9.IDX;
            } else if( KvTypes.KV99.NAMES.contains(sKvName) ) {
                iKvIdx = KvTypes.KV99.IDX;
            }
        }
        return iKvIdx;
    }
}

/*
 * Connects to a CORBA naming service, walks its bindings recursively, returns the names it found
 * with a one-part name and a non-blank kind, and writes the tree to an XML file. Each getCorbaNs
 * overload does the same steps: it resolves the "NameService" initial reference, narrows it to
 * NamingContextExt, and drains the root listing through a BindingIterator into parseBinding.
 * parseBinding passes each binding to parseNameContext, which descends into child contexts. Names
 * gather in the instance field nameComponentList, which both overloads share and never clear, so a
 * second call on the same instance returns the earlier names again. An unknown initial reference,
 * or a service object that does not exist, ends the JVM with status 1.
 */
package com.solretec.zhwg.corba.utils.ns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIterator;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NameService {

    protected static Logger alllog = LoggerFactory
            .getLogger(NameService.class);

    /**
     * Holds names in discovery order: parseBinding adds the top-level ones and parseNameContext
     * adds the descendants.
     */
    private List<NameComponent> nameComponentList = new ArrayList<NameComponent>();

    /**
     * 
     * 描述：获取Corba名字服务内容
     * 
     * @param orb
     *            已初始化的ORB
     * 
     * @return
     * 
     */
    public NameComponent[] getCorbaNs(ORB orb) {
        int size = 0, i = 0;
        NameComponent[] nameComponents = null;
        org.omg.CORBA.Object obj = null;

        // 获取名字服务跟内容
        try {
            System.out.println(">>>>>>>>>>>>> 开始验证名字服务 ......");
            obj = orb.resolve_initial_references("NameService");
        } catch (InvalidName e1) {
            // Only an unknown "NameService" initial reference ends up here, and the process exits
            // instead of returning.
            System.out.println(getStrack(e1));
            System.exit(1);
        }

        NamingContextExt nce = null;
        try {
            // Only OBJECT_NOT_EXIST is caught here; any other runtime exception from narrow
            // propagates to the caller.
            nce = NamingContextExtHelper.narrow(obj);
        } catch (org.omg.CORBA.OBJECT_NOT_EXIST e) {
            System.out.println("名字服务不存在! 请确实服务已启动,或者检查IP及端口是否正确!\n" + getStrack(e));
            System.exit(1);
        }
        System.out.println(">>>>>>>>>>>>> 验证通过.");

        BindingListHolder bl = new BindingListHolder();
        BindingIteratorHolder bi = new BindingIteratorHolder();
        System.out.println(">>>>>>>>>>>>> 开始获取名字服务的所有对象 ......");
        // With how_many 0, the service puts no bindings in bl and delivers every binding through
        // the iterator, so bl is never read and all the work happens in the loop below.
        nce.list(0, bl, bi);
        System.out.println(">>>>>>>>>>>>> 获取成功.");
        Document doc = DocumentHelper.createDocument();
        Element rootElement = doc.addElement("root");
        System.out.println(">>>>>>>>>>>>> 开始解析名字对象 ......");
        // 遍历名字服务
        BindingIterator bIter = bi.value;
        boolean hasNext = true;
        // next_n returns at most 10000 bindings per call and returns false once none remain; the
        // last call yields an empty list, which parseBinding ignores. A null iterator skips the
        // loop entirely.
        while (hasNext && bIter != null) {
            BindingListHolder _bl = new BindingListHolder();
            hasNext = bIter.next_n(10000, _bl);
            parseBinding(rootElement, nce, _bl);
        }

        // With nothing collected, size stays 0 and the result is an empty array, not null.
        if (nameComponentList != null && nameComponentList.size() > 0) {
            size = nameComponentList.size();
        }
        nameComponents = new NameComponent[size];
        alllog.info("获取到的Corba名字服务为：");
        for (NameComponent nameComponent : nameComponentList) {
            nameComponents[i] = nameComponent;
            alllog.info(nameComponents[i].kind + "|" + nameComponents[i].id);
            i++;
        }
        alllog.info("名字服务解析完成.");
        XMLWriter output = null;
        try {
            // The path is relative to the working directory. If ./out does not exist, FileWriter
            // throws, the error is only printed, and the success messages below are still shown.
            output = new XMLWriter(new FileWriter(new File("./out/NameTree.xml")));
            if (output != null) {
                output.write(doc);
            }
        } catch (IOException e) {
            System.out.println(getStrack(e));
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    System.out.println(getStrack(e));
                }
            }
        }

        System.out.println(">>>>>>>>>>>>> 生成名字树文件 NameTree.xml");
        System.out.println(">>>>>>>>>>>>> 内容请查看 NameTree.xml");
        System.out.println("==========================");
        System.out.println("==== 名字服务测试成功 ====");
        System.out.println("==========================");

        return nameComponents;
    }

    /**
     * 
     * 描述：获取Corba名字服务内容
     * 
     * @param String
     *            [] args ， java main 方法入参的内容
     * 
     * @return
     * 
     */
    public NameComponent[] getCorbaNs(String[] args) {
        int size = 0, i = 0;
        NameComponent[] nameComponents = null;

        // Initialize the ORB.
        Properties props = System.getProperties();
        // These JacORB class names go into the JVM-wide system properties, so they stay set for
        // later ORB.init calls in the same process; args can carry standard ORB options such as an
        // initial reference for the naming service.
        props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass",
                "org.jacorb.orb.ORBSingleton");
        ORB orb = org.omg.CORBA.ORB.init(args, props);
        org.omg.CORBA.Object obj = null;

        // 获取名字服务跟内容
        try {
            System.out.println(">>>>>>>>>>>>> 开始验证名字服务 ......");
            obj = orb.resolve_initial_references("NameService");
        } catch (InvalidName e1) {
            System.out.println(getStrack(e1));
            System.exit(1);
        }

        NamingContextExt nce = null;
        try {
            nce = NamingContextExtHelper.narrow(obj);
        } catch (org.omg.CORBA.OBJECT_NOT_EXIST e) {
            System.out.println("名字服务不存在! 请确实服务已启动,或者检查IP及端口是否正确!\n" + getStrack(e));
            System.exit(1);
        }

        System.out.println(">>>>>>>>>>>>> 验证通过.");

        BindingListHolder bl = new BindingListHolder();
        BindingIteratorHolder bi = new BindingIteratorHolder();
        System.out.println(">>>>>>>>>>>>> 开始获取名字服务的所有对象 ......");
        nce.list(0, bl, bi);
        System.out.println(">>>>>>>>>>>>> 获取成功.");

        Document doc = DocumentHelper.createDocument();
        Element rootElement = doc.addElement("root");
        System.out.println(">>>>>>>>>>>>> 开始解析名字对象 ......");
        // 遍历名字服务
        BindingIterator bIter = bi.value;
        boolean hasNext = true;
        // Uses the same batched drain as the ORB overload, which also feeds nameComponentList.
        while (hasNext && bIter != null) {
            BindingListHolder _bl = new BindingListHolder();
            hasNext = bIter.next_n(10000, _bl);
            parseBinding(rootElement, nce, _bl);
        }

        if (nameComponentList != null && nameComponentList.size() > 0) {
            size = nameComponentList.size();
        }
        nameComponents = new NameComponent[size];
        alllog.info("获取到的Corba名字服务为：");
        for (NameComponent nameComponent : nameComponentList) {
            nameComponents[i] = nameComponent;
            alllog.info(nameComponents[i].kind + "|" + nameComponents[i].id);
            i++;
        }
        alllog.info("名字服务解析完成.");
        XMLWriter output = null;
        try {
            // Unlike the ORB overload, this writes the file straight into the working directory.
            output = new XMLWriter(new FileWriter(new File("NameTree.xml")));
            if (output != null) {
                output.write(doc);
            }
        } catch (IOException e) {
            System.out.println(getStrack(e));
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    System.out.println(getStrack(e));
                }
            }
        }

        System.out.println(">>>>>>>>>>>>> 生成名字树文件 NameTree.xml");
        System.out.println(">>>>>>>>>>>>> 内容请查看 NameTree.xml");
        System.out.println("==========================");
        System.out.println("==== 名字服务测试成功 ====");
        System.out.println("==========================");

        return nameComponents;
    }

    /**
     * Handles one batch from the root iterator. Each binding gets its own NSO_<index> element
     * under root, and the index restarts at 0 with every batch, so more than 10000 root bindings
     * produce repeated element names. A null holder or an empty batch does nothing.
     */
    public void parseBinding(Element rootElement, NamingContextExt nce,
            BindingListHolder blh) {
        if (blh == null || blh.value.length == 0) {
            return;
        }
        Binding[] binds = blh.value;
        for (int i = 0; i < binds.length; i++) {
            NameComponent[] _nc = binds[i].binding_name;
            // 名字对象节点加入集合
            if (_nc.length == 1 && _nc[0].kind != null
                    && !_nc[0].kind.trim().equals("")) {
                nameComponentList.add(_nc[0]);
            }

            Element element = rootElement.addElement("NSO_" + i);
            parseNameContext(element, nce, _nc);
        }
    }

    /**
     * 
     * 描述：解析名字对象树，压入xml结构中<BR>
     * 
     * @param Element
     *            element ，存放名字树的XML Dom对象
     * @param NamingContextExt
     *            nce ，用于获取子对象或子树
     * @param NameComponent
     *            [] nc ，用于获取子对象的路径
     * 
     * @return 名字对象的id与kind描述文本
     * 
     */
    public String parseNameContext(Element element, NamingContextExt nce,
            NameComponent[] nc) {

        // The text holds one "id = ... <----> kind = ..." line per component, plus the text of
        // every descendant; callers in this file discard it.
        StringBuffer sb = new StringBuffer();

        Element et = element.addElement("NameComponent");
        // Every component writes the same two attribute names on one element, so for a multi-part
        // name only the last component's kind and id remain.
        for (int j = 0; j < nc.length; j++) {
            et.addAttribute("kind", nc[j].kind);
            et.addAttribute("id", nc[j].id);

            sb.append("\n\t\t ");
            sb.append("id = " + nc[j].id);
            sb.append(" <----> ");
            sb.append("kind = " + nc[j].kind);
        }

        org.omg.CORBA.Object ctxObj = null;
        try {
            // A resolve failure is only printed; ctxObj stays null and the node is treated as a
            // leaf.
            ctxObj = nce.resolve(nc);
        } catch (NotFound e) {
            System.out.println("NotFound");
        } catch (CannotProceed e) {
            System.out.println("CannotProceed");
        } catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
            System.out.println("InvalidName");
        }
        if (ctxObj == null) {
            return sb.toString();
        }

        NamingContextExt _nce = null;
        try {
            // narrow throws when the bound object is not a naming context, and that also ends the
            // descent at this node.
            _nce = NamingContextExtHelper.narrow(ctxObj);
        } catch (Exception e) {
            return sb.toString();
        }

        BindingListHolder bl = new BindingListHolder();
        BindingIteratorHolder bi = new BindingIteratorHolder();

        // Lists this context's children in batches of 10000, the same way the top level does.
        _nce.list(0, bl, bi);
        BindingIterator bIter = bi.value;
        boolean hasNext = true;
        while (hasNext && bIter != null) {
            BindingListHolder _bl = new BindingListHolder();
            hasNext = bIter.next_n(10000, _bl);
            Binding[] binds = _bl.value;

            for (int i = 0; i < binds.length; i++) {
                Binding bind = binds[i];
                NameComponent[] _nc = bind.binding_name;
                // Only children with a one-part name and a non-blank kind are recorded and
                // recursed into; other children are skipped and get no XML node. Each recursive
                // call adds its NameComponent under the same element, so all descendants of one
                // top-level binding appear as flat siblings under its NSO_ node, not nested.
                if (_nc.length == 1 && _nc[0].kind != null
                        && !_nc[0].kind.trim().equals("")) {
                    // 名字对象节点加入集合
                    nameComponentList.add(_nc[0]);

                    // 进入递归
                    sb.append(parseNameContext(element, _nce, _nc));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 
     * 描述：获取异常堆栈内容
     * 
     * @param Throwable
     *            throwable
     * 
     * @return
     * 
     */
    public static String getStrack(Throwable throwable) {
        // A null throwable returns null, so printing the result shows "null".
        if (throwable == null) {
            return null;
        }
        String strack = "";
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(
                2048);
        PrintWriter printwriter = new PrintWriter(bytearrayoutputstream);
        // Closing the PrintWriter flushes its buffer into the byte stream; without this the trace
        // read below could be incomplete.
        throwable.printStackTrace(printwriter);
        printwriter.close();
        try {
            // Decodes the buffer with the platform charset, re-encodes it as ISO-8859-1
            // (characters it cannot map become '?'), then decodes those bytes again with the
            // platform charset. ASCII-only traces pass through unchanged on an ASCII-compatible
            // platform charset.
            strack = new String(bytearrayoutputstream.toString().getBytes(
                    "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            System.out.println(getStrack(e));
        }
        return strack;
    }

    /**
     * 
     * 描述：获取Corba名字服务内容
     * 
     * @param String
     *            [] args ，传给ORB初始化的参数
     * 
     * @return void
     * 
     */
    public static void main(String[] args) {
        // Passes args to ORB.init; the names are still written to NameTree.xml, but the returned
        // array is discarded.
        new NameService().getCorbaNs(args);
    }
}

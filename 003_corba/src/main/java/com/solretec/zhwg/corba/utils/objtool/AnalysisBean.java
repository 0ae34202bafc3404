/*
 * Flattens an object graph into Bean and FieldBean records and writes them as XML elements under a
 * "beans" node, and can remove such records again by following their references. For loading, init
 * must first create beansMap; saveParamBeans then walks the object through doUnLoadBean and writes
 * each collected bean on its own thread, and waitCreateElement blocks until those threads finish.
 * For unloading, beanDetach starts one thread per bean that queues its elements and detaches the
 * beans it references, and waitRemoveElement waits for those threads and then removes the queued
 * elements. The thread counters and the removal list are static, so all instances share them.
 */
package com.solretec.zhwg.corba.utils.objtool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.dom4j.Element;

public class AnalysisBean {

	/**
	 * Maps hashCode_className of each visited object to its Bean. A parent is stored before its
	 * fields are walked, so iteration lists a parent before the objects it references. Objects of
	 * one class with equal hashCode share a Bean; for example, two separate empty ArrayLists both
	 * map to "1_java.util.ArrayList".
	 */
	private LinkedHashMap<String, Bean> beansMap;

	private ToFile tx;

	private Element beans;

	/**
	 * Marks each bean id already scheduled for detaching with "1", so a bean reached again through
	 * a cycle or a second reference starts no second thread.
	 */
	private Map delBeans = new HashMap();

	public static final List<Element> DEL_ELEMENTS = Collections
			.synchronizedList(new ArrayList<Element>());

	/**
	 * Counts the detach threads still running; waitRemoveElement polls it until it reaches zero.
	 */
	private static volatile int tdCount = 0;

	private static volatile int twCount = 0;

	protected AnalysisBean(ToFile tx) {
		this.tx = tx;
		beans = tx.selectSingleNode(tx.getRoot(), "beans", true);
	}

	/**
	 * Must run before saveParamBeans, which otherwise finds beansMap null. root is not used, and a
	 * second call discards the beans collected so far.
	 */
	protected void init(Element root) throws Exception {
		beansMap = new LinkedHashMap<String, Bean>();
	}

	// =====================以下是卸载

	public static synchronized void addDThread() {
		tdCount++;
	}

	public static synchronized void subDThread() {
		tdCount--;
	}

	protected void cleanDelBeans() {
		delBeans.clear();
	}

	protected void beanDetach(final String bId) {
		synchronized (delBeans) {
			// The check and the mark happen under one lock, so when two calls for the same bId run
			// at once, only one proceeds.
			if ("1".equals(delBeans.get(bId))) {
				return;
			}
			delBeans.put(bId, "1");
		}

		// The count is raised before the thread starts, and each thread raises it for every child
		// before lowering it for itself, so the count cannot reach zero while part of the graph is
		// still being walked.
		addDThread();

		new Thread(new Runnable() {
			public void run() {
				Element el = tx.selectSingleNode(beans, "Bean", "@bId='" + bId
						+ "'", false);
				if (el != null) {
					List fields = tx.selectNodes(el, "FieldBean", "");
					if (fields != null) {
						fields.size();
						for (Object obj : fields) {
							Element tempEl = (Element) obj;

							String fName = tx.getAttributeValue(tempEl, "fName");
							String fRef = tx.getAttributeValue(tempEl, "fRef");

							// A map key that was itself an object is stored as "REF-" plus its
							// bean id, so that bean is detached too.
							if (fName.startsWith("REF-")) {
								beanDetach(fName.replaceFirst("REF-", ""));
							}

							// "NULL" means no reference and a self-reference is skipped; delBeans
							// stops longer cycles.
							if (Util.checkStr(fRef) && !"NULL".equals(fRef)
									&& !bId.equals(fRef)) {
								beanDetach(fRef);
							}

							// Elements are only queued here; the tree changes later, in
							// waitRemoveElement.
							DEL_ELEMENTS.add(tempEl);
						}
					}

					DEL_ELEMENTS.add(el);
				}
				subDThread();
			}
		}).start();
	}

	protected void waitRemoveElement() {

		while (true) {
			if (tdCount == 0) {
				break;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Removes elements from the last queued to the first; because the threads run
		// concurrently, this order is not tied to the shape of the bean graph.
		for (int i = DEL_ELEMENTS.size() - 1; i >= 0; i--) {
			tx.removeElementBySelf(DEL_ELEMENTS.get(i));
		}

		DEL_ELEMENTS.clear();

		cleanDelBeans();
	}

	// =====================以下是装载

	protected String saveParamBeans(String className, String methodName,
			String pName, Object obj) throws Exception {
		// Returns the root bean id, or "NULL" when obj is null. writeParamBean writes every bean
		// added since init, and returns before its write threads finish.
		String pRef = doUnLoadBean(className, methodName, pName, obj);
		writeParamBean();
		return pRef;
	}

	private String doUnLoadBean(String className, String methodName,
			String pName, Object obj) throws Exception {

		if (obj == null) {
			return "NULL";
		}
		Class c = obj.getClass();
		String bClass = c.getName();

		// Nested calls pass an empty methodName, so their ids carry a random 32-character hex
		// part: doUnLoadBean("com.x.Foo", "", "items", obj) gives "com.x.Foo_<32 hex>_items".
		String tempMethodName = (Util.checkStr(methodName)) ? methodName
				: UUID.randomUUID().toString().replace("-", "");
		String bId = className + "_" + tempMethodName + "_" + pName;

		String mkey = null;
		try {
			// If hashCode throws, toString is tried next and then the bare class name; with the
			// class name as key, all objects of that class share one Bean.
			mkey = obj.hashCode() + "_" + c.getName();
		} catch (Exception e) {
			try {
				mkey = obj.toString() + "_" + c.getName();
			} catch (Exception ex) {
				mkey = c.getName();
			}
		}

		// The Bean is stored before its fields are walked, so reaching the same object again
		// through a cycle returns this id and the recursion stops.
		if (beansMap.containsKey(mkey)) {
			return beansMap.get(mkey).getBId();
		} else {
			Bean bean = new Bean(bId, bClass, null);
			beansMap.put(mkey, bean);
			ArrayList<FieldBean> bFields = null;
			if (obj instanceof List) {
				bFields = doUnLoadList((List) obj);
			} else if (obj instanceof Map) {
				bFields = doUnLoadMap((Map) obj);
			} else if (obj instanceof Class) {
				bFields = doUnLoadClass((Class) obj);
			} else if (c.isArray()) {
				bFields = doUnLoadArray(obj);
			} else {
				bFields = doUnLoadNormalObj(obj);
			}
			bean.setFields(bFields);
			return bId;
		}

	}

	private ArrayList<FieldBean> doUnLoadClass(Class cls) throws Exception {
		ArrayList<FieldBean> arr = new ArrayList<FieldBean>();
		FieldBean fbean = new FieldBean("className", "java.lang.String", cls
				.getName(), "NULL");
		arr.add(fbean);
		return arr;
	}

	private ArrayList<FieldBean> doUnLoadNormalObj(Object obj) throws Exception {
		Class cla = obj.getClass();
		Field[] fields = Util.getAllFields(cla);
		if (fields == null || fields.length == 0) {
			return null;
		}
		ArrayList<FieldBean> arr = new ArrayList<FieldBean>();
		for (Field field : fields) {
			field.setAccessible(true);

			String fName = field.getName();
			String fClass = field.getType().getName();
			String fValue = "NULL";
			String fRef = "NULL";

			Class c = field.getType();
			Object tempObj = field.get(obj);
			if (tempObj != null) {

				// A base-type value is stored in fValue under its runtime class; any other value
				// becomes its own Bean, named after the field's declared type and name and
				// referenced from fRef.
				if (Util.isBaseDataType(tempObj)) {
					fClass = tempObj.getClass().getName();

					// A mainTable value whose first byte is 127 is stored through
					// Util.bytesToString instead of its plain value.
					if (fName.equals("mainTable")
							&& tempObj.toString().getBytes().length > 0
							&& tempObj.toString().getBytes()[0] == (byte) 127) {
						byte[] bs = tempObj.toString().getBytes();

						fValue = Util.bytesToString(bs);
					} else {
						fValue = Util.getBaseDataValue(tempObj);
					}

				} else {
					fRef = doUnLoadBean(c.getName(), "", field.getName(),
							tempObj);
				}

			}
			FieldBean fbean = new FieldBean(fName, fClass, fValue, fRef);
			arr.add(fbean);

		}
		return arr;
	}

	private ArrayList<FieldBean> doUnLoadList(List list) throws Exception {
		// The list is copied into an array so it is stored like an array, with one FieldBean per
		// index named "0", "1" and so on.
		Object[] array = new Object[list.size()];
		list.toArray(array);
		ArrayList<FieldBean> arr = doUnLoadArray(array);
		return arr;
	}

	private ArrayList<FieldBean> doUnLoadArray(Object arrObj) throws Exception {

		ArrayList<FieldBean> arr = new ArrayList<FieldBean>();

		Object[] array = Util.toObjectArr(arrObj);

		for (int i = 0; i < array.length; i++) {
			String fName = i + "";
			String fClass = "NULL";
			String fValue = "NULL";
			String fRef = "NULL";

			Object obj = array[i];
			if (obj != null) {
				Class c = obj.getClass();
				fClass = c.getName();
				if (Util.isBaseDataType(obj)) {
					fValue = Util.getBaseDataValue(obj);
				} else {
					fRef = doUnLoadBean(c.getName(), "", fName, obj);
				}
			}
			FieldBean fbean = new FieldBean(fName, fClass, fValue, fRef);
			arr.add(fbean);
		}
		return arr;

	}

	private ArrayList<FieldBean> doUnLoadMap(Map map) throws Exception {
		ArrayList<FieldBean> arr = new ArrayList<FieldBean>();

		Iterator it = map.keySet().iterator();
		int cnt = 0;
		while (it.hasNext()) {
			cnt++;
			String fName = "NULL";
			String fClass = "NULL";
			String fValue = "NULL";
			String fRef = "NULL";
			Object key = it.next();
			Object obj = map.get(key);
			if (key != null) {

				// A base-type key becomes fName directly; an object key becomes a Bean and fName
				// becomes "REF-" plus its id. If a key's value string is "5", the entry's value
				// bean id ends in "_5".
				if (Util.isBaseDataType(key)) {
					fName = Util.getBaseDataValue(key);
				} else {
					// 对key先进行卸载
					fName = "REF-"
							+ doUnLoadBean(key.getClass().getName(), "", cnt
									+ "", key);
				}

			}
			if (obj != null) {
				Class c = obj.getClass();
				fClass = c.getName();
				if (Util.isBaseDataType(obj)) {
					fValue = Util.getBaseDataValue(obj);
				} else {
					fRef = doUnLoadBean(c.getName(), "", fName, obj);
				}
			}
			FieldBean fbean = new FieldBean(fName, fClass, fValue, fRef);
			arr.add(fbean);
		}
		return arr;
	}

	private void writeParamBean() throws Exception {
		Iterator<String> it = beansMap.keySet().iterator();
		while (it.hasNext()) {
			Bean bean = beansMap.get(it.next());

			createElement(beans, null, bean);
		}
	}

	private static synchronized void addWThread() {
		twCount++;
	}

	private static synchronized void subWThread() {
		twCount--;
	}

	private void createElement(final Element root, Element parentElement,
			final Object obj) {
		Class cla = obj.getClass();
		String bName = cla.getSimpleName();
		// Records are told apart by simple class name. A Bean gets its own thread that looks up
		// its element by bId under the beans node and fills it; anything else, such as a FieldBean
		// from a Bean's list, gets a new child element on the calling thread.
		if ("Bean".equals(bName)) {
			final Element temp = root;
			final Bean bean = (Bean) obj;

			addWThread();
			new Thread(new Runnable() {
				public void run() {
					Element el = tx.selectSingleNode(temp, "Bean", "@bId='"
							+ bean.getBId() + "'", true);
					createFields(root, el, obj);
					subWThread();
				}
			}).start();

		} else {
			final Element temp = parentElement;
			Element el = tx.addElement(temp, bName);
			createFields(root, el, obj);
		}
	}

	private void createFields(final Element root, Element el, Object obj) {

		// Only fields declared on the object's own class are written. Base values become
		// attributes named after the field; any other non-null value is cast to ArrayList and its
		// items become child elements. An exception on one field is printed and the remaining
		// fields are still handled.
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			field.getType();
			Object objTemp = null;
			try {
				objTemp = field.get(obj);
				if (objTemp != null) {
					if (Util.isBaseDataType(objTemp)) {
						tx.setAttributeValue(el, field.getName(), objTemp + "");
					} else {

						ArrayList list = (ArrayList) objTemp;
						int size = list.size();
						for (int i = 0; i < size; i++) {
							createElement(root, el, list.get(i));
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Polls every 100 ms until all write threads have finished; call it after saveParamBeans and
	 * before reading the tree.
	 */
	protected void waitCreateElement() {
		while (true) {
			if (twCount == 0) {
				break;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}

}

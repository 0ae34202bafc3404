/*
 * Swing desk tool for trying the SDK by hand. main configures InitConf from fixed relative paths
 * under conf/, applies BeautyEyeUtils and opens the single window. The user loads an .xml/.txt
 * file into the left text area, types a method or testcase name and picks one of three modes.
 * Execute then sends the text to TcChecker, WsChecker or WsParser.parseResponseOnly and writes the
 * returned map into the Result area as labelled sections. The three radio buttons exclude each
 * other only through their own listeners, since they share no ButtonGroup.
 */
package com.solretec.zhwg.ws.parser.ui;

import com.solretec.util.io.FileUtils;
import com.solretec.zhwg.ws.parser.mointor.InitConf;
import com.solretec.zhwg.ws.parser.services.TcChecker;
import com.solretec.zhwg.ws.parser.services.WsChecker;
import com.solretec.zhwg.ws.parser.services.WsParser;
import com.solretec.zhwg.ws.parser.utils.BeautyEyeUtils;
import com.solretec.zhwg.ws.parser.utils.XmlUtils;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class AppUI extends JFrame {
	
	private static final long serialVersionUID = -7560051412753915057L;

	public static void main(String[] args) {
		
		// Configuration must come before the window, because the checkers and parser read it when
		// Execute is pressed.
		InitConf.createInst("conf/wxp_app_cfg.dat", "conf/wxp_conf.xml").initAll();
		BeautyEyeUtils.init();
		getInstn();
	}

	/**
	 * Screen size captured once in the constructor, used only to centre the window.
	 */
	private final int WIN_WIDTH;
	
	private final int WIN_HIGH;
	
	private int width = 1000;
	
	private int high = 600;

	private JPanel rootPanel;

	private JPanel basePanel;

	private JRadioButton tcCheckCB;

	private JRadioButton xmlCheckCB;

	private JRadioButton xmlParseCB;

	private JButton loadBtn;

	private JButton execBtn;

	private JButton exitBtn;

	private JTextField methodTF;

	private JTextArea xmlTA;

	private JTextArea rstTA;

	private JFileChooser jfc;

	/** 单态实例 */
	private volatile static AppUI instance;

	private AppUI() {
		super("ws-xml-parser-ui");
		// Centres the 1000x600 window. For example, on a 1920x1080 screen the location is
		// (960-500, 540-300) = (460, 240).
		this.WIN_WIDTH = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		this.WIN_HIGH = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		this.setSize(width, high);
		this.setLocation(this.WIN_WIDTH / 2 - width / 2, this.WIN_HIGH / 2
				- high / 2);
		rootPanel = new JPanel(new GridLayout(1, 1));
		basePanel = new JPanel(new BorderLayout());
		setContentPane(rootPanel);
		rootPanel.add(basePanel, 0);
		// Components must exist before layout places them, and before the listeners are attached
		// to them.
		this.initComponents();
		this.initComponentsLayout();
		this.setBtnListener();
		this.setRadioListener();
		this.setVisible(true);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window disposes it and ends the JVM, not only this frame.
				dispose();
				System.exit(0);
			}
		});
	}

	/**
	 * Double-checked lazy creation. The first call builds the frame and shows it, and every later
	 * call returns that same frame.
	 */
	public static AppUI getInstn() {
		if (instance == null) {
			synchronized (AppUI.class) {
				if (instance == null) {
					instance = new AppUI();
				}
			}
		}

		return instance;
	}

	private void initComponents() {
		jfc = new JFileChooser();
		jfc.setFileFilter(new FileFilter() {

			public String getDescription() {
				return "[*.xml], [*.txt]";
			}

			// Directories are accepted so the chooser can still navigate. A file must exist and
			// end exactly in .xml, .XML, .txt or .TXT, so mixed case such as "a.Xml" is hidden.
			public boolean accept(File file) {
				boolean isAccept = false;
				if (file != null && file.exists()) {
					if (file.isDirectory()) {
						isAccept = true;
					} else if (file.isFile()) {
						String name = file.getName();
						if (name.endsWith(".xml") || name.endsWith(".XML")
								|| name.endsWith(".txt")
								|| name.endsWith(".TXT")) {
							isAccept = true;
						}
					}
				}
				return isAccept;
			}
		});
	}

	private void initComponentsLayout() {
		// input field
		JPanel inPanel = new JPanel(new BorderLayout());
		// control region
		JPanel ctlPanel = new JPanel(new GridLayout(1, 7));
		ctlPanel.setBorder(new TitledBorder("Control"));
		// load xml button
		loadBtn = new JButton("载入");
		// The controls sit in a 1x7 grid: buttons in cells 0-2, an empty label as spacer in cell
		// 3, and the mode buttons in cells 4-6.
		ctlPanel.add(loadBtn, 0);
		// execute button
		execBtn = new JButton("执行");
		ctlPanel.add(execBtn, 1);
		// exit button
		exitBtn = new JButton("退出");
		ctlPanel.add(exitBtn, 2);
		// filling region
		ctlPanel.add(new JLabel(), 3);
		// checker testcase checkbox
		tcCheckCB = new JRadioButton("用例校验");
		// "Testcase check" is the default mode at start-up.
		tcCheckCB.setSelected(true);
		ctlPanel.add(tcCheckCB, 4);
		// checker xml checkbox
		xmlCheckCB = new JRadioButton("报文校验");
		ctlPanel.add(xmlCheckCB, 5);
		// parser xml checkbox
		xmlParseCB = new JRadioButton("报文解析");
		ctlPanel.add(xmlParseCB, 6);
		inPanel.add(ctlPanel, BorderLayout.NORTH);
		// method field
		JPanel methodPanel = new JPanel(new GridLayout(1, 1));
		methodTF = new JTextField();
		methodPanel.setBorder(new TitledBorder("Method / Testcase"));
		methodPanel.add(methodTF, 0);
		// This one field holds a method name for check/parse modes and a testcase name for
		// testcase mode.
		inPanel.add(methodPanel, BorderLayout.SOUTH);
		// add input field to base panel
		basePanel.add(inPanel, BorderLayout.NORTH);
		// output field
		JPanel outPanel = new JPanel(new GridLayout(1, 2));
		xmlTA = new JTextArea();
		JScrollPane xmlPanel = this.createScollPanel(xmlTA);
		xmlPanel.setBorder(new TitledBorder("Xml"));
		outPanel.add(xmlPanel, 0);
		rstTA = new JTextArea();
		JScrollPane rstPanel = this.createScollPanel(rstTA);
		rstPanel.setBorder(new TitledBorder("Result"));
		outPanel.add(rstPanel, 1);
		basePanel.add(outPanel, BorderLayout.CENTER);
	}

	/**
	 * Both scroll bars are always shown, so long XML lines scroll rather than wrap.
	 */
	private JScrollPane createScollPanel(JTextArea ta) {
		ta.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		JScrollPane scollPanel = new JScrollPane(ta);
		scollPanel
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scollPanel
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		return scollPanel;
	}

	private void setBtnListener() {
		// load button listener
		loadBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int i = jfc.showOpenDialog(basePanel);
				if (i == JFileChooser.APPROVE_OPTION) {
					File file = jfc.getSelectedFile();
					try {
						// A read failure only prints the stack trace, and the XML area keeps its
						// previous text.
						String xml = FileUtils.readFileToString(file);
						xmlTA.setText(xml);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		});
		// execute button listener
		execBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The first selected mode wins. Without a ButtonGroup, clicking the selected
				// button again turns it off; with none selected, Execute does nothing.
				if (tcCheckCB.isSelected()) {
					checkTestcase();
				} else if (xmlCheckCB.isSelected()) {
					checkXml();
				} else if (xmlParseCB.isSelected()) {
					parseXml();
				}
			}
		});
		// exit button listener
		exitBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Return value 0 is the "yes" answer of the YES_NO dialog; any other answer keeps
				// the program running.
				if (0 == JOptionPane.showConfirmDialog(basePanel, "退出程序 ？",
						"确认", JOptionPane.YES_NO_OPTION)) {
					System.exit(0);
				}
			}
		});
	}

	private void setRadioListener() {
		// xml parser radio buttom
		xmlParseCB.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the other two so only one mode stays selected. The two listeners below do
				// the same for their buttons.
				tcCheckCB.setSelected(false);
				xmlCheckCB.setSelected(false);
			}
		});

		// testcase checker radio buttom
		tcCheckCB.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				xmlParseCB.setSelected(false);
				xmlCheckCB.setSelected(false);
			}
		});

		// xml request/response checker radio buttom
		xmlCheckCB.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				xmlParseCB.setSelected(false);
				tcCheckCB.setSelected(false);
			}
		});
	}

	private void checkTestcase() {
		String tcName = methodTF.getText().trim();
		String tcXml = xmlTA.getText();
		// TcChecker returns a map whose STATUS, RESUME, DETAIL and CONSTANT entries are printed in
		// that order. DETAIL and CONSTANT are shown as "key = value" lines in the map's iteration
		// order.
		Map<String, Object> result = TcChecker.check(tcXml, tcName);
		// parser result objet
		String status = (String) result.get("STATUS");
		List<String> resumes = (List<String>) result.get("RESUME");
		Map<String, String> details = (Map<String, String>) result.get("DETAIL");
		Map<String, String> constants = (Map<String, String>) result.get("CONSTANT");
		// all result info
		rstTA.setText("[ STATUS ] : " + status + "\r\n\r\n");
		rstTA.append("[ RESUME ] : " + "\r\n");
		for (String resume : resumes) {
			rstTA.append(resume + "\r\n");
		}
		rstTA.append("\r\n");
		rstTA.append("[ DETAIL ] : " + "\r\n");
		Iterator<String> its = details.keySet().iterator();
		while (its.hasNext()) {
			String key = its.next();
			String val = details.get(key);
			rstTA.append(key + " = " + val + "\r\n");
		}
		rstTA.append("\r\n");
		rstTA.append("[ CONSTANT ] : " + "\r\n");
		Iterator<String> constantIts = constants.keySet().iterator();
		while (constantIts.hasNext()) {
			String key = constantIts.next();
			String val = constants.get(key);
			rstTA.append(key + " = " + val + "\r\n");
		}
	}

	private void checkXml() {
		String method = methodTF.getText().trim();
		String wsXml = xmlTA.getText();
		// "Unknow" stays as the marker for a failed parse. When parsing fails, the checker call
		// below is skipped and only the error message is shown.
		String xmlType = "Unknow";
		boolean isRequestXml = true;
		try {
			Document doc = DocumentHelper.parseText(wsXml);
			Element root = doc.getRootElement();
			// judge request xml or response xml
			xmlType = XmlUtils.judgeXml(root);
			// Only the type "Request" selects request checking; any other recognised type is
			// checked as a response.
			isRequestXml = "Request".equals(xmlType) ? true : false;
			// get method
			if (method == null || "".equals(method)) {
				method = XmlUtils.getMethod(root, isRequestXml);
			}
		} catch (DocumentException e) {
			rstTA.setText("非法报文, 操作终止.");
			e.printStackTrace();
		}

		if (!"Unknow".equals(xmlType)) {

			Map<String, Object> result = isRequestXml ? WsChecker
					.checkRequest(method, wsXml) : WsChecker.checkResponse(
					method, wsXml);
			// parser result objet
			String status = (String) result.get("STATUS");
			List<String> resumes = (List<String>) result.get("RESUME");
			Map<String, String> details = (Map<String, String>) result
					.get("DETAIL");
			rstTA.setText("[ STATUS ] : " + status + "\r\n\r\n");
			rstTA.append("[ RESUME ] : " + "\r\n");
			for (String resume : resumes) {
				rstTA.append(resume + "\r\n");
			}
			rstTA.append("\r\n");
			rstTA.append("[ DETAIL ] : " + "\r\n");
			Iterator<String> its = details.keySet().iterator();
			while (its.hasNext()) {
				String key = its.next();
				String val = details.get(key);
				rstTA.append(key + " = " + val + "\r\n");
			}
		}
	}

	private void parseXml() {
		String method = methodTF.getText().trim();
		String responseXml = xmlTA.getText();
		// Parse-only mode: nothing is saved and the ids are -1, as set in
		// WsParser.parseResponseOnly. The keys read below are the same as WsParser's KEY_*
		// constants.
		Map<String, Object> result = WsParser.parseResponseOnly(method, responseXml);
		// parser result objet
		String status = (String) result.get("STATUS");
		String tableName = (String) result.get("TABLE_NAME");
		String isSave = (String) result.get("IS_SAVE");
		String remark = (String) result.get("REMARK");
		// DATA_AMOUNT is read as a String; a value of another type in the map would fail this
		// cast.
		String dataAmount = (String) result.get("DATA_AMOUNT");
		List<Map<String, String>> datas = (List<Map<String, String>>) result
				.get("DATA");

		// result info
		rstTA.setText("[ STATUS ] : " + status + "\r\n\r\n");
		rstTA.append("[ TABLE_NAME ] : " + tableName + "\r\n\r\n");
		rstTA.append("[ IS_SAVE ] : " + isSave + "\r\n\r\n");
		rstTA.append("[ REMARK ] : " + "\r\n" + remark + "\r\n\r\n");
		rstTA.append("[ DATA_AMOUNT ] : " + dataAmount + "\r\n\r\n");
		// data info
		rstTA.append("[ DATA ] : " + "\r\n");
		// Each row of parsed data is one column-to-value map, printed through Map.toString on its
		// own line.
		for (Map<String, String> data : datas) {
			rstTA.append(data.toString() + "\r\n");
		}
	}
}

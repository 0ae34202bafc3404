/*
 * A Swing test window for a web-service response parser: the user loads or types response XML,
 * optionally enters a method name, and the parse button passes both to WsParser.parseResponseOnly
 * and prints selected entries of the returned map. The private constructor sizes and centres the
 * frame, builds the file chooser, lays out the widgets, attaches the button listeners and then
 * shows the frame. A single frame is shared through getInstn. Closing the window, or confirming
 * the exit button, ends the whole JVM.
 */
package com.solretec.zhwg.ws.parser.ui;

import com.solretec.util.io.FileUtils;
import com.solretec.zhwg.ws.parser.services.WsParser;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

public class XmlTestUI extends JFrame {
	private static final long serialVersionUID = -7560051412753915057L;

	/**
	 * The screen size is read once per instance and used only to centre the frame.
	 */
	private final int WIN_WIDTH = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	private final int WIN_HIGH = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	private int width = 800;
	private int high = 600;
	
	private JPanel rootPanel;
	private JPanel basePanel;
	private JButton readBtn, parseBtn, exitBtn;
	private JTextField methodTF;
	private JTextArea xmlTA, rstTA;
	private JFileChooser jfc;
	
	/**
	 * volatile is what makes the double-checked locking in getInstn sound, so no thread can see a
	 * reference to a partly constructed frame.
	 */
	private volatile static XmlTestUI instance;
	/**
	 * The first call builds the frame, and the constructor also makes it visible. Later calls
	 * return that same frame.
	 */
	public static XmlTestUI getInstn() {
		if (instance == null) {
			synchronized (XmlTestUI.class) {
				if (instance == null) {
					instance = new XmlTestUI();
				}
			}
		}
		return instance;
	}
	
	/**
	 * The init calls must run in this order, because setBtnListener uses the buttons created in
	 * initComponentsLayout, and the read listener uses the chooser from initComponents.
	 */
	private XmlTestUI() {
		super("ws-xml-parser-测试界面");
		
		setSize(width, high);
		// With a 1920x1080 screen and an 800x600 frame, the top-left corner lands at (960-400,
		// 540-300) = (560, 240).
		setLocation(WIN_WIDTH / 2 - width / 2, WIN_HIGH / 2 - high / 2);
	
		// A 1x1 grid makes basePanel fill the whole content pane.
		rootPanel = new JPanel(new GridLayout(1, 1));
		basePanel = new JPanel(new BorderLayout());
		this.setContentPane(rootPanel);
		rootPanel.add(basePanel, 0);
		
		initComponents();
		initComponentsLayout();
		setBtnListener();
		
		setVisible(true);
		// The listener is attached after the frame is shown. Closing the window therefore exits
		// the process instead of only hiding the frame.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}
	
	private void initComponents() {
		jfc = new JFileChooser();
		jfc.setFileFilter(new FileFilter() {
			
			@Override
			public String getDescription() {
				return "[*.xml], [*.txt]";
			}
			
			@Override
			public boolean accept(File f) {
				boolean isAccept = false;
				// Directories match so they can be browsed; otherwise only existing regular files
				// match. The suffix check is exact, so ".xml" and ".XML" pass but mixed case such
				// as ".Xml" does not.
				if (f != null && f.isDirectory()) {
					isAccept = true;
				} else if (f != null && f.exists() && f.isFile()) {
					String name = f.getName();
					if (name.endsWith(".xml") || name.endsWith(".XML")
							|| name.endsWith(".txt") || name.endsWith(".TXT")) {
						isAccept = true;
					}
				}
				return isAccept;
			}
		});
	}
	
	/**
	 * The north area stacks the three-button row above the method field. The centre area splits
	 * its width evenly between the response text and the result text.
	 */
	private void initComponentsLayout() {
		// north panel
		JPanel inPanel = new JPanel(new BorderLayout());
		JPanel btnPanel = new JPanel(new GridLayout(1, 3));
		btnPanel.setBorder(new TitledBorder("Control"));
		readBtn = new JButton("载入报文");
		btnPanel.add(readBtn, 0);
		parseBtn = new JButton("解析报文");
		btnPanel.add(parseBtn, 1);
		exitBtn = new JButton("退出程序");
		btnPanel.add(exitBtn, 2);
		inPanel.add(btnPanel, BorderLayout.NORTH);
		methodTF = new JTextField();
		methodTF.setToolTipText("非重定义 method 可不填, 会自动析取.");
		JPanel methodPanel = new JPanel(new GridLayout(1, 1));
		methodPanel.setBorder(new TitledBorder("Method"));
		methodPanel.add(methodTF);
		inPanel.add(methodPanel, BorderLayout.SOUTH);
		basePanel.add(inPanel, BorderLayout.NORTH);
		// center panel
		JPanel taPanel = new JPanel(new GridLayout(1, 2));
		xmlTA = new JTextArea();
		xmlTA.setToolTipText("WS Response 报文, 可直接编辑.");
		JScrollPane xmlPanel = createScollPanel(xmlTA);
		xmlPanel.setBorder(new TitledBorder("Response"));
		taPanel.add(xmlPanel, 0);
		rstTA = new JTextArea();
		JScrollPane rstPanel = createScollPanel(rstTA);
		rstPanel.setBorder(new TitledBorder("Check"));
		taPanel.add(rstPanel, 1);
		basePanel.add(taPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Both scrollbars are always shown, so long unwrapped XML lines scroll sideways instead of
	 * widening the layout.
	 */
	private JScrollPane createScollPanel(JTextArea ta) {
		ta.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		JScrollPane scollPanel = new JScrollPane(ta);
		scollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scollPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		return scollPanel;
	}
	
	private void setBtnListener() {
		readBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancelling the dialog leaves the response text unchanged.
				int choice = jfc.showOpenDialog(basePanel);
				if (choice == JFileChooser.APPROVE_OPTION) {
					File file = jfc.getSelectedFile();
					// read file
					try {
						String xml = FileUtils.readFileToString(file);
						xmlTA.setText(xml);
					} catch (IOException e1) {
						// On a read failure the stack trace is printed, the user is told, and the
						// text area keeps its previous content.
						e1.printStackTrace();
						JOptionPane.showMessageDialog(basePanel, "载入报文失败: " + e1.getMessage(),
								"错误", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
		
		// 解析报文
		parseBtn.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Trimming turns a blank or whitespace-only field into an empty string before it
				// is passed to the parser.
				String method = methodTF.getText().trim();
        String responseXml = xmlTA.getText();
        // The map values are cast to String, and DATA to a list of string maps. A value of another
        // type fails here with a ClassCastException.
        Map<String, Object> result = WsParser.parseResponseOnly(method, responseXml);
        String tableName = (String) result.get("TABLE_NAME");
        String isSave = (String) result.get("IS_SAVE");
        String status = (String) result.get("STATUS");
        String remark = (String) result.get("REMARK");
        String dataAmount = (String) result.get("DATA_AMOUNT");
        List<Map<String, String>> datas = (List<Map<String, String>>) result.get("DATA");
        
        // setText clears the previous result before the appends. A missing key prints as "null"
        // through string concatenation. DATA is printed with the list's own toString.
        rstTA.setText("[ TABLE_NAME ] : " + tableName + "\r\n");
        rstTA.append("[ IS_SAVE ] : " + isSave + "\r\n");
        rstTA.append("[ STATUS ] : " + status + "\r\n");
        rstTA.append("[ REMARK ] : " + remark + "\r\n");
        rstTA.append("[ DATA_AMOUNT ] : " + dataAmount + "\r\n");
        rstTA.append("[ DATA(size) ] : " + datas.size() + "\r\n");
        rstTA.append("[ DATA(data) ] : \r\n" + datas + "\r\n");
			}
		});
		
		exitBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only YES returns 0. NO, or closing the confirm dialog, returns another value, so
				// the program keeps running.
				if (0 == JOptionPane.showConfirmDialog(basePanel,
						"退出程序 ？", "确认", JOptionPane.YES_NO_OPTION)) {
					System.exit(0);
				}
			}
		});
	}
}

/*
 * A single Swing window drives a configuration-collection run: it initialises the environment,
 * fills its fields from Config, lets the user pick a command and an Ems, builds JSON parameters,
 * and issues the command through CmdsMgr. Start must run first, because it sets sTree, enables the
 * Ems and command buttons and arms the switch boxes. Work for the start, Ems and command buttons
 * runs on the pool tp. The btnLock flag keeps one task at a time. A successful command keeps the
 * lock and backs up the switch tree until other code calls unlockBtn, and it reports per-switch
 * results through refalshProgressBarColor.
 */
package com.solretec.zhwg.ws.collect.conf.ui;

import com.solretec.util.sys.ThreadPool;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.JsonUtils;
import com.solretec.zhwg.ws.collect._utils.RegexUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.App;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.TreeStatus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class AppUI extends JFrame {

	private static final long serialVersionUID = 8144477517127355862L;
	
	/**
	 * Screen size, read once per instance; it is used only to center the window in the
	 * constructor.
	 */
	private final int WIN_WIDTH = (int) Toolkit
			.getDefaultToolkit().getScreenSize().getWidth();
	private final int WIN_HIGH = (int) Toolkit
			.getDefaultToolkit().getScreenSize().getHeight();
	
	// 默认大小：720x650
	private int width = 720;
	private int high = 650;
	
	private JPanel rootPanel;
	private JPanel basePanel;
	
	// control
	private JButton startBtn;
	private JButton emsBtn;
	private JButton cmdBtn;
	private JButton exitBtn;
	// param
	private JTextField ipTF;
	private JTextField portTF;
	private JTextField usernameTF;
	private JPasswordField passwordTF;
	private JComboBox cmdList;
	private JComboBox emsList;
	private JTextArea prmTA;
	// log
	private JTextArea logTA;
	/**
	 * Maps each switch display name to its check box, so lookups by Switch.getChName() and by a
	 * box's text hit the same entry.
	 */
	private Map<String, JRadioButton> progressBar;
	/**
	 * The array order fixes the top-to-bottom order of the boxes, because the map is a HashMap and
	 * keeps no order.
	 */
	private final String[] progressNames = {
			Switch.EMS.getChName(),
			
			Switch.ME.getChName(), Switch.EQ.getChName(),
			Switch.PTP.getChName(), 
			Switch.TP_ByPTP.getChName(), Switch.CTP.getChName(), Switch.TP_ByCTP.getChName(),
			Switch.TIMESLOT.getChName(), Switch.FTP.getChName(), Switch.TP_ByFTP.getChName(),
			Switch.CC.getChName(),
			Switch.EPG.getChName(), Switch.PG.getChName(),
			
			Switch.ALARM.getChName(),
			
			Switch.SN.getChName(), Switch.TPLINK.getChName(),
			Switch.SNC.getChName(), Switch.ROUTE.getChName(), Switch.TPNODE.getChName(),
	};
		
	
	/**
	 * Set only when the start button's task runs; every switch listener and refresh reads it, so
	 * it stays null until then.
	 */
	private SwitchTree sTree;
	/**
	 * Tree state captured right after a command is issued; unlockBtn restores it.
	 */
	private TreeStatus backupTreeStatus;

	/**
	 * Runs button work off the Swing event thread so the window does not freeze while the database
	 * or network is slow.
	 */
	private ThreadPool tp = new ThreadPool(5, 25, 60L, 20);
	/**
	 * Volatile so pool threads and the event thread see the same value. True from the moment an
	 * Ems refresh or command is started until that task, or unlockBtn, clears it.
	 */
	private volatile boolean btnLock = false;
	
	private static final Color PURPLE = new Color(100, 50, 200);
	private static final Color GREEN = new Color(0, 120, 100); 
	private static final Color YELLOW = new Color(220, 150, 0);
	private static final Color RED = Color.MAGENTA;
	private static final Color BLACK = Color.DARK_GRAY;
	private static final Color BLUE = Color.BLUE;
	
	
	/**
	 * Suffix that marks combo entries meaning every Ems; getCmdNameFromUI strips it and
	 * checkEmsName resets the Ems choice when it is present.
	 */
	private static final String ALL_EMS = " (All Ems)";
	
	/**
	 * Private, so the only way to get a window is getInstn. The window is made visible before the
	 * close listener is attached.
	 */
	private AppUI() {
		super("ws配置采集程序");
		
		this.setSize(width, high);
		// Centers the window, e.g. on a 1920x1080 screen: x = 960 - 360 = 600 and y = 540 - 325 =
		// 215.
		this.setLocation(WIN_WIDTH / 2 - width / 2, WIN_HIGH / 2 - high / 2);

		rootPanel = new JPanel(new GridLayout(1, 1));
		basePanel = new JPanel(new BorderLayout());
		setContentPane(rootPanel);
		rootPanel.add(basePanel, 0);
		
		initComponentsLayout();
		setComponentsListener();
		setVisible(true);

		// Closing the window ends the whole JVM, including any pool threads still working.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
				System.exit(0);
			}
		});
	}

	/**
	 * Volatile so the double-checked locking in getInstn publishes a fully built frame.
	 */
	private static volatile AppUI instance;
	
	/**
	 * Creates the frame on first call and returns the same one afterwards; the second null check
	 * inside the lock stops two racing callers from building two windows.
	 */
	public static AppUI getInstn() {
		if (null == instance) {
			synchronized (AppUI.class) {
				if (null == instance) {
					instance = new AppUI();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Reports whether the window was already created, without ever creating it.
	 */
	public static boolean instnExist() {
		boolean isExist = true;
		if (null == instance) {
			synchronized (AppUI.class) {
				if (null == instance) {
					isExist = false;
				}
			}
		}
		return isExist;
	}

//****************************** 基础元件 *************************************
	/** 初始化组件 */
	private void initComponentsLayout() {
		// up
		JPanel inPanel = new JPanel(new BorderLayout());
		// Builds the top area (buttons over parameters) and the console area (log in the center,
		// switch boxes to the east, color legend to the south).
		inPanel.add(createBtnPanel(), BorderLayout.NORTH);
		inPanel.add(createParamsPanel(), BorderLayout.CENTER);
		basePanel.add(inPanel, BorderLayout.NORTH);
		// down
		JPanel outPanel = new JPanel(new BorderLayout());
		outPanel.setBorder(new TitledBorder("Console"));
		outPanel.add(createLogPanel(), BorderLayout.CENTER);
		outPanel.add(createProgressBarPanel(), BorderLayout.EAST);
		outPanel.add(createTipsPanel(), BorderLayout.SOUTH);
		basePanel.add(outPanel, BorderLayout.CENTER);
	}

	/** 按钮单元 */
	private JPanel createBtnPanel() {
		// The Ems and command buttons start disabled, and only a successful start task enables
		// them, since both rely on state that start sets up.
		JPanel btnPanel = new JPanel(new GridLayout(1, 4));
		btnPanel.setBorder(new TitledBorder("Control"));

		startBtn = new JButton("启动程序");
		emsBtn = new JButton("刷新网管清单");
		cmdBtn = new JButton("下发采集命令");
		exitBtn = new JButton("退出程序");

		emsBtn.setEnabled(false);
		cmdBtn.setEnabled(false);
		
		btnPanel.add(startBtn, 0);
		btnPanel.add(emsBtn, 1);
		btnPanel.add(cmdBtn, 2);
		btnPanel.add(exitBtn, 3);

		return btnPanel;
	}

	/** 参数单元 */
	private JPanel createParamsPanel() {
		JPanel prmPanel = new JPanel(new GridLayout(2, 1));
		
		// 之一.必填区域
		JPanel rpPanel = new JPanel(new GridLayout(3, 2));
		// A 3x2 grid of label/field pairs filled row by row: IP and Port, account and password,
		// command and Ems.
		rpPanel.setBorder(new TitledBorder("Required"));

		JLabel ipLabel = new JLabel("IP      ");
		ipLabel.setForeground(BLUE);
		ipTF = new JTextField("127.0.0.1");
		rpPanel.add(getInputPanel(ipLabel, ipTF), 0);

		JLabel portLabel = new JLabel(" Port ");
		portLabel.setForeground(BLUE);
		portTF = new JTextField("8080");
		rpPanel.add(getInputPanel(portLabel, portTF), 1);

		JLabel usernameLabel = new JLabel("账户 ");
		usernameLabel.setForeground(BLUE);
		usernameTF = new JTextField();
		rpPanel.add(getInputPanel(usernameLabel, usernameTF), 2);

		JLabel passwordLabel = new JLabel(" 密码 ");
		passwordLabel.setForeground(BLUE);
		passwordTF = new JPasswordField();
		rpPanel.add(getInputPanel(passwordLabel, passwordTF), 3);

		JLabel cmdLabel = new JLabel("命令 ");
		cmdLabel.setForeground(BLUE);
		// Holds only a placeholder until start calls refalshCmdList.
		cmdList = new JComboBox(new Object[] { "None" });
		rpPanel.add(getInputPanel(cmdLabel, cmdList), 4);
		
		JLabel emsLabel = new JLabel(" 网管 ");
		emsLabel.setForeground(BLUE);
		emsList = new JComboBox(new Object[] { "None" });
		rpPanel.add(getInputPanel(emsLabel, emsList), 5);
		
		prmPanel.add(rpPanel, 0);

		// 之二.可选区域
		JPanel opPanel = new JPanel(new GridLayout(1, 1));
		opPanel.setBorder(new TitledBorder("Optional"));
		JPanel label = new JPanel(new GridLayout(2, 1));
		JLabel prmLabel = new JLabel(" 命令参数:");
		JLabel desLabel = new JLabel("  (Json) ");
		label.add(prmLabel, 0);
		label.add(desLabel, 1);
		// Free-form JSON parameters; addParams2Json rewrites this text whenever the command, Ems
		// or credentials are merged in.
		prmTA = new JTextArea("");
		prmTA.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		
		opPanel.add(getInputPanel(label,  new JScrollPane(prmTA)));
		
		prmPanel.add(opPanel, 1);

		return prmPanel;
	}

	/** 创建日志区域  */
	private JScrollPane createLogPanel() {
		// Read-only console; coverLog replaces its text and appendLog adds lines.
		logTA = new JTextArea("采集程序已就绪, 请点击【启动程序】初始化.");
		logTA.setEditable(false);
		logTA.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		logTA.setFont(new Font("宋体", Font.PLAIN, 15));
		
		JScrollPane scollPanel = new JScrollPane(logTA);
		scollPanel
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scollPanel
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return scollPanel;
	}

	/** 创建交换进度栏 */
	private JPanel createProgressBarPanel() {
		// One grid row per switch name, so the panel height grows with progressNames.
		JPanel pbPanel = new JPanel(new GridLayout(progressNames.length, 1));
		pbPanel.setBorder(new TitledBorder(""));

		progressBar = new HashMap<String, JRadioButton>();
		for (String pn : progressNames) {
			JRadioButton rb = new JRadioButton(pn, false);
			// Disabled until initProgressBar, so switches cannot be toggled before sTree exists.
			rb.setEnabled(false);
			progressBar.put(pn, rb);
			pbPanel.add(rb);
		}

		return pbPanel;
	}
	
	/** 创建提示区域 */
	private JPanel createTipsPanel() {
		// Legend matching the colors refalshProgressBarColor applies for each status value; black
		// is the reset color set before each command.
		JPanel tipsPanel = new JPanel(new GridLayout(1, 5));
		tipsPanel.setBorder(new TitledBorder(""));
		
		JLabel greenLb = new JLabel("[ 绿色:全部采集成功 ]", JLabel.CENTER);
		greenLb.setForeground(GREEN);
		tipsPanel.add(greenLb, 0);
		
		JLabel yellowLb = new JLabel("[ 黄色:部分采集成功 ]", JLabel.CENTER);
		yellowLb.setForeground(YELLOW);
		tipsPanel.add(yellowLb, 1);
		
		JLabel redLb = new JLabel("[ 红色:全部数据异常 ]", JLabel.CENTER);
		redLb.setForeground(RED);
		tipsPanel.add(redLb, 2);
		
		JLabel blackLb = new JLabel("[ 黑色:没有采集数据 ]", JLabel.CENTER);
		blackLb.setForeground(BLACK);
		tipsPanel.add(blackLb, 3);
		
		JLabel purpleLb = new JLabel("[ 紫色:不作状态判定 ]", JLabel.CENTER);
		purpleLb.setForeground(PURPLE);
		tipsPanel.add(purpleLb, 4);
		
		return tipsPanel;
	}

	/** 获取输入面板 */
	private JPanel getInputPanel(JComponent desCmp, JComponent prmCmp) {
		// Label on the left, input stretched over the remaining width.
		JPanel inputPanel = new JPanel(new BorderLayout());
		inputPanel.add(desCmp, BorderLayout.WEST);
		inputPanel.add(prmCmp, BorderLayout.CENTER);
		return inputPanel;
	}

//******************************  行为事件  *************************************
	private void setComponentsListener() {
		// Runs after initComponentsLayout, because the listeners attach to the components and map
		// entries it creates.
		setBtnListener();
		setTAListener();
		setProgressBarListener();
		setComboBoxListener();
	}

	private void setBtnListener() {
		startBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startBtnLisInit();
			}
		});

		emsBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				emsBtnLisInit();
			}
		});

		cmdBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdBtnLisInit();
			}
		});

		exitBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exitBtnLisInit();
			}
		});
	}
	
	private void startBtnLisInit() {
		// 初始化配置环境
		startBtn.setEnabled(false);
		// The start button stays disabled even when the database test fails, so this task runs at
		// most once per window.
		tp.execute(new Runnable() {
			public void run() {
				App.createInstn(null, true);
				sTree = SwitchTree.getInstn();
				
				// On failure it shows the data source settings and returns, so the Ems and command
				// buttons stay disabled.
				if(!DBMgr.testConn()) {
					coverLog("无法连接到数据库, 请检查配置或服务是否异常:");
					appendLog(Config.getInstn().getDS().toString());
					return;
				}
				
				emsBtn.setEnabled(true); 
				cmdBtn.setEnabled(true);
				
				String socket = Config.getInstn().getSocket();
				// The socket has the form ip:port. An empty or missing value becomes ":", which
				// splits into an empty IP and an empty port.
				socket = ((null == socket) || "".equals(socket)) ? ":" : socket;
				int pos = socket.indexOf(':');
				String ip = socket.substring(0, pos);
				String port = socket.substring(pos + 1);
				ipTF.setText(ip);
				portTF.setText(port);
				
				// Security falls back to the public value named security, then to ":", and is
				// split on the first colon, e.g. "admin:pw" gives admin and pw.
				String security = Config.getInstn().getSecurity();
				security =  ((null == security) || "".equals(security)) ? Config
						.getInstn().getPublicVal("security") : security;
				security = ((null == security)||"".equals(security))? ":" : security;
				pos = security.indexOf(':');
				String username = security.substring(0, pos);
				String password = security.substring(pos + 1);
				usernameTF.setText(username);
				passwordTF.setText(password);
				
				// Selects and enables every box, then disables them all again, so they show the
				// full switch set but cannot be edited until a later enable.
				initProgressBar();
				activeProgressBar(false);
				
				// Rebuilding the command list changes its selection, which can fire the command
				// combo listener and rewrite the parameter text.
				refalshCmdList();
				refalshEmsList();
				
				coverLog("采集程序初始化完成 :");
				appendLog("1. [界面上侧] 为采集环境和命令下发参数，请按需修改.");
				appendLog("2. [界面右侧] 为配置采集进度条.");
				appendLog("3. [界面此处] 为日志区.");
			}
		});
	}
	
	
	/** 刷新网管列表 */
	private void emsBtnLisInit() {
		// Refuses to start while another task holds the lock; the lock is released at the end of
		// the refresh task.
		if (!btnLock) {
			btnLock = true;
			tp.execute(new Runnable() {
				public void run() {
					refalshEmsList();
					coverLog("刷新Ems列表成功.");
					btnLock = false;
				}
			});
		} else {
			JOptionPane.showMessageDialog(basePanel,
					"其他任务正在执行,暂不响应此操作.", "警告", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** 下发采集命令 */
	private void cmdBtnLisInit() {
		// Unlike the Ems refresh, a successful command does not clear the lock here; it stays set
		// until unlockBtn is called.
		if (!btnLock) {
			btnLock = true;
			tp.execute(new Runnable() {
				public void run() {
					// Clears the result colors of the previous run and locks the switch boxes
					// while the command is prepared.
					resetProgressBarColor();
					activeProgressBar(false);
					
					// An empty string means the IP or port failed validation, and the dialog below
					// is shown instead of sending.
					String socket = getSocketFromUI();
					if ((null != socket) && !"".equals(socket)) {

						// Credentials are merged into the JSON first, then Ems commands for all
						// Ems force the Ems back to None before the name is read.
						addSecurity2Params();
						checkEmsName();
						
						String cmdName = getCmdNameFromUI();
						String cmdChName = CmdNames.getChName(cmdName);
						String paramStr = prmTA.getText();
						// Text that is not valid JSON is dropped, so the command is sent with no
						// parameters rather than rejected.
						paramStr = JsonUtils.testJson(paramStr) ? paramStr : "";
						
						String emsName = getEmsNameFromUI();
						// Keeps only the Ems name after the first equals sign, e.g. "~MD=E1" gives
						// E1; None stays empty.
						emsName = ("".equals(emsName)) ? "" : emsName.substring(emsName.indexOf("=") +1);
						coverLog("正在下发 [" + cmdChName + "] 命令...");
						// A positive return counts as issued; zero or less is reported as a
						// database failure and the lock is released at once.
						if (0 < CmdsMgr.getInstn().lssueCmd(socket, cmdName, paramStr, emsName)) {
							//　下发命令后，备份开关状态
							appendLog("[" + cmdChName + "] 命令下发成功, 执行准备中...");
							// The backup is taken only after a successful issue, so unlockBtn has
							// a state to restore.
							backupTreeStatus = sTree.backup();
						} else {
							btnLock = false;
							appendLog("[" + cmdChName + "] 命令下发失败, 数据库异常.");
						}
					} else {
						JOptionPane.showMessageDialog(basePanel,
								"非法的IP/PORT, 下发命令失败 .", "警告",
								JOptionPane.WARNING_MESSAGE);
						btnLock = false;
					}
				}
			});
		} else {
			JOptionPane.showMessageDialog(basePanel,
					"其他任务正在执行,暂不响应此操作.", "警告", JOptionPane.ERROR_MESSAGE);
		}
		
	}

	/** 退出程序 */
	private void exitBtnLisInit() {
		// An answer of 0 is the Yes option; any other answer, including closing the dialog, keeps
		// the program running.
		int confirm = JOptionPane.showConfirmDialog(basePanel, "完全终止所有程序 ?\r\n\r\n", "警告",
				JOptionPane.YES_NO_OPTION);
		if ((0 == confirm)) {
			dispose();
			System.exit(0);
		}
	}

	/** 设置进度条事件 */
	private void setProgressBarListener() {
		// One listener per box; each uses the event source's text as the switch name, which
		// matches the map key.
		Iterator<String> pnIts = progressBar.keySet().iterator();
		while (pnIts.hasNext()) {
			String pName = pnIts.next();
			JRadioButton pb = progressBar.get(pName);
			pb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JRadioButton rb = (JRadioButton) e.getSource();
					String name = rb.getText();
					boolean isSelect = rb.isSelected();
					// The clicked box updates the tree, then every box is re-read from the tree so
					// the boxes show whatever the tree now holds.
					sTree.setSwitchs(name, isSelect);
					reflashProgressBar();
				}
			});
		}
	}
	
	/** 聚焦参数内容时，填充配置参数 */
	private void setTAListener() {
		// Each time the parameter area gains focus, the current account and password are merged
		// into its JSON.
		prmTA.addFocusListener(new FocusListener(){
			public void focusLost(FocusEvent e) {
				// 什么也不做
			}
			public void focusGained(FocusEvent e) {
				addSecurity2Params();
			}
		});
	}
	
	private void setComboBoxListener() {
		cmdList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Choosing a command replaces the parameter text with a template for that command.
				String selectCmd = (String) ((JComboBox)e.getSource()).getSelectedItem();
				addUpperConfigureName2Params(selectCmd);
			}	
		});
		
		// Choosing an Ems writes its reference into the parameters, but only for commands that
		// take an Ems.
		emsList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addEms2Params(getEmsNameFromUI());
			}	
		});
	}
	
	/** 填充账户密码参数 */
	private void addSecurity2Params() {
		// Nothing is merged when both fields are empty; if only one is set, the value still has a
		// colon, e.g. "admin:".
		String username = usernameTF.getText();
		String password = String.valueOf(passwordTF.getPassword());
		if( ((null !=username)&&(!"".equals(username))) ||
				((null !=password) &&(!"".equals(password)))) {
			addParams2Json("security", username +":"+ password, null);
		}
	}
	
	/**
	 * GeneralCommand gets a METHOD/KV template. Other commands start from empty text, so
	 * credentials are not in the result until focus or sending merges them again.
	 */
	private void addUpperConfigureName2Params(String selectCmdName) {
		// General
		if ("GeneralCommand".equals(selectCmdName)) {
			prmTA.setText(StringUtils.concat("{\"", "METHOD", "\"", ":\"请在此填写方法名\", \"",
				"KV", "\":{", "\"请在此\":\"补充报文参数\"}}"));
			addSecurity2Params();
			return ;
		} 
		
		// others
		prmTA.setText("");
		// Entries with the All Ems suffix match no branch below, so the key stays empty and the
		// parameters end up with no reference key.
		String jsonKey = "", jsonVal = "";
		
		if ("getAllBasalConfigInfo".equals(selectCmdName)
				|| "getAllConfigInfo".equals(selectCmdName)
				|| "getAllMETPs".equals(selectCmdName)
				|| "getAllManagedElements".equals(selectCmdName)
				|| "getAllMEActiveAlarms".equals(selectCmdName)) {
				jsonKey = "mdOrMlsnRef";
				jsonVal = getEmsNameFromUI();
		} else if ("getAllSNCAndRoute".equals(selectCmdName)
				|| "getAllTopLevelMultiLayerSubnetworks".equals(selectCmdName)) {
			jsonKey = "mdRef";
			jsonVal = getEmsNameFromUI();
		} else if ("getAllSnTrees".equals(selectCmdName)
				|| "getSnTree".equals(selectCmdName)
				|| "getMultiLayerSubnetwork".equals(selectCmdName)
				|| "getAllTopologicalLinks".equals(selectCmdName)
				|| "getAllSubnetworkConnections".equals(selectCmdName)) {
			jsonKey = "mlsnRef";
		} else if ("getAllEquipment".equals(selectCmdName)) {
			jsonKey = "meOrEhRef";
		} else if ("getAllNeTrees".equals(selectCmdName)
				|| "getNeTree".equals(selectCmdName)
				|| "getAllTPs".equals(selectCmdName)
				|| "getManagedElement".equals(selectCmdName)
				|| "getAllPhysicalTerminationPointsWithoutFtps".equals(selectCmdName)
				|| "getAllFloatingTerminationPoints".equals(selectCmdName)
				|| "getAllCrossConnections".equals(selectCmdName)
				|| "getAllEquipmentProtectionGroups".equals(selectCmdName)
				|| "getAllProtectionGroups".equals(selectCmdName)
				|| "getAllEPGAndPG".equals(selectCmdName)) {
			jsonKey = "meRef";
		} else if ("getEquipment".equals(selectCmdName)
				|| "getEQTPs".equals(selectCmdName)) {
			jsonKey = "equipmentOrEhRef";
		} else if ("getTerminationPoint".equals(selectCmdName)
				|| "getContainedPotentialConnectionTerminationPoints".equals(selectCmdName)
				|| "getTP_ByPTP".equals(selectCmdName)
				|| "getTP_ByCTP".equals(selectCmdName)
				|| "getTP_ByFTP".equals(selectCmdName)) {
			jsonKey = "tpRef";
		} else if ("getAvailableTimeSlot".equals(selectCmdName)) {
			jsonKey = "tpName";
		} else if ("getSingleSNCAndRoute".equals(selectCmdName)
				|| "getRoute".equals(selectCmdName)) {
			jsonKey = "sncRef";
		}  else if ("getActiveAlarms".equals(selectCmdName)) {
			jsonKey = "scope";
		}
		
		// Commands without an Ems reference get a placeholder value for the user to replace.
		jsonVal = ("".equals(jsonVal) ? "请在此补充参数值" : jsonVal);
		// Every known reference key is removed first, so switching commands never leaves the
		// previous command's key behind.
		addParams2Json(jsonKey, jsonVal, new String[] { "mdOrMlsnRef", "mdRef", "mlsnRef",
				"meOrEhRef", "meRef", "equipmentOrEhRef", "tpRef", "tpName", "sncRef", "scope" });
	}
	
	/** 按命令将网管名称填入参数 */
	private void addEms2Params(String emsName) {
		// Only the commands that take an Ems reference are handled; for all others the parameter
		// text is left as is.
		String selectCmdName = (String) cmdList.getSelectedItem();
		String jsonKey = "";
		if ("getAllBasalConfigInfo".equals(selectCmdName)
				|| "getAllConfigInfo".equals(selectCmdName)
				|| "getAllMETPs".equals(selectCmdName)
				|| "getAllManagedElements".equals(selectCmdName)
				|| "getAllMEActiveAlarms".equals(selectCmdName)) {
				jsonKey = "mdOrMlsnRef";
		} else if ("getAllSNCAndRoute".equals(selectCmdName)
				|| "getAllTopLevelMultiLayerSubnetworks".equals(selectCmdName)) {
			jsonKey = "mdRef";
		} else {
			return ;
		}
		
		// With None selected, a placeholder is written in place of the Ems reference.
		emsName = ("".equals(emsName)) ? "请在此补充网管名称" : emsName;
		addParams2Json(jsonKey, emsName, new String[] { "mdOrMlsnRef", "mdRef", "mlsnRef",
				"meOrEhRef", "meRef", "tpRef", "tpName", "sncRef", "scope" });
	}
	
	/**
	 * Merges one key into the KV object of the JSON parameter text and removes the delKeys from
	 * it; the other top-level keys are kept.
	 */
	private void addParams2Json(String key, String value, String[] delKeys) {
		// 参数统一放在KV中
		String paramStr = prmTA.getText();
		if (null != paramStr) {
			paramStr = paramStr.trim();
			// Text not starting with a brace is replaced by an empty object, so free text typed by
			// the user is discarded.
			paramStr = paramStr.startsWith("{") ? paramStr : "{}";
			Map<String, Object> jsonMap = JsonUtils.json2Map(paramStr);
			if (null != jsonMap) {
				// KV is taken out and put back only if it is still non-empty, so an empty KV never
				// appears in the output.
				Object oKvMap = jsonMap.remove("KV");
				Map<String, String> kvMap = null; 
				if (null == oKvMap) {
					kvMap = new HashMap<String, String>();
				} else {
					// Assumes the parsed KV value is a map of strings; a KV of another JSON type
					// would fail this cast.
					kvMap = (Map<String, String>) oKvMap;
				}
					
				if (null != delKeys) {
					for (String jsonKey : delKeys) {
						kvMap.remove(jsonKey);
					}
				}
				// A null key only applies the deletions; an empty key only removes an entry with
				// an empty name.
				if (null != key) {
					if (!"".equals(key)) {
						kvMap.put(key, value);
					} else {
						kvMap.remove(key);
					}
				}
				if (!kvMap.isEmpty()) {
					jsonMap.put("KV", kvMap);
				}
				
				// METHOD is kept only for GeneralCommand, so a template left from that command is
				// trimmed when another command is chosen.
				if (!"GeneralCommand".equals((String) cmdList.getSelectedItem())) {
					jsonMap.remove("METHOD"); // 非GENERAL, 清空METHOD键值对
				}
				
				String json = JsonUtils.map2Json(jsonMap);
				// An object with nothing left is shown as empty text, e.g. after removing the only
				// key.
				json = "{}".equals(json) ? "" : json;
				prmTA.setText(json);
			}else {
				// Reached when the text starts with a brace but json2Map cannot parse it; the text
				// area is left unchanged.
				appendLog("参数输入非法,只能是json字符串.");
			}
		}
	}
	
//******************************  列表刷新  ***************************************
	private void refalshCmdList() {
		// The order of items here is the order shown in the list. Names with the All Ems suffix
		// are sent without it, after the Ems choice is reset.
		cmdList.removeAllItems();
		// 第1项 获取全部Ems公用的基础配置数据
		cmdList.addItem("getAllBasalConfigInfo" + ALL_EMS);
		// 第2项 获取指定Ems的基础配置数据(PON,Ne,Tp...)
		cmdList.addItem("getAllBasalConfigInfo");
		
		// 第3项 获取全部Ems的配置资源(所有配置资源)
		cmdList.addItem("getAllConfigInfo" + ALL_EMS);
		// 第4项 获取指定Ems的配置资源(所有配置资源)
		cmdList.addItem("getAllConfigInfo");
		// 第5项 获取指定Ems的指定配置资源(由presenceAll开关和presenceId参数介入)
		cmdList.addItem("getAllConfigData");

		// 第6项 获取全部Ems配置的ne树信息
		cmdList.addItem("getAllNeTrees" + ALL_EMS);
		// 第7项 获取指定Ems配置的ne树信息
		cmdList.addItem("getAllNeTrees");
		// 第8项 获取指定ne的树信息
		cmdList.addItem("getNeTree");

		// 第9项 获取全部Ems的子网树结构
		cmdList.addItem("getAllSnTrees" + ALL_EMS);
		// 第10项 获取指定的子网树结构 
		cmdList.addItem("getAllSnTrees");
		// 第11项 获取指定sn的树信息
		cmdList.addItem("getSnTree");
		
		// 第12项 获取全部Ems的Snc和Route信息
		cmdList.addItem("getAllSNCAndRoute" + ALL_EMS);
		// 第13项 获取指定的Snc和Route信息 
		cmdList.addItem("getAllSNCAndRoute");
		// 第14项 获取指定的单条Snc及路由信息   
		cmdList.addItem("getSingleSNCAndRoute");
		// 第15项 获取拓扑链路及节点信息
		cmdList.addItem("getAllTopologicalLinksAndNode");
		// 第16项 获取拓扑节点树信息
		cmdList.addItem("getAllTopoNodeTree");
		
		// 第17项 获取全部Ems的tp(所有tp)
		cmdList.addItem("getAllEMSTPs" + ALL_EMS);
		// 第18项 获取指定Ems的tp(只有METPs)
		cmdList.addItem("getAllMETPs");
		// 第19项 获取指定Ems的tp(所有tp)
		cmdList.addItem("getAllTPs");
		// 第20项 获取指定tp信息
		cmdList.addItem("getTerminationPoint");
		
		// 第21项 获取指定设备的tp信息
		cmdList.addItem("getEQTPs");
		// 第22项 获取所有的EPG和PG配置信息
		cmdList.addItem("getAllEPGAndPG");
		
		// 第23项 获取所有管理域模块信息
		cmdList.addItem("getAllManagementDomains");
		// 第24项 获取全部Ems的所有managedElement信息(ne + eh)
		cmdList.addItem("getAllManagedElements" + ALL_EMS);
		// 第25项 获取指定Ems的所有managedElement信息(ne + eh)
		cmdList.addItem("getAllManagedElements");
		// 第26项 获取指定ManagedElement模块信息
		cmdList.addItem("getManagedElement");
		
		// 第27项 获取指定Ems的所有Equipment信息(EQ + EH)
		cmdList.addItem("getAllEquipment");
		// 第28项 获取指定Equipment模块信息
		cmdList.addItem("getEquipment");
		
		// 第29项 获取指定Ems的所有PTPs信息(FTP除外)
		cmdList.addItem("getAllPhysicalTerminationPointsWithoutFtps");
		// 第30项 获取指定ptp绑定的tp信息
		cmdList.addItem("getTP_ByPTP");
		// 第31项 获取指定ptp包含的ctp信息
		cmdList.addItem("getContainedPotentialConnectionTerminationPoints");
		// 第32项 获取指定ctp绑定的tp信息
		cmdList.addItem("getTP_ByCTP");
		// 第33项 获取具体的时隙信息
		cmdList.addItem("getAvailableTimeSlot");
		
		// 第34项 获取指定Ems的所有FTP信息
		cmdList.addItem("getAllFloatingTerminationPoints");
		// 第35项 获取指定ftp绑定的tp信息
		cmdList.addItem("getTP_ByFTP");
		
		// 第36项 获取指定Ems的所有CCs信息
		cmdList.addItem("getAllCrossConnections");
		// 第37项 获取指定Ems的所有EPGs信息
		cmdList.addItem("getAllEquipmentProtectionGroups");
		// 第38项 获取指定Ems的所有PGs信息
		cmdList.addItem("getAllProtectionGroups");

		// 第39项 获取全部Ems的拓扑模块信息	
		cmdList.addItem("getAllTopLevelMultiLayerSubnetworks" + ALL_EMS);
		// 第40项 获取指定Ems的拓扑模块信息	
		cmdList.addItem("getAllTopLevelMultiLayerSubnetworks");
		// 第41项 获取指定的拓扑模块信息	
		cmdList.addItem("getMultiLayerSubnetwork");

		// 第42项 获取指定子网的所有拓扑链路信息
		cmdList.addItem("getAllTopologicalLinks");
		// 第43项 获取指定Ems的所有SNCs信息
		cmdList.addItem("getAllSubnetworkConnections");
		// 第44项 获取单条Route信息
		cmdList.addItem("getRoute");

		// 第45项 获取全部的拓扑节点列表
		cmdList.addItem("getAllTopoNodeList");

		// 第46项 获取全部Ems的告警信息
		cmdList.addItem("getAllEMSActiveAlarms" + ALL_EMS);
		// 第47项 获取指定Ems的告警信息
		cmdList.addItem("getAllMEActiveAlarms");
		// 第48项 获取指定范围的告警
		cmdList.addItem("getActiveAlarms");
		
		// 第49项 自定义的方法报文
		cmdList.addItem("GeneralCommand");
	}
	
	/** 刷新网管列表 */
	private void refalshEmsList() {
		// Reloads the Ems ids before reading the names, so the list reflects the current data.
		EmsMgr.getInstn().reflashEmsIds();
		List<String> allEmsNames = EmsMgr.getInstn().getAllEmsNames();
		emsList.removeAllItems();
		// None is always index 0, which checkEmsName relies on when it resets the choice.
		emsList.addItem("None");
		Iterator<String> emsNameIts = allEmsNames.iterator();
		while (emsNameIts.hasNext()) {
			emsList.addItem(emsNameIts.next());
		}
	}
	
	/** 全部Ems的命令不指定网管, 网管选择重置为None */
	private void checkEmsName() {
		String cmdName = (String) cmdList.getSelectedItem();
		// Any entry ending in the All Ems suffix clears the Ems choice, so such commands are sent
		// without an Ems name.
		if (cmdName.endsWith(ALL_EMS)) {
			emsList.setSelectedIndex(0);
		}
	}

//******************************  获取配置  ***************************************
	/** 获取IP和Port */
	private String getSocketFromUI() {
		// Returns "ip:port" only when both parts pass validation, otherwise an empty string, which
		// the command task treats as invalid.
		String socket = "";
		String ip = ipTF.getText().trim();
		String port = portTF.getText().trim();
		if (RegexUtils.checkIp(ip) && RegexUtils.checkPort(port)) {
			socket = ip + ":" + port;
		}
		return socket;
	}

	/** 获取当前命令行 */
	private String getCmdNameFromUI() {
		String cmdName = (String) cmdList.getSelectedItem();
		// Cuts at the first " (", e.g. "getAllNeTrees (All Ems)" gives getAllNeTrees; names
		// without it are returned unchanged.
		int pos = cmdName.indexOf(" (");
		if (pos != -1) {
			cmdName = cmdName.substring(0, pos);
		}
		return cmdName;
	}
	
	/** 获取当前Ems名称 .  现阶段暂只支持采集一个*/
	private String getEmsNameFromUI() {
		String emsName = (String) emsList.getSelectedItem();
		// Returns an Ems reference such as "~MD=E1", or an empty string when None is selected.
		emsName = "None".equals(emsName) ? "" : "~MD=" + emsName;
		return emsName;
	}

//******************************  进度  ***************************************
	/** 初始化交换功能开关  */
	private void initProgressBar() {
		// Selects and enables every box; the tree itself is not changed here.
		Iterator<String> pnIts = progressBar.keySet().iterator();
		while (pnIts.hasNext()) {
			String pName = pnIts.next();
			JRadioButton rb = progressBar.get(pName);
			rb.setSelected(true);
			rb.setEnabled(true);
		}
	}
	
	/** 重新渲染开关状态 */
	private void reflashProgressBar() {
		Iterator<String> pnIts = progressBar.keySet().iterator();
		while (pnIts.hasNext()) {
			String pName = pnIts.next();
			// The tree is the source of truth: each box is set to the state the tree reports for
			// its name.
			boolean isSelect = sTree.getSwitchStatus(pName);
			JRadioButton rb = progressBar.get(pName);
			rb.setSelected(isSelect);
		}
	}

	/** 激活开关栏 */
	private void activeProgressBar(boolean isEnable) {
		// Used to lock the switches while a command is prepared or after start.
		Iterator<JRadioButton> rbIts = progressBar.values().iterator();
		while (rbIts.hasNext()) {
			rbIts.next().setEnabled(isEnable);
		}
	}

	/** 重置交换栏各按钮颜色为黑色 */
	private void resetProgressBarColor() {
		Iterator<JRadioButton> rbIts = progressBar.values().iterator();
		while (rbIts.hasNext()) {
			// Black is the "no data" color; results of the new run are painted over it.
			rbIts.next().setForeground(BLACK);
		}
	}
	
	/*** 更新进度条, 添加新状态颜色 */
	public void refalshProgressBarColor(Switch swc, int status) {
		// Public entry for reporting a switch result; a switch that has no box is ignored.
		JRadioButton pb = progressBar.get(swc.getChName());
		if (pb != null) {
			pb.setEnabled(true);
			// Status -1 is purple, 0 green, 1 yellow and 2 red; any other value only re-enables
			// the box and keeps its current color.
			switch (status) {
			case -1: pb.setForeground(PURPLE); break;
			case  0: pb.setForeground(GREEN); break;
			case  1: pb.setForeground(YELLOW); break;
			case  2: pb.setForeground(RED); break;
			}
		}
	}
	
	/**
	 * Ends a command run: it releases the button lock and restores the switch tree saved when the
	 * command was issued.
	 */
	public void unlockBtn() {
		btnLock = false;
		sTree.recovery(backupTreeStatus);
	}
	
//******************************  日志  ***************************************
	/** 重置日志 */
	private void resetLogs() {
		logTA.setText("");
	}

	/** 追加日志 */
	public void appendLog(String log) {
		// Moving the caret to the end scrolls the log to the newest line.
		logTA.append(log);
		logTA.append("\r\n");
		logTA.setCaretPosition(logTA.getText().length());
	}
	
	/** 覆盖式日志 */
	public void coverLog(String log) {
		// Clears the log, then writes one line, so only this message stays visible.
		resetLogs();
		logTA.append(log);
		logTA.append("\r\n");
		logTA.setCaretPosition(logTA.getText().length());
	}

	// test
	@Deprecated
	public static void main(String[] args) {
		// Only opens the window; the start button must still be clicked to initialise the
		// environment.
		AppUI.getInstn();
	}

}

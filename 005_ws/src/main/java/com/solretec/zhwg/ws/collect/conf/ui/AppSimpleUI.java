/*
 * A singleton Swing window drives configuration collection and runs manual and timed collections.
 * The start button initialises the collector and the switch tree on a background thread, checks
 * the database, and fills the socket and credential fields from Config. The manual button sends a
 * getAllConfigInfo command through CmdsMgr on the thread pool. The timed button runs a series of
 * these by clicking the manual button, and unlockBtn continues the series by sleeping and clicking
 * the timed button again. All these paths share btnLock, isClickAutoBtn, limitNum/limitCnt and
 * backupTreeStatus, and the radio buttons on the right mirror the switch tree's state.
 */
package com.solretec.zhwg.ws.collect.conf.ui;

import com.solretec.util.sys.ThreadPool;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.RegexUtils;
import com.solretec.zhwg.ws.collect.conf.App;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The constructor is private, so the only window comes from getInstn.
 */
public class AppSimpleUI extends JFrame {
	private static final long serialVersionUID = 8144477517127355862L;
	
	/**
	 * WIN_WIDTH/WIN_HIGH : 屏幕尺寸 .
	 * width/high : 窗体尺寸 .
	 */
	private final int WIN_WIDTH = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	private final int WIN_HIGH = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	private int width = 720;
	private int high = 600;
	
	private JPanel rootPanel;
	private JPanel basePanel;
	/**
	 * #1 窗体顶部按钮 .
	 */
	private JButton startBtn;
	private JButton collectBtn;
	private JButton autoBtn;
	/**
	 * #1 窗体上侧-基础参数 .
	 */
	private JTextField ipTF;
	private JTextField portTF;
	private JTextField usernameTF;
	private JPasswordField passwordTF;
	private JTextField cycleTF;
	private JTextField limitTF;
	/**
	 * #2 窗体中部-日志区 .
	 */
	private JTextArea logTA;
	
	/**
	 * #3 窗体右侧-采集开关 .
	 */
	private Map<String, JRadioButton> progressBar;
	/**
	 * The order of these names sets the top-to-bottom order of the switch buttons. Each name is
	 * also the key into progressBar and the name passed to the switch tree. A Switch whose name is
	 * missing here gets no button, and its colour updates are ignored.
	 */
	private final String[] progressNames = { Switch.EMS.getChName(), Switch.ME.getChName(),
			Switch.EQ.getChName(), Switch.PTP.getChName(), Switch.TP_ByPTP.getChName(),
			Switch.CTP.getChName(), Switch.TP_ByCTP.getChName(), Switch.TIMESLOT.getChName(),
			Switch.FTP.getChName(), Switch.TP_ByFTP.getChName(), Switch.CC.getChName(),
			Switch.EPG.getChName(), Switch.PG.getChName(), Switch.ALARM.getChName(),
			Switch.SN.getChName(), Switch.TPLINK.getChName(), Switch.SNC.getChName(), 
			Switch.ROUTE.getChName(), Switch.TPNODE.getChName(), };
	
	/**
	 * #4 后台数据 .
	 */
	private ThreadPool tp = new ThreadPool(5, 25, 60L, 20);
	/**
	 * 所有按钮锁 : true = 按钮不可用 .false = 按钮可用 .
	 */
	private volatile boolean btnLock = false;
	/**
	 * 定时采集按钮的做状态控制位 .
	 */
	private boolean isClickAutoBtn = false;
	/**
	 * 定时采集 : 次数配置及计数 .
	 */
	private int limitNum;
	/**
	 * limitCnt counts the runs started in the current timed series. limitNum follows the rule
	 * shown in the dialog: -1 means unlimited, 0 means none and a positive value is a fixed count.
	 */
	private int limitCnt = 0;
	/**
	 * This is in milliseconds, and the default 600000 equals the 600 s shown in cycleTF.
	 */
	private long execInterval;
	/**
	 * 底部定时采集的进度条 .
	 */
	private JProgressBar jpb;
	/**
	 * 采集开关树 .
	 */
	private SwitchTree sTree;
	/**
	 * 开关树开关状态备份 .
	 */
	private TreeStatus backupTreeStatus;
	
	/**
	 * 颜色定义 .
	 */
	private static final Color PURPLE = new Color(100, 50, 200);
	private static final Color GREEN = new Color(0, 120, 100);
	private static final Color YELLOW = new Color(220, 150, 0);
	private static final Color RED = Color.MAGENTA;
	private static final Color BLACK = Color.DARK_GRAY;
	private static final Color BLUE = Color.BLUE;
	
	/**
	 * 窗口单例 .
	 */
	private static volatile AppSimpleUI instance;
	
	
	private AppSimpleUI(final boolean isUseExit){
		//#0 窗体初始化 .
		super("ws配置采集程序");
		// These defaults only last until the first timed click, which overwrites both from the
		// text fields.
		limitNum = -1;
		execInterval = 600000L;
		
		setSize(width, high);
		// This centres the window. On a 1920x1080 screen it places the 720x600 frame at (600,
		// 240).
		setLocation(WIN_WIDTH / 2 - width / 2, WIN_HIGH / 2 - high / 2);
		rootPanel = new JPanel(new GridLayout(1, 1));
		basePanel = new JPanel(new BorderLayout());
		setContentPane(rootPanel);
		rootPanel.add(basePanel, 0);
		
		//#1 部件布局初始化 .
		initComponentsLayout();
		// Listeners must be attached after layout, because setProgressBarListener iterates the map
		// that createProgressBarPanel fills.
		setComponentsListener();
		
		//#2 窗口展示状态 .
		setVisible(true);
		// The default close action does nothing, so only the listener below decides what closing
		// means.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		if(isUseExit){
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					// 0 is the Yes answer. Choosing No or closing the dialog leaves the window
					// open.
					if(0 == JOptionPane.showConfirmDialog(basePanel, "完全终止所有程序 ?\r\n\r\n", "警告", JOptionPane.YES_NO_OPTION)){
						AppSimpleUI.this.dispose();
						System.exit(0);
					} 
				}
			});
		} else {
			addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    // Closing only hides the window, so the instance survives and a later getInstn
                    // shows the same hidden frame.
                    AppSimpleUI.this.display(false);
                }
			});
		}
	}

	
	/**
	 * 获取单例 .
	 * @return
	 */
	public static AppSimpleUI getInstn() { return getInstn(true); }
	/**
	 * This is double-checked locking on the volatile instance. isUseExit only counts on the call
	 * that creates the window; later calls ignore it.
	 */
	public static AppSimpleUI getInstn(boolean isUseExit) {
		if (instance == null) {
			synchronized (AppSimpleUI.class) {
				if (instance == null) {
					instance = new AppSimpleUI(isUseExit);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 判断实例是否存在 .
	 * @return
	 */
	public static boolean instnExist() {
		// This only reports whether the window has been created and never creates it.
		boolean isExist = true;
		if (instance == null) {
			synchronized (AppSimpleUI.class) {
				if (instance == null) {
					isExist = false;
				}
			}
		}
		return isExist;
	}
	
	
	/**
	 * 打开/关闭窗口 .
	 * @param isVisible
	 */
	public void display(boolean isVisible){
		// Because the class is a singleton, instance is this same frame.
		instance.setVisible(isVisible);
	}
	
	
	//***********************************************************************************************
	//***********************************************************************************************
	//***********************************************************************************************
	private void initComponentsLayout(){
		/*==== 顶部区域[左上/中] ====*/
		JPanel inPanel = new JPanel(new BorderLayout());
		inPanel.add(createBtnPanel(), BorderLayout.NORTH);
		inPanel.add(createParamsPanel(), BorderLayout.CENTER);
		basePanel.add(inPanel, BorderLayout.NORTH);
		
		/*==== 底部区域 ====*/
		JPanel outPanel = new JPanel(new BorderLayout());
		outPanel.setBorder(new TitledBorder("Console"));
		/*==== 底部区域[中] ====*/
		outPanel.add(createLogPanel(), BorderLayout.CENTER);
		/*==== 底部区域[右] ====*/
		outPanel.add(createProgressBarPanel(), BorderLayout.EAST);
		/*==== 底部区域[下] ====*/
		outPanel.add(createTipsPanel(), BorderLayout.SOUTH);
		
		basePanel.add(outPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Collect and timed stay disabled until the start thread confirms the database connection.
	 */
	private JPanel createBtnPanel(){
		JPanel btnPanel = new JPanel(new GridLayout(1, 3));
		btnPanel.setBorder(new TitledBorder("Control"));
		startBtn = new JButton("启动程序");
		collectBtn = new JButton("手动采集配置");
		autoBtn = new JButton("定时采集配置");
		collectBtn.setEnabled(false);
		autoBtn.setEnabled(false);
		
		btnPanel.add(startBtn, 0);
		btnPanel.add(collectBtn, 1);
		btnPanel.add(autoBtn, 2);
		return btnPanel;
	}
	
	private JPanel createParamsPanel(){
		JPanel prmPanel = new JPanel(new GridLayout(1, 1));
		// The 3x2 grid is filled row by row in add order: IP/Port, account/password, then
		// interval/count.
		JPanel rpPanel = new JPanel(new GridLayout(3, 2));
		rpPanel.setBorder(new TitledBorder("Params"));
		
		JLabel ipLabel = new JLabel("  IP    ");
		ipLabel.setForeground(BLUE);
		ipTF = new JTextField("127.0.0.1");
		rpPanel.add(getInputPanel(ipLabel, ipTF), 0);
		
		JLabel portLabel = new JLabel(" Port  ");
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
		
		JLabel cycleLabel = new JLabel("定时采集间隔(s) ");
		cycleLabel.setForeground(BLUE);
		cycleTF = new JTextField("600");
		rpPanel.add(getInputPanel(cycleLabel, cycleTF), 4);
		
		JLabel limitLabel = new JLabel(" 定时采集次数 ");
		limitLabel.setForeground(BLUE);
		// The default 0 makes the timed button show its rules dialog instead of running.
		limitTF = new JTextField("0");
		rpPanel.add(getInputPanel(limitLabel, limitTF), 5);
		
		prmPanel.add(rpPanel, 0);
		return prmPanel;
	}
	
	private JPanel getInputPanel(JComponent desCmp, JComponent prmCmp){
		JPanel inputPanel = new JPanel(new BorderLayout());
		inputPanel.add(desCmp, BorderLayout.WEST);
		inputPanel.add(prmCmp, BorderLayout.CENTER);
		return inputPanel;
	}
	
	private JPanel createLogPanel(){
		JPanel logPanel = new JPanel(new BorderLayout());
		// The maximum stays 0 until a timed series sets it to limitNum, and the text shows "done /
		// limit".
		jpb = new JProgressBar(JProgressBar.HORIZONTAL, 0, 0);
		jpb.setStringPainted(true);
		jpb.setString("0 / 0");
		logPanel.add(jpb, BorderLayout.SOUTH);
		
		logTA = new JTextArea("采集程序已就绪, 请点击【启动程序】初始化.");
		logTA.setEditable(false);
		logTA.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		logTA.setFont(new Font("宋体", Font.PLAIN, 15));
		JScrollPane scollPanel = new JScrollPane(logTA);
		scollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        scollPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        logPanel.add(scollPanel, BorderLayout.CENTER);
        
        return logPanel;
	}

	private JPanel createProgressBarPanel() {
		// There is one grid row per switch name, 19 in all.
		JPanel pbPanel = new JPanel(new GridLayout(progressNames.length, 1));
		pbPanel.setBorder(new TitledBorder(""));
		progressBar = new HashMap<>();
		
		for(String pn : progressNames){
			// Buttons start unselected and disabled. initProgressBar enables them after start-up
			// succeeds.
			JRadioButton rb = new JRadioButton(pn, false);
			rb.setEnabled(false);
			progressBar.put(pn, rb);
			pbPanel.add(rb);
		}
		
		return pbPanel;
	}
	
	private JPanel createTipsPanel() {
		// The legend colours match refalshProgressBarColor. Black is the colour
		// resetProgressBarColor applies before each run.
		JPanel tipsPanel = new JPanel(new GridLayout(1, 5));
		tipsPanel.setBorder(new TitledBorder(""));

		/** 状态提示[绿] .*/
		JLabel greenLb = new JLabel("[ 绿色:全部采集成功 ]", SwingConstants.CENTER);
		greenLb.setForeground(GREEN);
		tipsPanel.add(greenLb, 0);

		/** 状态提示[黄] **/
		JLabel yellowLb = new JLabel("[ 黄色:部分采集成功 ]", SwingConstants.CENTER);
		yellowLb.setForeground(YELLOW);
		tipsPanel.add(yellowLb, 1);

		/** 状态提示[红] **/
		JLabel redLb = new JLabel("[ 红色:全部数据异常 ]", SwingConstants.CENTER);
		redLb.setForeground(RED);
		tipsPanel.add(redLb, 2);

		/** 状态提示[黑] **/
		JLabel blackLb = new JLabel("[ 黑色:没有采集数据 ]", SwingConstants.CENTER);
		blackLb.setForeground(BLACK);
		tipsPanel.add(blackLb, 3);

		/** 状态提示[紫] **/
		JLabel purpleLb = new JLabel("[ 紫色:不作状态判定 ]", SwingConstants.CENTER);
		purpleLb.setForeground(PURPLE);
		tipsPanel.add(purpleLb, 4);
		
		return tipsPanel;
	}

	//***********************************************************************************************
	//***********************************************************************************************
	//***********************************************************************************************
	private void setComponentsListener() {
		setBtnListener();
		setProgressBarListener();
	}

	private void setBtnListener() {
		// 按钮控制[手动]
		collectBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				collectBtnLisInit();
			}
		});

		// 按钮控制[定时自动]
		autoBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				autoBtnLitInit();
			}
		});
		
		// 启动程序[初始化采集程序]
		startBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startBtnLisInit();
			}
		});
	}
	
	private void startBtnLisInit() {
		// The button text acts as state: after the first click it no longer reads 启动程序, so later
		// clicks open the exit menu. Option 0 hides the window, and option 1 hides it then exits.
		// Closing the dialog returns -1, which also hides it; only option 2 does nothing.
		if(!"启动程序".equals(startBtn.getText())){
			Object[] opArr = new Object[] { "返回菜单", "终止程序" , "取消"};
			int option = JOptionPane.showOptionDialog(basePanel, "请选择 : ", "注意", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, opArr, opArr[2]);
			if(2 != option) {
			    display(false);
			}
			if(1 == option) {
				dispose();
				System.exit(0);
			}
			return;
		}
		// The text changes before the thread starts, so a second click during start-up gets the
		// menu and does not repeat initialisation.
		startBtn.setText("退出程序");

        new Thread() {
			public void run() {
				App.createInstn(null, true);//创建采集程序实例
				sTree = SwitchTree.getInstn();//创建开关树控制类
				
				// When the test fails, collect, timed and the switches stay disabled, and the
				// start button no longer runs initialisation, so this window offers no retry.
				if(!DBMgr.testConn()){
					coverLog("无法连接到数据库, 请检查配置或服务是否异常:");
					appendLog(Config.getInstn().getDS().toString());
					return;
				} else {
					collectBtn.setEnabled(true);
					autoBtn.setEnabled(true);
				}
				
				String socket = Config.getInstn().getSocket();
                socket = (null != socket && !"".equals(socket)) ? socket : ":";
	            int pos = socket.indexOf(':');
	            String ip = socket.substring(0, pos);
	            String port = socket.substring(pos + 1);
	            ipTF.setText(ip);
	            portTF.setText(port);
	            
	            String security = Config.getInstn().getSecurity();
	            if(null==security || "".equals(security)){
	            	// When Config has no security value, the public value "security" is used
	            	// instead.
	            	security = Config.getInstn().getPublicVal("security");
	            }
	            security = (null != security && !"".equals(security)) ? security : ":";
	            pos = security.indexOf(':');
	            String username = security.substring(0, pos);
	            // The password is everything after the first colon, so "admin:a:b" yields user
	            // "admin" and password "a:b".
	            String password = security.substring(pos + 1);
	            usernameTF.setText(username);
	            passwordTF.setText(password);
				
				
				// All switches are first selected and enabled, then the tree is restored from the
				// saved status. reflashProgressBar then makes the buttons match the tree.
				initProgressBar();
				sTree.recovery(Config.getInstn().getTreeStatus());
				reflashProgressBar();
				
				coverLog("采集程序初始化完成 :");
				appendLog("1. [界面上侧] 为采集环境参数，请按需修改.");
				appendLog("2. [界面右侧] 为配置采集开关，用于筛选采集项.");
				appendLog("3. [界面下侧] 为定时采集配置功能的整体进度条.");
			};
		}.start();

	}

	/**
	 * 手动采集按钮监听实现 .
	 */
	private void collectBtnLisInit(){
		// 0.禁止并发执行手动查询
		if (btnLock) {
			JOptionPane.showMessageDialog(basePanel, "其他任务正在执行, 暂不响应此操作 .", "警告",JOptionPane.WARNING_MESSAGE);
			return;
		} else {
			btnLock = true;
		}

		// 1.重置开关，刷新UI
        resetProgressBarColor();

        tp.execute(new Runnable() {
			public void run() {
				// 3.发送采集命令
				String ip = ipTF.getText().trim();
				String port = portTF.getText().trim();
				String username = usernameTF.getText().trim();
				// Unlike the other fields, the password is not trimmed.
				String password = String.valueOf(passwordTF.getPassword());
				
				if (RegexUtils.checkIp(ip) && RegexUtils.checkPort(port)) {
					String socket = ip + ":" + port;
					String paramStr = "";
					// A parameter is only sent when either credential is non-empty. Backslashes
					// are escaped before quotes so the added quote escapes are not doubled: user
					// a, password p"q gives {"KV":{"security":"a:p\"q"}}.
					if(!"".equals(username) || !"".equals(password)) {
						String security = (username + ":" + password).replace("\\", "\\\\").replace("\"", "\\\"");
						paramStr = "{\"KV\":{\"security\":\"" + security +"\"}}";
					}
					
					
					String cmdDes = CmdNames.getChName("getAllConfigInfo");
					coverLog("正在下发 [" + cmdDes + "] 命令...");
					// A positive result means the command was stored. The lock stays held, the
					// switches are disabled, and the tree state is backed up for unlockBtn to
					// restore.
					if (0 < CmdsMgr.getInstn().lssueCmd(socket, "getAllConfigInfo", paramStr, "")) {
						appendLog("[" + cmdDes + "] 命令下发成功, 执行准备中...");
						activeProgressBar(false);
						backupTreeStatus = sTree.backup();
					} else {
						// A failed send frees the lock and ends any timed series, resetting its
						// count.
						btnLock = false;
						appendLog("[" + cmdDes + "] 命令下发失败, 数据库异常.");
						if (isClickAutoBtn) {
							appendLog("定时采集命令终止.");
							isClickAutoBtn = false;
							limitCnt = 0;
						}
					}
				} else {
					JOptionPane.showMessageDialog(basePanel, "非法的IP/PORT, 下发命令失败 .",
							"警告", JOptionPane.WARNING_MESSAGE);
					// An invalid IP or port also cancels a timed series.
					btnLock = false;
					isClickAutoBtn = false;
					limitCnt = 0;
				}
			}
		});
	}

	/**
	 * 自动采集按钮监听实现 .
	 */
	private void autoBtnLitInit(){
		// unlockBtn also holds this lock while it cleans up and sleeps, so clicks in between are
		// refused.
		if(btnLock){
			JOptionPane.showMessageDialog(basePanel, "其他任务正在执行, 暂不响应此操作 .", "警告",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		//第一次执行时初始化设置
		if(!isClickAutoBtn) {
			// The fields are read only on the first click of a series; later clicks reuse these
			// values. Text that is not a number makes parseInt or parseLong throw
			// NumberFormatException.
			limitNum = Integer.parseInt(limitTF.getText().trim());
			execInterval = Long.parseLong(cycleTF.getText().trim()) * 1000L;
			jpb.setMaximum(limitNum);
			jpb.setValue(0);
			jpb.setString("0 / " + limitNum);
		}
		
		// With -1 the series never ends, because unlockBtn only stops when limitNum is at least 0.
		if(0 != limitNum){
			isClickAutoBtn = true;
			limitCnt++;//第一次执行时,cnt值由0置为1
			// doClick runs collectBtnLisInit through the collect button's listener, including its
			// lock check.
			collectBtn.doClick();
		}else {
			JOptionPane.showMessageDialog(basePanel,
					"[-1] : 无限次执行\r\n" +
					"[ 0] : 不执行\r\n" +
					"[>0] : 指定执行次数", "警告",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	//***********************************************************************************
	//开关面板
	private void setProgressBarListener() {
		Iterator<String> pnIts = progressBar.keySet().iterator();
		while(pnIts.hasNext()) {
			String pName = pnIts.next();
			JRadioButton pb = progressBar.get(pName);
			pb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JRadioButton rb = (JRadioButton) e.getSource();
					String name = rb.getText();
					boolean isSelect = rb.isSelected();
					// Every button is refreshed, not just the clicked one, so all of them match
					// the tree after the change.
					sTree.setSwitchs(name, isSelect);
					reflashProgressBar();
				}
			});
		}
	}
	
	/**
	 * 初始化开关面板 .
	 */
	private void initProgressBar(){
		Iterator<String> pnIts = progressBar.keySet().iterator();
		while(pnIts.hasNext()) {
			String pName = pnIts.next();
			JRadioButton rb = progressBar.get(pName);
			// These selections are overwritten right after by the tree recovery and
			// reflashProgressBar.
			rb.setSelected(true);
			rb.setEnabled(true);
		}
	}

	/**
	 * 刷新开关面板(用来保持开关类属性与组件一致) .
	 */
	private void reflashProgressBar() {
		Iterator<String> pnIts = progressBar.keySet().iterator();
		while (pnIts.hasNext()) {
			String pName = pnIts.next();
			boolean isSelect = sTree.getSwitchStatus(pName);
			JRadioButton rb = progressBar.get(pName);
			rb.setSelected(isSelect);
		}
	}
	
	/**
	 * Switches are disabled while a command runs and re-enabled by unlockBtn.
	 */
	private void activeProgressBar(boolean isEnable){
		Iterator<JRadioButton> rbIts = progressBar.values().iterator();
		while(rbIts.hasNext()){
			rbIts.next().setEnabled(isEnable);
		}
	}

	private void resetProgressBarColor(){
		Iterator<JRadioButton> rbIts = progressBar.values().iterator();
		while(rbIts.hasNext()){
			rbIts.next().setForeground(BLACK);
		}
	}

	/**
	 * Names without a button are ignored. Status -1, 0, 1 and 2 map to purple, green, yellow and
	 * red; any other value enables the button but keeps its current colour.
	 */
	public void refalshProgressBarColor(Switch swc, int status){
		JRadioButton pb = progressBar.get(swc.getChName());
		if(null != pb) {
			pb.setEnabled(true);
			switch (status) {
			case -1://无不作判定
				pb.setForeground(PURPLE);
				break;
			case 0://无错误【绿】
				pb.setForeground(GREEN);
				break;
			case 1://部分错误【黄】
				pb.setForeground(YELLOW);
				break;
			case 2://全部错误【红】
				pb.setForeground(RED);
				break;
			}
		}
	}

	/**
	 * 解锁按钮，并根据定时参数继续任务执行 .
	 */
	public void unlockBtn(){
		btnLock = false;
		// This restores the switch settings that were backed up when the command was sent.
		sTree.recovery(backupTreeStatus);
		activeProgressBar(true);
		
		if(isClickAutoBtn){
			// The series stops when the count reaches a non-negative limit. With limitNum 3, runs
			// start at counts 1, 2 and 3, and after the third unlock 3 >= 3 ends the series with
			// the bar reading "3 / 3".
			if (0 <= limitNum && limitCnt >= limitNum) {
				appendLog("*******************************************************");
				appendLog("定时采集完成.");
				jpb.setValue(limitCnt);
				jpb.setString(limitCnt + " / " + limitNum);
				isClickAutoBtn = false;
				limitCnt = 0;
			} else {
				// The lock is taken again so that no manual or timed click starts during cleanup
				// and the sleep.
				btnLock = true;
				appendLog("*******************************************************");
				appendLog("正在清理历史采集的配置数据...");
				// Data is cleared only between runs of a series, not after the last one.
				DBMgr.cleanDatas();
				appendLog("清理完成.");
				appendLog("*******************************************************");
				appendLog("定时采集休眠中, 请勿关闭窗口.");
				jpb.setValue(limitCnt);
				jpb.setString(limitCnt + " / " + limitNum);
				// This blocks the calling thread for execInterval ms. An interrupt cuts the wait
				// short and the next run starts.
				try {Thread.sleep(execInterval);} catch (InterruptedException e) {}
				btnLock = false;
				// Because isClickAutoBtn is still true, autoBtnLitInit skips re-reading the
				// fields, increments limitCnt and starts the next run.
				autoBtn.doClick();
			}
		}
	}
	
	
	
	
	//***********************************************************************************************
	//***********************************************************************************************
	//***********************************************************************************************
	private void resetLogs(){
		logTA.setText("");
	}
	
	public void appendLog(String log){
		logTA.append(log);
        logTA.append("\r\n");
        // Moving the caret to the end keeps the newest line in view.
        logTA.setCaretPosition(logTA.getText().length());
	}
	
	/**
	 * This clears the log before writing, so the message starts a fresh log.
	 */
	public void coverLog(String log){
		resetLogs();
		logTA.append(log);
        logTA.append("\r\n");
        logTA.setCaretPosition(logTA.getText().length());
	}
	
	@Deprecated
	public static void main(String[] args) {
		AppSimpleUI.getInstn();
	}
	
}

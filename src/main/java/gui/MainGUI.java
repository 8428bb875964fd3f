package gui;

import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileWriter;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;

import presenter.QuizPresenter;
import presenter.SolverPresenter;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Generates step-by-step solutions for calculus problems alogng
 *                 with quizzes.</p>
 * Class for creating main GUI and its functionality.
 */

public class MainGUI extends JFrame implements ClipboardOwner {

  //Public members
  public static MainGUI mainGUI;
  /**
   * These are the type codes for postInQuiz, used as switch case labels there, so each must stay
   * distinct. Not every code is handled by both quiz panels.
   */
  public static final short ERROR      = 0;
  public static final short STEP_NUM   = 1;
  public static final short QUESTION   = 2;
  public static final short FORMULA    = 3;
  public static final short SUB_VARIABLE = 4;
  public static final short CORRECT    = 5;

  /**
   * These are the step kinds for initiateQuizStep. Any other value leaves the quiz panel empty and
   * makes postInQuiz ignore every post.
   */
  public static final short FORMULA_STEP = 0;
  public static final short SUB_STEP     = 1;


  private SolverPresenter solverPresenter;
  private QuizPresenter   quizPresenter;

  /**
   * Before the first initiateQuizStep call this is 0, which equals FORMULA_STEP. Posts made then
   * go to the formula panel.
   */
  private short quizStep;

  /**
   * This is the next option or sub-variable slot to fill. It is reset to 0 by initiateQuizStep and
   * advanced once for each FORMULA or SUB_VARIABLE post.
   */
  private int quizItemIndex = 0;

  private OptionDialog optionDialog;
  private AboutDialog  aboutDialog;
  private MsgDialog    msgDialog;
  private Clipboard    clipboard;

  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel StatusBarPanel = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JLabel statusLabel = new JLabel();
  JPanel UpperPanel = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel mainTitileLabel = new JLabel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel diffLabel = new JLabel();
  JLabel diff2Label = new JLabel();
  JPanel jPanel1 = new JPanel();
  Border border1;
  Border border2;
  JPanel middlePanel = new JPanel();
  JSplitPane splitPane = new JSplitPane();
  BorderLayout borderLayout4 = new BorderLayout();
  Border border3;
  Border border4;
  JScrollPane solutionScrollPane = new JScrollPane();
  JTextArea solutionTextArea = new JTextArea();
  JScrollPane quizScrollPane = new JScrollPane();
  TitledBorder titledBorder3;
  JRadioButton solveRadioButton = new JRadioButton();
  Border border5;
  JRadioButton detailSolveRadioButton = new JRadioButton();
  JRadioButton quizRadioButton = new JRadioButton();
  JPanel jPanel3 = new JPanel();
  BoxLayout2 boxLayout22 = new BoxLayout2();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JButton startButton = new JButton();
  BorderLayout borderLayout6 = new BorderLayout();
  JComboBox inputEquationComboBox = new JComboBox();
  Border border6;
  Border border7;
  JToolBar toolBar = new JToolBar();
  JButton saveButton = new JButton();
  JButton printButton = new JButton();
  JButton eraseButton = new JButton();
  JLabel jLabel5 = new JLabel();
  JToggleButton splitToggleButton = new JToggleButton();
  JPanel quizPanel = new JPanel();
  ButtonGroup buttonGroup = new ButtonGroup();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JPanel subQuizPanel = new JPanel();
  JTextArea subQuesTextArea = new JTextArea();
  JButton subNextButton = new JButton();
  JPanel jPanel7 = new JPanel();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  JLabel subErrLabel = new JLabel();
  JLabel subStepLabel = new JLabel();
  JButton subSkipButton = new JButton();
  JPanel jPanel8 = new JPanel();
  JLabel subLabel1 = new JLabel();
  JTextField subTextField1 = new JTextField();
  BorderLayout borderLayout7 = new BorderLayout();
  JTextField subTextField2 = new JTextField();
  BorderLayout borderLayout8 = new BorderLayout();
  JLabel subLabel2 = new JLabel();
  JPanel jPanel9 = new JPanel();
  JTextField subTextField3 = new JTextField();
  BorderLayout borderLayout9 = new BorderLayout();
  JLabel subLabel3 = new JLabel();
  JPanel jPanel10 = new JPanel();
  JRadioButton formula4RadioButton = new JRadioButton();
  JRadioButton formula3RadioButton = new JRadioButton();
  JPanel formulaQuizPanel = new JPanel();
  JTextArea formulaQuesTextArea = new JTextArea();
  JRadioButton formula2RadioButton = new JRadioButton();
  JRadioButton formula1RadioButton = new JRadioButton();
  JButton formulaNextButton = new JButton();
  JPanel jPanel6 = new JPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JLabel formulaErrLabel = new JLabel();
  JLabel formulaStepLabel = new JLabel();
  JButton formulaSkipButton = new JButton();
  JToggleButton switchToggleButton = new JToggleButton();
  JButton optionsButton = new JButton();
  JButton aboutButton = new JButton();
  JFileChooser fileChooser = new JFileChooser();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JPopupMenu editPopupMenu = new JPopupMenu();
  JMenuItem copyMenuItem = new JMenuItem();
  JMenuItem pasteMenuItem = new JMenuItem();
  JMenuItem copyMenuItem1 = new JMenuItem();
  JPopupMenu editPopupMenu1 = new JPopupMenu();

    /**
     * Creates an empty frame without presenters.
     */
  public MainGUI() {

  }

  //Construct the frame
  public MainGUI(SolverPresenter solverPresenter,
                 QuizPresenter quizPresenter) {
    // If building the components fails, the trace is printed and construction goes on, leaving a
    // partly built frame.
    try {
      jbInit();
      // The size must be set before the centering below, which reads getWidth and getHeight.
      setSize(640, 480);
    } catch (Exception e) {
      e.printStackTrace();
    }

    this.solverPresenter = solverPresenter;
    this.quizPresenter   = quizPresenter;
    // The system clipboard is shared with other applications. The copy handlers register this
    // frame as its owner.
    clipboard            = this.getToolkit().getSystemClipboard();

    //Create nonvisible dialogs
    optionDialog = new OptionDialog(this, "Options", true);
    aboutDialog  = new AboutDialog(this, "About", true);
    msgDialog    = new MsgDialog(this, "Warning", true);

    //Center dialogs over the main GUI
    int xPos = getLocation().x + (getWidth() - msgDialog.getWidth()) / 2;
    int yPos = getLocation().y + (getHeight() - msgDialog.getHeight()) / 2;
    msgDialog.setLocation(xPos, yPos);
    aboutDialog.setLocation(xPos, yPos);
    optionDialog.setLocation(xPos, yPos);

  }

  //Component initialization
  private void jbInit() throws Exception  {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    border1 = BorderFactory.createEmptyBorder(2,1,2,1);
    border2 = BorderFactory.createEmptyBorder(0,2,0,2);
    border3 = BorderFactory.createEmptyBorder();
    border4 = BorderFactory.createEmptyBorder(20,1,20,1);
    titledBorder3 = new TitledBorder("");
    border5 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),BorderFactory.createEmptyBorder(2,2,2,2));
    border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
    border7 = new MatteBorder(null);

    // The images are loaded from the gui package next to this class.
    setIconImage(new ImageIcon(MainGUI.class.getResource("CPS.gif")).getImage());

    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setTitle("Calculus Problem Solver");
    mainPanel.setLayout(borderLayout1);
    StatusBarPanel.setFont(new Font("Dialog", Font.PLAIN, 8));
    StatusBarPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    StatusBarPanel.setMinimumSize(new Dimension(51, 20));
    StatusBarPanel.setPreferredSize(new Dimension(51, 20));
    // With no layout manager, statusLabel keeps the fixed bounds set below.
    StatusBarPanel.setLayout(null);
    statusLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    statusLabel.setText("Ready.");
    statusLabel.setBounds(new Rectangle(7, 3, 437, 15));
    UpperPanel.setLayout(borderLayout2);
    mainTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    mainTitileLabel.setHorizontalAlignment(SwingConstants.CENTER);
    mainTitileLabel.setText("Calculus Problem Solver");
    jPanel4.setLayout(borderLayout3);
    diffLabel.setFont(new Font("Dialog", Font.BOLD, 13));
    diffLabel.setText("d/dx(");
    diffLabel.addMouseListener(new gui_diffLabel_mouseAdapter(this));
    diff2Label.setFont(new Font("Dialog", Font.BOLD, 13));
    diff2Label.setText(")");
    borderLayout3.setHgap(2);
    jPanel4.setBorder(border1);
    UpperPanel.setBorder(border2);
    middlePanel.setLayout(borderLayout4);
    mainPanel.setBorder(border3);
    middlePanel.setBorder(border4);
    solutionScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    solutionScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    quizScrollPane.getVerticalScrollBar().setUnitIncrement(10);
    quizScrollPane.getHorizontalScrollBar().setUnitIncrement(10);
    jPanel1.setBorder(border5);
    jPanel1.setLayout(borderLayout5);
    solveRadioButton.setSelected(true);
    solveRadioButton.setText("Solve");
    detailSolveRadioButton.setText("Detail Solve");
    quizRadioButton.setText("Quiz");
    jPanel3.setLayout(boxLayout22);
    startButton.setText("Start");
    startButton.addActionListener(new gui_startButton_actionAdapter(this));
    jPanel5.setLayout(borderLayout6);
    inputEquationComboBox.setPreferredSize(new Dimension(125, 20));
    inputEquationComboBox.setEditable(true);
    // The listeners go on the editor component, because key and mouse events in an editable combo
    // box reach its text field, not the combo box.
    inputEquationComboBox.getEditor().getEditorComponent().addKeyListener(new gui_inputEquationComboBox_keyAdapter(this));
    inputEquationComboBox.getEditor().getEditorComponent().addMouseListener(new gui_inputEquationComboBox_mouseAdapter(this));
    saveButton.setMaximumSize(new Dimension(35, 35));
    saveButton.setMinimumSize(new Dimension(25, 25));
    saveButton.setPreferredSize(new Dimension(25, 25));
    saveButton.setToolTipText("Save As...");
    saveButton.setIcon(new ImageIcon(MainGUI.class.getResource("floppy.gif")));
    saveButton.addActionListener(new gui_saveButton_actionAdapter(this));
    printButton.setPreferredSize(new Dimension(25, 25));
    printButton.setToolTipText("Print...");
    printButton.setIcon(new ImageIcon(MainGUI.class.getResource("printer.gif")));
    printButton.addActionListener(new gui_printButton_actionAdapter(this));
    printButton.setMinimumSize(new Dimension(25, 25));
    printButton.setMaximumSize(new Dimension(35, 35));
    eraseButton.setPreferredSize(new Dimension(25, 25));
    eraseButton.setToolTipText("Clear Solutions");
    eraseButton.setIcon(new ImageIcon(MainGUI.class.getResource("eraser.gif")));
    eraseButton.addActionListener(new gui_eraseButton_actionAdapter(this));
    eraseButton.setMinimumSize(new Dimension(25, 25));
    eraseButton.setMaximumSize(new Dimension(35, 35));
    jLabel5.setText("  ");
    splitToggleButton.setMaximumSize(new Dimension(35, 35));
    splitToggleButton.setMinimumSize(new Dimension(25, 25));
    splitToggleButton.setPreferredSize(new Dimension(25, 25));
    splitToggleButton.setToolTipText("Show/Hide Quiz");
    splitToggleButton.setIcon(new ImageIcon(MainGUI.class.getResource("split.gif")));
    splitToggleButton.addActionListener(new gui_splitButton_actionAdapter(this));
    // The quiz sub-panels are added to CENTER of this layout by initiateQuizStep.
    quizPanel.setLayout(quizPanelLayout);
    subQuizPanel.setLayout(verticalFlowLayout3);
    subQuesTextArea.setWrapStyleWord(true);
    subQuesTextArea.setLineWrap(true);
    subQuesTextArea.setText(
        "Which of the following is the correct formula for solving d(x^2)?");
    subQuesTextArea.setDisabledTextColor(UIManager.getColor("Label.background"));
    subQuesTextArea.setEditable(false);
    subQuesTextArea.setPreferredSize(new Dimension(186, 40));
    subQuesTextArea.setMinimumSize(new Dimension(100, 17));
    subQuesTextArea.setBackground(subQuizPanel.getBackground());
    subNextButton.setText("Next >");
    subNextButton.addActionListener(new gui_subNextButton_actionAdapter(this));
    subErrLabel.setForeground(Color.red);
    subErrLabel.setMaximumSize(new Dimension(153, 17));
    subErrLabel.setMinimumSize(new Dimension(153, 17));
    subErrLabel.setPreferredSize(new Dimension(186, 17));
    subErrLabel.setText("Wrong Answer! Try Again...");
    subStepLabel.setText("Step 1");
    subSkipButton.setText("Skip");
    subSkipButton.addActionListener(new gui_subSkipButton_actionAdapter(this));
    jPanel8.setLayout(borderLayout7);
    subLabel1.setText("E1 = ");
    subTextField1.setMinimumSize(new Dimension(80, 21));
    subTextField1.setPreferredSize(new Dimension(80, 21));
    subTextField1.addActionListener(new gui_subTextField1_actionAdapter(this));
    subTextField2.setPreferredSize(new Dimension(80, 21));
    subTextField2.addActionListener(new gui_subTextField2_actionAdapter(this));
    subTextField2.setMinimumSize(new Dimension(80, 21));
    subLabel2.setText("E2 = ");
    jPanel9.setLayout(borderLayout8);
    subTextField3.setPreferredSize(new Dimension(80, 21));
    subTextField3.addActionListener(new gui_subTextField3_actionAdapter(this));
    subTextField3.setMinimumSize(new Dimension(80, 21));
    subLabel3.setText("E3 = ");
    jPanel10.setLayout(borderLayout9);
    formula4RadioButton.setText("Formula4");
    formula3RadioButton.setText("Formula3");
    formulaQuizPanel.setLayout(verticalFlowLayout1);
    formulaQuesTextArea.setBackground(formulaQuizPanel.getBackground());
    formulaQuesTextArea.setMinimumSize(new Dimension(100, 17));
    formulaQuesTextArea.setPreferredSize(new Dimension(186, 40));
    formulaQuesTextArea.setDisabledTextColor(UIManager.getColor(
        "Label.background"));
    formulaQuesTextArea.setEditable(false);
    formulaQuesTextArea.setText(
        "Which of the following is the correct formula for solving d(x^2)?");
    formulaQuesTextArea.setLineWrap(true);
    formulaQuesTextArea.setWrapStyleWord(true);
    formula2RadioButton.setText("Formula2");
    formula1RadioButton.setText("Formula1");
    formulaNextButton.setText("Next >");
    formulaNextButton.addActionListener(new
                                        gui_formulaNextButton_actionAdapter(this));
    verticalFlowLayout1.setVgap(0);
    formulaErrLabel.setForeground(Color.red);
    formulaErrLabel.setMaximumSize(new Dimension(153, 17));
    formulaErrLabel.setMinimumSize(new Dimension(153, 17));
    formulaErrLabel.setPreferredSize(new Dimension(186, 17));
    formulaErrLabel.setText("Wrong Answer! Try Again...");
    formulaStepLabel.setText("Step 1");
    formulaSkipButton.setText("Skip");
    formulaSkipButton.addActionListener(new
                                        gui_formulaSkipButton_actionAdapter(this));
    switchToggleButton.addActionListener(new gui_switchButton_actionAdapter(this));
    switchToggleButton.setPreferredSize(new Dimension(25, 25));
    switchToggleButton.setToolTipText("Rotate Quiz Panel");
    switchToggleButton.setIcon(new ImageIcon(MainGUI.class.getResource("switch.gif")));
    switchToggleButton.setMinimumSize(new Dimension(25, 25));
    switchToggleButton.setMaximumSize(new Dimension(35, 35));
    optionsButton.setMaximumSize(new Dimension(35, 35));
    optionsButton.setMinimumSize(new Dimension(25, 25));
    optionsButton.setPreferredSize(new Dimension(25, 25));
    optionsButton.setToolTipText("Options...");
    optionsButton.setIcon(new ImageIcon(MainGUI.class.getResource("options.gif")));
    optionsButton.addActionListener(new gui_optionsButton_actionAdapter(this));
    aboutButton.setMaximumSize(new Dimension(35, 35));
    aboutButton.setMinimumSize(new Dimension(25, 25));
    aboutButton.setPreferredSize(new Dimension(25, 25));
    aboutButton.setToolTipText("About...");
    aboutButton.setIcon(new ImageIcon(MainGUI.class.getResource("about.gif")));
    aboutButton.addActionListener(new gui_aboutButton_actionAdapter(this));
    copyMenuItem.setText("Copy Equation");
    copyMenuItem.addActionListener(new gui_copyMenuItem_actionAdapter(this));
    pasteMenuItem.setText("Paste and Append");
    pasteMenuItem.addActionListener(new gui_pasteMenuItem_actionAdapter(this));

    solutionTextArea.addMouseListener(new
                                      gui_solutionTextArea_mouseAdapter(this));
    copyMenuItem1.addActionListener(new gui_copyMenuItem1_actionAdapter(this));
    copyMenuItem1.setText("Copy to clipboard");
    solutionTextArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
    noneRadioButton.setText("none");
    splitPane.addPropertyChangeListener(new
                                        gui_splitPane_propertyChangeAdapter(this));
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    mainPanel.add(StatusBarPanel, BorderLayout.SOUTH);
    StatusBarPanel.add(statusLabel, null);
    mainPanel.add(UpperPanel, BorderLayout.NORTH);
    UpperPanel.add(mainTitileLabel, BorderLayout.NORTH);
    UpperPanel.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(diffLabel, BorderLayout.WEST);
    jPanel4.add(diff2Label, BorderLayout.EAST);
    jPanel4.add(inputEquationComboBox, BorderLayout.CENTER);
    UpperPanel.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(solveRadioButton, null);
    jPanel3.add(detailSolveRadioButton, null);
    jPanel3.add(quizRadioButton, null);
    jPanel1.add(jPanel5, BorderLayout.EAST);
    jPanel5.add(startButton, BorderLayout.CENTER);
    mainPanel.add(middlePanel, BorderLayout.CENTER);
    middlePanel.add(splitPane, BorderLayout.CENTER);
    // The solution sits on the right (bottom) and the quiz on the left (top). setSplit relies on
    // the quiz being the leading side.
    splitPane.add(solutionScrollPane, JSplitPane.RIGHT);
    splitPane.add(quizScrollPane, JSplitPane.LEFT);
    quizScrollPane.getViewport().add(quizPanel, null);
    middlePanel.add(toolBar, BorderLayout.NORTH);
    toolBar.add(saveButton, null);
    toolBar.add(printButton, null);
    toolBar.add(eraseButton, null);
    toolBar.addSeparator();
    toolBar.add(splitToggleButton, null);
    toolBar.add(switchToggleButton, null);
    toolBar.addSeparator();
    toolBar.add(optionsButton, null);
    toolBar.add(aboutButton, null);
    solutionScrollPane.getViewport().add(solutionTextArea, null);
    // The quiz pane starts collapsed, matching the unselected split toggle.
    splitPane.setDividerLocation(0);
    buttonGroup.add(quizRadioButton);
    buttonGroup.add(solveRadioButton);
    buttonGroup.add(detailSolveRadioButton);
    subQuizPanel.add(subStepLabel, null);
    subQuizPanel.add(subQuesTextArea, null);
    subQuizPanel.add(jPanel8, null);
    jPanel8.add(subLabel1, BorderLayout.WEST);
    jPanel8.add(subTextField1, BorderLayout.CENTER);
    subQuizPanel.add(jPanel9, null);
    jPanel7.add(subSkipButton, null);
    jPanel7.add(subNextButton, null);
    jPanel9.add(subLabel2, BorderLayout.WEST);
    jPanel9.add(subTextField2, BorderLayout.CENTER);
    subQuizPanel.add(jPanel10, null);
    jPanel10.add(subLabel3, BorderLayout.WEST);
    jPanel10.add(subTextField3, BorderLayout.CENTER);
    subQuizPanel.add(subErrLabel, null);
    subQuizPanel.add(jPanel7, null);
    formulaQuizPanel.add(formulaStepLabel, null);
    formulaQuizPanel.add(formulaQuesTextArea, null);
    formulaQuizPanel.add(formula1RadioButton, null);
    formulaQuizPanel.add(formula2RadioButton, null);
    formulaQuizPanel.add(formula3RadioButton, null);
    formulaQuizPanel.add(formula4RadioButton, null);
    // noneRadioButton is a hidden member of buttonGroup2. Selecting it in initiateQuizStep leaves
    // none of the four visible formula options selected, so a fresh step starts with no answer
    // chosen.
    formulaQuizPanel.add(noneRadioButton, null);
    formulaQuizPanel.add(formulaErrLabel, null);
    formulaQuizPanel.add(jPanel6, null);
    jPanel6.add(formulaSkipButton, null);
    jPanel6.add(formulaNextButton, null);
    buttonGroup2.add(formula1RadioButton);
    buttonGroup2.add(formula2RadioButton);
    buttonGroup2.add(formula3RadioButton);
    buttonGroup2.add(formula4RadioButton);
    buttonGroup2.add(noneRadioButton);
    editPopupMenu.add(copyMenuItem);
    editPopupMenu.add(pasteMenuItem);
    editPopupMenu1.add(copyMenuItem1);
    // The "none" button stays hidden so the user can never pick it; it exists only to clear the
    // visible choices.
    noneRadioButton.setVisible(false);
  }


    /**
     * Shows or hides the quiz panel when the split button is toggled.
     * @param e ActionEvent
     */
  void splitToggleButton_actionPerformed(ActionEvent e) {
    setSplit();
  }


    /**
     * Shows or hides the quiz panel
     */
  void setSplit() {
    // A divider location of 0 collapses the quiz pane, which is on the LEFT (top when the split is
    // vertical). The open size depends on orientation: 130 pixels down from the top, or 270 pixels
    // across from the left.
    if (splitToggleButton.isSelected()) {
      if (splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT)
        splitPane.setDividerLocation(130);
      else
        splitPane.setDividerLocation(270);
    }
    else
      splitPane.setDividerLocation(0);
  }

    /**
     * Action dependent on type of operation (steps, details, quiz) selected
     * @param e ActionEvent
     */
  void startButton_actionPerformed(ActionEvent e) {
    // The button label doubles as the run state: "Start" begins a run and "Cancel" ends one. Any
    // other label makes a click do nothing, so the label text and these literals must change
    // together.
    if (startButton.getText().equals("Start")) {
      // The equation history is updated before the controls are locked, using the text as typed.
      addEquationToHistory();
      startButton.setText("Cancel");
      solveRadioButton.setEnabled(false);
      detailSolveRadioButton.setEnabled(false);
      quizRadioButton.setEnabled(false);
      // The solution is cleared here because postInSolution only appends.
      solutionTextArea.setText("");
      // The typed text is wrapped before it goes to a presenter, e.g. "x^2" becomes "d(x^2)".
      String equation = "d("+inputEquationComboBox.getEditor().getItem()+")";

      try {
        if (solveRadioButton.isSelected()) {
          statusLabel.setText("Solving...");
          // Solving collapses the quiz pane, while a quiz opens it below. setSplit must
          // follow each change to the toggle, because it reads the toggle's state.
          splitToggleButton.setSelected(false);
          setSplit();
          solverPresenter.startSolving(equation, false);
        } else if (detailSolveRadioButton.isSelected()) {
          statusLabel.setText("Solving...");
          splitToggleButton.setSelected(false);
          setSplit();
          solverPresenter.startSolving(equation, true);
        } else if (quizRadioButton.isSelected()) {
          statusLabel.setText("Quiz in progress...");
          splitToggleButton.setSelected(true);
          setSplit();
          quizPresenter.startQuiz(equation);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        msgDialog.showMsg(ex.getMessage());
        statusLabel.setText("Ready.");
        startButton.setText("Start");
        solveRadioButton.setEnabled(true);
        detailSolveRadioButton.setEnabled(true);
        quizRadioButton.setEnabled(true);
      }
    }
    else if (startButton.getText().equals("Cancel")) {
      statusLabel.setText("Ready.");
      startButton.setText("Start");
      solveRadioButton.setEnabled(true);
      detailSolveRadioButton.setEnabled(true);
      quizRadioButton.setEnabled(true);
      // Cancel notifies only the quiz presenter, whichever mode was started.
      quizPresenter.setUserResponce(quizPresenter.CANCEL);
    }
  }


    /**
     * Checks to see if Rotate Quiz Window button is selected or not.
     * @param e ActionEvent
     */
  void switchToggleButton_actionPerformed(ActionEvent e) {
    if (switchToggleButton.isSelected())
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    else
        splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    // The divider is re-applied after rotating, so the open size matches the new orientation.
    setSplit();
  }


    /**
     * Saves the solution text to a file.
     * @param e ActionEvent
     */
  void saveButton_actionPerformed(ActionEvent e) {
    if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
        saveSolution(fileChooser.getSelectedFile().getAbsoluteFile(), solutionTextArea.getText());
  }


    /**
     * Prints the solutions to the printer.
     * @param e ActionEvent
     */
  void printButton_actionPerformed(ActionEvent e) {
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    // The whole solution text is handed to PrintText with the printer's default page format. It
    // prints as many pages as the text fills.
    printerJob.setPrintable(new PrintText(solutionTextArea.getText()), printerJob.defaultPage());

    // Cancelling the print dialog returns false, and then nothing is printed.
    if(printerJob.printDialog()) {
      try {
        printerJob.print();
      } catch (Exception ex) {
        ex.printStackTrace();
        msgDialog.showMsg("Error printing: " + ex.getMessage());
      }
    }
  }


    /**
     * Clears the solution screen.
     * @param e ActionEvent
     */
  void eraseButton_actionPerformed(ActionEvent e) {
    solutionTextArea.setText("");
  }

    /**
     * Shows the Options window.
     * @param e ActionEvent
     */
  void optionsButton_actionPerformed(ActionEvent e) {
    // The dialog is modal, so show() returns only after it closes. The frame is rebuilt only when
    // OK was pressed. This relies on MainGUI.mainGUI pointing at this frame, because recreate is
    // static.
    optionDialog.show();
    if (optionDialog.okPressed)
        this.recreate();
  }



  void aboutButton_actionPerformed(ActionEvent e) {
    aboutDialog.show();
  }




    /**
     * Used to capture user response to sub variable quiz. Passes user response
     * to the quiz presenter.
     * @param e ActionEvent
     */
  void subNextButton_actionPerformed(ActionEvent e) {
    // Each visible field sends its text and then TEXT, in field order 1, 2, 3. Fields that
    // were hidden by initiateQuizStep and never filled by setSubQuestion send nothing.
    if (subTextField1.isVisible()) {
      quizPresenter.setUserResponce(subTextField1.getText());
      quizPresenter.setUserResponce(quizPresenter.TEXT);
    }
    if (subTextField2.isVisible()) {
      quizPresenter.setUserResponce(subTextField2.getText());
      quizPresenter.setUserResponce(quizPresenter.TEXT);
    }
    if (subTextField3.isVisible()) {
      quizPresenter.setUserResponce(subTextField3.getText());
      quizPresenter.setUserResponce(quizPresenter.TEXT);
    }
  }


    /**
     * skip button function.
     * @param e ActionEvent
     */
  void formulaSkipButton_actionPerformed(ActionEvent e) {
    quizPresenter.setUserResponce(quizPresenter.SKIP);
  }


    /**
     * Used to capture user responce to formula quiz. Determines which
     * radio button is selected.
     * @param e ActionEvent
     */
  void formulaNextButton_actionPerformed(ActionEvent e) {
    // F0 to F3 match the slot indexes used by setFormulaOption. If only the hidden "none"
    // button is selected, nothing is sent and the quiz waits.
    if (formula1RadioButton.isSelected())
        quizPresenter.setUserResponce(quizPresenter.F0);
    else if (formula2RadioButton.isSelected())
        quizPresenter.setUserResponce(quizPresenter.F1);
    else if (formula3RadioButton.isSelected())
        quizPresenter.setUserResponce(quizPresenter.F2);
    else if (formula4RadioButton.isSelected())
        quizPresenter.setUserResponce(quizPresenter.F3);
  }


    /**
     * Function passed to skip button
     * @param e ActionEvent
     */
  void subSkipButton_actionPerformed(ActionEvent e) {
    quizPresenter.setUserResponce(quizPresenter.SKIP);
  }



  //===================from Quiz GUI to get responces from user=================

    /**
     * Standardizes the quiz panel for formula and sub variable quizes.
     * @param step short
     */
  public void initiateQuizStep(short step) {
    // The quiz panel holds one sub-panel at a time, added to CENTER of its BorderLayout.
    quizPanel.removeAll();

    quizStep = step;
    // Filling starts again from the first slot on every step.
    quizItemIndex = 0;
    // Every option row is hidden first. Only rows later filled by postInQuiz become visible, so a
    // step can offer fewer than the maximum number of rows.
    if (step == FORMULA_STEP) {
      quizPanel.add(formulaQuizPanel, java.awt.BorderLayout.CENTER);
      formulaErrLabel.setVisible(false);
      formula1RadioButton.setVisible(false);
      formula2RadioButton.setVisible(false);
      formula3RadioButton.setVisible(false);
      formula4RadioButton.setVisible(false);
      noneRadioButton.setSelected(true);
    }
    else if (step == SUB_STEP) {
      quizPanel.add(subQuizPanel, java.awt.BorderLayout.CENTER);
      subErrLabel.setVisible(false);
      subLabel1.setVisible(false);
      subTextField1.setVisible(false);
      subLabel2.setVisible(false);
      subTextField2.setVisible(false);
      subLabel3.setVisible(false);
      subTextField3.setVisible(false);
    }
    // Setting the divider to its current location makes the split pane lay out again, so the panel
    // that was just swapped in is shown.
    splitPane.setDividerLocation(splitPane.getDividerLocation());
  }

//===================from Solver GUI to display solution======================

    /**
     * Posts in solution text panel.
     * @param solution String
     */
  public void postInSolution(String solution) {
    // The text is appended with no separator, so the caller supplies any line breaks. It
    // accumulates until a new run or the erase button clears it.
    solutionTextArea.setText(solutionTextArea.getText()+solution);
  }


//=================from Quiz GUI to get responces from user===================

    /**
     * Posts questions, options, or messages to the quiz panel and tells user
     * if they got answer right/wrong.
     * @param type short
     * @param text String
     */
  public void postInQuiz(short type, String text) {
    // The error label is hidden on every post. It therefore stays visible only until the next post
    // after an ERROR. Type codes not listed in the switch just hide the label.
    if (quizStep == FORMULA_STEP) {
      formulaErrLabel.setVisible(false);
      switch (type) {
        case ERROR:
          formulaErrLabel.setVisible(true);
          break;
        case STEP_NUM:
          formulaStepLabel.setText("Step "+text);
          break;
        case QUESTION:
          formulaQuesTextArea.setText(text);
          break;
        case FORMULA:
          // The index keeps counting past the last option. setFormulaOption ignores indexes
          // outside 0 to 3, so extra FORMULA posts are dropped.
          setFormulaOption(quizItemIndex, text);
          quizItemIndex++;
          break;
      }
    }
    else if (quizStep == SUB_STEP) {
      subErrLabel.setVisible(false);
      switch (type) {
        case ERROR:
          subErrLabel.setVisible(true);
          break;
        case STEP_NUM:
          subStepLabel.setText("Step "+text);
          break;
        case QUESTION:
          subQuesTextArea.setText(text);
          break;
        case SUB_VARIABLE:
          // The same counting applies to sub variables. setSubQuestion keeps only indexes 0 to 2.
          setSubQuestion(quizItemIndex, text);
          quizItemIndex++;
          break;
      }
      quizPanel.updateUI();
    }
  }

  //Called by postInQuiz(). Sets value for one option in formula quiz panel.
  //Index must be in proper range (0-3).
  private void setFormulaOption(int index, String val) {
    JRadioButton radioButton;

    switch (index) {
      case 0:
        radioButton = formula1RadioButton;
        break;
      case 1:
        radioButton = formula2RadioButton;
        break;
      case 2:
        radioButton = formula3RadioButton;
        break;
      case 3:
        radioButton = formula4RadioButton;
        break;
      default:
        return;
    }
    radioButton.setText(val);
    radioButton.setSelected(false);
    // The option becomes visible only once it has text, so any slot not posted for this step stays
    // hidden.
    radioButton.setVisible(true);
  }

  //Called by postInQuiz(). Sets value for one sub variable in sub variable quiz
  //panel.
  //Index must be in proper range (0-2).
  private void setSubQuestion(int index, String val) {
    JLabel jLabel;
    JTextField textField;

    switch (index) {
      case 0:
        jLabel = subLabel1;
        textField = subTextField1;
        break;
      case 1:
        jLabel = subLabel2;
        textField = subTextField2;
        // Slot 1 is the second row, labelled "E2 = " until the quiz posts its own label.
        break;
      case 2:
        jLabel = subLabel3;
        textField = subTextField3;
        break;
      default:
        return;
    }
    jLabel.setText(val);
    jLabel.setVisible(true);
    // Each reused field is emptied so an earlier answer is not sent again.
    textField.setText("");
    textField.setVisible(true);
    jLabel.updateUI();
    textField.updateUI();
    // If the field did not take focus, focus goes to the Next button and is then requested for the
    // field again.
    textField.requestFocus();
    if (!textField.hasFocus()) {
      subNextButton.requestFocus();
      textField.requestFocus();
    }
  }

    /**
     * Resets the controls after solving or a quiz has ended.
     */
  public void finish() {
    // This resets the controls to the state the Cancel branch of startButton_actionPerformed also
    // sets, and it also empties the quiz panel.
    statusLabel.setText("Ready.");

    startButton.setText("Start");
    solveRadioButton.setEnabled(true);
    detailSolveRadioButton.setEnabled(true);
    quizRadioButton.setEnabled(true);
    quizPanel.removeAll();
    // Same re-layout as in initiateQuizStep, so the emptied quiz panel is repainted.
    splitPane.setDividerLocation(splitPane.getDividerLocation());
  }

    /**
     * Lops off prefix and returns suffix on string
     * @param str String
     * @return String
     */
  private String stripPrefix(String str) {
    // This returns everything after the first ':'. With no ':', indexOf gives -1 and the whole
    // string is returned, e.g. "Step: 3" gives " 3" and "abc" gives "abc".
    return str.substring(str.indexOf(':') + 1);
  }

    /**
     * Recreates GUI to update information in response to menu changes.
     */
  public static void recreate() {
    // The presenters are read from the old frame before the static reference is dropped. The new
    // frame then gets the same presenters.
    SolverPresenter solver = mainGUI.solverPresenter;
    QuizPresenter quiz = mainGUI.quizPresenter;

    // The old frame is disposed with its dialogs. The new frame starts with an empty equation
    // history, an empty solution and a "Ready." status, because none of these are copied over.
    mainGUI.dispose();
    mainGUI = null;
    mainGUI = new MainGUI(solver, quiz);
    // Both presenters must be pointed at the new frame, or their later posts go to the old one.
    solver.setGUI(mainGUI);
    quiz.setGUI(mainGUI);
    mainGUI.show();
  }

    /**
     * Writes the given text to a file.
     */
  private void saveSolution(File filePath, String str) {
    statusLabel.setText("Saving...");
    // This paints the label at once. The write that follows runs on the same event, and "Ready."
    // is set before a normal repaint would show "Saving...".
    statusLabel.update(statusLabel.getGraphics());
    // FileWriter replaces any existing file at this path and uses the platform default encoding.
    try (FileWriter fileWriter = new FileWriter(filePath)) {
      fileWriter.write(str);
    } catch (Exception ex) {
      msgDialog.showMsg("Error writing to file " + filePath.getPath());
    }
    statusLabel.setText("Ready.");
  }

    /**
     * Add equations to the history of entered equations
     */
  private void addEquationToHistory() {

    String currString = (String)inputEquationComboBox.getEditor().getItem();
    boolean match = false;
    // Matching uses exact string equality, so "x^2" and "x ^ 2" are separate entries. A new entry
    // goes to the top, and a repeated one stays where it is.
    for (int i = 0; i < inputEquationComboBox.getItemCount(); i++) {
      if (currString.equals(inputEquationComboBox.getItemAt(i)))
        match = true;
    }
    if (match == false) {
      inputEquationComboBox.insertItemAt(currString, 0);
      inputEquationComboBox.setSelectedItem(currString);
    }

  }

    /**
     * Shows the copy popup menu on a right click in the solution area.
     * @param e MouseEvent
     */
  void solutionTextArea_mouseClicked(MouseEvent e) {
    // Only an exact right-button mask matches. A right click with Shift or Ctrl held does not open
    // the menu.
    if (e.getModifiers() == InputEvent.BUTTON3_MASK)
      editPopupMenu1.show(solutionTextArea, e.getX(), e.getY());
  }

  void copyMenuItem_mouseClicked(MouseEvent e) {
    StringSelection sel = new StringSelection((String)inputEquationComboBox.
                                              getEditor().getItem());
    clipboard.setContents(sel, this);
  }

    /**
     * Reads the text in the clipboard without using it.
     * @param e MouseEvent
     */
  void pasteMenuItem_mouseClicked(MouseEvent e) {
    String strToPaste;
    Transferable clipboardObj = clipboard.getContents(this);
    if (clipboardObj != null &&
        clipboardObj.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        strToPaste = (String)(clipboardObj.getTransferData(DataFlavor.
            stringFlavor));
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

    /**
     * Required by ClipboardOwner; not implemented.
     * @param clipboard Clipboard
     * @param contents Transferable
     */
  public void lostOwnership(Clipboard clipboard, Transferable contents) {
    throw new UnsupportedOperationException("Method lostOwnership() not yet implemented.");
  }

    /**
     * Copies the entered equation to the clipboard.
     * @param e ActionEvent
     */
  void copyMenuItem_actionPerformed(ActionEvent e) {
    StringSelection sel = null;
    String selectedString = (String)inputEquationComboBox.getEditor().getItem();

    // If the editor has no item, the clipboard is left unchanged.
    if (selectedString == null)
      return;
    sel = new StringSelection(selectedString);
    clipboard.setContents(sel, this);
  }

    /**
     * Appends the text in the clipboard to the entered equation.
     * @param e ActionEvent
     */
  void pasteMenuItem_actionPerformed(ActionEvent e) {
    String strToPaste;
    Transferable clipboardObj = clipboard.getContents(this);
    // Only text content is pasted. Anything else on the clipboard is ignored.
    if (clipboardObj != null &&
        clipboardObj.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        strToPaste = (String)clipboardObj.getTransferData(DataFlavor.stringFlavor);
        String orgString = (String)inputEquationComboBox.getEditor().getItem();
        // An empty editor is treated as "", so the pasted text alone becomes the equation.
        if (orgString == null)
          orgString = "";
        inputEquationComboBox.getEditor().setItem(orgString + strToPaste);
      } catch (Exception ex) {
        ex.printStackTrace();
     }
    }
  }

    /**
     * Shows the edit popup menu on a right click in the equation field.
     * @param e MouseEvent
     */
  void inputEquationComboBox_mouseClicked(MouseEvent e) {
    // The same exact-mask rule applies here as in the solution area.
    if (e.getModifiers() == InputEvent.BUTTON3_MASK)
      editPopupMenu.show(inputEquationComboBox, e.getX(), e.getY());
  }

    /**
     * Copies the selected solution text to the clipboard.
     * @param e ActionEvent
     */
  void copyMenuItem1_actionPerformed(ActionEvent e) {
    StringSelection sel = null;
    // getSelectedText returns null when nothing is selected, and then the clipboard is left
    // unchanged.
    String selectedString = solutionTextArea.getSelectedText();

    if (selectedString == null)
      return;
    sel = new StringSelection(selectedString);
    clipboard.setContents(sel, this);
  }

    /**
     * Copies the entered equation to the clipboard.
     * @param e MouseEvent
     */
  void copyMenuItem1_mouseClicked(MouseEvent e) {
    StringSelection sel = null;
    String selectedString = (String)inputEquationComboBox.getEditor().getItem();

    if (selectedString == null)
      return;
    sel = new StringSelection(selectedString);
    clipboard.setContents(sel, this);
  }

    /**
     * Starts working on the entered equation.
     * @param e ActionEvent
     */
  void inputEquationComboBox_actionPerformed(ActionEvent e) {
    // A null event is fine here because startButton_actionPerformed never reads its argument.
    startButton_actionPerformed(null);
  }

    /**
     * Shows the edit popup menu on a right click on the d/dx label.
     * @param e MouseEvent
     */
  void diffLabel_mouseClicked(MouseEvent e) {
    if (e.getModifiers() == InputEvent.BUTTON3_MASK)
      editPopupMenu.show(inputEquationComboBox, e.getX(), e.getY());
  }

    /**
     * Allows entering equation using the enter key
     * @param e KeyEvent
     */
  void inputEquationComboBox_keyPressed(KeyEvent e) {
    // Enter behaves like the start button. Pressing it while a run is active therefore cancels
    // that run, because the button then reads "Cancel".
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      startButton_actionPerformed(null);
  }

    /**
     * Receives split pane property changes; does nothing.
     * @param e PropertyChangeEvent
     */
  void splitPane_propertyChange(PropertyChangeEvent e) {

  }

    /**
     * Moves quiz along one step after user presses enter.
     * @param e ActionEvent
     */
  void subTextField1_actionPerformed(ActionEvent e) {
    // Enter in any sub-variable field submits every visible field, not just this one.
    subNextButton_actionPerformed(null);
  }

    /**
     * Moves quiz along one step after user presses enter.
     * @param e ActionEvent
     */
  void subTextField2_actionPerformed(ActionEvent e) {
    subNextButton_actionPerformed(null);
  }

    /**
     * Moves quiz along one step after user presses enter.
     * @param e ActionEvent
     */
  void subTextField3_actionPerformed(ActionEvent e) {
    subNextButton_actionPerformed(null);
  }

  /**
   * Field initializers run before any constructor body, wherever they are declared. So
   * noneRadioButton and quizPanelLayout already exist when jbInit uses them, even though they are
   * declared after it.
   */
  private JRadioButton noneRadioButton = new JRadioButton();
  private BorderLayout quizPanelLayout = new BorderLayout();

}  //End of class



//----------------------------------------- Custom Adaptors ----------------------------

//This adaptor provides for starting equation with enter key.
class gui_inputEquationComboBox_keyAdapter
    extends java.awt.event.KeyAdapter {
  MainGUI adaptee;

  /**
   * Each adapter holds the frame and forwards one kind of event to the matching MainGUI method, so
   * rebuilding the frame also creates new adapters.
   */
  gui_inputEquationComboBox_keyAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.inputEquationComboBox_keyPressed(e);
  }
}


//This adaptor provides for showing the edit popup menu of the equation field.
class gui_inputEquationComboBox_mouseAdapter
    extends java.awt.event.MouseAdapter {
  MainGUI adaptee;

  gui_inputEquationComboBox_mouseAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.inputEquationComboBox_mouseClicked(e);
  }
}

//This adaptor is for showing or hiding the quiz panel.
class gui_splitButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_splitButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.splitToggleButton_actionPerformed(e);
  }
}

//This adaptor provides for saving the solution.
class gui_saveButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_saveButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.saveButton_actionPerformed(e);
  }
}

//This adaptor provides for printing the solution.
class gui_printButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_printButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.printButton_actionPerformed(e);
  }
}


//This adaptor provides for clearing the solution text.
class gui_eraseButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_eraseButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.eraseButton_actionPerformed(e);
  }
}

//This adaptor provides for entering the options menu.
class gui_optionsButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_optionsButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.optionsButton_actionPerformed(e);
  }
}

//This adaptor provides for entering the about menu.
class gui_aboutButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_aboutButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.aboutButton_actionPerformed(e);
  }
}

//This adaptor provides for getting user values from sub quiz.
class gui_subNextButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_subNextButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.subNextButton_actionPerformed(e);
  }
}

//This adaptor provides for getting user values from form quiz.
class gui_formulaNextButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_formulaNextButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.formulaNextButton_actionPerformed(e);
  }
}

//This adaptor provides for skipping a formula quiz step.
class gui_formulaSkipButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_formulaSkipButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.formulaSkipButton_actionPerformed(e);
  }
}

//This adaptor provides for skipping a sub variable quiz step.
class gui_subSkipButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_subSkipButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.subSkipButton_actionPerformed(e);
  }
}

//This adaptor provides for starting qiz/solveing process, or canceling
//start quiz/solve action.
class gui_startButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_startButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.startButton_actionPerformed(e);
  }
}

//This adaptor provides for rotating quiz window.
class gui_switchButton_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_switchButton_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.switchToggleButton_actionPerformed(e);
  }
}

//This adaptor get user value from sub quiz.
class gui_subTextField1_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_subTextField1_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.subTextField1_actionPerformed(e);
  }
}

//This adaptor get user value from sub quiz.
class gui_subTextField2_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_subTextField2_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.subTextField2_actionPerformed(e);
  }
}

//This adaptor get user value from sub quiz.
class gui_subTextField3_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_subTextField3_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.subTextField3_actionPerformed(e);
  }
}

//This adaptor provides for copying the equation to the clipboard.
class gui_copyMenuItem_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_copyMenuItem_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.copyMenuItem_actionPerformed(e);
  }
}

//This adaptor provides for appending the clipboard text to the equation.
class gui_pasteMenuItem_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_pasteMenuItem_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.pasteMenuItem_actionPerformed(e);
  }
}

//This adaptor provides for showing the copy popup menu of the solution area.
class gui_solutionTextArea_mouseAdapter
    extends java.awt.event.MouseAdapter {
  MainGUI adaptee;

  gui_solutionTextArea_mouseAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.solutionTextArea_mouseClicked(e);
  }
}

//This adaptor provides for copying from selected text to clipboard.
class gui_copyMenuItem1_actionAdapter
    implements java.awt.event.ActionListener {
  MainGUI adaptee;

  gui_copyMenuItem1_actionAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.copyMenuItem1_actionPerformed(e);
  }
}

//This adaptor provides for showing the edit popup menu from the d/dx label.
class gui_diffLabel_mouseAdapter
    extends java.awt.event.MouseAdapter {
  MainGUI adaptee;

  gui_diffLabel_mouseAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.diffLabel_mouseClicked(e);
  }
}

//This adaptor forwards property changes of the split pane.
class gui_splitPane_propertyChangeAdapter
    implements java.beans.PropertyChangeListener {
  MainGUI adaptee;

  gui_splitPane_propertyChangeAdapter(MainGUI adaptee) {
    this.adaptee = adaptee;
  }

  public void propertyChange(PropertyChangeEvent e) {
    adaptee.splitPane_propertyChange(e);
  }
}

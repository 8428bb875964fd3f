package gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Dialog that shows a message with an OK button.</p>
 */

public class MsgDialog extends JDialog {
  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel msgLabel = new JLabel();
  JPanel buttonPanel = new JPanel();
  JButton okButton = new JButton();

  public MsgDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      setSize(360, 120);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    mainPanel.setLayout(borderLayout1);
    msgLabel.setHorizontalAlignment(SwingConstants.CENTER);
    okButton.setText("OK");
    okButton.addActionListener(new MsgDialog_okButton_actionAdapter(this));
    getContentPane().add(mainPanel);
    mainPanel.add(msgLabel, BorderLayout.CENTER);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(okButton, null);
  }

    /**
     * Shows the message; a modal dialog returns once OK is pressed.
     * @param msg String
     */
  public void showMsg(String msg) {
    msgLabel.setText(msg);
    //Wide enough for the whole message, centred on the window
    setSize(Math.max(360, msgLabel.getPreferredSize().width + 40), 120);
    setLocationRelativeTo(getOwner());
    show();
  }

  void okButton_actionPerformed(ActionEvent e) {
    dispose();
  }
}

class MsgDialog_okButton_actionAdapter
    implements java.awt.event.ActionListener {
  MsgDialog adaptee;

  MsgDialog_okButton_actionAdapter(MsgDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}

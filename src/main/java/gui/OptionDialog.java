/*
 * Lets the user pick one of the installed Swing look and feels from a combo box, and applies it
 * with UIManager when OK is pressed. The combo box lists the entries in lookAndFeels order, so its
 * selected index maps straight back to an entry's class name. The look and feel in use when the
 * dialog is built starts selected. After the modal dialog closes, the caller reads okPressed,
 * which is true only when the new look and feel was set without an exception. Both buttons dispose
 * the dialog.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Dialog for choosing the look and feel that a rebuilt main
 *                 GUI picks up.</p>
 */

public class OptionDialog extends JDialog {
  //Set by OK, cleared by Cancel; read after the modal dialog closes
  public boolean okPressed = false;

  /**
   * Read once, when the dialog is created; jbInit adds lookAndFeels[i].getName() as combo item i,
   * and okButton_actionPerformed relies on that order.
   */
  UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel lookPanel = new JPanel();
  JLabel lookLabel = new JLabel();
  JComboBox lookComboBox = new JComboBox();
  JPanel buttonPanel = new JPanel();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();

  public OptionDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      setSize(320, 120);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    mainPanel.setLayout(borderLayout1);
    lookLabel.setText("Look and feel:");
    for (int i = 0; i < lookAndFeels.length; i++) {
      lookComboBox.addItem(lookAndFeels[i].getName());
      // Class names are compared so that the current look and feel is preselected; if none
      // matches, the combo box keeps the first item added, which it selects by itself.
      if (lookAndFeels[i].getClassName().equals(
          UIManager.getLookAndFeel().getClass().getName()))
        lookComboBox.setSelectedIndex(i);
    }
    okButton.setText("OK");
    okButton.addActionListener(new OptionDialog_okButton_actionAdapter(this));
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new OptionDialog_cancelButton_actionAdapter(this));
    getContentPane().add(mainPanel);
    mainPanel.add(lookPanel, BorderLayout.CENTER);
    lookPanel.add(lookLabel, null);
    lookPanel.add(lookComboBox, null);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(okButton, null);
    buttonPanel.add(cancelButton, null);
  }

    /**
     * Sets the chosen look and feel.
     * @param e ActionEvent
     */
  void okButton_actionPerformed(ActionEvent e) {
    try {
      // If no look and feels are installed, the selected index is -1 and the array access throws,
      // which the catch turns into okPressed false.
      UIManager.setLookAndFeel(
          lookAndFeels[lookComboBox.getSelectedIndex()].getClassName());
      okPressed = true;
    } catch (Exception ex) {
      ex.printStackTrace();
      okPressed = false;
    }
    // The dialog closes whatever the outcome, so callers must check okPressed rather than assume
    // the change took effect.
    dispose();
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    okPressed = false;
    dispose();
  }
}

class OptionDialog_okButton_actionAdapter
    implements java.awt.event.ActionListener {
  OptionDialog adaptee;

  OptionDialog_okButton_actionAdapter(OptionDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}

class OptionDialog_cancelButton_actionAdapter
    implements java.awt.event.ActionListener {
  OptionDialog adaptee;

  OptionDialog_cancelButton_actionAdapter(OptionDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}

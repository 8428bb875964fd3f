/*
 * Shows the program's full name, its short name and a one-line description in three centred rows,
 * above an OK button that closes the dialog. The constructor builds the components through jbInit
 * and then sizes the window. If building throws, the exception is printed and the dialog is still
 * returned. The OK button's listener is a small adapter class that hands the click back to
 * okButton_actionPerformed, which disposes the dialog.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Dialog that shows the program's name and purpose.</p>
 */

public class AboutDialog extends JDialog {
  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel textPanel = new JPanel();
  /**
   * Three rows and one column; the name, short name and description labels fill the rows in the
   * order jbInit adds them.
   */
  GridLayout gridLayout1 = new GridLayout(3, 1);
  JLabel nameLabel = new JLabel();
  JLabel shortNameLabel = new JLabel();
  JLabel descriptionLabel = new JLabel();
  JPanel buttonPanel = new JPanel();
  JButton okButton = new JButton();

  public AboutDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      // The size is set only after jbInit succeeds, because both calls are in the same try block.
      setSize(480, 160);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    mainPanel.setLayout(borderLayout1);
    textPanel.setLayout(gridLayout1);
    nameLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nameLabel.setText("Calculus Problem Solver");
    shortNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
    shortNameLabel.setText("CPS");
    descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    descriptionLabel.setText(
        "Step-by-step solutions for calculus problems along with quizzes.");
    okButton.setText("OK");
    okButton.addActionListener(new AboutDialog_okButton_actionAdapter(this));
    getContentPane().add(mainPanel);
    mainPanel.add(textPanel, BorderLayout.CENTER);
    textPanel.add(nameLabel, null);
    textPanel.add(shortNameLabel, null);
    textPanel.add(descriptionLabel, null);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(okButton, null);
  }

  void okButton_actionPerformed(ActionEvent e) {
    dispose();
  }
}

/**
 * Keeps a reference to the dialog and forwards each action event to it, so the dialog's handler
 * can stay package-private.
 */
class AboutDialog_okButton_actionAdapter
    implements java.awt.event.ActionListener {
  AboutDialog adaptee;

  AboutDialog_okButton_actionAdapter(AboutDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}

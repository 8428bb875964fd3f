/*
 * Checks the main window's solve, detailed-solve and input-error paths, and its equation history.
 * Each test drives a freshly started program through real clicks and key events.
 */
package gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class SolverJobsTest extends CPSTestSupport {

  @Test
  public void startShowsTheWindowWithTheFormulaBankRead() throws Exception {
    assertTrue(gui.isShowing());
    assertEquals("Calculus Problem Solver", gui.getTitle());
    assertEquals("Ready.", gui.statusLabel.getText());
    startWith(gui, "5", gui.detailSolveRadioButton);
    // The bracketed rule name comes from the formula bank, so seeing it shows that formulas.txt
    // was read at start.
    assertTrue(gui.solutionTextArea.getText().contains("[Constant Rule]"));
  }

  @Test
  public void solveShowsTheDerivative() throws Exception {
    startWith(gui, "x^2+3*x", gui.solveRadioButton);
    // Plain solve writes the whole derivative on one line, with no steps.
    assertEquals("d(x^2+3*x) = 2*x+3", gui.solutionTextArea.getText());
    assertEquals("Ready.", gui.statusLabel.getText());
    assertEquals("Start", gui.startButton.getText());
  }

  @Test
  public void detailSolveShowsEveryStep() throws Exception {
    startWith(gui, "sin(x^2)", gui.detailSolveRadioButton);
    // Step (3) substitutes the answer of step (2) into step (1); each step ends with its number
    // after the dashes.
    assertEquals("problem: d(sin(x^2))\n"
        + "Formula: d(sin(X)) = cos(X)*d(X)    [Sine Rule]\n"
        + "X= x^2\n"
        + "Answer: d(sin(x^2)) = cos(x^2)*d(x^2)  --------------(1)\n\n"
        + "problem: d(x^2)\n"
        + "Formula: d(X^N) = N*X^(N-1)*d(X)    [Power Rule]\n"
        + "X= x\n"
        + "N= 2\n"
        + "Answer: d(x^2) = 2*x^(2-1)*d(x)\n"
        + "               = 2*x  --------------(2)\n\n"
        + "In equation (1) sub equations\n"
        + "(2)\n"
        + "Answer: cos(x^2)*(2*x)  --------------(3)\n\n",
        gui.solutionTextArea.getText());
  }

  @Test
  public void inputErrorShowsTheWarningAndGivesTheControlsBack() throws Exception {
    gui.inputEquationComboBox.getEditor().setItem("");
    // The warning dialog is modal and blocks the click that opened it, so the click is queued
    // without waiting.
    clickLater(gui.startButton);
    MsgDialog dialog = (MsgDialog)showing(MsgDialog.class);
    assertEquals("Warning", dialog.getTitle());
    assertTrue(dialog.isModal());
    assertEquals("Input Error", dialog.msgLabel.getText());
    click(dialog.okButton);
    // The controls come back only after the warning closes, so the test waits until the quiz
    // option is enabled again.
    waitFor(() -> gui.quizRadioButton.isEnabled());
    assertFalse(dialog.isShowing());
    assertEquals("Start", gui.startButton.getText());
    assertEquals("Ready.", gui.statusLabel.getText());
  }

  @Test
  public void enterAddsEachNewEquationToTheTopOfTheHistoryOnce() throws Exception {
    enter("x^2");
    enter("x");
    enter("x^2");
    // Entering x^2 a second time adds no item and leaves x on top, yet the equation is still
    // solved.
    assertEquals(2, gui.inputEquationComboBox.getItemCount());
    assertEquals("x", gui.inputEquationComboBox.getItemAt(0));
    assertEquals("x^2", gui.inputEquationComboBox.getItemAt(1));
    assertEquals("d(x^2) = 2*x", gui.solutionTextArea.getText());
  }

  private void enter(String equation) throws Exception {
    gui.inputEquationComboBox.getEditor().setItem(equation);
    Component editor = gui.inputEquationComboBox.getEditor().getEditorComponent();
    // A KEY_PRESSED event for VK_ENTER sent to the editor component acts as the user pressing
    // Enter.
    final KeyEvent enter = new KeyEvent(editor, KeyEvent.KEY_PRESSED,
        System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
    javax.swing.SwingUtilities.invokeAndWait(() -> editor.dispatchEvent(enter));
  }
}

/*
 * Drives quiz mode end to end through the window. For each sub-problem the test waits for the four
 * formula choices, picks the one tagged with the expected rule name, and then fills the
 * placeholder values step by step. Every step polls the GUI state rather than assuming the screen
 * is ready when a click returns. The final solution text is compared in full, including the step
 * numbers after the dashes.
 */
package gui;

import static org.junit.Assert.*;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

public class QuizTest extends CPSTestSupport {

  //Waits until the four formulas of the problem are offered and returns the one with the rule
  private JRadioButton offered(String problem, String rule) throws Exception {
    // The question ends with ", " and the problem, and the fourth option becoming visible marks
    // all four choices as filled in.
    waitFor(() -> gui.formulaQuesTextArea.getText().endsWith(", " + problem)
        && gui.formula4RadioButton.isVisible());
    JRadioButton[] options = {gui.formula1RadioButton, gui.formula2RadioButton,
        gui.formula3RadioButton, gui.formula4RadioButton};
    JRadioButton found = null;
    // Rule names appear in square brackets in the option text; an empty rule matches "[]", and
    // null is returned when no option matches.
    for (int i = 0; i < options.length; i++)
      if (options[i].getText().contains("[" + rule + "]"))
        found = options[i];
    return found;
  }

  private void pick(JRadioButton option) throws Exception {
    option.setSelected(true);
    click(gui.formulaNextButton);
  }

  //Waits until the step asks for the variable and answers it
  private void answer(int step, JLabel label, String variable, JTextField field, String value)
      throws Exception {
    // The prompt label is the variable name followed by "= " and a newline, for example "X= \n".
    // The step number and the label are both checked, so each value goes to the intended prompt.
    waitFor(() -> gui.subStepLabel.getText().equals("Step " + step) && field.isVisible()
        && label.getText().equals(variable + "= \n"));
    field.setText(value);
    click(gui.subNextButton);
  }

  private void waitForEnd() throws Exception {
    waitFor(() -> gui.solutionTextArea.getText().endsWith("THE END"));
    waitFor(() -> gui.startButton.getText().equals("Start"));
  }

  @Test
  public void quizWalksThroughFormulasValuesAndStepNumbers() throws Exception {
    startWith(gui, "sin(x^2)", gui.quizRadioButton);
    assertEquals("Quiz in progress...", gui.statusLabel.getText());
    // Starting a quiz opens the quiz pane at divider location 270.
    assertEquals(270, gui.splitPane.getDividerLocation());
    pick(offered("d(sin(x^2))", "Sine Rule"));
    answer(1, gui.subLabel1, "X", gui.subTextField1, "x^2");
    pick(offered("d(x^2)", "Power Rule"));
    answer(2, gui.subLabel1, "X", gui.subTextField1, "x");
    answer(2, gui.subLabel2, "N", gui.subTextField2, "2");
    // Step 3 asks which equation to substitute into equation 1; answering 2 joins cos(x^2)*d(x^2)
    // with 2*x to give cos(x^2)*(2*x).
    waitFor(() -> gui.subQuesTextArea.getText().equals("In Equ 1 substitute?"));
    answer(3, gui.subLabel1, "Equation #", gui.subTextField1, "2");
    waitForEnd();
    assertEquals("Problem: d(sin(x^2))\n"
        + "Formula: d(sin(X)) = cos(X)*d(X)    [Sine Rule]\n"
        + "X= x^2\n"
        + "Answer: d(sin(x^2)) = cos(x^2)*d(x^2)  --------------(1)\n\n"
        + "Problem: d(x^2)\n"
        + "Formula: d(X^N) = N*X^(N-1)*d(X)    [Power Rule]\n"
        + "X= x\n"
        + "N= 2\n"
        + "Answer: d(x^2) = 2*x^(2-1)*d(x)\n"
        + "               = 2*x  --------------(2)\n\n"
        + "Answer: cos(x^2)*(2*x)  --------------(3)\n\n"
        + "\n\nTHE END", gui.solutionTextArea.getText());
    assertEquals("Ready.", gui.statusLabel.getText());
  }

  @Test
  public void wrongFormulaAndWrongValueShowTheErrorLabel() throws Exception {
    startWith(gui, "x^2", gui.quizRadioButton);
    JRadioButton right = offered("d(x^2)", "Power Rule");
    // Whichever of the first two options is not the right one serves as the wrong choice.
    JRadioButton wrong = right == gui.formula1RadioButton ? gui.formula2RadioButton
        : gui.formula1RadioButton;
    pick(wrong);
    waitFor(() -> gui.formulaErrLabel.isVisible());
    pick(right);
    answer(1, gui.subLabel1, "X", gui.subTextField1, "y");
    waitFor(() -> gui.subErrLabel.isVisible());
    // A rejected value is not written into the solution.
    assertFalse(gui.solutionTextArea.getText().contains("X= "));
  }

  @Test
  public void skipPassesAStepWithNoSubstitutionsAndCancelEndsTheNextQuiz() throws Exception {
    startWith(gui, "x", gui.quizRadioButton);
    // The returned option is unused; the call only waits until the formulas for d(x) are offered.
    offered("d(x)", "");
    click(gui.formulaSkipButton);
    waitForEnd();
    assertTrue(gui.solutionTextArea.getText().contains("Answer: d(x) = 1  --------------(1)"));

    startWith(gui, "x^2", gui.quizRadioButton);
    offered("d(x^2)", "Power Rule");
    // Pressing Start while a quiz is running ends that quiz and returns the window to Ready.
    click(gui.startButton);
    waitForEnd();
    assertEquals("Ready.", gui.statusLabel.getText());
  }
}

package gui;

import static gui.CPSTestSupport.*;
import static org.junit.Assert.*;

import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class QuizTest {
  MainGUI gui;

  @Before
  public void setUp() {
    gui = start();
  }

  @After
  public void tearDown() {
    stop();
  }

  //Waits until the four formulas of the problem are offered and returns the one with the rule
  private JRadioButton offered(String problem, String rule) throws Exception {
    waitFor(() -> gui.formulaQuesTextArea.getText().endsWith(", " + problem)
        && gui.formula4RadioButton.isVisible());
    JRadioButton[] options = {gui.formula1RadioButton, gui.formula2RadioButton,
        gui.formula3RadioButton, gui.formula4RadioButton};
    JRadioButton found = null;
    for (int i = 0; i < options.length; i++)
      if (options[i].getText().contains("[" + rule + "]"))
        found = options[i];
    return found;
  }

  private void pick(JRadioButton option) throws Exception {
    option.setSelected(true);
    click(gui.formulaNextButton);
  }

  private void answer(String label, javax.swing.JTextField field, String value) throws Exception {
    waitFor(() -> field.isVisible() && gui.subQuesTextArea.isShowing()
        && label.equals(labelOf(field)));
    field.setText(value);
    click(gui.subNextButton);
  }

  private String labelOf(javax.swing.JTextField field) {
    if (field == gui.subTextField1)
      return gui.subLabel1.getText();
    return gui.subLabel2.getText();
  }

  private void waitForEnd() throws Exception {
    waitFor(() -> gui.solutionTextArea.getText().endsWith("THE END"));
    waitFor(() -> gui.startButton.getText().equals("Start"));
  }

  @Test
  public void quizWalksThroughFormulasValuesAndStepNumbers() throws Exception {
    startWith(gui, "sin(x^2)", gui.quizRadioButton);
    assertEquals("Quiz in progress...", gui.statusLabel.getText());
    assertEquals(270, gui.splitPane.getDividerLocation());
    pick(offered("d(sin(x^2))", "Sine Rule"));
    answer("X= \n", gui.subTextField1, "x^2");
    pick(offered("d(x^2)", "Power Rule"));
    answer("X= \n", gui.subTextField1, "x");
    answer("N= \n", gui.subTextField2, "2");
    waitFor(() -> gui.subQuesTextArea.getText().equals("In Equ 1 substitute?"));
    answer("Equation #= \n", gui.subTextField1, "2");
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
    JRadioButton wrong = right == gui.formula1RadioButton ? gui.formula2RadioButton
        : gui.formula1RadioButton;
    pick(wrong);
    waitFor(() -> gui.formulaErrLabel.isVisible());
    pick(right);
    answer("X= \n", gui.subTextField1, "y");
    waitFor(() -> gui.subErrLabel.isVisible());
    assertFalse(gui.solutionTextArea.getText().contains("X= "));
  }

  @Test
  public void skipPassesAStepWithNoSubstitutionsAndCancelEndsTheNextQuiz() throws Exception {
    startWith(gui, "x", gui.quizRadioButton);
    offered("d(x)", "");
    click(gui.formulaSkipButton);
    waitForEnd();
    assertTrue(gui.solutionTextArea.getText().contains("Answer: d(x) = 1  --------------(1)"));

    startWith(gui, "x^2", gui.quizRadioButton);
    offered("d(x^2)", "Power Rule");
    click(gui.startButton);
    waitForEnd();
    assertEquals("Ready.", gui.statusLabel.getText());
  }
}

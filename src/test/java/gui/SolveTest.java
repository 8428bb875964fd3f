package gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SolveTest {

	@Test
	public void solveShowsTheDerivative() throws Exception {
		CPS.main(new String[0]);
		MainGUI gui = MainGUI.mainGUI;
		gui.inputEquationComboBox.getEditor().setItem("x^2+3*x");
		gui.solveRadioButton.setSelected(true);
		gui.startButton.doClick();
		assertEquals("d(x^2+3*x) = 2*x+3", gui.solutionTextArea.getText());
		assertEquals("Ready.", gui.statusLabel.getText());
	}
}

/*
 * Checks DifferentiationSolver against formulas.txt: which formula matches first, how placeholders
 * are bound and substituted, how answers are simplified, how operators group, and how steps are
 * numbered.
 */
package solver;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

import parser.EquationParser;
import parser.FormulaBank;

public class DifferentiationSolverTest {
	private DifferentiationSolver solver = new DifferentiationSolver(new EquationParser(),
			new FormulaBank("formulas.txt"));

	/**
	 * solve takes the d(...) form, and the last step holds the final answer.
	 */
	private String answerOf(String equation) throws Exception {
		Vector steps = solver.solve("d(" + equation + ")");
		return ((SolutionStep) steps.lastElement()).getSimplifiedAnswer();
	}

	private FormulaSolutionStep firstStep(String equation) throws Exception {
		return (FormulaSolutionStep) solver.solve("d(" + equation + ")").get(0);
	}

	@Test
	public void placeholdersPickTheFirstMatchingFormula() throws Exception {
		// y is not the variable, so 5*y counts as a constant, while 5*x takes the product rule.
		assertEquals("Constant Rule", firstStep("5*y").getRuleName());
		assertEquals("Product Rule", firstStep("5*x").getRuleName());
		assertEquals("Power Rule", firstStep("x^2").getRuleName());
		assertEquals("Exponential Rule", firstStep("2^x").getRuleName());
		// No formula fits x^x, so the step has an empty rule name and no substitutions, and it
		// leaves d(x^x) as it is.
		FormulaSolutionStep none = firstStep("x^x");
		assertEquals("", none.getRuleName());
		assertEquals("d(x^x)", none.getSimplifiedAnswer());
		assertTrue(none.getSubstitutions().isEmpty());
	}

	@Test
	public void substitutionBindsEachPlaceholderAndBracketsCompoundValues() throws Exception {
		FormulaSolutionStep step = firstStep("(x+1)*x");
		// The compound value x+1 is bracketed when substituted; the single name x is not.
		assertEquals("[sub(E1,(x+1)), sub(E2,x)]", step.getSubstitutions().toString());
		assertEquals("d(x+1)*x+(x+1)*d(x)", step.getAnswer());
		assertEquals("cos(x^2)*d(x^2)", firstStep("sin(x^2)").getAnswer());
		assertEquals("cos(x^2)*(2*x)", answerOf("sin(x^2)"));
	}

	@Test
	public void simplifyFoldsConstantsAndDropsZeroAndOne() throws Exception {
		FormulaSolutionStep step = firstStep("x^3");
		assertEquals("3*x^(3-1)*d(x)", step.getAnswer());
		assertEquals("3*x^2", step.getSimplifiedAnswer());
		// The first step still holds d(2); only the final answer folds it down to 0.5.
		assertEquals("(2-x*d(2))/4", firstStep("x/2").getSimplifiedAnswer());
		assertEquals("0.5", answerOf("x/2"));
		assertEquals("3", answerOf("3*x"));
		assertEquals("2^x*ln2", answerOf("2^x"));
	}

	@Test
	public void minusAndDivideGroupFromTheLeftAndBracketsKeepTheirSign() throws Exception {
		// x^2-x-x groups as (x^2-x)-x, so each minus applies to its own 1.
		assertEquals("2*x-1-1", answerOf("x^2-x-x"));
		assertEquals("-1", answerOf("x-x-x"));
		assertEquals("(0.5*x-(x/2))/(x*x)", answerOf("x/2/x"));
		assertEquals("3*x^2-(2*x-1)", answerOf("x^3-(x^2-x)"));
		assertEquals("3*x^2-(2*x)-1", answerOf("x^3-x^2-x"));
	}

	@Test
	public void everyStepGetsItsOwnNumber() throws Exception {
		Vector steps = solver.solve("d(x^x+x^2)");
		// Four steps are numbered 1 to 4; the last puts steps 2 and 3 into step 1 and leaves
		// d(x^x) unsolved.
		assertEquals(4, steps.size());
		for (int i = 0; i < steps.size(); i++)
			assertEquals(i + 1, ((SolutionStep) steps.get(i)).getID());
		SubstituteSolutionStep last = (SubstituteSolutionStep) steps.get(3);
		assertEquals(1, last.getUnsolvedEquationID());
		assertEquals("[2, 3]", last.getSubstitudeIDs().toString());
		assertEquals("d(x^x)+2*x", last.getSimplifiedAnswer());
	}
}

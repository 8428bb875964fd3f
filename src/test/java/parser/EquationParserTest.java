/*
 * Checks how EquationParser rejects bad input, through its exception messages, and how it groups
 * binary operators into the Equation tree.
 */
package parser;

import static org.junit.Assert.*;

import org.junit.Test;

public class EquationParserTest {
	private EquationParser parser = new EquationParser();

	/**
	 * Returns the exception's message, or null when parsing succeeds.
	 */
	private String errorOf(String equation) {
		try {
			parser.parse(equation);
		} catch (Exception e) {
			return e.getMessage();
		}
		return null;
	}

	@Test
	public void rejectsEmptyInputWrongNamesAndUnbalancedBrackets() {
		assertEquals("Empty Input", errorOf(" "));
		assertEquals("Input Error", errorOf("d()"));
		assertEquals("Input Error: Wrong Variable Name: x+", errorOf("d(x+)"));
		assertEquals("Input Error: Wrong Variable Name: 1x", errorOf("1x"));
		assertEquals("Input Error", errorOf("(x+1"));
		assertEquals("Input Error", errorOf("x+1)"));
		// A name may have digits after its first letter, and spaces between terms are accepted.
		assertNull(errorOf("x1 + 2"));
	}

	@Test
	public void minusAndDivideGroupFromTheLeft() throws Exception {
		Equation e = parser.parse("a-b-c");
		assertEquals("-", e.getOperater());
		assertEquals("a-b", e.getLeftBranch().getEquStr());
		assertEquals("c", e.getRightBranch().getEquStr());

		// The division sits one level below the root here, so the test reads the left branch.
		Equation m = parser.parse("a/b/c").getLeftBranch();
		assertEquals("/", m.getOperater());
		assertEquals("a/b", m.getLeftBranch().getEquStr());
		assertEquals("c", m.getRightBranch().getEquStr());
	}

	@Test
	public void plusAndTimesSplitFirstAndALeadingSignStaysUnary() throws Exception {
		Equation e = parser.parse("a-b+c");
		assertEquals("+", e.getOperater());
		assertEquals("a-b", e.getLeftBranch().getEquStr());

		Equation m = parser.parse("a/b*c").getLeftBranch();
		assertEquals("*", m.getOperater());
		assertEquals("a/b", m.getLeftBranch().getEquStr());

		// A leading minus becomes -1* on the first term, so -x-y splits at the second minus into
		// -1*x and y.
		e = parser.parse("-x-y");
		assertEquals("-1*x", e.getLeftBranch().getEquStr());
		assertEquals("y", e.getRightBranch().getEquStr());
	}

	@Test
	public void aCloneOfACloneCopiesTheWholeTree() throws Exception {
		// Cloning twice and then calling refresh rebuilds the string from the copied tree.
		Equation copy = (Equation) ((Equation) parser.parse("x^2+3*x").clone()).clone();
		copy.refresh();
		assertEquals("x^2+3*x", copy.getEquStr());
	}
}

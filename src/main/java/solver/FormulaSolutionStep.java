/*
 * Solution step produced by applying one formula. Besides the ID and answers held by SolutionStep,
 * it keeps the input text, the formula's name and text, and the variable bindings used.
 */
package solver;

import java.util.Vector;

public class FormulaSolutionStep extends SolutionStep {
	private String problem;
	private String ruleName;
	private String formula;
	/**
	 * Substitute objects from the pattern match; this is the Vector passed in, not a copy.
	 */
	private Vector substitutions;
	
	
	public FormulaSolutionStep(int id, String prob, String rName, String form, Vector subs, String ans, String simpAns) {
		super(id, ans, simpAns);
		problem = prob;
		ruleName = rName;
		formula = form;
		substitutions = subs;
	}
	
	public String getProblem() {
		return problem;
	}
	
	public String getRuleName() {
		return ruleName;
	}
	
	public String getFormula() {
		return formula;
	}
	
	public Vector getSubstitutions() {
		return substitutions;
	}
	
	/**
	 * Multi-line debug text; super.toString() here is Object's default class-and-hash form.
	 */
	public String toString() {
		String res = "Object:   " + super.toString() + "\n"
			+ "ID:      " + getID() + "\n"
			+ "Problem: " + getProblem() + "\n"
			+ "Formula: " + getFormula() + "\n"
			+ "Subs     " + getSubstitutions() + "\n"
			+ "Answer:  " + getAnswer() + "\n"
			+ "SimpleA: " + getSimplifiedAnswer();
		return res;
	}
	
	/**
	 * These overrides only delegate to SolutionStep.
	 */
	public int getID() {
		return super.getID();
	}
	
	public String getAnswer() {
		return super.getAnswer();
	}
	
	public String getSimplifiedAnswer() {
		return super.getSimplifiedAnswer();
	}
	
}

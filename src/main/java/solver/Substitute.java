/*
 * Pairs a pattern variable or a derivative subterm with its value, both as text and as a parsed
 * tree. The fields are public and the solver fills them in directly, setting only some of them at
 * each stage. Each constructor leaves the fields it does not take as null.
 */
package solver;

import parser.Equation;

public class Substitute {
	public String variable;
	public String value;
	
	public Equation variableTree;
	public Equation valueTree;
	
	public Substitute() {
		variable = null;
		value = null;
		variableTree = null;
		valueTree = null;
	}
	
	public Substitute(String variable) {
		this.variable = variable;
		this.value = null;
		variableTree = null;
		valueTree = null;
	}
	
	public Substitute(String variable, String value) {
		this.variable = variable;
		this.value = value;
		variableTree = null;
		valueTree = null;
	}
	
	public Substitute(Equation variableTree) {
		this.variable = null;
		this.value = null;
		this.variableTree = variableTree;
		valueTree = null;
	}
	
	public Substitute(Equation variableTree, Equation valueTree) {
		this.variable = null;
		this.value = null;
		this.variableTree = variableTree;
		this.valueTree = valueTree;
	}
	
	public String toString() {
		// Shows only the text forms; trees are left out.
		String res = "sub(" + variable + "," + value + ")";
		return res;
	}
	
}

/*
 * Pairs a problem tree with its solution tree and a name. getFormulaStr joins the display strings
 * that refresh() last set on each root as "problem = solution".
 */
package parser;

public class Formula {
	private Equation problem;
	private Equation solution;
	private String formulaName;
	
	public Formula(Equation pro, Equation sol, String name) {
		this.problem = pro;
		this.solution = sol;
		this.formulaName = name;
	}
	
	public Equation getProblem() {
		return this.problem;
	}
	
	public Equation getSolution() {
		return this.solution;
	}
	
	public String getFormulaName() {
		return this.formulaName;
	}
	
	public String getFormulaStr() {
		return new StringBuffer(this.problem.getEquStr()).append(" = ").append(this.solution.getEquStr()).toString();
	}

}

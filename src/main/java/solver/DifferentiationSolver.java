/*
 * Solves a differentiation problem step by step by rewriting an expression tree with the pattern
 * formulas of a FormulaBank. solve(String) strips redundant brackets, parses the text, resets the
 * step counter to 1 and calls solve(Equation). solve(Equation) takes the first formula whose
 * problem pattern matches the tree and binds the pattern variables E1, E2, N and X to input
 * subtrees. It substitutes those bindings into a clone of the formula's solution, then reparses
 * and simplifies the result. Any subterm for which shouldDifferentiate holds is solved by a
 * recursive solve(Equation) call, and its answer is substituted back in a further step.
 * stepCounter is shared by all of these calls, so calling solve(Equation) directly continues
 * numbering from the current count.
 */
package solver;

import java.util.Vector;

import parser.Equation;
import parser.EquationParser;
import parser.Formula;
import parser.FormulaBank;

public class DifferentiationSolver {
	private FormulaBank formulaBank = null;
	private EquationParser equationParser = null;
	
	/**
	 * Next step ID to hand out; recursive calls advance it, so IDs rise in the order steps are
	 * added to the result.
	 */
	private int stepCounter;
	
	
	public DifferentiationSolver(EquationParser p, FormulaBank b) {
		equationParser = p;
		formulaBank = b;
	}
	
	/**
	 * Parse exceptions propagate to the caller; only this entry point restarts numbering at 1.
	 */
	public Vector solve(String strEqu) throws Exception {
		strEqu = stripBrackets(strEqu);
		Equation e = equationParser.parse(strEqu);
		
		stepCounter = 1;
		Vector res = solve(e);
		return res;
	}
	
	/**
	 * The returned Vector always has at least one step: either the matched formula's steps or the
	 * fallback simplification step. Its last element holds this call's final answer, which the
	 * recursive caller reads via lastElement.
	 */
	public Vector solve(Equation inputEqu) throws Exception {
		Vector vFinalSolution = new Vector();
		
		for(int i=0; i<formulaBank.getsize(); i++) {
			Formula f = formulaBank.getFormula(i);
			Equation problemEqu = f.getProblem();
			
			// find a formula whose problem pattern matches the input
			if(!matchesPattern(problemEqu, inputEqu))
				continue;
			// apply the formula's solution
			Vector vSubstitute = collectSubstitutions(problemEqu, inputEqu);
			
			Equation solutionEqu = null;
			try {
				// Cloned because applySubstitutions replaces branches in place and would otherwise
				// alter the formula held by the bank.
				solutionEqu = (Equation) f.getSolution().clone();
				solutionEqu.refresh();
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			Equation formulaEqu = applySubstitutions(solutionEqu, vSubstitute);
			formulaEqu.refresh();
			// Rendering to text and reparsing gives the tree the same shape the parser builds for
			// that text; parsedEqu is the step's unsimplified answer.
			Equation parsedEqu = equationParser.parse(stripBrackets(formulaEqu.getEquStr()));
			Equation formulaEquClone = null;
			try {
				formulaEquClone = (Equation) parsedEqu.clone();
				formulaEquClone.refresh();
			} catch(Exception e) {
				e.printStackTrace();
			}
			// simplify a copy so the unsimplified answer is kept
			formulaEqu = simplify(formulaEquClone);
			formulaEqu.refresh();
			// collect any d(...) still left in the result
			Vector vSubstitude = findDifferentiations(formulaEqu);
			// Records the input text, the formula's name and text, the bindings, and the answer
			// before and after simplification.
			FormulaSolutionStep step1 = new FormulaSolutionStep(stepCounter,
					inputEqu.getEquStr(), 
					f.getFormulaName(), f.getFormulaStr(), vSubstitute, 
					parsedEqu.getEquStr(), formulaEqu.getEquStr());
			vFinalSolution.add(step1);
			stepCounter++;         // (stepCounter-1) is now the ID of this step
			
			if(vSubstitude != null) {
				int thisStepID = stepCounter-1;
				Vector vSubstitudeID = new Vector();
				Vector vSubstitude1 = new Vector();
				// Nested steps are appended before this call's substitution step, so their IDs
				// fall between thisStepID and step2's ID. For example, if step 1 leaves two
				// derivatives that are each solved in one step, those steps get IDs 2 and 3, and
				// step2 gets ID 4 with sub IDs [2, 3].
				for(int k=0; k<vSubstitude.size(); k++) {          // recursively solve each remaining d(...)
					Substitute sub = (Substitute) vSubstitude.get(k);
					Vector vRecSol = solve(sub.variableTree);
					vFinalSolution.addAll(vRecSol);
					if(vRecSol.size()>0) {
						SolutionStep solStep = (SolutionStep) vRecSol.lastElement();
						vSubstitudeID.add(new Integer(solStep.getID()));
						// Prefers the nested simplified answer; if it does not parse, the
						// unsimplified answer is used instead, and a failure there propagates.
						try {
							sub.value = solStep.getSimplifiedAnswer();
							sub.valueTree = equationParser.parse(sub.value);
						} catch(Exception e) {
							sub.value = solStep.getAnswer();
							sub.valueTree = equationParser.parse(sub.value);
						}
						vSubstitude1.add(sub);
					}
				}
				if(vSubstitude1.size()>0) {
					// Each sub.variable is the derivative's text, so only nodes whose whole text
					// equals it are replaced.
					Equation formulaEqu1 = applySubstitutions(formulaEqu, vSubstitude1);
					formulaEqu1.refresh();
					formulaEqu1 = equationParser.parse(stripBrackets(formulaEqu1.getEquStr()));
					try {
						// simplify rewrites branches in place, so it works on a clone and
						// formulaEqu1 keeps the unsimplified text for step2.
						formulaEqu = (Equation) formulaEqu1.clone();
						formulaEqu.refresh();
					} catch(Exception e) {
						e.printStackTrace();
					}
					Equation formulaEqu2 = simplify(formulaEqu);
					formulaEqu2.refresh();
					SubstituteSolutionStep step2 = new SubstituteSolutionStep(stepCounter,
							thisStepID, vSubstitudeID, formulaEqu1.getEquStr(), formulaEqu2.getEquStr());
					vFinalSolution.add(step2);
					stepCounter++;
				}
			}
			
			// Only the first matching formula in bank order is applied.
			break;
		}
		
		// Reached only when no formula matched.
		if(vFinalSolution.size() == 0) {
			// no formula matched: only simplify the input
			String tmpSolution = inputEqu.getEquStr();
			Equation inputequ = simplify(inputEqu);
			inputequ.refresh();
			String solution = inputequ.getEquStr();
			// The fallback step has an empty rule name, formula text of the form
			// "input=simplified", no bindings, and the simplified text as both answers.
			FormulaSolutionStep finalStep = new FormulaSolutionStep(stepCounter,
					tmpSolution, "", tmpSolution + "=" + solution, new Vector(), 
					solution, solution);
			vFinalSolution.add(finalStep);
			stepCounter++;
		}
		
		return vFinalSolution;
	}
	
	/**
	 * Structural match of a pattern tree against an input tree. E1 and E2 match any subtree, X
	 * matches only subtrees containing x, and N matches only subtrees without x. Any other pattern
	 * leaf matches nothing. For example, pattern E1+X matches 3+x*2, because E1 takes 3 and x*2
	 * contains x.
	 */
	private boolean matchesPattern(Equation p1, Equation e2) {
		String name = p1.getEquStr();
		if(name.equals("E1") || name.equals("E2"))
			return true;
		if(name.equals("X")) {
			if(e2.hasX())
				return true;
			else
				return false;
		}
		if(name.equals("N")) {
			if(e2.hasX() == false)
				return true;
			else
				return false;
		}
		if(p1.isLeaf())
			return false;
		if(e2.isLeaf())
			return false;
		if(p1.getNodeType() != e2.getNodeType())
			return false;
		// Operators must be equal, or absent on both nodes.
		if(p1.getOperater() != null) {
			if(p1.getOperater().equals(e2.getOperater()) == false)
				return false;
		} else {
			if(e2.getOperater() != null)
				return false;
		}
		boolean isIdentical1 = matchesPattern(p1.getLeftBranch(), e2.getLeftBranch());
		boolean isIdentical2 = true;
		// A pattern node without a right branch ignores the input's right branch.
		if(p1.getRightBranch() != null)
			isIdentical2 = matchesPattern(p1.getRightBranch(), e2.getRightBranch());
		if(isIdentical1 && isIdentical2)
			return true;
		else
			return false;
	}
	
	/**
	 * Walks the pattern and the input in step; solve calls it only after matchesPattern succeeded,
	 * so their shapes agree. Each pattern leaf or variable yields one Substitute, in left-to-right
	 * order. For E1*E2 against (x+1)*x this gives E1 bound to the left subtree and E2 bound to x.
	 * A variable used twice gives two entries, and findSubstitute uses the first.
	 */
	private Vector collectSubstitutions(Equation p1, Equation e2) throws Exception {
		if(p1.isLeaf() || isVariableName(p1.getEquStr())) {
			Substitute sub = new Substitute();
			sub.variableTree = p1;
			sub.variable = p1.getEquStr();
			sub.valueTree = e2;
			sub.value = e2.getEquStr();
			Vector res = new Vector();
			res.add(sub);
			return res;
		}
		if(e2.isLeaf())
			return null;
		Vector vSubstitutions = collectSubstitutions(p1.getLeftBranch(), e2.getLeftBranch());
		if(p1.getRightBranch() != null)
			vSubstitutions.addAll(collectSubstitutions(p1.getRightBranch(), e2.getRightBranch()));
		return vSubstitutions;
	}
	
	/**
	 * Replaces each node whose text equals a binding's variable with the bound tree, without
	 * descending into the replacement. The formulaEqu tree itself is modified and its root
	 * returned. A replacement is reparsed inside parentheses when the node text starts with "d" or
	 * the value has more than one leaf, so E1*2 with E1 bound to x+1 renders as (x+1)*2.
	 */
	private Equation applySubstitutions(Equation formulaEqu, Vector vSubstitutions) throws Exception {
		
		Equation substitude = findSubstitute(formulaEqu, vSubstitutions);
		if(substitude != null) {
			if(formulaEqu.getEquStr().startsWith("d") || substitude.containsOnlyOneLeaf() == false) {
				String str = substitude.getEquStr();
				return equationParser.parse("(" + str + ")");
			} else {
				return substitude;
			}
			
		}
		if(formulaEqu.isLeaf())
			return formulaEqu;
		formulaEqu.setLeftBranch(applySubstitutions(formulaEqu.getLeftBranch(), vSubstitutions));
		if(formulaEqu.getRightBranch() != null)
			formulaEqu.setRightBranch(applySubstitutions(formulaEqu.getRightBranch(), vSubstitutions));
		return formulaEqu;
	}
	
	/**
	 * Linear scan by exact string equality; the first match wins, and null means the node is not a
	 * variable.
	 */
	private Equation findSubstitute(Equation formulaEqu, Vector vSubstitutions) {
		for(int i=0; i<vSubstitutions.size(); i++) {
			Substitute sub = (Substitute) vSubstitutions.get(i);
			if(sub.variable.equals(formulaEqu.getEquStr()))
				return sub.valueTree;
		}
		return null;
	}
	
	/**
	 * Collects the outermost nodes for which shouldDifferentiate holds, left to right, without
	 * descending into them. d(x) in any letter case is skipped, since simplify turns it into 1.
	 * The result is null rather than empty when nothing is found. Each entry sets only variable
	 * and variableTree; solve fills in value and valueTree later.
	 */
	private Vector findDifferentiations(Equation formulaEqu) {
		String strEqu = formulaEqu.getEquStr().toLowerCase();
		if(strEqu.equals("d(x)"))
			return null;
		if(formulaEqu.shouldDifferentiate()) {
			Vector vSubstitude = new Vector();
			Substitute s = new Substitute();
			try {
				s.variableTree = equationParser.parse(stripBrackets(formulaEqu.getEquStr()));
				s.variableTree.refresh();
			} catch(Exception e) {
				e.printStackTrace();
			}
			s.variable = s.variableTree.getEquStr();
			vSubstitude.add(s);
			return vSubstitude;
		}
		if(formulaEqu.isLeaf())
			return null;
		Vector vSubstitude = null;
		
		Vector v1 = findDifferentiations(formulaEqu.getLeftBranch());  
		Vector v2 = null;
		if(formulaEqu.getRightBranch() != null)
			v2 = findDifferentiations(formulaEqu.getRightBranch());
		if(v1 == null)
			vSubstitude = v2;
		else if(v2 == null)
			vSubstitude = v1;
		else {
			// v1 is a fresh Vector from a recursive call, so extending it in place affects no
			// other list.
			v1.addAll(v2);
			vSubstitude = v1;
		}
		
		return vSubstitude;
	}
	
	/**
	 * Simplifies bottom-up, replacing branches of formulaEqu in place and returning the node that
	 * stands for the result. Any exception in the binary case, such as a non-numeric side without
	 * x reaching getConstantValue, leaves that node as it is after its branches were simplified.
	 */
	private Equation simplify(Equation formulaEqu) throws Exception {
		// 1 remove brackets   2 number calculate   3 1*k  0*k  0+k  k-0
		if(formulaEqu.isLeaf())
			return formulaEqu;
		String strEqu = formulaEqu.getEquStr().toLowerCase();
		if(strEqu.equals("d(x)"))
			return new Equation(1f);
		formulaEqu.setLeftBranch(simplify(formulaEqu.getLeftBranch()));
		formulaEqu.refresh();
		if(formulaEqu.getRightBranch() != null) {
			try {
				formulaEqu.setRightBranch(simplify(formulaEqu.getRightBranch()));
				formulaEqu.refresh();
				
				String operator = formulaEqu.getOperater();
				if(operator == null)
					return formulaEqu;
				
				// Folds two numeric sides. For example, 2*3 becomes the parsed text "6.0", since
				// float values print with a decimal point.
				if(!formulaEqu.getLeftBranch().hasX() && !formulaEqu.getRightBranch().hasX()) {
					float f1 = getConstantValue(formulaEqu.getLeftBranch());
					float f2 = getConstantValue(formulaEqu.getRightBranch());
					
					float f = 0; 
					if(operator.equals("+"))
						f = f1+f2;
					else if(operator.equals("-"))
						f = f1 - f2;
					else if(operator.equals("*"))
						f = f1 * f2;
					else if(operator.equals("/")) {
						// Division by zero is left unfolded.
						if(f2 == 0)
							return formulaEqu;
						f = f1 / f2;
					} else {
						if(operator.equals("^"))
							f = (float) Math.pow(f1, f2);
					}
					
					String s = String.valueOf(f);
					return equationParser.parse( s );
				}
				// only one side contains X: the other side is a constant
				if(!formulaEqu.getLeftBranch().hasX()) {
					// (1*x)   and (0*w)
					float f1 = getConstantValue(formulaEqu.getLeftBranch());
					// Left-constant identities: 1*k gives k, 0+k gives k, and 0*k, 0/k and 0^k
					// give 0. 0-k is kept because of its sign.
					if(f1 == 1) {
						if(operator.equals("*"))
							return formulaEqu.getRightBranch();
					} else if(f1 == 0) {
						if(operator.equals("+")) {
							return formulaEqu.getRightBranch();
						} else if(operator.equals("*") || operator.equals("/"))
							return equationParser.parse(String.valueOf(0));
						else if(operator.equals("^"))
							return equationParser.parse(String.valueOf(0));
							
					}
				} else if(!formulaEqu.getRightBranch().hasX()) {
					// (x*1)   and (x*0)
					float f2 = getConstantValue(formulaEqu.getRightBranch());
					// Right-constant identities: k*1 and k^1 give k, k+0 and k-0 give k, k*0 gives
					// 0, and k^0 gives 1.
					if(f2 == 1) {
						if(operator.equals("*") || operator.equals("^"))
							return formulaEqu.getLeftBranch();
					} else if(f2 == 0) {
						if(operator.equals("+") || operator.equals("-"))
							return formulaEqu.getLeftBranch();
						else if(operator.equals("*"))
							return equationParser.parse(String.valueOf(0));
						else if(operator.equals("^"))
							return equationParser.parse(String.valueOf(1));
					}
				}
				if(operator.equals("+") || operator.equals("-")) {
					// remove brackets around the operands of +, and around the left one of -:
					// right of '-' they carry the sign
					String str1 = formulaEqu.getLeftBranch().getEquStr();
					// The findMatchingParen check makes sure the first bracket closes at the last
					// character. Text like "(a)+(b)" starts and ends with brackets, but its first
					// bracket closes at index 2, so it is left alone.
					if(str1.startsWith("(") && str1.endsWith(")") && findMatchingParen(str1, 1)==str1.length()-1)
						formulaEqu.setLeftBranch(equationParser.parse( str1.substring(1,str1.length()-1) ));
					String str2 = formulaEqu.getRightBranch().getEquStr();
					if(operator.equals("+") && str2.startsWith("(") && str2.endsWith(")") && findMatchingParen(str2, 1)==str2.length()-1)
						formulaEqu.setRightBranch(equationParser.parse( str2.substring(1,str2.length()-1) ));
				}
				return formulaEqu;
			} catch(Exception e) {
				// equation can't be combined
				return formulaEqu;
			}
		} else if(formulaEqu.hasBracket() && formulaEqu.containsOnlyOneLeaf()) {
			try {
				float f1 = Float.parseFloat(formulaEqu.getLeftBranch().getEquStr());
				if(f1 < 0) // keep brackets around negative numbers
					return formulaEqu;
				return formulaEqu.getLeftBranch();
			} catch(Exception e) {
				// if left is a variable, remove the brackets
				return formulaEqu.getLeftBranch();
			}
		} else {
			return formulaEqu;
		}
	}
	
	/**
	 * A bracketed number such as "(2)" is not a plain float and also throws.
	 */
	private float getConstantValue(Equation e) throws Exception {
		String str = e.getEquStr();
		try {
			return Float.parseFloat(str);
		} catch(Exception ex) {
			throw new Exception("Not constant!");
		}
	}
	
	// removes redundant doubled brackets such as "((a))" -> "(a)"
	private String stripBrackets(String str) {
		// Handles the first '(' and its matching ')', keeping any text before it verbatim. If the
		// content is entirely one more bracket pair, that inner pair is dropped and the whole
		// string is retried. Otherwise it recurses into the content and into the text after the
		// bracket. For example, "d((x+1))" becomes "d(x+1)". Unbalanced text and "()" are returned
		// unchanged.
		int p1 = str.indexOf('(');
		if(p1 == -1)
			return str;
		String leftEqu = str.substring(0,p1+1);
		int p2 = findMatchingParen(str, p1+1);
		if(p2 == -1)
			return str;
		String rightEqu = str.substring(p2);
		
		if(p1+1 == p2)
			return str;
		
		char lc = str.charAt(p1+1);
		if(lc == '(') {
			String nextEqu = str.substring(p1+1, p2);
			int p3 = findMatchingParen(nextEqu, 1);
			// Requiring the inner pair to span the whole content keeps "((a)+(b))" intact, because
			// its inner first bracket closes early.
			if(p3 == nextEqu.length()-1) {
				String midEqu = nextEqu.substring(1, nextEqu.length()-1);
				return stripBrackets(leftEqu + midEqu + rightEqu);
			}
		}
		return leftEqu + stripBrackets(str.substring(p1+1, p2)) +  stripBrackets(rightEqu);
	}
	
	/**
	 * startPos must follow an opening bracket that has already been counted, since leftP starts at
	 * 1. It returns the index of that bracket's closing partner, or -1 if there is none. For
	 * example, for "(a)+(b)" starting at 1, it returns 2.
	 */
	private int findMatchingParen(String str, int startPos) {
		int leftP = 1;
		int rightP = 0;
		for(int i=startPos; i<str.length(); i++) {
			if(str.charAt(i) == '(')
				leftP++;
			else if(str.charAt(i) == ')')
				rightP++;
			
			if((leftP - rightP) == 0)
				return i;
		}
		return -1;
	}
	
	/**
	 * The four pattern variable names that formula problems and solutions use.
	 */
	private boolean isVariableName(String name) {
		if(name.equals("E1") || name.equals("E2") || name.equals("N") || name.equals("X")) 
			return true;
		else
			return false;
	}

}

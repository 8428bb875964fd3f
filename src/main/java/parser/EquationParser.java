/*
 * Turns an infix formula into an Equation tree by recursive descent on substrings, with one method
 * per precedence level. parseExpression splits on + and -, parseMult on * and /, parseFunc on a
 * leading function name or on ^, and parseAtomic unwraps d(...) or parentheses, or else reads a
 * number or a name. A level that finds no operator wraps the next level as its only branch, so "x"
 * alone becomes EXPRESSION, MULT, FUNC, ATOMIC, VARIABLE. The find methods look for operators at
 * bracket depth zero and throw on unbalance they detect.
 */
package parser;

public class EquationParser {
	public EquationParser() {
	}
	
	/**
	 * Spaces are removed first, and an empty result throws. The returned tree has already been
	 * refreshed.
	 */
	public Equation parse (String equStr) throws Exception {
		//remove spaces
		String eq = removeSpaces(equStr);
		if (eq.equals(""))
			throw new Exception("Empty Input");
		Equation equ =  parseExpression(eq);
		equ.refresh();
		return equ;
	}
	
	private Equation parseExpression (String equStr) throws Exception {
		Equation e;
		// For example, "-x" becomes "-1*x". Since index 0 is never a split point, that string
		// falls through to parseMult, which reads "-1" as the constant -1.
		String equ = normalizeSign(equStr);
		short nType = Equation.EXPRESSION;
		String operater = null;
		boolean diff = false;
		boolean bracket = false;
		
		// The split is at the first top-level '+', or the last '-' if there is no '+'. "a-b-c"
		// becomes "a-b" and "c", so the tree groups it as (a-b)-c.
		int pos = findPlusMinus(equ);
		e = new Equation(nType, diff, bracket);
		
		if (pos == -1) {
			//Expression is equivalent with MULT
			e.setLeftBranch(parseMult(equ));
			e.setRightBranch(null);
		} else {
			//Expression is from (+ -)
			operater = String.valueOf(equ.charAt(pos));
			String leftStr = equ.substring(0, pos);
			String rightStr = equ.substring(pos + 1);
			// Both halves go back through this level, so "a+b-c" splits at the '+' into "a" and
			// "b-c", and the right half then splits at its '-'.
			e.setLeftBranch(parseExpression(leftStr));
			e.setRightBranch(parseExpression(rightStr));
		}
		
		e.setOperater(operater);
		return e;
	}
	
	private Equation parseMult (String equStr) throws Exception {
		Equation e;
		short nType = Equation.MULT;
		String operater = null;
		boolean diff = false;
		boolean bracket = false;
		
		// The first top-level '*' is used whenever there is one, so "a/b*c" splits into "a/b" and
		// "c"; the last '/' is used only when there is no '*'.
		int pos = findMultDiv(equStr);
		if (pos != -1) {
			operater = String.valueOf(equStr.charAt(pos));
		}
		e = new Equation(nType, diff, bracket);
		if (pos == -1) {
			//Equivalent to func
			e.setLeftBranch(parseFunc(equStr));
			e.setRightBranch(null);
		} else {
			//Is from (* /)
			String leftStr = equStr.substring(0, pos);
			String rightStr = equStr.substring(pos + 1);
			e.setLeftBranch(parseMult(leftStr));
			e.setRightBranch(parseMult(rightStr));
		}
		
		e.setOperater(operater);
		return e;
	}
	
	private Equation parseFunc (String equStr) throws Exception {
		Equation e;
		short nType = Equation.FUNC;
		String operater = null;
		boolean diff = false;
		boolean bracket = false;
		
		// A leading function name makes the rest one atom: "sin(x)" gives "sin" over the atom
		// "(x)", and "sinx" gives sin over the variable "x". The prefix is matched without regard
		// to case, and any text starting with one of these names is read as a call.
		String functionName = matchFunctionName(equStr);
		
		e = new Equation(nType, diff, bracket);
		if (functionName != null) {
			//处理 func (atomic) or func atomic
			e.setOperater(functionName);
			e.setLeftBranch(parseAtomic(equStr.substring(functionName.length())));
			e.setRightBranch(null);
			return e;
		}
		// Without a function name, the first top-level '^' splits the text. Both sides go to
		// parseAtomic, so each must be a single number, a name, a bracketed group or a d( ) group.
		int pos = findPower(equStr);
		if (pos != -1) {
			operater = String.valueOf(equStr.charAt(pos));
		}
		if (pos == -1) {
			e.setLeftBranch(parseAtomic(equStr));
			e.setRightBranch(null);
		} else {
			//Is from (^)
			String leftStr = equStr.substring(0, pos);
			String rightStr = equStr.substring(pos + 1);
			e.setLeftBranch(parseAtomic(leftStr));
			e.setRightBranch(parseAtomic(rightStr));
		}
		
		e.setOperater(operater);
		return  e;
	}
	
	/**
	 * Strips one d( ) wrapper or one outer pair of parentheses and parses the inside as a full
	 * expression through parseExpression.
	 */
	private Equation parseAtomic (String equStr) throws Exception {
		Equation e;
		short nType = Equation.ATOMIC;
		String operater = null;
		
		boolean diff = isDifferentiated(equStr);
		boolean bracket = isBracketed(equStr);
		if (diff && bracket) {
			System.out.println("Input Error");
		}
		if (diff) {
			//delete d( and )
			equStr = equStr.substring(2, equStr.length() - 1);
		} if (bracket) {
			//delete ( and )
			equStr = equStr.substring(1, equStr.length() - 1);
		}
		e = new Equation(nType, diff, bracket);
		if (bracket || diff) {
			e.setLeftBranch(parseExpression(equStr));
			e.setRightBranch(null);
		} else {
			//Can be: Number or Variable
			Equation l;
			try {
				// Float.parseFloat decides between number and name and also accepts forms such as
				// "1e3". Text it rejects must pass checkVariableName or parsing fails.
				float value = Float.parseFloat(equStr);
				l = new Equation(value);
				e.setLeftBranch(l);
				e.setRightBranch(null);
			} catch (NumberFormatException nfe) {
				// diff is false on this path, so a variable leaf built here never carries the
				// differentiate flag.
				l = new Equation(equStr, diff);
				checkVariableName(l);
				e.setLeftBranch(l);
				e.setRightBranch(null);
			}
		}
		e.setOperater(operater);
		return e;
	}
	
	/**
	 * True only when the '(' after d is the one closed by the final ')'. "d(x)+d(y)" starts and
	 * ends correctly, but the scan of "x)+d(y" drops below zero at the first ')', so the result is
	 * false.
	 */
	private boolean isDifferentiated (String equStr) throws Exception {
		boolean firstPart = equStr.startsWith("d(");
		boolean lastPart = false;
		if (firstPart) {
			try {
				lastPart = equStr.charAt(equStr.length() - 1) == ')';
			} catch (Exception e) {
				throw new Exception ("Wrong input");
			}
		}
		if (lastPart && firstPart) {
			//Whether the input is d(###)
			int depth = 0;
			for (int i = 2; i < equStr.length() - 1; i++) {
				if (depth < 0) {
					break;
				}
				if (equStr.charAt(i) == '(') {
					depth++;
				} else if (equStr.charAt(i) == ')'){
					depth--;
				}
			}
			if (depth == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	private int findPlusMinus (String equStr) throws Exception {
		boolean isExp = false;
		int pos = -1;
		int depth = 0;
		if (equStr.length() < 3) return pos;	//The smallest expression is (x)
		//Find plus
		int i = 0;
		// A '+' at index 0 is a sign, not a split point; the first later top-level '+' ends the
		// scan.
		while(i < equStr.length() && !isExp) {
			if (equStr.charAt(i) == '(') {
				depth++;
			} else if (equStr.charAt(i) == ')') {
				depth--;
			}
			if (depth == 0 && equStr.charAt(i) == '+') {
				if (i != 0) {
					isExp = true;
					pos = i;
				}
			}
			if (!isExp) {
				i++;
			}
		}
		//Find Minus
		if (!isExp) {
			i = 0;
			depth = 0;
			while(i < equStr.length() && !isExp) {
				if (equStr.charAt(i) == '(') {
					depth++;
				} else if (equStr.charAt(i) == ')') {
					depth--;
				}
				// Unlike the '+' pass, this loop runs to the end and keeps overwriting pos,
				// leaving the last top-level '-' after index 0.
				if (depth == 0 && equStr.charAt(i) == '-') {
					if (i != 0) {
						pos = i;
					}
				}
				i++;
			}
			isExp = pos != -1;
		}
		// A negative depth means more ')' than '(' were counted. A positive depth throws only when
		// no operator was found.
		if (depth < 0 || (!isExp && depth > 0)){
			throw new Exception("Input Error");
		}
		if (!isExp) {
			pos = -1;
		}
		return pos;
	}
	
	private int findMultDiv (String equStr) throws Exception {
		boolean isExp = false;
		int pos = -1;
		int i = 0;
		int depth = 0;
		//Find *
		while(i < equStr.length() && !isExp) {
			if (equStr.charAt(i) == '(') {
				depth++;
			} else if (equStr.charAt(i) == ')') {
				depth--;
			}
			if (depth == 0 && equStr.charAt(i) == '*') {
				isExp = true;
				pos = i;
			}
			if (!isExp) {
				i++;
			}
		}
		//Find /
		if (!isExp) {
			i = 0;
			depth = 0;
			while(i < equStr.length() && !isExp) {
				if (equStr.charAt(i) == '(') {
					depth++;
				} else if (equStr.charAt(i) == ')') {
					depth--;
				}
				// The last top-level '/' is kept, so "a/b/c" groups as (a/b)/c.
				if (depth == 0 && equStr.charAt(i) == '/') {
					pos = i;
				}
				i++;
			}
			isExp = pos != -1;
		}
		// Only a negative depth is rejected here; an unclosed '(' is not caught by this check.
		if (depth < 0) {
			throw new Exception("Input Error");
		}
		if (!isExp) {
			pos = -1;
		}
		return pos;
	}
	
	private int findPower (String equStr) throws Exception {
		boolean isExp = false;
		int pos = -1;
		int depth = 0;
		//Find ^
		int i = 0;
		while(i < equStr.length() && !isExp) {
			if (equStr.charAt(i) == '(') {
				depth++;
			} else if (equStr.charAt(i) == ')') {
				depth--;
			}
			if (depth == 0 && equStr.charAt(i) == '^') {
				isExp = true;
				pos = i;
			}
			// This scan throws at the first ')' that has no earlier '(', without waiting for the
			// end of the string.
			if (depth < 0) {
				throw new Exception("Input Error");
			}
			if (!isExp) {
				i++;
			}
		}
		if (!isExp) {
			pos = -1;
		}
		return pos;
	}
	
	/**
	 * Needs at least three characters, so "()" is not counted as bracketed. The result is true
	 * only when the first '(' is closed by the last ')': "(a)+(b)" gives false because its inner
	 * scan "a)+(b" drops below zero.
	 */
	private boolean isBracketed (String equStr) throws Exception {
		boolean result = false;
		
		int last = equStr.length() - 1;
		char lastChar;
		if (last > 1) {
			lastChar = equStr.charAt(last);
		} else {
			return false;
		}
		if (equStr.charAt(0) == '(' && lastChar == ')' && last == 1) {
			throw new Exception("Wrong input");
		}
		if (equStr.charAt(0) == '(' && lastChar == ')') {
			//Whether the input is (###)
			boolean mark = true;
			int depth = 0;
			for (int i = 1; i < last; i++) {
				if (depth < 0) {
					mark = false;
					break;
				}
				if (equStr.charAt(i) == '(') {
					depth++;
				} else if (equStr.charAt(i) == ')'){
					depth--;
				}
			}
			if (depth == 0 && mark) {
				result = true;
			} else {
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * A valid name is an ASCII letter followed by letters or digits, such as "x2". "2x" fails on
	 * its first character, and an empty name also throws.
	 */
	private void checkVariableName (Equation equ) throws Exception {
		String name = equ.getEquStr();
		boolean correctName = true;
		if (name.length() < 1) {
			throw new Exception("Input Error");
		}
		if ((name.charAt(0) >= 'a' && name.charAt(0) <= 'z') || (name.charAt(0) >= 'A' && name.charAt(0) <= 'Z')) {
			;
		} else {
			correctName = false;
		}
		for (int i = 1; i < name.length(); i++) {
			if ((name.charAt(i) >= 'a' && name.charAt(i) <= 'z') || (name.charAt(i) >= 'A' && name.charAt(i) <= 'Z')) {
				;
			} else if (name.charAt(i) >= '0' && name.charAt(i) <= '9') {
				;
			} else {
				correctName = false;
			}
		}
		if (!correctName) {
			throw new Exception("Input Error: Wrong Variable Name: " + name);
		}
	}
	
	/**
	 * Only ' ' is deleted. Walking from the end means a removal never shifts the characters still
	 * to be visited.
	 */
	private String removeSpaces (String eq) {
		int length = eq.length();
		int i = length - 1;
		if (length == 0)
			return eq;
		if (length == 1) {
			if (eq.charAt(0) == ' ') {
				return "";
			} else {
				return eq;
			}
		}
		while (i >= 0) {
			if (eq.charAt(i) == ' ') {
				//删除eq的第i位
				eq = eq.substring(0, i) + eq.substring(i + 1);
			}
			i--;
		}
		return eq;
	}
	
	/**
	 * Returns the matched prefix in its original case, or null.
	 */
	private String matchFunctionName(String equ) {
		String str = equ.toLowerCase();
		String name;
		if (str.startsWith("sin")) {
			name = equ.substring(0, 3);
		} else if (str.startsWith("cos")) {
			name = equ.substring(0, 3);
		} else if (str.startsWith("tan")) {
			name = equ.substring(0, 3);
		} else if (str.startsWith("ln")) {
			name = equ.substring(0, 2);
		} else if (str.startsWith("arcsin")) {
			name = equ.substring(0, 6);
		} else if (str.startsWith("arccos")) {
			name = equ.substring(0, 6);
		} else if (str.startsWith("arctan")) {
			name = equ.substring(0, 6);
		} else {
			name = null;
		}
		return name;
	}
	
	/**
	 * A sign before a digit is left for Float.parseFloat, so "-3" stays a constant. Before
	 * anything else the sign becomes a factor of 1, so "+x" gives "+1*x". Strings shorter than two
	 * characters are returned unchanged.
	 */
	private String normalizeSign (String equStr) {
		if (equStr.length() < 2) {
			return equStr;
		}
		if (!(equStr.charAt(0) == '-' || equStr.charAt(0) == '+' )) {
			return equStr;
		} else {
			if (equStr.toLowerCase().charAt(1) >= '0' && equStr.toLowerCase().charAt(1) <= '9') {
				return equStr;
			} else {
				return new StringBuffer("")
					.append(equStr.charAt(0))
					.append("1*")
					.append(equStr.substring(1))
					.toString();
			}
		}
	}
}

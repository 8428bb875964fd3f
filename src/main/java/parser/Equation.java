/*
 * Holds one node of an expression tree. Inner nodes (EXPRESSION, MULT, FUNC, ATOMIC) have a left
 * branch, an optional right branch and an operator string; leaves are VARIABLE or CONSTANT nodes.
 * Branches are linked through the setters, and then refresh() must run on the root: it walks the
 * tree bottom-up and fills every derived field and inner display string. clone() copies only
 * structure and flags, so a copy needs refresh() too. toString() prints the subtree, indenting by
 * a static depth counter shared by all nodes.
 */
package parser;

public class Equation {
	private String equStr;		//The equation string
	private short nodeType;		//Equation type
	/**
	 * isLeaf, hasX and containsOnlyOneLeaf are derived values set only by refresh(), so they read
	 * false until it has run.
	 */
	private boolean isLeaf;
	private boolean hasX;
	private boolean shouldDifferentiate;
	private Equation leftBranch;
	private Equation rightBranch;
	/**
	 * On a node with two branches this is the text put between them, such as "+" or "^". On a FUNC
	 * node with one branch it is the function name put before that branch. Otherwise it stays
	 * null.
	 */
	private String operater;
	private float constValue;
	private boolean hasBracket;
	private boolean containsOnlyOneLeaf;	//记录枝条上是否只有一个分叉，主要用于Function的显示
	public final static short EXPRESSION = 0;
	public final static short MULT = 1;
	public final static short FUNC = 2;
	public final static short ATOMIC = 3;
	public final static short VARIABLE = 4;
	public final static short CONSTANT = 5;
	
	//Current nesting level used to indent toString output
	private static short depth = -1;
	
	/**
	 * Builds a VARIABLE leaf whose equStr is the name exactly as given.
	 */
	public Equation(String str, boolean differentiate){
		this.equStr = str;
		this.nodeType = VARIABLE;
		this.shouldDifferentiate = differentiate;
		this.hasBracket = false;
		this.operater = null;
	}
	
	/**
	 * Builds a CONSTANT leaf; its equStr stays null until refresh() turns the value into text.
	 */
	public Equation (float value) {
		this.nodeType = CONSTANT;
		this.shouldDifferentiate = false;
		this.hasBracket = false;
		this.constValue = value;
		this.operater = null;
	}
	
	/**
	 * Builds an inner node with no branches; the caller attaches the branches and the operator
	 * afterwards.
	 */
	public Equation (short type, boolean differentiate, boolean bracket) {
		this.nodeType = type;
		this.operater = null;
		this.shouldDifferentiate = differentiate;
		this.hasBracket = bracket;
	}
	
	public String getEquStr() {
		return this.equStr;
	}
	public short getNodeType() {
		return this.nodeType;
	}
	public boolean isLeaf() {
		return this.isLeaf;
	}
	public boolean hasX() {
		return this.hasX;
	}
	public boolean shouldDifferentiate() {
		return this.shouldDifferentiate;
	}
	public Equation getLeftBranch() {
		return this.leftBranch;
	}
	public Equation getRightBranch() {
		return this.rightBranch;
	}
	public String getOperater() {
		return this.operater;
	}
	public void setOperater(String op) {
		this.operater = op; 
	}
	public float getConstValue() {
		return this.constValue;
	}
	public boolean hasBracket() {
		return this.hasBracket;
	}
	public boolean containsOnlyOneLeaf() {
		return this.containsOnlyOneLeaf;
	}
	public void setLeftBranch(Equation equ) {
		this.leftBranch = equ;
	}
	public void setRightBranch(Equation equ) {
		this.rightBranch = equ;
	}
	
	private String nodeTypeName(short s) {
		switch (s) {
		case MULT:
			return "MULT";
		case FUNC:
			return "FUNC";
		case ATOMIC:
			return "ATOMIC";
		case VARIABLE:
			return "VARIABLE";
		case CONSTANT:
			return "CONSTANT";
		case EXPRESSION:
			return "EXPRESSION";
		default:
			return "ERROR";
		}
	}
	
	/**
	 * Gives five spaces per level of the shared depth, so the root's branch labels get no indent
	 * and its grandchildren's labels get five spaces.
	 */
	private String indent () {
		String thisString = "";
		for (int i = 0; i < Equation.depth; i++) {
			thisString += "     ";
		}
		return thisString;
	}
	public String toString() {
		// depth rises on entry and falls before return, so the nested calls on the branches print
		// one level deeper; the root reaches 0 from the starting -1.
		depth++;
		String thisString = new StringBuffer("EquStr=").append(this.equStr)
			.append("  NodeType=").append(this.nodeTypeName(this.nodeType))
			.append("  hasX=").append(this.hasX)
			.append("  shouldDifferentiate=").append(this.shouldDifferentiate)
			.append("  operater=").append(this.operater)
			.append("  hasBracket=").append(this.hasBracket)
			.toString();
		if (!this.isLeaf) {
			if (this.leftBranch != null) {
				thisString += new StringBuffer("\n")
					.append(indent())
					.append("LeftBranch ->")
					.append("    ")
					.append(this.leftBranch.toString())
					.toString();
				// This check sits inside the left-branch check, so a right branch is printed only
				// when a left branch exists.
				if (this.rightBranch != null) {
					thisString += new StringBuffer("\n")
						.append(indent())
						.append("RightBranch ->")
						.append("    ")
						.append(this.rightBranch.toString())
						.toString();
				}
			}
		}
		depth--;
		return thisString;
	}
	
	/**
	 * Recomputes this node and everything below it, children first, because each inner node's
	 * equStr, hasX and containsOnlyOneLeaf are built from its branches' values.
	 */
	public void refresh() {
		//NodeType and EquStr decide whether it has an X
		if (this.leftBranch == null) {
			//LeftBranch == null is equivalent to Leaf
			this.isLeaf = true;
			this.containsOnlyOneLeaf = true;
			// Constants and VARIABLE leaves not named x (in either case) have no x; for example
			// "y" gives false and "X" gives true. Any leaf of another type counts as containing x.
			if (this.nodeType == CONSTANT) {
				this.hasX = false;
			} else if (this.nodeType == VARIABLE && !this.equStr.toLowerCase().equals("x")) {
				this.hasX = false;
			} else {
				this.hasX = true;
			}
			// Whole values print without a fraction: 3.0 gives "3", while 2.5 stays "2.5".
			if (this.nodeType == CONSTANT) {
				int i = (int)this.constValue;
				if (this.constValue - i == 0) {
					this.equStr = String.valueOf(i);
				} else {
					this.equStr = String.valueOf(this.constValue);
				}
			}
		} else {
			//Not Leaf
			this.isLeaf = false;
			this.leftBranch.refresh();
			if (this.rightBranch == null) {
				//只有左枝，没有右枝
				this.hasX = this.leftBranch.hasX;
				this.containsOnlyOneLeaf = this.leftBranch.containsOnlyOneLeaf();
				// For example, a FUNC node named "sin" over a branch showing "(x)" becomes
				// "sin(x)".
				if (this.getNodeType() == FUNC && this.operater != null) {
					//case: func 包着 atomic
					this.equStr = new StringBuffer(this.operater)
						.append(this.leftBranch.equStr)
						.toString();
				} else {
					//case: 单一的分支 只包着一个左枝
					this.equStr = this.leftBranch.equStr;
				}
			} else {
				//Right Branch is not empty
				this.rightBranch.refresh();
				this.hasX = this.leftBranch.hasX || this.rightBranch.hasX;
				this.containsOnlyOneLeaf = false;
				this.equStr = new StringBuffer(this.leftBranch.equStr)
					.append(this.operater)
					.append(this.rightBranch.equStr)
					.toString();
			}
			// The bracket flag wins over the differentiate flag, so a node gets either plain
			// parentheses or the d( ) wrapper, never both.
			if (this.hasBracket) {
				this.equStr = new StringBuffer("(")
					.append(this.equStr)
					.append(")")
					.toString();
			} else if (this.shouldDifferentiate) {
				this.equStr = new StringBuffer("d(")
					.append(this.equStr)
					.append(")")
					.toString();
			}
		}
	}
	
	/**
	 * Leaves are rebuilt through their constructors. Inner nodes copy their type, flags and
	 * operator and clone each branch. A leaf of any type other than CONSTANT or VARIABLE throws
	 * CloneNotSupportedException.
	 */
	public Object clone () throws CloneNotSupportedException{ 
		Equation equ;
		if (this.leftBranch == null) {
			if (this.nodeType == CONSTANT) {
				equ = new Equation(this.constValue);
			} else if (this.nodeType == VARIABLE) {
				equ = new Equation(this.equStr, this.shouldDifferentiate);
			} else {
				throw new CloneNotSupportedException();
			}
		} else {
			equ = new Equation(this.nodeType, this.shouldDifferentiate, this.hasBracket);
			equ.setOperater(this.operater);
			equ.setLeftBranch((Equation)this.leftBranch.clone());
			if (this.rightBranch != null) {
				equ.setRightBranch((Equation)this.rightBranch.clone());
			}
		}
	    return equ; 
	}

}

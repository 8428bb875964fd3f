/*
 * Step that inserts nested results back into an earlier formula step's answer. It refers to that
 * earlier step's ID and to the IDs of the nested final steps whose answers were inserted,
 * alongside the answer before and after simplification.
 */
package solver;

import java.util.Vector;

public class SubstituteSolutionStep extends SolutionStep {
	private int unsolvedEquationID;
	/**
	 * Integer step IDs, in the order the subterms were found and solved.
	 */
	private Vector substitudeIDs;
	
	public SubstituteSolutionStep(int id, int unsolvedID, Vector subIDs, 
			String ans, String simpAns) {
		super(id, ans, simpAns);
		unsolvedEquationID = unsolvedID;
		substitudeIDs = subIDs;
	}
	
	public int getUnsolvedEquationID() {
		return unsolvedEquationID;
	}
	
	public Vector getSubstitudeIDs() {
		return substitudeIDs;
	}
	
	public String toString() {
		String res = "Object:   " + super.toString() + "\n"
			+ "ID:      " + getID() + "\n"
			+ "Unsolved:" + getUnsolvedEquationID() + "\n"
			+ "SubIDs:  " + getSubstitudeIDs() + "\n"
			+ "Answer:  " + getAnswer() + "\n"
			+ "SimpleA: " + getSimplifiedAnswer();
		return res;

	}
	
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

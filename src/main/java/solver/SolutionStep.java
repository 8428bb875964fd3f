/*
 * Holds one step's ID, its answer as produced and its simplified answer, all set in the
 * constructor and only read afterwards.
 */
package solver;

public class SolutionStep {
	private int id;
	private String answer;
	private String simplifiedAnswer;
	
	public SolutionStep(int id, String ans, String simpAns) {
		this.id = id;
		answer = ans;
		simplifiedAnswer = simpAns;
	}
	
	public int getID() {
		return id;
	}
	
	public String getAnswer() {
		return answer;
	}
	
	public String getSimplifiedAnswer() {
		return simplifiedAnswer;
	}
}

package presenter;

import java.util.Vector;

import solver.DifferentiationSolver;
import solver.FormulaSolutionStep;
import solver.SolutionStep;
import solver.Substitute;
import solver.SubstituteSolutionStep;

/**
  This class is responsible of running the solution 
  scanner. It tells the GUI what information to show, 
  and the menus to enable or disables. The 
  SolverPresenter extends the superclass Presenter.
  It uses the solver to get the complete 
  solution to a given problem. The GUI chooses 
  whether to solve the problem in steps or
  simply get the simplified answer.
*/
public class SolverPresenter extends Presenter {
 
  
 /**
  Constructor calls super class Constructor.
  That initializes the local solver variable.
 */
 public SolverPresenter(DifferentiationSolver s)
 {
    super(s);
 }


 /**
   start solving problem. This method will be called
   by the GUI and will retrieve the solution to 
   the problem given by the user.
 */
 public void startSolving(String problem, boolean displaySteps) throws Exception
 {
  // This runs on the caller's thread. A solve failure propagates before anything is posted, and
  // then finish is not called.
  answer = solver.solve(problem);
  steps = answer.size();
  // Without steps only the final simplified answer is shown.
  if(displaySteps){
    for(int i = 0; i< steps;i++){
      SolutionStep current_step = (SolutionStep)answer.get(i);
      // if the current problem is the main problem being solved
      if(current_step instanceof FormulaSolutionStep){
        FormulaSolutionStep f = (FormulaSolutionStep)current_step;
        postInSolution("problem: " + f.getProblem() + "\n");
        postInSolution("Formula: " + f.getFormula()+
          "    ["+f.getRuleName()+"]\n");
         Vector subs = f.getSubstitutions();
          int size = subs.size();
          for(int l = 0; l< size;l++){
            Substitute s = (Substitute)subs.elementAt(l);
            postInSolution(s.variable + "= ");
            postInSolution(s.value + "\n");
          }
        postInSolution("Answer: " + f.getProblem() + " = " +f.getAnswer());
        if(!f.getAnswer().equals(f.getSimplifiedAnswer())){
          String blanks = "";
          // For "x^2" this gives 11 blanks, putting the second "=" under the first after "Answer:
          // ".
          for(int j = 0; j < f.getProblem().length() + 8;j++)
             blanks = blanks + " ";
          postInSolution("\n"+blanks+" = " +f.getSimplifiedAnswer()+"  --------------("+f.getID()+")\n\n");
        }
        else
          postInSolution("  --------------("+f.getID()+")\n\n");
      }
      else{
        SubstituteSolutionStep s = (SubstituteSolutionStep)current_step; 
        Vector ids = s.getSubstitudeIDs();
        int size = ids.size();
        postInSolution("In equation (" + s.getUnsolvedEquationID() + ")"+" sub equations\n");
        for(int n = 0; n < size; n++){
          postInSolution("("+ids.get(n).toString()+")\n");
      }
      postInSolution("Answer: " + s.getAnswer());
      if(!s.getAnswer().equals(s.getSimplifiedAnswer())){
        String blankA = "";
        for(int l = 0; l < 5;l++)
          blankA = blankA + " ";
        postInSolution("\n"+blankA+" = " +s.getSimplifiedAnswer()+"  --------------("+s.getID()+")\n\n");
      }
      else
        postInSolution("  --------------("+s.getID()+")\n\n");
    }
  }
}
else{
        // The last step holds the final answer. The first step must be a FormulaSolutionStep to
        // supply the problem text, and an empty solution throws here.
        SolutionStep current_step = (SolutionStep)answer.get(steps-1);
        FormulaSolutionStep f = (FormulaSolutionStep)answer.get(0);
        postInSolution(f.getProblem() + " = ");
        if(current_step instanceof FormulaSolutionStep){
          f = (FormulaSolutionStep)current_step;
          postInSolution(f.getSimplifiedAnswer());
        }else{
          SubstituteSolutionStep s = (SubstituteSolutionStep)current_step;

          postInSolution(s.getSimplifiedAnswer());
        }   
}
// This is reached in both display modes once solving succeeds.
finish();
 }
}

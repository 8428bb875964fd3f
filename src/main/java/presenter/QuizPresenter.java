package presenter;

import gui.MainGUI;

import java.util.Random;
import java.util.Vector;

import parser.FormulaBank;

import solver.DifferentiationSolver;
import solver.FormulaSolutionStep;
import solver.SolutionStep;
import solver.Substitute;
import solver.SubstituteSolutionStep;

/**
  This class is responsible of running the quiz game. 
  It tells the gui what information to show, and the 
  menus to enable or disables. The 
  QuizPresenter extends the superclass Presenter.
  It uses the solver to get the whole solution and then
  walks through it one step at the time (so the user
  gets to go at his/her own pace).
  The presenter allows the user to quite at any time during the 
  game. On every problem the user must select the formula to 
  use and the make all substitutions. If a wrong selection or 
  a wrong value is chosen an error is shown until the correct 
  values are entered.
*/
public class QuizPresenter extends Presenter {
// These are the valuse returned as the user's choice
public static final byte F0 = 0;
public static final byte F1 = 1;
public static final byte F2 = 2;
public static final byte F3 = 3;
public static final byte SKIP = 4;
public static final byte CANCEL = 5;
public static final byte TEXT = 6;

 private static boolean logEnabled = true;


 private int lastOption;
 private int correctFormulaIndex;
 private int counter;
 private boolean quitRequested = false;
 private boolean equationsDone = false;
 private FormulaBank formulaBank;
 boolean formulaSelected = false;
 boolean correctSub = false;
 int nSubs;
 private String formulaText;
 private String substitutionsText;

 private String placeHolder = "some crap1";

  
 /**  Constructs this presenter and starts its quiz thread.
 */
 public QuizPresenter(DifferentiationSolver s, FormulaBank fb)
 {
    // formulaBank is used to get substitute t0 wrong
    // formulas.
    super(s);
    formulaBank = fb;
    
    // The thread blocks in run until startQuiz sets the solution and notifies it.
    this.start();
 }


 public synchronized void startQuiz (String problem) throws Exception
 {
   // the solve method returns the whole solution
   answer = solver.solve(problem);
   // This wakes the outer wait in run, which then reads answer, so answer must be assigned first.
   notify();  
 }


 /**
   Quiz presenter's run method
 */
 public synchronized void run ()
 {
  // Each pass plays one full quiz. Because run is synchronized, the setters and startQuiz can only
  // enter while this thread is inside wait.
  while(true){
    quitRequested = false;
    try{wait();}
    catch(Exception e){System.out.println(e);}

    steps = answer.size();
    for(int i = 0; i < steps; i++){
      if(quitRequested) break;
      int  subCounter = 0;
      SolutionStep current_step = (SolutionStep)answer.get(i);
      //if current step is the derivative formula step
      if(current_step instanceof FormulaSolutionStep){
        if(quitRequested) break;
        FormulaSolutionStep f = (FormulaSolutionStep)current_step;

        // text of the correct formula
        formulaText = f.getFormula() +"    [" +f.getRuleName()+ "]";

        // a string with the substitutions
        substitutionsText = f.getSubstitutions().toString();


        // Switch the quiz interface to the formula choice
        gui.initiateQuizStep(MainGUI.FORMULA_STEP);

        // Post problem in the quiz display
        postProblem(f.getProblem());

        // Post the formula's id
        postStep(f.getID());


        // Generate four formulas (one of which equal to
        // formulaText) and post them in the quiz output area
        postFormulaChoices(formulaText);

        // Each wait below handles one button press. Values other than F0 to CANCEL, such as TEXT,
        // change nothing and the loop waits again.
        formulaSelected = false;
        while(!formulaSelected){

          if(quitRequested) break;
          try{wait();}
          catch(Exception e){System.out.println(e);}

           
          switch(option){
            case F0:
              if(correctFormulaIndex == F0 ){
                formulaSelected = true;
                postInSolution("Formula: " + formulaText + "\n");
              }
              else
                postError("\nsorry wrong formula, try gain"); 
                // This break is unconditional, so a wrong pick also leaves the switch.
                break;

            case F1:
              if(correctFormulaIndex == F1 ){
                formulaSelected = true;
                postInSolution("Formula: " + formulaText + "\n");
              }
              else
                postError("\nsorry wrong formula, try gain"); 
                break;

            case F2:
              if(correctFormulaIndex == F2 ){
                formulaSelected = true;
                postInSolution("Formula: " + formulaText + "\n");
              }
              else
                postError("\nsorry wrong formula, try gain"); 
                break;

            case F3:
              if(correctFormulaIndex == F3 ){
                formulaSelected = true;
                postInSolution("Formula: " + formulaText + "\n");
              }
              else
                postError("\nsorry wrong formula, try gain"); 
                break;


            // Skip accepts the step as if the right formula had been chosen.
            case SKIP:
                formulaSelected = true;
                postInSolution("Formula: " + formulaText + "\n");
                break;

           case CANCEL:
                quitRequested = true; 
                break;
         }

       }

       correctSub = false;
       Vector subs = f.getSubstitutions();
       int number = subs.size();
       boolean query = true;
       String varValue ="";
       String variable = "";


       // Switch the quiz interface to entering the substitute values
       gui.initiateQuizStep(MainGUI.SUB_STEP);
       postStep(f.getID());

       // A step with no substitutions has nothing to ask.
       while(!correctSub && number > 0){
         if(quitRequested) break;
         if(query){
            varValue = ((Substitute) subs.get(subCounter)).value;
            variable = ((Substitute) subs.get(subCounter)).variable;
            postQuizVariable(variable);
            postSubstitutionEquation("Please TYPE substitute value");
            query = false;
         }

         try{wait();}
         catch(Exception e){System.out.println(e);}

         // Skip posts the expected value and moves on exactly as a correct answer would.
         switch(option){
            case SKIP:
              postInSolution(variable+"= "+varValue+"\n");
              if(subCounter < number - 1){
                query = true;
                subCounter++;
              }
              else
                correctSub = true;
            break;

            case CANCEL:
              quitRequested = true; 
            break;
         }

         // If the student enters a value for the variable
         if(option == TEXT){
           // The typed text must match the expected value as a string, ignoring case only.
           if(responceFromUser.equalsIgnoreCase(varValue)){
               if(subCounter != number - 1){ 
                  subCounter++;
                  postInSolution(variable+"= "+varValue+"\n");
                  query = true;
              }
              else{
                  correctSub = true;

                  postInSolution(variable+"= "+varValue+"\n");
              }
            }
            else{
              postError("wrong value for the variable");
            }
          }
      }

      // After a cancel the loops above exit at their first check, but this step's answer lines are
      // still posted before the for loop stops.
      postInSolution("Answer: " + f.getProblem() + " = " +f.getAnswer());
      if(!f.getAnswer().equals(f.getSimplifiedAnswer())){
        String blanks = "";
        // The padding is the problem length plus the 8 characters of "Answer: ", so the second "="
        // lines up under the first. For "x^2" that is 11 blanks.
        for(int j = 0; j < f.getProblem().length() + 8;j++)
          blanks = blanks + " ";
        postInSolution("\n"+blanks+" = " +f.getSimplifiedAnswer()+"  --------------("+f.getID()+")\n\n");
      }
      else
        postInSolution("  --------------("+f.getID()+")\n\n");
    }

    //if the current step is simply a substitution
    else{
      if(quitRequested) break;
      int previousStep = 0;
      SubstituteSolutionStep k = (SubstituteSolutionStep)current_step;
      k.getAnswer();
      Vector ids = k.getSubstitudeIDs();
      int unsolvedEquationID = k.getUnsolvedEquationID();
      int numberAfter = ids.size();
      postStep(k.getID());

     // Switch the quiz interface so the user can
     // select which equations to use
     gui.initiateQuizStep(MainGUI.SUB_STEP);
     option = -1; // do nothing

     // Then issues the message asking the user to type
     // an equation number
     gui.postInQuiz(MainGUI.QUESTION, "In Equ " + unsolvedEquationID+ " substitute?");
     postQuizVariable("Equation #");
     equationsDone = false;
     while(!equationsDone){
       if(quitRequested) break;
       try{wait();}
       catch(Exception e){System.out.println(e);}

       // The expected IDs must be entered in list order. An empty ids list throws here on the
       // first wake.
       Integer I = (Integer) ids.get(previousStep);
       switch(option){
         case SKIP:
           postInSolution("Sub Eq #s "+I.toString()+"\n");
           if(previousStep != numberAfter - 1){ 
              previousStep++;
              postQuizVariable("Equation #");
           }
           else{
              equationsDone= true;
           }
           break;
         case CANCEL:
              quitRequested = true; 
            break;
          }
          if(option == TEXT){
            // This is a plain string match, so "03" is rejected where the ID is 3.
            if(responceFromUser.equalsIgnoreCase(I.toString())){
               if(previousStep != numberAfter - 1){ 
                 previousStep++;
                 postQuizVariable("Equation #");
              }
              else{
                 equationsDone= true;
              }
            } 
            else
               postError("Wrong Equation Number, try again");
          }
       }
       // after going thru all sustitutions, we show the user
       // the answer to the substitution step
       postInSolution("Answer: " + k.getAnswer());
       if(!k.getAnswer().equals(k.getSimplifiedAnswer())){
          String blankA = "";
          for(int l = 0; l < 5;l++)
             blankA = blankA + " ";
          postInSolution("\n"+blankA+" = " +k.getSimplifiedAnswer()+"  --------------("+k.getID()+")\n\n");
       }
       else
          postInSolution("  --------------("+k.getID()+")\n\n");
     }
  }
    // After the closing messages the outer loop waits for the next startQuiz.
    finish();
    postInSolution("\n\nTHE END");
  }
}


 // this method generates a random formula different than
 // formulaText
 private   String randomOtherFormula(String formulaText){
   Random r = new Random();
   // Only bank indices 0 to 4 are drawn, so the bank needs at least five formulas. The loop never
   // ends if all five render equal to formulaText.
   int index = r.nextInt(5);
   String s = formulaBank.getFormula(index).getFormulaStr() +"    [" +formulaBank.getFormula(index).getFormulaName()+ "]";
   while(s.equalsIgnoreCase(formulaText)){
     index = r.nextInt(5);
     s = formulaBank.getFormula(index).getFormulaStr() +"    [" +formulaBank.getFormula(index).getFormulaName()+ "]";
   }
   return s;
}

 // this method generates four basic formulas to be used in 
 // the quiz interface. One from the right answer and the 
 // other three wrong ones (that is from formulas other than 
 // the correct one.
 private  void postFormulaChoices(String formulaText)
 {

   formulaBank.getsize();
   String[] choiceTracker = new String[4];
   Random r = new Random();
   boolean found = true;

   // randomly choose the position of the correct
   // formula in the quiz menu
   correctFormulaIndex = r.nextInt(4);

   // initialize tracker
   for(int i = 0; i <= 3; i++)
      choiceTracker[i] = ""; 

   for(int i=0; i <=3; i++){
     found = true;
     if(i == correctFormulaIndex)
     {
       postFormula(formulaText);
       choiceTracker[i] = formulaText;
     }

     else
     {
       String otherFormula = randomOtherFormula(formulaText);
       // Each retry rescans every slot filled so far. With fewer than three distinct wrong
       // formulas among the five this loop never ends.
       while(found == true)
       {
         found = false;
         for(int j = 0; j <= i; j++){
           while(choiceTracker[j].equalsIgnoreCase(otherFormula)){
             otherFormula = randomOtherFormula(formulaText);
             found = true;
           }
         }
       }
       postFormula(otherFormula);
       choiceTracker[i] = otherFormula;
     }
   }
 }
}

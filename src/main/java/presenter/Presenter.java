package presenter;

import gui.MainGUI;

import java.util.Vector;

import solver.DifferentiationSolver;

/**
  Superclass of presenters.
*/
public class Presenter extends Thread 
{
  // this is the response used to internally store
  // the text that the user has just typed in
  protected String  responceFromUser;
  // this is the response used to internally store
  // the menu option that the user has just selected
  protected int  option;
  protected int  steps;
  protected Vector answer;
  protected MainGUI gui;
  protected DifferentiationSolver solver;
  protected boolean newResponse = false;

  public Presenter()
  {
  }

  public Presenter(DifferentiationSolver s)
  {
    solver = s;
  }

  public void setGUI(MainGUI g)
  {
    gui = g;
  }

  // this method is used by the GUI to inform the presenter about a response
  // from the user
  public synchronized void setUserResponce(String responce)
  {
    // This does not notify. The waiting thread reads the text only after the int overload wakes it
    // with option 6, so the text must be set first.
    responceFromUser = responce;
  }

  // this method is used by the GUI to inform the presenter about a response
  // from the user
  public synchronized void setUserResponce(int responceOption)
  {
    option = responceOption;
    // This wakes the single presenter thread waiting on this monitor.
    notify();
  }


   protected  void postSubstitutionEquation(String msg)
   {
    gui.postInQuiz(MainGUI.QUESTION, msg);
   }

   protected void postError(String msg)
   {
    gui.postInQuiz(MainGUI.ERROR, msg);
   }


   protected void finish()
   {
     gui.finish();
   }


   protected void postInSolution(String msg)
   {
     gui.postInSolution(msg);
   }


   protected void postProblem(String msg)
   {
    // The problem goes both to the quiz prompt and to the solution log.
    gui.postInQuiz(MainGUI.QUESTION, "Please Select a correct formula for, " + msg);
    postInSolution("Problem: " + msg + "\n");
     
   }

   protected void postStep(int id)
   {
     gui.postInQuiz(MainGUI.STEP_NUM, ""+id); 
   }


   protected void postFormula(String msg)
   {
    gui.postInQuiz(MainGUI.FORMULA, msg + " ");
   }

   protected void postQuizVariable(String msg)
   {
      gui.postInQuiz(MainGUI.SUB_VARIABLE, msg + "= \n");
  }




   /* this method is called when a thread is created 
      with this presenter*/
   public void run()
   {
     // Thread's run method 
     super.run();
   }

}

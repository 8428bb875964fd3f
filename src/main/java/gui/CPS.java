package gui;

import parser.EquationParser;
import parser.FormulaBank;
import presenter.QuizPresenter;
import presenter.SolverPresenter;
import solver.DifferentiationSolver;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Starts the program: joins the parser, the formula bank and
 *                 the solver to both presenters and the main GUI.</p>
 */

public class CPS {

  //Main method; formulas.txt is read from the working directory
  public static void main(String[] args) {
    EquationParser parser = new EquationParser();
    FormulaBank formulaBank = new FormulaBank("formulas.txt");
    DifferentiationSolver solver = new DifferentiationSolver(parser, formulaBank);
    SolverPresenter solverPresenter = new SolverPresenter(solver);
    QuizPresenter quizPresenter = new QuizPresenter(solver, formulaBank);

    MainGUI.mainGUI = new MainGUI(solverPresenter, quizPresenter);
    solverPresenter.setGUI(MainGUI.mainGUI);
    quizPresenter.setGUI(MainGUI.mainGUI);
    MainGUI.mainGUI.show();
  }
}

package gui;

import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import static org.junit.Assert.assertTrue;

/**
 * Starts the program as CPS.main joins it for each test and drives its window as a person does.
 */
abstract class CPSTestSupport {
  MainGUI gui;

  @Before
  public void startProgram() {
    CPS.main(new String[0]);
    gui = MainGUI.mainGUI;
  }

  @After
  public void stopProgram() {
    MainGUI.mainGUI.dispose();
  }

  //Clicks on the event thread and returns when the click is handled
  static void click(final AbstractButton button) throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        button.doClick();
      }
    });
  }

  //Clicks on the event thread without waiting, for a click that opens a modal dialog
  static void clickLater(final AbstractButton button) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        button.doClick();
      }
    });
  }

  static void startWith(MainGUI gui, String equation, AbstractButton mode) throws Exception {
    gui.inputEquationComboBox.getEditor().setItem(equation);
    mode.setSelected(true);
    click(gui.startButton);
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  //Waits for a showing window of the given class
  static Window showing(final Class type) throws Exception {
    final Window[] found = new Window[1];
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          found[0] = w;
      return found[0] != null;
    });
    return found[0];
  }
}

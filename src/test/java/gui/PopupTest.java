/*
 * Checks the main window's two right-click edit menus. The equation menu copies the equation and
 * appends pasted clipboard text to it. The solution menu copies the text selected in the solution
 * area. Each right click is a synthetic button-3 MOUSE_CLICKED event, after which the test asserts
 * the menu is visible and then hides it.
 */
package gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PopupTest extends CPSTestSupport {

  private void rightClick(Component component, JPopupMenu popup) throws Exception {
    final MouseEvent e = new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), InputEvent.BUTTON3_MASK, 5, 5, 1, false, MouseEvent.BUTTON3);
    SwingUtilities.invokeAndWait(() -> component.dispatchEvent(e));
    assertTrue(popup.isVisible());
    SwingUtilities.invokeAndWait(() -> popup.setVisible(false));
  }

  private String clipboardText() throws Exception {
    return (String)gui.getToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
  }

  @Test
  public void equationPopupCopiesTheEquationAndAppendsThePastedText() throws Exception {
    gui.inputEquationComboBox.getEditor().setItem("x^2");
    rightClick(gui.inputEquationComboBox.getEditor().getEditorComponent(), gui.editPopupMenu);
    // Even when the menu is raised on diffLabel, Copy still takes the equation text, so the menu
    // acts on the equation field wherever it opens.
    rightClick(gui.diffLabel, gui.editPopupMenu);
    click(gui.copyMenuItem);
    assertEquals("x^2", clipboardText());

    // The window itself is passed as the clipboard owner.
    gui.getToolkit().getSystemClipboard().setContents(new StringSelection("+x"), gui);
    click(gui.pasteMenuItem);
    assertEquals("x^2+x", gui.inputEquationComboBox.getEditor().getItem());
  }

  @Test
  public void solutionPopupCopiesTheSelectedText() throws Exception {
    startWith(gui, "x^2", gui.solveRadioButton);
    // Characters 0 to 6 of the solve output "d(x^2) = 2*x" are "d(x^2)".
    gui.solutionTextArea.select(0, 6);
    rightClick(gui.solutionTextArea, gui.editPopupMenu1);
    click(gui.copyMenuItem1);
    assertEquals("d(x^2)", clipboardText());
  }
}

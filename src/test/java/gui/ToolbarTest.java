/*
 * Exercises the toolbar: saving through the file chooser, printing with PrintText, clearing,
 * showing and rotating the quiz pane, changing the look and feel, and the About dialog. The print
 * check draws onto a white image through a DebugGraphics wrapper that records every string. That
 * lets the test compare both the pixels and the drawn text with the solution.
 */
package gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.DebugGraphics;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

public class ToolbarTest extends CPSTestSupport {

  @Test
  public void saveWritesTheSolutionToTheChosenFile() throws Exception {
    startWith(gui, "x^2", gui.detailSolveRadioButton);
    File file = File.createTempFile("cps", ".txt");
    // Save opens a modal chooser, so the click is queued without waiting and the file is then
    // chosen on the event thread.
    clickLater(gui.saveButton);
    waitFor(() -> gui.fileChooser.isShowing());
    SwingUtilities.invokeAndWait(() -> {
      gui.fileChooser.setSelectedFile(file);
      gui.fileChooser.approveSelection();
    });
    // Writing finishes after the chooser closes, so the test polls for both the Ready status and a
    // non-empty file.
    waitFor(() -> gui.statusLabel.getText().equals("Ready.") && file.length() > 0);
    assertEquals(gui.solutionTextArea.getText(), new String(Files.readAllBytes(file.toPath())));
    file.delete();
  }

  @Test
  public void printTextDrawsEveryCharacterOnAsManyPagesAsItFills() throws Exception {
    startWith(gui, "sin(x^2)*ln(x)+x^3/ln(x)-arctan(2*x)", gui.detailSolveRadioButton);
    String text = gui.solutionTextArea.getText();
    PrintText printText = new PrintText(text);
    Paper paper = new Paper();
    // The imageable area is 300 wide and 200 high from (10,10), so text must stay left of x=310
    // and above y=210.
    paper.setImageableArea(10, 10, 300, 200);
    PageFormat page = new PageFormat();
    page.setPaper(paper);
    BufferedImage image = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 500, 300);
    g.setColor(Color.black);
    Vector drawn = new Vector();
    DebugGraphics recorder = new DebugGraphics(g) {
      public void drawString(String str, int x, int y) {
        drawn.add(str);
        super.drawString(str, x, y);
      }
    };
    assertEquals(Printable.PAGE_EXISTS, printText.print(recorder, page, 0));
    // The first line must show dark pixels between y=10 and one line height below it.
    assertTrue(darkPixelIn(image, 0, 300, 10, 10 + g.getFontMetrics().getHeight()));
    assertFalse(darkPixelIn(image, 0, 500, 211, 300));

    int pages = 1;
    while (printText.print(recorder, page, pages) == Printable.PAGE_EXISTS)
      pages++;
    // Across all pages nothing is drawn right of x=310, so long lines were wrapped rather than
    // clipped.
    assertFalse(darkPixelIn(image, 311, 500, 0, 300));
    // Joining the drawn pieces gives back the text without its newlines, so wrapping splits lines
    // but loses no character.
    assertEquals(text.replace("\n", ""), String.join("", drawn));
    // More pieces than text lines shows that at least one line was wrapped.
    assertTrue(drawn.size() > text.split("\n", -1).length);
    // g now carries the font PrintText set, so 200 divided by its height is PrintText's lines per
    // page; with 13-pixel lines that is 15, and 40 pieces need (40+14)/15 = 3 pages.
    int perPage = 200 / g.getFontMetrics().getHeight();
    assertTrue(pages > 1);
    assertEquals((drawn.size() + perPage - 1) / perPage, pages);
  }

  /**
   * Any pixel that is not pure white counts as drawn; the alpha byte is masked off.
   */
  private boolean darkPixelIn(BufferedImage image, int fromX, int toX, int fromY, int toY) {
    for (int y = fromY; y < toY; y++)
      for (int x = fromX; x < toX; x++)
        if ((image.getRGB(x, y) & 0xffffff) != 0xffffff)
          return true;
    return false;
  }

  @Test
  public void clearEmptiesTheSolution() throws Exception {
    startWith(gui, "x^2", gui.solveRadioButton);
    click(gui.eraseButton);
    assertEquals("", gui.solutionTextArea.getText());
  }

  @Test
  public void showHideOpensAndClosesTheQuizPane() throws Exception {
    click(gui.splitToggleButton);
    // The first press shows the quiz pane at divider location 270; the second press hides it.
    assertEquals(270, gui.splitPane.getDividerLocation());
    click(gui.splitToggleButton);
    //Swing moves a divider set to 0 up to the split pane's border
    assertTrue(gui.splitPane.getDividerLocation() <= gui.splitPane.getInsets().left);
  }

  @Test
  public void rotateTurnsTheSplitAndBack() throws Exception {
    click(gui.splitToggleButton);
    click(gui.switchToggleButton);
    assertEquals(JSplitPane.VERTICAL_SPLIT, gui.splitPane.getOrientation());
    // Rotated to vertical, the quiz pane opens at 130; rotating back restores 270.
    assertEquals(130, gui.splitPane.getDividerLocation());
    click(gui.switchToggleButton);
    assertEquals(JSplitPane.HORIZONTAL_SPLIT, gui.splitPane.getOrientation());
    assertEquals(270, gui.splitPane.getDividerLocation());
  }

  @Test
  public void optionsOkBuildsANewWindowInTheChosenLookAndFeel() throws Exception {
    String before = UIManager.getLookAndFeel().getClass().getName();
    try {
      clickLater(gui.optionsButton);
      OptionDialog dialog = (OptionDialog)showing(OptionDialog.class);
      dialog.lookComboBox.setSelectedItem("Nimbus");
      click(dialog.cancelButton);
      waitFor(() -> !dialog.isShowing());
      assertSame(gui, MainGUI.mainGUI);
      // Cancel must leave both the window and the look and feel unchanged.
      assertEquals(before, UIManager.getLookAndFeel().getClass().getName());

      clickLater(gui.optionsButton);
      showing(OptionDialog.class);
      dialog.lookComboBox.setSelectedItem("Nimbus");
      click(dialog.okButton);
      // OK disposes the old window, and a new MainGUI is then built and shown in the chosen look
      // and feel.
      waitFor(() -> dialog.okPressed && !gui.isShowing());
      waitFor(() -> MainGUI.mainGUI != null && MainGUI.mainGUI.isShowing());
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      MainGUI rebuilt = MainGUI.mainGUI;
      // The rebuilt window must still be joined to both presenters, so solving and a quiz are both
      // run in it.
      startWith(rebuilt, "x^2", rebuilt.solveRadioButton);
      assertEquals("d(x^2) = 2*x", rebuilt.solutionTextArea.getText());
      startWith(rebuilt, "x", rebuilt.quizRadioButton);
      click(rebuilt.formulaSkipButton);
      waitFor(() -> rebuilt.solutionTextArea.getText().endsWith("THE END"));
    } finally {
      // Restores the look and feel for later tests; the first window is disposed here because
      // stopProgram disposes only the current mainGUI.
      UIManager.setLookAndFeel(before);
      gui.dispose();
    }
  }

  @Test
  public void aboutShowsTheProgramsNameUntilOk() throws Exception {
    clickLater(gui.aboutButton);
    AboutDialog dialog = (AboutDialog)showing(AboutDialog.class);
    // About must be modal, which is why it is opened with clickLater.
    assertTrue(dialog.isModal());
    assertEquals("Calculus Problem Solver", dialog.nameLabel.getText());
    click(dialog.okButton);
    waitFor(() -> !dialog.isShowing());
  }
}

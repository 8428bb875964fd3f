package gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Prints a text's lines in a monospaced font, as many lines
 *                 to a page as fit in its imageable area.</p>
 */

public class PrintText implements Printable {
  private String[] lines;

  public PrintText(String text) {
    lines = text.split("\n", -1);
  }

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    g.setFont(new Font("Monospaced", Font.PLAIN, 10));
    FontMetrics metrics = g.getFontMetrics();
    int lineHeight = metrics.getHeight();
    int linesPerPage = Math.max(1, (int)pageFormat.getImageableHeight() / lineHeight);
    int first = pageIndex * linesPerPage;
    if (first >= lines.length)
      return NO_SUCH_PAGE;

    int x = (int)pageFormat.getImageableX();
    int y = (int)pageFormat.getImageableY() + metrics.getAscent();
    for (int i = first; i < lines.length && i < first + linesPerPage; i++) {
      g.drawString(lines[i], x, y);
      y += lineHeight;
    }
    return PAGE_EXISTS;
  }
}

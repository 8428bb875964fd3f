package gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

/**
 * <p>Title: Calculus Problem Solver, CPS</p>
 * <p>Description: Prints a text's lines in a monospaced font, as many lines
 *                 to a page as fit in its imageable area. A line wider than
 *                 the page goes on over the next printed lines.</p>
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
    int charsPerLine = Math.max(1, (int)pageFormat.getImageableWidth() / metrics.charWidth('m'));
    Vector printed = new Vector();
    for (int i = 0; i < lines.length; i++) {
      int start = 0;
      do {
        printed.add(lines[i].substring(start, Math.min(lines[i].length(), start + charsPerLine)));
        start += charsPerLine;
      } while (start < lines[i].length());
    }
    int first = pageIndex * linesPerPage;
    if (first >= printed.size())
      return NO_SUCH_PAGE;

    int x = (int)pageFormat.getImageableX();
    int y = (int)pageFormat.getImageableY() + metrics.getAscent();
    for (int i = first; i < printed.size() && i < first + linesPerPage; i++) {
      g.drawString((String)printed.get(i), x, y);
      y += lineHeight;
    }
    return PAGE_EXISTS;
  }
}

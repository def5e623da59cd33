/*
 * Wraps the text into lines once, in the constructor, then only draws and scrolls them. paint
 * offsets every line by the shared TextScroller offsets and clips to the area below the top band.
 * handleKey moves scrollY a line at a time between 0 and the last screenful.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help text wrapped to the panel's width in Fonts.lineFont; a '>' starts a new line. The text is
 * offset by TextScroller.scrollX and scrollY and scrolls one line a key.
 */
public final class TextPanel {

    /**
     * The text starts below the band the top banner takes, 2 px in from either side.
     */
    private static final int TOP = 45;
    private static final int MARGIN = 2;
    private Vector lines = new Vector();
    private int width, height;

    public TextPanel(String text, int width, int height) {
        this.width = width;
        this.height = height;
        Font font = Fonts.lineFont;
        String line = "";
        int start = 0;
        // Each pass takes the characters up to the next space or '>' as a word; empty runs from
        // doubled spaces are skipped.
        while (start < text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '>') {
                end++;
            }
            String word = text.substring(start, end);
            if (word.length() > 0) {
                // A word joins the current line unless that would pass the width less both
                // margins; the first word on a line always goes on, so a word wider than the panel
                // stands unbroken on its own line.
                if (line.length() > 0 && font.stringWidth(line + " " + word) > width - 2 * MARGIN) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = line.length() > 0 ? line + " " + word : word;
                }
            }
            // A '>' closes the line even when it is empty, so '>>' leaves a blank line.
            if (end < text.length() && text.charAt(end) == '>') {
                lines.addElement(line);
                line = "";
            }
            // Steps past the delimiter itself.
            start = end + 1;
        }
        // The last line is always added, so empty text yields one empty line.
        lines.addElement(line);
    }

    public void paint(Graphics g) {
        int lineHeight = Fonts.lineFont.getHeight();
        // Clipping from TOP keeps lines scrolled upward out of the banner band.
        g.setClip(0, TOP, width, height - TOP);
        g.setFont(Fonts.lineFont);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), MARGIN - TextScroller.scrollX,
                    TOP + i * lineHeight - TextScroller.scrollY, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * -1 scrolls one line towards the start and -2 one line towards the end, within the text.
     */
    public void handleKey(int code) {
        int lineHeight = Fonts.lineFont.getHeight();
        // The furthest scroll is the text's height less the visible height, never below 0: with 20
        // px lines, 80 lines and a 640 px panel, 1600 - 595 = 1005.
        int end = Math.max(0, lines.size() * lineHeight - (height - TOP));
        if (code == -1) {
            TextScroller.scrollY = Math.max(0, TextScroller.scrollY - lineHeight);
        } else if (code == -2) {
            TextScroller.scrollY = Math.min(end, TextScroller.scrollY + lineHeight);
        }
    }
}

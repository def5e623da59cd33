/*
 * Opens the help canvas from menu row 5 and checks scrolling by keys, drags and the on-screen
 * buttons, clamping at both ends, and the two ways back to an unchanged main menu.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class HelpTest {

    private static HelpCanvas help() throws Exception {
        Host.tapRow(Host.mainMenu(), 5);
        HelpCanvas help = (HelpCanvas) Host.shown(HelpCanvas.class);
        help.paint(Host.screen());
        return help;
    }

    @Test
    public void keysDragAndButtonsScrollWithinTheText() throws Exception {
        HelpCanvas help = help();
        help.keyPressed(-1);
        // Already at the top, so moving up leaves 0.
        assertEquals(0, TextScroller.scrollY);
        help.keyPressed(-2);
        assertTrue("the help text is taller than the screen", TextScroller.scrollY > 0);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 80; i++) {
            // Eighty short lines split by '>' make the text far taller than the screen.
            text.append("line ").append(i).append(" >");
        }
        help.setHelpText(text.toString());
        TextScroller.scrollY = 0;
        int line = Fonts.lineFont.getHeight();
        help.keyPressed(-2);
        assertEquals(line, TextScroller.scrollY);
        help.pointerPressed(100, 300);
        help.pointerDragged(100, 200);
        // A 100 px upward drag is expected to scroll five lines.
        assertEquals(5 * line, TextScroller.scrollY);
        help.pointerPressed(170, 525);
        // A release at (170, 525) scrolls three lines down; one at (220, 525) scrolls two lines
        // up.
        help.pointerReleased(170, 525);
        assertEquals(8 * line, TextScroller.scrollY);
        help.pointerPressed(220, 525);
        help.pointerReleased(220, 525);
        assertEquals(6 * line, TextScroller.scrollY);
        // A hundred presses pass the end, so one more press stays at the clamp.
        for (int i = 0; i < 100; i++) {
            help.keyPressed(-2);
        }
        int end = TextScroller.scrollY;
        help.keyPressed(-2);
        assertEquals(end, TextScroller.scrollY);
        help.keyPressed(-1);
        assertEquals(end - line, TextScroller.scrollY);
    }

    @Test
    public void backAndKeyMinus7ReturnToTheMainMenu() throws Exception {
        HelpCanvas help = help();
        String[] items = Labels.menuItems;
        help.pointerPressed(300, 620);
        help.pointerReleased(300, 620);
        assertNotNull(Host.shown(MainCanvas.class));
        // Going back must not rebuild the menu list.
        assertSame(items, Labels.menuItems);
        help().keyPressed(-7);
        assertNotNull(Host.shown(MainCanvas.class));
    }
}

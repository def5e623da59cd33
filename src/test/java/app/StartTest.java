/*
 * Waits for the first screen, which must be the menu object. After one paint of it, the main
 * canvas shows, and the main menu has its six labels.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

    @Test
    public void showsTheLogoThenTheMainMenu() throws Exception {
        StartMidlet midlet = Host.midlet();
        while (Host.current() == null) {
            Thread.sleep(20);
        }
        assertSame(midlet.menu, Host.current());
        midlet.menu.paint(Host.screen());
        assertSame(midlet.menu.mainCanvas, Host.shown(MainCanvas.class));
        assertArrayEquals(new String[] {"Play", "Score", "More Apps", "Remove Ads", "About", "Help"}, Labels.menuItems);
    }
}

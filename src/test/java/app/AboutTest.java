/*
 * Checks that tapping menu row 4 ends the MIDlet, which shows as MicroEmulator's bridge losing the
 * MIDlet's context.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AboutTest {

    @Test
    public void aboutEndsTheMidlet() throws Exception {
        MainCanvas menu = Host.mainMenu();
        assertNotNull(MIDletBridge.getMIDletContext(Host.midlet()));
        Host.tapRow(menu, 4);
        assertNull(MIDletBridge.getMIDletContext(Host.midlet()));
    }
}

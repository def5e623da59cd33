/*
 * Saves a time from the main menu, opens Score from row 1 and checks that the record is there. It
 * then leaves Score once with a tap on the right soft key and once with key -7.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScoreTest {

    @Test
    public void scoreReloadsTheSavedTimeAndBackReturns() throws Exception {
        MainCanvas menu = Host.mainMenu();
        GameState.timeText = "00:04:05";
        Host.tap(menu, 320, 560);
        Host.tapRow(menu, 1);
        ScoreScreen score = (ScoreScreen) Host.shown(ScoreScreen.class);
        assertEquals("00:04:05", RecordStore2.records[0]);
        score.paint(Host.screen());
        score.pointerReleased(300, 620);
        assertNotNull(Host.shown(MainCanvas.class));
        Host.tapRow(menu, 1);
        ((ScoreScreen) Host.shown(ScoreScreen.class)).keyPressed(-7);
        assertNotNull(Host.shown(MainCanvas.class));
    }
}

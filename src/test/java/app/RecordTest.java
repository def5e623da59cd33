/*
 * Tapping the main menu's corner image at (320, 560) saves GameState.timeText as a record. These
 * tests read it back through saveData and check how a fresh StartMidlet splits it into hour,
 * minute and second texts.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordTest {

    private static void restart() {
        // Cleared first so the asserts show what the new start set, not values left from before.
        StartMidlet.hourText = null;
        StartMidlet.minuteText = null;
        StartMidlet.secondText = null;
        // Only constructed, not started by the emulator. Host.midlet() still gives the first
        // instance, whose menu is shown again.
        new StartMidlet();
        Host.midlet().showScreen(Host.midlet().menu.mainCanvas);
    }

    @Test
    public void theCornerImageSavesTheClockAsTheOnlyRecord() throws Exception {
        MainCanvas menu = Host.mainMenu();
        GameState.timeText = "00:00:09";
        Host.tap(menu, 320, 560);
        GameState.timeText = "01:02:03";
        Host.tap(menu, 320, 560);
        Host.midlet().saveData.load();
        // Two saves leave one record, and it holds the later time.
        assertEquals(1, RecordStore2.count);
        assertEquals("01:02:03", RecordStore2.records[0]);
    }

    @Test
    public void theSavedTimeIsSplitAtTheNextStartAndTakenBackByTheClock() throws Exception {
        GameState.timeText = "01:02:03";
        Host.tap(Host.mainMenu(), 320, 560);
        GameState.timeText = null;
        restart();
        assertTrue(StartMidlet.recordLoaded);
        assertEquals("01", StartMidlet.hourText);
        assertEquals("02", StartMidlet.minuteText);
        assertEquals("03", StartMidlet.secondText);
        assertEquals("01:02:03", GameState.timeText);
    }

    @Test
    public void aRecordOfAnotherLengthLeavesTheTimeFieldsNull() throws Exception {
        // Five characters instead of eight, so the record is kept but not split.
        GameState.timeText = "1:2:3";
        Host.tap(Host.mainMenu(), 320, 560);
        restart();
        assertEquals("1:2:3", RecordStore2.records[0]);
        assertNull(StartMidlet.hourText);
        assertNull(StartMidlet.minuteText);
        assertNull(StartMidlet.secondText);
    }
}

/*
 * Drives the main menu's three lists, Play, then mode, then level, by tapping rows. It checks the
 * static flags that say which list is open, the round each choice starts, and each way of stepping
 * back.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest {

    @Test
    public void playStepsThroughModeAndLevelToTheChosenRound() throws Exception {
        MainCanvas menu = Host.mainMenu();
        GameState.won = false;
        Host.tapRow(menu, 0);
        assertTrue(MainCanvas.inSubMenu);
        // Mode row 1 gives mode 1, whose board has 16 tiles.
        Host.tapRow(menu, 1);
        assertTrue(MainCanvas.inLevelMenu);
        Host.tapRow(menu, 2);
        assertSame(menu.gameScreen, Host.shown(GameState.class));
        assertEquals(2, GameState.level);
        assertEquals(1, GameState.defaultMode);
        // The release that picked the level starts the round and selects no tile.
        assertEquals(-1, menu.gameScreen.selectedRow);
        assertEquals(16, menu.gameScreen.tiles.length);
    }

    @Test
    public void backStepsOutOfEachList() throws Exception {
        MainCanvas menu = Host.mainMenu();
        GameState.won = false;
        Host.tapRow(menu, 0);
        Host.tapRow(menu, 3);
        assertTrue("the mode list's Back row", MainCanvas.inMainMenu);
        assertFalse(MainCanvas.inSubMenu);

        Host.tapRow(menu, 0);
        Host.tapRow(menu, 2);
        Host.tapRow(menu, 5);
        assertTrue("the level list's Back row", MainCanvas.inSubMenu);
        // Row 2 picks mode 2 to reach the level list again. The right soft key at (300, 620) then
        // returns only to the mode list.
        Host.tapRow(menu, 2);
        Host.tap(menu, 300, 620);
        assertTrue("the right soft key", MainCanvas.inSubMenu);
        menu.keyPressed(-7);
        assertTrue("key -7", MainCanvas.inMainMenu);
        assertFalse(MainCanvas.inSubMenu);

        Host.tapRow(menu, 0);
        // In the mode list, the same soft key goes back to the main menu.
        Host.tap(menu, 300, 620);
        assertTrue("the right soft key in the mode list", MainCanvas.inMainMenu);
        assertFalse(MainCanvas.inSubMenu);
    }
}

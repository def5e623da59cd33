/*
 * Opens the settings overlay over a running round with the left soft key at (50, 620). It checks
 * that OK restarts the round with the chosen mode or level and that Back at (300, 620) resumes it.
 * It also checks that, outside a game with a session entry set, a pointer on the first row selects
 * it.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class OverlayTest {

    /**
     * A round of the given level and mode with the settings overlay open over it.
     */
    private static GameCanvas options(int level, int mode) throws Exception {
        GameState game = Host.round(level, mode);
        game.pointerReleased(50, 620);
        assertTrue(GameState.optionsShown);
        return (GameCanvas) Host.shown(GameCanvas.class);
    }

    @Test
    public void aModeChoiceWithOkStartsThatModeAtTheRoundsLevel() throws Exception {
        GameCanvas overlay = options(3, 0);
        // y 224 hits the overlay's first row, the mode choice, and sets state 1. y 350 then picks
        // option 2.
        Host.tap(overlay, 180, 224);
        assertEquals(1, GameCanvas.state);
        Host.tap(overlay, 180, 350);
        assertEquals(2, GameCanvas.firstOption);
        Host.tap(overlay, 50, 620);
        // Mode 2 gives 25 tiles, a 5 by 5 board, while the level stays 3.
        GameState game = (GameState) Host.shown(GameState.class);
        assertEquals(3, GameState.level);
        assertEquals(25, game.tiles.length);
        assertFalse(GameState.optionsShown);
    }

    @Test
    public void aLevelChoiceWithOkStartsThatLevelInTheRoundsMode() throws Exception {
        GameCanvas overlay = options(0, 1);
        // y 287 opens the level choice and y 413 picks level 4. The mode stays 1, so the board has
        // 16 tiles.
        Host.tap(overlay, 180, 287);
        Host.tap(overlay, 180, 413);
        assertEquals(4, GameCanvas.secondOption);
        Host.tap(overlay, 50, 620);
        GameState game = (GameState) Host.shown(GameState.class);
        assertEquals(4, GameState.level);
        assertEquals(16, game.tiles.length);
    }

    @Test
    public void backReturnsToTheRoundUnchanged() throws Exception {
        GameCanvas overlay = options(2, 0);
        int[] tiles = Host.midlet().menu.mainCanvas.gameScreen.tiles;
        Host.tap(overlay, 300, 620);
        GameState game = (GameState) Host.shown(GameState.class);
        assertFalse(GameState.optionsShown);
        // The same array, so Back does not replace the board.
        assertSame(tiles, game.tiles);
        assertEquals(2, GameState.level);
    }

    @Test
    public void aSetSessionEntryLabelsTheFirstRowOutsideAGame() throws Exception {
        // inGame is restored to its earlier value in finally, and the Session fields go back to
        // inactive and null, so later tests do not see this setup.
        boolean inGame = GameState.inGame;
        GameState.inGame = false;
        Session.active = true;
        Session.entry = "Saved";
        try {
            OptionList list = new OptionList();
            list.configure(Fonts.settingsItems, 360, 640);
            list.paintOptions(Host.screen());
            list.pointerX = 180;
            list.pointerY = 224;
            // This second paint, with the pointer on the first row, is where the list finds the
            // row under the pointer.
            list.paintOptions(Host.screen());
            assertEquals(0, list.selectedIndex);
        } finally {
            Session.active = false;
            Session.entry = null;
            GameState.inGame = inGame;
        }
    }
}

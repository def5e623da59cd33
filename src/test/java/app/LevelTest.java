/*
 * Checks the level list that Play opens after a won round. Its first row starts the next level in
 * the same mode, and its second row and key -7 both lead back to the main menu.
 */
package app;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LevelTest {

    /**
     * Wins a round of the given level and mode, goes back to the menu and taps Play.
     */
    private static LevelScreen afterAWin(int level, int mode) throws Exception {
        GameState game = Host.round(level, mode);
        Host.solve(game, mode + 3);
        // Key -7 leaves the solved round for the main menu.
        game.keyPressed(-7);
        MainCanvas menu = (MainCanvas) Host.shown(MainCanvas.class);
        Host.tapRow(menu, 0);
        assertTrue(MainCanvas.playing);
        return (LevelScreen) Host.shown(LevelScreen.class);
    }

    /**
     * Like Host.tapRow but for a LevelScreen: it paints before the press and again between press
     * and release, all on the event thread.
     */
    private static void tapRow(LevelScreen screen, int i) throws InterruptedException {
        Host.serially(() -> {
            screen.paint(Host.screen());
            int y = ItemList.listTopY + 53 * i + 25;
            screen.pointerPressed(180, y);
            screen.paint(Host.screen());
            screen.pointerReleased(180, y);
        });
    }

    @Test
    public void nextLevelStartsTheFollowingLevelInTheSameMode() throws Exception {
        // After level 4 in mode 1, row 0 gives level 0. The 16 tiles match mode 1 as a 4 by 4
        // board, mode + 3 per side, as solve assumes.
        tapRow(afterAWin(4, 1), 0);
        GameState game = (GameState) Host.shown(GameState.class);
        assertEquals(0, GameState.level);
        assertEquals(16, game.tiles.length);
        assertFalse(GameState.won);
    }

    @Test
    public void theListIsOnTheAlternateBackgroundAndBackReturnsToTheMainMenu() throws Exception {
        LevelScreen screen = afterAWin(1, 0);
        Image image = Image.createImage(360, 640);
        screen.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 40, 300, 1, 1);
        // The alpha byte is masked off before comparing, since getRGB gives ARGB.
        assertEquals(0x321919, pixel[0] & 0xFFFFFF);
        tapRow(screen, 1);
        assertNotNull(Host.shown(MainCanvas.class));
        assertFalse(MainCanvas.playing);
        Host.tapRow(Host.midlet().menu.mainCanvas, 0);
        ((LevelScreen) Host.shown(LevelScreen.class)).keyPressed(-7);
        assertNotNull(Host.shown(MainCanvas.class));
    }
}

/*
 * Draws the won round's figures from GameState's statics on top of the shared menu's items, and
 * turns a release into that menu's selection: index 0 starts the next level in the same mode,
 * index 1 returns to the main menu, as does the -7 key.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shown after a won round: its result over the main canvas's list, which MainCanvas has set to
 * Labels.levelScreenItems (next level, back to the menu).
 */
public final class LevelScreen extends Canvas {

    private MainCanvas mainCanvas;

    public LevelScreen(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Items are drawn first so the title and figures land on top of them.
        mainCanvas.menu.paintItems(g);
        g.setColor(255, 255, 255);
        g.setFont(Fonts.titleFont);
        g.drawString(Labels.optionNames[GameState.level] + " solved", getWidth() / 2, 10, Graphics.TOP | Graphics.HCENTER);
        g.setFont(Fonts.lineFont);
        g.drawString("Score: " + GameState.score + "  Moves: " + GameState.moves + "  Time: " + GameState.timeText,
                getWidth() / 2, 20 + Fonts.titleFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
    }

    public void pointerPressed(int x, int y) {
        // The position is only handed to menu; this class never sets selectedIndex itself.
        mainCanvas.menu.pointerX = x;
        mainCanvas.menu.pointerY = y;
        repaint();
    }

    public void pointerReleased(int x, int y) {
        mainCanvas.menu.pointerX = x;
        mainCanvas.menu.pointerY = y;
        // Read after the release's position is handed over; any other index does nothing.
        if (mainCanvas.menu.selectedIndex == 0) {
            // The next level in the same mode; after the fifth comes the first.
            int next = (GameState.level + 1) % Labels.optionNames.length;
            // After level 4, (4 + 1) % 5 = 0 wraps to level 1; prepare resets score, moves and
            // clock, which start leaves alone.
            mainCanvas.gameScreen.prepare(next);
            // defaultMode still holds the mode of the round just won.
            mainCanvas.gameScreen.start(next, GameState.defaultMode);
            mainCanvas.owner.midlet.showScreen(mainCanvas.gameScreen);
        } else if (mainCanvas.menu.selectedIndex == 1) {
            backToMenu();
        }
        repaint();
    }

    public void keyPressed(int key) {
        if (key == -7) {
            backToMenu();
        }
    }

    private void backToMenu() {
        MainCanvas.inMainMenu = true;
        mainCanvas.showMenu();
        mainCanvas.owner.midlet.showScreen(mainCanvas);
    }
}

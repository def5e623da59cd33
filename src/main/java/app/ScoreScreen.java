/*
 * Draws the last round's figures from GameState's statics and the first saved time from
 * RecordStore2, and returns to the main canvas on a release over the Back key or on key -7.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The last round's score, moves and time, and the saved time, with a Back soft key.
 */
public final class ScoreScreen extends Canvas {

    private MainCanvas mainCanvas;

    public ScoreScreen(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        // Rows sit one font height plus 6 px apart, starting at y = 100.
        int line = Fonts.lineFont.getHeight() + 6;
        g.setClip(0, 0, w, h);
        g.setColor(0);
        g.fillRect(0, 0, w, h);
        g.drawImage(Sprites.header, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        g.setFont(Fonts.titleFont);
        g.drawString("Score", w / 2, 8, Graphics.TOP | Graphics.HCENTER);
        g.setFont(Fonts.lineFont);
        g.drawString("Score: " + GameState.score, 20, 100, Graphics.TOP | Graphics.LEFT);
        g.drawString("Moves: " + GameState.moves, 20, 100 + line, Graphics.TOP | Graphics.LEFT);
        g.drawString("Time: " + (GameState.timeText == null ? "00:00:00" : GameState.timeText), 20, 100 + 2 * line, Graphics.TOP | Graphics.LEFT);
        // Only the first record is shown; count stays 0 until a load succeeds.
        g.drawString("Saved time: " + (RecordStore2.count > 0 ? RecordStore2.records[0] : "none yet"), 20, 100 + 3 * line, Graphics.TOP | Graphics.LEFT);
        g.drawImage(Sprites.softKey, w, h, Graphics.RIGHT | Graphics.BOTTOM);
        g.setFont(Fonts.buttonFont);
        g.drawString("Back", w - Sprites.softKey.getWidth() / 2, h - 12, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public void pointerReleased(int x, int y) {
        // Back's hit area is the soft-key image's rectangle in the bottom right corner.
        if (x > getWidth() - Sprites.softKey.getWidth() && y > getHeight() - Sprites.softKey.getHeight()) {
            mainCanvas.owner.midlet.showScreen(mainCanvas);
        }
    }

    public void keyPressed(int key) {
        // -7 works like the right soft key, as on the other screens.
        if (key == -7) {
            mainCanvas.owner.midlet.showScreen(mainCanvas);
        }
    }
}

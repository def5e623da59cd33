/*
 * Runs one picture-swap round on a full-screen canvas. newGame builds and shuffles the tiles
 * array, taps and the fire key pass a cell to select, which swaps pieces and detects the win, and
 * paint draws the board straight from the array. The round's figures live in statics so
 * LevelScreen and ScoreScreen can read them after the round. A per-second timer exists only while
 * the canvas is shown.
 */
package app;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdManager;

/**
 * The puzzle: the level's picture cut into a 3x3, 4x4 or 5x5 board by mode and shuffled. Tap a
 * tile, then another, to swap them; the round is won when every tile is back in its place.
 */
public final class GameState extends Canvas {

    /**
     * Board side in pixels; a tile is BOARD / size, so 100 px on 3x3, 75 on 4x4 and 60 on 5x5, and
     * the picture is cut on the same grid.
     */
    private static final int BOARD = 300;
    public static boolean inGame, paused, running, gameOver, won, locked, newGame, optionsShown;
    public static boolean cursorVisible, showHint, autoSolve;
    public static int score, moves, level, seconds, minutes, hours, hintCount, undoCount, errors, bonus;
    public static int defaultMode = 0, defaultOption = 0;
    /**
     * "hh:mm:ss", null until the clock first runs or a saved time is taken back.
     */
    public static String timeText;
    public MainCanvas mainCanvas;
    /**
     * -1 in both means no tile is waiting for a second tap.
     */
    public int selectedRow = -1, selectedColumn = -1;
    /**
     * Keyboard cursor column (X) and row (Y), kept within 0..size-1 by keyPressed.
     */
    public int cursorX = 0, cursorY = 0;
    /**
     * tiles[row * size + column] is the piece shown there; piece i belongs at index i.
     */
    int[] tiles = new int[0];
    /**
     * Edge length in tiles, mode + 3 once setup has run.
     */
    private int size = 3;
    private Image picture;
    private Timer timer;
    private int width, height;
    /**
     * The board's top left corner: centred, under the header, the top banner and the round's
     * figures.
     */
    private int boardX, boardY;

    public GameState(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();
        // On a 360 px wide screen the 300 px board starts at x = 30.
        boardX = (width - BOARD) / 2;
        // The 50 px leave room for the two lines of moves, score and time that paint draws just
        // above the board.
        boardY = Sprites.header.getHeight() + AdManager.getTopHeight() + 50;
        // The clock starts from the saved time, so saving before any round keeps the record.
        if (StartMidlet.recordLoaded && StartMidlet.hourText != null) {
            // Saved texts 01, 02 and 05 give 3725 seconds.
            seconds = Integer.parseInt(StartMidlet.hourText) * 3600
                    + Integer.parseInt(StartMidlet.minuteText) * 60 + Integer.parseInt(StartMidlet.secondText);
            // Here this rebuilds hours, minutes and timeText from the saved seconds; it adds a
            // second only if a round is already running.
            advanceClock();
        }
    }

    protected void showNotify() {
        // The null check keeps repeated showNotify calls from starting a second timer.
        if (timer == null) {
            timer = new Timer();
            // The first TickTask runs one second after the canvas is shown, then one every second.
            timer.schedule(new TickTask(this), 1000L, 1000L);
        }
    }

    protected void hideNotify() {
        if (timer != null) {
            timer.cancel();
            // A cancelled java.util.Timer cannot schedule again, so it is dropped and the next
            // showNotify makes a new one.
            timer = null;
        }
    }

    /**
     * Counts a second while the round runs, then derives hours, minutes and timeText.
     */
    public static void advanceClock() {
        if (running && !paused && !won) {
            seconds++;
        }
        // 3725 seconds give 1 hour, 2 minutes and 5 seconds, so timeText reads 01:02:05.
        hours = seconds / 3600;
        minutes = (seconds / 60) % 60;
        timeText = twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds % 60);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void prepare(int level) {
        // Only this resets the round's figures; start does not, which is why LevelScreen calls
        // prepare before start.
        score = 0;
        moves = 0;
        seconds = 0;
        minutes = 0;
        hours = 0;
        timeText = "00:00:00";
        selectedRow = -1;
        selectedColumn = -1;
        won = false;
        gameOver = false;
        running = true;
        GameState.level = level;
    }

    /**
     * Takes the round's level and mode; they stay the defaults for a settings choice left out.
     */
    public void setup(int level, int mode) {
        GameState.level = level;
        defaultOption = level;
        defaultMode = mode;
        // Mode 0, 1 or 2 gives 3x3, 4x4 or 5x5; tiles keeps its old length until newGame runs.
        size = mode + 3;
    }

    public void start(int level, int mode) {
        setup(level, mode);
        newGame();
    }

    /**
     * Loads the level's picture and shuffles the board so that it does not start solved.
     */
    public void newGame() {
        try {
            // Level 0 loads /level1.png.
            picture = Image.createImage("/level" + (level + 1) + ".png");
        } catch (OutOfMemoryError e) {
            // Out of memory leaves the previous board and inGame as they were.
            mainCanvas.showMemoryAlert();
            return;
        } catch (IOException e) {
            // A picture that fails to load still gets a board; paint then draws only the grid
            // lines.
            System.out.println("Problem in loading level image=" + e);
        }
        tiles = new int[size * size];
        cursorX = 0;
        cursorY = 0;
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = i;
        }
        Random random = new Random();
        // Fisher–Yates shuffle: each position from the end swaps with a random one at or before
        // it, so every order is equally likely.
        for (int i = tiles.length - 1; i > 0; i--) {
            swap(i, random.nextInt(i + 1));
        }
        // Swapping the first two pieces of a solved board leaves exactly two out of place.
        if (isSolved()) {
            swap(0, 1);
        }
        inGame = true;
        repaint();
    }

    private void swap(int a, int b) {
        int piece = tiles[a];
        tiles[a] = tiles[b];
        tiles[b] = piece;
    }

    private boolean isSolved() {
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] != i) {
                return false;
            }
        }
        return true;
    }

    /**
     * First tap selects a tile, a tap on another swaps the two, a tap on the same one drops it.
     */
    private void select(int row, int column) {
        // Once the round is over taps change nothing, so the won board, moves and score stay
        // fixed.
        if (gameOver) {
            return;
        }
        if (selectedRow == -1) {
            selectedRow = row;
            selectedColumn = column;
            return;
        }
        if (selectedRow != row || selectedColumn != column) {
            // The index is row * size + column: on 3x3, row 1 column 2 is index 5.
            swap(selectedRow * size + selectedColumn, row * size + column);
            // Only a swap counts as a move; selecting or dropping a tile does not.
            moves++;
            if (isSolved()) {
                // A 3x3 board solved after 120 seconds scores 900 - 120 = 780; after 900 seconds
                // or more it scores 0.
                won = true;
                gameOver = true;
                // With running false advanceClock stops counting, so seconds keeps the winning
                // time.
                running = false;
                // The score falls a point a second from 100 a piece.
                score = Math.max(0, tiles.length * 100 - seconds);
            }
        }
        selectedRow = -1;
        selectedColumn = -1;
    }

    public void refresh() {
        repaint();
    }

    public void paint(Graphics g) {
        int tile = BOARD / size;
        g.setClip(0, 0, width, height);
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        g.drawImage(Sprites.header, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        g.setFont(Fonts.titleFont);
        g.drawString(Labels.optionNames[level] + "  " + Labels.modeNames[size - 3], width / 2, 8, Graphics.TOP | Graphics.HCENTER);
        g.setFont(Fonts.lineFont);
        // Two font lines plus a 4 px gap above the board.
        int infoY = boardY - 2 * Fonts.lineFont.getHeight() - 4;
        g.drawString("Moves: " + moves + "   Score: " + score, 10, infoY, Graphics.TOP | Graphics.LEFT);
        // timeText is still null before the first tick when no saved time was loaded.
        g.drawString("Time: " + (timeText == null ? "00:00:00" : timeText), 10, infoY + Fonts.lineFont.getHeight(), Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < tiles.length; i++) {
            // Cell i sits at column i % size, row i / size, and the piece tiles[i] picks its
            // source square the same way: on 3x3, tiles[4] = 7 copies the picture's square at
            // (100, 200) into the centre cell.
            int x = boardX + (i % size) * tile;
            int y = boardY + (i / size) * tile;
            if (picture != null) {
                g.drawRegion(picture, (tiles[i] % size) * tile, (tiles[i] / size) * tile, tile, tile, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
            }
            g.setColor(80, 80, 80);
            g.drawRect(x, y, tile - 1, tile - 1);
        }
        if (selectedRow != -1) {
            g.setColor(255, 0, 0);
            // The red outline is inset by 1 px so it sits inside the grey grid line.
            g.drawRect(boardX + selectedColumn * tile + 1, boardY + selectedRow * tile + 1, tile - 3, tile - 3);
        }
        if (cursorVisible) {
            g.setColor(0, 255, 0);
            g.drawRect(boardX + cursorX * tile, boardY + cursorY * tile, tile - 1, tile - 1);
        }
        if (won) {
            g.setColor(255, 255, 0);
            g.setFont(Fonts.titleFont);
            g.drawString("Solved!", width / 2, boardY + BOARD + 10, Graphics.TOP | Graphics.HCENTER);
        }
        // The banners sit where GameCanvas hit-tests them: under the header and above the soft keys.
        if (AdManager.isEnabled()) {
            // The top band starts under the header and the bottom band ends where the soft keys
            // begin.
            AdManager.setBounds(width, height, Sprites.header.getHeight(), height - Sprites.softKey.getHeight());
            if (AdManager.isTopVisible()) {
                AdManager.paintTop(g);
            }
            if (AdManager.isBottomVisible()) {
                AdManager.paintBottom(g);
            }
        }
        g.drawImage(Sprites.softKey, 0, height, Graphics.LEFT | Graphics.BOTTOM);
        g.drawImage(Sprites.softKey, width, height, Graphics.RIGHT | Graphics.BOTTOM);
        g.setColor(255, 255, 255);
        g.setFont(Fonts.buttonFont);
        g.drawString("Options", Sprites.softKey.getWidth() / 2, height - 12, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawString("Back", width - Sprites.softKey.getWidth() / 2, height - 12, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public void pointerReleased(int x, int y) {
        // The release that started the round on the menu is forwarded here and swaps nothing.
        if (newGame) {
            newGame = false;
            return;
        }
        int tile = BOARD / size;
        // In the soft-key band a release left of the key width minus 2 opens options, one right of
        // the key width plus 2 goes back, and the 4 px between do nothing.
        if (y > height - Sprites.softKey.getHeight()) {
            if (x < Sprites.softKey.getWidth() - 2) {
                showOptions();
            } else if (x > Sprites.softKey.getWidth() + 2) {
                backToMenu();
            }
        } else if (x >= boardX && x < boardX + BOARD && y >= boardY && y < boardY + BOARD) {
            // On 3x3, a release at boardX + 250, boardY + 120 picks column 2, row 1.
            cursorX = (x - boardX) / tile;
            cursorY = (y - boardY) / tile;
            select(cursorY, cursorX);
        }
        repaint();
    }

    public void keyPressed(int key) {
        switch (key) {
            // -1 and -2 move the cursor a row up or down and -3 and -4 a column left or right, all
            // clamped to the board; -5 taps the cursor's cell, -6 and -7 act as the left and right
            // soft keys.
            case -1:
                cursorY = Math.max(0, cursorY - 1);
                break;
            case -2:
                cursorY = Math.min(size - 1, cursorY + 1);
                break;
            case -3:
                cursorX = Math.max(0, cursorX - 1);
                break;
            case -4:
                cursorX = Math.min(size - 1, cursorX + 1);
                break;
            case -5:
                select(cursorY, cursorX);
                break;
            case -6:
                showOptions();
                break;
            case -7:
                backToMenu();
                break;
        }
        repaint();
    }

    /**
     * Opens the settings overlay over the round.
     */
    private void showOptions() {
        // GameCanvas.reset runs before the overlay is configured with the settings list and this
        // canvas's size.
        GameCanvas.reset();
        mainCanvas.overlay.overlay.configure(Fonts.settingsItems, width, height);
        optionsShown = true;
        mainCanvas.owner.midlet.showScreen(mainCanvas.overlay);
    }

    private void backToMenu() {
        MainCanvas.inMainMenu = true;
        mainCanvas.showMenu();
        mainCanvas.owner.midlet.showScreen(mainCanvas);
    }
}

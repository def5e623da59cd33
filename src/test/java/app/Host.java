/*
 * Boots app.StartMidlet once in MicroEmulator's headless runner and gives the tests helpers to
 * wait for a screen, run input on the emulator's event thread and walk the menus by tapping rows.
 * Every test shares the one MIDlet and the static menu and game flags, so mainMenu and round reset
 * those flags before they act. Taps go through serially, so press, paint and release run together
 * between the emulator's own paints.
 */
package app;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts app.StartMidlet once in MicroEmulator, headless and in-process, and drives its canvases.
 */
final class Host {

    /**
     * Set on the first call to midlet() and never cleared, so every test class in the JVM drives
     * the same instance.
     */
    private static StartMidlet midlet;

    static synchronized StartMidlet midlet() {
        if (midlet == null) {
            // The options choose an in-memory record store, the system class loader and a
            // resizable 360 by 640 device. screen() and the tap coordinates assume that size.
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--resizableDevice", "360", "640", "app.StartMidlet"});
            midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    static Displayable current() {
        return midlet().display.getCurrent();
    }

    /**
     * Display.setCurrent takes effect on the emulator's event thread: waits up to two seconds for
     * a screen of that class.
     */
    static Displayable shown(Class type) throws InterruptedException {
        // 100 polls of 20 ms make the two seconds. The loop ends early once the current screen has
        // the class, and the method gives null if the time runs out.
        for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
            Thread.sleep(20);
        }
        return type.isInstance(current()) ? current() : null;
    }

    /**
     * An off-screen Graphics: the lists find the row under the pointer while they paint.
     */
    static Graphics screen() {
        return Image.createImage(360, 640).getGraphics();
    }

    /**
     * The main menu as the user sees it after the splash.
     */
    static MainCanvas mainMenu() throws InterruptedException {
        MainCanvas menu = midlet().menu.mainCanvas;
        midlet().showScreen(menu);
        shown(MainCanvas.class);
        // These flags are static and an earlier test may leave them set, so they are put back to
        // the main menu's state before showMenu runs.
        MainCanvas.inMainMenu = true;
        MainCanvas.inSubMenu = false;
        MainCanvas.inLevelMenu = false;
        menu.showMenu();
        return menu;
    }

    /**
     * Runs the action on the emulator's event thread, between its paints, as a touch is handled:
     * a paint running beside a tap would reset the list's selectedIndex under it.
     */
    static void serially(final Runnable action) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        midlet().display.callSerially(() -> {
            try {
                action.run();
            } finally {
                done.countDown();
            }
        });
        // The result of await is ignored, so if the action is still running after two seconds the
        // caller carries on anyway.
        done.await(2, TimeUnit.SECONDS);
    }

    static void tap(MainCanvas canvas, int x, int y) throws InterruptedException {
        serially(() -> {
            canvas.pointerPressed(x, y);
            // The paint between press and release lets the list find the pressed row before the
            // release acts on it.
            canvas.paint(screen());
            canvas.pointerReleased(x, y);
        });
    }

    static void tap(GameCanvas canvas, int x, int y) throws InterruptedException {
        serially(() -> {
            canvas.pointerPressed(x, y);
            canvas.paint(screen());
            canvas.pointerReleased(x, y);
        });
    }

    /**
     * Taps row i of the canvas's item list (53 px apart, hit 10 px inside the 50 px row).
     */
    static void tapRow(MainCanvas canvas, int i) throws InterruptedException {
        // One paint before the tap. With i = 2 the tap lands at listTopY + 131.
        serially(() -> canvas.paint(screen()));
        tap(canvas, 180, ItemList.listTopY + 53 * i + 25);
    }

    /**
     * A round of the given level and mode, started from the level list as a user does.
     */
    static GameState round(int level, int mode) throws InterruptedException {
        MainCanvas menu = mainMenu();
        // Cleared so that a win left by an earlier test does not carry into the new round.
        GameState.won = false;
        // Row 0 is Play, then the mode's row, then the level's row, so mode and level are row
        // indices.
        tapRow(menu, 0);
        tapRow(menu, mode);
        tapRow(menu, level);
        return menu.gameScreen;
    }

    static void tapTile(GameState game, int index, int size) {
        // The board is 300 px wide with its corner at (30, 135). With size 4 a tile is 75 px, and
        // index 5 (row 1, column 1) is tapped at (142, 247).
        int tile = 300 / size;
        game.pointerReleased(30 + (index % size) * tile + tile / 2, 135 + (index / size) * tile + tile / 2);
    }

    /**
     * Puts every piece home with pairs of taps.
     */
    static void solve(GameState game, int size) {
        // For each position i, finds a later j that holds piece i and taps i, then j. The inner
        // loop stops once position i holds i. With tiles starting 1, 0, i = 0 finds piece 0 at j =
        // 1 and taps 0, then 1.
        for (int i = 0; i < game.tiles.length; i++) {
            for (int j = i + 1; j < game.tiles.length && game.tiles[i] != i; j++) {
                if (game.tiles[j] == i) {
                    tapTile(game, i, size);
                    tapTile(game, j, size);
                }
            }
        }
    }
}

/*
 * Copies the last round's win flag into completed on advance, and on select reloads the saved time
 * records through the MIDlet's saveData.
 */
package app;

/**
 * The main menu's Play and Score steps.
 */
public final class Controller {

    /**
     * Set by advance when the last round was won, so Play goes straight to the level screen.
     */
    public static boolean completed = false;
    private MainCanvas mainCanvas;

    public Controller(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
    }

    public void advance() {
        // The flag is copied at the time of the call, so a later round leaves completed unchanged
        // until advance runs again.
        completed = GameState.won;
    }

    /**
     * Reloads the saved records for the score screen.
     */
    public void select() {
        mainCanvas.owner.midlet.saveData.load();
    }
}

/*
 * Static string tables indexed by level, mode or list row, shared by the menus, the round screen
 * and the level screen.
 */
package app;

/**
 * Titles and the entries of every list the menus and the settings overlay show.
 */
public final class Labels {

    public static String[] titles = {"Main Menu", "Select Mode", "Select Level"};
    /**
     * Built by MainCanvas.showMenu from the ad flags.
     */
    public static String[] menuItems;
    public static String[] modeListItems = {"9 Pieces", "16 Pieces", "25 Pieces", "Back"};
    public static String[] levelListItems = {"Level 1", "Level 2", "Level 3", "Level 4", "Level 5", "Back"};
    public static String[] levelScreenItems = {"Next Level", "Main Menu"};
    /**
     * Indexed by mode, which GameState gets back as size - 3.
     */
    public static String[] modeNames = {"9 Pieces", "16 Pieces", "25 Pieces"};
    /**
     * Indexed by GameState.level; its length of five also sets where LevelScreen wraps back to the
     * first level.
     */
    public static String[] optionNames = {"Level 1", "Level 2", "Level 3", "Level 4", "Level 5"};
    /**
     * The same arrays as modeNames and optionNames, not copies, so changing an entry under either
     * name changes both.
     */
    public static String[] modeLabels = modeNames;
    public static String[] optionLabels = optionNames;
}

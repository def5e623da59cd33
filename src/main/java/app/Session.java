/*
 * Plain static fields that start at false, null and -1 and are read by OptionList.
 */
package app;

/**
 * Session flags read by OptionList. Nothing sets them, so they keep these defaults.
 */
public final class Session {

    public static boolean active = false;
    public static boolean finished = false;
    public static String entry = null;
    public static int modeIndex = -1;
    public static int optionIndex = -1;
}

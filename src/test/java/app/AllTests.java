package app;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * One emulator runs them all, in this order: the start first, and About, which ends the MIDlet,
 * last.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({StartTest.class, RecordTest.class, MenuTest.class, GameTest.class, OverlayTest.class,
        LevelTest.class, ScoreTest.class, HelpTest.class, AdsTest.class, AboutTest.class})
public class AllTests {
}

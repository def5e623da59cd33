/*
 * Plays 3x3 rounds of the first level to check swaps by taps and by keys, the win with its score,
 * and the per-second clock.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest {

    @Test
    public void twoTapsSwapAndTheSameTileTwiceDropsTheSelection() throws Exception {
        GameState game = Host.round(0, 0);
        // A copy of the shuffled board, to compare positions after the swaps.
        int[] before = (int[]) game.tiles.clone();
        Host.tapTile(game, 0, 3);
        // Tapping index 0 twice drops the selection without counting a move.
        Host.tapTile(game, 0, 3);
        assertEquals(-1, game.selectedRow);
        assertEquals(0, GameState.moves);
        Host.tapTile(game, 0, 3);
        Host.tapTile(game, 4, 3);
        assertEquals(before[4], game.tiles[0]);
        assertEquals(before[0], game.tiles[4]);
        assertEquals(1, GameState.moves);
    }

    @Test
    public void keysMoveTheCursorWithinTheBoardAndFireSwaps() throws Exception {
        GameState game = Host.round(0, 0);
        int[] before = (int[]) game.tiles.clone();
        // Left and up at the corner stay clamped at (0, 0) and fire selects it; four rights stop
        // at column 2 and down reaches row 1, which is index 5.
        game.keyPressed(-3);
        game.keyPressed(-1);
        game.keyPressed(-5);
        for (int i = 0; i < 4; i++) {
            game.keyPressed(-4);
        }
        game.keyPressed(-2);
        assertEquals(2, game.cursorX);
        assertEquals(1, game.cursorY);
        game.keyPressed(-5);
        assertEquals(before[5], game.tiles[0]);
        assertEquals(before[0], game.tiles[5]);
    }

    @Test
    public void solvingWinsOnceScoresAndStopsTheClock() throws Exception {
        GameState game = Host.round(0, 0);
        Host.solve(game, 3);
        assertTrue(GameState.won);
        assertTrue(GameState.gameOver);
        assertFalse(GameState.running);
        int seconds = GameState.seconds;
        // Nine pieces at 100 each, less the elapsed seconds.
        assertEquals(900 - seconds, GameState.score);
        int moves = GameState.moves;
        // Taps after the win neither swap pieces nor add moves.
        Host.tapTile(game, 0, 3);
        Host.tapTile(game, 1, 3);
        assertEquals(moves, GameState.moves);
        assertEquals(0, game.tiles[0]);
        GameState.advanceClock();
        assertEquals(seconds, GameState.seconds);
    }

    @Test
    public void theClockCountsWhileTheRoundIsShown() throws Exception {
        GameState game = Host.round(0, 0);
        assertSame(game, Host.shown(GameState.class));
        // The timer's first tick comes one second after showing, so 2.5 s guarantees at least one;
        // the text check holds while fewer than ten have passed.
        Thread.sleep(2500);
        assertTrue(GameState.seconds >= 1);
        assertEquals("00:00:0" + GameState.seconds, GameState.timeText);
    }
}

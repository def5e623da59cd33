/*
 * Timer task for a running game. Each run counts a tick, refreshes the ads once the count reaches
 * the refresh interval, advances the game clock and refreshes the game.
 */
package app;

import java.util.TimerTask;

import unnamed.AdManager;

final class TickTask extends TimerTask {

	private GameState owner;

	public TickTask(GameState game) {
		this.owner = game;
	}

	public final void run() {
		Fonts.tickCount++;
		System.out.println("----------ads=============//"+Fonts.tickCount);
		// Uses >= and then resets the count to 0, so with an interval of 5 every fifth run
		// refreshes. The counter is shared with HelpCanvas.refresh.
		if (Fonts.tickCount >= AdManager.getRefreshInterval()) {
			Fonts.tickCount = 0;
			AdManager.refresh();
		}
		GameState.advanceClock();
		this.owner.refresh();
	}
}

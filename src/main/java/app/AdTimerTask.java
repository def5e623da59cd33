/*
 * Counts timer ticks on the menu canvas, refreshes the ads each time the count reaches AdManager's
 * interval, and repaints on every tick.
 */
package app;

import java.util.TimerTask;

import unnamed.AdManager;

final class AdTimerTask extends TimerTask {

    private MainCanvas owner;

    public AdTimerTask(MainCanvas canvas) {
        this.owner = canvas;
    }

    /**
     * Counts the menu's ticks and refreshes the ads when they reach the interval.
     */
    public final void run() {
        owner.tickCount++;
        if (owner.tickCount >= AdManager.getRefreshInterval()) {
            // The count is cleared before refreshing, so the next refresh waits a full interval
            // again.
            owner.tickCount = 0;
            AdManager.refresh();
        }
        owner.repaint();
    }
}

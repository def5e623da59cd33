/*
 * Calls the help canvas's refresh each time the timer it is scheduled on fires.
 */
package app;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {

    private HelpCanvas owner;

    public RepaintTask(HelpCanvas canvas) {
        this.owner = canvas;
    }

    public final void run() {
        owner.refresh();
    }
}

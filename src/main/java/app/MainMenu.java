/*
 * Shows the logo while the constructor loads the images and builds the menu canvas, then a
 * one-shot timer switches the display to that canvas.
 */
package app;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The first screen: loads the images, builds the menu canvas and shows the logo for a moment
 * before the main menu.
 */
public final class MainMenu extends Canvas {

    public StartMidlet midlet;
    public MainCanvas mainCanvas;

    public MainMenu(StartMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        Sprites.load();
        mainCanvas = new MainCanvas(this);
        mainCanvas.showMenu();
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(Sprites.logo, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    protected void showNotify() {
        // Fires once after 1.5 s; each showNotify makes its own Timer.
        new Timer().schedule(new TimerTask() {
            public void run() {
                midlet.showScreen(mainCanvas);
            }
        }, 1500L);
    }
}

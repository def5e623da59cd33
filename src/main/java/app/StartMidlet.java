/*
 * Acts as the application entry point. The constructor loads the saved records, splits the first
 * one into hour, minute and second strings, gets the display and shows the main menu. startApp
 * then creates the AdManager. Static fields and methods let other classes read the loaded time and
 * reach the ad functions.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

public class StartMidlet extends MIDlet {

    public Display display;
	public RecordStore2 saveData;
    public MainMenu menu;
	/**
	 * True whenever at least one record exists. If that record is not 8 characters long, the three
	 * strings stay null.
	 */
	public static boolean recordLoaded;
	public static String hourText; 
	public static String minuteText; 
	public static String secondText; 

	private AdManager adManager;

    public StartMidlet() {
            System.gc();
			saveData = new RecordStore2();
			saveData.load();
			System.out.println("--rec--/" +RecordStore2.count);
			if (RecordStore2.count > 0) {
				String str  = RecordStore2.records[0];
				System.out.println("---str=====/" +str);
				System.out.println("---strlen=====/" +str.length());

				// stored time is "hh:mm:ss"
				if (str.length() == 8) {
					// For "01:02:03" the parts are "03", "02" and "01".
					secondText = str.substring(6,str.length());
					minuteText = str.substring(3,5);
					hourText = str.substring(0,2); 
				}
				recordLoaded = true;
				System.out.println("-----------sssssssssssssssssss--------------/"+secondText);
				System.out.println("-----------mmmmmmmmmmmmmmmmmmmmmmmm--------------/"+minuteText);
				System.out.println("-----------hhhhhhhhhhhhhhhhhhhhhhh--------------/"+hourText);
			}

            // The display must be obtained before showScreen, which calls setCurrent on it.
            display  = Display.getDisplay(this);
			menu = new MainMenu(this);

			showScreen(menu);
    }

    public void startApp() {
        // adManager is assigned only here, so stopGame must not run before startApp.
        adManager = new AdManager(this,menu.mainCanvas);
		AdManager.setBounds(360, 640, 2, 300); 
    }

    public void pauseApp() {
    }

    /**
     * Calls notifyDestroyed and ignores any exception.
     */
    public void destroyApp(boolean unconditional) {
        try {
            System.gc();
            notifyDestroyed();
        } catch (Exception ex) {
        }
    }

    public final void showGameScreen() {
		// Shows whatever displayable the AdManager currently reports.
		display.setCurrent(AdManager.getDisplayable());
    }

    public final void stopGame() {
		adManager.stop();
    }

    /**
     * Buys ad removal. Only when the store answers paid do the ads go off and the menu is built
     * again without "Remove Ads".
     */
    public static void removeAds() {
        if (AdManager.purchase()) {
            AdManager.setEnabled(false);
            ((MainCanvas) AdManager.getDisplayable()).showMenu();
        }
    }

    public static void resetEngine() {
        AdManager.reset();
    }

    public final void showScreen(Displayable newScreen) {
        display.setCurrent(newScreen);
    }
    
    
    
}

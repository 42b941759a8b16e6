/*
 * Declares string constants whose values equal their own names, giving other code one shared
 * spelling for screen, dialog and button keys.
 */
package nl.lorrilio.bubble.gui;

public class Gui {
	
	public final static String ScreenBackground = "ScreenBackground";

	public static final String DialogBackgroundImage = "DialogBackgroundImage";

	public static final String ButtonTryAgain = "ButtonTryAgain";
	
	public final static String ButtonNextLevel = "ButtonNextLevel";
	
	public final static String ButtonHighscore = "ButtonHighscore";

	public static final String ButtonQuit = "ButtonQuit";

	public static final String GameFinishDialogWindow = "GameFinishDialogWindow";

}

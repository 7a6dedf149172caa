/*
 * Declares the platform services that the shared game code calls without knowing the device layer:
 * leaderboard and achievement calls, native dialogs, interstitial ads, event logging, toasts and
 * opening links. Dialog methods report the user's choice back through a DialogResultListener
 * rather than by returning a value.
 */
package com.ralranex.game.wordsearchfrench.interfaces;

import com.ralranex.game.wordsearchfrench.managers.GameManager;

public interface ActionResolver
{
	public boolean getSignedInGPGS();

	public void loginGPGS();

	public void submitScoreGPGS(int score);

	public void unlockAchievementGPGS(int value);

	public void getLeaderboardGPGS();

	public void getAchievementsGPGS();

	public void submitTotalWordsFoundGPGS(int mTotalWordFound);
	
	/**
	 * Answers arrive later through postAction on the given listener, not as a return value.
	 */
	public void showExitDialog(DialogResultListener mListener);
	
	public void showTipsDialog(GameManager gManager, String message);
	
	public void showAlertBox(DialogResultListener mListener, String title, String message, String btnText);
	
	public void showTryAgainDialog(DialogResultListener mListener);
	
	public void showInterstitial(int action);
	
	public void LogEvent( final String category, final String action, final String label, final Long value );

	public void showToast(CharSequence cs, int length);
	
	public void showMyList();
	
	public void openUri(String uri);

	/**
	 * The share text is passed alongside the message so the dialog can offer sharing.
	 */
	void showGameoverDialog(DialogResultListener mListener,	String message, String shareText);
}

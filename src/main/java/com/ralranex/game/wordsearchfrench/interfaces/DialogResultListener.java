/*
 * Callback interface that dialogs use to hand back which of three buttons the user chose.
 */
package com.ralranex.game.wordsearchfrench.interfaces;

public interface DialogResultListener {

	public static enum RESULT{
		POSITIVE,
		NEGATIVE,
		NEUTRAL
	}
	
	void postAction(RESULT result);
}

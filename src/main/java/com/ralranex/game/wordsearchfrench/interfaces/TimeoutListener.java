/*
 * Single callback that a timer invokes when its time runs out.
 */
package com.ralranex.game.wordsearchfrench.interfaces;

public interface TimeoutListener {
	public void TimeOut();
}

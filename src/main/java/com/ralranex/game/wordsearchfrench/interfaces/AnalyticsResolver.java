/*
 * Analytics operations the game core can call on a platform tracker: setup, sending queued hits,
 * page views, events, on/off switching and custom variables.
 */
package com.ralranex.game.wordsearchfrench.interfaces;

public interface AnalyticsResolver {
   public void initialize();       
   public void dispatch();        
   public void trackPageView( String page );
   public void trackEvent( final String category, final String action, final String label, int value );
   public void setEnabled( boolean value );
   public void setCustomVar( int index, String name, String value, int scope );
}

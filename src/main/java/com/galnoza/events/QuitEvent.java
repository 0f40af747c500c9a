/*
 * Carries a single isShowProgress flag set by the constructor.
 */
package com.galnoza.events;

public class QuitEvent {

	public boolean isShowProgress;
	public QuitEvent(boolean isShowProgress){
		this.isShowProgress=isShowProgress;
	}
}

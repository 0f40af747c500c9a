/*
 * Carries a single isShowProgress flag, stored as the constructor receives it.
 */
package com.galnoza.events;

public class RefreshWikiEvent {

	public boolean isShowProgress;
	public RefreshWikiEvent(boolean isShowProgress){
		this.isShowProgress=isShowProgress;
	}
}

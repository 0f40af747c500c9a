/*
 * Carries a show-progress flag and a rescan flag. The one-argument constructor sets the rescan
 * flag to true, and the two-argument form lets callers choose it.
 */
package com.galnoza.events;

public class RescanRefreshGbaEvent {

	public boolean isShowProgress;
	
	/**default true , false:refresh only*/
	public boolean isRescan;
	
	public RescanRefreshGbaEvent(boolean isShowProgress){
		this.isShowProgress=isShowProgress;
		isRescan=true;
	}
	
	public RescanRefreshGbaEvent(boolean isShowProgress,boolean isRescan){
		this.isShowProgress=isShowProgress;
		this.isRescan=isRescan;
	}
}

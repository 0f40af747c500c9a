/*
 * Carries one int, the new value, in newRefresh.
 */
package com.galnoza.events;

public class SetRefreshEvent {

	public int newRefresh;
	public SetRefreshEvent(int news){
		newRefresh=news;
	}
}

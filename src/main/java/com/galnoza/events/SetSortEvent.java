/*
 * Carries one int, the new value, in newSort.
 */
package com.galnoza.events;

public class SetSortEvent {

	public int newSort;
	public SetSortEvent(int news){
		newSort=news;
	}
}

package com.galnoza.events;

/**sure to delete*/
public class ShowDeleteEvent {

	/**
	 * The list position is stored as given. Nothing here checks its range.
	 */
	public int pos;
	public ShowDeleteEvent(int pos){
		this.pos=pos;
	}
}

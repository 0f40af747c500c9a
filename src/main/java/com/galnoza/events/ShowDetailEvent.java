package com.galnoza.events;

/**sure to show details*/
public class ShowDetailEvent {

	/**
	 * The list position is stored as given. Nothing here checks its range.
	 */
	public int pos;
	public ShowDetailEvent(int pos){
		this.pos=pos;
	}
}

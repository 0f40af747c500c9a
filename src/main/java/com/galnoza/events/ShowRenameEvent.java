/*
 * Carries a position index as a public int field.
 */
package com.galnoza.events;

public class ShowRenameEvent {

	public int pos;
	public ShowRenameEvent(int pos){
		this.pos=pos;
	}
}

/*
 * Carries an index position as a public int field.
 */
package com.galnoza.events;

public class DeleteEvent {

	public int indexPos;
	public DeleteEvent(int pos){
		indexPos=pos;
	}
}

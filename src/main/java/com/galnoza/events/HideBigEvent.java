/*
 * Wraps one int value, given to the constructor, in a public field.
 */
package com.galnoza.events;

public class HideBigEvent {

	public int dm;
	public HideBigEvent(int dm){
		this.dm=dm;
	}
}

/*
 * Wraps a single int given to the constructor in a public field.
 */
package com.galnoza.events;

public class CoinsShareEvent {

	public int dummy;
	public CoinsShareEvent(int du){
		dummy=du;
	}
}

/*
 * Carries one int value, stored by the constructor as given.
 */
package com.galnoza.events;

public class CoinsVideoEvent {

	public int dummy;
	public CoinsVideoEvent(int du){
		dummy=du;
	}
}

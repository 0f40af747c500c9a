/*
 * Carries one int in a public field set by the constructor.
 */
package com.galnoza.events;

public class CoinsRateEvent {

	public int dummy;
	public CoinsRateEvent(int du){
		dummy=du;
	}
}

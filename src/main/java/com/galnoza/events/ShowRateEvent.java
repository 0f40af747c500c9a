/*
 * Declares just an empty constructor and no fields, so it carries no data.
 */
package com.galnoza.events;

public class ShowRateEvent {

	
	public ShowRateEvent(){
	}
}

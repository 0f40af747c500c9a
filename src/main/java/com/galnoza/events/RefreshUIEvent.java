/*
 * Carries one int in a public field set at construction.
 */
package com.galnoza.events;

public class RefreshUIEvent {

	public int dummy;
	public RefreshUIEvent(int d){
		dummy=d;
	}
}

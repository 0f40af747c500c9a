/*
 * Carries one public int and declares no constructor, so the value starts at zero.
 */
package com.galnoza.events;

public class ShowCrossEvent {

	public int dummy;
}

/*
 * Carries a public int delay and has no constructor, so delay starts at zero.
 */
package com.galnoza.events;

public class ShowBigEvent{

	public int delay;
}

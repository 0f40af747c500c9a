/*
 * Holds a category string and a values string as public fields.
 */
package com.galnoza.events;

public class AnalyticsEvent {

	public String category;
	public String values;
	public AnalyticsEvent(String category, String values){
		this.category=category;
		this.values=values;
	}
}

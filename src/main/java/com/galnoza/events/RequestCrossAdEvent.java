/*
 * Carries one string, stored in crossPoint from the pubId argument.
 */
package com.galnoza.events;

public class RequestCrossAdEvent {

	public String crossPoint;
	public RequestCrossAdEvent(String pubId){
		crossPoint=pubId;
	}
}

/*
 * Carries an isRelay flag that is true unless the one-argument constructor passes false.
 */
package com.galnoza.events;

public class ShowAdmobBigEvent {

	public boolean isRelay=true;
	public ShowAdmobBigEvent(){
		isRelay=true;
	}
	
	public ShowAdmobBigEvent(boolean isRelay){
		this.isRelay=isRelay;
	}
}

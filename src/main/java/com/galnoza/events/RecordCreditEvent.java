/*
 * Carries a package name string and an int credit amount.
 */
package com.galnoza.events;

public class RecordCreditEvent {

	public String packName;
	public int credit;
	
	public RecordCreditEvent(String packName,int credit){
		this.packName=packName;
		this.credit=credit;
	}
}

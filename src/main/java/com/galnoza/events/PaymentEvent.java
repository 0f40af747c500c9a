/*
 * Carries a success flag and a payment id string as public fields.
 */
package com.galnoza.events;

public class PaymentEvent {

	public boolean isSuccess;
	public String paymentID;
	public PaymentEvent(boolean isSuccess,String id){
		this.isSuccess=isSuccess;
		paymentID=id;
	}
}

/*
 * Carries a toast text string in a public field.
 */
package com.galnoza.events;

public class ShowToast {

	public String toast;
	public ShowToast(String toast){
		this.toast=toast;
	}
}

/*
 * Carries one public int, which stays zero until assigned because there is no constructor.
 */
package com.galnoza.events;

public class ShowUnityReward {

	public int showUnity;
}

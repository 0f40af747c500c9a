/*
 * Holds a Context, an int direct value and a RelativeLayout container as public fields, each set
 * from the matching constructor argument.
 */
package com.galnoza.events;

import android.content.Context;
import android.widget.RelativeLayout;

public class ShowAdmobBannerNoRelayEvent {

	public Context activity;
	public int direct;
    public RelativeLayout adContainer;
    
    public ShowAdmobBannerNoRelayEvent(Context activity,int direct,RelativeLayout adContainer){
    	this.activity=activity;
    	this.direct=direct;
    	this.adContainer=adContainer;
    }
}

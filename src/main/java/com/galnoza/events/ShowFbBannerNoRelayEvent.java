/*
 * Carries a Context, an int direct value and a RelativeLayout container, each kept in a public
 * field as passed to the constructor.
 */
package com.galnoza.events;

import android.content.Context;
import android.widget.RelativeLayout;

public class ShowFbBannerNoRelayEvent {

	public Context activity;
	public int direct;
    public RelativeLayout adContainer;
    
    public ShowFbBannerNoRelayEvent(Context activity,int direct,RelativeLayout adContainer){
    	this.activity=activity;
    	this.direct=direct;
    	this.adContainer=adContainer;
    }
}

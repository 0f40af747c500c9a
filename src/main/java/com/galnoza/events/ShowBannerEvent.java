/*
 * Carries an Activity rather than a plain Context, plus an int direct value and a RelativeLayout
 * container.
 */
package com.galnoza.events;

import android.app.Activity;
import android.widget.RelativeLayout;

public class ShowBannerEvent {

	public Activity activity;
	public int direct;
    public RelativeLayout adContainer;
    
    public ShowBannerEvent(Activity activity,int direct,RelativeLayout adContainer){
    	this.activity=activity;
    	this.direct=direct;
    	this.adContainer=adContainer;
    }
}

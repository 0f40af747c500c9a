/*
 * Carries a Context, an int direct value and a RelativeLayout container, all stored exactly as
 * given to the constructor.
 */
package com.galnoza.events;

import android.content.Context;
import android.widget.RelativeLayout;

public class ShowAdmobBannerEvent {

	public Context activity;
	public int direct;
    public RelativeLayout adContainer;
    
    public ShowAdmobBannerEvent(Context activity,int direct,RelativeLayout adContainer){
    	this.activity=activity;
    	this.direct=direct;
    	this.adContainer=adContainer;
    }
}

/*
 * Bundles a Context, an int direct value and a RelativeLayout container into public fields,
 * assigned unchanged from the constructor arguments.
 */
package com.galnoza.events;

import android.content.Context;
import android.widget.RelativeLayout;

public class ShowAdmobRectBannerEvent {

	public Context activity;
	public int direct;
    public RelativeLayout adContainer;
    
    public ShowAdmobRectBannerEvent(Context activity,int direct,RelativeLayout adContainer){
    	this.activity=activity;
    	this.direct=direct;
    	this.adContainer=adContainer;
    }
}

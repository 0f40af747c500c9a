/*
 * Carries a Context and a CrossListener together as public fields, both stored exactly as passed
 * to the constructor.
 */
package com.galnoza.events;

import android.content.Context;

import com.calmeza.cross.CrossListener;

public class RequestAwsEvent {

	public Context mContext;
	public CrossListener mListener;
	public RequestAwsEvent(Context mContext, CrossListener mListener) {
		this.mContext = mContext;
		this.mListener = mListener;
	}
}

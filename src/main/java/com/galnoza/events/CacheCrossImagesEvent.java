/*
 * Carries a list of image strings, keeping the caller's list reference.
 */
package com.galnoza.events;

import java.util.List;

public class CacheCrossImagesEvent {

	public List<String> mImageList;
	public CacheCrossImagesEvent(List<String> list){
		mImageList=list;
	}
}

/*
 * Carries a file name. startGameFinish stays false unless the two-argument constructor sets it.
 */
package com.galnoza.events;

public class CopyFileEvent {

	public boolean startGameFinish=false;
	
	public String filename;
	public CopyFileEvent(String name){
		filename=name;
	}
	
	public CopyFileEvent(String name,boolean startFinish){
	    filename=name;
	    startGameFinish=startFinish;
	}
}

/*
 * Carries the original name, the new name and a game path.
 */
package com.galnoza.events;

public class RenameEvent {

	public String orgName;
	public String newName;
	public String gamePath;
	
	public RenameEvent(String org,String news,String path){
		orgName=org;
		newName=news;
		gamePath=path;
	}
}

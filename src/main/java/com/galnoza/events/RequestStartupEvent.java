/*
 * Carries startup settings: which tabs and extra entries to show, their URLs, a free-times count,
 * unlock hours and a money-first flag. Fields that a constructor does not set keep their
 * initializers: empty URL strings, zero counts and isMoneyFirst true.
 */
package com.galnoza.events;

public class RequestStartupEvent {

	public String gameTabUrl="";
	public String ecTabUrl="";
	public String moreUrl="";
	public String youtueUrl="";
	public int freeTimes=0;
	public int unlockHours=0;
	public boolean isMoneyFirst=true;
	public boolean isShowMore;
	public boolean isShowGameTab;
	public boolean isShowECTab;
	public boolean isShowYoutubeTab;
	/**
	 * Sets the more flag and turns both tabs off; isShowYoutubeTab keeps Java's default of false.
	 */
	public RequestStartupEvent(boolean isShowMore){
		this.isShowMore=isShowMore;
		isShowGameTab=false;
		isShowECTab=false;
	}
	
	public RequestStartupEvent(boolean isShowMore,boolean isShowGameTab,boolean isShowECTab){
		this.isShowMore=isShowMore;
		this.isShowGameTab=isShowGameTab;
		this.isShowECTab=isShowECTab;
	}
	
	/**
	 * Sets every field. The parameter order differs from the field order, with moreUrl coming
	 * before gameTabUrl.
	 */
	public RequestStartupEvent(boolean isShowMore,boolean isShowGameTab,
			boolean isShowECTab,
			String moreUrl,
			String gameTabUrl,
			String ecTabUrl,
			int freeTimes,
			boolean isShowYoutubeTab,
			String youtueUrl,
			int unlockHours,
			boolean isMoneyFirst){
		this.isShowMore=isShowMore;
		this.isShowGameTab=isShowGameTab;
		this.isShowECTab=isShowECTab;
		this.gameTabUrl=gameTabUrl;
		this.ecTabUrl=ecTabUrl;
		this.moreUrl=moreUrl;
		this.freeTimes=freeTimes;
		this.isShowYoutubeTab=isShowYoutubeTab;
		this.youtueUrl=youtueUrl;
		this.unlockHours=unlockHours;
		this.isMoneyFirst=isMoneyFirst;
	}
}

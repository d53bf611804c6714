package com.example.mylixidemo.bean;

import java.util.List;

/**
 * Top-level holder pairing a list with a wrapper object; either may be null if never set.
 */
public class HomeBeanHelper {
	private List<HomeLunBoInfo> lunbo;
	/**
	 * Held as a wrapper, not a list: the items sit one level down in HomeNewsInfoHelper.list.
	 */
	private HomeNewsInfoHelper news_list;
	/**
	 * @return the lunbo
	 */
	public List<HomeLunBoInfo> getLunbo() {
		return lunbo;
	}
	/**
	 * @param lunbo the lunbo to set
	 */
	public void setLunbo(List<HomeLunBoInfo> lunbo) {
		this.lunbo = lunbo;
	}
	/**
	 * @return the news_list
	 */
	public HomeNewsInfoHelper getNews_list() {
		return news_list;
	}
	/**
	 * @param news_list the news_list to set
	 */
	public void setNews_list(HomeNewsInfoHelper news_list) {
		this.news_list = news_list;
	}


}

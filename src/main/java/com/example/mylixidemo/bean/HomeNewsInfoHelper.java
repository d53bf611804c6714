package com.example.mylixidemo.bean;

import java.util.List;

/**
 * Wraps a single list; getList returns the stored reference, null if unset.
 */
public class HomeNewsInfoHelper {
	private List<HomeNewsInfo> list;

	/**
	 * @return the list
	 */
	public List<HomeNewsInfo> getList() {
		return list;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(List<HomeNewsInfo> list) {
		this.list = list;
	}

}

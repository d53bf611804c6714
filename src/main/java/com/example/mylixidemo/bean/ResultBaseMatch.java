package com.example.mylixidemo.bean;

/**
 * Match info of a match result.
 */
public class ResultBaseMatch {

	/**
	 * start_time is shown as the raw string; no date parsing happens.
	 */
	private String start_time;
	/**
	 * @return the start_time
	 */
	public String getStart_time() {
		return start_time;
	}
	/**
	 * @param start_time the start_time to set
	 */
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

}

package com.example.mylixidemo.bean;

import java.util.List;

/**
 * One entry of a day's data_list; date and dateStr are set only on a day's first entry.
 */
public class TaskInfoHelper {

	private String date;
	/**
	 * dateStr is filled from its own JSON key, independent of date.
	 */
	private String dateStr;
	/**
	 * match_list is null when the key is absent from the answer.
	 */
	private List<TaskInfo> match_list;
	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * @return the dateStr
	 */
	public String getDateStr() {
		return dateStr;
	}
	/**
	 * @param dateStr the dateStr to set
	 */
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
	/**
	 * @return the match_list
	 */
	public List<TaskInfo> getMatch_list() {
		return match_list;
	}
	/**
	 * @param match_list the match_list to set
	 */
	public void setMatch_list(List<TaskInfo> match_list) {
		this.match_list = match_list;
	}

}

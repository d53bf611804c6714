package com.example.mylixidemo.bean;

import java.util.List;

/**
 * A dated group of entries: data_list holds the items, with the day given both as a raw value and
 * as a display string.
 */
public class TaskInfoBase {
	/**
	 * May be null when unset; no empty-list default is given here.
	 */
	private List<TaskInfoHelper> data_list;
	private String day_time;
	private String day_time_str;
	/**
	 * @return the data_list
	 */
	public List<TaskInfoHelper> getData_list() {
		return data_list;
	}
	/**
	 * @param data_list the data_list to set
	 */
	public void setData_list(List<TaskInfoHelper> data_list) {
		this.data_list = data_list;
	}
	/**
	 * @return the day_time
	 */
	public String getDay_time() {
		return day_time;
	}
	/**
	 * @param day_time the day_time to set
	 */
	public void setDay_time(String day_time) {
		this.day_time = day_time;
	}
	/**
	 * @return the day_time_str
	 */
	public String getDay_time_str() {
		return day_time_str;
	}
	/**
	 * @param day_time_str the day_time_str to set
	 */
	public void setDay_time_str(String day_time_str) {
		this.day_time_str = day_time_str;
	}

}

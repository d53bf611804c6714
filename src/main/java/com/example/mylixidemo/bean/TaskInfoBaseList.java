package com.example.mylixidemo.bean;

import java.util.List;

/**
 * Outer holder: a list of TaskInfoBase groups plus next_time, both null until set.
 */
public class TaskInfoBaseList {
	/**
	 * Kept as a raw string; nothing here parses or checks its format.
	 */
	private String next_time;
	private List<TaskInfoBase> list;

	/**
	 * @return the next_time
	 */
	public String getNext_time() {
		return next_time;
	}

	/**
	 * @param next_time
	 *            the next_time to set
	 */
	public void setNext_time(String next_time) {
		this.next_time = next_time;
	}

	/**
	 * @return the list
	 */
	public List<TaskInfoBase> getList() {
		return list;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(List<TaskInfoBase> list) {
		this.list = list;
	}

}

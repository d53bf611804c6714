package com.example.mylixidemo.bean;

/**
 * Top-level holder of the match list answer.
 */
public class TaskInfoBaseBean {

	/**
	 * result stays null when the answer has no "result" key.
	 */
	private TaskInfoBaseList result;
	/**
	 * @return the result
	 */
	public TaskInfoBaseList getResult() {
		return result;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(TaskInfoBaseList result) {
		this.result = result;
	}

}

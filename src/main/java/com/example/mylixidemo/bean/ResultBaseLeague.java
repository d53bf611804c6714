package com.example.mylixidemo.bean;

/**
 * League of a match result.
 */
public class ResultBaseLeague {

	/**
	 * ResultDetailActivity reads this inside its own try block, so a missing league object affects
	 * only the league label.
	 */
	private String name;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}

package com.example.mylixidemo.bean;

/**
 * One team of a match result.
 */
public class ResultBaseHelper {

	/**
	 * Team A and team B share this type.
	 */
	private String name;
	private String logo;
	/**
	 * score is a string that ResultDetailActivity passes straight to setText.
	 */
	private String score;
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
	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * @return the score
	 */
	public String getScore() {
		return score;
	}
	/**
	 * @param score the score to set
	 */
	public void setScore(String score) {
		this.score = score;
	}

}

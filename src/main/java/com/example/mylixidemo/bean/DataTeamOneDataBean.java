package com.example.mylixidemo.bean;

/**
 * Nested holder for DataTeamBean.onedata.
 */
public class DataTeamOneDataBean {

	/**
	 * Both values are kept as strings and shown as received, after the 赛区： and 积分： prefixes.
	 */
	private String area;
	private String score;
	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}
	/**
	 * @param area the area to set
	 */
	public void setArea(String area) {
		this.area = area;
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

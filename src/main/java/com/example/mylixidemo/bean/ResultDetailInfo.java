package com.example.mylixidemo.bean;

/**
 * Holds a pair of per-team values, each both as a number string and as a text string; nothing
 * keeps the two in step.
 */
public class ResultDetailInfo {
	
	private String desc;
	/**
	 * Stored as a string and never parsed here, so an invalid number only fails where a caller
	 * parses it.
	 */
	private String team_a_num;
	private String team_a_str;
	private String team_b_num;
	private String team_b_str;
	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}
	/**
	 * @param desc the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
	/**
	 * @return the team_a_num
	 */
	public String getTeam_a_num() {
		return team_a_num;
	}
	/**
	 * @param team_a_num the team_a_num to set
	 */
	public void setTeam_a_num(String team_a_num) {
		this.team_a_num = team_a_num;
	}
	/**
	 * @return the team_a_str
	 */
	public String getTeam_a_str() {
		return team_a_str;
	}
	/**
	 * @param team_a_str the team_a_str to set
	 */
	public void setTeam_a_str(String team_a_str) {
		this.team_a_str = team_a_str;
	}
	/**
	 * @return the team_b_num
	 */
	public String getTeam_b_num() {
		return team_b_num;
	}
	/**
	 * @param team_b_num the team_b_num to set
	 */
	public void setTeam_b_num(String team_b_num) {
		this.team_b_num = team_b_num;
	}
	/**
	 * @return the team_b_str
	 */
	public String getTeam_b_str() {
		return team_b_str;
	}
	/**
	 * @param team_b_str the team_b_str to set
	 */
	public void setTeam_b_str(String team_b_str) {
		this.team_b_str = team_b_str;
	}
	
	

}

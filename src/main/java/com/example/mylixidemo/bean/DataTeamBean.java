package com.example.mylixidemo.bean;

/**
 * Team ranking entry; onedata holds area and score.
 */
public class DataTeamBean {

	/**
	 * Accessor names follow the JSON keys; renaming one changes the key fastjson maps to that
	 * field.
	 */
	private String team_id;
	private String name;
	/**
	 * short_name may be empty; TeamDetailActivity then shows name instead.
	 */
	private String short_name;
	private String logo;
	/**
	 * TeamDetailActivity reads area and score from onedata directly, so the answer must carry it.
	 */
	private DataTeamOneDataBean onedata;
	/**
	 * @return the team_id
	 */
	public String getTeam_id() {
		return team_id;
	}
	/**
	 * @param team_id the team_id to set
	 */
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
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
	 * @return the short_name
	 */
	public String getShort_name() {
		return short_name;
	}
	/**
	 * @param short_name the short_name to set
	 */
	public void setShort_name(String short_name) {
		this.short_name = short_name;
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
	 * @return the onedata
	 */
	public DataTeamOneDataBean getOnedata() {
		return onedata;
	}
	/**
	 * @param onedata the onedata to set
	 */
	public void setOnedata(DataTeamOneDataBean onedata) {
		this.onedata = onedata;
	}

}

package com.example.mylixidemo.bean;

/**
 * Player ranking entry; onedata holds the player's figures.
 */
public class DataPlayerBean {

	/**
	 * Accessor names follow the JSON keys; renaming one changes the key fastjson maps to that
	 * field.
	 */
	private String player_id;
	private String nick_name;
	private String team_name;
	private String avatar;
	/**
	 * onedata is a nested object; it stays null when the answer has no such key.
	 */
	private DataPlayerOneDataBean onedata;
	/**
	 * @return the player_id
	 */
	public String getPlayer_id() {
		return player_id;
	}
	/**
	 * @param player_id the player_id to set
	 */
	public void setPlayer_id(String player_id) {
		this.player_id = player_id;
	}
	/**
	 * @return the nick_name
	 */
	public String getNick_name() {
		return nick_name;
	}
	/**
	 * @param nick_name the nick_name to set
	 */
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	/**
	 * @return the team_name
	 */
	public String getTeam_name() {
		return team_name;
	}
	/**
	 * @param team_name the team_name to set
	 */
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	/**
	 * @return the avatar
	 */
	public String getAvatar() {
		return avatar;
	}
	/**
	 * @param avatar the avatar to set
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	/**
	 * @return the onedata
	 */
	public DataPlayerOneDataBean getOnedata() {
		return onedata;
	}
	/**
	 * @param onedata the onedata to set
	 */
	public void setOnedata(DataPlayerOneDataBean onedata) {
		this.onedata = onedata;
	}

}

package com.example.mylixidemo.bean;

import java.io.Serializable;

/**
 * Match card entry from the match list; it travels in an Intent, so it is Serializable.
 */
public class SaiShiBean implements Serializable {

	/**
	 * Every field is a String or a boolean, so the bean serializes as it is when put in an Intent.
	 */
	private String id;
	private String name;
	/**
	 * enroll_count and max_enroll_count are joined as text by SaiShiAdapter, for example "12/64";
	 * no arithmetic is done on them.
	 */
	private String enroll_count;
	private String max_enroll_count;
	/**
	 * team is a primitive boolean, so a missing key reads as false and the card shows 单人.
	 */
	private boolean team;
	private String total_reward;
	private String enroll_start_time;
	/**
	 * SaiShiAdapter compares status case-insensitively against END and START. Any other value,
	 * null included, shows enrolment open.
	 */
	private String status;
	/**
	 * A null or empty banner_url hides the card's banner.
	 */
	private String banner_url;
	/**
	 * SaiShiAdapter rounds the icon with a 100dp radius, which makes it render as a circle.
	 */
	private String icon_url;
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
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
	 * @return the enroll_count
	 */
	public String getEnroll_count() {
		return enroll_count;
	}
	/**
	 * @param enroll_count the enroll_count to set
	 */
	public void setEnroll_count(String enroll_count) {
		this.enroll_count = enroll_count;
	}
	/**
	 * @return the max_enroll_count
	 */
	public String getMax_enroll_count() {
		return max_enroll_count;
	}
	/**
	 * @param max_enroll_count the max_enroll_count to set
	 */
	public void setMax_enroll_count(String max_enroll_count) {
		this.max_enroll_count = max_enroll_count;
	}
	/**
	 * @return the team
	 */
	public boolean isTeam() {
		return team;
	}
	/**
	 * @param team the team to set
	 */
	public void setTeam(boolean team) {
		this.team = team;
	}
	/**
	 * @return the total_reward
	 */
	public String getTotal_reward() {
		return total_reward;
	}
	/**
	 * @param total_reward the total_reward to set
	 */
	public void setTotal_reward(String total_reward) {
		this.total_reward = total_reward;
	}
	/**
	 * @return the enroll_start_time
	 */
	public String getEnroll_start_time() {
		return enroll_start_time;
	}
	/**
	 * @param enroll_start_time the enroll_start_time to set
	 */
	public void setEnroll_start_time(String enroll_start_time) {
		this.enroll_start_time = enroll_start_time;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the banner_url
	 */
	public String getBanner_url() {
		return banner_url;
	}
	/**
	 * @param banner_url the banner_url to set
	 */
	public void setBanner_url(String banner_url) {
		this.banner_url = banner_url;
	}
	/**
	 * @return the icon_url
	 */
	public String getIcon_url() {
		return icon_url;
	}
	/**
	 * @param icon_url the icon_url to set
	 */
	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

}

package com.example.mylixidemo.bean;

/**
 * Entry type for RaceDetailInfo.enroll_show_list; all three fields are strings that stay null
 * until set.
 */
public class RacePlayerInfo {
	
	private String avatar_url;
	private String enroll_id;
	private String uid;
	/**
	 * @return the avatar_url
	 */
	public String getAvatar_url() {
		return avatar_url;
	}
	/**
	 * @param avatar_url the avatar_url to set
	 */
	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}
	/**
	 * @return the enroll_id
	 */
	public String getEnroll_id() {
		return enroll_id;
	}
	/**
	 * @param enroll_id the enroll_id to set
	 */
	public void setEnroll_id(String enroll_id) {
		this.enroll_id = enroll_id;
	}
	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}
	/**
	 * @param uid the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}

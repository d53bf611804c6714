package com.example.mylixidemo.bean;

/**
 * Entry type for RaceDetailInfo.referee_list.
 */
public class RaceRefereeInfo {

	/**
	 * Only the avatar URL of each referee is kept.
	 */
	private String avatar_url;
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

}

package com.example.mylixidemo.bean;

/**
 * Contacts of a match organizer.
 */
public class RaceDetailInfoContacts {

	/**
	 * Only this one contact key is read from the answer; any others are dropped.
	 */
	private String qq;
	/**
	 * @return the qq
	 */
	public String getQq() {
		return qq;
	}
	/**
	 * @param qq the qq to set
	 */
	public void setQq(String qq) {
		this.qq = qq;
	}

}

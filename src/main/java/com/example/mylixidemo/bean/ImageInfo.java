package com.example.mylixidemo.bean;

/**
 * Image entry of a news detail.
 */
public class ImageInfo {

	/**
	 * src is kept as the raw string from the answer; nothing here checks its form.
	 */
	private String src;
	/**
	 * @return the src
	 */
	public String getSrc() {
		return src;
	}
	/**
	 * @param src the src to set
	 */
	public void setSrc(String src) {
		this.src = src;
	}

}

package com.example.mylixidemo.bean;

/**
 * Carousel entry of the home page.
 */
public class HomeLunBoInfo {

	/**
	 * Only the image URL is kept; any other key of an entry is dropped when parsing.
	 */
	private String img_url;
	/**
	 * @return the img_url
	 */
	public String getImg_url() {
		return img_url;
	}
	/**
	 * @param img_url the img_url to set
	 */
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

}

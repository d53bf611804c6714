package com.example.mylixidemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home news item; it travels in an Intent, so it is Serializable. purl holds the picture URLs.
 */
public class HomeNewsInfo implements Serializable {

	/**
	 * Every field must be serializable as well. For purl, that means the List instance behind it
	 * must be one.
	 */
	private String id;
	private String title;
	/**
	 * purl may be null or empty, and HomeNewsDtailActivity hides the picture in both cases.
	 * Otherwise only its first entry is shown.
	 */
	private List<String> purl;
	/**
	 * content may hold HTML; HomeNewsDtailActivity renders it as HTML only when it contains '<'.
	 */
	private String content;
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
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the purl
	 */
	public List<String> getPurl() {
		return purl;
	}
	/**
	 * @param purl the purl to set
	 */
	public void setPurl(List<String> purl) {
		this.purl = purl;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

}

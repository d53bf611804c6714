package com.example.mylixidemo.bean;

/**
 * Recommended news row.
 */
public class HaoFangNewsInfo {

	/**
	 * Accessor names follow the JSON keys; renaming one changes the key fastjson maps to that
	 * field.
	 */
	private String id;
	private String title;
	/**
	 * watch_count is held as a string; no number parsing happens in this class.
	 */
	private String watch_count;
	private String pic;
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
	 * @return the watch_count
	 */
	public String getWatch_count() {
		return watch_count;
	}
	/**
	 * @param watch_count the watch_count to set
	 */
	public void setWatch_count(String watch_count) {
		this.watch_count = watch_count;
	}
	/**
	 * @return the pic
	 */
	public String getPic() {
		return pic;
	}
	/**
	 * @param pic the pic to set
	 */
	public void setPic(String pic) {
		this.pic = pic;
	}

}

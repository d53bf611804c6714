package com.example.mylixidemo.bean;

/**
 * Plain data holder whose field names mirror the keys of the payload it is filled from, so
 * renaming a field changes which key it binds to. Every field starts as null or 0 until set.
 */
public class DataHeroBean {
	private String _id;
	/**
	 * Counts are kept as strings while the matching rates are floats, so a caller must parse a
	 * count before doing arithmetic, and an unset rate reads as 0.0 rather than null.
	 */
	private String ban_count; 
	/**
	 * Unlike the string fields, a float cannot be null, so an absent value and a real zero both
	 * read as 0.0.
	 */
	private float ban_rate;
	private String hero_avatar;
	private String hero_id;
	private String hero_name;
	private String hero_name_en;
	private String kda;
	private String league_id;
	private String league_name;
	private String league_name_en;
	/**
	 * Nested object; stays null when the payload has no such entry, so callers must check it
	 * before reading its fields.
	 */
	private DataHeroOneDataBean onedata;
	private String onetype;
	private String pick_count;
	private float pick_rate;
	private String range_type;
	private String win_count;
	private float win_rate;
	/**
	 * @return the _id
	 */
	public String get_id() {
		// Underscore-prefixed accessor name is kept so the property name stays "_id" for tools
		// that map by getter and setter names.
		return _id;
	}
	/**
	 * @param _id the _id to set
	 */
	public void set_id(String _id) {
		this._id = _id;
	}
	/**
	 * @return the ban_count
	 */
	public String getBan_count() {
		return ban_count;
	}
	/**
	 * @param ban_count the ban_count to set
	 */
	public void setBan_count(String ban_count) {
		this.ban_count = ban_count;
	}
	/**
	 * @return the ban_rate
	 */
	public float getBan_rate() {
		return ban_rate;
	}
	/**
	 * @param ban_rate the ban_rate to set
	 */
	public void setBan_rate(float ban_rate) {
		this.ban_rate = ban_rate;
	}
	/**
	 * @return the hero_avatar
	 */
	public String getHero_avatar() {
		return hero_avatar;
	}
	/**
	 * @param hero_avatar the hero_avatar to set
	 */
	public void setHero_avatar(String hero_avatar) {
		this.hero_avatar = hero_avatar;
	}
	/**
	 * @return the hero_id
	 */
	public String getHero_id() {
		return hero_id;
	}
	/**
	 * @param hero_id the hero_id to set
	 */
	public void setHero_id(String hero_id) {
		this.hero_id = hero_id;
	}
	/**
	 * @return the hero_name
	 */
	public String getHero_name() {
		return hero_name;
	}
	/**
	 * @param hero_name the hero_name to set
	 */
	public void setHero_name(String hero_name) {
		this.hero_name = hero_name;
	}
	/**
	 * @return the hero_name_en
	 */
	public String getHero_name_en() {
		return hero_name_en;
	}
	/**
	 * @param hero_name_en the hero_name_en to set
	 */
	public void setHero_name_en(String hero_name_en) {
		this.hero_name_en = hero_name_en;
	}
	/**
	 * @return the kda
	 */
	public String getKda() {
		return kda;
	}
	/**
	 * @param kda the kda to set
	 */
	public void setKda(String kda) {
		this.kda = kda;
	}
	/**
	 * @return the league_id
	 */
	public String getLeague_id() {
		return league_id;
	}
	/**
	 * @param league_id the league_id to set
	 */
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}
	/**
	 * @return the league_name
	 */
	public String getLeague_name() {
		return league_name;
	}
	/**
	 * @param league_name the league_name to set
	 */
	public void setLeague_name(String league_name) {
		this.league_name = league_name;
	}
	/**
	 * @return the league_name_en
	 */
	public String getLeague_name_en() {
		return league_name_en;
	}
	/**
	 * @param league_name_en the league_name_en to set
	 */
	public void setLeague_name_en(String league_name_en) {
		this.league_name_en = league_name_en;
	}
	/**
	 * @return the onedata
	 */
	public DataHeroOneDataBean getOnedata() {
		return onedata;
	}
	/**
	 * @param onedata the onedata to set
	 */
	public void setOnedata(DataHeroOneDataBean onedata) {
		this.onedata = onedata;
	}
	/**
	 * @return the onetype
	 */
	public String getOnetype() {
		return onetype;
	}
	/**
	 * @param onetype the onetype to set
	 */
	public void setOnetype(String onetype) {
		this.onetype = onetype;
	}
	/**
	 * @return the pick_count
	 */
	public String getPick_count() {
		return pick_count;
	}
	/**
	 * @param pick_count the pick_count to set
	 */
	public void setPick_count(String pick_count) {
		this.pick_count = pick_count;
	}
	/**
	 * @return the pick_rate
	 */
	public float getPick_rate() {
		return pick_rate;
	}
	/**
	 * @param pick_rate the pick_rate to set
	 */
	public void setPick_rate(float pick_rate) {
		this.pick_rate = pick_rate;
	}
	/**
	 * @return the range_type
	 */
	public String getRange_type() {
		return range_type;
	}
	/**
	 * @param range_type the range_type to set
	 */
	public void setRange_type(String range_type) {
		this.range_type = range_type;
	}
	/**
	 * @return the win_count
	 */
	public String getWin_count() {
		return win_count;
	}
	/**
	 * @param win_count the win_count to set
	 */
	public void setWin_count(String win_count) {
		this.win_count = win_count;
	}
	/**
	 * @return the win_rate
	 */
	public float getWin_rate() {
		return win_rate;
	}
	/**
	 * @param win_rate the win_rate to set
	 */
	public void setWin_rate(float win_rate) {
		this.win_rate = win_rate;
	}
	 
}

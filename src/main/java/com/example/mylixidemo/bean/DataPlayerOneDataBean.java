package com.example.mylixidemo.bean;

/**
 * Data holder of string fields only; nothing is parsed or checked, so values come back exactly as
 * they were set, null included.
 */
public class DataPlayerOneDataBean {

	/**
	 * The field name is used as it stands and must match its source key exactly.
	 */
	private String aga;
	private String birthday;
	private String country;
	private String constellation;
	/**
	 * Upper-case field name; its accessors are getKDA/setKDA, so tools that derive property names
	 * from accessors may see a different name than from the field.
	 */
	private String KDA;
	private String live_room;
	private String mvp;
	private String score;
	private String surfing;
	private String svp;
	private String war_criminal;
	private String wei_bo;
    
	
	/**
	 * @return the aga
	 */
	public String getAga() {
		return aga;
	}
	/**
	 * @param aga the aga to set
	 */
	public void setAga(String aga) {
		this.aga = aga;
	}
	/**
	 * @return the birthday
	 */
	public String getBirthday() {
		return birthday;
	}
	/**
	 * @param birthday the birthday to set
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	/**
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}
	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}
	/**
	 * @return the constellation
	 */
	public String getConstellation() {
		return constellation;
	}
	/**
	 * @param constellation the constellation to set
	 */
	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	/**
	 * @return the kDA
	 */
	public String getKDA() {
		return KDA;
	}
	/**
	 * @param kDA the kDA to set
	 */
	public void setKDA(String kDA) {
		// No "this." prefix is needed here because the parameter name differs in case from the
		// field.
		KDA = kDA;
	}
	/**
	 * @return the live_room
	 */
	public String getLive_room() {
		return live_room;
	}
	/**
	 * @param live_room the live_room to set
	 */
	public void setLive_room(String live_room) {
		this.live_room = live_room;
	}
	/**
	 * @return the mvp
	 */
	public String getMvp() {
		return mvp;
	}
	/**
	 * @param mvp the mvp to set
	 */
	public void setMvp(String mvp) {
		this.mvp = mvp;
	}
	/**
	 * @return the score
	 */
	public String getScore() {
		return score;
	}
	/**
	 * @param score the score to set
	 */
	public void setScore(String score) {
		this.score = score;
	}
	/**
	 * @return the surfing
	 */
	public String getSurfing() {
		return surfing;
	}
	/**
	 * @param surfing the surfing to set
	 */
	public void setSurfing(String surfing) {
		this.surfing = surfing;
	}
	/**
	 * @return the svp
	 */
	public String getSvp() {
		return svp;
	}
	/**
	 * @param svp the svp to set
	 */
	public void setSvp(String svp) {
		this.svp = svp;
	}
	/**
	 * @return the war_criminal
	 */
	public String getWar_criminal() {
		return war_criminal;
	}
	/**
	 * @param war_criminal the war_criminal to set
	 */
	public void setWar_criminal(String war_criminal) {
		this.war_criminal = war_criminal;
	}
	/**
	 * @return the wei_bo
	 */
	public String getWei_bo() {
		return wei_bo;
	}
	/**
	 * @param wei_bo the wei_bo to set
	 */
	public void setWei_bo(String wei_bo) {
		this.wei_bo = wei_bo;
	}
	 
	
}

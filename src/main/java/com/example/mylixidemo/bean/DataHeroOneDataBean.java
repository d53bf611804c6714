package com.example.mylixidemo.bean;

/**
 * Nested holder for DataHeroBean.onedata; both fields are strings and stay null until set.
 */
public class DataHeroOneDataBean {

	private String echelon;
	private String rank;
	/**
	 * @return the echelon
	 */
	public String getEchelon() {
		return echelon;
	}
	/**
	 * @param echelon the echelon to set
	 */
	public void setEchelon(String echelon) {
		this.echelon = echelon;
	}
	/**
	 * @return the rank
	 */
	public String getRank() {
		return rank;
	}
	/**
	 * @param rank the rank to set
	 */
	public void setRank(String rank) {
		this.rank = rank;
	}
	 
	
}

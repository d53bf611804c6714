package com.example.mylixidemo.bean;

/**
 * Game of a match.
 */
public class RaceGameInfo {

	/**
	 * Only the game's name is kept; other keys of the game object are dropped when parsing.
	 */
	private String name;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}

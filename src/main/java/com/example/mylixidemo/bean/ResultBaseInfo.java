package com.example.mylixidemo.bean;

/**
 * Groups two team entries of the same type, ResultBaseHelper, with match and league objects; any
 * of them may be null if never set.
 */
public class ResultBaseInfo {
	/**
	 * Held as a string; callers must parse it for numeric use.
	 */
	private String battle_num;
	private ResultBaseMatch match_info;
	private ResultBaseLeague league_info;
	private ResultBaseHelper team_a_info;
	private ResultBaseHelper team_b_info;

	/**
	 * @return the battle_num
	 */
	public String getBattle_num() {
		return battle_num;
	}

	/**
	 * @param battle_num
	 *            the battle_num to set
	 */
	public void setBattle_num(String battle_num) {
		this.battle_num = battle_num;
	}

	/**
	 * @return the match_info
	 */
	public ResultBaseMatch getMatch_info() {
		return match_info;
	}

	/**
	 * @param match_info
	 *            the match_info to set
	 */
	public void setMatch_info(ResultBaseMatch match_info) {
		this.match_info = match_info;
	}

	/**
	 * @return the league_info
	 */
	public ResultBaseLeague getLeague_info() {
		return league_info;
	}

	/**
	 * @param league_info
	 *            the league_info to set
	 */
	public void setLeague_info(ResultBaseLeague league_info) {
		this.league_info = league_info;
	}

	/**
	 * @return the team_a_info
	 */
	public ResultBaseHelper getTeam_a_info() {
		return team_a_info;
	}

	/**
	 * @param team_a_info
	 *            the team_a_info to set
	 */
	public void setTeam_a_info(ResultBaseHelper team_a_info) {
		this.team_a_info = team_a_info;
	}

	/**
	 * @return the team_b_info
	 */
	public ResultBaseHelper getTeam_b_info() {
		return team_b_info;
	}

	/**
	 * @param team_b_info
	 *            the team_b_info to set
	 */
	public void setTeam_b_info(ResultBaseHelper team_b_info) {
		this.team_b_info = team_b_info;
	}

}

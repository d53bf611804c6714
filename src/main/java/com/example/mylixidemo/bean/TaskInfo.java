package com.example.mylixidemo.bean;

import java.util.List;

/**
 * Plain holder of mostly string fields; scores, flags and times are not parsed or validated, so
 * each caller must parse them.
 */
public class TaskInfo {
	/**
	 * Name used as it stands; the value is a string, null until set.
	 */
	private String bo;
	private String exist_data;
	private String league_id;
	private String match_id;
	private String set_clock;
	private String set_clock_id;
	private String stage;
	private String start_time;
	private String status;
	private String team_a_logo;
	private String team_a_name;
	/**
	 * Score kept as text; comparing two scores as strings orders "10" before "9", so parse first.
	 */
	private String team_a_score;
	private String team_a_win;
	/**
	 * The list reference is stored and returned as-is, null when unset; changes made through it
	 * show up in this object.
	 */
	private List<String> team_a_win_record;
	private String team_b_logo;
	private String team_b_name;
	private String team_b_score;
	private String team_b_win;
	private List<String> team_b_win_record;
	/**
	 * Field order differs from accessor order, since team_b_score's accessors come last; this has
	 * no effect on behaviour.
	 */
	private String type;

	/**
	 * @return the bo
	 */
	public String getBo() {
		return bo;
	}

	/**
	 * @param bo
	 *            the bo to set
	 */
	public void setBo(String bo) {
		this.bo = bo;
	}

	/**
	 * @return the exist_data
	 */
	public String getExist_data() {
		return exist_data;
	}

	/**
	 * @param exist_data
	 *            the exist_data to set
	 */
	public void setExist_data(String exist_data) {
		this.exist_data = exist_data;
	}

	/**
	 * @return the league_id
	 */
	public String getLeague_id() {
		return league_id;
	}

	/**
	 * @param league_id
	 *            the league_id to set
	 */
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	/**
	 * @return the match_id
	 */
	public String getMatch_id() {
		return match_id;
	}

	/**
	 * @param match_id
	 *            the match_id to set
	 */
	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	/**
	 * @return the set_clock
	 */
	public String getSet_clock() {
		return set_clock;
	}

	/**
	 * @param set_clock
	 *            the set_clock to set
	 */
	public void setSet_clock(String set_clock) {
		this.set_clock = set_clock;
	}

	/**
	 * @return the set_clock_id
	 */
	public String getSet_clock_id() {
		return set_clock_id;
	}

	/**
	 * @param set_clock_id
	 *            the set_clock_id to set
	 */
	public void setSet_clock_id(String set_clock_id) {
		this.set_clock_id = set_clock_id;
	}

	/**
	 * @return the stage
	 */
	public String getStage() {
		return stage;
	}

	/**
	 * @param stage
	 *            the stage to set
	 */
	public void setStage(String stage) {
		this.stage = stage;
	}

	/**
	 * @return the start_time
	 */
	public String getStart_time() {
		return start_time;
	}

	/**
	 * @param start_time
	 *            the start_time to set
	 */
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the team_a_logo
	 */
	public String getTeam_a_logo() {
		return team_a_logo;
	}

	/**
	 * @param team_a_logo
	 *            the team_a_logo to set
	 */
	public void setTeam_a_logo(String team_a_logo) {
		this.team_a_logo = team_a_logo;
	}

	/**
	 * @return the team_a_name
	 */
	public String getTeam_a_name() {
		return team_a_name;
	}

	/**
	 * @param team_a_name
	 *            the team_a_name to set
	 */
	public void setTeam_a_name(String team_a_name) {
		this.team_a_name = team_a_name;
	}

	/**
	 * @return the team_a_score
	 */
	public String getTeam_a_score() {
		return team_a_score;
	}

	/**
	 * @param team_a_score
	 *            the team_a_score to set
	 */
	public void setTeam_a_score(String team_a_score) {
		this.team_a_score = team_a_score;
	}

	/**
	 * @return the team_a_win
	 */
	public String getTeam_a_win() {
		return team_a_win;
	}

	/**
	 * @param team_a_win
	 *            the team_a_win to set
	 */
	public void setTeam_a_win(String team_a_win) {
		this.team_a_win = team_a_win;
	}

	/**
	 * @return the team_a_win_record
	 */
	public List<String> getTeam_a_win_record() {
		return team_a_win_record;
	}

	/**
	 * @param team_a_win_record
	 *            the team_a_win_record to set
	 */
	public void setTeam_a_win_record(List<String> team_a_win_record) {
		this.team_a_win_record = team_a_win_record;
	}

	/**
	 * @return the team_b_logo
	 */
	public String getTeam_b_logo() {
		return team_b_logo;
	}

	/**
	 * @param team_b_logo
	 *            the team_b_logo to set
	 */
	public void setTeam_b_logo(String team_b_logo) {
		this.team_b_logo = team_b_logo;
	}

	/**
	 * @return the team_b_name
	 */
	public String getTeam_b_name() {
		return team_b_name;
	}

	/**
	 * @param team_b_name
	 *            the team_b_name to set
	 */
	public void setTeam_b_name(String team_b_name) {
		this.team_b_name = team_b_name;
	}

	/**
	 * @return the team_b_win
	 */
	public String getTeam_b_win() {
		return team_b_win;
	}

	/**
	 * @param team_b_win
	 *            the team_b_win to set
	 */
	public void setTeam_b_win(String team_b_win) {
		this.team_b_win = team_b_win;
	}

	/**
	 * @return the team_b_win_record
	 */
	public List<String> getTeam_b_win_record() {
		return team_b_win_record;
	}

	/**
	 * @param team_b_win_record
	 *            the team_b_win_record to set
	 */
	public void setTeam_b_win_record(List<String> team_b_win_record) {
		this.team_b_win_record = team_b_win_record;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the team_b_score
	 */
	public String getTeam_b_score() {
		return team_b_score;
	}

	/**
	 * @param team_b_score
	 *            the team_b_score to set
	 */
	public void setTeam_b_score(String team_b_score) {
		this.team_b_score = team_b_score;
	}

}

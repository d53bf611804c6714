package com.example.mylixidemo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Field declarations are split around the enroll_show_list accessors; their order does not affect
 * behaviour.
 */
public class RaceDetailInfo {
	private String address;
	private String appoint;
	private String bg_url;
	private RaceDetailInfoContacts contacts;
	private String create_time;
	private List<RaceDetailProperty> custom_property_list;
	private RaceGameInfo game;
	private String id;

	private List<RacePlayerInfo> enroll_show_list;

	/**
	 * @return the enroll_show_list
	 */
	public List<RacePlayerInfo> getEnroll_show_list() {
		// Lazily replaces null with an empty list, so this getter never returns null and callers
		// may iterate or add straight away. The other list getters in this class do return null.
		if (enroll_show_list == null) {
			// The new list is stored in the field, so items a caller adds to it are kept in this
			// object.
			enroll_show_list = new ArrayList<RacePlayerInfo>();
		}
		return enroll_show_list;
	}

	/**
	 * @param enroll_show_list
	 *            the enroll_show_list to set
	 */
	public void setEnroll_show_list(List<RacePlayerInfo> enroll_show_list) {
		// Setting null is allowed; the next get call replaces it with a fresh empty list.
		this.enroll_show_list = enroll_show_list;
	}

	private String name;
	private RaceOrganizerInfo organizer;
	private List<RaceRefereeInfo> referee_list;
	private List<RaceRewardInfo> reward_list;
	private String total_reward;
	/**
	 * Kept as a string but exposed by its getter as an int; the setter takes the raw string.
	 */
	private String total_reward_value;
	private String type;
	private String update_time;
	private String version;
	private String vs_confirm_ttl;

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
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the appoint
	 */
	public String getAppoint() {
		return appoint;
	}

	/**
	 * @param appoint
	 *            the appoint to set
	 */
	public void setAppoint(String appoint) {
		this.appoint = appoint;
	}

	/**
	 * @return the bg_url
	 */
	public String getBg_url() {
		return bg_url;
	}

	/**
	 * @param bg_url
	 *            the bg_url to set
	 */
	public void setBg_url(String bg_url) {
		this.bg_url = bg_url;
	}

	/**
	 * @return the contacts
	 */
	public RaceDetailInfoContacts getContacts() {
		return contacts;
	}

	/**
	 * @param contacts
	 *            the contacts to set
	 */
	public void setContacts(RaceDetailInfoContacts contacts) {
		this.contacts = contacts;
	}

	/**
	 * @return the create_time
	 */
	public String getCreate_time() {
		return create_time;
	}

	/**
	 * @param create_time
	 *            the create_time to set
	 */
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * @return the custom_property_list
	 */
	public List<RaceDetailProperty> getCustom_property_list() {
		return custom_property_list;
	}

	/**
	 * @param custom_property_list
	 *            the custom_property_list to set
	 */
	public void setCustom_property_list(List<RaceDetailProperty> custom_property_list) {
		this.custom_property_list = custom_property_list;
	}

	/**
	 * @return the game
	 */
	public RaceGameInfo getGame() {
		return game;
	}

	/**
	 * @param game
	 *            the game to set
	 */
	public void setGame(RaceGameInfo game) {
		this.game = game;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the organizer
	 */
	public RaceOrganizerInfo getOrganizer() {
		return organizer;
	}

	/**
	 * @param organizer
	 *            the organizer to set
	 */
	public void setOrganizer(RaceOrganizerInfo organizer) {
		this.organizer = organizer;
	}

	/**
	 * @return the referee_list
	 */
	public List<RaceRefereeInfo> getReferee_list() {
		return referee_list;
	}

	/**
	 * @param referee_list
	 *            the referee_list to set
	 */
	public void setReferee_list(List<RaceRefereeInfo> referee_list) {
		this.referee_list = referee_list;
	}

	/**
	 * @return the reward_list
	 */
	public List<RaceRewardInfo> getReward_list() {
		return reward_list;
	}

	/**
	 * @param reward_list
	 *            the reward_list to set
	 */
	public void setReward_list(List<RaceRewardInfo> reward_list) {
		this.reward_list = reward_list;
	}

	/**
	 * @return the total_reward
	 */
	public String getTotal_reward() {
		return total_reward;
	}

	/**
	 * @param total_reward
	 *            the total_reward to set
	 */
	public void setTotal_reward(String total_reward) {
		this.total_reward = total_reward;
	}

	/**
	 * @return the total_reward_value
	 */
	public int getTotal_reward_value() {
		// Defaults to 0 so that a missing or bad value yields 0 rather than an exception.
		int ret = 0;
		try {
			// parseInt throws on null, empty, non-numeric text such as "12.5", or values beyond
			// the int range; each of these returns 0. For example, "300" gives 300.
			ret = Integer.parseInt(total_reward_value);
		} catch (Throwable tr) {
			// do nothing
		}
		// A real 0 and an unparseable value cannot be told apart from the result.
		return ret;
	}

	/**
	 * @param total_reward_value
	 *            the total_reward_value to set
	 */
	public void setTotal_reward_value(String total_reward_value) {
		this.total_reward_value = total_reward_value;
	}

	/**
	 * @return the update_time
	 */
	public String getUpdate_time() {
		return update_time;
	}

	/**
	 * @param update_time
	 *            the update_time to set
	 */
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the vs_confirm_ttl
	 */
	public String getVs_confirm_ttl() {
		return vs_confirm_ttl;
	}

	/**
	 * @param vs_confirm_ttl
	 *            the vs_confirm_ttl to set
	 */
	public void setVs_confirm_ttl(String vs_confirm_ttl) {
		this.vs_confirm_ttl = vs_confirm_ttl;
	}

}

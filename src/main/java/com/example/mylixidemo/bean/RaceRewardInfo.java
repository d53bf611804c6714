package com.example.mylixidemo.bean;

/**
 * Entry type for RaceDetailInfo.reward_list; no member is read, so it is empty.
 */
public class RaceRewardInfo {

}

package com.example.mylixidemo.bean;

/**
 * Entry type for RaceDetailInfo.custom_property_list; no member is read, so it is empty.
 */
public class RaceDetailProperty {

}

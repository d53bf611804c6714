/*
 * Groups eleven private String fields in one object; with no accessors declared, only reflection
 * can set or read them.
 */
package com.example.mylixidemo.bean;

public class LeNewsInfo {

	private String createAt;
	private String gameDesc;
	private String ctype;
	private String circleId;
	private String avatar;
	private String focusStatus;
	private String comment;
	private String cuid;
	private String enjoy;
	private String detailUrl;
	private String circleName;
}

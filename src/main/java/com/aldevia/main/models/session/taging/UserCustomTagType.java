/*
 * Stores a user-defined tag type that is sent as JSON under the PascalCase names in its
 * annotations. The constructor fills the current user id, turns an ARGB int into a six-digit hex
 * colour and turns second offsets into milliseconds. New instances start private, not deleted and
 * shown on the event list.
 */
package com.aldevia.main.models.session.taging;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.utils.gson.Skippable;
import com.aldevia.main.web.AldeViaApi;

/**
 * Represents Custom TagType.
 */
public class UserCustomTagType {

	@SerializedName("UserId")
	private long userId;
	@SerializedName("Id")
	@Skippable
	private long id;
	@SerializedName("DisplayName")
	private String displayName;
	@SerializedName("Color")
	private String color;
	@SerializedName("StartTimeOffsetMilSec")
	private long startOffsetMilis;
	@SerializedName("EndTimeOffsetMilSec")
	private long endOffsetMilis;
	@SerializedName("IsPrivate")
	private boolean isPrivate = true;
	@SerializedName("IsDeleted")
	private boolean isDeleted = false;
	@SerializedName("IsHideOnEventList")
	private boolean isHideOnEventList = false;
	@SerializedName("IsOnSessionShare")
	private boolean isOnSessionShare;

	public UserCustomTagType(String displayName, int color, int postTimeInSec, int preTimeInSec) {
		// The user id is read once, when the object is built, and is never refreshed.
		this.userId = AldeViaApi.getAldeViaUserId();
		this.displayName = displayName;
		// Keeps the low six hex digits, dropping the alpha byte of an ARGB int: 0xFFFF0000 gives
		// "ff0000".
		this.color = String.format("%06x", color & 0xFFFFFF);
		// Seconds become milliseconds: postTimeInSec 5 gives startOffsetMilis 5000. The start
		// offset takes the post value and the end offset takes the pre value. The product is
		// worked out in int before it is widened to long.
		this.startOffsetMilis = postTimeInSec * 1000;
		this.endOffsetMilis = preTimeInSec * 1000;
	}

	/**
	 * Set enable/disable state to TagType
	 */
	public void setEnabled(boolean isEnabled){
		// Enabling or disabling only flips the event-list visibility flag; isDeleted and isPrivate
		// stay as they are.
		isHideOnEventList = !isEnabled;
	}


}

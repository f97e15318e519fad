/*
 * Gson payload for sending a tag created by the logged-in user. The static BOOKMARK factory builds
 * a private bookmark tag, the public constructor builds one from a chosen tag type, and the
 * deprecated constructor copies an existing ISessionTag. Each path sets the creator from the
 * current API user id and makes start and end time equal, so the tag is a single point in time.
 */
package com.aldevia.main.models.tagging;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.taging.UserTagTypeView;
import com.aldevia.main.utils.gson.Skippable;
import com.aldevia.main.web.AldeViaApi;

/**
 a simple DTO to send as login tag.
 */
public class LoginTagDTO {

	/**
	 * Gson writes the capitalized value name and accepts either that or the lowercase alternate on
	 * read; the same pairing is used for every field except sourceType.
	 */
	@SerializedName(alternate = "id", value = "Id")
	@Skippable
	private long id;

	@SerializedName(alternate = "sessionId", value = "SessionId")
	private long sessionId;

	@SerializedName(alternate = "creatorUserId", value = "CreatorUserId")
	private long creatorUserId;

	@SerializedName(alternate = "taggedTargetPlayerId", value = "TaggedTargetPlayerId")
	@Skippable
	private long secondaryPlayerId;

	@SerializedName(alternate = "taggedActionPlayerId", value = "TaggedActionPlayerId")
	@Skippable
	private long actionPlayerId;

	@SerializedName(alternate = "tagType", value = "TagType")
	private int type;

	@SerializedName(alternate = "customName", value = "CustomName")
	private String customName;

	@SerializedName(alternate = "startTimeMilSec", value = "StartTimeMilSec")
	private long startTimeMilis;

	@SerializedName(alternate = "endTimeMilSec", value = "EndTimeMilSec")
	private long endTimeMilis;

	@SerializedName(alternate = "visibilityId", value = "VisibilityId")
	@Skippable
	private EventVisibility visibilityType;

	@SerializedName(alternate = "customTagTypeId", value = "CustomTagTypeId")
	@Skippable
	private int customTagTypeId;

	@SerializedName(alternate = "actionTeamLabelId", value = "ActionTeamLabelId")
	@Skippable
	private long teamLabelId;

	@SerializedName(alternate = "actionGroupCustomName", value = "ActionGroupCustomName")
	@Skippable
	private String actionGroupName;

	@SerializedName(alternate = "actionGroupId", value = "ActionGroupId")
	@Skippable
	private long actionGroupId;

	/**
	 * Here the pairing is reversed, so this field is written as "sourceType" and read from either
	 * spelling.
	 */
	@SerializedName(alternate = "SourceType", value = "sourceType")
	private int sourceType;


	/**
	 * Private so that outside code goes through BOOKMARK or one of the public constructors.
	 */
	private LoginTagDTO() {
	}

	/**
	 * The bookmark tag type is resolved per sport through TagTypeWrapper, visibility is always
	 * PRIVATE and the source type is fixed at 1003.
	 */
	public static LoginTagDTO BOOKMARK(long sessionId, long currentTimeMs, SportType sport) {
		LoginTagDTO dto = new LoginTagDTO();
		dto.visibilityType = EventVisibility.PRIVATE;
		dto.sessionId = sessionId;
		dto.creatorUserId = AldeViaApi.getAldeViaUserId();
		dto.startTimeMilis = currentTimeMs;
		dto.endTimeMilis = currentTimeMs;
		dto.type = TagTypeWrapper.getBookMark(sport).getValue();
		dto.sourceType = 1003;
		return dto;
	}

	public LoginTagDTO(long sessionId, long currentTimeInSessionMilis, UserTagTypeView.UserTagTypeItem tagType, TagEvent.TagTeamLabel teamLabel, EventVisibility eventVisibility, boolean wifi) {
		this.sessionId = sessionId;
		this.visibilityType = eventVisibility;
		this.creatorUserId = AldeViaApi.getAldeViaUserId();
		this.startTimeMilis = currentTimeInSessionMilis;
		this.endTimeMilis = currentTimeInSessionMilis;
		this.type = tagType.getTagTypeId();
		// The wifi flag selects 1003, otherwise 2003, matching the value BOOKMARK uses for the
		// wifi case.
		this.sourceType=wifi ? 1003 : 2003;
		// Custom tag types also send their description name and custom id; built-in types leave
		// both unset.
		if (tagType.isCustom()){
			this.customName = tagType.getCustomTagTypeDescription().getName();
			this.customTagTypeId = tagType.getCustomTagTypeId();
		}
		// A null team label leaves teamLabelId at 0.
		if (teamLabel!=null){
			this.teamLabelId = teamLabel.getId();
		}
	}

	/**
	 * Copies an existing tag, including its id; the creator is still the current API user, not the
	 * tag's own creator.
	 */
	@Deprecated
	public <T extends ISessionTag> LoginTagDTO(T tag) {
		this.id = tag.getId();
		this.visibilityType = tag.getTagVisibilityType();
		this.sessionId = tag.getSessionId();
		this.creatorUserId = AldeViaApi.getAldeViaUserId();
		this.startTimeMilis = tag.getCreationTime();
		this.endTimeMilis = this.startTimeMilis;
		if (tag.getPrimaryPlayer() != null) {
			this.actionPlayerId = tag.getPrimaryPlayer().getId();
		}

		// A positive group id is sent alone; otherwise the group is identified by its name only.
		if (tag.getGroupId() > 0)
			this.actionGroupId = tag.getGroupId();
		else
			this.actionGroupName = tag.getGroupName();
		// Custom types are sent as the shared CUSTOM_TAG_ID, and their own value goes into
		// customTagTypeId below.
		this.type = (tag.getType() instanceof CustomTagType) ? UserTagTypeView.UserTagTypeItem.CUSTOM_TAG_ID :
				tag.getType().getValue();
		this.customName = tag.getCustomName();
		// Only a TagEvent supplies a source type; other implementations leave it at 0.
		if (tag instanceof TagEvent)
			this.sourceType = ((TagEvent) tag).getSourceType();
		if (tag.getType() instanceof CustomTagType)
			this.customTagTypeId = tag.getType().getValue();
		if (tag.getTeamLabel() != null)
			this.teamLabelId = tag.getTeamLabel().getId();
	}
}

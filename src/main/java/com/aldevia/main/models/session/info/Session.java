/*
 * Gson-mapped model of one session: its times, names, sport, users, clips, VOD settings, and the
 * facility and station it was recorded at, with nested types for each part. The per-viewer answers
 * come from comparing ids in this data with the current user id from AldeViaApi: whether the
 * viewer is a player, coaches a player, or only sees a shared session, and which title to show.
 * The title is chosen from the viewer's own appearance name, then the base name, then a
 * sport-based default. getFacility, getSessionAppearances and getCompounds swap a null value for
 * an empty one, so callers can use the result without a null check.
 */
package com.aldevia.main.models.session.info;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.common.entities.qrlogin.CourtRole;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.SessionVOD2;
import com.aldevia.main.providers.StatisticsProvider;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.web.AldeViaApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Session {

	/**
	 * The alternate name lets Gson fill this field from either "id" or "SessionID", so the model
	 * can read both key spellings.
	 */
	@SerializedName(value = "id", alternate = "SessionID")
	private long id;

	@SerializedName("creatorId")
	private long creatorId;

	@SerializedName("startTime")
	private Date startTime;

	@SerializedName("endTime")
	private Date endTime;

	@SerializedName("sessionName")
	private String sessionName;

	@SerializedName("sessionDescription")
	private String sessionDescription;

	@SerializedName("facilityVOD")
	private FacilityVOD facilityVOD;

	@SerializedName("login")
	private Login login;

	@SerializedName(value = "sessionOrigin", alternate = "SessionOrigin")
	private SessionOrigin sessionOrigin;

	@SerializedName("sessionType")
	private SessionGroupedType.SessionMiniType sessionType;

	@SerializedName("sport")
	private SportType sport;

	@SerializedName("isLatestVideoOnCloud")
	private boolean isLatestVideoOnCloud;

	@SerializedName("isLatestVideoScreenshotOnCloud")
	private boolean isLatestVideoScreenshotOnCloud;

	/**
	 * Holds every user sent with the session, club managers included; getUsers returns a filtered
	 * copy without them.
	 */
	@SerializedName("users")
	private List<User> users;

	@SerializedName("usersClips")
	private List<SessionMedia.SessionClip> clips;

	@SerializedName("sessionVOD")
	private SessionVOD2 sessionVOD;

	@SerializedName("stationId")
	private long stationId;

	@SerializedName("facility")
	private Facility facility;

	@SerializedName("courtNumber")
	private int courtNumber;

	@SerializedName("courtDescription")
	private String courtDescription;

	@SerializedName("station")
	private Station station;

	/**
	 * May hold entries for other users or sessions, which is why getSessionAppearanceForUser
	 * matches on both the session id and the user id.
	 */
	@SerializedName("sessionAppearance")
	private List<SessionAppearance> sessionAppearances;

	@SerializedName("usersCompounds")
	private List<UsersCompound> compounds;


	/**
	 * Changes only the base name; a non-empty name in the viewer's SessionAppearance still takes
	 * precedence in getSessionNameByUser and getSessionTitle.
	 */
	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public String getSessionDescription() {
		return sessionDescription;
	}

	public SessionOrigin getSessionOrigin() {
		return sessionOrigin;
	}

	public void setSessionOrigin(SessionOrigin sessionOrigin) {
		this.sessionOrigin = sessionOrigin;
	}

	public SessionGroupedType.SessionMiniType getSessionType() {
		return sessionType;
	}

	public Date getStartTime() {
		return startTime;
	}


	public long getId() {
		return id;
	}

	public SessionVOD2 getSessionVOD() {
		return sessionVOD;
	}

	/**
	 * A lazily created Facility has all fields at their defaults, so getName returns null and
	 * getTimeZone falls back to the device default zone.
	 */
	public Facility getFacility() {
		if (facility == null) facility = new Facility();
		return facility;
	}

	public String getBaseSessionName() {
		return sessionName;
	}

	public List<SessionAppearance> getSessionAppearances() {
		if (sessionAppearances == null) sessionAppearances = new ArrayList<>();
		return sessionAppearances;
	}

	public long getCreatorId() {
		return creatorId;
	}

	/**
	 * Reads the raw users list, so users must be non-null, and a club-manager entry with the
	 * viewer's id also counts here.
	 */
	public boolean isUserInSession() {
		for (User user : users) {
			if (user != null && user.getId() == AldeViaApi.getAldeViaUserId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks each non-manager user against each pupil id from the last known coach pupil list and
	 * returns true on the first match; pupilId is unboxed, so ids are compared by value.
	 */
	public boolean isUserCoachForSessionUsers() {

		for (User user : getUsers()) {
			for (Long pupilId : AldeViaUtils.getLastKnownCoachPupils()) {
				if (user != null && user.getId() == pupilId) {
					return true;
				}
			}
		}
		return false;
	}


	public FacilityVOD getFacilityVOD() {
		return facilityVOD;
	}

	public Date getEndTime() {
		return endTime;
	}

	public boolean isLatestVideoScreenshotOnCloud() {
		return isLatestVideoScreenshotOnCloud;
	}

	public Login getLogin() {
		return login;
	}

	public SportType getSport() {
		return sport;
	}

	/**
	 * Builds a new list on each call, so changes to the returned list do not reach the session;
	 * users must be non-null.
	 */
	public List<User> getUsers() {
		List<User> sessionUsers = new ArrayList<>();
		for (User user : users) {
			// Club managers are left out of the session users
			if (user.userType != UserType.ClubManager) {
				sessionUsers.add(user);
			}
		}
		return sessionUsers;
	}

	public int getCourtNumber() {
		return courtNumber;
	}

	public Station getStation() {
		return station;
	}

	/**
	 * Returns the first appearance whose session id equals this session's id and whose user id is
	 * the viewer's, or null when none matches.
	 */
	public SessionAppearance getSessionAppearanceForUser() {
		for (SessionAppearance sessionAppearance : getSessionAppearances()) {
			if (getId() == sessionAppearance.getSessionId() && sessionAppearance.userId == AldeViaApi.getAldeViaUserId()) {
				return sessionAppearance;
			}
		}
		return null;
	}

	/**
	 * A null or empty appearance name falls back to the base name, which may itself be null or
	 * empty.
	 */
	public String getSessionNameByUser() {
		String sessionNameByUser = "";
		if (getSessionAppearanceForUser() != null) sessionNameByUser = getSessionAppearanceForUser().getSessionName();
		if (TextUtils.isEmpty(sessionNameByUser)) {
			sessionNameByUser = getBaseSessionName();
		}
		return sessionNameByUser;
	}

	/**
	 * If both names are empty, the sport and session type give the default name. Otherwise one
	 * trailing '&' is dropped after trimming: "  Morning match &" trims to "Morning match &", then
	 * becomes "Morning match " with the space before '&' kept.
	 */
	public String getSessionTitle() {
		String sessionName = getSessionNameByUser();
		if (TextUtils.isEmpty(sessionName)) {
			sessionName = getBaseSessionName();
		}

		if (TextUtils.isEmpty(sessionName)) {
			sessionName = AldeViaUtils.getDefaultSessionName(getSport(), getSessionType());
		} else {
			sessionName = sessionName.trim();
			if (sessionName.endsWith("&")){
				sessionName = sessionName.substring(0, sessionName.length()-1);
			}
		}

		return sessionName;
	}

	public String getCourtDescription() {
		return courtDescription;
	}

	/**
	 * True only when the viewer is not the creator, coaches none of the players and is not a
	 * player; the creator check runs first, so the two list scans run only for other users'
	 * sessions.
	 */
	public boolean isShared() {
		return getCreatorId() != AldeViaApi.getAldeViaUserId() && !isUserCoachForSessionUsers() && !isUserInSession();
	}

	public List<UsersCompound> getCompounds() {
		if (compounds == null) compounds = new ArrayList<>();
		return compounds;
	}

	/**
	 * One entry from "usersCompounds", carrying a group id, a display name and an image URL.
	 */
	public static class UsersCompound {

		@SerializedName(value = "groupId")
		private long groupId;

		@SerializedName(value = "name")
		private String name;

		@SerializedName(value = "imgURL")
		private String imageUrl;

		@SerializedName(value = "doubleId")
		private long doubleId;

		public String getName() {
			return name;
		}

		public long getGroupId() {
			return groupId;
		}

		public String getImageUrl() {
			return imageUrl;
		}
	}

	/**
	 * Participant entry used both as a statistics participant and as an IUser; getName builds the
	 * display name from the first initial and the last name.
	 */
	public static class User implements StatisticsProvider.Participant, IUser {

		@SerializedName("id")
		private long id;
		@SerializedName("firstName")
		private String firstName;
		@SerializedName("lastName")
		private String lastName;
		@SerializedName("email")
		private String email;
		@SerializedName("birthday")
		private Date birthday;
		@SerializedName("isMale")
		private boolean isMale;
		@SerializedName("profilePicture")
		private String profilePicture;
		@SerializedName("countryId")
		private long countryId;
		@SerializedName("countryStateId")
		private long countryStateId;
		@SerializedName("cityId")
		private long cityId;
		@SerializedName("cityName")
		private String cityName;
		@SerializedName("countryName")
		private String countryName;
		@SerializedName("countryIso")
		private String countryIso;
		@SerializedName("userType")
		private UserType userType;
		@SerializedName("measuringUnit")
		private MeasurementUnit measuringUnit;

		public String getCountryName() {
			return countryName;
		}

		@Override
		public String getFirstName() {
			return firstName;
		}

		@Override
		public String getName() {
			// The initial part is a space, the first letter and ". ", or empty when there is no
			// first name. For "Anna" and "Lee" the text passed to capitalizeWithSpace is " A.
			// Lee". An empty last name becomes "Group" for Group users and "Guest G." for others.
			String firstNameInitial = TextUtils.isEmpty(getFirstName()) ? "" : (" " + getFirstName().substring(0, 1) + ". ");
			if (getType() == UserType.Group) {
				return StringUtils.capitalizeWithSpace(firstNameInitial + (TextUtils.isEmpty(getLastName()) ? "Group" : getLastName()));
			} else {
				return StringUtils.capitalizeWithSpace(firstNameInitial + (TextUtils.isEmpty(getLastName()) ? "Guest G." : getLastName()));
			}
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public String getLastName() {
			return lastName;
		}

		@Override
		public String getImageUrl() {
			return profilePicture;
		}

		@Override
		public UserType getType() {
			return userType;
		}
	}

	/**
	 * VOD pricing and availability for the facility; only the enabled and supported flags and a
	 * currency symbol are read out.
	 */
	public class FacilityVOD {

		@SerializedName("facilityId")
		private long facilityId;

		@SerializedName("facilityName")
		private String facilityName;

		@SerializedName("maxVODPrice")
		private double maxVODPrice;

		@SerializedName("minVODPrice")
		private double minVODPrice;

		@SerializedName("minVODDurationSec")
		private int minVODDurationSec;

		@SerializedName("vodPriceUpdateStep")
		private double vodPriceUpdateStep;

		@SerializedName("prices")
		private List<SessionVOD2.FacilityPrice> prices;

		@SerializedName("defaultVODType")
		private VODPayType defaultVODPayType;

		@SerializedName("isVODSupported")
		private boolean isVODSupported;

		@SerializedName("isVODEnabled")
		private boolean isVODEnabled;

		@SerializedName("currencyCode")
		private String currencyCode;

		@SerializedName("isToggableVODType")
		private boolean isToggableVODType;

		/**
		 * Returns the fixed symbol "$"; the deserialized currencyCode field is not read.
		 */
		public String getCurrencyCode() {
			return "$";
		}

		public boolean isVODEnabled() {
			return isVODEnabled;
		}

		public boolean isVODSupported() {
			return isVODSupported;
		}
	}


	public class Station {

		@SerializedName("id")
		private long id;

		@SerializedName("stationName")
		private String stationName;

		@SerializedName("network")
		private String network;

		@SerializedName("facilityId")
		private long facilityId;

		@SerializedName("courtNumber")
		private int courtNumber;

		@SerializedName("mode")
		private int mode;

		@SerializedName("sportType")
		private SportType sportType;

		@SerializedName("roles")
		private List<CourtRole> roles;

		@SerializedName("accessQRCode")
		private String accessQRCode;

		@SerializedName("manualAccessQRCode")
		private String manualAccessQRCode;

		@SerializedName("isSupportPlayLocalVideoFiles")
		private boolean isSupportPlayLocalVideoFiles;

		public String getStationName() {
			return stationName;
		}

		public String getCourtName() {
			// The sport's court term is joined into the format pattern before formatting, so a '%'
			// in that resource text would be taken as a format specifier. With the term "Court"
			// and courtNumber 3 the result is "Court #3". sportType must be non-null.
			return String.format(Locale.getDefault(), AldeViaApp.getAppResources().getString(sportType.getCourtTerminology()) + " #%d", courtNumber);
		}

		public boolean isSupportPlayLocalVideoFiles() {
			return isSupportPlayLocalVideoFiles;
		}
	}

	public class Facility {

		@SerializedName("id")
		private long id;

		@SerializedName("name")
		private String name;

		@SerializedName("description")
		private String description;

		@SerializedName("timeZone")
		private String responseTimeZone;

		@SerializedName("websiteUrl")
		private String websiteUrl;

		@SerializedName("pictureUrl")
		private String pictureUrl;

		@SerializedName("wifiName")
		private String wifiName;

		@SerializedName("backgroundImageUrl")
		private String backgroundImageUrl;

		@SerializedName("alias")
		private String alias;

		@SerializedName("email")
		private String email;

		@SerializedName("isCreateVideoScaling")
		private boolean isCreateVideoScaling;

		public String getName() {
			return name;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * A null or empty zone string keeps the device default. Otherwise the text after the first
		 * '#' is the zone ID, so "GMT#America/Anchorage" gives America/Anchorage.
		 */
		public TimeZone getTimeZone() {
			// TimeZone example: GMT#America/Anchorage
			TimeZone currentTimeZone = TimeZone.getDefault();
			if (!TextUtils.isEmpty(responseTimeZone)) {
				String[] timeZoneParts = responseTimeZone.split("#");
				// A value without '#' splits into one part, and index 1 then throws
				// ArrayIndexOutOfBoundsException. TimeZone.getTimeZone returns GMT for an ID it
				// does not recognise.
				currentTimeZone = TimeZone.getTimeZone(timeZoneParts[1]);
			}

			return currentTimeZone;

		}

		public String getWifiName() {
			return wifiName;
		}

		public long getId() {
			return id;
		}

		public String getAlias() {
			return alias;
		}
	}

	public class Login {

		@SerializedName("id")
		private long id;

		@SerializedName("startTime")
		private Date startTime;

		@SerializedName("endTime")
		private Date endTime;

		public long getId() {
			return id;
		}
	}

	/**
	 * Per-user overrides of a session's name, note and type; each field accepts both capitalised
	 * and camel-case keys.
	 */
	public class SessionAppearance {

		@SerializedName(value = "SessionId", alternate = "sessionId")
		private long sessionId;

		@SerializedName(value = "UserId", alternate = "userId")
		private long userId;

		@SerializedName(value = "SessionName", alternate = "sessionName")
		private String sessionName;

		@SerializedName(value = "SessionNote", alternate = "sessionNote")
		private String sessionNote;

		@SerializedName(value = "Type", alternate = "type")
		private SessionGroupedType.SessionMiniType type;

		public long getUserId() {
			return userId;
		}


		public String getSessionName() {
			return sessionName;
		}

		/**
		 * The name set here is the one getSessionNameByUser prefers over the session's base name.
		 */
		public void setSessionName(String sessionName) {
			this.sessionName = sessionName;
		}

		public long getSessionId() {
			return sessionId;
		}

		public String getSessionNote() {
			return sessionNote;
		}

		public SessionGroupedType.SessionMiniType getType() {
			return type;
		}
	}
}

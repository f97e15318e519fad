/*
 * Models the user profile exchanged with the service as JSON, with nested types for facilities,
 * cities, countries, states, address and newsletter subscriptions. Most fields have no
 * @SerializedName and bind to keys spelled exactly like the Java field names. getDefault builds a
 * placeholder profile. Several getters substitute defaults for missing values, some by writing the
 * default back into the field so that later reads and copies see it. getCopy produces an
 * independent profile through a Gson round trip, and setMeasurments also pushes the unit into
 * SharedPreferencesManager.
 */
package com.aldevia.main.models.json.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.models.ISimpleItem;
import com.aldevia.main.models.json.response.stripe.StripeUserPlansResponse;
import com.aldevia.main.utils.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserProfile {

	public static final int FIELD_PACKAGES = 3;
	public static final int FIELD_GROUPS = 4;

	/**
	 * Builds a placeholder profile with empty names, IsLefty false, IsMale true and a fixed
	 * birthday. The lists come from the constructor as empty lists, and every other field stays
	 * null or false.
	 */
	public static UserProfile getDefault()
	{
		UserProfile profile = new UserProfile();
		profile.FirstName = "";
		profile.LastName = "";

		// Calendar.getInstance starts from the current moment, so only year, month and day are
		// fixed here. Hour, minute, second and millisecond keep the time of the call, so two
		// defaults made at different times hold different Dates.
		Calendar date = Calendar.getInstance();
		date.set(Calendar.YEAR, 1921);
		date.set(Calendar.MONTH, Calendar.DECEMBER);
		date.set(Calendar.DAY_OF_MONTH, 12);

		profile.birthdayDate = date.getTime();
		profile.IsLefty = false;
		profile.IsMale = true;
		return profile;
	}

	public boolean isTemporary(){
		return isTempUser;
	}
	/**
	 * Primitive, so a missing IsTempUser reads as false.
	 */
	@SerializedName("IsTempUser")
	private boolean isTempUser;

	@SerializedName("BirthdayDate")
	private Date birthdayDate;

	public Date getBirthdayDate() {
		return birthdayDate;
	}

	public void setBirthdayDate(Date birthdayDate) {
		this.birthdayDate = birthdayDate;
	}

	private UserProfile.Address Address;
	@SerializedName("UserType")
	private UserType userType;

	@SerializedName("CreatedAtUtc")
	private Date creationDate;

	private Boolean AutoCompleteEmailOnApp;
	private List<CoachItem> Coaches;
	private String Email;
	private Boolean IsUsingTwoHands;
	private Integer FavoriteSurface;
	private Object FavoriteRacquet;
	private Object FavoriteShoe;
	private String FirstName;
	private Double Height;
	private Boolean IsDemoUser;
	private Boolean IsLefty;
	private Boolean IsMale;
	private String LastName;
	/**
	 * Bound to the key Measurments as spelled. Null means the value was left out, and
	 * getMeasurements then reports IMPERIAL.
	 */
	private MeasurementUnit Measurments;
	private Object MiddleName;
	private String MobileNumber;
	private String ParentEmail;
	private List<SportType> Sports;
	private Double Weight;
	private List<UserProfile.Facility> Facilities;
	private String ProfileImageUrl;
	private Long UserID;
	private boolean IsChangePasswordForbidden;
	private Integer UserLockedStorageHours;
	private Integer UserSpentStorageHours;
	private List<NewsletterSubscription> NewsletterSubscriptions;
	private List<StripeUserPlansResponse.StripeUserPlanInfo> UserActivePackages;

	/**
	 * Bound to the key Ranks; this is the one list the constructor does not initialise.
	 */
	@SerializedName("Ranks")
	private List<Ranking> rankings;
	private List<GroupInfo> Groups;
	private Boolean IsDisplayedOnLeaderboard;

	/**
	 * Starts every list field except rankings as an empty list. Gson runs this constructor before
	 * filling fields, so a response that omits one of these keys still yields an empty list, while
	 * a key present in the JSON replaces it.
	 */
	public UserProfile()
	{
		this.Address = null;
		this.Coaches = new ArrayList<>();
		this.Facilities = new ArrayList<>();
		this.Groups = new ArrayList<>();
		this.NewsletterSubscriptions = new ArrayList<>();
		this.Sports = new ArrayList<>();
		this.UserActivePackages = new ArrayList<>();
	}

	public String getEmail() {
		return Email;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public List<GroupInfo> getGroups() {
		return Groups;
	}

	/**
	 * Logs the value under the tag USERleftyOrNOT on every call before returning it; the result
	 * may be null.
	 */
	public Boolean getIsLefty() {
		Log.d("USERleftyOrNOT", String.valueOf(IsLefty));

		return IsLefty;
	}

	public Boolean getIsMale() {
		return IsMale;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	/**
	 * Returns IMPERIAL in place of null without storing it, so the field itself stays null.
	 */
	public MeasurementUnit getMeasurements() {
		if(Measurments == null)
			return MeasurementUnit.IMPERIAL;
		else
			return Measurments;
	}

	public String getParentEmail() {
		return ParentEmail;
	}

	public void setParentEmail(String parentEmail) {
		ParentEmail = parentEmail;
	}

	public List<SportType> getSports() {
		return Sports;
	}

	public void setSports(List<SportType> sports) { Sports = sports; }

	public List<StripeUserPlansResponse.StripeUserPlanInfo> getUserActivePackages() {
		return UserActivePackages;
	}

	public void setUserActivePackages(List<StripeUserPlansResponse.StripeUserPlanInfo> userActivePackages) {
		UserActivePackages = userActivePackages;
	}

	public Long getUserID() {
		return UserID;
	}

	public UserType getUserType() { return userType; }

	public void setLefty(Boolean lefty) { this.IsLefty = lefty; }

	public void setMale(Boolean male) { this.IsMale = male; }

	public Date getCreationDate(){
		return creationDate;
	}
	public void setGroups(List<GroupInfo> groups) { this.Groups = groups; }
	public String getMobileNumber() { return MobileNumber; }
	public void setMobileNumber(String mobileNumber) { this.MobileNumber = mobileNumber; }
	/**
	 * Unlike getMeasurements, this writes 0.0 into Height when it is null. After one read the
	 * field, and any later getCopy, hold 0.0 instead of null.
	 */
	public Double getHeight() {
		if(Height==null)
			Height=0.0;
		return Height;
	}
	public void setHeight(Double height) { this.Height = height; }
	/**
	 * Same write-back as getHeight: a null Weight becomes 0.0 and stays so.
	 */
	public Double getWeight() {
		if(Weight==null)
			Weight = 0.0;
		return Weight;
	}
	public void setWeight(Double weight) { this.Weight = weight; }
	public UserProfile.Address getAddress() { return this.Address; }
	public void setAddress(UserProfile.Address address) { this.Address = address; }
	public List<UserProfile.Facility> getFacilities() { return Facilities; }
	public void setFacilities(List<UserProfile.Facility> facilities) { this.Facilities = facilities; }
	/**
	 * Replaces a null list, for example after setCoaches(null), with a stored empty list, so
	 * callers can add to the returned list directly.
	 */
	public List<CoachItem> getCoaches() {
		if(Coaches == null)
			Coaches = new ArrayList<>();
		return Coaches;
	}
	public void setCoaches(List<CoachItem> coaches) { this.Coaches = coaches; }
	public String getProfileImageUrl() { return ProfileImageUrl; }
	public void setProfileImageUrl(String profileImageUrl) {	this.ProfileImageUrl = profileImageUrl;	}
	/**
	 * Stores the unit on the profile first and then through SharedPreferencesManager, so the
	 * preference follows every change made here. Passing null makes getMeasurements report
	 * IMPERIAL, while null is what goes to the preference.
	 */
	public void setMeasurments(MeasurementUnit measurements) {
		Measurments = measurements;
		SharedPreferencesManager.setUserMeasurement(measurements);
	}

	/**
	 * Same lazy fallback as getCoaches. Because the constructor leaves rankings null, the first
	 * read fills it here.
	 */
	public List<Ranking> getRankings() {
		if (rankings == null)
			rankings = new ArrayList<>();

		return rankings;
	}

	public void setRankings(List<Ranking> rankings) {
		this.rankings = rankings;
	}

	public boolean isChangePasswordForbidden() {
		return IsChangePasswordForbidden;
	}

	/**
	 * Builds an independent profile by writing this one to JSON and reading it back, so nested
	 * lists and objects are new instances. Plain Gson omits null fields, and the copy goes through
	 * the constructor. A null Coaches list therefore comes back as an empty list, while a null
	 * rankings stays null.
	 */
	public UserProfile getCopy(){
		return new Gson().fromJson(new Gson().toJson(this), UserProfile.class);
	}

	/**
	 * A facility linked to the user, exposed as an ISimpleItem through its nested Facility_ entry
	 * and tagged with its own sport.
	 */
	public static class Facility implements ISimpleItem
	{
		private UserProfile.City City;
		private String ClubLogoUrl;
		private UserProfile.Country Country;
		private Object CountryState;
		private UserProfile.Facility_ Facility;
		@SerializedName("Sport")
		private SportType sportType;

		public UserProfile.City getCity() {
			return City;
		}

		public void setCity(UserProfile.City city) {
			this.City = city;
		}

		public String getClubLogoUrl() {
			return ClubLogoUrl;
		}

		public void setClubLogoUrl(String clubLogoUrl) {
			this.ClubLogoUrl = clubLogoUrl;
		}

		public UserProfile.Country getCountry() {
			return Country;
		}

		public void setCountry(Country country) {
			this.Country = country;
		}

		public Object getCountryState() {
			return CountryState;
		}

		public void setCountryState(Object countryState) {
			this.CountryState = countryState;
		}

		public Facility_ getFacility() {
			return Facility;
		}

		public void setFacility(Facility_ facility) {
			this.Facility = facility;
		}

		public SportType getSport() {
			return sportType;
		}

		public void setSport(SportType sport) {
			this.sportType = sport;
		}

		/**
		 * Name and id both come from the nested Facility_, so these getters need it set; when it
		 * is null they throw NullPointerException.
		 */
		@Override
		public String getName() {
			return getFacility().getName();
		}

		@Override
		public Long getId() {
			return getFacility().getID();
		}
	}

	public static class Facility_
	{
		private Long ID;
		private String Name;
		/**
		 * The Type fields in these nested classes bind to the JSON key __type rather than Type.
		 */
		@SerializedName("__type")
		private String Type;

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public Long getID() {
			return ID;
		}

		public void setID(Long iD) {
			ID = iD;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

	}

	public static class City
	{
		private Long CountryId;
		private Long ID;
		private String Name;
		private Long StateId;
		private Object TimeZone;
		@SerializedName("__type")
		private String Type;

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public Long getCountryId() {
			return CountryId;
		}

		public void setCountryId(Long countryId) {
			CountryId = countryId;
		}

		public Long getID() {
			return ID;
		}

		public void setID(Long iD) {
			ID = iD;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public Long getStateId() {
			return StateId;
		}

		public void setStateId(Long stateId) {
			StateId = stateId;
		}

		public Object getTimeZone() {
			return TimeZone;
		}

		public void setTimeZone(Object timeZone) {
			TimeZone = timeZone;
		}

	}

	/**
	 * Read-only once parsed: unlike UserCountry, it has no setters and no __type field.
	 */
	public static class Country
	{
		private Long ID;
		private String ISOCode;
		private String Name;

		public Long getID() {
			return ID;
		}
		public String getISOCode() {
			return ISOCode;
		}
		public String getName() {
			return Name;
		}
	}

	public static class Address
	{
		/**
		 * The City type is shared with Facility, while country and state use the Address-specific
		 * UserCountry and UserState types.
		 */
		private UserProfile.City UserCity;
		private UserProfile.UserCountry UserCountry;
		private UserProfile.UserState UserState;

		public UserProfile.City getUserCity() {
			return UserCity;
		}

		public void setUserCity(City userCity) {
			this.UserCity = userCity;
		}

		public UserProfile.UserCountry getUserCountry() {
			return UserCountry;
		}

		public void setUserCountry(UserCountry userCountry) {
			this.UserCountry = userCountry;
		}

		public UserProfile.UserState getUserState() {
			return UserState;
		}

		public void setUserState(UserState userState) {
			this.UserState = userState;
		}

	}

	public static class UserCountry
	{
		private Long ID;
		private String ISOCode;
		private String Name;
		@SerializedName("__type")
		private String Type;

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public Long getID() {
			return ID;
		}

		public void setID(Long iD) {
			ID = iD;
		}

		public String getISOCode() {
			return ISOCode;
		}

		public void setISOCode(String iSOCode) {
			ISOCode = iSOCode;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

	}

	public static class UserState
	{
		private Long CountryId;
		private Long ID;
		private String Name;
		@SerializedName("__type")
		private String Type;

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			Type = type;
		}

		public Long getCountryId() {
			return CountryId;
		}

		public void setCountryId(Long countryId) {
			CountryId = countryId;
		}

		public Long getID() {
			return ID;
		}

		public void setID(Long iD) {
			ID = iD;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

	}

	/**
	 * The subscription flag and type are boxed, so either may be null when the JSON leaves it out.
	 */
	public static class NewsletterSubscription
	{
		private Boolean IsSubscribed;
		private Integer Type;

		public Boolean getIsSubscribed() {
			return IsSubscribed;
		}

		public Integer getType() {
			return Type;
		}

	}
}

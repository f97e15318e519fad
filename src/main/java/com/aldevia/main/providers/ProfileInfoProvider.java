/*
 * Holds a user profile in LiveData, plus weight, height and gender values derived from it for
 * observers. setProfile fills all four, and the constructor calls it, so the getters always have a
 * value to read. The field setters change the held profile object in place; only weight, height
 * and gender post new values, so observers of getProfile are not notified. LiveData.setValue must
 * run on the main thread.
 */
package com.aldevia.main.providers;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileInfoProvider{

    private MutableLiveData<UserProfile> profile;
    private MutableLiveData<Integer> weight;
    private MutableLiveData<Integer> height;
    private MutableLiveData<String> gender;
    private Context context;

    public ProfileInfoProvider(UserProfile profile, Context context) {
        this.profile = new MutableLiveData<>();
        this.weight = new MutableLiveData<>();
        this.height = new MutableLiveData<>();
        this.gender = new MutableLiveData<>();
        this.context = context;

        setProfile(profile);
    }

    public void setProfile(UserProfile profile) {
        this.profile.setValue(profile);
        // A missing weight shows as 0. intValue truncates, so 72.9 becomes 72.
        weight.setValue(profile.getWeight() != null ? profile.getWeight().intValue() : 0);
        height.setValue(profile.getHeight() != null ? profile.getHeight().intValue() : 0);
        setGenderValue(profile.getIsMale());
    }

    private void setGenderValue(boolean male) {
        // Entry 0 of join_male is used for male, entry 1 otherwise.
        gender.setValue(male ? context.getResources().getStringArray(R.array.join_male)[0] :
                context.getResources().getStringArray(R.array.join_male)[1]);
    }

    public LiveData<UserProfile> getProfile() {
        return profile;
    }

    public String getUserName() {
        return profile.getValue().getFirstName();
    }

    public String getUserLastName() {
        return profile.getValue().getLastName();
    }

    public String getUserBirthday() {
        return DateUtils.formatDMYDate(profile.getValue().getBirthdayDate());
    }

    public Date getUserBirthdayDate() {
        return profile.getValue().getBirthdayDate();
    }

    /**
     * Returns an empty string when there is no address.
     */
    public String getLocation() {
        if (profile.getValue().getAddress() == null) {
            return "";
        }

        String city = "";
        String country = "";
        if (profile.getValue().getAddress().getUserCity() != null) {
            city = profile.getValue().getAddress().getUserCity().getName();
        }

        if (profile.getValue().getAddress().getUserCountry() != null) {
            country = profile.getValue().getAddress().getUserCountry().getName();
        }

        String location = !TextUtils.isEmpty(city) ? city + ", " : "";

        // City "Paris" and country "France" give "Paris, France". City alone gives "Paris, ", and
        // the replace trims it to "Paris". Country alone gives "France". Neither gives "".
        return !TextUtils.isEmpty(country) ? location + country : location.replace(", ", "");
    }

    /**
     * Joins the sport names with ", " and adds no separator after the last one.
     */
    public String getUserSports() {
        String userSport = "";
        List<SportType> sportItem = getAvailableSports();
        for (int i = 0; i < sportItem.size(); i++) {
            userSport += sportItem.get(i).getName();
            if (i < sportItem.size() - 1) {
                userSport += ", ";
            }
        }

        return userSport;
    }

    /**
     * Falls back to the current sport when the profile lists none, so the result always has at
     * least one entry. A new list is returned, so editing it doesn't touch the profile.
     */
    public List<SportType> getAvailableSports(){
        List<SportType> sports = profile.getValue().getSports();
        List<SportType> toReturn =  new ArrayList<>();
        if (sports != null && !sports.isEmpty()) {
            toReturn.addAll(sports);
        } else {
            toReturn.add(AldeViaUtils.getCurrentSport());
        }

        return toReturn;
    }

    public MutableLiveData<String> getGender() {
        return gender;
    }

    public MutableLiveData<Integer> getWeightLive() {
        return weight;
    }

    public MutableLiveData<Integer> getHeightLive() {
        return height;
    }

    public MeasurementUnit getMeasurements() {
        return profile.getValue().getMeasurements();
    }

    public Boolean isChangePasswordForbidden() {
        return profile.getValue().isChangePasswordForbidden();
    }

    public void setBirthdayDate(Date date) {
        profile.getValue().setBirthdayDate(date);
    }

    public void setGender(boolean male) {
        profile.getValue().setMale(male);
        setGenderValue(male);
    }

    public long getUserId() {
        return profile.getValue().getUserID();
    }

    public void setFirstName(String firstName) {
      profile.getValue().setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        profile.getValue().setLastName(lastName);
    }

    public void setHeight(Double aDouble) {
        profile.getValue().setHeight(aDouble);
        // Mirrors setProfile: the live value is the truncated int of the stored double.
        height.setValue(aDouble.intValue());
    }

    public void setWeight(Double weight) {
        profile.getValue().setWeight(weight);
        this.weight.setValue(weight.intValue());
    }

    public void setAvatarUrl(String url) {
        profile.getValue().setProfileImageUrl(url);
    }
}

/*
 * Edits the current user's profile through a data-bound form backed by a ProfileInfoProvider,
 * which init builds from getCopy() of the current profile. Pickers, the gender popup and the
 * dialogs write their choices into the provider. Edit texts are parsed, with imperial values
 * converted to centimetres and kilograms, when they lose focus and again in collectProfileData.
 * The host calls validateRequiredFields, collectProfileData and getNewProfile to save the result.
 * Sport changes are handled differently: they are sent to the server at once as added and removed
 * sets, and also written to both the current profile and the provider's profile. Every handler
 * uses profileProvider, so init must have run first.
 */
package com.aldevia.main.fragments.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindViews;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.activities.profile.SetLocationActivity;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.FragmentProfilePersonalBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.fragments.more.bindings.ProfileActionManager;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.providers.ProfileInfoProvider;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.UnitConversionHelper;
import com.aldevia.main.views.dialogs.ChangePasswordDialog;
import com.aldevia.main.views.dialogs.DeleteAccountDialog;
import com.aldevia.main.views.dialogs.SportSelectionDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfilePersonalFragment extends DataBinderFragment<FragmentProfilePersonalBinding> implements ProfileActionManager
{
	/**
	 * Replaced with a new dialog on each chooseBirthday call.
	 */
	private CalendarDatePickerDialogFragment datePickerDialog;
	/**
	 * Null until init runs; holds the profile being edited and exposes the LiveData values the
	 * layout binds to.
	 */
	private ProfileInfoProvider profileProvider;
	@BindViews({
		R.id.et_first_name, R.id.et_last_name, R.id.et_birthday, R.id.et_location, R.id.v_profile_gender, R.id.tv_profile_sports, R.id.et_height_ft, R.id.et_height_in,
		R.id.et_weight_pd, R.id.et_height_cm, R.id.et_weight_kg
	})
	List<View> viewList;

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_profile_personal;
	}

	@Override
	protected void init(Bundle savedInstanceState)
	{
		// Lets the binding observe the provider's LiveData, so changes to the profile refresh the
		// views.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		profileProvider = new ProfileInfoProvider(AldeViaUtils.getCurrentProfile()
															   .getCopy(), getContext());
		binding.setProfileProvider(profileProvider);
		binding.setActionListener(this);
		binding.setMeasurement(profileProvider.getMeasurements());
		binding.setHeightCm(profileProvider.getHeightLive());
		binding.setWeightKg(profileProvider.getWeightLive());
		binding.setChangePasswordForbidden(profileProvider.isChangePasswordForbidden());
		binding.setGender(profileProvider.getGender());
	}

	@OnTouch({
		R.id.et_first_name, R.id.et_last_name, R.id.et_birthday, R.id.et_location, R.id.v_profile_gender, R.id.tv_profile_sports, R.id.et_height_ft, R.id.et_height_in,
		R.id.et_weight_pd, R.id.et_height_cm, R.id.et_weight_kg
	})
	public boolean onViewTouched(View touchedView, MotionEvent event)
	{
		// On finger up, every field loses focus, which makes etFocusChange commit the edit text
		// that had it. Only the touched view's parent is marked selected.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			for (View view : viewList) {
				view.clearFocus();
				((View) view.getParent()).setSelected((view.getId() == touchedView.getId()));
			}

		}
		// Returning false leaves the touch unconsumed, so the touched view still handles it
		// normally.
		return false;
	}

	@Override
	public void chooseBirthday()
	{
		datePickerDialog = new CalendarDatePickerDialogFragment();
		datePickerDialog.setThemeCustom(R.style.DatePickersStyle);
		datePickerDialog.setDateRange(null, new MonthAdapter.CalendarDay(System.currentTimeMillis()));
		// The provider stores the picked date, and the field shows that stored value reformatted,
		// not the raw picker values.
		datePickerDialog.setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
			String dateOfBirth;
			Date birthdayDate = DateUtils.getDate(year, monthOfYear, dayOfMonth);
			profileProvider.setBirthdayDate(birthdayDate);
			dateOfBirth = DateUtils.formatDMYDate(profileProvider.getProfile()
																 .getValue()
																 .getBirthdayDate());
			binding.etBirthday.setText(dateOfBirth);
		});

		Calendar calendarBirthday = Calendar.getInstance();

		calendarBirthday.setTime(profileProvider.getUserBirthdayDate());

		Calendar cal = Calendar.getInstance();
		// Takes the current moment with the year reduced by four, keeping month, day and time, so
		// the same day four years back is the latest day that can be picked.
		cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 4);

		Long nowDateAsLong = cal.getTimeInMillis();

		datePickerDialog.setDateRange(null, new MonthAdapter.CalendarDay(nowDateAsLong)); //limit the max date to 4 years ago
		// Calendar.MONTH is zero-based and is passed unchanged, the same convention the listener's
		// monthOfYear uses when it reaches DateUtils.getDate.
		datePickerDialog.setPreselectedDate(calendarBirthday.get(Calendar.YEAR), calendarBirthday.get(Calendar.MONTH), calendarBirthday.get(Calendar.DAY_OF_MONTH));

		datePickerDialog.show(getChildFragmentManager(), "DATE_PICKER_TAG");
	}

	@Override
	public void chooseLocation()
	{
		Intent intent = new Intent(getContext(), SetLocationActivity.class);
		// The address goes through LargeDataContainer under the key "profile_address_".
		// onActivityResult reads it back with the same key once this request code returns.
		intent.putExtra(
			"description_tag",
			LargeDataContainer.LARGE_DATA_INSTANCE.setData("profile_address_", profileProvider.getProfile()
																							.getValue()
																							.getAddress())
		);
		startActivityForResult(intent, AppConstants.REQUEST_PROFILE_LOCATION);
	}

	@Override
	public void chooseGender()
	{
		// Wrapping the context applies the PopupOverlay style to the gender menu.
		Context wrapper = new ContextThemeWrapper(getContext(), R.style.PopupOverlay);
		PopupMenu popup = new PopupMenu(wrapper, binding.vProfileGender);
		popup.inflate(R.menu.menu_gender_dropdown);

		popup.setOnMenuItemClickListener(item -> {

			// Male maps to true and female to false. Any other item leaves the gender unchanged.
			switch (item.getItemId()) {
				case R.id.menu_male:
					profileProvider.setGender(true);
					break;

				case R.id.menu_female:
					profileProvider.setGender(false);
					break;

				default:
					break;
			}
			return false;
		});
		popup.show();
	}

	@Override
	public void changePassword()
	{
		// Re-checks the flag that init gave the binding, so the dialog never opens while password
		// changes are forbidden.
		if (!profileProvider.isChangePasswordForbidden()) {
			ChangePasswordDialog changePassword = new ChangePasswordDialog();
			// The dialog hands over the old and new passwords, which updateUserPassword sends to
			// the server.
			changePassword.setChangePasswordListener(this::updateUserPassword);
			changePassword.show(getActivity().getSupportFragmentManager());
		}
	}

	@Override
	public void deleteAccount()
	{
		DeleteAccountDialog dialog = new DeleteAccountDialog();
		dialog.setDeleteAccountDialogListener(new DeleteAccountDialog.DeleteAccountListener()
		{
			@Override
			public void confirmToDelete()
			{
				// After a successful deletion the activity's fastLogOut ends the session.
				RequestPerformer.deleteUserAccount(profileProvider.getUserId(), ProfilePersonalFragment.this, new RequestListener()
				{
					@Override
					public void onSuccess(Object object)
					{
						logOutUser();
						super.onSuccess(object);
					}

					@Override
					public boolean onFailure(String errorMessage)
					{
						return super.onFailure(errorMessage);
					}
				});
				// Shown as soon as the request is sent, before any server response.
				Toast.makeText(getContext(), R.string.account_will_be_removed, Toast.LENGTH_LONG)
					 .show();
			}
		});
		dialog.show(getActivity().getSupportFragmentManager());
	}

	@Override
	public void chooseSports()
	{
		// Every supported sport is offered, and the user's current sports are preselected when the
		// provider has any.
		List<SportType> sportsList = SportType.getAllSupportedSports();
		List<SportType> objectSport = profileProvider.getAvailableSports();

		SportSelectionDialog sportDialog = SportSelectionDialog.create(false);
		sportDialog.setSportsList(sportsList);
		if (objectSport != null) {
			sportDialog.setObject(objectSport);
		}
		sportDialog.setTitle(R.string.live_sports_dialog);
		sportDialog.setSelectionMode(ARecyclerViewAdapter.SelectionMode.MULTI);
		// objectSport is captured when the dialog opens, so the diff compares against the sports
		// held before this edit.
		sportDialog.setActionListener(selectedSports -> saveSelectedSports(selectedSports, objectSport));
		sportDialog.show(getFragmentManager());
	}

	/**
	 * Splits the edit into removed and added sports. For example, old [A, B] and selected [B, C]
	 * give removed [A] and added [C].
	 */
	private void saveSelectedSports(List<SportType> selectedSports, List<SportType> objectSport)
	{
		List<SportType> removedSports = new ArrayList<>();
		List<SportType> addedSports = new ArrayList<>();
		for (SportType oldSport : objectSport) {
			if (!selectedSports.contains(oldSport)) {
				removedSports.add(oldSport);
			}
		}
		for (SportType newSport : selectedSports) {
			if (!objectSport.contains(newSport)) {
				addedSports.add(newSport);
			}
		}

		// An empty set sends no request. Removal passes a null listener, so only additions give
		// the user success or failure feedback.
		if (!removedSports.isEmpty()) {
			RequestPerformer.removeSports(
				null, removedSports.toArray(new SportType[removedSports.size()])
			);
		}

		if (!addedSports.isEmpty()) {
			RequestPerformer.addSports(new RequestListener()
			{
				@Override
				public void onSuccess(Object object)
				{
					DialogManager.showToasty(R.string.you_sport_was_changed);
					super.onSuccess(object);
				}

				@Override
				public boolean onFailure()
				{
					DialogManager.showToasty(R.string.your_sport_was_not_changed);
					return super.onFailure();
				}
			}, addedSports.toArray(new SportType[addedSports.size()]));
		}

		// Both profiles are updated right away without waiting for the server, and then the sports
		// label is refreshed from the provider.
		AldeViaUtils.getCurrentProfile()
					  .setSports(selectedSports);
		profileProvider.getProfile()
					   .getValue()
					   .setSports(selectedSports);
		binding.tvProfileSports.setText(profileProvider.getUserSports());
	}

	private void logOutUser()
	{
		((ABaseActivity) getActivity()).fastLogOut();
	}

	@OnFocusChange({
		R.id.et_first_name, R.id.et_last_name, R.id.et_height_ft, R.id.et_height_in,
		R.id.et_weight_pd, R.id.et_height_cm, R.id.et_weight_kg
	})
	public void etFocusChange(View v, boolean isHasFocus)
	{
		// Only losing focus commits a value; gaining focus does nothing.
		if (isHasFocus) {
			return;
		}
		switch (v.getId()) {
			case R.id.et_first_name:
				profileProvider.setFirstName(binding.etFirstName.getTextAsString());
				break;
			case R.id.et_last_name:
				profileProvider.setLastName(binding.etLastName.getTextAsString());
				break;
			case R.id.et_height_cm:
				// Empty text counts as "0". The metric value is passed through getValidHeightCM
				// before storing.
				Double heightCM = Double.valueOf(!binding.etHeightCm.getTextAsString()
																	.isEmpty() ? binding.etHeightCm.getTextAsString() : "0");
				profileProvider.setHeight(UnitConversionHelper.getValidHeightCM(heightCM));
				break;
			// Both imperial height fields recompute height from the two fields together. For
			// example, feet "5" and inches "" give getCmFromFtAndIn(5, 0).
			case R.id.et_height_ft:
			case R.id.et_height_in:
				Double heightInches = Double.valueOf(binding.etHeightIn.getTextAsString()
																	   .isEmpty() ? "0" : binding.etHeightIn.getTextAsString());
				Double feet = Double.valueOf(!binding.etHeightFt.getTextAsString()
																.isEmpty() ? binding.etHeightFt.getTextAsString() : "0");

				// inches are ignored when no feet are given
				Double inches = (feet == 0) ? 0 : heightInches;

				profileProvider.setHeight(UnitConversionHelper.getCmFromFtAndIn(feet, inches));
				break;
			case R.id.et_weight_kg:
				Double weightKG = Double.valueOf(!binding.etWeightKg.getTextAsString()
																	.isEmpty() ? binding.etWeightKg.getTextAsString() : "0");
				profileProvider.setWeight(UnitConversionHelper.getValidWeightKG(weightKG));
				break;
			case R.id.et_weight_pd:
				Double weightPD = Double.valueOf(!binding.etWeightPd.getTextAsString()
																	.isEmpty() ? binding.etWeightPd.getTextAsString() : "0");
				// Pounds are converted to kilograms, so the provider always stores weight in
				// kilograms.
				profileProvider.setWeight(UnitConversionHelper.getKgFromPounds(weightPD));
				break;

			default:
				break;
		}
	}

	/**
	 * Reads every field, whatever has focus, so a field still being edited is not lost on save.
	 * The measurement unit decides which pair of fields counts. Empty text becomes 0, and inches
	 * are dropped when feet are zero, as in etFocusChange.
	 */
	public void collectProfileData()
	{
		profileProvider.setFirstName(binding.etFirstName.getTextAsString());
		profileProvider.setLastName(binding.etLastName.getTextAsString());

		double inches;
		double feet;

		if (profileProvider.getMeasurements() == MeasurementUnit.IMPERIAL) {
			inches = Double.parseDouble(binding.etHeightIn.getTextAsString()
													.isEmpty() ? "0" : binding.etHeightIn.getTextAsString());
			feet = Double.parseDouble(binding.etHeightFt.getTextAsString()
													.isEmpty() ? "0" : binding.etHeightFt.getTextAsString());

			inches = (feet == 0.0) ? 0 : inches;

			profileProvider.setHeight(UnitConversionHelper.getCmFromFtAndIn(feet, inches));

			Double weightPD = Double.valueOf(!binding.etWeightPd.getTextAsString()
																.isEmpty() ? binding.etWeightPd.getTextAsString() : "0");
			profileProvider.setWeight(UnitConversionHelper.getKgFromPounds(weightPD));
		}
		else {
			Double heightCM = Double.valueOf(binding.etHeightCm.getTextAsString()
															   .isEmpty() ? "0" : binding.etHeightCm.getTextAsString());
			profileProvider.setHeight(UnitConversionHelper.getValidHeightCM(heightCM));

			Double weightKG = Double.valueOf(!binding.etWeightKg.getTextAsString()
																.isEmpty() ? binding.etWeightKg.getTextAsString() : "0");
			profileProvider.setWeight(UnitConversionHelper.getValidWeightKG(weightKG));
		}
	}

	/**
	 * Checks all four required fields and does not stop at the first empty one, so every empty
	 * field shows its error at once. Returns true only if none is empty.
	 */
	public boolean validateRequiredFields()
	{
		String errorString = getString(R.string.err_field_empty);

		if (binding.etFirstName.getTextAsString()
							   .isEmpty()) {
			binding.tilFirstName.setError(errorString);
		}
		else {
			binding.tilFirstName.setErrorEnabled(false);
		}

		if (binding.etLastName.getTextAsString()
							  .isEmpty()) {
			binding.tilLastName.setError(errorString);
		}
		else {
			binding.tilLastName.setErrorEnabled(false);
		}

		if (binding.etBirthday.getTextAsString()
							  .isEmpty()) {
			binding.tilBirthday.setError(errorString);
		}
		else {
			binding.tilBirthday.setErrorEnabled(false);
		}

		if (binding.tvProfileSports.getText()
								   .toString()
								   .isEmpty()) {
			binding.tilProfileSports.setError(errorString);
		}
		else {
			binding.tilProfileSports.setErrorEnabled(false);
		}

		return !binding.etFirstName.getTextAsString()
								   .isEmpty() &&
			   !binding.etLastName.getTextAsString()
								  .isEmpty() &&
			   !binding.etBirthday.getTextAsString()
								  .isEmpty() &&
			   !binding.tvProfileSports.getText()
									   .toString()
									   .isEmpty();
	}

	/**
	 * Sends the profile email, then the new password, then the old one. On success the password
	 * returned by the request is saved to shared preferences.
	 */
	private void updateUserPassword(String oldPass, String newPass)
	{
		RequestPerformer.changePassword(
			profileProvider.getProfile()
						   .getValue()
						   .getEmail(), newPass, oldPass, ProfilePersonalFragment.this, new RequestListener<String>()
			{
				@Override
				public void onSuccess(String password)
				{
					SharedPreferencesManager.saveUserPassword(password);
					Toast.makeText(getContext(), getContext().getString(R.string.password_saved_successfully), Toast.LENGTH_LONG)
						 .show();
				}

				@Override
				public boolean onFailure(String errorMessage)
				{
					// Only codes "1" and "3" get a message. Any other code leaves the text empty,
					// and the toast still shows.
					String snackBarMsg = "";
					if (errorMessage.equals("1")) {
						snackBarMsg = getContext().getString(R.string.change_pass_password_was_not_changed);

					}
					else if (errorMessage.equals("3")) {
						snackBarMsg = getContext().getString(R.string.change_pass_old_pass_was_not_changed);
					}

					Toast.makeText(getContext(), snackBarMsg, Toast.LENGTH_LONG)
						 .show();
					return false;
				}
			}
		);
	}

	/**
	 * Returns the current value of the provider's profile LiveData, which holds every edit
	 * committed so far.
	 */
	public UserProfile getNewProfile()
	{
		return profileProvider.getProfile()
							  .getValue();
	}

	public void setProfileAvatar(String avatarURL)
	{
		// The host may call this before init has created the provider; in that case the avatar is
		// ignored.
		if (profileProvider != null) {
			profileProvider.setAvatarUrl(avatarURL);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful location result is handled. The address is read back under the key
		// used in chooseLocation, stored on the edited profile, and the location field is
		// refreshed from the provider.
		if (requestCode == AppConstants.REQUEST_PROFILE_LOCATION) {
			if (resultCode == Activity.RESULT_OK) {
				LargeDataContainer ldc = extractLargeData(data);
				if (ldc != null) {
					profileProvider.getProfile()
								   .getValue()
								   .setAddress((UserProfile.Address) ldc.getData("profile_address_"));
					binding.etLocation.setText(profileProvider.getLocation());
				}
			}
		}
	}
}

/*
 * Runs the registration form: a data-bound SignUpViewModel holds the field values, and the
 * activity wires the date picker, the dropdowns and a sport dialog to write into it, then shows
 * its validation errors on the matching input layouts. Save hides the keyboard and calls signUp
 * with the rejoin flag. The model's ready event then picks the next screen from the returned
 * rights, showing a parental-permission dialog first for the two parental cases. init must set the
 * rejoin flag before calling setUpFields, because that method pre-fills and locks the email only
 * when rejoining. Back and up both leave through the parent activity.
 */
package com.aldevia.main.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.main.databinding.ActivitySignupBinding;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.ParentalActivationViewModel;
import com.aldevia.main.viewmodel.SignUpViewModel;
import com.aldevia.main.views.dialogs.SportSelectionDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SignUpActivity extends BindingActivity<ActivitySignupBinding> {

    private SignUpViewModel signUpViewModel;
    private ParentalActivationViewModel parentalViewModel;
    private SportSelectionDialog sportDialog;
    private boolean isRejoining = false;

    /**
     * Fetches the model lazily from a ViewModelProvider scoped to this activity, so it outlives
     * configuration changes. subscribeLoader is called only on the first call for each activity
     * instance.
     */
    private SignUpViewModel getViewModel() {
        if(signUpViewModel == null){
            signUpViewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
            signUpViewModel.subscribeLoader(this);
        }
        return signUpViewModel;
    }

    /**
     * Uses the same lazy, activity-scoped pattern as getViewModel, for the parental activation
     * model.
     */
    private ParentalActivationViewModel getParentalModel() {
        if(parentalViewModel == null){
            parentalViewModel = new ViewModelProvider(this).get(ParentalActivationViewModel.class);
            parentalViewModel.subscribeLoader(this);
        }
        return parentalViewModel;
    }

    @Override
    public String getAnalyticsName() {
        // Fills the localized page-title format from resources with a fixed page label.
        return String.format(Locale.getDefault(),getBaseContext().getString(R.string.analytics_page_title),"Join (registration)");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbarmenu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                // A launch with the action "SplashScreenActivity" rebuilds the parent together
                // with its own parent chain as a fresh stack. Any other launch uses navigateUpTo,
                // which returns to the parent already in the task.
                if ("SplashScreenActivity".equals(getIntent().getAction())) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else {
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;
            case R.id.save:
                OSUtils.hideSoftKeyboard(this);
                // The outcome does not come back from this call; it arrives through the getReady
                // observer set up in init.
                getViewModel().signUp(isRejoining);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the form first appears, even though it starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binding.setModel(getViewModel());
        // Without a lifecycle owner, LiveData values bound in the layout would not refresh the
        // views.
        binding.setLifecycleOwner(this);
        setToolbarBackground(R.color.base_navy);
        setHomeAsUpIndicator(R.drawable.ic_x);


        // Rejoining needs both the extra and a current profile, so setUpFields can read that
        // profile's email right after this line.
        isRejoining = getIntent().getBooleanExtra("bundle_rejoin_", false) && AldeViaUtils.getCurrentProfile() != null;
        setUpFields();
        setupHighlights();

        getViewModel().getReady().observe(this, form -> {
            // Both parental rights wait for the dialog's positive action before leaving, while
            // UserAdult leaves at once. Any other value keeps the user on the form.
            switch (form.getRights()){
                case UserPartitialParental:
                case UserAllParental:
                    DialogManager.getInstance().showQuickDialog(R.string.parental_permission, R.string.parental_permission_msg, new InteractiveDialog.OnActionChosenListener() {
                        @Override
                        public void onPositive() {
                            proceedToHomeScreen();
                        }
                    });
                    break;
                case UserAdult:
                    proceedToHomeScreen();
                    break;
                default:
                    break;
            }
        });


    }

    private void setUpFields() {
        if(isRejoining){
            getViewModel().email.setValue(AldeViaUtils.getCurrentProfile().getEmail());
            binding.etSignupEmail.setEnabled(false);
        }

        // The picker opens on the model's current calendar date, and the chosen year, month and
        // day go back through setDate.
        binding.etSignupBday.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(this,
                    R.style.DatePicker,(view,y,m,d) -> {
                getViewModel().setDate(y,m,d);
            }, getViewModel().getCalendar().get(Calendar.YEAR),
                    getViewModel().getCalendar().get(Calendar.MONTH),
                    getViewModel().getCalendar().get(Calendar.DAY_OF_MONTH));
            // The latest date allowed is today minus four years. For example, on 10 March of year
            // Y, the newest birthday that can be picked is 10 March of year Y-4.
            int limit = 4;
            Calendar now = Calendar.getInstance();
            now.set(Calendar.YEAR,now.get(Calendar.YEAR) -limit);
            dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
            dialog.show();
        });

        getViewModel().getAgeRestrictions().observe(this, rights ->  {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)binding.etSignupBday.getLayoutParams();
            // For any non-adult rights the birthday field gets a bottom margin of -14 pixels,
            // since layout margins are in pixels. Adult rights copy the email field's bottom
            // margin instead.
            if(rights != UserRights.UserAdult) {
                params.bottomMargin = -14;
            }else {
                params.bottomMargin = ((FrameLayout.LayoutParams)binding.etSignupEmail.getLayoutParams()).bottomMargin;
            }
            binding.etSignupBday.setLayoutParams(params);
        });

        ArrayAdapter<String> handsAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, getResources().getStringArray(R.array.join_playhand));
        binding.acSignupHand.setAdapter(handsAdapter);
        binding.acSignupHand.setOnClickListener(v -> {
            // Clearing the filter restores the full list on every tap, even after text was typed.
            // Only then is the dropdown opened.
            handsAdapter.getFilter().filter(null);
            binding.acSignupHand.showDropDown();
        });

        ArrayAdapter<String> gendersAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, getResources().getStringArray(R.array.join_male));
        binding.acSignupGender.setAdapter(gendersAdapter);
        binding.acSignupGender.setOnClickListener(v -> {
            gendersAdapter.getFilter().filter(null);
            binding.acSignupGender.showDropDown();
        });
        getViewModel().gender.observe(this, gender -> {
            // Gender.All is drawn in the hint color so it reads as unselected, and any real value
            // is drawn in navy.
            if(gender == SignUpViewModel.Gender.All){
                binding.acSignupGender.setTextColor(binding.acSignupGender.getHintTextColors());
            }else {
                binding.acSignupGender.setTextColor(getResourceColor(R.color.base_navy));
            }
        });


        binding.etSignupSports.setOnClickListener(v -> {
            // The shared dialog is preloaded with the model's current sports each time it opens.
            getSportDialog().setObject(getViewModel().getSports().getValue()).show(getSupportFragmentManager());
        });
    }

    /**
     * Creates one dialog on first use and reuses it after that, in multi-selection mode. An empty
     * selection is ignored, so the model keeps its previous sports.
     */
    private SportSelectionDialog getSportDialog() {
        if(sportDialog == null){
            sportDialog = (SportSelectionDialog) SportSelectionDialog.create(false).setActionListener(sports -> {
                if(!sports.isEmpty()){
                    getViewModel().setSport(sports);
                }
            });
            sportDialog.setSelectionMode(ARecyclerViewAdapter.SelectionMode.MULTI);
        }
        return sportDialog;
    }

    /**
     * Builds two maps: the label-to-field pairs passed to OSUtils.highlight, and the map from
     * error cause to TextInputLayout used to show validation messages.
     */
    private void setupHighlights() {
        Map<TextView, View> mapping = new HashMap<>();
        mapping.put(binding.tvSignupFname, binding.etSignupFname);
        mapping.put(binding.tvSignupLname, binding.etSignupLname);
        mapping.put(binding.tvSignupEmail, binding.etSignupEmail);
        mapping.put(binding.tvSignupPassword, binding.etSignupPass);
        mapping.put(binding.tvSignupBday, binding.etSignupBday);
        mapping.put(binding.tvSignupParents, binding.etSignupParents);
        mapping.put(binding.tvSignupGender, binding.acSignupGender);
        mapping.put(binding.tvSignupHand, binding.acSignupHand);
        mapping.put(binding.tvSignupSports, binding.etSignupSports);

        OSUtils.highlight(mapping, this);

        Map<SignUpViewModel.SignupError, TextInputLayout> mappingTil = new HashMap<>();
        mappingTil.put(SignUpViewModel.SignupError.F_NAME, binding.tiSignupFname);
        mappingTil.put(SignUpViewModel.SignupError.L_NAME, binding.tiSignupLname);
        mappingTil.put(SignUpViewModel.SignupError.EMAIL, binding.tiSignupEmail);
        mappingTil.put(SignUpViewModel.SignupError.PASS, binding.tiSignupPass);
        mappingTil.put(SignUpViewModel.SignupError.BDAY, binding.tiSignupBday);
        mappingTil.put(SignUpViewModel.SignupError.PARENTAL, binding.tiSignupParents);
        mappingTil.put(SignUpViewModel.SignupError.SPORTS, binding.tiSignupSports);
        mappingTil.put(SignUpViewModel.SignupError.GENDER, binding.tiSignupGender);

        getViewModel().getError().observe(this, error -> {
            if(error == null){
                // A null (each Save starts with one) clears the form's errors.
                for (TextInputLayout til : mappingTil.values()) til.setError(null);
            } else {
                // Causes with no mapped TextInputLayout show no message.
                TextInputLayout til = mappingTil.get(error.getCause());
                if(til != null){
                    til.setError(error.getMessage());
                }
            }
        });
        autofill();
    }

    private void autofill(){
        // Marks only the password and first-name fields as important for autofill, each with its
        // matching hint.
        binding.etSignupPass.setAutofillHints(View.AUTOFILL_HINT_PASSWORD);
        binding.etSignupPass.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        binding.etSignupFname.setAutofillHints(View.AUTOFILL_HINT_NAME);
        binding.etSignupFname.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    @Override
    protected boolean isUserIdRequired() {
        return false;
    }


    private void proceedToHomeScreen(){
        // Clears the current profile before the main screen starts.
        AldeViaUtils.setCurrentProfile(null);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes its root and
        // nothing from the signup flow stays behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // A new user may join a club next: that screen opens over home (its result is not needed).
        startActivities(new Intent[]{intent, new Intent(this, SignUpClubActivity.class)});
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so leaving goes through the same parent navigation as the toolbar's
        // home button rather than a plain finish.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if ("SplashScreenActivity".equals(getIntent().getAction())) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
    }
}

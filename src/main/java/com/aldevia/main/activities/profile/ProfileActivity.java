/*
 * Shows and edits the signed-in user's profile by fetching fresh profile data, drawing a header
 * with name, initials, color and avatar, and building a pager with a personal tab followed by
 * sport tabs. The avatar popup starts either a camera capture into a temporary file or a gallery
 * pick, and both images pass through the cropper. The cropped image is shown in the header and
 * uploaded, and the returned URL is handed to the personal fragment. Saving collects and validates
 * the personal fragment's fields, sends the update, caches the names in user preferences and
 * closes the screen.
 */
package com.aldevia.main.activities.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.SimplePagerAdapter;
import com.aldevia.main.consts.enums.ProfileUpdateFilter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserProfileExtraDataType;
import com.aldevia.main.databinding.ActivityUserProfileBinding;
import com.aldevia.main.fragments.more.ProfilePersonalFragment;
import com.aldevia.main.fragments.more.SportSettingsProfileFragment;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.uploading.ImageUploader;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileActivity extends BindingActivity<ActivityUserProfileBinding> {

    /**
     * Kept so the avatar menu, the upload callback and the save handler all reach the same tab
     * instance created in init.
     */
    private ProfilePersonalFragment personalFragment;
    /**
     * Shares the onActivityResult switch with the cropper's request codes, so it must not equal
     * either of them.
     */
    private final int REQUEST_PICTURE_CAPTURE = 313;
    /**
     * Holds the capture target between starting the camera and handling its result. Being static,
     * it outlives a recreated instance of this activity while the process lives.
     */
    private static File avatarFile;

    /**
     * Registered as a field initializer because the launcher must be registered before the
     * activity starts. A null uri means the picker was dismissed without a choice.
     */
    ActivityResultLauncher<String> mGetContent = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    cropImage(uri);
                }
            });

    @Override
    protected int getLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fetch is asynchronous: the header is drawn now from the cached profile and redrawn
        // when the response arrives.
        fetchProfileData();
        setToolBarTitle(R.string.toolbar_title_profile);
        updateHeader();

        // The tabs are bound to the pager before it has an adapter and pick up the adapter set
        // below.
        binding.tlSportTabs.setupWithViewPager(binding.viewpager);

        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager());
        SportSettingsProfileFragment temp;
        Bundle sportTypeBundle;
        // The personal tab is added first, so it is page 0.
        personalFragment = new ProfilePersonalFragment();
        adapter.addFragment(personalFragment, getString(R.string.title_personal));

        // Built from the cached profile because the fetch above has not returned yet. A profile
        // with no sports still gets one tab, for the current sport.
        for (SportType sport : getAvailableSportsArray(AldeViaUtils.getCurrentProfile().getSports())) {
            temp = new SportSettingsProfileFragment();
            sportTypeBundle = new Bundle();
            sportTypeBundle.putString("sportName", sport.getName());
            sportTypeBundle.putInt("sportTypeIndex", sport.getValue());
            temp.setArguments(sportTypeBundle);
            adapter.addFragment(temp, sport.getName());
        }

        binding.viewpager.setAdapter(adapter);

        binding.vAvatarMenu.setOnClickListener(view -> showAvatarMenu(binding.vAvatarMenu));
    }

    /**
     * Wraps the anchor's context in PopupOverlay to style the popup. The remove item is tinted red
     * and shown only when the profile has an image URL. Removing clears the avatar in the fragment
     * and the header only and sends nothing to the server.
     */
    private void showAvatarMenu(View anchor) {
        Context wrapper = new ContextThemeWrapper(anchor.getContext(), R.style.PopupOverlay);
        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        popupMenu.inflate(R.menu.session_avatar_menu);

        MenuItem removePhotoItem = popupMenu.getMenu().findItem(R.id.menu_remove_photo);
        SpannableString s = new SpannableString(removePhotoItem.getTitle());
        int color = AldeViaApp.getAppResources().getColor(R.color.base_red);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        removePhotoItem.setTitle(s);
        removePhotoItem.setVisible(!TextUtils.isEmpty(AldeViaUtils.getCurrentProfile().getProfileImageUrl()));

        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_take_photo:
                    takePhotoFromCamera();
                    break;
                case R.id.menu_choose_from_library:
                    takePhotoFromGallery();
                    break;
                case R.id.menu_remove_photo:
                    personalFragment.setProfileAvatar("");
                    binding.ivHeaderAvatar.loadImage("");
                    Toast.makeText(getApplicationContext(), R.string.remove_current_photo, Toast.LENGTH_SHORT).show();
                    break;
            }

            return false;
        });
        popupMenu.show();
    }

    private void takePhotoFromGallery() {
        // From API 29 the gallery is opened without a storage check. Below that, nothing launches
        // unless the check returns granted; onPermissionGranted calls this method again once
        // STORAGE_READ is granted.
        if (android.os.Build.VERSION.SDK_INT >= 29 || PermissionsManager.checkPermission(this,
                PermissionsManager.SecurityPermission.STORAGE_READ) == PermissionsManager.RESULT_PERMISSION_GRANTED) {
            mGetContent.launch("image/*");
        }
    }

    /**
     * Without camera permission nothing starts here; onPermissionGranted retries after CAMERA is
     * granted.
     */
    private void takePhotoFromCamera() {
        if (PermissionsManager.checkPermission(this,
                PermissionsManager.SecurityPermission.CAMERA) == PermissionsManager.RESULT_PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            File photoFile = createImageFile();
            // A null file means createImageFile failed, and then the camera is not started.
            if (photoFile != null) {
                // The camera app writes into the file through a content URI from this app's
                // FileProvider authority rather than a raw path.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        SharingHelper.getFileProviderAuthority(), photoFile);
                avatarFile = photoFile;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_PICTURE_CAPTURE);
            }
        }
    }

    /**
     * Creates an empty file in the app-specific external Pictures directory named JPEG_ plus a
     * 14-digit timestamp and an underscore, followed by random digits from createTempFile, so two
     * captures in the same second still differ. Any failure is printed and null is returned.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpeg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return image;
    }

    /**
     * Requests the profile with coaches, facilities, active packages and address. A non-null
     * response replaces the current profile even if this activity is gone. The header is redrawn
     * only while the activity is alive. A null response leaves the cached profile and the loader
     * as they were.
     */
    private void fetchProfileData() {
        RequestPerformer.getUserFilteredProfileData(this, new RequestListener<UserProfile>() {
            @Override
            public void onAnyResult(UserProfile response) {
                if (response != null) {
                    AldeViaUtils.setCurrentProfile(response);
                    if (!isDestroyed()) {
                        updateHeader();
                    }
                    hideLoader();
                }
            }
        }, UserProfileExtraDataType.COACHES, UserProfileExtraDataType.FACILITIES,
                UserProfileExtraDataType.USER_ACTIVE_PACKAGES, UserProfileExtraDataType.ADDRESS);
    }

    /**
     * Returns a new list. For example, null or empty sports yields a one-item list holding the
     * current sport, while two sports yield both in their given order.
     */
    private List<SportType> getAvailableSportsArray(List<SportType> sports) {
        List<SportType> result = new ArrayList<>();
        if (sports == null || sports.isEmpty()) {
            result.add(AldeViaUtils.getCurrentSport());
        } else {
            result.addAll(sports);
        }
        return result;
    }

    /**
     * Chooses the display name as follows: first "Ana" with last "Ruiz" gives "Ana Ruiz", an empty
     * first name gives just "Ruiz", and "Ana" with a null last name gives "Ana". With no profile,
     * the name text is cleared and the avatar and email views keep their old values.
     */
    private void updateHeader() {
        UserProfile profile = AldeViaUtils.getCurrentProfile();
        String usrName = "";
        if (profile != null) {
            String firstName = profile.getFirstName();
            String lastName = profile.getLastName();
            usrName = TextUtils.isEmpty(firstName) ? lastName : firstName;
            if (!TextUtils.isEmpty(firstName) && lastName != null) {
                usrName = firstName + " " + lastName;
            }
            // Color and initials are derived from the chosen name, so a renamed user gets a new
            // color.
            binding.ivHeaderAvatar.setColor(AldeViaUtils.getRandomColorForUser(usrName));
            binding.ivHeaderAvatar.setInitials(AldeViaUtils.getInitials(usrName));
            binding.ivHeaderAvatar.loadImage(profile.getProfileImageUrl());
            binding.tvProfileEmail.setText(profile.getEmail());
        }
        binding.tvUserName.setText(usrName);
    }

    /**
     * Resumes whichever avatar action asked for the permission.
     */
    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) {
        switch (permission) {
            case CAMERA:
                takePhotoFromCamera();
                break;
            case STORAGE_READ:
                takePhotoFromGallery();
                break;
        }
    }

    /**
     * Only a storage denial is passed to the base handler, with a specific message and a request
     * button. A camera denial is ignored.
     */
    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String rationale, boolean showRequestPermissionButton) {
        if (permission == PermissionsManager.SecurityPermission.STORAGE_READ) {
            super.onPermissionDenied(permission, getString(R.string.permission_cant_choose_img), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, pick or crop ends here without changing the header.
        if (resultCode != RESULT_OK) {
            return;
        }

        CropImage.ActivityResult result;
        Uri imageUri;
        switch (requestCode) {
            case REQUEST_PICTURE_CAPTURE:
                if (avatarFile != null) {
                    // Previews the raw photo in the header before the crop replaces it.
                    binding.ivHeaderAvatar.loadImage(avatarFile.toURI().toString());
                    // The file is inside this app's storage, so the cropper gets a plain file URI.
                    cropImage(Uri.parse("file://" + avatarFile.getAbsolutePath()));
                }
                break;
            case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                cropImage(CropImage.getPickImageResultUri(getApplicationContext(), data));
                break;
            // The cropper's result arrives here after cropImage; its URI is shown at once and then
            // uploaded.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                result = CropImage.getActivityResult(data);
                imageUri = result.getUri();
                binding.ivHeaderAvatar.loadImage(imageUri.toString());
                uploadUserAvatar(imageUri);
        }
    }

    /**
     * The cropper reports back to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void cropImage(Uri sourceUri) {
        CropImage.activity(sourceUri).start(this);
    }

    /**
     * Blocks the screen with a non-cancelable dialog during the upload. The new storage URL goes
     * to the personal fragment, so it is included only when the user saves. The dialog closes
     * whether or not the upload succeeded.
     */
    private void uploadUserAvatar(Uri imgPath) {
        MaterialDialog progressDialog = DialogManager.getInstance().getProgressDialog(false);
        progressDialog.setCancelable(false);
        progressDialog.setContent(R.string.uploading_profile_image);
        progressDialog.show();
        ImageUploader.uploadImgAsync(imgPath, new ImageUploader.UploadListener() {
            @Override
            public void onNewFileStorageUrl(String url) {
                personalFragment.setProfileAvatar(url);
            }

            @Override
            public void uploadingSuccess(boolean success) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first leaves save as the only toolbar action.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbarmenu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save) {
            // Must run before validation and getNewProfile, which work on the collected values.
            personalFragment.collectProfileData();

            if (personalFragment.validateRequiredFields()) {
                final UserProfile profile = personalFragment.getNewProfile();
                // The hand is picked on a sport tab, which sets it on the current profile, not this copy.
                profile.setLefty(AldeViaUtils.getCurrentProfile().getIsLefty());

                // Only success is handled: the first and last names are cached under the user
                // preference keys, a toast is shown and the screen closes. On failure the screen
                // stays open.
                RequestPerformer.updateUserProfile(profile, ProfileUpdateFilter.PERSONAL, this, new RequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER)
                                .write("shared_firstname_", profile.getFirstName())
                                .write("shared_lastname_", profile.getLastName())
                                .save();
                        Toast.makeText(getApplicationContext(), R.string.your_profile_data_saved, Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

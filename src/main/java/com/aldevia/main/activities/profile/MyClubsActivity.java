/*
 * Keeps the current profile, this sport's club list and its empty state in step. init reads the
 * sport index from the "sportT_type_" extra, fills a RemovableItemAdapter through getClubs and
 * binds isItemsListEmpty to the layout. A delete takes the club out of the profile's facilities
 * and out of the adapter, then saves. A RESULT_OK from SetClubsActivity rebuilds the list from the
 * profile, then saves. The profile is the shared state; the adapter holds a filtered list built by
 * getClubs, not the profile's own list.
 */
package com.aldevia.main.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.RemovableItemAdapter;
import com.aldevia.main.consts.enums.ProfileUpdateFilter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.ActivityMyFacilitiesBinding;
import com.aldevia.main.models.ISimpleItem;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;

/**
 * The clubs of the current profile for one sport. A club can be removed here; "add" opens SetClubsActivity.
 * Every change is saved with the profile's sport settings.
 */
public class MyClubsActivity extends BindingActivity<ActivityMyFacilitiesBinding> {

    /**
     * onActivityResult matches this code; it only needs to be distinct among this activity's
     * requests.
     */
    private static final int REQUEST_ADD_CLUB = 1;

    /**
     * Sport index from launchMe's extra, or -1 when the extra is missing; getClubs turns it into a
     * SportType.
     */
    private int sportType;
    private RemovableItemAdapter adapter;
    /**
     * Bound to the layout as its empty state: true when the adapter holds no items.
     */
    private final MutableLiveData<Boolean> isItemsListEmpty = new MutableLiveData<>();

    public static void launchMe(int sportIndex, Activity activity) {
        // SetClubsActivity later gets the same extra key, so it works on the same sport.
        activity.startActivity(new Intent(activity, MyClubsActivity.class).putExtra("sportT_type_", sportIndex));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_facilities;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setIsItemsListEmpty(isItemsListEmpty);
        setToolBarTitle(R.string.toolbar_title_club);
        sportType = getIntent().getIntExtra("sportT_type_", -1);
        // The result is needed, so onActivityResult can reload the list after a club is added.
        addMenuItemAsText(R.string.btn_add, v -> startActivityForResult(
                new Intent(this, SetClubsActivity.class).putExtra("sportT_type_", sportType), REQUEST_ADD_CLUB));

        adapter = new RemovableItemAdapter(this, getClubs());
        adapter.setActionListener(new RemovableItemAdapter.RemovableActionListener() {
            @Override
            public void onDeleteClick(ISimpleItem item, int position) {
                // The profile changes first so that saveProfile sends the list without this club;
                // remove finds the item because getClubs took these very objects from the
                // profile's facilities.
                AldeViaUtils.getCurrentProfile().getFacilities().remove(item);
                adapter.removeAt(position);
                saveProfile();
            }

            @Override
            public void onItemsSizeChange() {
                isItemsListEmpty.setValue(adapter.getItemCount() == 0);
            }
        });
        binding.rvClubItems.setLayoutManager(new LinearLayoutManager(this));
        binding.rvClubItems.setAdapter(adapter);
        // The initial value, because onItemsSizeChange only fires when the adapter's size changes
        // later.
        isItemsListEmpty.setValue(adapter.getItemCount() == 0);
    }

    /**
     * Filters the profile's facilities down to those whose sport equals the screen's sport;
     * facilities of other sports stay in the profile but aren't shown.
     */
    private ArrayList<ISimpleItem> getClubs() {
        ArrayList<ISimpleItem> clubs = new ArrayList<>();
        SportType sport = SportType.getSport(sportType);
        for (UserProfile.Facility facility : AldeViaUtils.getCurrentProfile().getFacilities()) {
            if (facility.getSport() == sport) clubs.add(facility);
        }
        return clubs;
    }

    private void saveProfile() {
        // The listener overrides nothing, so neither success nor failure of the save is acted on
        // here.
        RequestPerformer.updateUserProfile(AldeViaUtils.getCurrentProfile(), ProfileUpdateFilter.SPORT, this, new RequestListener() {
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add, or another request code, leaves the list as it is and saves
        // nothing.
        if (requestCode == REQUEST_ADD_CLUB && resultCode == RESULT_OK) {
            // SetClubsActivity added the club to the current profile.
            adapter.update(getClubs());
            saveProfile();
        }
    }
}

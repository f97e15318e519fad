/*
 * Keeps the current profile, this sport's coach list and its empty state in step. init reads the
 * sport index from the "sportT_type_" extra, fills a RemovableItemAdapter through getCoaches and
 * binds isItemsListEmpty to the layout. A delete takes the coach out of the profile's coaches and
 * out of the adapter, then saves. A RESULT_OK from SetCoachesActivity rebuilds the list from the
 * profile, then saves. The profile is the shared state; the adapter holds a filtered list built by
 * getCoaches, not the profile's own list.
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
import com.aldevia.main.databinding.ActivityMyCoachesBinding;
import com.aldevia.main.models.ISimpleItem;
import com.aldevia.main.models.json.response.CoachItem;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;

/**
 * The coaches of the current profile for one sport. A coach can be removed here; "add" opens SetCoachesActivity.
 * Every change is saved with the profile's sport settings.
 */
public class MyCoachesActivity extends BindingActivity<ActivityMyCoachesBinding> {

    /**
     * onActivityResult matches this code; it only needs to be distinct among this activity's
     * requests.
     */
    private static final int REQUEST_ADD_COACH = 1;

    /**
     * Sport index from launchMe's extra, or -1 when the extra is missing; getCoaches turns it into
     * a SportType.
     */
    private int sportType;
    private RemovableItemAdapter adapter;
    /**
     * Bound to the layout as its empty state: true when the adapter holds no items.
     */
    private final MutableLiveData<Boolean> isItemsListEmpty = new MutableLiveData<>();

    public static void launchMe(int sportIndex, Activity activity) {
        // SetCoachesActivity later gets the same extra key, so it works on the same sport.
        activity.startActivity(new Intent(activity, MyCoachesActivity.class).putExtra("sportT_type_", sportIndex));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_coaches;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setIsItemsListEmpty(isItemsListEmpty);
        setToolBarTitle(R.string.toolbar_title_coaches);
        sportType = getIntent().getIntExtra("sportT_type_", -1);
        // The result is needed, so onActivityResult can reload the list after a coach is added.
        addMenuItemAsText(R.string.btn_add, v -> startActivityForResult(
                new Intent(this, SetCoachesActivity.class).putExtra("sportT_type_", sportType), REQUEST_ADD_COACH));

        adapter = new RemovableItemAdapter(this, getCoaches());
        adapter.setActionListener(new RemovableItemAdapter.RemovableActionListener() {
            @Override
            public void onDeleteClick(ISimpleItem item, int position) {
                // The profile changes first so that saveProfile sends the list without this coach;
                // remove finds the item because getCoaches took these very objects from the
                // profile's coaches.
                AldeViaUtils.getCurrentProfile().getCoaches().remove(item);
                adapter.removeAt(position);
                saveProfile();
            }

            @Override
            public void onItemsSizeChange() {
                isItemsListEmpty.setValue(adapter.getItemCount() == 0);
            }
        });
        binding.rvCoachItems.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCoachItems.setAdapter(adapter);
        // The initial value, because onItemsSizeChange only fires when the adapter's size changes
        // later.
        isItemsListEmpty.setValue(adapter.getItemCount() == 0);
    }

    private ArrayList<ISimpleItem> getCoaches() {
        ArrayList<ISimpleItem> coaches = new ArrayList<>();
        SportType sport = SportType.getSport(sportType);
        // A profile with no coach list yields an empty list, which shows the empty state.
        if (AldeViaUtils.getCurrentProfile().getCoaches() == null) return coaches;
        for (CoachItem coach : AldeViaUtils.getCurrentProfile().getCoaches()) {
            // Coaches of other sports, or with no sport set, fail this equals check and are
            // skipped.
            if (sport.equals(coach.getSport())) coaches.add(coach);
        }
        return coaches;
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
        if (requestCode == REQUEST_ADD_COACH && resultCode == RESULT_OK) {
            // SetCoachesActivity added the coach to the current profile.
            adapter.update(getCoaches());
            saveProfile();
        }
    }
}

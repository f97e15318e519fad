package com.aldevia.main.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.LiveCourtAddingAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.ActivityLivecourtAddBinding;
import com.aldevia.main.models.json.response.GroupInfo;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks groups of players to add to a court session: the user's groups of the court's sport (add_users_bundle's
 * "bundle_facility_sport_"), in a grid of avatars and names, those already added ("bundle_added_groups_", their ids)
 * chosen from the start; a note says when no group fits. Add returns the chosen group ids under "selected_users_ids_"
 * (the session then adds each group's players); back returns nothing.
 */
public class LoginUsersAddingActivity extends AToolbarActivity {

    private ActivityLivecourtAddBinding binding;
    private LiveCourtAddingAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_livecourt_add;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater) {
        binding = ActivityLivecourtAddBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(R.string.session_participants);
        setHomeAsUpIndicator(R.drawable.ic_x);

        Bundle input = getIntent().getBundleExtra("add_users_bundle");
        SportType sport = (SportType) input.getSerializable("bundle_facility_sport_");
        List<String> added = (List<String>) input.getSerializable("bundle_added_groups_");

        List<GroupInfo> groups = new ArrayList<>();
        UserProfile profile = AldeViaUtils.getCurrentProfile();
        if (profile != null && profile.getGroups() != null) {
            for (GroupInfo group : profile.getGroups()) {
                if (group.isDeleted() || group.getSportType() != sport) continue;
                groups.add(group);
            }
        }
        adapter = new LiveCourtAddingAdapter(this, groups);
        for (GroupInfo group : groups) {
            if (added.contains(String.valueOf(group.getId()))) adapter.getSelected().add(group.getId());
        }
        binding.gvLivecourtAdd.setAdapter(adapter);
        binding.gvLivecourtAdd.setEmptyView(binding.tvGroupsEmpty);
        binding.tvGroupsEmpty.setText(getString(R.string.livecourt_add_groups_empty, sport.getNameToDisplay()));
        binding.tvLivecourtManual.setText(R.string.livecourt_add_manual);
        binding.btnLivecourtAdd.setOnClickListener(v -> add());
    }

    private void add() {
        List<Long> ids = new ArrayList<>(adapter.getSelected());
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        setResult(RESULT_OK, new Intent().putExtra("selected_users_ids_", result));
        finish();
    }
}

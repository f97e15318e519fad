/*
 * Shows the serve speed leaderboard for the current filter request and, under the list, the row of
 * the signed-in user when that user appears in the answer. Each load first rewrites the filter bar
 * from the request, then fetches the records, builds a new list adapter and finds the user's own
 * row. The filter screen is opened for a result and receives the request through
 * LargeDataContainer. The reset icon replaces the request with a fresh one, and both paths end in
 * load.
 */
package com.aldevia.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.LeaderboardAdapter;
import com.aldevia.main.consts.enums.AgeTypes;
import com.aldevia.main.consts.enums.GenderType;
import com.aldevia.main.consts.enums.LocationType;
import com.aldevia.main.consts.enums.MonthsTypes;
import com.aldevia.main.consts.enums.SessionType;
import com.aldevia.main.consts.enums.StrokeType;
import com.aldevia.main.databinding.ActivityLeaderboardBinding;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.LeaderboardFilterRequestParam;
import com.aldevia.main.models.json.response.LeaderBoardResponse;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tennis leaderboard: the top players by serve speed and, below the list, the user's own place. The bar above the list
 * says what the filter (LeaderboardFilterActivity) narrows it by and opens it; its reset icon brings the whole board back.
 */
public class LeaderboardActivity extends AToolbarActivity {

    /**
     * Lets onActivityResult recognise the answer from the filter screen.
     */
    private static final int REQUEST_FILTER = 1;

    private ActivityLeaderboardBinding binding;
    /**
     * A new request counts as unfiltered: showFilter lists nothing for it and hides the reset
     * icon.
     */
    private LeaderboardFilterRequestParam filter = new LeaderboardFilterRequestParam();

    @Override
    protected int getLayout() {
        return R.layout.activity_leaderboard;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater) {
        binding = ActivityLeaderboardBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle("Leaderboard");
        binding.vFilter.setOnClickListener(v -> openFilter());
        binding.ivFilterReset.setOnClickListener(v -> {
            // A fresh request drops every choice at once instead of clearing the fields one by
            // one.
            filter = new LeaderboardFilterRequestParam();
            load();
        });
        binding.leaderboardRv.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    private void load() {
        // The bar is updated before the request, so it matches the filter even if no answer
        // arrives.
        showFilter();
        RequestPerformer.getLeaderboardStats(filter, this, new RequestListener<LeaderBoardResponse>() {
            @Override
            public void onSuccess(LeaderBoardResponse response) {
                // A null record list is treated as empty, which clears the board and hides the own
                // row.
                List<LeaderBoardResponse.LeaderBoardRecords> records = response.getLeaderBoardRecords() != null
                        ? response.getLeaderBoardRecords() : new ArrayList<>();
                // Each load builds a new adapter over the new records rather than updating the old
                // one.
                binding.leaderboardRv.setAdapter(new LeaderboardAdapter(LeaderboardActivity.this, records));
                showOwnRecord(records);
            }
        });
    }

    /** The bar: the choices that narrow the board, or "Filter by" with no reset icon when none does. */
    private void showFilter() {
        List<String> set = new ArrayList<>();
        // Each default value adds nothing to the bar, so, for example, a request for males in one
        // year reads "Male, 2023".
        if (filter.getTennisShotType() != StrokeType.Serves.getValue()) set.add(StrokeType.getEnum(filter.getTennisShotType()).getName());
        LocationType location = LeaderboardFilterActivity.location(filter);
        if (location != LocationType.All) set.add(location.getName());
        if (filter.getSessionsType() != SessionType.Serves.getValue()) set.add(SessionType.getEnum(filter.getSessionsType()).getName());
        if (filter.getIsMales() != GenderType.All.getValue()) set.add(GenderType.getEnumByValue(filter.getIsMales()).getName());
        if (filter.getAgeType() != AgeTypes.All.getValue()) set.add(AgeTypes.getEnum(filter.getAgeType()).getName());
        // The request stores January as 0 while MonthsTypes counts it as 1, so month 0 looks up
        // entry 1. A value of -1 means no month.
        if (filter.getMonth() != -1) set.add(MonthsTypes.getEnum(filter.getMonth() + 1).getName());
        if (filter.getYear() != -1) set.add(String.valueOf(filter.getYear()));
        // With no choices the bar falls back to the "Filter by" text, and the reset icon hides
        // because there is nothing to reset.
        binding.tvFilterSet.setText(set.isEmpty() ? getString(R.string.action_filter_by) : TextUtils.join(", ", set));
        binding.ivFilterReset.setVisibility(set.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openFilter() {
        Intent intent = new Intent(this, LeaderboardFilterActivity.class);
        intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", filter));
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            LargeDataContainer result = extractLargeData(data);
            Object newFilter = result != null ? result.getData("bundle_filter_") : null;
            if (newFilter != null) {
                filter = (LeaderboardFilterRequestParam) newFilter;
                load();
            }
        }
    }

    private void showOwnRecord(List<LeaderBoardResponse.LeaderBoardRecords> records) {
        // Hidden first, so a board without the user does not keep showing the row from an earlier
        // load.
        binding.vOwnRecord.getRoot().setVisibility(View.GONE);
        long userId = AldeViaApi.getAldeViaUserId();
        for (LeaderBoardResponse.LeaderBoardRecords record : records) {
            // Records with no user are skipped, and the match is made on the signed-in user's id.
            if (record == null || record.getUser() == null || record.getUser().getId() != userId) continue;
            String name = record.getUser().getFirstName() + " " + record.getUser().getLastName();
            binding.vOwnRecord.tvOwnName.setText(name);
            binding.vOwnRecord.tvOwnRank.setText(String.valueOf(record.getLeaderboardRankPlacing()));
            binding.vOwnRecord.tvOwnSpeed.setText(LeaderboardAdapter.speedValue(record.getStatisticValue()));
            binding.vOwnRecord.tvSpeedUnitsType.setText(AldeViaUtils.getMeasurementUnit(AldeViaUtils.UNIT_SPEED));
            binding.vOwnRecord.caOwnAvatar.setInitials(AldeViaUtils.getInitials(name));
            if (!TextUtils.isEmpty(record.getUser().getProfilePicture())) {
                binding.vOwnRecord.caOwnAvatar.loadImage(record.getUser().getProfilePicture());
            }
            binding.vOwnRecord.getRoot().setVisibility(View.VISIBLE);
            // Only the first record that matches is shown; later matches are ignored.
            return;
        }
    }
}

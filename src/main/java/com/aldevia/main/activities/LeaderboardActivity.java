package com.aldevia.main.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.LeaderboardAdapter;
import com.aldevia.main.databinding.ActivityLeaderboardBinding;
import com.aldevia.main.models.json.params.LeaderboardFilterRequestParam;
import com.aldevia.main.models.json.response.LeaderBoardResponse;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tennis leaderboard: the top players by serve speed and, below the list, the user's own place.
 */
public class LeaderboardActivity extends AToolbarActivity {

    private ActivityLeaderboardBinding binding;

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
        binding.vFilter.setVisibility(View.GONE);
        binding.vOwnRecord.getRoot().setVisibility(View.GONE);
        binding.leaderboardRv.setLayoutManager(new LinearLayoutManager(this));

        RequestPerformer.getLeaderboardStats(new LeaderboardFilterRequestParam(), this, new RequestListener<LeaderBoardResponse>() {
            @Override
            public void onSuccess(LeaderBoardResponse response) {
                List<LeaderBoardResponse.LeaderBoardRecords> records = response.getLeaderBoardRecords() != null
                        ? response.getLeaderBoardRecords() : new ArrayList<>();
                binding.leaderboardRv.setAdapter(new LeaderboardAdapter(LeaderboardActivity.this, records));
                showOwnRecord(records);
            }
        });
    }

    private void showOwnRecord(List<LeaderBoardResponse.LeaderBoardRecords> records) {
        long userId = AldeViaApi.getAldeViaUserId();
        for (LeaderBoardResponse.LeaderBoardRecords record : records) {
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
            return;
        }
    }
}

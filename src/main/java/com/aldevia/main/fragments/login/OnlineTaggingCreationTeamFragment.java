/*
 * Shows the home and away team labels and tags one of them when its view is clicked. The team list
 * comes from the activity-scoped tagging view model and is split by type into two binding
 * variables.
 */
package com.aldevia.main.fragments.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.databinding.FragmentTaggingOnlineCreationLabelBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.viewmodel.OnlineTaggingViewModel;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;

public class OnlineTaggingCreationTeamFragment extends DataBinderFragment<FragmentTaggingOnlineCreationLabelBinding> {

    private OnlineTaggingViewModel taggingModel;
    private OnlineTaggingViewModel getTaggingModel() {
        if (taggingModel == null) {
            taggingModel = new ViewModelProvider(getActivity(),
                    OfflineTaggingModelFactory.getFactoryInstance())
                    .get(OnlineTaggingViewModel.class);
        }
        return taggingModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each emission rebinds only the sides it contains; types other than Home and Away are
        // skipped, a later entry of the same type overwrites an earlier one, and a missing side
        // keeps its previous binding.
        getTaggingModel().getTagTeams().observe(getViewLifecycleOwner(), teams -> {
            for (TagEvent.TagTeamLabel team : teams) {
                switch (team.getType()) {
                    case Home:
                        binding.setHome(team);
                        break;
                    case Away:
                        binding.setAway(team);
                        break;
                }
            }
            // The listeners read getHome()/getAway() at click time, so they tag the latest bound
            // label; they exist only after the first emission.
            binding.vTagHome.setOnClickListener(view -> getTaggingModel().tag(binding.getHome()));
            binding.vTagAway.setOnClickListener(view -> getTaggingModel().tag(binding.getAway()));
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tagging_online_creation_label;
    }
}

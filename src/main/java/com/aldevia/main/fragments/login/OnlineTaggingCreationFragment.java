/*
 * Sets up the tag creation step, where the user picks a tag visibility and a tag type. Both lists
 * write the choice into an activity-scoped tagging view model. The login view model supplies the
 * station, from which a coach flag is bound into the layout, and the session time that goes with a
 * chosen type.
 */
package com.aldevia.main.fragments.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.adapters.SelectionFilterDarkBlueAdapter;
import com.aldevia.main.adapters.login.OnlineTaggingTypeAdapter;
import com.aldevia.main.databinding.FragmentTaggingOnlineCreationBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.viewmodel.MobileLoginViewModel;
import com.aldevia.main.viewmodel.OnlineTaggingViewModel;
import com.aldevia.main.viewmodel.factory.MobileLoginVMFactory;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;

public class OnlineTaggingCreationFragment extends DataBinderFragment<FragmentTaggingOnlineCreationBinding> {

    private MobileLoginViewModel loginModel;
    private OnlineTaggingViewModel taggingModel;

    /**
     * Created on first use and scoped to the activity, so other fragments of the same activity
     * that ask for this class share the instance; getActivity() must be non-null, so call this
     * only while attached.
     */
    private MobileLoginViewModel getLoginModel() {
        if (loginModel == null) {
            loginModel = new ViewModelProvider(getActivity(),
                    MobileLoginVMFactory.getFactoryInstance())
                    .get(MobileLoginViewModel.class);
        }
        return loginModel;
    }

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
        // Rebinds the coach flag each time the station changes; a null station leaves the previous
        // flag in place.
        getLoginModel().getStation().observe(getViewLifecycleOwner(), station -> {
            if (station != null) {
                binding.setIsCoach(AldeViaUtils.isUserFacilityCoach(station.getFacilityID()));
            }
        });
        SelectionFilterDarkBlueAdapter<EventVisibility> adapter = new SelectionFilterDarkBlueAdapter<>(
                getActivity(), EventVisibility.getSelectiveValues());
        // Clicks write straight into the tagging model, and the initial selection reads the
        // model's current value, so an earlier choice is shown again when this view is recreated.
        adapter.setOnItemClickListener(visibility -> getTaggingModel().setVisibilityType(visibility));
        adapter.select(getTaggingModel().getVisibilityType().getValue());
        binding.rvTagVisibility.setAdapter(adapter);

        OnlineTaggingTypeAdapter typeAdapter = new OnlineTaggingTypeAdapter(
                getContext(),
                getTaggingModel().getDefaultTypes()
        );
        // The session time is read with getValue() at click time, so the type is paired with
        // whatever time the login model holds then, which is null before its first value.
        typeAdapter.setOnItemClickListener(item -> getTaggingModel().setTagType(item,
                getLoginModel().getSessionTime().getValue()));
        // Keeps the adapter's highlight in step with the model, including changes made outside
        // this list.
        getTaggingModel().getSelectedTagType().observe(getViewLifecycleOwner(), item -> typeAdapter.select(item));
        binding.rvTagTypes.setAdapter(typeAdapter);

        getTaggingModel().getSelectedTagType().observe(getViewLifecycleOwner(),
                item -> typeAdapter.select(item));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tagging_online_creation;
    }

}

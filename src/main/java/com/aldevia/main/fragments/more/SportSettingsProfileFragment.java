/*
 * Shows the profile settings for one sport, selected by an int index passed in the fragment
 * arguments. init binds the sport type into the layout and opens the clubs and coaches screens for
 * that index. It also opens a rankings dialog, whose approved list is sent to the server and then
 * stored on the current profile. The playing hand is picked from a string array and written to the
 * current profile at once. Loader calls go to the hosting activity when it implements ILoader, and
 * to the base fragment otherwise.
 */
package com.aldevia.main.fragments.more;

import android.os.Bundle;
import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.activities.profile.MyClubsActivity;
import com.aldevia.main.activities.profile.MyCoachesActivity;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.FragmentProfileSportSettingsBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.json.response.Ranking;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.views.dialogs.DialogSettingChooser;
import com.aldevia.main.views.dialogs.MyRankingsDialog;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SportSettingsProfileFragment extends DataBinderFragment<FragmentProfileSportSettingsBinding> {

    public static final String SPORT_TYPE_PARAM = "sportTypeIndex";
    public static final String SPORT_NAME_PARAM = "sportName";

    /**
     * getArguments() must be non-null. A missing SPORT_TYPE_PARAM reads as index 0, since
     * Bundle.getInt defaults to 0.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        int profileSportTypeIndex = getArguments().getInt(SPORT_TYPE_PARAM);
        binding.setSportType(SportType.getSport(profileSportTypeIndex, true));
        binding.vMyClubs.setOnClickListener(v -> MyClubsActivity.launchMe(profileSportTypeIndex, getActivity()));
        binding.vMyCoaches.setOnClickListener(v -> MyCoachesActivity.launchMe(profileSportTypeIndex, getActivity()));
        binding.vMyRankings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRankingsDialog dialog = new MyRankingsDialog();
                // The dialog edits a new list built from the profile's rankings. The profile's own
                // list changes only when the request below completes.
                final List<Ranking> rankingList = AldeViaUtils.getCurrentProfile().getRankings();
                dialog.setObject(new ArrayList<>(rankingList));
                dialog.setActionListener(new AFullScreenInteractiveDialog.ActionListener<List<Ranking>>() {
                    @Override
                    public void onApprove(final List<Ranking> approvedObject) {
                        // The approved list replaces the profile's rankings inside the request
                        // callback, before the result is passed on to the base listener.
                        RequestPerformer.updateUserRankings(approvedObject, SportSettingsProfileFragment.this, new RequestListener() {
                            @Override
                            public void onAnyResult(Object result) {
                                AldeViaUtils.getCurrentProfile().setRankings(approvedObject);
                                super.onAnyResult(result);
                            }
                        });
                    }
                });
                dialog.show(getFragmentManager());
            }
        });
        // The array's position 1 is the left-handed label, because getIsLefty maps true to 1. For
        // example, a lefty profile shows hands.get(1).
        final List<String> hands = Arrays.asList(getResources().getStringArray(R.array.join_playhand));
        binding.tvSelectedHand.setText(hands.get(AldeViaUtils.getCurrentProfile().getIsLefty() ? 1 : 0));
        binding.vHandPlaying.setOnClickListener(v -> {
            DialogSettingChooser dialog = DialogSettingChooser.getInstance();
            dialog.setDataList(hands);
            dialog.setSelectedPosition(AldeViaUtils.getCurrentProfile().getIsLefty() ? 1 : 0);
            dialog.setTitle(getResources().getString(R.string.hand_playing));
            dialog.setOnPickedListener((position, data) -> {
                binding.tvSelectedHand.setText(data);
                // The picked label is looked up again to find its index. Index 1 sets lefty to
                // true and any other index sets it to false. indexOf returns the first match, so
                // the two labels must differ.
                AldeViaUtils.getCurrentProfile().setLefty(hands.indexOf(data) == 1);
            });
            dialog.setDismissListener(() -> {
            });
            dialog.show(getChildFragmentManager());
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_profile_sport_settings;
    }

    @Override
    public void showLoader() {
        // A null activity fails the instanceof test, so this also falls back to the base loader.
        if (getActivity() != null && getActivity() instanceof ILoader) {
            ((ILoader) getActivity()).showLoader();
        } else {
            super.showLoader();
        }
    }

    @Override
    public void hideLoader() {
        // Follows the same rule as showLoader, so a hide reaches the same loader that the show
        // used.
        if (getActivity() != null && getActivity() instanceof ILoader) {
            ((ILoader) getActivity()).hideLoader();
        } else {
            super.hideLoader();
        }
    }
}

/*
 * Full-screen dialog where the user builds a custom tag type from a name, one of five colours and
 * a time window around the tag point, then hands it to the shared offline tagging model and
 * closes. The dialog-scoped CustomTagViewModel holds the form state bound to the layout, while the
 * activity-scoped OfflineTaggingViewModel supplies team labels and receives the result. Team
 * labels arrive as a flat list, are paired two by two, and the first pair becomes the default
 * selection. When prepare() runs, the form is captured into customType, whose observer adds it to
 * the tagging model and dismisses the dialog.
 */
package com.aldevia.main.views.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.DialogTaggingOffCustomBinding;
import com.aldevia.main.databinding.ItemTaggingOffColorBinding;
import com.aldevia.main.models.session.event.TagEvent.TagTeamLabel;
import com.aldevia.main.models.session.taging.UserCustomTagType;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.viewmodel.LoadingViewModel;
import com.aldevia.main.viewmodel.OfflineTaggingViewModel;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

public class OfflineTaggingCustomDialog extends AFullScreenInteractiveDialog<DialogTaggingOffCustomBinding, UserCustomTagType> {

    private CustomTagViewModel customViewModel;
    private OfflineTaggingViewModel taggingViewModel;
    private ColorAdapter colorAdapter;

    /**
     * Created on first use with this dialog as the owner, so the form state is kept in a ViewModel
     * tied to the dialog's lifecycle rather than to the activity.
     */
    private CustomTagViewModel getCustomViewModel() {
        if(customViewModel == null) {
            customViewModel = new ViewModelProvider(this).get(CustomTagViewModel.class);
        }

        return customViewModel;
    }

    /**
     * Scoped to the activity through the factory, so this dialog shares one instance with the
     * activity; subscribe(this) runs only when this field is first filled, not on every call.
     */
    private OfflineTaggingViewModel getTaggingModel() {
        if(taggingViewModel == null) {
            taggingViewModel = new ViewModelProvider(getActivity(), OfflineTaggingModelFactory.getFactoryInstance()).get(OfflineTaggingViewModel.class);
            taggingViewModel.subscribe(this);
        }

        return taggingViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is built, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // In landscape the toolbar is semi-transparent grey over a transparent background; in
        // portrait only the toolbar colour changes.
        if(OSUtils.isLandscape()) {
            setToolbarColor(R.color.grey_color_80_alpha);
            setBackgroundColor(R.color.transparent);
        } else {
            setToolbarColor(R.color.base_navy);
        }

        removeContentPadding();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a lifecycle owner the LiveData fields bound in the layout would not push updates
        // to the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setModel(getCustomViewModel());

        // A click on a colour forwards its resolved colour int to the view model.
        colorAdapter = new ColorAdapter(getContext());
        colorAdapter.setOnItemClickListener(new ARecyclerViewAdapter.ItemClickListener<Integer>() {
            @Override
            public void onItemClicked(Integer integer) {
                getCustomViewModel().setCustomColor(integer);
            }
        });

        binding.rvCustomColor.setAdapter(colorAdapter);
        // Index 2 selects the third of the five colours from getColors; the same index is written
        // to the model so the highlighted swatch and the stored colour agree from the start.
        colorAdapter.select(2);

        getCustomViewModel().setCustomColor(colorAdapter.getItem(2));

        // The seek bar writes raw positions; CustomTagViewModel maps them to offsets around 30, so
        // moving the handles updates startOffset and endOffset through the map functions.
        RangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {

            @Override
            public void onProgressChanged(RangeSeekBar seekBar, int start, int end, boolean fromUser) {
                getCustomViewModel().startOffsetView.setValue(start);
                getCustomViewModel().endOffsetView.setValue(end);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(RangeSeekBar seekBar) {}
        };

        binding.sbCustomTime.setOnRangeSeekBarChangeListener(rangeChangeListener);
        // Runs the listener once by hand with fromUser false, re-emitting the model's current
        // positions (25 and 35 by default) through the same path a drag would take; the getValue()
        // results are unboxed, so both fields must be non-null here.
        rangeChangeListener.onProgressChanged(binding.sbCustomTime, getCustomViewModel().startOffsetView.getValue(), getCustomViewModel().endOffsetView.getValue(),false);

        setupLabeling();

        // Each emitted custom type is added to the shared tagging model and the dialog closes, so
        // only one type is produced per dialog.
        getCustomViewModel().getCustomType().observe(getViewLifecycleOwner(), type -> {
            getTaggingModel().addCustomTagType(type);
            dismissManualy();
        });
    }

    private void setupLabeling() {
        // Labels are paired as neighbours: a list [A, B, C, D] becomes A/B and C/D; lists with
        // zero or one label are ignored and leave the current pairs unchanged.
        getTaggingModel().getTagTeams().observe(getViewLifecycleOwner(), labels -> {
            if(labels.size() > 1) {

                List<Pair<TagTeamLabel, TagTeamLabel>> teamLabelingAvailablePairs = new ArrayList<>();

                for (int i = 0; i < labels.size(); i += 2) {
                    Pair<TagTeamLabel, TagTeamLabel> p = new Pair<>(labels.get(i), labels.get(i + 1));
                    teamLabelingAvailablePairs.add(p);
                }

                getCustomViewModel().setTeamLabelingAvailablePairs(teamLabelingAvailablePairs);
            }
        });

        // Every new pair list rebuilds the drop-down from scratch, titling each entry
        // "first/second" in the same order as the list.
        getCustomViewModel().getTeamLabelingAvailablePairs().observe(getViewLifecycleOwner(), teams -> {
            List<String> pairsTitles = new ArrayList<>();

            for (Pair<TagTeamLabel, TagTeamLabel> p : teams) {
                pairsTitles.add(p.first.getName() + "/" + p.second.getName());
            }

            ArrayAdapter<String> adapterTeamLabels = new ArrayAdapter<>(requireContext(), R.layout.view_spinner_item, pairsTitles);

            binding.acCustomLabels.setAdapter(adapterTeamLabels);
            binding.acCustomLabels.setOnClickListener(view -> {
                if (view.isEnabled()) {
                    // Filtering with null clears any filter left by typed text, so the full list
                    // shows when the field is tapped.
                    adapterTeamLabels.getFilter().filter(null);
                    binding.acCustomLabels.showDropDown();
                }
            });

            binding.acCustomLabels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The adapter's position matches the index in teams because the titles were
                    // built from that list in order.
                    getCustomViewModel().setTeamLabelingSelectedPair(teams.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        });
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_tagging_off_custom;
    }

    @Override
    protected int getTitle() {
        return R.string.tagging_offline_custom_title;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null; // no menu
    }

    /**
     * Holds the form state of the dialog; the raw seek-bar positions are kept separate from the
     * offsets that go into the tag type.
     */
    public static class CustomTagViewModel extends LoadingViewModel {

        public MutableLiveData<String> customName = new MutableLiveData<>();
        /**
         * The name is trimmed before use, so "  Goal " becomes "Goal".
         */
        public LiveData<String> customNameReady = Transformations.map(customName, String::trim);

        private MutableLiveData<Integer> customColor = new MutableLiveData<>();

        /**
         * Starting positions 25 and 35 give an offset of 5 on each side of the centre at 30.
         */
        public MutableLiveData<Integer> startOffsetView = new MutableLiveData<>(25);
        public MutableLiveData<Integer> endOffsetView = new MutableLiveData<>(35);

        /**
         * Start offset is counted backwards from 30 and end offset forwards: a start handle at 20
         * gives 10, an end handle at 45 gives 15.
         */
        public LiveData<Integer> startOffset = Transformations.map(startOffsetView, offset -> 30 - offset);
        public LiveData<Integer> endOffset = Transformations.map(endOffsetView, offset -> offset - 30);

        public MutableLiveData<Boolean> teamLabelingEnabled = new MutableLiveData<>(true);

        /**
         * A MediatorLiveData so it can follow the available pairs as well as take direct
         * selections.
         */
        private MediatorLiveData<Pair<TagTeamLabel, TagTeamLabel>> teamLabelingSelectedPair = new MediatorLiveData<>();
        private MutableLiveData<List<Pair<TagTeamLabel, TagTeamLabel>>> teamLabelingAvailablePairs = new MutableLiveData<>();
        /**
         * Renders the selected pair as "first/second", matching the drop-down titles.
         */
        public LiveData<String> teamLabelSelectedPairRepresentation = Transformations.map(teamLabelingSelectedPair, p -> p.first.getName() + "/" + p.second.getName());

        /**
         * Starts as true, and nothing in this class changes it.
         */
        private LiveData<Boolean> isLabelingLocked = new MutableLiveData<>(true);

        public CustomTagViewModel() {
            // Each new non-empty pair list selects its first pair by default; an empty list keeps
            // the previous selection.
            teamLabelingSelectedPair.addSource(teamLabelingAvailablePairs, pairs -> {
                if(!pairs.isEmpty()) {
                    setTeamLabelingSelectedPair(pairs.get(0));
                }
            });
        }

        public void setCustomColor(int color) {
            customColor.setValue(color);
        }

        public void setTeamLabelingAvailablePairs(List<Pair<TagTeamLabel, TagTeamLabel>> pairs) {
            teamLabelingAvailablePairs.setValue(pairs);
        }

        public LiveData<List<Pair<TagTeamLabel, TagTeamLabel>>> getTeamLabelingAvailablePairs() {
            return teamLabelingAvailablePairs;
        }

        public void setTeamLabelingSelectedPair(Pair<TagTeamLabel, TagTeamLabel> pair) {
            teamLabelingSelectedPair.setValue(pair);
        }

        /**
         * Reads the current trimmed name, colour and both offsets and emits them as one new
         * UserCustomTagType, which triggers the dialog's observer on customType.
         */
        public void prepare() {
            customType.setValue(new UserCustomTagType(customNameReady.getValue(),
                    customColor.getValue(),
                    startOffset.getValue(),
                    endOffset.getValue()));
        }

        private MutableLiveData<UserCustomTagType> customType = new MutableLiveData<>();

        public LiveData<UserCustomTagType> getCustomType() {
            return customType;
        }

        public LiveData<Boolean> getIsLabelingLocked() {
            return isLabelingLocked;
        }
    }

    /**
     * Colour picker with single selection; complete deselection is turned off, so one colour
     * always stays selected once picked.
     */
    private static class ColorAdapter extends ARecyclerViewAdapter<Integer, BindingHolder<ItemTaggingOffColorBinding>> {

        public ColorAdapter(Context context) {
            super(context, getColors(context), true);
            setSelectionMode(SelectionMode.SINGLE);
        }

        /**
         * Resolves the five colour resources to colour ints in a fixed order; that order defines
         * the indices used by select(2) and getItem(2).
         */
        private static List<Integer> getColors(Context context) {
            int[] colorsIds = new int[]{R.color.tag_00a, R.color.tag_88, R.color.tag_ff, R.color.tag_ee, R.color.tag_cf};

            List<Integer> colors = new ArrayList<>();
            for (int colorsId : colorsIds) {
                colors.add(context.getResources().getColor(colorsId));
            }

            return colors;
        }

        @Override
        protected boolean allowCompleteDeselection() {
            return false;
        }

        @Override
        public BindingHolder<ItemTaggingOffColorBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingHolder<>(ItemTaggingOffColorBinding.inflate(getInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(BindingHolder<ItemTaggingOffColorBinding> holder, int position) {
            // The selector view is assigned as the holder's main view before the base bind runs,
            // so the base class gets the holder with that view already set.
            holder.main = holder.binding.vColorSelector;
            super.onBindViewHolder(holder, position);

            holder.binding.vColor.setBackgroundColor(getItem(position));
        }
    }

}

/*
 * Shows an offline tagging panel over a video player, where the user taps or swipes tag types to
 * record tags at the current video time. Activity-scoped view models for tagging, the player,
 * session media and events are fetched lazily, so the panel shares state with the player screen.
 * The tagging model's mode LiveData (DEFAULT or EDIT) decides the layout, whether list rows can be
 * dragged or swiped, and whether playback is paused. Each tagged item emitted by the model resumes
 * playback and shows a snackbar whose action saves a clip name and requests a highlight around the
 * tag time. Session info must already be loaded when the view is set up, because its value is read
 * directly in several places.
 */
package com.aldevia.main.fragments.session;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ItemTouchHelperAdapter;
import com.aldevia.main.adapters.base.decor.BaseSpacesDecoration;
import com.aldevia.main.adapters.holders.TouchHolder;
import com.aldevia.main.adapters.session.OfflineTaggingTypeAdapter;
import com.aldevia.main.adapters.session.OfflineTaggingVisibilityAdapter;
import com.aldevia.main.databinding.FragmentTaggingOfflineBinding;
import com.aldevia.main.fragments.base.DataBinderFragment;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.ITimingEvent;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.taging.UserTagTypeView;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.providers.OfflineTaggingTypeProvider;
import com.aldevia.main.utils.ClipNameSettings;
import com.aldevia.main.utils.HighlightsFactory;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.viewmodel.OfflineTaggingViewModel;
import com.aldevia.main.viewmodel.events.EventsViewModel;
import com.aldevia.main.viewmodel.factory.EventsVMFactory;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;
import com.aldevia.main.viewmodel.session.SessionMediaViewModel;
import com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog;
import com.aldevia.main.views.dialogs.VideoClipHighlightsCongratsDialog;
import com.aldevia.main.views.snacky.Snacky;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.roboto.fonto.FontoTextView;
import com.aldevia.roboto.utils.TypeFaceProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class OfflineTaggingFragment extends DataBinderFragment<FragmentTaggingOfflineBinding> {

    /**
     * One tag is used both to find an existing instance and to add a new one, so each fragment
     * manager holds at most one instance of this panel.
     */
    private static final String TAG_OFFLINE_TAGGER = "OfflineTaggingFragment";
    private OfflineTaggingViewModel taggingViewModel;
    private VideoPlayerUIViewModel playerViewModel;
    private SessionMediaViewModel sessionViewModel;
    private PopupWindow typePopup;
    private OfflineTaggingTypeAdapter adapter;
    private EventsViewModel eventsViewModel;
    /**
     * Video time of the tag whose "save as clip" action was clicked; createHighlightsFromTag reads
     * it right after the click handler writes it.
     */
    private long taggedTimeMs;
    /**
     * Bound into the layout through setIsEmpty; updateEmptyView sets it after each new tag type
     * list arrives.
     */
    private MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>();

    /**
     * Shows or removes the fragment. When shown, an existing instance is re-added to the container,
     * otherwise a new instance is created.
     * @param fm the fragment manager
     * @param container the container of the fragment to be added
     * @param show indicate is display or hide the fragment
     */
    public static void prepareFragment(FragmentManager fm, int container, boolean show) {
        Fragment fragment = fm.findFragmentByTag(TAG_OFFLINE_TAGGER);
        if (show) {
            if (fragment != null) {
                // The removal is run at once so that the following replace adds the same instance
                // to a manager that no longer holds it.
                fm.beginTransaction().remove(fragment).commit();
                fm.executePendingTransactions();
            } else {
                fragment = new OfflineTaggingFragment();
            }
            // With View.NO_ID nothing is added, although an existing instance has already been
            // removed above.
            if (container != View.NO_ID) {
                fm.beginTransaction().replace(container, fragment, TAG_OFFLINE_TAGGER).commit();
            }
        } else if (fragment != null) {
            // The hide path does nothing when no instance was ever added.
            fm.beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tagging_offline;
    }

    @Override
    public boolean onBackPressed() {
        // Back acts like the decline button: in DEFAULT mode it turns offline tagging off,
        // otherwise it toggles the mode.
        binding.vTagDecline.performClick();
        return false;
    }

    private OfflineTaggingViewModel getTaggingModel() {
        // The model is scoped to the activity, so subscribe(this) runs once for each fragment
        // instance, on first access.
        if (taggingViewModel == null) {
            taggingViewModel = new ViewModelProvider(getActivity(),
                    OfflineTaggingModelFactory.getFactoryInstance()).get(OfflineTaggingViewModel.class);
            taggingViewModel.subscribe(this);
        }

        return taggingViewModel;
    }

    private VideoPlayerUIViewModel getPlayerModel() {
        if (playerViewModel == null) {
            playerViewModel = new ViewModelProvider(this.getActivity()).get(VideoPlayerUIViewModel.class);
        }

        return playerViewModel;
    }

    private SessionMediaViewModel getSessionModel() {
        if (sessionViewModel == null) {
            sessionViewModel = new ViewModelProvider(this.getActivity(), SessionInfoVMFactory.getFactoryInstance()).get(SessionMediaViewModel.class);
        }

        return sessionViewModel;
    }

    protected EventsViewModel getEventsModel() {
        if (null == eventsViewModel) {
            eventsViewModel = new ViewModelProvider(this.getActivity(), EventsVMFactory.getFactoryInstance()).get(EventsViewModel.class);
        }

        return eventsViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The layout binds LiveData (mode and isListEmpty), which only update the views once a
        // lifecycle owner is set.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setMode(getTaggingModel().getMode());
        binding.setIsEmpty(isListEmpty);

        // The type selector is shown only in DEFAULT mode and only when the user is a coach of the
        // session's facility. Session info must already be loaded, because its value is
        // used directly.
        Transformations.map(getTaggingModel().getMode(), (Function1<OfflineTaggingViewModel.ListMode, Boolean>) mode -> {
            boolean isView = mode == OfflineTaggingViewModel.ListMode.DEFAULT;
            // This mapping runs again on every mode change, and it reads the session's facility
            // each time.
            return AldeViaUtils.isUserFacilityCoach(getSessionModel().getSessionInfo().getValue().getFacility().getId()) && isView;
        }).observe(this, visible -> {
            binding.vTagType.setVisibility(visible ? View.VISIBLE : View.GONE);
        });

        // Listeners and observers are registered only after the bindings above are in place.
        setupViews();
    }

    private void setupViews() {
        binding.vTagCustomAdd.setOnClickListener(v -> {
            new OfflineTaggingCustomDialog().show(getFragmentManager());
        });

        binding.vTagDecline.setOnClickListener((view) -> {
            // Decline closes tagging from DEFAULT mode but only leaves EDIT mode, so one press
            // never does both.
            if (getTaggingModel().getMode().getValue() == OfflineTaggingViewModel.ListMode.DEFAULT) {
                getPlayerModel().setOfflineTaggingActive(false);
            } else {
                getTaggingModel().toggleMode();
            }
        });

        binding.vTagList.setOnClickListener((view) -> {
            getTaggingModel().toggleMode(true);
        });

        setupTagVisibility();
        setupTypeList();

        // Runs once for each tagged item that the tagging model emits, for as long as the view
        // exists.
        getTaggingModel().getTaggedItem().observe(getViewLifecycleOwner(), item -> {
            // The time is read before playback resumes, so the clip is centred on the moment of
            // tagging and not on when the action is clicked.
            final long tagTimeMs = getPlayerModel().getVideoTimeMs();
            getPlayerModel().requestPlay();//resume
            // Refreshes the session's tags so that the new tag shows up in the events model.
            getEventsModel().fetchSessionTags(getSessionModel().getSessionInfo().getValue().getId(), getTaggingModel().getSport());

            Typeface regularFont = TypeFaceProvider.getTypeFace(getActivity(), TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.REGULAR);
            Typeface boldFont = TypeFaceProvider.getTypeFace(getActivity(), TypeFaceProvider.FontFamily.ROBOTO, TypeFaceProvider.FontType.BOLD);
            String tagName = new OfflineTaggingTypeProvider(item).getTypeName();
            String tagMessage = String.format(Locale.getDefault(), getString(R.string.tagging_offline_tagged), tagName);


            Snacky.Builder builder = Snacky.builder()
                    .setView(binding.getRoot())
                    .setBackgroundColor(getResources().getColor(R.color.base_blue))
                    .setText(StringUtils.createMultifontString(tagMessage, regularFont, boldFont, tagName))
                    .setTextSize(16)
                    .setIcon(R.drawable.ic_tag_white_small)
                    .setActionText(R.string.tagging_offline_save_as_clip)
                    .setActionTextColor(getResources().getColor(R.color.base_white))
                    .setActionTextSize(14)
                    .setActionTextTypeface(TypeFaceProvider.getTypeFace(getActivity(), TypeFaceProvider.FontFamily.GILROY, TypeFaceProvider.FontType.BOLD))
                    .setActionClickListener((v) -> {
                        // The clip name is built from the existing clips of the session, the tag
                        // type name and the session id, then saved before the highlight request is
                        // sent.
                        VideoFactory sessionClipFactory = getSessionModel().getClipsFactory().getValue();
                        ClipNameSettings settings = new ClipNameSettings(sessionClipFactory.extractClips(),
                                new OfflineTaggingTypeProvider(item).getTypeName(),
                                getSessionModel().getSessionInfo().getValue().getId());
                        settings.save();

                        // The tag time captured for this snackbar is handed over through the
                        // field, because createHighlightsFromTag reads taggedTimeMs.
                        taggedTimeMs = tagTimeMs;
                        createHighlightsFromTag(settings.getVideoName(), item);
                    })
                    .setDuration(0);

            OSUtils.fixLandscapeFullScreen(builder.build()).show();
        });

        // When tagging is switched off elsewhere, an open visibility popup is closed so it does
        // not outlive the panel.
        getPlayerModel().getOfflineTaggingActive().observe(getViewLifecycleOwner(), (active) -> {
            if (!active) {
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                }
            }
        });

        getTaggingModel().getMode().observe(getViewLifecycleOwner(), (mode) -> {
            switch (mode) {
                case EDIT:
                    // Editing the tag list pauses the video, so no tag time moves while rows are
                    // rearranged.
                    getPlayerModel().requestPause();
                    if (adapter != null) {
                        adapter.setEditMod();
                    }
                    break;
                case DEFAULT:
                    // Accepting an edit hides the list and pushes the adapter's current items to
                    // the model; the tag type observer makes the list visible again when a new
                    // list is emitted.
                    if (mode.isAccepted()) {
                        binding.rvTagTypes.setVisibility(View.GONE);
                        getTaggingModel().updateTagTypeView(adapter.getItems());
                    }

                    if (adapter != null) {
                        adapter.setViewMod(mode.isAccepted());
                    }
                    break;
            }

            // Only portrait changes the grid and decorations; in landscape the list keeps its
            // setup.
            boolean isLandscape = OSUtils.isLandscape();
            if (!isLandscape) {
                RecyclerView.LayoutManager layoutManager = binding.rvTagTypes.getLayoutManager();
                // In portrait, DEFAULT mode shows two columns and EDIT mode one column.
                int spanCount = 2;
                if (layoutManager instanceof GridLayoutManager) {
                    ((GridLayoutManager) layoutManager).setSpanCount(mode == OfflineTaggingViewModel.ListMode.EDIT ? 1 : spanCount);
                }

                // Earlier spacing and divider decorations are removed, so they do not pile up each
                // time the mode changes.
                for (int i = 0; i < binding.rvTagTypes.getItemDecorationCount(); i++) {
                    if (binding.rvTagTypes.getItemDecorationAt(i) instanceof BaseSpacesDecoration ||
                            binding.rvTagTypes.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                        binding.rvTagTypes.removeItemDecorationAt(i);
                    }
                }

                // DEFAULT mode gets grid spacing, while EDIT mode gets vertical dividers between
                // rows.
                if (mode == OfflineTaggingViewModel.ListMode.DEFAULT) {
                    binding.rvTagTypes.addItemDecoration(new BaseSpacesDecoration(R.dimen.tagging_offline_button_padding_portrait)
                            .restrictToOrientation()
                            .matchToGrid());
                } else {
                    binding.rvTagTypes.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                }
            }
        });
    }

    private void setupTagVisibility() {
        // The visibility view observes the model's visibility type for as long as this fragment
        // lives.
        binding.vVisibility.setLifecycleOwner(this);
        binding.vVisibility.setVisibilityType(getTaggingModel().getVisibilityType());

        // The popup offers only the selective EventVisibility values and is anchored to the type
        // selector.
        OfflineTaggingVisibilityAdapter adapter = new OfflineTaggingVisibilityAdapter(getContext(), Arrays.asList(EventVisibility.getSelectiveValues()));
        typePopup = OSUtils.createFloatingPopup(binding.vTagType, adapter);

        // Picking a visibility stores it in the model and closes the popup.
        adapter.setOnItemClickListener((item) -> {
            getTaggingModel().setVisibilityType(item);
            typePopup.dismiss();
        });

        // Pre-selects the current visibility, so the popup opens on the stored value.
        adapter.setSelection(getTaggingModel().getVisibilityType().getValue());
    }

    private void setupTypeList() {
        // Team swipe handling is set up before the first list arrives; its callback reads the
        // adapter field, which is replaced on each emission.
        setupTeams();

        getTaggingModel().getTagTypeItems().observe(getViewLifecycleOwner(), (items -> {
            // Each new list replaces the adapter completely, so the click listener and mode below
            // must be applied again.
            adapter = new OfflineTaggingTypeAdapter(getContext(), items);
            adapter.setOnItemClickListener(item -> {
                // A null item stands for the add entry and opens the custom tag dialog through
                // vTagCustomAdd, instead of tagging.
                if (item != null) {
                    binding.rvTagTypes.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    // A tap records the tag at the current video time without a team.
                    getTaggingModel().tag(item, getPlayerModel().getVideoTimeMs(), null);
                } else {
                    binding.vTagCustomAdd.performClick();
                }
            });

            // The mode observer only fires when the mode changes, so a new adapter must pick up
            // EDIT mode here.
            if (getTaggingModel().getMode().getValue() == OfflineTaggingViewModel.ListMode.EDIT) {
                adapter.setEditMod();
            }

            binding.rvTagTypes.setAdapter(adapter);
            binding.rvTagTypes.setVisibility(View.VISIBLE);

            // The empty view depends on available items only, not on the raw list size.
            updateEmptyView(adapter.getAvailableItemCount() == 0);
        }));
    }

    private void updateEmptyView(boolean isEmpty) {
        // The create button in the empty view does the same as the custom add button.
        binding.vTagEmpty.btTagsEmptyCreate.setOnClickListener((view) -> {
            binding.vTagCustomAdd.callOnClick();
        });

        isListEmpty.setValue(isEmpty);
    }

    private void setupTeams() {
        // The swipe helper is only built once the team list has arrived.
        getTaggingModel().getTagTeams().observe(getViewLifecycleOwner(), new Observer<List<TagEvent.TagTeamLabel>>() {
            @Override
            public void onChanged(final List<TagEvent.TagTeamLabel> tagTeamLabels) {
                // The list's own HOME and AWAY instances are kept, because their names label the
                // swipe background.
                int indexHome = tagTeamLabels.indexOf(TagEvent.TagTeamLabel.HOME);
                int indexAward = tagTeamLabels.indexOf(TagEvent.TagTeamLabel.AWAY);

                // Without both labels no swipe helper is attached, so tag types can then only be
                // tapped.
                if (indexHome == -1 || indexAward == -1) {
                    Timber.e("No HOME or AWAY found");
                    return;
                }

                final TagEvent.TagTeamLabel home = tagTeamLabels.get(indexHome);
                final TagEvent.TagTeamLabel award = tagTeamLabels.get(indexAward);
                ItemTouchHelper swipe = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                    private RectF underItemArea;
                    private LayoutInflater inflater;

                    @Override
                    public boolean isLongPressDragEnabled() {
                        // Drag is enabled only in EDIT mode and swipe only outside it, so the two
                        // gestures are never active together.
                        return getTaggingModel().getMode().getValue() == OfflineTaggingViewModel.ListMode.EDIT;
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return getTaggingModel().getMode().getValue() != OfflineTaggingViewModel.ListMode.EDIT;
                    }

                    @Override
                    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        UserTagTypeView.UserTagTypeItem tagType = adapter.getItem(viewHolder.getAdapterPosition());
                        // Vertical movement is always allowed in the flags, but a row can be
                        // swiped sideways only if its type supports team labeling; a null item
                        // gets no horizontal flags.
                        int horizontal = (tagType != null && tagType.isTeamLabelingSupported()) ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, horizontal);
                    }


                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
                        // Reordering is delegated to the adapter, whose result decides whether the
                        // move is accepted.
                        return adapter.onItemMove(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
                    }

                    @Override
                    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                        // Lets touch-aware holders react to being picked up or dropped before the
                        // default handling runs.
                        if (viewHolder instanceof TouchHolder) {
                            ((TouchHolder) viewHolder).onItemSelected(actionState);
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);

                        // Gives holders the chance to undo their selected look when the gesture
                        // ends.
                        if (viewHolder instanceof ItemTouchHelperAdapter.ItemTouchHelperViewHolder) {
                            ItemTouchHelperAdapter.ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperAdapter.ItemTouchHelperViewHolder) viewHolder;
                            itemViewHolder.onItemClear();
                        }
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        // After 800 ms the row is put back and the tag is recorded: a swipe toward
                        // END uses home and any other direction uses award; the item and video
                        // time are read when the delayed code runs.
                        mainHandler.postDelayed(() -> {
                            adapter.swipeBack(viewHolder);
                            binding.rvTagTypes.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            getTaggingModel().tag(adapter.getItem(viewHolder.getAdapterPosition()), getPlayerModel().getVideoTimeMs(), direction != ItemTouchHelper.END ? award : home);
                        }, 800);
                    }

                    @Override
                    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }

                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        // A team label is drawn only while swiping; dragging uses the default
                        // drawing.
                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                            drawChildSwipe(viewHolder, dX, c);
                        }
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }

                    private void updateUnderItemArea(float left, float top, float right, float bottom) {
                        // The rectangle is reused on every frame, so drawing does not create one
                        // per call.
                        if (underItemArea == null) { //Keep rectangle reference
                            underItemArea = new RectF(left, top, right, bottom);
                        } else {
                            underItemArea.set(left, top, right, bottom);
                        }
                    }

                    private LayoutInflater getInflater(Context context) {
                        // The inflater is fetched once from the first context passed in and then
                        // reused.
                        if (inflater == null) { //Keep inflater reference
                            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        }

                        return inflater;
                    }

                    private void drawChildSwipe(RecyclerView.ViewHolder viewHolder, float dX, Canvas canvas) {
                        View itemView = viewHolder.itemView;
                        // The label view is inflated with no parent and never attached, so it must
                        // be measured and laid out by hand before it can draw.
                        View v = getInflater(getContext()).inflate(R.layout.item_tagging_team, null);

                        String teamName;
                        // Width 300 at left 0 with dX 120 gives a home strip from 0 to min(122,
                        // 300) = 122; with dX -120 the away strip runs from max(178, 0) = 178 to
                        // 300.
                        if (dX > 0) {//Home team
                            updateUnderItemArea(itemView.getLeft(), itemView.getTop(), Math.min(itemView.getLeft() + dX + 2, itemView.getLeft() + itemView.getWidth()), itemView.getBottom());
                            teamName = home.getName();
                        } else {//Away team
                            updateUnderItemArea(Math.max(itemView.getRight() + dX - 2, itemView.getRight() - itemView.getWidth()), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                            teamName = award.getName();
                        }
                        ((FontoTextView) v.findViewById(R.id.tv_team)).setText(teamName);

                        // Exact specs make the label fill just the revealed strip, whatever its
                        // own layout asks for.
                        v.measure(View.MeasureSpec.makeMeasureSpec((int) underItemArea.width(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec((int) underItemArea.height(), View.MeasureSpec.EXACTLY));
                        v.layout(0, 0, (int) underItemArea.width(), (int) underItemArea.height());

                        // The translation is undone after drawing, so later drawing on the same
                        // canvas is not moved.
                        canvas.save();
                        canvas.translate(underItemArea.left, underItemArea.top);
                        v.draw(canvas);
                        canvas.restore();

                        if (!OSUtils.isLandscape()) {//Shift the item clip bounds back by the swipe offset
                            Rect rect = new Rect();
                            itemView.getDrawingRect(rect);
                            // With dX 120, a drawing rect from 0 to 300 becomes -120 to 180, so
                            // with the row moved by dX its visible part stays in its original
                            // place.
                            rect.right -= dX;
                            rect.left -= dX;
                            itemView.setClipBounds(rect);
                        }
                    }
                });

                // Attaching starts the drag and swipe handling on the tag type list.
                swipe.attachToRecyclerView(binding.rvTagTypes);
            }
        });
    }

    private void createHighlightsFromTag(String videoName, UserTagTypeView.UserTagTypeItem tagType) {
        // The field is copied into a final local, so the event below keeps this time even if the
        // field is written again.
        final long tagTimeMs = taggedTimeMs;
        // On success a congratulations dialog is shown; only onSuccess is overridden here.
        RequestPerformer.createClipByEvent(videoName,
                getSessionModel().getSessionWebUrl(), this, new RequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        new VideoClipHighlightsCongratsDialog().show(getFragmentManager());
                    }
                },
                new HighlightsFactory(getSessionModel().getSessionInfo().getValue().getId(), getPlayerModel().getVideo().getValue().getId(),
                        getPlayerModel().getVideo().getValue().getVideoUrl()).create(Collections.singletonList(new ITimingEvent() {
                    @Override
                    public long getStartTimeWOffset() {
                        // The window runs from the tag time minus the start offset to the tag time
                        // plus the end offset; for example a tag at 60000 ms with offsets of 5000
                        // and 3000 gives 55000 to 63000 ms.
                        return tagTimeMs - tagType.getTagTypeDescription().getStartTimeOffsetMilSec();
                    }

                    @Override
                    public long getEndTimeWOffset() {
                        return tagTimeMs + tagType.getTagTypeDescription().getEndTimeOffsetMilSec();
                    }
                }))
        );
    }
}

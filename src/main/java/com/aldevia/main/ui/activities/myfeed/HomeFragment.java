/*
 * Shows the user's sessions in a grid with pull-to-refresh, endless paging, a filter summary bar
 * and per-item actions: open, share, buy, preview, delete and restore from archive. The list data
 * lives in an ActivitiesViewModel scoped to the host activity. init starts loadData and observes
 * the filter and item lists, and operateWithItems builds the adapter on the first non-empty list
 * and updates it after that. For club managers the toolbar shows a facility avatar fed by the main
 * activity's view model; a facility change stores the new id, refreshes the list and drops items
 * from other facilities. The session and filter screens report back through onActivityResult, and
 * one loading dialog field is shared by showLoader and hideLoadingDialog, which the list, network
 * and payment callbacks all call.
 */
package com.aldevia.main.ui.activities.myfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.aldevia.common.entities.SportType;
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo;
import com.aldevia.common.viewmodels.BCMainActivityViewModel;
import com.aldevia.main.R;
import com.aldevia.main.activities.FilterActivity;
import com.aldevia.main.activities.MainActivity;
import com.aldevia.main.activities.SessionInfoActivity;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.adapters.ActivitiesListAdapter;
import com.aldevia.main.adapters.base.EndlessRecyclerViewScrollListener;
import com.aldevia.main.adapters.base.SwipeRefreshHeader;
import com.aldevia.main.adapters.base.decor.BaseSpacesDecoration;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.FragmentHomeBinding;
import com.aldevia.main.fragments.base.ToolbarBindingFragment;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.SessionFilter;
import com.aldevia.main.models.json.params.StripeVODPlansFilter;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.StateItemResponse;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.UsersDumpInfo;
import com.aldevia.main.models.session.info.ExpandableSessionInfo;
import com.aldevia.main.models.session.info.FullSessionInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.multiplatform.entities.IconUtils;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.GlideApp;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.Validator;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.utils.payment.StripeHelper;
import com.aldevia.main.viewmodel.ActivitiesViewModel;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.viewmodel.factory.ActivitiesVMFactory;
import com.aldevia.main.viewmodel.factory.OfflineTaggingModelFactory;
import com.aldevia.main.viewmodel.factory.SessionInfoVMFactory;
import com.aldevia.main.views.dialogs.LoadingDialog;
import com.aldevia.main.views.dialogs.LogoDialog;
import com.aldevia.main.views.dialogs.ParentalActivationDialog;
import com.aldevia.main.views.dialogs.VideoViewDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.views.dialogs.choosesport.ChooseYourSportDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Binding and toolbar handling come from ToolbarBindingFragment; the feed data comes from
 * ActivitiesViewModel, not from the MyFeedVM returned by getViewModel.
 */
public class HomeFragment extends ToolbarBindingFragment<MyFeedVM, FragmentHomeBinding> {

    /**
     * Request code for the filter screen; session screens use AppConstants.REQUEST_ACTIVITY_INVALIDATE.
     */
    private static final int REQUEST_FILTER = 9123;

    /**
     * Created lazily by showLoader and set back to null by hideLoadingDialog, so each dismiss
     * makes the next showLoader build a fresh dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays true until the first facility value reaches the observer in setObservers; that first
     * value skips refreshAll because init already calls loadData.
     */
    private boolean firstOpening = true;

    /**
     * Returns null when the host is any activity other than MainActivity, which is why the
     * facility and sport-menu code checks the result before using it.
     */
    private BCMainActivityViewModel getMainActivityViewModel() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getMainActivityViewModel();
        }
        return null;
    }

    private ActivitiesViewModel activitiesModel;

    /**
     * Lazily gets the view model from the host activity's store, so it outlives this fragment's
     * view and any caller asking the same activity for ActivitiesViewModel gets this instance;
     * subscribeLoader runs once per fragment instance, when the field is first filled.
     */
    protected ActivitiesViewModel getActivitiesModel() {
        if (activitiesModel == null) {
            activitiesModel = new ViewModelProvider(requireActivity(),
                    ActivitiesVMFactory.getInstance(requireContext())).get(ActivitiesViewModel.class);
            activitiesModel.subscribeLoader(this);
        }
        return activitiesModel;
    }

    /**
     * Null until the first non-empty item list arrives; operateWithItems creates it through
     * initAdapter and reuses it afterwards.
     */
    private ActivitiesListAdapter adapter;
    /**
     * Built in initAdapter together with the adapter; populateFilter resets its paging state when
     * the filter is cleared.
     */
    private EndlessRecyclerViewScrollListener endlessScroller;
    private GridLayoutManager layoutManager;

    /**
     * First entry of the search menu; disabled during pull-to-refresh and until the full dump list
     * has a value, because the filter screen is handed that list.
     */
    private MenuItem optionFilterItem;


    @Override
    public String getAnalyticsName() {
        // Fills the analytics page-title template with the feed's title string.
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), getString(R.string.my_feed));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected MyFeedVM getViewModel() {
        return new MyFeedVM();
    }

    @Override
    protected boolean useDefaultLoader() {
        // Opts out of the base class's default loader; the loading UI here comes from the
        // showLoader override and LoadingDialog.
        return false;
    }

    /**
     * Nothing is shown while the pull-to-refresh header is spinning, so the two indicators don't
     * stack.
     */
    @Override
    public void showLoader() {
        if (!binding.srlPull.isRefreshing()) {
            // Shows the dialog when the threshold is not reached or the full dump is ready; with
            // the threshold reached and the dump not ready, no dialog appears.
            if (!getActivitiesModel().isThresholdReached() || getActivitiesModel().isAllDumpReady()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                }
                // A dialog that is already added is asked to show its loader again instead of
                // being shown a second time.
                if (!loadingDialog.isAdded()) {
                    loadingDialog.showDialog(getChildFragmentManager(), TAG);
                } else {
                    loadingDialog.showLoader();
                }
            }
        }
    }

    /**
     * Any exception from dismiss is printed, and the field is cleared anyway so the next
     * showLoader starts from a new dialog.
     */
    private void hideLoadingDialog() {
        if (this.loadingDialog != null) {
            try {
                this.loadingDialog.dismiss();
            } catch (Exception e){
                e.printStackTrace();
            }
            this.loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the feed comes back to the foreground, the upload view model scoped to the
        // same activity is cleaned up.
        final AzureUploadingViewModel azureUploadingModel = ViewModelProviders.of(getActivity()).get(AzureUploadingViewModel.class);
        azureUploadingModel.cleanUp();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the shared model's fetching whenever the fragment stops, since the model lives on
        // at activity scope.
        getActivitiesModel().stopFetching();
    }

    @Override
    protected void init(Bundle bundle) {
        // With no profile, the toolbar falls back to the coach layout, which shows the feed title
        // and logo instead of the facility avatar.
        UserProfile currentProfile = AldeViaUtils.getCurrentProfile();
        if(currentProfile != null){
            operateUserToolbar(currentProfile.getUserType());
        } else {
            operateUserToolbar(UserType.Coach);
        }

        // Under the parental check, only the activation dialog is shown and init returns before
        // any list setup; dismissing it navigates to the more screen, so the feed never loads in
        // this state.
        if (AldeViaUtils.checkParental()) {
            ParentalActivationDialog dialog = ParentalActivationDialog
                    .create(currentProfile.getFirstName(),
                    Validator.validateDateOfBirth(currentProfile.getBirthdayDate()),
                    AldeViaUtils.getCurrentSport());
            dialog.setObject(currentProfile.getParentEmail());
            dialog.show(getChildFragmentManager());
            dialog.setDismissListener(di->{
                NavHostFragment.findNavController(this).navigate(R.id.home_to_more);
            });
            return;
        }

        // Users without a profile or who are not club managers open a pending deep-linked session
        // as soon as the model delivers it; club managers do so only while the main view model's
        // deep-link lock is off.
        if(AldeViaUtils.getCurrentProfile() == null || AldeViaUtils.getCurrentProfile().getUserType() != UserType.ClubManager) {
            if (DeeplinkingUtils.isDeepLinkingForSessionPresent()) {
                // A short-lived LiveData, observed with the fragment as owner, receives the
                // session from getDeepLinkSession, and openSession then starts the session screen
                // with clips set to false.
                MutableLiveData<Session> deepLinkSession = new MutableLiveData<>();
                deepLinkSession.observe(this, session -> {
                    openSession(session, false);
                });
                getActivitiesModel().getDeepLinkSession(deepLinkSession);
            }
        } else {
            if (DeeplinkingUtils.isDeepLinkingForSessionPresent() && !getMainActivityViewModel().getDeeplinkLockedStateValue()) {
                MutableLiveData<Session> deepLinkSession = new MutableLiveData<>();
                deepLinkSession.observe(this, session -> {
                    openSession(session, false);
                });
                getActivitiesModel().getDeepLinkSession(deepLinkSession);
                if(getActivity() instanceof MainActivity) {
                    // After the deep-linked session is requested, club managers also get a silent
                    // facility update from the main view model.
                    getMainActivityViewModel().silentFacilityUpdate();
                }
            }
        }

        // The span count comes from a resource, so the number of grid columns can differ between
        // resource configurations.
        layoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.grid_span));
        binding.rvHomeSessions.setLayoutManager(layoutManager);
        // Removed items fade over 100 ms, added items appear with no animation, and moves take 700
        // ms.
        binding.rvHomeSessions.getItemAnimator().setRemoveDuration(100L);
        binding.rvHomeSessions.getItemAnimator().setAddDuration(0L);
        binding.rvHomeSessions.getItemAnimator().setMoveDuration(700L);
        binding.rvHomeSessions.addItemDecoration(new BaseSpacesDecoration(R.dimen.grid_spacing));
        binding.srlPull.setTriggerDistance(getContext().getResources().getInteger(
                R.integer.swipe_to_refresh_triggered_distance));
        binding.srlPull.setCustomHeadview(new SwipeRefreshHeader(getActivity()));
        // Pulling disables the filter entry; it is enabled again when get_allDumpItems emits after
        // the refresh.
        binding.srlPull.setOnRefreshListener(() -> {
            if (optionFilterItem != null) optionFilterItem.setEnabled(false);
            getActivitiesModel().refreshAll();
        });

        binding.vRefreshActivities.setOnClickListener(view -> {
            getActivitiesModel().refreshAll();
        });

        getActivitiesModel().getFilter().observe(getViewLifecycleOwner(), this::populateFilter);
        // For club managers, a list whose items all share one facility is shown as it is;
        // otherwise only items from the current facility are kept.
        getActivitiesModel().getExpandableActivities().observe(getViewLifecycleOwner(), items -> {
            if(currentProfile != null && currentProfile.getUserType() == UserType.ClubManager){
                if(getActivitiesModel().isAllItemsHasSameFacility(items)){
                    operateWithItems(items);
                    binding.vToolbarSportAvatar.vRoot.setAlpha(1);
                    binding.vToolbarSportAvatar.vRoot.setEnabled(true);
                }
                else {
                    List<ExpandableSessionInfo> filteredItems = getActivitiesModel().getItemsFromCurrentFacilityOnly(items);
                    // When filtering leaves nothing, a full refresh is requested instead of
                    // showing an empty list, and the avatar stays disabled until a later emission.
                    if(filteredItems.isEmpty()){
                        getActivitiesModel().refreshAll();
                    } else {
                        operateWithItems(filteredItems);
                        // Restoring full alpha and enabling the avatar undoes the half-transparent
                        // disabled state set in operateUserToolbar and in the facility picker.
                        binding.vToolbarSportAvatar.vRoot.setAlpha(1);
                        binding.vToolbarSportAvatar.vRoot.setEnabled(true);
                    }
                }
            } else {
                operateWithItems(items);
            }
        });
        getActivitiesModel().get_allDumpItems().observe(getViewLifecycleOwner(), items -> {
            if (optionFilterItem != null)
                optionFilterItem.setEnabled(true);
        });
        Timber.d("ActivitiesViewModel - Loading data...");
        // The list is made visible and the stub hidden before loadData starts, so the first
        // results land in a shown RecyclerView.
        binding.rvHomeSessions.setVisibility(View.VISIBLE);
        binding.llActivitiesStub.setVisibility(View.GONE);
        getActivitiesModel().loadData();
    }

    @Override
    public void initToolbar() {

        Menu menu = inflateMenu(R.menu.toolbarmenu_search);
        if (menu != null) {
            // The filter entry starts enabled only if the dump list already has a value, which can
            // happen because the model outlives a recreated fragment.
            optionFilterItem = menu.getItem(0);
            optionFilterItem.setEnabled(getActivitiesModel().get_allDumpItems().getValue() != null);
        }
        if (optionFilterItem != null)
            optionFilterItem.setOnMenuItemClickListener(item -> {
                // REORDER_TO_FRONT brings an existing filter screen forward instead of stacking
                // another one.
                Intent intent = new Intent(getActivity(), FilterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The current filter and the full dump list go through the LargeDataContainer
                // singleton under "description_tag" rather than as direct extras; the new filter
                // comes back the same way under REQUEST_FILTER.
                intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                        .setData("bundle_filter_", getActivitiesModel().getFilter().getValue())
                        .setData("bundle_dump_", getActivitiesModel().get_allDumpItems().getValue()));
                startActivityForResult(intent, REQUEST_FILTER);
                return true;
            });
    }

    private void initAdapter(List<ExpandableSessionInfo> items) {
        // Requires the filter LiveData to hold a value already, since its content type is read
        // straight away to build the adapter.
        adapter = new ActivitiesListAdapter(getContext(), items, getActivitiesModel().getFilter().getValue().getContentType());
        adapter.setOnItemClickListener(new ActivitiesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FullSessionInfo session, long progress) {
                boolean isClips = session.getSessionContentType() == SessionContentType.Clips;
                // For analytics videos and clips, the video URL and playback position are stored
                // through DeeplinkingUtils.saveDeepLinks under VIDEOFILE and START_POSITION before
                // the session opens; other video types open without them.
                if (session.getMainVideo() != null && (session.getMainVideo().getType() == VideoType.ANALYTICS || isClips)) {
                    final Map<String, Object> deepLinkingParams = new HashMap<>();
                    deepLinkingParams.put("VIDEOFILE", session.getMainVideo().getVideoUrl());
                    deepLinkingParams.put("START_POSITION", progress);
                    DeeplinkingUtils.saveDeepLinks(deepLinkingParams);
                }
                openSession(session.getSession(), isClips);
            }

            @Override
            public void onItemShare(FullSessionInfo session) {
                SharingHelper sharingHelper = new SharingHelper(session.getMainVideo(), session.getSession().getSessionTitle());

                // Premium VOD sessions are warmed up through the paid path with the facility
                // alias, start time and session id; all others use the plain warm-up.
                if(session.getSession() != null &&
                        session.getSession().getSessionVOD() != null &&
                        session.getSession().getSessionVOD().getActualSetting() != null &&
                        session.getSession().getSessionVOD().getActualSetting().getVodPayType() == VODPayType.PREMIUM) {
                    sharingHelper.warmUpPaidVOD(session.getSession().getFacility().getAlias(), session.getSession().getStartTime(), session.getSession().getId());
                } else {
                    sharingHelper.warmUp();
                }

                Analytics.sendFBEvent("share_session_from_my_feed");
                // Sharing starts at once; if the helper is not ready yet, a short toast tells the
                // user the share is still being prepared.
                sharingHelper.shareSimple(getActivity(), true);

                if(!sharingHelper.isReadyForSharing()) {
                    Toast.makeText(getContext(), R.string.share_preparing, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemPurchase(ExpandableSessionInfo session) {
                startVODPayment(session);
            }

            @Override
            public void onVideoPreviewClick(FullSessionInfo session) {
                launchPreviewVideo(session);
            }

            @Override
            public void onItemDeleteClick(final ExpandableSessionInfo session) {

                // After the user confirms, the dump item is removed from the model by its session
                // id and the card is removed from the adapter, keeping the two in step.
                AldeViaUtils.showDeleteSessionDialog(session.getMinSessionInfo().getSession(), null, HomeFragment.this,new InteractiveDialog.OnActionChosenListener() {
                    @Override
                    public void onPositive() {
                        getActivitiesModel().removeDumpItem(session.getMinSessionInfo().getSessionDump().getSessionId());
                        adapter.remove(session);
                    }

                });
            }

            @Override
            public void onDrillGroupClick(FullSessionInfo session, List<ExpandableSessionInfo> related) {
                Intent intent = new Intent(getActivity(), SessionInfoActivity.class);
                intent.putExtra("bundle_session_title_", session.getSession().getSessionTitle());
                // The session view-model factory is primed with this session before launch, and
                // the related activities ride along in LargeDataContainer.
                SessionInfoVMFactory.getFactoryInstance(session.getSession(), true);
                intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                        .setData("bundle_related_activities_", related));
                // Started from the activity, so the REQUEST_ACTIVITY_INVALIDATE result goes to the activity's
                // onActivityResult rather than straight to this fragment.
                getActivity().startActivityForResult(intent, AppConstants.REQUEST_ACTIVITY_INVALIDATE);
            }

            @Override
            public void onItemHydrate(FullSessionInfo full) {
                // Both the confirm text and the archived message are filled with the facility's
                // archive timeout in days, using Locale.US; confirming calls requestHydrate for
                // this session.
                DialogManager.getInstance(requireActivity()).show2OptionsDialog(
                        getString(R.string.dialog_answer_ok),
                        getString(R.string.dialog_btn_cancel),
                        String.format(Locale.US, getString(R.string.session_restore_confirm), full.getArchive().getFacilityTimeoutDays()),
                        String.format(Locale.US, getString(R.string.video_notavailable_archived), full.getArchive().getFacilityTimeoutDays()),
                        new InteractiveDialog.OnActionChosenListener() {
                            @Override
                            public void onPositive() {
                                requestHydrate(full.getSession().getId());
                            }
                        }
                );
            }
        });

        final AnimatedVectorDrawableCompat loaderAnimation = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.anim_loader);
        // When the footer animation ends, its restart is posted through the footer view's queue,
        // so it runs after the end callback returns and the spinner loops indefinitely.
        loaderAnimation.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                binding.footer.post(new Runnable() {
                    @Override
                    public void run() {
                        loaderAnimation.start();
                    }
                });
            }
        });
        loaderAnimation.start();
        binding.footer.setImageDrawable(loaderAnimation);

        binding.rvHomeSessions.setAdapter(adapter);
        // Each page request shows the footer spinner and asks the model for more; operateWithItems
        // hides the footer when the next list arrives.
        endlessScroller = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                binding.footer.setVisibility(View.VISIBLE);
                getActivitiesModel().loadMore();
            }
        };
        binding.rvHomeSessions.addOnScrollListener(endlessScroller);

        // Summaries published by fetchSessionArchiveSummary through setSessionSummaryUpdate reach
        // the adapter here, so a restored session's card updates in place.
        getActivitiesModel().getSessionSummaryUpdate().observe(getViewLifecycleOwner(), sessionsSummary -> {
            if (adapter != null) {
                adapter.update(sessionsSummary);
            }
        });
    }

    private void operateUserToolbar(UserType type){
        // Club managers get the facility avatar instead of a title and logo; it starts
        // half-transparent and disabled until items for the current facility are shown.
        if(type == UserType.ClubManager){
            binding.toolbar.setTitle(null);
            binding.toolbar.setNavigationIcon(null);
            binding.vToolbarSportAvatar.vRoot.setVisibility(View.VISIBLE);
            binding.vToolbarSportAvatar.vRoot.setAlpha(.5f);
            binding.vToolbarSportAvatar.vRoot.setEnabled(false);
            binding.sportToolbarText.setVisibility(View.VISIBLE);

            // Facility observers are attached only when the host is MainActivity, because they
            // read from its view model.
            if(getMainActivityViewModel() != null){
                setObservers();
            }

            binding.vToolbarSportAvatar.vRoot.setOnClickListener(view -> {
                if(getMainActivityViewModel() != null) {
                    Analytics.sendFBEvent("admin_top_bar_profile_icon_click");
                    getMainActivityViewModel().onChangeSportMenuClick();
                }
            });
        } else {
            binding.vToolbarSportAvatar.vRoot.setVisibility(View.GONE);
            binding.sportToolbarText.setVisibility(View.GONE);
            binding.toolbar.setTitle(requireContext().getString(R.string.my_feed));
            binding.toolbar.setNavigationIcon(AppCompatResources.getDrawable(requireContext(),R.drawable.ic_bar_logo));
        }
    }

    private void setObservers() {
        if(getMainActivityViewModel() != null) {
            // Each facility value schedules showLoader 100 ms later, stores the facility id,
            // refreshes the list (except for the first value) and scrolls back to the top.
            getMainActivityViewModel().getCurrentFacilityLive().observe(getViewLifecycleOwner(), facility -> {
                new Handler(Looper.getMainLooper()).postDelayed(this::showLoader,100L);
                getActivitiesModel().setFacilityId(facility.getId());
                if(!firstOpening){
                    getActivitiesModel().refreshAll();
                } else {
                    firstOpening = false;
                }
                binding.rvHomeSessions.scrollToPosition(0);
                    final String facilityName = facility.getFacilityName();
                    // Initials come from the first character of the first two space-separated
                    // words, so "Green Valley Club" gives "GV". Consecutive spaces yield empty
                    // words whose charAt(0) throws; that letter is skipped, so "A  B" gives only
                    // "A". Names with no space go through AldeViaUtils.getInitials instead.
                    String initials = "";
                    String[] nameSplit = facilityName.split(" ");

                    if (nameSplit.length > 1) {
                        try {
                            initials += String.valueOf(nameSplit[0].charAt(0));
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        try {
                            initials += String.valueOf(nameSplit[1].charAt(0));
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else {
                        initials = AldeViaUtils.getInitials(facilityName);
                    }
                    binding.vToolbarSportAvatar.caFacilityLogo.setInitialsWithoutSpace(initials);
                    binding.vToolbarSportAvatar.caFacilityLogo.loadImage(facility.getFacilityLogo());
                    // The sport icon is loaded only while the fragment still has a context, so a
                    // value arriving after detach skips the image load.
                    SportType sport = facility.getSport();
                    final Context context = getContext();
                    if (context != null) {
                        GlideApp.with(context)
                                .load(IconUtils.getVectorIcon(sport))
                                .centerCrop()
                                .into(binding.vToolbarSportAvatar.ivSportType);
                }
                // The lambda returns null as the Unit result its Kotlin function type expects.
                return null;
            });
            // Only the court-changer event is handled here; every other navigation event passes
            // through unused.
            getMainActivityViewModel().getNavigationChannel().observe(getViewLifecycleOwner(), navigationEvents -> {
                if(navigationEvents instanceof BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent){
                    BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent event =
                            (BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent) navigationEvents;
                    showChangeFacilityDialog(event.getFacilitiesList(),event.getCurrentFacility());
                }
                return null;
            });
        }
    }

    private void showChangeFacilityDialog(List<BCFacilityInfo> facilityInfoList, BCFacilityInfo selectFacility) {

        // Picking a facility asks the main view model to switch and dims and disables the avatar;
        // the new facility then reaches the observer in setObservers, which refreshes the list,
        // and the avatar is enabled again when the filtered items land.
        kotlin.jvm.functions.Function1<BCFacilityInfo, kotlin.Unit> onClick = facility -> {
            if(getMainActivityViewModel() != null){
                Analytics.sendFBEvent("admin_choose_your_sport_popover_changing_facility_click");
                getMainActivityViewModel().setNewCurrentFacility(facility.getId());
                binding.vToolbarSportAvatar.vRoot.setEnabled(false);
                binding.vToolbarSportAvatar.vRoot.setAlpha(.5f);
                }
                return null;
            };
        ChooseYourSportDialog dialog = new ChooseYourSportDialog(facilityInfoList, selectFacility, onClick);
        dialog.show(getChildFragmentManager());
    }

    /**
     * Shows the loader and asks the server to restore the archived session; on success the archive
     * summary for the same id is fetched, and onAnyResult hides the dialog.
     */
    private void requestHydrate(long sessionId) {
        this.showLoader();
        RequestPerformer.requestSessionArchiveRehydrate(sessionId, null, new RequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                super.onSuccess(responseData);
                fetchSessionArchiveSummary(sessionId);
            }

            @Override
            public void onAnyResult(Object responseData) {
                super.onAnyResult(responseData);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Only the first summary in the response is published, and the observer in initAdapter
     * forwards it to the adapter; a null or empty response changes nothing besides hiding the
     * dialog.
     */
    public void fetchSessionArchiveSummary(long sessionId) {
        this.showLoader();
        RequestPerformer.getSessionsArchiveSummary(null, new RequestListener<List<SessionArchiveSummary>>() {
            @Override
            public void onSuccess(List<SessionArchiveSummary> responseData) {
                super.onSuccess(responseData);
                if (responseData != null && !responseData.isEmpty()) {
                    getActivitiesModel().setSessionSummaryUpdate(responseData.get(0));
                }
            }

            @Override
            public void onAnyResult(List<SessionArchiveSummary> responseData) {
                super.onAnyResult(responseData);
                hideLoadingDialog();
            }
        }, sessionId);
    }

    /**
     * The adapter is cleared first, so each emission replaces the whole visible list rather than
     * being appended to it.
     */
    private void operateWithItems(List<ExpandableSessionInfo> items) {
        Timber.d("ActivitiesViewModel - Items ready %d", items.size());
        binding.footer.setVisibility(View.GONE);
        if (adapter != null)
            adapter.clear();

        // An empty list creates no adapter and only shows the empty view; the first non-empty list
        // builds the adapter, and later lists update it with the current filter's content type.
        if (!items.isEmpty()) {
            if (adapter == null) {
                initAdapter(items);
            } else {
                // The existing adapter is attached again whenever the RecyclerView has none, so
                // later lists can still be shown.
                if (binding.rvHomeSessions.getAdapter() == null)
                    binding.rvHomeSessions.setAdapter(adapter);
                try {
                    SessionFilter filter = getActivitiesModel().getFilter().getValue();
                    adapter.update(items, filter.getContentType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (binding.srlPull.isRefreshing()) {
            binding.srlPull.refreshComplete();
        }
        binding.vSessionsEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The 100 ms delay matches the delayed showLoader posted in the facility observer; since
        // this hide is posted later, it runs after that show.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideLoadingDialog, 100L);
    }

    /**
     * Primes the session view-model factory, clears the live offline-tagging instance and passes a
     * screenshot of the current screen as a thumbnail when one is available; the host must be an
     * ABaseActivity.
     */
    private void openSession(Session session, boolean isClips) {
        Intent intent = new Intent(getActivity(), SessionInfoActivity.class);
        intent.putExtra("bundle_session_title_", session.getSessionTitle());
        intent.putExtra(SessionContentType.Clips.name(), isClips);
        SessionInfoVMFactory.getFactoryInstance(session);
        OfflineTaggingModelFactory.clearLiveInstance();

        ByteArrayOutputStream baos = ((ABaseActivity)getActivity()).getScreenShot(null);
        if (baos != null) {
            intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                    .setData("bundle_screen_thumbnail_", baos.toByteArray()));
        }
        // The result comes back under REQUEST_ACTIVITY_INVALIDATE and is handled in
        // onActivityResult.
        startActivityForResult(intent, AppConstants.REQUEST_ACTIVITY_INVALIDATE);
    }

    private void launchPreviewVideo(FullSessionInfo session) {
        if (session.getMainVideo() instanceof SessionMedia.SystemVideo) {

            SessionMedia.SystemVideo systemVideo = (SessionMedia.SystemVideo) session.getMainVideo();

            // Preview plays only for system videos whose preview is on the cloud and has a
            // non-empty URL; anything else does nothing.
            if (!systemVideo.isPreviewVideoOnCloud() || TextUtils.isEmpty(systemVideo.getPreviewVideoUrl())) {
                return;
            }

            String url = systemVideo.getPreviewVideoUrl();
            VideoViewDialog viewDialog = new VideoViewDialog(url);
            viewDialog.show(getFragmentManager());

        }
    }

    private void startVODPayment(final ExpandableSessionInfo session) {

        //show payment pop up
        StripeVODPlansFilter filter = new StripeVODPlansFilter();
        // The price is converted to the smallest currency unit by multiplying by 100 and
        // truncating, so 12.5 becomes 1250 and any fraction of a cent is dropped.
        double priceDouble = session.getMinSessionInfo().getSession().getSessionVOD().getActualPrice().getFacilityPrice().getPrice();
        int priceInt = (int)(priceDouble*100.0);
        filter.setSessionId(session.getMinSessionInfo().getSession().getId());
        filter.setAmount(priceInt);
        filter.setCurrency(session.getMinSessionInfo().getSession().getFacilityVOD().getCurrencyCode());
        filter.setDescription(getString(R.string.video_on_demand) + " @ " + session.getMinSessionInfo().getSession().getFacility().getName());
        filter.setEmail(AldeViaUtils.getCurrentProfile().getEmail());

        // The Stripe helper reports start and finish: onOperationStarted shows the loader and
        // onOperationFinished hides it.
        StripeHelper stripeHelper = new StripeHelper((ABaseActivity) getActivity(), filter, new StripeHelper.OnStripeOperationListener() {
            @Override
            public void onOperationFinished(boolean success, int resultCode) {
                hideLoadingDialog();
                // A result code of -1, the value of Activity.RESULT_OK, counts as a finished
                // transaction; for any other code only the loader is hidden.
                if (resultCode == -1) {
                    Analytics.sendFBEvent(success ? "purchase_vod_success" : "purchase_vod_failed");

                    if (success) {
                        // A successful purchase marks the session as bought and updates just that
                        // one card, without reloading the list.
                        session.getMinSessionInfo().markAsPurchased();
                        adapter.update(Collections.singletonList(session), getActivitiesModel().getFilter().getValue().getContentType());
                    }
                    // The result dialog is shown for both success and failure, with the outcome
                    // word placed into the transaction template.
                    final LogoDialog dialog = (LogoDialog) LogoDialog.getInstance(LogoDialog.DialogType.NORMAL);
                    dialog.setTitle(String.format(Locale.getDefault(), getString(R.string.transaction_result), success ? getString(R.string.successful) : getString(R.string.failed)));
                    dialog.setPositive(R.string.dialog_answer_ok);
                    dialog.setCallback(new LogoDialog.ADialogCallback() {
                        @Override
                        public void onPositive() {
                            super.onPositive();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager());
                }
            }

            @Override
            public void onOperationStarted() {
                showLoader();
            }

            @Override
            public void onTokenReady(String token, CountryItemResponse selectedCountry, StateItemResponse selectedState) {
                super.onTokenReady(token, selectedCountry, selectedState);
            }
        });

        stripeHelper.setSuccessMessage(R.string.guest_payment_success);
        stripeHelper.setCancelable();
        // The shown price uses "%.2f" with the default locale, so 12.5 appears as "12.50", or with
        // a comma as the decimal mark in some locales.
        stripeHelper.setPrice(String.format("%.2f", priceDouble));
        stripeHelper.startPaymentProcedure(StripeHelper.PaymentDestination.VOD);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            // The dialog is hidden first, whatever the result code.
            case AppConstants.REQUEST_ACTIVITY_INVALIDATE: {
                hideLoadingDialog();
                if (resultCode == Activity.RESULT_OK) {
                    // When data is present and not flagged as deleted, only a positive
                    // "rehydrated_" id triggers a summary fetch; the default of -1 leaves the list
                    // as it is.
                    if (data != null && !data.getBooleanExtra("[deleted]", false)) {
                        long rehydratedSession = data.getLongExtra("rehydrated_", -1);
                        if (rehydratedSession > 0) {
                            fetchSessionArchiveSummary(rehydratedSession);
                        }
                    } else {
                        // This branch runs when data is null or the session was deleted, and it
                        // works on the session the factory currently holds.
                        final SessionInfoVMFactory currHolder = SessionInfoVMFactory.getFactoryInstance();
                        if (currHolder.getCurrentSession() != null) {
                            final boolean sessionDeleted = data != null && data.getBooleanExtra("[deleted]", false);
                            // A deletion shows the completion dialog, and only after the user
                            // confirms are the dump item and the card removed.
                            if (sessionDeleted) {
                                AldeViaUtils.showDeletionCompleteDialog(adapter.getAssociatedMedia(currHolder.getCurrentSession()),this,
                                        new InteractiveDialog.OnActionChosenListener() {
                                            @Override
                                            public void onPositive() {
                                                getActivitiesModel().removeDumpItem(currHolder.getCurrentSession().getId());
                                                adapter.remove(currHolder.getCurrentSession());
                                            }
                                        });
                            } else {
                                // With no result data, the held session is reloaded and its card
                                // updated in place once the model posts it.
                                MutableLiveData<Session> deepLinkSession = new MutableLiveData<>();
                                deepLinkSession.observe(getViewLifecycleOwner(), session -> {
                                    if (adapter != null) {
                                        adapter.update(session);
                                    }
                                });
                                getActivitiesModel().reloadSession(currHolder.getCurrentSession(), deepLinkSession);
                            }

                        }
                    }
                }
                break;
            }
            case REQUEST_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    // The new filter comes back through LargeDataContainer; setting it on the
                    // model emits to populateFilter and the list observers.
                    LargeDataContainer extractedData = extractLargeData(data);
                    if (extractedData != null) {
                        getActivitiesModel().setFilter((SessionFilter) extractedData.getData("bundle_filter_"));
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A default filter hides the summary bar; any other filter rebuilds its text and the reset
     * button.
     */
    private void populateFilter(SessionFilter filter) {
        if (!filter.isDefault()) {
            StringBuilder filterBuilder = new StringBuilder();
            // A session-name search replaces the whole summary, so the date range and the other
            // parts are left out.
            if (!TextUtils.isEmpty(filter.getSessionName())) {
                filterBuilder.append(String.format(Locale.getDefault(), getString(R.string.activities_filter_name), filter.getSessionName()));
            } else {
                final long endTime = filter.getEndTime();
                final long startTime = filter.getStartTime();
                // Years are shown only when the start or end date falls outside the current year,
                // using "MMM dd" when both are in it and "MMM dd, yyyy" otherwise.
                String format = DateUtils.isYearEqualsWithCurrent(startTime)
                        && DateUtils.isYearEqualsWithCurrent(endTime) ? "MMM dd" : "MMM dd, yyyy";

                filterBuilder.append(DateUtils.formatDate(format, startTime));
                filterBuilder.append(" - ");

                filterBuilder.append(DateUtils.formatDate(format, endTime));

                // Sport, facility and content type are added with a two-space "  |  " separator,
                // while the opponent below uses a single-space " | ".
                if (filter.getSportType() != null) {
                    String sport = filter.getSportType().getName();
                    filterBuilder.append("  |  ");
                    filterBuilder.append(sport);
                }
                if (filter.getFacility() != null) {
                    String facility = filter.getFacility().getFacilityName();
                    filterBuilder.append("  |  ");
                    filterBuilder.append(facility);
                }
                SessionContentType contentType = filter.getContentType();
                if (contentType != null) {
                    filterBuilder.append("  |  ");
                    filterBuilder.append(contentType.getName());
                }
                UsersDumpInfo.UserDump userOpponent = filter.getUserOpponent();
                if(userOpponent != null) {
                    filterBuilder.append(" | ");
                    // Blank names are replaced by an empty string; both names must be non-null
                    // because trim is called on them.
                    filterBuilder.append((!TextUtils.isEmpty(userOpponent.getFirstName().trim()) ? userOpponent.getFirstName() : "") + " "
                        + (!TextUtils.isEmpty(userOpponent.getLastName().trim()) ? userOpponent.getLastName() : ""));
                }

            }

            binding.tvFilter.setText(filterBuilder.toString());
            // Reset clears the filter in the model and resets the scroller's paging state, so
            // endless loading starts again from the first page.
            binding.ivFilterReset.setOnClickListener(v -> {
                getActivitiesModel().resetFilter();
                if (endlessScroller != null)
                    endlessScroller.resetState();
            });
        }
        binding.vFilter.setVisibility(filter.isDefault() ? View.GONE : View.VISIBLE);
    }
}

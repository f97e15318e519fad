/*
 * Shows the live and on-demand facilities screen: a grid of facilities loaded from the server,
 * filtered by sport and searchable from the toolbar. refreshFacilities fetches the list into
 * liveFacilities, applySelectedSport narrows it by the chosen sport, and setupLiveFacilities
 * either replaces the grid or merges the changes into the adapter, keeping favourites first and
 * then sorting by name. A SignalR broadcast receiver, registered on resume and unregistered on
 * pause, triggers a delayed silent refresh when a broadcast starts or stops. Club managers get a
 * different screen: a facility avatar toolbar fed by the main activity's view model and a visible
 * VOD stub instead of the list.
 */
package com.aldevia.main.ui.live.livefacilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mauker.materialsearchview.MaterialSearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo;
import com.aldevia.common.viewmodels.BCMainActivityViewModel;
import com.aldevia.main.R;
import com.aldevia.main.activities.MainActivity;
import com.aldevia.main.activities.live.LiveFacilityDetailsActivity;
import com.aldevia.main.activities.live.LiveFavouritesActivity;
import com.aldevia.main.adapters.SportsSelectionAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.base.SwipeRefreshHeader;
import com.aldevia.main.adapters.base.decor.BaseSpacesDecoration;
import com.aldevia.main.adapters.live.LiveFacilitiesAdapter;
import com.aldevia.main.adapters.live.LiveFacilitiesSearchAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.databinding.FragmentLiveBinding;
import com.aldevia.main.fragments.base.ToolbarBindingFragment;
import com.aldevia.main.interfaces.OnFavouritesUpdatedListener;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.multiplatform.entities.IconUtils;
import com.aldevia.main.utils.FavouritesProvider;
import com.aldevia.main.utils.GlideApp;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.views.dialogs.SportSelectionDialog;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.aldevia.main.views.dialogs.choosesport.ChooseYourSportDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRReceiver;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class LiveFacilitiesFragment extends ToolbarBindingFragment<LiveFacilitiesVM, FragmentLiveBinding> {
    @BindView(R.id.lv_live_facilities) RecyclerView rvFacilities;
    @BindView(R.id.rv_live_search) RecyclerView rvSearchFacilities;
    @BindView(R.id.v_live_search) View vSearch;
    @BindView(R.id.v_live_search_fav) View vFavHint;
    @BindView(R.id.v_live_search_trending) View vTrending;
    @BindView(R.id.v_all_sports_dropdown) TextView tvSportsDropdown;
    @BindView(R.id.srl_pull) CustomSwipeRefreshLayout swlPuller;
    @BindView(R.id.llLiveVodStub) ConstraintLayout vodStub;

    /**
     * Built once in init with an empty list and then filled by setupLiveFacilities; its current
     * items are what updateFacilitiesList diffs against.
     */
    private LiveFacilitiesAdapter facilitiesAdapter;
    /**
     * Created lazily by initSearchAdapter the first time search results arrive, so query changes
     * before that are ignored.
     */
    private LiveFacilitiesSearchAdapter searchAdapter;
    private MaterialSearchView searchView;
    private SportType selectedSport;
    /**
     * Latest server list from refreshFacilities, before any sport filter; the sport picker builds
     * its options from it.
     */
    private List<LivePlatformFacility> liveFacilities = new ArrayList<>();
    /**
     * Source list for the search adapter, loaded separately by getAllFacilityLiveSupported when
     * the search view opens.
     */
    private List<LivePlatformFacility> allFacilities = new ArrayList<>();
    /**
     * Keeps register and unregister calls paired, so pause does not unregister twice and resume
     * does not register twice.
     */
    private boolean isReceiverRegistered = false;
    /**
     * Debounce flag: while true, further broadcast start or stop events do not schedule another
     * refresh.
     */
    private boolean isWaitingToAllBroadcastRequest = false;
    /**
     * Forwards every SignalR event to onBroadcastEventReceived; the boolean it returns is passed
     * back to the receiver.
     */
    private final SignalRReceiver broadcastsReceiver = new SignalRReceiver() {
        @Override
        protected <T extends BaseSignalREvent> boolean onDataReceived(SignalREvent event, T signalREvent) {
            return LiveFacilitiesFragment.this.onBroadcastEventReceived(event, signalREvent);
        }
    };

    /**
     * Returns null whenever the host activity is not a MainActivity, so every caller checks for
     * null before using the result.
     */
    @Nullable
    private BCMainActivityViewModel getMainActivityViewModel() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getMainActivityViewModel();
        } else {
            return null;
        }
    }

    /**
     * Skips the base loader while the pull-to-refresh spinner is already running, so a pull
     * refresh does not show two progress indicators.
     */
    @Override
    public void showLoader() {
        if (swlPuller == null || !swlPuller.isRefreshing()) {
            super.showLoader();
        }
    }

    @Override
    public String getAnalyticsName() {
        // Fills the page-title format string with the fixed page name; getContext() must be
        // non-null here.
        return String.format(Locale.getDefault(), getContext().getString(R.string.analytics_page_title), "Live/VOD page");
    }

    @Override
    public void onDetach() {
        // Closes an open search view before detaching; the attached check avoids closing a view
        // that is no longer in a window.
        if (searchView != null && searchView.isOpen() && searchView.isAttachedToWindow()) {
            searchView.closeSearch();
        }
        super.onDetach();
    }

    /**
     * A missing profile is treated as a coach for the toolbar. If getCurrentProfile() returns
     * null, getUserType() throws in the try block, and the catch path sets up the non-manager
     * screen: toolbar menu, receiver and a loading refresh. Club managers get the VOD stub, an
     * empty menu and no facility requests.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        UserProfile currentProfile = AldeViaUtils.getCurrentProfile();
        if(currentProfile != null){
            operateUserToolbar(currentProfile.getUserType());
        }else{
            operateUserToolbar(UserType.Coach);
        }
        try {
            if (AldeViaUtils.getCurrentProfile().getUserType() == UserType.ClubManager) {
                vodStub.setVisibility(View.VISIBLE);
                clearMenu();
            } else {
                vodStub.setVisibility(View.GONE);
                startSignalRReceiver();
                refreshFacilities(false);
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
            initToolbar();
            vodStub.setVisibility(View.GONE);
            startSignalRReceiver();
            refreshFacilities(false);
        }

        // The pull-to-refresh setup always runs, for club managers too; a pull calls the same
        // non-silent refreshFacilities as the first load.
        swlPuller.setTriggerDistance(getContext().getResources()
                .getInteger(R.integer.swipe_to_refresh_triggered_distance));
        swlPuller.setCustomHeadview(new SwipeRefreshHeader(getActivity()));
        swlPuller.setOnRefreshListener(() -> refreshFacilities(false));

        // The grid span and spacing come from resources, so the number of columns can differ by
        // device configuration.
        rvFacilities.setLayoutManager(new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.grid_span)));
        rvFacilities.addItemDecoration(new BaseSpacesDecoration(R.dimen.grid_spacing));
        facilitiesAdapter = new LiveFacilitiesAdapter(getActivity(), new ArrayList<>());
        facilitiesAdapter.setOnItemClickListener(LiveFacilitiesFragment.this::openFacility);
        // Adding or removing a favourite logs an analytics event and shows the favourites
        // snackbar.
        facilitiesAdapter.setFavouritesListener((facility, isFav) -> {
            Analytics.sendFBEvent(isFav ? "favorite_facilities_added" : "favorite_facilities_removed");
            FavouritesProvider.snack(getActivity(), facility, isFav);
        });
        rvFacilities.setAdapter(facilitiesAdapter);
        setupFilter();
    }

    /**
     * SignalRServiceBuilder.start() starts the broadcasts hub and returns the IntentFilter that
     * the receiver is registered with. From Android 13 (TIRAMISU) onward, registerReceiver
     * requires an explicit export flag, so that branch passes RECEIVER_EXPORTED.
     */
    private void startSignalRReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(
                broadcastsReceiver,
                SignalRServiceBuilder.with(getContext(), SignalRHub.BROADCASTS).start(),
                Context.RECEIVER_EXPORTED
            );
        } else {
            getActivity().registerReceiver(
                broadcastsReceiver,
                SignalRServiceBuilder.with(getContext(), SignalRHub.BROADCASTS).start()
            );
        }

        isReceiverRegistered = true;
    }

    /**
     * Does nothing unless startSignalRReceiver ran first; it unregisters the receiver and then
     * stops the broadcasts hub.
     */
    private void pauseSignalRReceiver() {
        if (isReceiverRegistered) {
            getContext().unregisterReceiver(broadcastsReceiver);
            SignalRServiceBuilder.with(getContext(), SignalRHub.BROADCASTS).stop();
            isReceiverRegistered = false;
        }
    }

    /**
     * Returns true only for BROADCAST_STARTED and BROADCAST_STOPPED, which it handles; every other
     * event returns false. For example, three start or stop events that arrive within 4000 ms
     * produce a single refresh, scheduled when the first one arrives.
     */
    private <T extends BaseSignalREvent> boolean onBroadcastEventReceived(SignalREvent event, T signalREvent) {
        switch (event) {
            case BROADCAST_STARTED:
            case BROADCAST_STOPPED:
                Timber.d("SignalR " + event.getEventName() + ": " + signalREvent.getRawEventBody());
                if (!isWaitingToAllBroadcastRequest) {
                    // Refresh once after a delay, ignoring further events until then
                    isWaitingToAllBroadcastRequest = true;
                    // Handler() with no argument binds to the calling thread's Looper, so this
                    // callback assumes it is running on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isWaitingToAllBroadcastRequest = false;
                            // Silent, so this automatic refresh passes null in place of the
                            // fragment to both requests, unlike the first load and
                            // pull-to-refresh.
                            refreshFacilities(true);
                        }
                    }, 4000);
                }
                return true;
        }
        return false;
    }

    /**
     * Club managers get a toolbar with no title or logo and a clickable facility/sport avatar that
     * opens the change-sport menu through the view model. Every other type gets the title and the
     * app logo, and the avatar is hidden.
     */
    private void operateUserToolbar(UserType userType){
        if(userType == UserType.ClubManager){
            binding.toolbar.setTitle(null);
            binding.toolbar.setNavigationIcon(null);
            binding.vToolbarSportAvatar.vRoot.setVisibility(View.VISIBLE);
            binding.sportToolbarText.setVisibility(View.VISIBLE);
            // The observers are registered only when the host activity supplies the view model;
            // otherwise the avatar stays visible but shows no data.
            if(getMainActivityViewModel() != null)
                setObservers();
            binding.vToolbarSportAvatar.vRoot.setOnClickListener(view -> {
                if(getMainActivityViewModel() != null) {
                    Analytics.sendFBEvent("admin_top_bar_profile_icon_click");
                    getMainActivityViewModel().onChangeSportMenuClick();
                }
            });
        }else{
            binding.vToolbarSportAvatar.vRoot.setVisibility(View.GONE);
            binding.sportToolbarText.setVisibility(View.GONE);
            binding.toolbar.setTitle(requireContext().getString(R.string.live_and_on_demand));
            binding.toolbar.setNavigationIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bar_logo));
        }
    }

    /**
     * Two observers are tied to the view lifecycle. One draws the current facility's initials,
     * logo and sport icon in the avatar. The other opens the facility-change dialog when the
     * navigation channel emits a court-changer event.
     */
    private void setObservers(){
        if(getMainActivityViewModel() != null) {
            getMainActivityViewModel().getCurrentFacilityLive().observe(getViewLifecycleOwner(), (bcFacilityInfo) -> {
                //Setting the Facility name and the Facility logo
                String[] nameElements = bcFacilityInfo.getFacilityName().split(" ");
                String facilityInitials;
                // If the name has two words, take the first letter of the first word and that of the second
                if (nameElements.length > 1)
                    facilityInitials = nameElements[0].charAt(0) + Character.toString(nameElements[1].charAt(0));
                else // Otherwise fall back to the common initials helper
                    facilityInitials = AldeViaUtils.getInitials(bcFacilityInfo.getFacilityName());
                binding.vToolbarSportAvatar.caFacilityLogo.setInitialsWithoutSpace(facilityInitials);
                binding.vToolbarSportAvatar.caFacilityLogo.loadImage(bcFacilityInfo.getFacilityLogo());
                //Set the sport icon
                com.aldevia.common.entities.SportType sportType = bcFacilityInfo.getSport();
                Context context = getContext();
                // The context can be null when the fragment is not attached, and in that case the
                // sport icon is simply not loaded.
                if(context != null) {
                    GlideApp.with(context)
                        .load(IconUtils.getVectorIcon(sportType))
                        .centerCrop()
                        .into(binding.vToolbarSportAvatar.ivSportType);
                }
                return null;
            });
            getMainActivityViewModel().getNavigationChannel().observe(getViewLifecycleOwner(), (event) -> {
                // Events of any other type on the navigation channel are ignored by this fragment.
                if(event instanceof BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent) {
                    BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent showCourtChangerDialogEvent =
                            (BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent) event;
                    showChangeFacilityDialog(showCourtChangerDialogEvent.getFacilitiesList(), showCourtChangerDialogEvent.getCurrentFacility());
                }
                return null;
            });
        }
    }

    /**
     * The dialog lists the available facilities with the current one marked; choosing one sends
     * its id to the view model as the new current facility.
     */
    private void showChangeFacilityDialog(List<BCFacilityInfo> availableFacilities, BCFacilityInfo currentFacility){
        Function1<BCFacilityInfo, Unit> onFacilityClicked = (bcFacilityInfo) -> {
            if(getMainActivityViewModel() != null){
                Analytics.sendFBEvent("admin_choose_your_sport_popover_changing_facility_click");
                getMainActivityViewModel().setNewCurrentFacility(bcFacilityInfo.getId());
            }
            // The callback is a Kotlin Function1 returning Unit, so from Java it returns null.
            return null;
        };
        ChooseYourSportDialog chooseYourSportDialog = new ChooseYourSportDialog(availableFacilities, currentFacility, onFacilityClicked);
        chooseYourSportDialog.show(getChildFragmentManager());
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause() means no broadcast events reach the fragment while
        // it is paused.
        pauseSignalRReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserProfile currentProfile = AldeViaUtils.getCurrentProfile();
        // Mirrors init: a missing profile counts as a non-manager, so the receiver is restarted
        // for anyone except a club manager.
        if (!isReceiverRegistered && (currentProfile == null || currentProfile.getUserType() != UserType.ClubManager)) {
            startSignalRReceiver();
        }
        // Club managers get a silent facility update on each resume instead of receiver events;
        // the MainActivity check makes getMainActivityViewModel() non-null here.
        if(currentProfile != null && currentProfile.getUserType() == UserType.ClubManager && getActivity() instanceof MainActivity){
            getMainActivityViewModel().silentFacilityUpdate();
        }
    }

    @Override
    public void initToolbar() {
        // The menu has two actions: search opens the MaterialSearchView, and favourites starts
        // LiveFavouritesActivity. Any other item returns false.
        inflateMenu(R.menu.toolbarmenu_live_facilities);
        setToolbarMenuListener(item -> {
            switch (item.getItemId()) {
                case R.id.fac_search:
                    searchView.openSearch();
                    return true;

                case R.id.live_favourites:
                    startActivity(new Intent(getActivity(), LiveFavouritesActivity.class));
                    return true;
            }
            return false;
        });
    }

    @Override
    public boolean onBackPressed() {
        // searchView is assigned in setupFilter, which init runs, so this assumes init has
        // completed.
        if (searchView.isOpen()) {
            searchView.closeSearch();
            return false; // Do not go back activity when pressing back, only close searchView
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * When silent is true, null is passed in place of this fragment to both requests. Favourite
     * ids are requested alongside the list, but the result of that request is not handled here.
     */
    private void refreshFacilities(boolean silent) {
        // Refresh favourite ids together with the facilities
        RequestPerformer.getFavouritesIds(silent ? null : this, null);
        RequestPerformer.getLiveStreamFacilities(null, silent ? null : this, new RequestListener<List<LivePlatformFacility>>() {
            @Override
            public void onSuccess(List<LivePlatformFacility> facilities) {
                // Skips the UI update once the fragment is detached, but still calls the base
                // onSuccess.
                if (!isDetached()) {
                    LiveFacilitiesFragment.this.liveFacilities = facilities;
                    LiveFacilitiesFragment.this.applySelectedSport(); // Update list with a previous selection
                    // The "all sports" label is shown only when the result contains at least two
                    // different sports.
                    binding.vAllSportsLabel.setVisibility(isMultipleSports(facilities) ? View.VISIBLE : View.GONE);
                }
                super.onSuccess(facilities);
            }

            @Override
            public boolean onFailure(String message) {
                return super.onFailure(message);
            }
        });
    }

    /**
     * Compares each facility's sport with the first one seen and returns true at the first
     * mismatch. An empty or single-item list, or one where every facility has the same sport,
     * returns false. For example, [Tennis, Tennis, Padel] returns true at the third item.
     */
    private boolean isMultipleSports(List<LivePlatformFacility> facilities) {

        SportType lastSport = null;
        for(LivePlatformFacility facility: facilities) {
            if(lastSport != null) {
                if(lastSport != facility.getFacilitySport()) {
                    return true;
                }
            } else {
                lastSport = facility.getFacilitySport();
            }
        }
        return false;
    }

    /**
     * Always ends any pull-to-refresh spinner first, even when the view is gone and the method
     * returns early.
     */
    private void setupLiveFacilities(List<LivePlatformFacility> facilities) {
        if (swlPuller != null && swlPuller.isRefreshing()) {
            swlPuller.refreshComplete();
        }
        if (rvFacilities == null) {
            return;
        }

        // The adapter is merged only when it already has items and the new list is non-empty.
        // Otherwise the whole adapter is replaced with a sorted deep copy, so an empty result
        // clears the grid.
        if (!(facilitiesAdapter.getItemCount() == 0 || facilities.isEmpty())) {
            updateFacilitiesList(facilities);
        } else { // new data
            // Sorts the given list in place. When no sport is selected this is liveFacilities
            // itself, so that field gets reordered too.
            sortFacilitiesList(facilities);
            facilitiesAdapter.update(OSUtils.deepCopy(facilities));
        }
        binding.tvEmpty.setVisibility(facilities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Compares by getID(). Adapter items missing from the server list are removed, and kept items
     * whose broadcasting state changed are replaced in place with a copy. Server items missing
     * from the adapter are sorted and inserted by index. For example, adapter [A, B] and server
     * [A, C]: B is removed, leaving [A]; for C at index 0 the adapter has A there, so C is
     * inserted at 0, giving [C, A].
     */
    private void updateFacilitiesList(List<LivePlatformFacility> facilities) {
        ArrayList<LivePlatformFacility> toRemoveList = new ArrayList<>();
        ArrayList<LivePlatformFacility> toAddList = new ArrayList<>();

        // Check which facilities should be removed (if they're not in the server's list) or updated
        for (int i = 0; i < facilitiesAdapter.getItemCount(); i++) {
            LivePlatformFacility current = facilitiesAdapter.getItem(i);

            boolean found = false;
            for (LivePlatformFacility facility : facilities) {
                if (current.getID() == facility.getID()) {
                    found = true;
                    if (current.getBroadcastingNow() != facility.getBroadcastingNow()) {
                        // Copies are stored in the adapter, so later changes to the server objects
                        // do not change the displayed items.
                        facilitiesAdapter.updateAt(facility.copy(), i);
                    }
                    break;
                }
            }
            if (!found) {
                toRemoveList.add(current);
            }
        }

        // Find which ones to be added
        for (LivePlatformFacility facility : facilities) {
            boolean found = false;
            for (int i = 0; i < facilitiesAdapter.getItemCount(); i++) {
                LivePlatformFacility check = facilitiesAdapter.getItem(i);
                if (facility.getID() == check.getID()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                toAddList.add(facility);
            }
        }

        // Remove removables
        for (LivePlatformFacility removable : toRemoveList) {
            // Removals finish before insertion, so the indexes in the add loop refer to the
            // adapter after removal.
            facilitiesAdapter.remove(removable);
        }

        sortFacilitiesList(toAddList);

        // Add addables
        for (int i = 0; i < toAddList.size(); i++) {
            LivePlatformFacility liveFacility = toAddList.get(i);
            // Past the end of the adapter, the item is appended; otherwise it is inserted at
            // position i unless the item there has the same id.
            if (facilitiesAdapter.getItemCount() <= i) {
                facilitiesAdapter.addAt(liveFacility.copy(), facilitiesAdapter.getItemCount());
            } else {
                LivePlatformFacility adapterItem = facilitiesAdapter.getItem(i);
                if (!(liveFacility.getID() == adapterItem.getID())) {
                    facilitiesAdapter.addAt(liveFacility.copy(), i);
                }
            }
        }

        // Ends with a full redraw after the individual remove, add and update calls.
        facilitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Favourites come first, then names in case-insensitive order. For example, [zeta(fav), Alpha,
     * beta(fav)] becomes [beta, zeta, Alpha]. The list is sorted in place and the same instance is
     * returned.
     */
    private List<LivePlatformFacility> sortFacilitiesList(List<LivePlatformFacility> facilities) {
        Collections.sort(facilities, (item, t1) -> {
            if (item.isFavorite() && !t1.isFavorite()) {
                return -1;
            } else if (!item.isFavorite() && t1.isFavorite()) {
                return 1;
            } else {
                return item.getFacilityName().compareToIgnoreCase(t1.getFacilityName());
            }
        });
        return facilities;
    }

    private void openFacility(LivePlatformFacility item) {
        Intent intent = new Intent(getActivity(), LiveFacilityDetailsActivity.class);
        // The facility travels to the details screen as a JSON string under this extra key.
        intent.putExtra("bundle_facility_live_", new Gson().toJson(item));
        startActivity(intent);
    }

    @OnClick(R.id.v_all_sports_dropdown)
    void chooseSports() {

        // A null or empty selection, a null first item, or a sport whose value is 0 all mean "all
        // sports" and clear selectedSport. Otherwise the first item becomes the filter, which is
        // applied at once and shown on the dropdown.
        AFullScreenInteractiveDialog.ActionListener sportsSelectionActionListener = new AFullScreenInteractiveDialog.ActionListener<List>() {
            @Override
            public void onApprove(List sports) {

                if (sports == null || sports.isEmpty() || sports.get(0) == null || ((SportType) sports.get(0)).getValue() == 0 ) {
                    selectedSport = null;
                } else {
                    Analytics.sendFBEvent("filtered_stream_by_sport_type");
                    selectedSport = (SportType) sports.get(0);
                }
                applySelectedSport();
                tvSportsDropdown.setText(selectedSport == null ? getString(R.string.all_sport) : selectedSport.getName());
            }
        };

        // The options come from the current liveFacilities, so only sports present in the last
        // loaded list can be chosen.
        List<SportType> sports = getUniqueSportsList(liveFacilities);
        // Tablets show an anchored popup list; other devices use the full-screen
        // SportSelectionDialog.
        if (OSUtils.isTablet()) {
            final View popupView = getLayoutInflater().inflate(R.layout.dialog_live_sport_tablet, null);
            RecyclerView rvSports = popupView.findViewById(R.id.rv_live_sports);
            rvSports.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            final SportsSelectionAdapter sportsAdapter = new SportsSelectionAdapter(getContext(), sports, true);
            if (selectedSport != null && selectedSport.getValue() > 0) {
                sportsAdapter.setSelection(selectedSport);
            } else {
                sportsAdapter.select(0); // first item is mock item (for 'All sports')
            }

            rvSports.setAdapter(sportsAdapter);
            rvSports.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

            // The background drawable and outside-touchable flag let a tap outside dismiss the
            // popup. The negative vertical offset of the anchor's own height places the popup over
            // the dropdown instead of below it.
            final PopupWindow wSports = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wSports.setBackgroundDrawable(new BitmapDrawable());
            wSports.setOutsideTouchable(true);
            wSports.showAsDropDown(tvSportsDropdown, 0, -tvSportsDropdown.getHeight(), Gravity.LEFT);

            sportsAdapter.setOnItemClickListener(new ARecyclerViewAdapter.ItemClickListener<SportType>() {
                @Override
                public void onItemClicked(SportType item) {
                    // Choosing a sport closes the popup and then reuses the same approve logic as
                    // the phone dialog.
                    wSports.dismiss();
                    sportsSelectionActionListener.onApprove(Collections.singletonList(item));
                }
            });

        } else {
            SportSelectionDialog dialog = new SportSelectionDialog();
            // The current sport is preselected only when one is set; otherwise the dialog opens
            // with no preselection.
            if (selectedSport != null) {
                dialog.setObject(Collections.singletonList(selectedSport));
            }
            dialog.setSportsList(sports);
            dialog.setActionListener(sportsSelectionActionListener);
            dialog.setTitle(R.string.live_sport_dialog);
            dialog.show(getFragmentManager());
        }
    }

    /**
     * getFilteredFacilities returns an empty list when no sport is selected, which is why the
     * unfiltered list is used in that case.
     */
    private void applySelectedSport() {
        List<LivePlatformFacility> sportList = getFilteredFacilities(liveFacilities, selectedSport);
        setupLiveFacilities(selectedSport == null ? liveFacilities : sportList);
    }

    /**
     * Keeps each sport once, in the order of its first appearance; for example, [Tennis, Padel,
     * Tennis] gives [Tennis, Padel].
     */
    private List<SportType> getUniqueSportsList(List<LivePlatformFacility> liveFacilities) {
        List<SportType> returnList = new ArrayList<>();
        for (int i = 0; i < liveFacilities.size(); i++) {
            if (returnList.contains(liveFacilities.get(i).getFacilitySport())) {
                continue;
            }
            returnList.add(liveFacilities.get(i).getFacilitySport());
        }
        return returnList;
    }

    /**
     * Keeps only the facilities whose sport equals selectedSport; a null selectedSport gives an
     * empty list.
     */
    private List<LivePlatformFacility> getFilteredFacilities(List<LivePlatformFacility> list, SportType selectedSport) {
        List<LivePlatformFacility> filteredList = new ArrayList<>();
        for (LivePlatformFacility facilityLive : list) {
            if(selectedSport != null)
                if (facilityLive.getFacilitySport() == selectedSport) {
                    filteredList.add(facilityLive);
                }
        }
        return filteredList;
    }

    /**
     * Sets up the toolbar search. Query changes are forwarded to the search adapter once it
     * exists, and submitting a query does nothing further. Opening the search shows the result
     * panel and starts loading the full facility list if the adapter has not been built yet;
     * closing it hides the panel.
     */
    private void setupFilter() {
        rvSearchFacilities.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchView = binding.searchView;
        searchView.setHint(getString(R.string.search_facilities));
        searchView.setVisibility(View.VISIBLE);
        searchView.setCloseOnTintClick(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (searchAdapter != null) {
                    searchAdapter.setSearchWord(newText);
                }
                return true;
            }
        });
        searchView.setSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewOpened() {
                Analytics.sendFBEvent("search_facilities");
                LiveFacilitiesFragment.this.vSearch.setVisibility(View.VISIBLE);
                if (searchAdapter == null || allFacilities == null) {
                    getAllFacilityLiveSupported();
                }
            }

            @Override
            public void onSearchViewClosed() {
                if (LiveFacilitiesFragment.this.vSearch != null) {
                    LiveFacilitiesFragment.this.vSearch.setVisibility(View.GONE);
                }
            }
        });

        // Hide the search view's default transparent overlay
        searchView.findViewById(R.id.transparent_view).setVisibility(View.GONE);

        // Disable and hide the default voice action
        View vSearchUI = findViewInActivity(R.id.action_voice);
        if (vSearchUI != null) {
            vSearchUI.setEnabled(false);
            vSearchUI.setAlpha(0f);
        }
    }

    /**
     * Loads the search source list with this fragment passed to the request, and on success builds
     * the search adapter from it.
     */
    private void getAllFacilityLiveSupported() {
        RequestPerformer.getLiveStreamFacilities(false, this, new RequestListener<List<LivePlatformFacility>>() {
            @Override
            public void onSuccess(List<LivePlatformFacility> facilities) {
                super.onSuccess(facilities);
                allFacilities = facilities;
                initSearchAdapter();
            }

            @Override
            public boolean onFailure(String message) {
                return super.onFailure(message);
            }
        });
    }

    /**
     * Runs at most once: after the adapter exists, later calls return at once, so a repeated load
     * does not replace its list. Tapping a result opens the same details screen as the grid.
     */
    private void initSearchAdapter() {
        if (searchAdapter != null) {
            return;
        }
        searchAdapter = new LiveFacilitiesSearchAdapter(getContext(), allFacilities);
        searchAdapter.setOnItemClickListener(new ARecyclerViewAdapter.ItemClickListener<LivePlatformFacility>() {
            @Override
            public void onItemClicked(LivePlatformFacility item) {
                openFacility(item);
            }
        });
        searchAdapter.setFavouritesListener(new OnFavouritesUpdatedListener() {
            @Override
            public void onFavouritesUpdated(LivePlatformFacility facility, boolean isFavourite) {
                FavouritesProvider.snack(getActivity(), facility, isFavourite);
            }
        });
        if (rvSearchFacilities != null) {
            rvSearchFacilities.setAdapter(searchAdapter);
            rvSearchFacilities.addItemDecoration(new DividerItemDecoration(rvSearchFacilities.getContext(), DividerItemDecoration.VERTICAL));
            // A query typed while the results were loading is applied once the adapter exists.
            if (searchView.isOpen()) { // if is opened search, refresh search query
                searchAdapter.setSearchWord(searchView.getCurrentQuery());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the search view only while it is still attached to a window.
        if(searchView.isAttachedToWindow()) {
            searchView.closeSearch();
        }
        super.onDestroy();
    }

    @Override
    protected LiveFacilitiesVM getViewModel() {
        // Returns a new instance on each call.
        return new LiveFacilitiesVM();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live;
    }
}

/*
 * Shows one live-streaming facility: its details, its on-air broadcasts, related facilities, a
 * subscribe button and a favourite star. The facility arrives as JSON in the launching intent, and
 * its id keys every request made through RequestPerformer. Several independent async requests fill
 * facilityDetails, subscriptionInfo and isUserSubscribed, and checkSubscriptionButtons is re-run
 * after each one, because they can finish in any order. While the activity is resumed, a SignalR
 * receiver on the broadcasts hub turns broadcast start and stop events into one debounced refresh,
 * and updateBroadcastsList then merges the new broadcast list into the adapter row by row.
 */
package com.aldevia.main.activities.live;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.google.gson.Gson;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.BroadcastStoppedEvent;
import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.CourtOnAirStreamAdapter;
import com.aldevia.main.adapters.base.decor.DecorationBuilder;
import com.aldevia.main.adapters.live.LiveFacilityRelatedAdapter;
import com.aldevia.main.consts.enums.BroadcastDeliveryType;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.FacilitySubscriptionDetails;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.models.json.response.RelatedFacilitiesResponse;
import com.aldevia.main.utils.FavouritesProvider;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.views.RotateStarToggleButton;
import com.aldevia.main.views.dialogs.LiveSubscriptionConfirmationDialog;
import com.aldevia.main.views.dialogs.LiveSubscriptionDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.feed.signalr.SignalRReceiver;
import com.aldevia.main.web.feed.signalr.SignalRServiceBuilder;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LiveFacilityDetailsActivity extends AToolbarActivity {

    @BindView(R.id.lv_live_facilities)
    RecyclerView rvLiveFacilities;
    @BindView(R.id.v_no_live_stream)
    View vNoLiveStream;
    @BindView(R.id.ib_web)
    ImageButton ibWeb;
    @BindView(R.id.ib_email)
    ImageButton ibEmail;
    @BindView(R.id.v_subscribed)
    View vSubscribed;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;
    @BindView(R.id.iv_icon_sport_type)
    ImageView ivIconSportType;
    @BindView(R.id.tv_facility_location)
    TextView tvFacilityLocation;
    @BindView(R.id.tv_subscription_remaining)
    TextView tvSubscriptionRemaining;
    @BindView(R.id.iv_stream_place_holder)
    ImageView ivPlaceHolder;
    @BindView(R.id.iv_club_logo)
    ImageView ivClubLogo;

    /**
     * Both views are shown together, and only when the related-facilities response is non-empty;
     * otherwise they keep their layout visibility.
     */
    @BindViews({R.id.tv_facility_related, R.id.rv_facility_related})
    List<View> vRelated;
    @BindView(R.id.rv_facility_related)
    RecyclerView rvRelated;
    @BindView(R.id.v_live_streams_list)
    View vStreamsList;

    /**
     * Parsed from the launch intent in init; a null result relaunches the app before any request
     * uses its id.
     */
    private LivePlatformFacility facility;
    private String facilityName;

    /**
     * Stays null until loadFacilitySubscriptionInfo succeeds; checkSubscriptionButtons and
     * subscribe both accept null.
     */
    private FacilitySubscriptionInfo subscriptionInfo;

    /**
     * Set on each details response and the same object that setupViews mutates; the click handlers
     * return early while it is still null.
     */
    private LiveFacilityDetails facilityDetails;
    private CourtOnAirStreamAdapter broadcastsAdapter;

    /**
     * Changes only when the premium-subscription check answers, which happens only for
     * VOD-supported facilities; it is also passed on to the stream detail screen.
     */
    private boolean isUserSubscribed = false;

    /**
     * Lets pauseBroadcastSignalRReceiver skip unregistering when nothing was registered.
     */
    private boolean isReceiverRegistered = false;
    /**
     * Debounce flag: true while a delayed refresh is queued on refreshHandler, so further events
     * do not queue more.
     */
    private boolean isWaitingToAllBroadcastRequest = false;
    private final Handler refreshHandler = new Handler();

    @Override
    public String getAnalyticsName() {
        return String.format(Locale.getDefault(), getApplicationContext().getString(R.string.analytics_page_title), "Facility live");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_facility_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbarBackground(R.color.actionbar_dark_blue);
        // Gson returns null for a missing extra, and the null check below catches that.
        String facilityJson = getIntent().getExtras().getString("bundle_facility_live_");
        Gson gson = new Gson();
        facility = gson.fromJson(facilityJson, LivePlatformFacility.class);

        if (facility == null) {
            // Return at once, because everything after this dereferences facility.
            relaunchApp();
            return;
        }

        facilityName = facility.getFacilityName();
        setToolBarTitle(facilityName);
        // Starts empty; setupViews fills it after the first details response.
        broadcastsAdapter = new CourtOnAirStreamAdapter(this, new ArrayList<>());
        broadcastsAdapter.setOnItemClickListener(broadcasts -> goToLiveStreamDetailActivity(broadcasts));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvLiveFacilities.setLayoutManager(llm);
        rvLiveFacilities.setAdapter(broadcastsAdapter);

        // These requests run concurrently with the details request below, which is why both
        // callbacks recompute the subscription buttons.
        loadFacilitySubscriptionInfo(facility.getID());
        // Only this first load passes true, so only it hands the activity to the request;
        // refreshes from onResume and SignalR pass null.
        updateFacilityData(true);
        // Built in code with the light toolbar theme wrapped around the context, so it matches the
        // other toolbar items.
        RotateStarToggleButton starToggleButton = new RotateStarToggleButton(
                new ContextThemeWrapper(this, R.style.AldeViaTheme_Light_Toolbar),
                null, 0);
        starToggleButton.setRotateDegree(144);
        starToggleButton.setRotateSpeed(250);
        // The initial state is set before the listener is attached, so restoring the saved
        // favourite does not send an add or delete request.
        starToggleButton.setChecked(facility.isFavorite());

        starToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The snack runs on any result, success or failure, and reports the state the user
                // asked for.
                RequestListener listener = new RequestListener() {
                    @Override
                    public void onAnyResult(Object response) {
                        super.onAnyResult(response);
                        FavouritesProvider.snack(LiveFacilityDetailsActivity.this, facility, isChecked);
                    }
                };
                if (isChecked) {
                    RequestPerformer.addFavourite(facility.getID(), LiveFacilityDetailsActivity.this, listener);
                } else {
                    RequestPerformer.deleteFavourite(facility.getID(), LiveFacilityDetailsActivity.this, listener);
                }
            }
        });
        // Sized as a square of the toolbar height.
        starToggleButton.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.toolbar_height),
                getResources().getDimensionPixelSize(R.dimen.toolbar_height)));
        starToggleButton.setActivated(true);
        addMenuItem(starToggleButton);
    }

    private void startBroadcastSignalRReceiver() {
        // Unregister first so repeated resumes never register the receiver twice; the exception
        // thrown when it was not registered is only printed.
        try {
            unregisterReceiver(broadcastsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The overload with flags exists from API 33, and there the receiver is registered as
        // exported; older versions use the plain overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(broadcastsReceiver, SignalRServiceBuilder.with(this, SignalRHub.BROADCASTS).start(),
                    RECEIVER_EXPORTED);
        }else {
            //noinspection UnspecifiedRegisterReceiverFlag
            registerReceiver(broadcastsReceiver, SignalRServiceBuilder.with(this, SignalRHub.BROADCASTS).start());
        }


        isReceiverRegistered = true;
    }

    /**
     * Does nothing unless the receiver is registered; otherwise it unregisters it and also stops
     * the hub service that start() began.
     */
    private void pauseBroadcastSignalRReceiver() {
        if (!isReceiverRegistered) {
            return;
        }
        unregisterReceiver(broadcastsReceiver);
        SignalRServiceBuilder.with(this, SignalRHub.BROADCASTS).stop();
        isReceiverRegistered = false;
    }

    /**
     * The boolean result reports whether the event was handled.
     */
    private SignalRReceiver broadcastsReceiver = new SignalRReceiver() {
        @Override
        protected <T extends BaseSignalREvent> boolean onDataReceived(SignalREvent signalREvent, T rawData) {
            return onBroadcastEventReceived(signalREvent, rawData);
        }
    };

    private <T extends BaseSignalREvent> boolean onBroadcastEventReceived(SignalREvent signalREvent, T rawData) {
        // Stays 0 for every event other than the two broadcast events, and that leads to a false
        // return.
        long facilityId = 0;

        switch (signalREvent) {
            case BROADCAST_STARTED:
                Timber.d("SignalR " + signalREvent.getEventName() + ": " + rawData.getRawEventBody());
                // The casts depend on each event type carrying its matching payload class.
                facilityId = ((BroadcastInfo) rawData).getFacilityId();
                break;
            case BROADCAST_STOPPED:
                Timber.d("SignalR " + signalREvent.getEventName() + ": " + rawData.getRawEventBody());
                facilityId = ((BroadcastStoppedEvent) rawData).getFacilityId();
                break;
        }

        // Only a positive id is required; it is not compared with this facility's id, so broadcast
        // events for any facility schedule a refresh.
        if (facilityId > 0) {
            // Debounce: a start at 0 s and a stop at 1 s queue a single refresh that runs at 4 s
            // and then clears the flag.
            if (!isWaitingToAllBroadcastRequest) {
                isWaitingToAllBroadcastRequest = true;
                // The handler is built with the activity on the main thread, so the refresh runs
                // on that thread.
                refreshHandler.postDelayed(() -> {
                    isWaitingToAllBroadcastRequest = false;
                    updateFacilityData(false);
                }, 4000);
            }

            // Reports the event as handled even when a refresh was already queued.
            return true;
        }

        return false;
    }

    private void loadFacilitySubscriptionInfo(long facilityId) {
        // On success the info is stored and the buttons are recomputed; it may arrive before or
        // after the details.
        RequestPerformer.getBroadcastPartnershipAndSubscriptions(facilityId, this, new RequestListener<FacilitySubscriptionInfo>() {
            @Override
            public void onSuccess(FacilitySubscriptionInfo subscriptionInfo) {
                super.onSuccess(subscriptionInfo);
                LiveFacilityDetailsActivity.this.subscriptionInfo = subscriptionInfo;
                checkSubscriptionButtons();
            }

            // Overridden with an empty body and no call to super, so the base class's any-result
            // handling is not run for this request.
            @Override
            public void onAnyResult(FacilitySubscriptionInfo facilitySubscriptionInfo) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume without progress, including the first one right after init's own
        // load.
        updateFacilityData(false);
        startBroadcastSignalRReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is stopped first; then the queued refresh is dropped and the flag cleared,
        // otherwise the flag would stay true and block every later refresh.
        pauseBroadcastSignalRReceiver();
        refreshHandler.removeCallbacksAndMessages(null);
        isWaitingToAllBroadcastRequest = false;
    }

    /**
     * Sends details, subscription state, chosen broadcast and subscription info as JSON extras;
     * facilityDetails is set here because adapter rows only come from setupViews.
     */
    private void goToLiveStreamDetailActivity(LiveFacilityDetails.OnAirBroadcasts broadcasts) {

        Intent i = new Intent(this, LiveStreamDetailActivity.class);
        i.putExtra("bundle_facility_live_details_", new Gson().toJson(facilityDetails));
        i.putExtra("bundle_user_subscribed_to_facility_", isUserSubscribed);
        i.putExtra("bundle_choosed_facility_", new Gson().toJson(broadcasts));
        i.putExtra("bundle_facility_subscription_info_", new Gson().toJson(subscriptionInfo));
        // The screenshot bytes go to LargeDataContainer, and the extra carries only what setData
        // returns.
        ByteArrayOutputStream screenshot = getScreenShot(null);
        if (screenshot != null) {
            i.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_screen_thumbnail_", screenshot.toByteArray()));
        }
        LiveStreamDetailActivity.launchMe(i, this);
    }

    /**
     * Issues two independent requests, details and related facilities, whose callbacks update
     * separate parts of the screen.
     */
    private void updateFacilityData(boolean showProgress) {
        RequestPerformer.getLiveFacilityDetailsAngles(facility.getID(), showProgress ? this : null, new RequestListener<LiveFacilityDetails>() {
            @Override
            public void onSuccess(LiveFacilityDetails response) {
                if (response == null) {
                    onFailure();
                }
                facilityDetails = response;
                // The premium check runs only for VOD-supported facilities; otherwise
                // isUserSubscribed keeps its previous value.
                if (facilityDetails != null && facilityDetails.isVODSupported()) {
                    checkIsUserHasSubscribed(response.getId());
                }

                checkSubscriptionButtons();
                setupViews(response);
                super.onSuccess(response);
            }

            @Override
            public boolean onFailure(String response) {
                // On failure the no-live-stream view is shown and the previous list stays.
                vNoLiveStream.setVisibility(View.VISIBLE);
                return super.onFailure(response);
            }
        });
        RequestPerformer.getLiveFacilityPartnership(facility.getID(), showProgress ? this : null, new RequestListener<RelatedFacilitiesResponse>() {
            @Override
            public void onSuccess(RelatedFacilitiesResponse response) {
                super.onSuccess(response);
                if (response == null) {
                    return;
                }
                // The response builds the list, and this facility's id is passed in.
                List<LivePlatformFacility> related = response.getRelatedFacilities(facility.getID());
                if (!related.isEmpty()) {
                    ViewCollections.set(vRelated, OSUtils.VISIBILITY, View.VISIBLE);
                    // The layout manager is replaced on every refresh, and the adapter below is
                    // new each time too.
                    rvRelated.setLayoutManager(new LinearLayoutManager(LiveFacilityDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    // Existing decorations are removed before one is added, so spacing does not
                    // pile up across refreshes.
                    for (int i = 0; i < rvRelated.getItemDecorationCount(); i++) {
                        rvRelated.removeItemDecorationAt(i);
                    }
                    rvRelated.addItemDecoration(DecorationBuilder.with(LiveFacilityDetailsActivity.this)
                            .horizontalSpacing(R.dimen.live_related_spacing)
                            .firstItemSpacing(R.dimen.live_related_first_spacing)
                            .prepare());
                    rvRelated.setAdapter(new LiveFacilityRelatedAdapter(LiveFacilityDetailsActivity.this, related));
                }
            }
        });

    }

    /**
     * Does nothing until details exist; after that it is re-run whenever facilityDetails,
     * subscriptionInfo or isUserSubscribed changes.
     */
    private void checkSubscriptionButtons() {
        if (facilityDetails == null) {
            return;
        }

        boolean premiumSupported = facilityDetails.isVODSupported();
        // Plans are assumed available until the subscription info has been loaded
        boolean hasSubscription = subscriptionInfo == null || subscriptionInfo.getComposedPlans().size() > 0;

        if (isUserSubscribed) {
            vSubscribed.setVisibility(View.VISIBLE);
            btnSubscribe.setVisibility(View.GONE);
        } else {
            vSubscribed.setVisibility(View.GONE);
            btnSubscribe.setVisibility(View.VISIBLE);
            btnSubscribe.setEnabled(premiumSupported && hasSubscription);
        }
    }

    private void checkIsUserHasSubscribed(long facilityId) {
        // Passes null, so the check runs without the activity and therefore without progress; a
        // failure leaves isUserSubscribed as it was.
        RequestPerformer.isUserHasPremiumSubscriptionToLive(facilityId, null, new RequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean hasSubscription) {
                super.onSuccess(hasSubscription);
                isUserSubscribed = hasSubscription;
                checkSubscriptionButtons();

                // Remaining time is only looked up once the user is known to be subscribed.
                if (hasSubscription) {
                    checkSubscriptionRemaining();
                }
            }

            @Override
            public boolean onFailure(String response) {
                return super.onFailure(response);
            }
        });
    }

    /**
     * Fetches all the user's subscriptions and matches them by partnership id rather than facility
     * id.
     */
    private void checkSubscriptionRemaining() {
        RequestPerformer.getSubscriptionRemaining(this, new RequestListener<List<FacilitySubscriptionDetails>>() {
            @Override
            public void onSuccess(List<FacilitySubscriptionDetails> response) {
                for (FacilitySubscriptionDetails subscriptionDetails : response) {
                    if (subscriptionDetails.getFacilityPartnershipId() == facilityDetails.getPartnershipId()) {
                        long restMillis = subscriptionDetails.getMillisecondsBeforeExpiration();
                        // An entry with zero time left is skipped, so the text stays hidden unless
                        // another match has time.
                        if (restMillis == 0) {
                            continue;
                        }
                        // Example: 93,784,000 ms gives days=1; 93,784,000−86,400,000 leaves
                        // 7,384,000, so hours=2; 7,384,000−7,200,000 leaves 184,000, so minutes=3;
                        // the seconds are dropped.
                        long days = TimeUnit.MILLISECONDS.toDays(restMillis);
                        long hourInMills = restMillis - TimeUnit.DAYS.toMillis(days);
                        long hours = TimeUnit.MILLISECONDS.toHours(hourInMills);
                        long minutesInMills = hourInMills - TimeUnit.HOURS.toMillis(hours);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(minutesInMills);
                        tvSubscriptionRemaining.setVisibility(View.VISIBLE);
                        // When several entries match, the last one's text is the one that remains.
                        tvSubscriptionRemaining.setText(String.format(Locale.getDefault(), getBaseContext().getString(R.string.subscription_remaining), days, hours, minutes));

                    }
                }
                super.onSuccess(response);
            }

            @Override
            public boolean onFailure(String response) {
                tvSubscriptionRemaining.setVisibility(View.GONE);
                return super.onFailure(response);
            }
        });

    }


    private void setupViews(LiveFacilityDetails response) {
        if (response == null) {
            return;
        }

        // The filtered list is written back into the response, and that is the same object as
        // facilityDetails, so the detail screen also gets only available broadcasts.
        response.setOnAirBroadcasts(getAvailableBroadcasts(response.getOnAirBroadcasts()));

        if (!TextUtils.isEmpty(response.getBackgroundImageUrl())) {
            Picasso.with(this).load(response.getBackgroundImageUrl()).into(ivPlaceHolder);
        } else {
            // Without a background URL the bundled placeholder is loaded, which replaces any image
            // from an earlier refresh.
            Picasso.with(this).load(R.drawable.img_stream_placeholder).into(ivPlaceHolder);
        }

        // With no avatar URL the previous logo stays in place.
        if (!TextUtils.isEmpty(response.getAvatarUrl())) {
            Picasso.with(this).load(response.getAvatarUrl()).into(ivClubLogo);
        }

        // The buttons are enabled only when a value exists; the click handlers check again.
        ibEmail.setEnabled(!TextUtils.isEmpty(response.getEmailAddress()));
        ibWeb.setEnabled(!TextUtils.isEmpty(response.getWebsiteUrl()));

        ivIconSportType.setImageResource(response.getSport().getVectorIcon());
        // Exactly one of the list and the no-stream view is visible, decided by whether any
        // available broadcast remains.
        vStreamsList.setVisibility(response.getOnAirBroadcasts().isEmpty() ? View.GONE : View.VISIBLE);
        vNoLiveStream.setVisibility(response.getOnAirBroadcasts().isEmpty() ? View.VISIBLE : View.GONE);
        tvFacilityLocation.setText(String.format("%s, %s", response.getCityName(), response.getCountryName()));

        List<LiveFacilityDetails.OnAirBroadcasts> broadcasts = response.getOnAirBroadcasts();
        // The adapter is replaced outright when it is empty or the server sent nothing; otherwise
        // a row-level merge keeps existing rows. The sort runs in place, so the response's list
        // ends up sorted too.
        if (broadcastsAdapter.getItemCount() == 0 || broadcasts.isEmpty()) {
            broadcastsAdapter.update(OSUtils.deepCopy(sortBroadcastsList(broadcasts)));
        } else {
            updateBroadcastsList(broadcasts);
        }
    }


    /**
     * Merges the server list into the adapter. First it finds stale rows and refreshes rows whose
     * angle count changed, then it collects new ids, removes the stale rows and inserts the new
     * ones at their sorted positions. Example: adapter [A,C] and server [A,B,C] give toAdd [B];
     * merged and sorted this is [A,B,C], so B is inserted at 1.
     */
    private void updateBroadcastsList(List<LiveFacilityDetails.OnAirBroadcasts> data) {
        List<LiveFacilityDetails.OnAirBroadcasts> toRemove = new ArrayList<>();
        List<LiveFacilityDetails.OnAirBroadcasts> toAdd = new ArrayList<>();

        for (int i = 0; i < broadcastsAdapter.getItemCount(); i++) {
            LiveFacilityDetails.OnAirBroadcasts broadcasts = broadcastsAdapter.getItem(i);
            boolean removeBroadcast = true;
            for (LiveFacilityDetails.OnAirBroadcasts broadcastsFromServer : data) {
                if (broadcasts.getId() == broadcastsFromServer.getId()) {
                    removeBroadcast = false;
                    // update items in list
                    if (broadcasts.getAngles().size() != broadcastsFromServer.getAngles().size()) {
                        broadcastsAdapter.updateAt(broadcastsFromServer.copy(), i);
                    }
                    break;
                }
            }
            if (removeBroadcast) {
                toRemove.add(broadcasts);
            }
        }

        // Second pass: server broadcasts whose id is not in the adapter yet.
        for (LiveFacilityDetails.OnAirBroadcasts broadcastFromServer : data) {
            boolean shouldAdd = true;
            for (int i = 0; i < broadcastsAdapter.getItemCount(); i++) {
                LiveFacilityDetails.OnAirBroadcasts broadcasts = broadcastsAdapter.getItem(i);
                if (broadcastFromServer.getId() == broadcasts.getId()) {
                    shouldAdd = false;
                    break;
                }
            }
            if (shouldAdd) {
                toAdd.add(broadcastFromServer);
            }
        }

        // Loop over items to remove and remove each one from the adapter
        for (LiveFacilityDetails.OnAirBroadcasts item : toRemove) {
            broadcastsAdapter.remove(item);
        }

        // toAdd now holds the new server items plus the surviving adapter items, and they are
        // sorted together to get the target order.
        for (int i = 0; i < broadcastsAdapter.getItemCount(); i++) {
            toAdd.add(broadcastsAdapter.getItem(i));
        }

        sortBroadcastsList(toAdd);

        // Walks the target order and inserts a copy wherever the adapter's id at that index
        // differs, appending past the end. This assumes the surviving rows already sit in sorted
        // relative order.
        for (int i = 0; i < toAdd.size(); i++) {
            LiveFacilityDetails.OnAirBroadcasts broadcast = toAdd.get(i);
            if (broadcastsAdapter.getItemCount() <= i) {
                broadcastsAdapter.addAt(broadcast.copy(), broadcastsAdapter.getItemCount());
            } else if (broadcast.getId() != broadcastsAdapter.getItem(i).getId()) {
                broadcastsAdapter.addAt(broadcast.copy(), i);
            }
        }
    }

    /**
     * Sorts in place, ignoring case, by court description; null or empty descriptions count as ""
     * and sort first. It returns the same list.
     */
    private List<LiveFacilityDetails.OnAirBroadcasts> sortBroadcastsList(List<LiveFacilityDetails.OnAirBroadcasts> broadcasts) {
        Collections.sort(broadcasts, (o1, o2) -> {
            String desc1 = o1.getCourtDescription();
            String desc2 = o2.getCourtDescription();
            if (TextUtils.isEmpty(desc1)) {
                desc1 = "";
            }
            if (TextUtils.isEmpty(desc2)) {
                desc2 = "";
            }
            return desc1.compareToIgnoreCase(desc2);

        });
        return broadcasts;
    }

    /**
     * Keeps every broadcast whose delivery type name does not map to NOT_AVAILABLE, in its
     * original order.
     */
    private List<LiveFacilityDetails.OnAirBroadcasts> getAvailableBroadcasts(List<LiveFacilityDetails.OnAirBroadcasts> broadcasts) {
        List<LiveFacilityDetails.OnAirBroadcasts> available = new ArrayList<>();
        for (LiveFacilityDetails.OnAirBroadcasts broadcast : broadcasts) {
            if (BroadcastDeliveryType.Companion.getTypeByName(broadcast.getDeliveryType()) != BroadcastDeliveryType.NOT_AVAILABLE) {
                available.add(broadcast);
            }
        }

        return available;
    }

    @OnClick(R.id.btn_subscribe)
    void subscribe() {
        // Subscription info is attached only once it has loaded; on the dialog's action the
        // confirmation is shown and the details are refreshed, which repeats the premium check for
        // VOD facilities.
        LiveSubscriptionDialog subscriptionDialog = LiveSubscriptionDialog.getInstance();
        if (subscriptionInfo != null) {
            subscriptionDialog.setSubscriptionInfo(subscriptionInfo);
        }
        subscriptionDialog.setActionListener(object -> {
            Analytics.sendFBEvent("subscribe_to_facility");
            LiveSubscriptionConfirmationDialog confirmationDialog = new LiveSubscriptionConfirmationDialog();
            confirmationDialog.show(getSupportFragmentManager());
            updateFacilityData(false);
        });
        subscriptionDialog.setObject(facilityDetails);
        subscriptionDialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.ib_email)
    public void sendMail() {
        if (facilityDetails == null || TextUtils.isEmpty(facilityDetails.getEmailAddress())) {
            return;
        }
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email; if none exist a
        // toast is shown, although the analytics event has already been sent.
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{facilityDetails.getEmailAddress()});
        try {
            Analytics.sendFBEvent("write_email_to_facility");
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.no_email_clients_installed, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @OnClick(R.id.ib_web)
    public void goToWebSite() {
        if (facilityDetails == null || TextUtils.isEmpty(facilityDetails.getWebsiteUrl())) {
            return;
        }
        String url = facilityDetails.getWebsiteUrl();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        Analytics.sendFBEvent("go_to_facility_web_site");
        SharingHelper.openInWeb(this, url);
    }

    /**
     * The link is built from the facility alias and opened in the web; it does nothing before the
     * details have loaded.
     */
    @OnClick(R.id.btn_recent_on_demand)
    public void recentOnDemand() {
        if (facilityDetails == null) {
            return;
        }
        Analytics.sendFBEvent("go_to_recent_videos_web");
        SharingHelper.openInWeb(this, StringUtils.getRecentOnDemandsLink(facilityDetails.getAlias()));
    }
}

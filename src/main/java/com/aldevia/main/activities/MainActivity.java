package com.aldevia.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.aldevia.common.communication.push.PushFeedBase;
import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.common.repositories.highlights.HighlightsSessionInputSource;
import com.aldevia.common.viewmodels.BCMainActivityViewModel;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.activities.live.LiveStreamDetailActivity;
import com.aldevia.main.consts.BundleConstants;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.databinding.ActivityHomeBinding;
import com.aldevia.main.fragments.base.ABaseFragment;
import com.aldevia.main.models.json.response.LiveBroadcast;
import com.aldevia.main.providers.DIProvider;
import com.aldevia.main.ui.highlights.highlightsession.HighlightClipsPlayerFragmentArgs;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.utils.ErasedBridge;
import com.aldevia.main.utils.ProfileManager;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.google.gson.Gson;

/**
 * The home shell: the navigation graph's screens above a bottom bar (feed, live, court QR, highlights, more).
 * Opens the highlight a court session or a notification hands over in its extras, the session a notification names,
 * and the live stream of a shared stream link.
 */
public class MainActivity extends ABaseActivity {

    private ActivityHomeBinding binding;
    private BCMainActivityViewModel bcMainActivityViewModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, getLayout(), null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        NavController navController = getNavController();
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != item.getItemId()) {
                NavOptions options = new NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                        .build();
                navController.navigate(item.getItemId(), null, options);
            }
            return true;
        });
        // The bar follows the shown screen (Back included): a tab's screen shows it lit (a screen that hides it does so as its
        // view is made, after this); screens outside the bar keep their tab.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            MenuItem item = binding.bottomNavigationView.getMenu().findItem(destination.getId());
            if (item == null) return;
            item.setChecked(true);
            showBottomBar(true);
        });
        ProfileManager.fetchAllMainInfo(this, null);
        openHighlight(getIntent());
        keepNotifiedSession(getIntent());
        openLinkedBroadcast();
        // A clip ready for My Pickleball Coach (FCMService's "id|url") opens the Court tab, which offers to share it.
        if (getIntent().hasExtra("videoAbsolutePath")) binding.bottomNavigationView.setSelectedItemId(R.id.qrEntranceScanFragment);
    }

    private NavController getNavController() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    @Override
    public void onBackPressed() {
        // The shown screen gets the first chance; a false return means it consumed the event.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment instanceof ABaseFragment && !((ABaseFragment) fragment).onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openHighlight(intent);
    }

    /**
     * A notification about a session (FCMService hands over the push's schedule report context) opens that session:
     * it is kept as a session link, which the feed (the first screen) opens as it starts.
     */
    private void keepNotifiedSession(Intent intent) {
        PushFeedBase.ScheduleReportContext context = intent.getParcelableExtra("bundle_notification_context_");
        if (context == null || context.getSessionId() == null) return;
        intent.removeExtra("bundle_notification_context_");
        DeeplinkingUtils.createFastDeeplinkForSession(context.getSessionId(), SessionOrigin.SmartCourt);
    }

    /**
     * A shared live stream link (DeeplinkingUtils: a public one's "alias/court", a private or court one's hash) opens its stream,
     * once, as home shows; a stream no longer on air leaves the user here, told so.
     */
    private void openLinkedBroadcast() {
        if (DeeplinkingUtils.isDeepLinkingForBroadcastPresent()) {
            String[] aliasAndCourt = DeeplinkingUtils.getDeepLink("BROADCAST").split("/");
            DeeplinkingUtils.clearDeepLink("BROADCAST");
            int court;
            try {
                court = Integer.parseInt(aliasAndCourt[1]);
            } catch (NumberFormatException e) {
                openBroadcast(BundleConstants.BUNDLE_DEEP_LINK_BROADCAST, null, null);
                return;
            }
            RequestPerformer.getBroadcastInfoByAlias(aliasAndCourt[0], court, this, new RequestListener<BroadcastInfo>() {
                @Override
                public void onSuccess(BroadcastInfo broadcast) {
                    super.onSuccess(broadcast);
                    openBroadcast(BundleConstants.BUNDLE_DEEP_LINK_BROADCAST, broadcast, null);
                }
            });
        } else if (DeeplinkingUtils.isDeepLinkingForBroadcastHashPresent()) {
            String hash = DeeplinkingUtils.getDeepLink("BROADCAST_HASH");
            String link = DeeplinkingUtils.getDeepLink("RECEIVED_LINK");
            DeeplinkingUtils.clearDeepLink("BROADCAST_HASH");
            DeeplinkingUtils.clearDeepLink("RECEIVED_LINK");
            RequestPerformer.getBroadcastInfoByHashAngles(hash, this, new RequestListener<LiveBroadcast>() {
                @Override
                public void onSuccess(LiveBroadcast broadcast) {
                    super.onSuccess(broadcast);
                    openBroadcast(BundleConstants.BUNDLE_DEEP_LINK_PRIVATE_BROADCAST, broadcast, link);
                }
            });
        }
    }

    /** The stream page of a linked broadcast; the requests answer null (their 404) for a stream not on air. */
    private void openBroadcast(String extra, Object broadcast, String shareLink) {
        if (broadcast == null) {
            Toast.makeText(this, R.string.live_no_stream, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, LiveStreamDetailActivity.class);
        intent.putExtra(extra, new Gson().toJson(broadcast));
        intent.putExtra(BundleConstants.BUNDLE_SHARE_STREAM_LINK, shareLink);
        LiveStreamDetailActivity.launchMe(intent, this);
    }

    /** A highlight video handed over by a court session or a notification opens in the highlights player, within its session. */
    private void openHighlight(Intent intent) {
        long videoId = intent.getLongExtra("bundle_highlight_video_id", -1);
        if (videoId == -1) return;
        intent.removeExtra("bundle_highlight_video_id");
        int sessionId = intent.getIntExtra("bundle_highlight_session_id", -1);
        binding.bottomNavigationView.getMenu().findItem(R.id.highlightsFragment).setChecked(true);
        getNavController().navigate(R.id.highlightClipsPlayerFragment,
                new HighlightClipsPlayerFragmentArgs(new HighlightsSessionInputSource.MyMoments(videoId, sessionId == -1 ? null : (long) sessionId)).toBundle());
    }

    public BCMainActivityViewModel getMainActivityViewModel() {
        if (bcMainActivityViewModel == null) {
            bcMainActivityViewModel = new DIProvider().getDirectDI().Instance(ErasedBridge.erasedBridge(), "BCMainActivityViewModel");
        }
        return bcMainActivityViewModel;
    }

    public void showBottomBar(boolean show) {
        binding.bottomNavigationView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The club manager picked another facility in the broadcast center. */
    public void bcUserFacilityChanged(long facilityId) {
        getMainActivityViewModel().facilityIdChanged(facilityId);
    }
}

/*
 * Hosts a single video player: launchMe stores the VideoContainer in LargeDataContainer and passes
 * the returned value as the "description_tag" extra. init reads it back into an activity-scoped
 * VideoPlayerUIViewModel and attaches a VideoPlayerSimpleFragment that gets the same extras. The
 * toolbar title follows the model's video, and the window goes fullscreen in landscape.
 */
package com.aldevia.main.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.activities.base.INonBasicToolbar;
import com.aldevia.main.databinding.ActivitySimplePlayerBinding;
import com.aldevia.main.fragments.player.VideoPlayerSimpleFragment;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;

import timber.log.Timber;

public class SimplePlayerActivity extends BindingActivity<ActivitySimplePlayerBinding> implements INonBasicToolbar {

    private VideoPlayerUIViewModel playerModel;

    private VideoPlayerUIViewModel getPlayerModel() {
        if(playerModel == null) {
            this.playerModel = ViewModelProviders.of(this).get(VideoPlayerUIViewModel.class);
        }
        return playerModel;
    }

    public static void launchMe(Context context, VideoContainer container) {
        launchMe(context, container, false);
    }

    /**
     * The container itself never enters the Intent; only the value returned by setData under
     * "video_container_" does. The share flag travels as a plain extra that reaches a newly
     * created fragment through its arguments.
     */
    public static void launchMe(Context context, VideoContainer container, boolean shareLink) {
        Intent intent = new Intent(context, SimplePlayerActivity.class);
        intent.putExtra("description_tag",
                LargeDataContainer.LARGE_DATA_INSTANCE.setData("video_container_", container));
        intent.putExtra("bundle_share_video_link_", shareLink);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // When no large data is found, the model keeps whatever video it already held, since it is
        // scoped to this activity.
        if (extractLargeData(getIntent()) != null) {
            VideoContainer container = (VideoContainer) extractLargeData(getIntent()).getData("video_container_");
            getPlayerModel().setVideo(container);
        }
        initVideoPlayer();


        // Orientation is checked only here, so fullscreen depends on the orientation at init time.
        if (OSUtils.isLandscape()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title and close icon are set only once the model holds a non-null video.
        getPlayerModel().getVideo().observe(this, videoContainer -> {
            if(videoContainer != null){
                setToolBarTitle(videoContainer.getTitle());
                setHomeAsUpIndicator(R.drawable.ic_x);
            }
        });
    }

    private void initVideoPlayer() {
        // After recreation the fragment manager restores the player by tag, and that fragment is
        // reused. Only a newly created one receives the intent extras as its arguments.
        Fragment frag = getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
        if (frag == null) {
            Timber.d("Restoring %s failed. Creating new", "VideoPlayerFragment");
            frag = new VideoPlayerSimpleFragment();
            frag.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(binding.videoplayerContainer.getId(), frag, "VideoPlayerFragment").commit();
    }


    /**
     * Finishes with RESULT_OK and an empty result Intent.
     */
    private void closePlayer() {
        Intent result = new Intent();
        setResult(Activity.RESULT_OK, result);
        finish();
    }

}

/*
 * Binds a fragment's player control views into one list, so the fragment can treat them as a
 * group, and clears that list again on unbind. The constructor fills the list from the source
 * view, and unbind must be called once, after which the binding holds no target.
 */
package com.aldevia.main.fragments.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class VideoPlayerBasicControlsFragment_ViewBinding implements Unbinder {
    private VideoPlayerBasicControlsFragment target;

    public VideoPlayerBasicControlsFragment_ViewBinding(VideoPlayerBasicControlsFragment target, View source) {
        this.target = target;

        // listFilteringNull drops any id that findViewById cannot find in this layout, so the list
        // keeps the order shown here but can be shorter than seventeen entries.
        target.playerVisuals = Utils.listFilteringNull(new View[]{
                source.findViewById(R.id.v_videoplayer_tint),
                source.findViewById(R.id.tv_videoplayer_time_current),
                source.findViewById(R.id.tv_videoplayer_time_devider),
                source.findViewById(R.id.tv_videoplayer_time_overall),
                source.findViewById(R.id.v_videoplayer_rewind_backward),
                source.findViewById(R.id.iv_videoplayer_play),
                source.findViewById(R.id.v_videoplayer_rewind_forward),
                source.findViewById(R.id.iv_videoplayer_fullscreen),
                source.findViewById(R.id.v_videoplayer_rewind_backward_short),
                source.findViewById(R.id.v_videoplayer_rewind_forward_short),
                source.findViewById(R.id.tv_videoplayer_timestamp),
                source.findViewById(R.id.parent_of_videoplayer_thumbs),
                source.findViewById(R.id.sb_videoplayer_timeline),
                source.findViewById(R.id.v_tag),
                source.findViewById(R.id.frame_by_frame),
                source.findViewById(R.id.v_videoplayer_next_clip),
                source.findViewById(R.id.v_videoplayer_prev_clip)});
    }

    @Override
    public void unbind() {
        VideoPlayerBasicControlsFragment target = this.target;
        // A second unbind call fails here rather than touching a fragment that may already be
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the list lets the fragment's views be released once the binding is undone.
        target.playerVisuals = null;
    }
}

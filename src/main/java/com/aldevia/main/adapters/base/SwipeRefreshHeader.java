/*
 * Pull-to-refresh header for CustomSwipeRefreshLayout that shows a looping animated vector loader.
 * init inflates the loader layout into this view, creates the animated drawable and registers a
 * callback that restarts it after each run while shouldAnimate is true. onStateChange sets that
 * flag and starts or stops the drawable, based on the layout's previous refresh state.
 */
package com.aldevia.main.adapters.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.aldevia.main.R;
import com.aldevia.main.databinding.ViewLoaderBinding;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

public class SwipeRefreshHeader extends ConstraintLayout implements CustomSwipeRefreshLayout.CustomSwipeRefreshHeadLayout{

    private ViewLoaderBinding binding;
    private boolean shouldAnimate = true;
    private AnimatedVectorDrawableCompat animatedDrawable;
    private Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            // The restart is posted to the image view rather than run inside onAnimationEnd, so it
            // happens after the callback returns. Once shouldAnimate is false, the loop simply
            // ends after the current run.
            if(shouldAnimate)
                binding.ivLoader.post(() -> animatedDrawable.start());
        }
    };

    public SwipeRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        //Inflating view with binding
        binding = ViewLoaderBinding.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        binding.loader.setBackgroundResource(R.color.transparent);

        animatedDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.anim_loader);

        //Restart the animation each time it ends while it should keep animating
        animatedDrawable.registerAnimationCallback(animationCallback);
        binding.ivLoader.setImageDrawable(animatedDrawable);
    }

    @Override
    public void onStateChange(CustomSwipeRefreshLayout.State oldSate, CustomSwipeRefreshLayout.State newState) {
        // The decision uses the old state, not the new one. Leaving state 2 starts the loop,
        // leaving state 0 stops it, and any other old state leaves the animation unchanged.
        if(oldSate.getRefreshState() == 2){
            shouldAnimate = true;
            animatedDrawable.start();
        } else if(oldSate.getRefreshState() == 0){
            shouldAnimate = false;
            animatedDrawable.stop();
        }
    }
}

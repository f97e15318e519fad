/*
 * Manages a loading overlay view with a looping animated vector spinner. setupLoader must run
 * first, as ABaseFragment does in onCreateView; until then the loader is null and show, hide and
 * message calls are ignored. The isLoaderVisible flag decides both the visibility and whether the
 * animation restarts when it ends.
 */
package com.aldevia.main.fragments.base;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.aldevia.main.R;
import com.aldevia.main.interfaces.ILoader;

import timber.log.Timber;

public abstract class LoaderFragment  extends Fragment implements ILoader {

    /**
     * Delay in milliseconds between a show or hide and starting or stopping the animation.
     */
    private static final long ANIMATION_DURATION = 300;

    private View loader;
    private AnimatedVectorDrawableCompat loaderAnimation;
    private boolean isLoaderVisible = false;
    private Handler viewHandler = new Handler();

    protected void setupLoader(View loader){
        this.loader = loader;
        this.loader.setVisibility(View.GONE);
        AppCompatImageView loaderIcon = this.loader.findViewById(R.id.iv_loader);
        loaderAnimation = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.anim_loader);
        // The drawable plays once; restarting it from onAnimationEnd while loading makes it loop,
        // and posting moves the restart out of the end callback.
        loaderAnimation.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                if (isLoading()){
                    Timber.d("Loader restarting ");
                    viewHandler.post(() -> loaderAnimation.start());
                }
            }
        });
        loaderIcon.setImageDrawable(loaderAnimation);
        // Starts right away even though the loader is hidden; the cycle ends at its first end
        // because isLoading is still false then.
        loaderAnimation.start();
    }

    @Override
    public void showLoader() {
        // The flag guard makes repeated calls no-ops, so each show posts only one delayed start.
        if (loader != null && !isLoading()) {
            isLoaderVisible = true;
            loader.setVisibility(View.VISIBLE);
            if (loaderAnimation != null) {
                viewHandler.postDelayed(() -> loaderAnimation.start(), ANIMATION_DURATION);
            }
        }
    }

    @Override
    public void hideLoader() {
        if (loader != null && isLoading()) {
            isLoaderVisible = false;
            loader.setVisibility(View.GONE);
            if (loaderAnimation != null) {
                viewHandler.postDelayed(() -> loaderAnimation.stop(), ANIMATION_DURATION);
            }
        }
    }

    @Override
    public boolean isLoading() {
        return isLoaderVisible;
    }

    protected void setLoaderMessage(@StringRes int messageRes) {
        if (loader == null) return;

        TextView messageView = loader.findViewById(R.id.tv_loader_message);
        if (messageView != null) {
            // Switches the loader to message mode, showing the box and hiding the spinner icon,
            // without changing the loader's own visibility.
            loader.setAlpha(1f);
            loader.findViewById(R.id.v_loader_box).setVisibility(View.VISIBLE);
            loader.findViewById(R.id.iv_loader).setVisibility(View.GONE);
            messageView.setText(messageRes);
        }
    }
}

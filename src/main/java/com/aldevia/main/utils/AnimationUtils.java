/*
 * Runs short animations on Android views: fades, blinks, bounces, translations, color changes,
 * rotation, scaling and a slide-out-and-back. The fade, color, translate and misc animations are
 * kept in static maps keyed by view. Each method looks up the view's entry in its map, cancels it
 * if it is still running, and stores the new one, so a view runs at most one animation of each
 * kind at a time. Fade-out and fade-in can be chained through OnAnimationCompletedListener, as
 * animateFadeChange does. AdvancedTranslateAnimator keeps its own per-view registry, and release()
 * empties it along with the other maps.
 */
package com.aldevia.main.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.aldevia.main.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AnimationUtils {

    /**
     * Duration in milliseconds for the translation, color, rotation and slide animations, and for
     * each half of the slide-out-and-back.
     */
    public static final long DEFAULT_DURATION = 300;
    /**
     * Set of registries that release() walks, clearing each map it holds.
     */
    private static Set<Map> animators = new HashSet<Map>();
    private static HashMap<View, ObjectAnimator> fadeAnimators = new HashMap<View, ObjectAnimator>();
    private static HashMap<View, ValueAnimator> colorAnimators = new HashMap<View, ValueAnimator>();
    private static HashMap<View, Animation> translateAnimations = new HashMap<View, Animation>();
    /**
     * Shared by blink and bounce, so starting either one cancels a running animation of the other
     * on the same view.
     */
    private static HashMap<View, Animation> miscAnimations = new HashMap<View, Animation>();

    static {
        animators.add(fadeAnimators);
        animators.add(colorAnimators);
        animators.add(translateAnimations);
        animators.add(miscAnimations);
    }


    public static void animateFadeOut(final View target, long duration) {
        animateFadeOut(target, duration, null);
    }

    /**
     * Fades a view's alpha down to zero and then hides it (GONE), restoring its original alpha afterwards.
     *
     * @param target   the view to fade and hide
     * @param duration the duration of time in miliseconds to animate the process in.
     */
    public static void animateFadeOut(final View target, long duration, final OnAnimationCompletedListener listener) {

        // The old fade is cancelled before getAlpha is read on the next lines. Its cancel callback
        // restores the alpha it captured, so the new fade starts from that value and not from a
        // half-faded one.
        ObjectAnimator prevAni = fadeAnimators.get(target);
        if (prevAni != null && (prevAni.isStarted() || prevAni.isRunning())) {
            prevAni.cancel();
        }
        final float alpha = target.getAlpha();
        // Starting at 0.8, for example, alpha goes from 0.8 to 0 over the duration.
        ObjectAnimator aniFade = ObjectAnimator.ofFloat(target, View.ALPHA, alpha, 0f);
        aniFade.setDuration(duration);
        aniFade.removeAllListeners();
        aniFade.addListener(new Animator.AnimatorListener() {
            // ObjectAnimator calls onAnimationEnd right after onAnimationCancel. This flag stops
            // the listener from being notified a second time from the end callback.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (target.getVisibility() != View.VISIBLE) {
                    target.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (target.getVisibility() != View.GONE) {
                    target.setVisibility(View.GONE);
                }
                // Puts the captured alpha back while the view is GONE, so a later animateFadeIn
                // fades up to the full value again and not to 0.
                target.setAlpha(alpha);

                if (listener != null && !cancelled) {
                    listener.onAnimationCompleted();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (target.getVisibility() != View.GONE) {
                    target.setVisibility(View.GONE);
                }
                target.setAlpha(alpha);

                if (listener != null) {
                    // The listener is also told on cancel, so a chained step such as the fade-in
                    // in animateFadeChange still runs.
                    listener.onAnimationCompleted();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeAnimators.put(target, aniFade);
        aniFade.start();
    }

    public static void animateFadeIn(View target, long duration) {
        animateFadeIn(target, duration, null);
    }

    /**
     * Makes a view visible and fades its alpha up from zero to its current value.
     *
     * @param target   the view to show
     * @param duration the duration of time in miliseconds to animate the process in.
     */
    public static void animateFadeIn(View target, long duration, final OnAnimationCompletedListener listener) {
        //First, try to cancel a previous animation of the same view.
        ObjectAnimator prevAni = fadeAnimators.get(target);
        if (prevAni != null && (prevAni.isStarted() || prevAni.isRunning())) {
            prevAni.cancel();
        }


        final float alpha = target.getAlpha();
        // The view fades up from 0 to whatever alpha it has now. A view whose alpha is already 0
        // stays invisible for the whole run.
        ObjectAnimator aniFade = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, alpha);
        aniFade.setDuration(duration);
        aniFade.removeAllListeners();
        aniFade.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (target.getVisibility() != View.VISIBLE) {
                    target.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationCompleted();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Jumps to the final alpha so a cancelled fade-in does not leave the view partly
                // transparent.
                target.setAlpha(alpha);
                if (listener != null) {
                    listener.onAnimationCompleted();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        fadeAnimators.put(target, aniFade);

        aniFade.start();
    }


    public static void animateFadeChange(final View targetOut, final long duration, final View... targetsIn) {


        // Each half runs in turn. With 600 ms, targetOut is hidden over 300 ms, then every view in
        // targetsIn is shown over 300 ms together. With no targetsIn only the hide runs.
        animateFadeOut(targetOut, duration / 2, new OnAnimationCompletedListener() {
            @Override
            public void onAnimationCompleted() {
                // Runs from the fade-out's listener, which is called when the fade-out ends or is
                // cancelled.
                for (View target : targetsIn) {
                    animateFadeIn(target, duration / 2);
                }
            }
        });
    }


    /**
     * Empty implementations of all three callbacks, so subclasses override only the ones they
     * need.
     */
    public static abstract class AnimtionListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }


    @SuppressWarnings("ResourceType")
    public static <T extends View> void blinkInfinite(T target, AnimtionListener listener) {
        // A repeat count of -1 equals Animation.INFINITE, so the blink never stops unless it is
        // cancelled.
        blink(target, blinkAnimationDefaultTime, -1, listener);
    }

    /**
     * Length in milliseconds of one half of a blink.
     */
    public static Long blinkAnimationDefaultTime = 650L;

    public static <T extends View> void blink(T target, AnimtionListener listener) {
        // One repeat in REVERSE mode gives one fade-in and one fade-out. At 650 ms each, the blink
        // lasts 1300 ms.
        blink(target, blinkAnimationDefaultTime, 1, listener);
    }

    @SuppressWarnings("ResourceType")
    public static <T extends View> void blink(final T target, long duration, int repeat, final AnimtionListener listener) {

        Animation prevAni = miscAnimations.get(target);
        if (prevAni != null && prevAni.hasStarted() && !prevAni.hasEnded()) {
            prevAni.cancel();
        }
        try {
            // Works on the view's drawing only: alpha goes from 0 to its current alpha and then,
            // by REVERSE, back down to 0. Afterwards the view shows its real alpha again.
            final Animation translanteAnimation = new AlphaAnimation(0.0f, target.getAlpha());
            translanteAnimation.setDuration(duration);
            translanteAnimation.setFillAfter(false); //The animation doesn't change the target's properties
            translanteAnimation.setRepeatCount(repeat);
            translanteAnimation.setRepeatMode(Animation.REVERSE);
            translanteAnimation.setAnimationListener(new AnimtionListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    super.onAnimationStart(animation);
                    // The visibility is kept in a view tag so the view can be forced VISIBLE
                    // during the blink and returned to its earlier state in onAnimationEnd.
                    target.setTag(R.id.application_specific_resource_id, target.getVisibility());
                    target.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    target.setVisibility((int) target.getTag(R.id.application_specific_resource_id));

                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }
            });

            miscAnimations.put(target, translanteAnimation);

            target.startAnimation(translanteAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends View> void bounce(T target, float multiplyBy) {
        Animation prevAni = miscAnimations.get(target);
        if (prevAni != null && prevAni.hasStarted() && !prevAni.hasEnded()) {
            prevAni.cancel();
        }
        // Scales from the view's current scale to that scale times multiplyBy and, by the REVERSE
        // repeat, back. With scale 1 and multiplyBy 1.2 it goes 1 → 1.2 → 1 over 2 × 200 ms. No
        // pivot is given, so it scales from the view's top-left corner.
        final Animation translanteAnimation = new ScaleAnimation(target.getScaleX(), target.getScaleX() * multiplyBy, target.getScaleY(), target.getScaleY() * multiplyBy);
        translanteAnimation.setDuration(200);
        translanteAnimation.setFillAfter(false); //The animation doesn't change the target's properties
        translanteAnimation.setRepeatCount(1);
        translanteAnimation.setRepeatMode(Animation.REVERSE);

        miscAnimations.put(target, translanteAnimation);

        target.startAnimation(translanteAnimation);
    }

    public static <T extends View> void animateTranslation(
            final T target, T srcView, T destView, final boolean hideOnEnd, final Animation.AnimationListener listener) {

        Animation prevAni = translateAnimations.get(target);
        if (prevAni != null && prevAni.hasStarted() && !prevAni.hasEnded()) {
            prevAni.cancel();
        }


        // Deltas are relative to the target's own position. With target x 100, srcView x 40 and
        // destView x 250, the view moves from -60 to +150. The Y axis works the same way.
        final Animation translanteAnimation = new TranslateAnimation(srcView.getX() - target.getX(), destView.getX() - target.getX(),
                srcView.getY() - target.getY(), destView.getY() - target.getY());

        translanteAnimation.setDuration(DEFAULT_DURATION);
        translanteAnimation.setFillAfter(false); //The animation doesn't change the target's properties


        //Overshoot only when the target stays visible at the end
        if (!hideOnEnd) {
            translanteAnimation.setInterpolator(new OvershootInterpolator());
        }


        translanteAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(View.VISIBLE);

                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (hideOnEnd) {
                    // INVISIBLE hides the view but keeps its space in the layout.
                    target.setVisibility(View.INVISIBLE);
                }

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        translateAnimations.put(target, translanteAnimation);

        target.startAnimation(translanteAnimation);
    }

    /**
     * Empties the fade, color, translate and misc maps and every map held in
     * animators, then the set itself, and then the
     * AdvancedTranslateAnimator registry.
     */
    public static void release(){
        // The four maps are cleared directly before the loop over animators.
        fadeAnimators.clear();
        colorAnimators.clear();
        translateAnimations.clear();
        miscAnimations.clear();
        if (animators != null) {
            for (Map map: animators){
                map.clear();
            }
            animators.clear();
        }
        // Clears the per-view cache of AdvancedTranslateAnimator, so the next get() makes a new
        // instance.
        if (AdvancedTranslateAnimator.animators != null){
            AdvancedTranslateAnimator.animators.clear();
        }
    }

    /**
     * Called once a fade finishes or is cancelled. animateFadeChange uses it to start the second
     * half.
     */
    public interface OnAnimationCompletedListener {
        public void onAnimationCompleted();
    }

    /**
     * Animates an int color property of a view through the given colors.
     *
     * @param target  the target that will be animated
     * @param change  the name of the color property to animate
     * @param color   the colors to animate through
     * @param <T>     the type of view
     */
    public static <T extends View> void animateColorChange(T target, String change, int... color) {

        //First, try to cancel a previous animation of the same view.
        ValueAnimator prevAni = colorAnimators.get(target);
        if (prevAni != null && prevAni.isRunning()) {
            prevAni.cancel();
        }

        // ObjectAnimator finds the setter from the property name, so "backgroundColor" calls
        // setBackgroundColor. ArgbEvaluator blends each color channel on its own and does not
        // interpolate the raw int.
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(target, change, color);
        colorAnimation.setDuration(DEFAULT_DURATION);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimators.put(target, colorAnimation);
        colorAnimation.start();
    }

    public static class AdvancedTranslateAnimator<T extends View> {
        /**
         * One instance per target view, created on first use by get() and reused after that.
         */
        private static Map<View, AdvancedTranslateAnimator> animators = new HashMap<>();
        private T viewTarget;
        private T viewA;
        private T viewB;
        private AnimatorSet complexAnimators;

        public AdvancedTranslateAnimator(T target) {
            viewTarget = target;
            complexAnimators = new AnimatorSet();
        }

        public static <T extends View> AdvancedTranslateAnimator<T> get(T target) {

            // Returns the cached instance for this view, so calls for the same view share one
            // AnimatorSet and the from and to views set earlier.
            if (animators.get(target) == null) {
                animators.put(target, new AdvancedTranslateAnimator<>(target));
            }

            return animators.get(target);


        }

        /**
         * Both fromView and toView must be called before animate, which reads size and position
         * from viewA and viewB.
         */
        public AdvancedTranslateAnimator fromView(T view) {
            viewA = view;
            return this;
        }

        public AdvancedTranslateAnimator toView(T view) {
            viewB = view;
            return this;
        }

        public void animate(long duration, Animator.AnimatorListener listener) {

            // The shared set is cancelled before its listeners are removed. The previous caller's
            // listener therefore gets the cancel callback, and only the new listener hears about
            // this run.
            complexAnimators.cancel();
            complexAnimators.removeAllListeners();


            // Start and end coordinates are the values OSUtils.getRelativeXDepth and
            // getRelativeYDepth return for viewA and viewB against viewTarget.
            ObjectAnimator translateX = ObjectAnimator.ofFloat(viewTarget, "x", OSUtils.getRelativeXDepth(viewA, viewTarget), OSUtils.getRelativeXDepth(viewB, viewTarget));
            ObjectAnimator translateY = ObjectAnimator.ofFloat(viewTarget, "y", OSUtils.getRelativeYDepth(viewA, viewTarget), OSUtils.getRelativeYDepth(viewB, viewTarget));


            //Resize the viewTarget
            ValueAnimator widthComp = ValueAnimator.ofInt(viewA.getWidth(), viewB.getWidth());
            widthComp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    ViewGroup.LayoutParams layoutParams = viewTarget.getLayoutParams();
                    //Update the width
                    layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                    viewTarget.setLayoutParams(layoutParams);


                }
            });

            ValueAnimator heightComp = ValueAnimator.ofInt(viewA.getHeight(), viewB.getHeight());
            heightComp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    ViewGroup.LayoutParams layoutParams = viewTarget.getLayoutParams();
                    //Update the height
                    layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                    viewTarget.setLayoutParams(layoutParams);


                }
            });


            complexAnimators.addListener(listener);
            complexAnimators.setDuration(duration);
            // Position and size animate together over the same duration, so the target moves and
            // resizes from viewA's bounds to viewB's.
            complexAnimators.playTogether(translateY, translateX, widthComp, heightComp);
            complexAnimators.start();
        }

    }


    public static void rotateViewTop(View view, boolean isRotated) {
        // With one value, the animation starts from the view's current rotation. True turns the
        // view back to 0°, and false turns it to 180°.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, "rotation", isRotated ? 0f : 180f);
        rotateAnim.setDuration(DEFAULT_DURATION);

        rotateAnim.start();
    }


    public static void scaleAnimation(View view, Float startScale, Float endScale, Boolean isRepeat) {

        // Scales from startScale to endScale around the view's center, where 0.5 relative to
        // itself is the pivot, over 1500 ms.
        Animation anim = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1500);
        Animation fadeOut = new AlphaAnimation(1, 0);
        // The fade starts at 1100 ms and lasts 400 ms, so it ends at 1500 ms together with the
        // scale.
        fadeOut.setStartOffset(1100);
        fadeOut.setDuration(400);
        // Passing false lets each child keep its own interpolator.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(anim);
        animation.addAnimation(fadeOut);
        if (isRepeat) {
            // Repeat counts are set on each child so that both the scale and the fade loop.
            fadeOut.setRepeatCount(Animation.INFINITE);
            anim.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(animation);

    }


    /**
     * Static state shared by every call. A new makeToastyAnimation call replaces the base offset
     * and the set of the previous one.
     */
    private static float standardXPos;
    private static AnimatorSet animatorSet;

    public static void makeToastyAnimation(Context context, View view) {
        animatorSet = new AnimatorSet();
        // The current translationX is the resting offset that the view slides back to.
        standardXPos = view.getTranslationX();
        animateToasty(context, view);
    }

    private static void animateToasty(Context context, View view) {
        // Slides the view right by its own width in 300 ms. For example, at offset 0 and width 200
        // it moves from 0 to 200.
        ObjectAnimator translateAnimationIn = ObjectAnimator.ofFloat(view, "translationX", standardXPos, standardXPos + view.getWidth()).setDuration(DEFAULT_DURATION);
        ObjectAnimator translateAnimationOut = ObjectAnimator.ofFloat(view, "translationX", standardXPos + view.getWidth(), standardXPos).setDuration(DEFAULT_DURATION);
        // The slide back waits 1500 ms after the slide out finishes, because play().before() makes
        // it start only then.
        translateAnimationOut.setStartDelay(1500);
        animatorSet.play(translateAnimationIn).before(translateAnimationOut);
        animatorSet.start();

    }
}

/*
 * Collects the snackbar's settings in a Builder and applies them all in build(). build() makes the
 * Snackbar on the given view, colours its background, then finds the SnackbarContentLayout to
 * style the message and action views, and finally adds the action. Message and action text each
 * come from a string resource when one is set, otherwise from the CharSequence. Settings left at
 * their defaults (0 or null) keep the Snackbar's own look.
 */
package com.aldevia.main.views.snacky;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Builds styled snackbars: text with size, typeface and an optional icon, a background colour and
 * an optional action.
 */
public class Snacky {

    /**
     * Each call gives a fresh Builder whose fields start at the defaults below.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private View view;
        private CharSequence text = "";
        /**
         * A nonzero resource wins over text in build(). setText(CharSequence) sets it back to 0,
         * while setText(int) keeps the old text behind it.
         */
        @StringRes private int textRes = 0;
        /**
         * Sizes are in sp; 0 or less keeps the Snackbar's own size.
         */
        private float textSize = 0;
        private Typeface textTypeface;
        @DrawableRes private int iconRes = 0;
        /**
         * Boxed so that null means no colour was set, since any int is a valid colour.
         */
        private Integer backgroundColor;
        private int duration = Snackbar.LENGTH_SHORT;
        private CharSequence actionText;
        @StringRes private int actionTextRes = 0;
        private Integer actionTextColor;
        private float actionTextSize = 0;
        private Typeface actionTextTypeface;
        private View.OnClickListener actionClickListener;

        private Builder() {
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            this.textRes = 0;
            return this;
        }

        public Builder setText(@StringRes int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder setTextSize(float sizeSp) {
            this.textSize = sizeSp;
            return this;
        }

        public Builder setTextTypeface(Typeface typeface) {
            this.textTypeface = typeface;
            return this;
        }

        public Builder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * A Snackbar duration: LENGTH_SHORT (-1), LENGTH_LONG (0), LENGTH_INDEFINITE (-2) or milliseconds.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setActionText(CharSequence actionText) {
            this.actionText = actionText;
            this.actionTextRes = 0;
            return this;
        }

        public Builder setActionText(@StringRes int actionTextRes) {
            this.actionTextRes = actionTextRes;
            return this;
        }

        public Builder setActionTextColor(@ColorInt int color) {
            this.actionTextColor = color;
            return this;
        }

        public Builder setActionTextSize(float sizeSp) {
            this.actionTextSize = sizeSp;
            return this;
        }

        public Builder setActionTextTypeface(Typeface typeface) {
            this.actionTextTypeface = typeface;
            return this;
        }

        public Builder setActionClickListener(View.OnClickListener listener) {
            this.actionClickListener = listener;
            return this;
        }

        public Snackbar build() {
            // Snackbar.make needs a view to attach to, and the resources used below are read from
            // it too.
            if (view == null) {
                throw new IllegalStateException("Snacky needs a view to attach to");
            }
            CharSequence message = textRes != 0 ? view.getResources().getText(textRes) : text;
            Snackbar snackbar = Snackbar.make(view, message, duration);
            View snackView = snackbar.getView();

            if (backgroundColor != null) {
                snackView.setBackgroundColor(backgroundColor);
            }

            // When no content layout is found, text size, typeface, icon and action styling are
            // all skipped, while the background and the action still apply.
            SnackbarContentLayout content = findContent(snackView);
            if (content != null) {
                TextView messageView = content.getMessageView();
                if (textSize > 0) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                if (textTypeface != null) {
                    messageView.setTypeface(textTypeface);
                }
                if (iconRes != 0) {
                    Drawable icon = ContextCompat.getDrawable(view.getContext(), iconRes);
                    messageView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    // The icon sits left of the text, spaced from it by the message view's own
                    // left padding.
                    messageView.setCompoundDrawablePadding(messageView.getPaddingLeft());
                }

                Button actionView = content.getActionView();
                if (actionTextSize > 0) {
                    actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, actionTextSize);
                }
                if (actionTextTypeface != null) {
                    actionView.setTypeface(actionTextTypeface);
                }
            }

            // Same precedence as the message: the resource first, otherwise actionText. With
            // neither, no action is added and the action colour is ignored.
            CharSequence action = actionTextRes != 0 ? view.getResources().getText(actionTextRes) : actionText;
            if (action != null) {
                // The wrapper reads actionClickListener only when clicked. So the action shows
                // even without a listener, and a listener set later on this builder is still used.
                snackbar.setAction(action, v -> {
                    if (actionClickListener != null) {
                        actionClickListener.onClick(v);
                    }
                });
                if (actionTextColor != null) {
                    snackbar.setActionTextColor(actionTextColor);
                }
            }
            return snackbar;
        }

        /**
         * Looks at the snackbar view itself, then only at its direct children; deeper layouts are
         * not searched, and null is returned.
         */
        private static SnackbarContentLayout findContent(View snackView) {
            if (snackView instanceof SnackbarContentLayout) {
                return (SnackbarContentLayout) snackView;
            }
            if (snackView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) snackView;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof SnackbarContentLayout) {
                        return (SnackbarContentLayout) group.getChildAt(i);
                    }
                }
            }
            return null;
        }
    }
}

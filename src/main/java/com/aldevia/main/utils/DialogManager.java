/*
 * Singleton front for dialogs, toasts and popup menus. It keeps a reference to one activity:
 * lifecycle callbacks update it on create and resume and clear it when that activity is destroyed,
 * and getInstance(Activity) can set it directly. InteractiveDialog and progress dialogs use that
 * activity, while toasts and string lookups use the application context. The quick and two-option
 * helpers build an InteractiveDialog and pass it to show, which drops it unless the activity is a
 * FragmentActivity that is not finishing. The nested builders make PopupMenu instances and colour
 * chosen items with a foreground colour span.
 */
package com.aldevia.main.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows dialogs, toasts and popup menus over the activity in front.
 */
public class DialogManager {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static DialogManager instance;
    /**
     * The activity dialogs attach to; null before any activity is seen and after the tracked one
     * is destroyed.
     */
    private Activity activity;

    private DialogManager() {
        Context context = AldeViaApp.getContext();
        // Callbacks are registered only when the app context is an Application; otherwise the
        // activity comes solely from getInstance(Activity).
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                    // Taking the activity at creation lets dialogs shown from its onCreate reach
                    // it before it resumes.
                    activity = created;
                }

                @Override
                public void onActivityStarted(Activity started) {
                }

                @Override
                public void onActivityResumed(Activity resumed) {
                    // Returning to an earlier activity makes it current again when it resumes.
                    activity = resumed;
                }

                @Override
                public void onActivityPaused(Activity paused) {
                }

                @Override
                public void onActivityStopped(Activity stopped) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // Cleared only when the tracked activity is destroyed, so finishing a
                    // background activity keeps the front one.
                    if (activity == destroyed) activity = null;
                }
            });
        }
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public static DialogManager getInstance(Activity activity) {
        // Replaces the tracked activity until the next create or resume callback replaces it
        // again.
        getInstance().activity = activity;
        return instance;
    }

    public void showQuickDialog(int messageId, InteractiveDialog.OnActionListener... listener) {
        show(getQuickDialog(null, getString(messageId), first(listener)));
    }

    public void showQuickDialog(int titleId, int messageId, InteractiveDialog.OnActionListener... listener) {
        show(getQuickDialog(getString(titleId), getString(messageId), first(listener)));
    }

    public void showQuickDialog(String message) {
        show(getQuickDialog(null, message, null));
    }

    public void showQuickDialog(String title, String message, InteractiveDialog.OnActionListener... listener) {
        show(getQuickDialog(title, message, first(listener)));
    }

    /**
     * A one-button dialog.
     */
    public InteractiveDialog getQuickDialog(String title, String message, InteractiveDialog.OnActionListener listener) {
        InteractiveDialog dialog = new InteractiveDialog();
        // OK as positive and null as negative; the title is left unset when null.
        dialog.setPositive(getString(android.R.string.ok));
        dialog.setNegative((String) null);
        if (title != null) dialog.setPrimaryTitle(title);
        dialog.setMessage(message);
        dialog.setListener(listener);
        return dialog;
    }

    public InteractiveDialog get2OptionsDialog(String positive, String negative, String title, String message, InteractiveDialog.OnActionListener listener) {
        InteractiveDialog dialog = new InteractiveDialog();
        dialog.setPositive(positive);
        dialog.setNegative(negative);
        if (title != null) dialog.setPrimaryTitle(title);
        dialog.setMessage(message);
        dialog.setListener(listener);
        return dialog;
    }

    public void show2OptionsDialog(String positive, String negative, String title, String message, InteractiveDialog.OnActionListener listener) {
        show(get2OptionsDialog(positive, negative, title, message, listener));
    }

    /**
     * @param horizontal a progress bar instead of a spinner
     */
    public MaterialDialog getProgressDialog(boolean horizontal) {
        // progress(indeterminate, max) with max 0: horizontal false gives an indeterminate
        // spinner, and true gives a determinate horizontal bar.
        return getDialogBuilder(activity).progress(!horizontal, 0).build();
    }

    public static MaterialDialog.Builder getDialogBuilder(Context context) {
        return new MaterialDialog.Builder(context);
    }

    public static void showToasty(int messageId) {
        // Uses the application context, so toasts need no activity.
        showToasty(AldeViaApp.getContext().getString(messageId));
    }

    public static void showToasty(String message) {
        Toast.makeText(AldeViaApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void show(InteractiveDialog dialog) {
        // Without a FragmentActivity, or while it is finishing, the dialog is dropped without
        // notice.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    private String getString(int id) {
        return AldeViaApp.getContext().getString(id);
    }

    private static InteractiveDialog.OnActionListener first(InteractiveDialog.OnActionListener[] listeners) {
        // A null or empty array gives null, and every listener after the first is ignored.
        return listeners == null || listeners.length == 0 ? null : listeners[0];
    }

    private static CharSequence colored(Context context, CharSequence title, int colorRes) {
        SpannableString text = new SpannableString(title);
        // The span runs from 0 to the length, so a six-character title is coloured at indices 0
        // through 5.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(), 0);
        return text;
    }

    /**
     * A popup menu from a menu resource; items may get their own colour.
     */
    public static class PopupMenuBuilder {

        public interface OnMenuItemClick {
            void onItemClick(String title, int id);
        }

        private final Activity activity;
        private View anchor;
        private int menuRes;
        /**
         * Maps menu item id to colour resource; a repeated id keeps the last colour.
         */
        private final Map<Integer, Integer> colors = new HashMap<>();

        private PopupMenuBuilder(Activity activity) {
            this.activity = activity;
        }

        public static PopupMenuBuilder create(Activity activity) {
            return new PopupMenuBuilder(activity);
        }

        public PopupMenuBuilder on(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public PopupMenuBuilder menu(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        public PopupMenuBuilder customItem(int itemId, int colorRes) {
            colors.put(itemId, colorRes);
            return this;
        }

        public PopupMenu prepare(OnMenuItemClick listener) {
            // Reads anchor and menuRes as they are at this moment; later on or menu calls don't
            // change a popup already prepared.
            PopupMenu popup = new PopupMenu(activity, anchor);
            popup.inflate(menuRes);
            for (Map.Entry<Integer, Integer> entry : colors.entrySet()) {
                MenuItem item = popup.getMenu().findItem(entry.getKey());
                // Colour entries whose id is absent from the inflated menu are skipped.
                if (item != null) item.setTitle(colored(activity, item.getTitle(), entry.getValue()));
            }
            popup.setOnMenuItemClickListener(item -> {
                // String.valueOf turns a coloured title into plain text. Returning true marks the
                // click handled even with no listener.
                if (listener != null) listener.onItemClick(String.valueOf(item.getTitle()), item.getItemId());
                return true;
            });
            return popup;
        }
    }

    /**
     * A popup menu of plain text items, themed by a style; items may get their own colour.
     */
    public static class CustomPopupMenuBuilder {

        public interface OnMenuItemClick {
            void onItemClick(String title, int position);
        }

        private final Context context;
        private View anchor;
        private int gravity = Gravity.NO_GRAVITY;
        /**
         * Each item's position doubles as its menu item id and its order.
         */
        private final List<String> items = new ArrayList<>();
        private final Map<Integer, Integer> colors = new HashMap<>();

        private CustomPopupMenuBuilder(Context context) {
            this.context = context;
        }

        public static CustomPopupMenuBuilder create(Activity activity, int styleRes) {
            // The theme wrapper makes the popup take the given style.
            return new CustomPopupMenuBuilder(new ContextThemeWrapper(activity, styleRes));
        }

        public CustomPopupMenuBuilder on(View anchor, int gravity) {
            this.anchor = anchor;
            this.gravity = gravity;
            return this;
        }

        public CustomPopupMenuBuilder add(String item) {
            items.add(item);
            return this;
        }

        public CustomPopupMenuBuilder customItem(int position, int colorRes) {
            colors.put(position, colorRes);
            return this;
        }

        public PopupMenu prepare(OnMenuItemClick listener) {
            PopupMenu popup = new PopupMenu(context, anchor, gravity);
            for (int i = 0; i < items.size(); i++) {
                Integer color = colors.get(i);
                // Example: add A, then B, then customItem(1, red). B gets id 1, order 1 and a red
                // title, while A stays plain.
                popup.getMenu().add(0, i, i, color == null ? items.get(i) : colored(context, items.get(i), color));
            }
            popup.setOnMenuItemClickListener(item -> {
                // The item id is the list position, so it maps straight back to the plain string,
                // never the coloured one.
                if (listener != null) listener.onItemClick(items.get(item.getItemId()), item.getItemId());
                return true;
            });
            return popup;
        }
    }
}

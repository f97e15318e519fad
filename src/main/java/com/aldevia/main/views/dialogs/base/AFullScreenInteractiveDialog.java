/*
 * Full-screen dialog frame with a toolbar (close icon, title and an optional action) above a
 * content area, plus an animated loader overlay. Content comes from initContent, or else from a
 * data-binding layout, and goes into a scrolling or a non-scrolling container depending on
 * parentScrollable. Approval works through two steps: the ActionItem listener decides whether to
 * accept. When it returns true, the ActionListener receives the holder object set through
 * setObject, and then the dialog dismisses. Screen orientation changes are locked from show until
 * onDismiss. Permission results are routed into empty callbacks that subclasses override.
 */
package com.aldevia.main.views.dialogs.base;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.IPermissionRequestor;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.roboto.fonto.FontoTextView;
import com.aldevia.roboto.utils.TypeFaceProvider;

public abstract class AFullScreenInteractiveDialog<B extends ViewDataBinding, T> extends FullScreenDialog implements ILoader, IPermissionRequestor {

    /**
     * Payload handed to ActionListener.onApprove on acceptance; set with setObject and may be
     * null.
     */
    protected T holder;
    /**
     * Stays null when initContent returns a view, because data binding is then skipped.
     */
    protected B binding;
    /**
     * Taken from onCreateToolbarMenu during initToolbar; null means the toolbar shows no action.
     */
    private ActionItem actionItem;

    @BindView(R.id.loader)
    View mLoaderView;

    ViewGroup vgContainerNS;
    ViewGroup vgContainerS;

    protected Toolbar mToolBar;
    protected TextView mTitle;
    protected LinearLayout mToolBarArea;

    private DialogListener mDialogListener;
    protected ActionListener<T> listener;

    /**
     * String resource ID for the toolbar title; it is applied only when OSUtils.isResourceExists
     * accepts it.
     */
    abstract protected int getTitle();

    abstract protected ActionItem onCreateToolbarMenu();

    /**
     * Subclasses that do not build content through initContent must override this, since its
     * result is passed to DataBindingUtil.inflate.
     */
    protected int getDialogLayoutID() {
        return -1;
    }

    /**
     * True places the content in the scrolling container fl_content; false places it in
     * fl_content_noscroll.
     */
    protected boolean parentScrollable() {
        return true;
    }

    public interface DialogListener{
        void onNavigationBtnClick();
    }

    public interface ActionListener<T>{
        void onApprove(T holder);
     }

    /**
     * Describes the toolbar action either as a menu resource or as a text label; a non-empty title
     * takes precedence in initToolbar.
     */
    public static class ActionItem{
        private Toolbar.OnMenuItemClickListener listener;
        private int menuResID;
        private String title;

        public ActionItem(int menuResID, Toolbar.OnMenuItemClickListener listener) {
            this.menuResID = menuResID;
            this.listener = listener;
        }

        public ActionItem(String title, Toolbar.OnMenuItemClickListener listener) {
            // Passing a null title throws NullPointerException from toUpperCase.
            this.title = title.toUpperCase();
            this.listener = listener;
        }
    }

    /**
     * A non-null view returned here is used as the content and data binding is skipped.
     */
    @Deprecated
    protected View initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {return null;}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.dialog_fullscreen_interactive, container, false);

        // The toolbar is built first, so onCreateToolbarMenu and getTitle are called before any
        // content is inflated.
        initToolbar(v);

        vgContainerNS = v.findViewById(R.id.fl_content_noscroll);
        vgContainerS = v.findViewById(R.id.fl_content);
        View content = initContent(inflater, v, savedInstanceState);
        if (content == null) {
            binding = DataBindingUtil.inflate(inflater, getDialogLayoutID(), v, false);
            content = binding.getRoot();
        }

        if (parentScrollable()) {
            vgContainerS.addView(content);
        }
        else {
            // The content is inserted just before the last existing child. For example, with two
            // children at indexes 0 and 1 it goes to index 1, and the previous last child moves to
            // index 2 and stays on top.
            vgContainerNS.addView(content, vgContainerNS.getChildCount() - 1);
        }

        // Binding runs after the content is added, so ButterKnife searches the complete tree
        // including the content's views.
        ButterKnife.bind(this, v);

        if (mLoaderView != null) {
            // The loader starts hidden, so isLoading reports false until showLoader is called.
            mLoaderView.setVisibility(View.GONE);

            final AppCompatImageView ivLoader = v.findViewById(R.id.iv_loader);
            final AnimatedVectorDrawableCompat animation = AnimatedVectorDrawableCompat.create(getActivity(),
                    R.drawable.anim_loader);

            // On each end the animation restarts, posted to the image view so the restart happens
            // after the callback returns; this keeps the loader looping.
            animation.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    ivLoader.post(new Runnable() {
                        @Override
                        public void run() {
                            animation.start();
                        }
                    });
                }
            });
            ivLoader.setImageDrawable(animation);
            animation.start();
        }

        return v;
    }

    @Override
    public void show(FragmentManager manager) {
        // Pairs with the unlock in onDismiss so the orientation stays fixed while the dialog is
        // open.
        if (OrientationHelper.getInstance() != null){
            OrientationHelper.getInstance().lockChanges();
        }
        super.show(manager);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (OrientationHelper.getInstance() != null){
            OrientationHelper.getInstance().unlockChanges();
        }
        super.onDismiss(dialog);
    }

    protected void removeContentPadding() {
        vgContainerS.setPadding(0, 0, 0, 0);
    }

    /**
     * The close icon calls the DialogListener when one is set, otherwise onNavigationBack, which
     * dismisses by default.
     */
    private void initToolbar(View root) {
        mToolBarArea = root.findViewById(R.id.ll_toolbar_main);
        mToolBar = root.findViewById(R.id.toolbar_main);
        mToolBar.setNavigationIcon(R.drawable.ic_x);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(mDialogListener != null) mDialogListener.onNavigationBtnClick();
                else onNavigationBack();
             }
        });
        actionItem = onCreateToolbarMenu();
        if(actionItem != null) {
            // A non-empty title becomes a text button in the toolbar area. Clicking it passes a
            // null MenuItem to the action's listener, so that listener must accept null.
            if (!TextUtils.isEmpty(actionItem.title)) {
                addMenuIconAsText(actionItem.title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returning true accepts: onApprove receives holder and the dialog
                        // dismisses. Returning false keeps it open.
                        if (actionItem.listener.onMenuItemClick(null)) {
                            if (listener != null) {
                                listener.onApprove(holder);
                            }
                            dismiss();
                        }
                    }
                });
            } else {
                mToolBar.inflateMenu(actionItem.menuResID);
            }
            // This menu listener is installed in both cases and always returns true, so the click
            // counts as handled even when the action refuses to accept.
            mToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (actionItem.listener.onMenuItemClick(item)) {
                        if (listener != null) {
                            listener.onApprove(holder);
                        }
                        dismiss();
                    }
                    return true;
                }
            });
        }

        mTitle = root.findViewById(R.id.tv_toolbar_title);
        // getTitle is called twice, once to check the resource and once to set the text.
        if(OSUtils.isResourceExists(getTitle())) mTitle.setText(getTitle());
    }

    /**
     * Accepts programmatically. With an action item its listener decides, as for a toolbar click.
     * Without one, the dialog dismisses only if an ActionListener is set, and otherwise nothing
     * happens.
     */
    protected void callAccept() {
        if (actionItem != null) {
            if (actionItem.listener.onMenuItemClick(null)) {
                if (listener != null)
                    listener.onApprove(holder);
                dismiss();
            }
        }
        else {
            if (listener != null) {
                listener.onApprove(holder);
                dismiss();
            }
        }
    }

    protected void onNavigationBack() {
        dismiss();
    }

    protected void setNavigationIcon(int res_id) {
        mToolBar.setNavigationIcon(res_id);
    }

    public void removeNavigationIcon() {
        mToolBar.setNavigationIcon(null);
    }

    public void hideToolbar(){
        mToolBar.setVisibility(View.GONE);
    }

    private TextView addMenuIconAsText(String text, View.OnClickListener l){
        // The themed wrapper applies the Toolbar_TextAction style; the font is then set to medium
        // weight and 14sp.
        FontoTextView btn = new FontoTextView(new ContextThemeWrapper(getActivity(), R.style.Toolbar_TextAction), null, 0);
        btn.setFontType(TypeFaceProvider.FontType.Medium);
        btn.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        btn.setText(text);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btn.setOnClickListener(l);
        mToolBarArea.addView(btn);
        return btn;
    }

    /**
     * mTitle is assigned in initToolbar, so both setTitle overloads need the view to be created
     * first.
     */
    protected void setTitle(String title) {
        mTitle.setText(title);
    }

    protected void setTitle(int title) {
        mTitle.setText(title);
    }

    /**
     * The null check lets this be called before onCreateView, in which case it does nothing.
     */
    protected void setToolbarColor(int res_color) {
        if (mToolBar == null) {
            return;
        }

        mToolBar.setBackgroundResource(res_color);
    }

    @Override
    public void showLoader() {
        if (mLoaderView != null) {
            // The soft keyboard is hidden before the loader fades in over the content.
            OSUtils.hideSoftKeyboard(getActivity());
            AnimationUtils.animateFadeIn(mLoaderView, AppConstants.ANIMATION_DURATION);
        }
    }

    @Override
    public void hideLoader() {
        if (mLoaderView != null) {
            AnimationUtils.animateFadeOut(mLoaderView, AppConstants.ANIMATION_DURATION);
        }
    }

    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) {

    }

    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String message, boolean fromSystem) {

    }

    @Override
    public void onPermissionSettingsChanged() {

    }

    @Override
    public boolean isLoading() {
        // Reports visibility only, so a loader still fading out counts as loading until its
        // visibility changes.
        return mLoaderView != null && mLoaderView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns this so it can be chained with setObject before show.
     */
    public AFullScreenInteractiveDialog<B, T> setActionListener(ActionListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void setMainContentMargin(int left, int top, int right, int bottom) {
        // Affects only the scrolling container, and the cast requires its layout params to be
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vgContainerS.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        vgContainerS.setLayoutParams(params);
    }

    protected void setBackgroundColor(int color) {
        vgContainerS.setBackgroundResource(color);
    }

    protected void setToolbarNavigationIcon(int iconId) {
        if (mToolBar == null) {
            return;
        }

        mToolBar.setNavigationIcon(iconId);
    }

    public AFullScreenInteractiveDialog<B, T> setObject(T object) {
        this.holder = object;
        return this;
    }

    public void setDialogListener(DialogListener listener){
        this.mDialogListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result array counts as a denial,
        // reported with the general denial message and fromSystem set to true.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(PermissionsManager.getSecurityPermission(requestCode));
        } else {
            onPermissionDenied(PermissionsManager.getSecurityPermission(requestCode), getString(R.string.permission_denied_general), true);
        }
    }
}

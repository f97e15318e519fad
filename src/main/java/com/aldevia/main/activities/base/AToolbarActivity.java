package com.aldevia.main.activities.base;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.aldevia.main.R;
import com.aldevia.main.databinding.ActivityBaseBinding;

import br.com.mauker.materialsearchview.MaterialSearchView;

/**
 * A screen with the shared toolbar of activity_base above its layout (a title, an up button, text or view menu
 * items, an optional search view). Player-style screens (INonBasicToolbar) get their toolbar from their player
 * fragment through initToolbar.
 */
public abstract class AToolbarActivity extends ABaseActivity {

    /** Clicks on the items of a player fragment's own toolbar. */
    public interface ToolbarItemClick {
        void onToolbarItemClick(View v);
    }

    protected MaterialSearchView searchView;
    private ActivityBaseBinding base;
    protected Toolbar mToolBar;
    private View toolbarArea;
    protected TextView mTitle;
    private View content;
    private Toolbar ownToolbar;

    @Override
    protected View createContent(LayoutInflater inflater) {
        content = inflateLayout(inflater);
        if (this instanceof INonBasicToolbar) {
            // The screen's own toolbar, where its layout has one, is the action bar until its player's toolbar comes.
            ownToolbar = findToolbar(content);
            if (ownToolbar != null) initToolbar(ownToolbar);
            return content;
        }
        base = ActivityBaseBinding.inflate(inflater);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.toolbar_main);
        base.main.addView(content, 0, params);
        base.searchView.setVisibility(View.GONE);
        mTitle = base.toolbarMain.tvToolbarTitle;
        // As the system's action bar: a screen's own label in the manifest is its title until the screen sets one.
        try {
            if (getPackageManager().getActivityInfo(getComponentName(), 0).labelRes != 0) mTitle.setText(getTitle());
        } catch (PackageManager.NameNotFoundException ignored) { }
        initToolbar(base.toolbarMain.getRoot());
        return base.getRoot();
    }

    /** Makes the toolbar found in (or being) the given view this screen's action bar. */
    public void initToolbar(View root) {
        // The player's toolbar takes over: the screen's own goes, also where no loader hid it (a screen re-created by a turn).
        if (ownToolbar != null && root != ownToolbar) ownToolbar.setVisibility(View.GONE);
        toolbarArea = root;
        mToolBar = root instanceof Toolbar ? (Toolbar) root : findToolbar(root);
        if (mToolBar == null) return;
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
        mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        if (mTitle == null) mTitle = root.findViewById(R.id.tv_toolbar_title);
    }

    private Toolbar findToolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = findToolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    public void setToolBarTitle(String title) {
        if (mTitle != null) mTitle.setText(title);
    }

    public void setToolBarTitle(@StringRes int title) {
        setToolBarTitle(getString(title));
    }

    public void setHomeAsUpIndicator(@DrawableRes int icon) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(icon);
    }

    /** A drawable or colour resource behind the toolbar. */
    public void setToolbarBackground(int resource) {
        if (toolbarArea != null) toolbarArea.setBackgroundResource(resource);
    }

    public void setActionBarColor(int colorRes) {
        if (toolbarArea != null) toolbarArea.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /** Solid: the layout starts below the toolbar; otherwise the toolbar floats over the layout. */
    public void setToolbarSolid(boolean solid) {
        if (base == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
        if (solid) params.addRule(RelativeLayout.BELOW, R.id.toolbar_main);
        else params.removeRule(RelativeLayout.BELOW);
        content.setLayoutParams(params);
    }

    public void hideToolbar() {
        if (toolbarArea != null) toolbarArea.setVisibility(View.GONE);
    }

    public void addMenuItemAsText(@StringRes int text, View.OnClickListener listener) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        item.setPadding(24, 0, 24, 0);
        item.setOnClickListener(listener);
        addMenuItem(item);
    }

    public void addMenuItem(View item) {
        if (mToolBar == null) return;
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        mToolBar.addView(item, params);
    }

    /** Shows the search view of activity_base over the toolbar and hands it to the screen. */
    public void enableSearch() {
        if (base == null) return;
        searchView = base.searchView;
        searchView.setVisibility(View.VISIBLE);
    }
}

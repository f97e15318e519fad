/*
 * Base for full-screen video filter dialogs on the dialog_session_filter layout. onCreateView
 * calls setUpMainView, which subclasses extend to fill mainContainer and set currentFilter, while
 * the "clear all" and "select all" actions are forwarded to currentFilter. The toolbar save action
 * first calls acceptFilter and then replaces holder with what currentFilter.applyFilter returns.
 * checkFilter reports whether any event passes a given filter.
 */
package com.aldevia.main.views.dialogs.videofilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogSessionFilterBinding;
import com.aldevia.main.interfaces.IFilterView;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.filter.IEventsFilter;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import java.util.List;

public abstract class VideoFilterDialog<E extends ISessionEvent, T extends IEventsFilter<E>> extends AEventsFilterDialog<DialogSessionFilterBinding, E, T> {

    protected LayoutInflater inflater;
    protected IFilterView<T> currentFilter;
    protected ViewGroup mainContainer;
    protected List<IUser> users;
    protected List<E> events;
    private View root;

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_session_filter;
    }

    @Override
    protected int getTitle() {
        return R.string.action_filter_by;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = super.onCreateView(inflater, container, savedInstanceState);
        // Stored before setUpMainView runs, because getFilterView inflates with this inflater.
        this.inflater = inflater;
        // Runs after super.onCreateView because it looks up mainContainer in root.
        setUpMainView();
        removeContentPadding();
        setToolbarColor(R.color.actionbar_dark_blue);
        return root;
    }

    @Override
    protected AFullScreenInteractiveDialog.ActionItem onCreateToolbarMenu() {
        // SHOW APPLY MENU
        return new AFullScreenInteractiveDialog.ActionItem(R.menu.toolbarmenu_save, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                acceptFilter();
                if (currentFilter != null) {
                    // holder is replaced by the returned value, so applyFilter may hand back a
                    // different filter object.
                    holder = currentFilter.applyFilter(holder);
                }
                // Returning true marks the menu click as handled; the dialog is not dismissed
                // here.
                return true;
            }
        });
    }

    protected void setUpMainView() {
        // The cast requires sv_video_filter to be a RelativeLayout; any other view type throws
        // ClassCastException.
        mainContainer = (RelativeLayout) root.findViewById(R.id.sv_video_filter);

        // setting clearAll
        binding.tvFilterClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentFilter != null) {
                    currentFilter.clearAll();
                }
            }
        });
        binding.tvFilterSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentFilter != null) {
                    currentFilter.selectAll();
                }
            }
        });
    }

    /**
     * Walks the events in order, passing each with its predecessor and stopping at the first
     * match: for [a, b] it tries applyFilter(a, null) and then applyFilter(b, a). An empty list
     * returns false.
     */
    public boolean checkFilter(T filter) {
        for (int i = 0; i < events.size(); i ++) {
            E event = events.get(i);
            E previousEvent = i > 0 ? events.get(i - 1) : null;
            if (filter.applyFilter(event, previousEvent)) {
                return true;
            }
        }
        return false;
    }

    protected View getFilterView(@LayoutRes int layout) {
        // mainContainer is given as parent only for layout params and the view is not attached;
        // callers add it themselves.
        return DataBindingUtil.inflate(inflater, layout, mainContainer, false).getRoot();
    }

    /**
     * Lets subclasses copy selection state into holder before the panel's applyFilter runs.
     */
    protected abstract void acceptFilter();
}

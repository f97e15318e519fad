/*
 * Full-screen list of sports to pick from, with a save action in the toolbar. create stores a
 * select-all flag in the arguments. onCreateView falls back to all supported sports when no list
 * was given, builds the selection adapter, restores an earlier selection from the inherited
 * holder, and scrolls to its first item. Tapping save copies the adapter's selection into holder
 * if it is not empty. The selection mode, title and sports list must be set before the view is
 * built.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.aldevia.main.R;
import com.aldevia.main.adapters.SportsSelectionAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.DialogSportSelectBinding;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import java.util.ArrayList;
import java.util.List;

public class SportSelectionDialog extends AFullScreenInteractiveDialog<DialogSportSelectBinding, List<SportType>> {

    private SportsSelectionAdapter adapter;
    private List<SportType> sportTypes = new ArrayList<>();
    private ARecyclerViewAdapter.SelectionMode selectionMode = ARecyclerViewAdapter.SelectionMode.SINGLE;
    private int titleRes = R.string.live_sport_dialog;
    private static final String ARG_SELECT_ALL = "arg_select_all_";

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_sport_select;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // An empty list, whether the default or one set by the caller, is replaced by a copy of
        // all supported sports.
        if (sportTypes.isEmpty()) {
            sportTypes = new ArrayList<>(SportType.getAllSupportedSports());
        }

        // With no arguments, as with the plain constructor, select-all defaults to true; it also
        // defaults to true when the key is missing from the bundle.
        boolean selectAll = getArguments() == null || getArguments().getBoolean(ARG_SELECT_ALL, true);

        adapter = new SportsSelectionAdapter(getContext(), sportTypes, selectAll);
        // A non-null holder is a previous selection to restore. Otherwise an empty list is
        // created, so holder is non-null from here on.
        if (holder != null) {
            adapter.setSelection(holder);
        } else {
            holder = new ArrayList<>();
        }
        adapter.setSelectionMode(selectionMode);
        binding.rvSports.setAdapter(adapter);
        binding.rvSports.setHasFixedSize(true);
        binding.rvSports.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Scrolls so that the first held sport is visible; skipped when nothing is selected.
        if (holder != null && !holder.isEmpty()) {
            binding.rvSports.scrollToPosition(adapter.getItemPosition(holder.get(0)));
        }
        setToolbarColor(R.color.base_blue_dark);
        removeContentPadding();
        return v;
    }

    public static SportSelectionDialog create(boolean selectAll) {
        SportSelectionDialog sportSelectionDialog = new SportSelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SELECT_ALL, selectAll);
        sportSelectionDialog.setArguments(bundle);
        return sportSelectionDialog;
    }

    public void setSelectionMode(ARecyclerViewAdapter.SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Only stores the resource for getTitle; the toolbar is not changed here.
     */
    @Override
    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected int getTitle() {
        return titleRes;
    }

    @Nullable
    @Override
    protected ActionItem onCreateToolbarMenu() {
        return new AFullScreenInteractiveDialog.ActionItem(R.menu.toolbarmenu_save, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // An empty selection keeps the previous holder. The handler returns true to mark
                // the click as handled and does not dismiss the dialog.
                if (!adapter.getSelection().isEmpty()) {
                    holder = adapter.getSelection();
                }
                return true;
            }
        });
    }

    public void setSportsList(List<SportType> sportTypes) {
        this.sportTypes = sportTypes;
    }
}

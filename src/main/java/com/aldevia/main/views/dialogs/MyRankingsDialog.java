/*
 * Full-screen dialog for editing a list of Ranking items taken from holder, which the base class
 * supplies. The list is replaced only on a successful save. A RankingsAdapter owns the editable
 * rows. Its size-change callback drives the add button's enabled state, the isRankingsEmpty
 * LiveData bound into the layout, and the placement of the empty-state text. The save menu action
 * checks every row and writes a fresh list back to holder.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.RankingsAdapter;
import com.aldevia.main.databinding.DialogRankingsBinding;
import com.aldevia.main.models.json.response.Ranking;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import java.util.ArrayList;
import java.util.List;

public class MyRankingsDialog extends AFullScreenInteractiveDialog<DialogRankingsBinding, List<Ranking>> {

    /**
     * Starts with no value. Only the add button or the adapter callback sets it.
     */
    private MutableLiveData<Boolean>isRankingsEmpty         = new MutableLiveData<>();

    private RankingsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view           = super.onCreateView(inflater, container, savedInstanceState);
        List<Ranking> rank  = holder;


        // Needed so the bound layout observes isRankingsEmpty and redraws when it changes.
        binding.setLifecycleOwner(this);

        binding.setIsRankingsEmpty(isRankingsEmpty);

        View vAddRank = view.findViewById(R.id.v_rankings_add);
        vAddRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter is assigned further down this method. That is fine, because clicks only
                // arrive after onCreateView has returned.
                adapter.addRanking();

                isRankingsEmpty.setValue(false);

            }
        });
        RecyclerView rvRankings = view.findViewById(R.id.rv_rankings);

        adapter     = new RankingsAdapter(getContext(), rank);
        adapter.setStateListener(new RankingsAdapter.OnRankingsUpdated() {
            @Override
            public void onRankingsSizeChanged(boolean enabled) {
                OSUtils.setEnabled(vAddRank, enabled);

                // Emptiness comes from the adapter's item count, not from the callback flag, which
                // only toggles the add button.
                isRankingsEmpty.setValue(adapter.getItemCount() == 0);
                setNoRankingsViewCentered(adapter.getItemCount() == 0);
            }
        });
        rvRankings.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvRankings.setAdapter(adapter);


        removeContentPadding();

        return view;
    }

    /**
     * With b true, the empty-state text is tied to all four parent edges, which centers it. With
     * false, only its bottom link is cleared, so it is no longer centered vertically. Cloning
     * vRoot first keeps every other constraint unchanged.
     */
    private void setNoRankingsViewCentered(boolean b){
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.vRoot);

        if(b) {
            set.connect(binding.vNoRankingsText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            set.connect(binding.vNoRankingsText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

            set.connect(binding.vNoRankingsText.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            set.connect(binding.vNoRankingsText.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        }else{
            set.clear(binding.vNoRankingsText.getId(), ConstraintSet.BOTTOM);
        }

        set.applyTo(binding.vRoot);
    }

    @Override
    protected int getTitle() {
        return R.string.dialog_rankings;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_rankings;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return new ActionItem(R.menu.toolbarmenu_save, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A new list is built, so holder is not the same list object returned by saveAll.
                List<Ranking> rrList = new ArrayList<>();

                List<Ranking> rankings = adapter.saveAll();
                for(Ranking ranking : rankings){
                    // A row is rejected when its current rank is empty or exactly "0", or it has
                    // no rank type. For example, ranks "3" then "0" show the warning at the second
                    // row, return false and leave holder unchanged.
                    if(TextUtils.isEmpty(ranking.getCurrentRank()) || ranking.getCurrentRank().equals("0") || ranking.getRankType() == null) {
                        DialogManager.getInstance().showQuickDialog(R.string.dialog_ranking_empty);
                        return false;
                    }
                    rrList.add(ranking);
                }
                holder = rrList;
                return true;
            }
        });
    }
}

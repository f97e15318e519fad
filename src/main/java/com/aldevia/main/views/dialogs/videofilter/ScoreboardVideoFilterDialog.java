/*
 * Shows a single scoreboard filter panel for the filter passed to newInstance, which becomes the
 * holder. The panel is created once and kept in savedFilterView; on later setups it is rebound to
 * a freshly inflated view if its old view is no longer in mainContainer. acceptFilter is empty, so
 * the save action relies only on the panel's applyFilter.
 */
package com.aldevia.main.views.dialogs.videofilter;

import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.filter.TennisScoreboardEventsFilter;
import com.aldevia.main.views.videofilters.AFilterView;
import com.aldevia.main.views.videofilters.ScoreboardFilterView;

public class ScoreboardVideoFilterDialog extends VideoFilterDialog<ScoreboardTagEvent, TennisScoreboardEventsFilter> {

    private ScoreboardFilterView savedFilterView;

    public static ScoreboardVideoFilterDialog newInstance(TennisScoreboardEventsFilter filter) {
        ScoreboardVideoFilterDialog result = new ScoreboardVideoFilterDialog();
        result.setObject(filter);
        return result;
    }

    @Override
    protected void setUpMainView() {
        super.setUpMainView();
        mainContainer.removeAllViews();
        AFilterView filterView = prepareFilter();
        currentFilter = filterView;
        if (filterView != null) {
            mainContainer.addView(filterView.getView());
        }
    }

    private AFilterView prepareFilter() {
        View filterView = getFilterView(R.layout.filter_video_scoreboard);

        if (savedFilterView == null) {
            // Assigned before the panel is constructed; the field is static, so it is shared by
            // every ScoreboardFilterView.
            ScoreboardFilterView.filter = holder;
            savedFilterView = new ScoreboardFilterView(filterView);
        } else if (savedFilterView.getView() == null || savedFilterView.getView().getParent() != mainContainer) {
            savedFilterView.updateView(filterView);
        }
        return savedFilterView;
    }

    @Override
    protected void acceptFilter() {

    }
}

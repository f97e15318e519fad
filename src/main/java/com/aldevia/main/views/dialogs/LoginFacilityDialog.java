/*
 * Lists the coach's facilities vertically and reports the tapped one to an optional listener
 * before closing. The list data comes from AldeViaUtils.getCoachFacilities at view creation. The
 * listener must be set through setListener before a tap for it to be called.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.FacilitiesSelectAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.models.json.response.CoachFacility;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.views.dialogs.base.ADialogMod;

public class LoginFacilityDialog extends ADialogMod {

    public interface OnFacilitySelectedListener {
        void onFacilitySelected(CoachFacility facility);
    }

    /**
     * Null until setListener is called; a selection made without it still closes the dialog.
     */
    private OnFacilitySelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_login_facilities);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        FacilitiesSelectAdapter adapter = new FacilitiesSelectAdapter<>(getActivity(),
                AldeViaUtils.getCoachFacilities());
        adapter.setOnItemClickListener(new ARecyclerViewAdapter.ItemClickListener<CoachFacility>() {
            @Override
            public void onItemClicked(CoachFacility clickItemModel) {
                if (listener != null) {
                    listener.onFacilitySelected(clickItemModel);
                }
                // The dialog closes on every tap, with or without a listener.
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_login_facilities;
    }

    @Override
    protected int getTittleViewID() {
        // Zero is returned in place of a title view id.
        return 0;
    }

    public void setListener(OnFacilitySelectedListener listener) {
        this.listener = listener;
    }
}

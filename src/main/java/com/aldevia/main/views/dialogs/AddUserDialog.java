/*
 * Full-screen dialog for editing a list of usernames in a ListView. The add control appends rows,
 * apply hands the adapter's current users to the callback, and cancel closes without calling back.
 * setUsers works both before and after the view exists. Before, it keeps a copy of the names,
 * which onCreateView then gives to the adapter. After, it refills that same list in place and
 * notifies the adapter.
 */
package com.aldevia.main.views.dialogs;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.login.LoginDummyUserAdapter;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.views.dialogs.base.FullScreenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for editing a list of usernames; the edited list is passed to the callback on apply.
 *
 * now - deprecated!
 */
@Deprecated
public class AddUserDialog extends FullScreenDialog {
    public static final String TAG = AddUserDialog.class.getSimpleName();

    private LoginDummyUserAdapter adapter;
    private OnUsersUpdatedCallback callback;

    private List<String> usernames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.dialog_sclogin_add, container, false);

        // usernames is still null here unless setUsers ran before the view was created.
        adapter = new LoginDummyUserAdapter(getActivity(), usernames);
        final ListView lvPlayers = mainView.findViewById(R.id.lv_players);
        lvPlayers.setAdapter(adapter);
        lvPlayers.setItemsCanFocus(true);
        // After each data change the ListView is re-measured from its children, so its height
        // follows the number of rows.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                OSUtils.setListViewHeightBasedOnChildren(lvPlayers);
            }
        });
        mainView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mainView.findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; apply dismisses the dialog whether or not one is set.
                if (callback != null)
                    callback.onUsersUpdated(adapter.getUsers());
                dismiss();
            }
        });
        mainView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null entry is appended as the new row.
                adapter.add(null);
            }
        });

        return mainView;
    }

    public void setUsers(List<String> usernames) {
        // Both fields are set only once onCreateView has run and setUsers had earlier supplied a
        // list; otherwise only a fresh copy is stored for the next onCreateView.
        if (adapter != null && this.usernames != null) {
            this.usernames.clear();
            this.usernames.addAll(usernames);
            // As with the add button, a null entry follows the given names, so two names yield
            // three rows.
            adapter.add(null);
            adapter.notifyDataSetChanged();
        } else {
            this.usernames = new ArrayList<>(usernames);
        }
    }

    public void setCallback(OnUsersUpdatedCallback callback) {
        this.callback = callback;
    }

    public interface OnUsersUpdatedCallback {
        void onUsersUpdated(List<String> users);
    }
}

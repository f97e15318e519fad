/*
 * Full-screen list of session participants under a toolbar with a back arrow. setupUsers must be
 * called before the view is created, because onCreateView passes the stored list directly to a
 * short user adapter in a recycler view. The title comes from a string resource, and no toolbar
 * menu is offered.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.UsersInSessionShortAdapter;
import com.aldevia.main.models.IUser;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import java.util.List;

public class SessionUsersDialog<T extends IUser> extends AFullScreenInteractiveDialog {

    private List<T> users;

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_session_info_users;
    }

    /**
     * Returns this so the call can be chained after construction; the list is only read later, in
     * onCreateView.
     */
    public SessionUsersDialog setupUsers(List<T> users) {
        this.users = users;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call supplies the view that is searched for rv_players_list; toolbar and list
        // setup come after it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mToolBar.setNavigationIcon(R.drawable.ic_arrow_back);

        removeContentPadding();

        RecyclerView rvOnlyPlayers = v.findViewById(R.id.rv_players_list);
        UsersInSessionShortAdapter adapter = new UsersInSessionShortAdapter(getContext(), users);
        adapter.setItemType(1);
        rvOnlyPlayers.setAdapter(adapter);
        setToolbarColor(R.color.base_navy);

        return v;

    }

    @Override
    protected int getTitle() {
        return R.string.session_participants;
    }

    @Nullable
    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }
}

package com.aldevia.main.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.models.AutocompleteUser;
import com.aldevia.main.models.json.response.AutocompleteUserInfo;
import com.aldevia.main.models.mobilelogin.LoginUser;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks players to add to a court session: the user's known players who are not in the session yet, checked in a
 * list. Done returns their ids under "selected_users_ids_"; back returns nothing.
 * Input: the "add_users_bundle" bundle with the session login id ("bundle_session_login_").
 */
public class LoginUsersAddingActivity extends AToolbarActivity {

    private ListView lvUsers;
    private final List<AutocompleteUser> users = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_login_users_adding;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(R.string.session_participants);
        setHomeAsUpIndicator(R.drawable.ic_x);
        addMenuItemAsText(R.string.action_done, v -> done());

        lvUsers = findViewById(R.id.lv_login_users);
        lvUsers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        Bundle input = getIntent().getBundleExtra("add_users_bundle");
        long loginId = input != null ? input.getLong("bundle_session_login_", -1L) : -1L;
        // Users already in the session are left out of the list.
        RequestPerformer.getLoginUsers(loginId, this, new RequestListener<List<LoginUser>>() {
            @Override
            public void onAnyResult(List<LoginUser> loginUsers) {
                Set<Long> inSession = new HashSet<>();
                if (loginUsers != null) {
                    for (LoginUser user : loginUsers) inSession.add(user.getId());
                }
                loadUsers(inSession);
            }
        });
    }

    private void loadUsers(Set<Long> inSession) {
        RequestPerformer.getGetUserOpponentsAutoCompleteInfo(this, new RequestListener<List<AutocompleteUserInfo>>() {
            @Override
            public void onSuccess(List<AutocompleteUserInfo> infos) {
                users.clear();
                List<String> names = new ArrayList<>();
                for (AutocompleteUserInfo info : infos) {
                    AutocompleteUser user = new AutocompleteUser(info);
                    if (inSession.contains((long) user.getId())) continue;
                    users.add(user);
                    names.add(user.getFullName());
                }
                lvUsers.setAdapter(new ArrayAdapter<>(LoginUsersAddingActivity.this,
                        android.R.layout.simple_list_item_multiple_choice, names));
            }
        });
    }

    private void done() {
        SparseBooleanArray checked = lvUsers.getCheckedItemPositions();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (checked != null && checked.get(i)) ids.add((long) users.get(i).getId());
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        setResult(RESULT_OK, new Intent().putExtra("selected_users_ids_", result));
        finish();
    }
}

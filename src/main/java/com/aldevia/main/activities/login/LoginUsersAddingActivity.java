package com.aldevia.main.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.models.json.response.GroupInfo;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks groups of players to add to a court session: the user's groups, checked in a list. Done returns the chosen
 * group ids under "selected_users_ids_" (the session then adds each group's players); back returns nothing.
 */
public class LoginUsersAddingActivity extends AToolbarActivity {

    private ListView lvUsers;
    private final List<GroupInfo> groups = new ArrayList<>();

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

        List<String> names = new ArrayList<>();
        UserProfile profile = AldeViaUtils.getCurrentProfile();
        if (profile != null && profile.getGroups() != null) {
            for (GroupInfo group : profile.getGroups()) {
                if (group.isDeleted()) continue;
                groups.add(group);
                names.add(group.getName());
            }
        }
        lvUsers.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    private void done() {
        SparseBooleanArray checked = lvUsers.getCheckedItemPositions();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (checked != null && checked.get(i)) ids.add(groups.get(i).getId());
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        setResult(RESULT_OK, new Intent().putExtra("selected_users_ids_", result));
        finish();
    }
}

/*
 * Drop-down adapter for choosing users in an autocomplete field, showing an avatar, flag, full
 * name and country on each row. Rows reuse convertView when it is given, and filtering matches
 * typed text against the words of each full name through a SimpleStringFilter created on first
 * use.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.main.adapters.base.SimpleStringFilter;
import com.aldevia.main.models.AutocompleteUser;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.List;

public class UsersAutocompleteAdapter extends ArrayAdapter<AutocompleteUser> {

    private LayoutInflater inflater;
    private SimpleStringFilter<AutocompleteUser> filter;

    public UsersAutocompleteAdapter(Context context, int resId, List<AutocompleteUser> users) {
        // The list is copied, so later changes to the caller's list are not shown.
        super(context, resId, new ArrayList<>(users));
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null)
            v = inflater.inflate(R.layout.view_autocomplete_user, parent, false);

        AutocompleteUser user = getItem(position);

        // The four views are looked up again on every call, including for a reused row.
        CircleAvatar avatar = v.findViewById(R.id.ca_avatar);
        ImageView flag = v.findViewById(R.id.iv_item_flag);
        TextView fullname = v.findViewById(R.id.tv_item_fullname);
        TextView country = v.findViewById(R.id.tv_item_country);

        String fullName = user.getFullName();
        // Both the avatar colour and the initials are derived from the full name alone.
        avatar.setColor(AldeViaUtils.getRandomColorForUser(fullName));
        avatar.setInitials(AldeViaUtils.getInitials(fullName));
        flag.setImageResource(user.getFlagResId());
        fullname.setText(fullName);
        country.setText(user.getCountryName());

        return v;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused afterwards, so every caller gets the same filter
        // instance.
        if (filter == null)
            filter = new SimpleStringFilter<AutocompleteUser>(this) {
                @Override
                public String[] getComparedStrings(AutocompleteUser user) {
                    return user.getFullName().split(" ");
                }
            };

        return filter;
    }

}

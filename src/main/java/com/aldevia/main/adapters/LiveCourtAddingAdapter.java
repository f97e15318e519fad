/*
 * Shows groups in a list and lets the user toggle each one in or out of a set of selected group
 * IDs. Each click flips membership, notifies the optional listener and redraws all rows, so every
 * background reflects the set. getSelected exposes that same set to callers.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.main.models.json.response.GroupInfo;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveCourtAddingAdapter extends ArrayAdapter<GroupInfo> {

    private LayoutInflater inflater;
    private Set<Long> selectedPlayers = new HashSet<>();
    private View.OnClickListener listener;

    public LiveCourtAddingAdapter(Context context, List<GroupInfo> objects) {
        // The layout passed here is not used for rows, because getView inflates its own layout.
        super(context, R.layout.item_session_player, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is kept, and every field, the background and the click handler are set
        // again below, so no state from its previous row survives.
        if (convertView == null)  {
            convertView = inflater.inflate(R.layout.item_livecourt_player, parent, false);
        }

        final GroupInfo groupInfo = getItem(position);

        CircleAvatar avatar = convertView.findViewById(R.id.ca_livecourt_player);
        TextView nameView = convertView.findViewById(R.id.tv_livecourt_user);
        // Selection is keyed by group ID, not position, so it survives reordering of the list.
        boolean isSelected = selectedPlayers.contains(groupInfo.getId());

        String username = groupInfo.getName();

        nameView.setText(username);

        avatar.setInitials(AldeViaUtils.getInitials(username));
        avatar.setColor(AldeViaUtils.getRandomColorForUser(username));
        avatar.loadImage(groupInfo.getImageUrl());

        if (isSelected) {
            convertView.setBackgroundResource(R.color.base_blue);
        } else {
            convertView.setBackgroundResource(R.color.base_tinted_semidark);
        }

        // The set is updated before the listener runs, so the listener already sees the new
        // selection. The full redraw then recolours the tapped row.
        convertView.setOnClickListener(v -> {
            if (selectedPlayers.contains(groupInfo.getId())) {
                selectedPlayers.remove(groupInfo.getId());
            } else {
                selectedPlayers.add(groupInfo.getId());
            }
            if (listener != null) {
                listener.onClick(v);
            }
            notifyDataSetChanged();
        });

        return convertView;
    }

    /**
     * Returns the adapter's own set, not a copy, so changes made by the caller show up in rows on
     * the next redraw.
     */
    public Set<Long> getSelected() {
        return selectedPlayers;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Renders leaderboard records, using a larger layout for the first three positions and a base
 * layout for the rest. Each bind reads the unit preference to choose between the raw kph value and
 * a converted mph value, and picks the matching unit label. A null record keeps its row but hides
 * it. Top rows also get a gold, silver or bronze rank colour, plus an avatar built from the user's
 * initials, a colour derived from the name and an optional picture.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.models.json.response.LeaderBoardResponse;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.utils.UnitConversionHelper;

import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

    private List<LeaderBoardResponse.LeaderBoardRecords> listOfData;
    private LayoutInflater inflater;
    /**
     * The two type ids only need to differ: getItemViewType returns them and onCreateViewHolder
     * compares against them.
     */
    private int TOP_THREE_VIEW_TYPE = 11;
    private int BASE_VIEW_TYPE = 12;

    public LeaderboardAdapter(Context context, List<LeaderBoardResponse.LeaderBoardRecords> listOfData) {
        this.listOfData = listOfData;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        View view;
        if (itemViewType == TOP_THREE_VIEW_TYPE) {
            view = inflater.inflate(R.layout.item_leaderboard_top, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_leaderboard_base, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows list position, not rank placing. Positions 0, 1 and 2 get the top
        // layout, and position 3 onward gets the base layout.
        if (position < 3) {
            return TOP_THREE_VIEW_TYPE;
        } else {
            return BASE_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaderBoardResponse.LeaderBoardRecords data = listOfData.get(position);

        if(data == null) {
            // INVISIBLE rather than GONE keeps the row's space, so the rows after it stay where
            // they are.
            holder.vRoot.setVisibility(View.INVISIBLE);
            return;
        }

        // This reset is required because a recycled holder may have been hidden for a null record
        // earlier.
        holder.vRoot.setVisibility(View.VISIBLE);

        String name = StringUtils.capitalizeFirst(data.getUser().getFirstName()) + " " + StringUtils.capitalizeFirst(data.getUser().getLastName());
        String measure;
        // The preference is read on every bind, so a unit change shows up once rows rebind.
        if (SharedPreferencesManager.getUnitType() == MeasurementUnit.METRIC) {
            measure = AldeViaApp.getAppResources().getString(R.string.unit_speed_metric);
        } else {
            measure = AldeViaApp.getAppResources().getString(R.string.unit_speed_imperial);
        }
        String value = speedValue(data.getStatisticValue());
        value += " " + measure;
        holder.tvSpeed.setText(value);
        holder.tvName.setText(name);
        holder.tvRank.setText(String.valueOf(data.getLeaderboardRankPlacing()));
        holder.tvCountry.setText(data.getSessionCountry().getName());

        if (getItemViewType(position) == TOP_THREE_VIEW_TYPE) {
            // A separate name is built for the avatar: an empty first name becomes a space and an
            // empty last name stays empty. For example, first "" and last "lee" give "  Lee".
            String first = data.getUser().getFirstName().isEmpty() ? " " : StringUtils.capitalizeFirst(data.getUser().getFirstName());
            String last = data.getUser().getLastName().isEmpty() ? "" : StringUtils.capitalizeFirst(data.getUser().getLastName());
            String fullName = first + " " + last;
            // Position 0 is gold, 1 is silver and anything else is bronze; only positions 0 to 2
            // reach this branch.
            holder.tvRank.setTextColor(AldeViaApp.getAppResources().getColor(position == 0 ?
                    R.color.base_gold : position == 1 ?
                    R.color.base_silver : R.color.base_bronze));
            holder.ivAvatar.setInitialsWithoutSpace(AldeViaUtils.getInitials(fullName));
            holder.ivAvatar.setColor(AldeViaUtils.getRandomColorForUser(fullName));
            // With no picture URL, the avatar keeps the initials and colour set just above.
            if (!TextUtils.isEmpty(data.getUser().getProfilePicture())) {
                holder.ivAvatar.loadImage(data.getUser().getProfilePicture());
            }
        }
    }

    /**
     * Treats the statistic as kph. In metric it is returned as is, so 100 gives "100"; in imperial
     * it is first converted by UnitConversionHelper.
     */
    public static String speedValue(int statistic) {
        if (SharedPreferencesManager.getUnitType() == MeasurementUnit.IMPERIAL) {
            return String.valueOf(UnitConversionHelper.getMphFromKph(statistic));
        }
        return String.valueOf(statistic);
    }

    @Override
    public int getItemCount() {
        return listOfData.size();
    }

    /**
     * Views are looked up once per holder. The avatar is only touched for top-three rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View vRoot; // container

        TextView tvRank;
        TextView tvSpeed;
        TextView tvName;
        TextView tvCountry;
        CircleAvatar ivAvatar;

        public ViewHolder(View itemView) {
            super(itemView);

            this.vRoot = itemView.findViewById(R.id.root_view);
            this.tvRank = itemView.findViewById(R.id.tv_leader_index);
            this.tvName = itemView.findViewById(R.id.tv_leader_name);
            this.tvCountry = itemView.findViewById(R.id.tv_leader_country);
            this.tvSpeed = itemView.findViewById(R.id.tv_leader_speed);
            this.ivAvatar = itemView.findViewById(R.id.ca_leader_avatar);
        }
    }
}

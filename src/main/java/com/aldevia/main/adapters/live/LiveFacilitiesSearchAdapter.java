/*
 * Lists facilities by name, with a live text filter and a favourite star on each row.
 * setSearchWord filters the original items by a lower-cased substring match and passes the result
 * to update. Binding colours the first match in each name with the highlight colour and the rest
 * of the name with the regular colour. Toggling a star sends an add or delete request; only when a
 * result arrives are the item's flag changed, the shown list passed back to update and the
 * listener told.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.interfaces.OnFavouritesUpdatedListener;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.utils.FavouritesProvider;
import com.aldevia.main.views.RotateStarToggleButton;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.List;

public class LiveFacilitiesSearchAdapter extends ARecyclerViewAdapter<LivePlatformFacility, LiveFacilitiesSearchAdapter.FacilitySearchHolder> {

    /**
     * Stored lower-cased. An empty value means no filtering and no highlighting.
     */
    private String searchWord;
    private OnFavouritesUpdatedListener mfavListener;

    /**
     * Both colour fields are filled by the separate adapter view binding class from a context.
     */
    @BindColor(R.color.base_blue)
    int highlightColor;
    @BindColor(R.color.base_blue_dark)
    int regularColor;

    public LiveFacilitiesSearchAdapter(Context context, List<LivePlatformFacility> items) {
        super(context, FavouritesProvider.sort(items));
    }

    @Override
    public FacilitySearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FacilitySearchHolder(getInflater().inflate(R.layout.item_live_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final FacilitySearchHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final LivePlatformFacility item = getItem(position);
        String text = item.getFacilityName();
        // Matching ignores case because both sides are lower-cased, and only the first occurrence
        // is highlighted.
        if (!TextUtils.isEmpty(searchWord) && text.toLowerCase().contains(searchWord)) {
            // For the name "Central Park" and the word "park", firstIndex is 8 and endIndex is 12.
            // Indexes 0 to 8 get the regular colour, 8 to 12 are highlighted, and no tail span is
            // added because 12 equals the length.
            int firstIndex = text.toLowerCase().indexOf(searchWord);
            int endIndex = firstIndex + searchWord.length();
            Spannable sb = new SpannableString(text);
            // The leading span is skipped when the match starts at index 0, since its range would
            // be empty.
            if (firstIndex > 0) {
                sb.setSpan(new ForegroundColorSpan(regularColor), 0, firstIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            sb.setSpan(new ForegroundColorSpan(highlightColor), firstIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (endIndex < text.length()) {
                sb.setSpan(new ForegroundColorSpan(regularColor), endIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvFacility.setText(sb);
        } else {
            holder.tvFacility.setText(text);
        }
        // The previous listener is dropped before the checked state is restored, so rebinding
        // never fires a request.
        holder.btnFav.setOnCheckedChangeListener(null);
        holder.btnFav.setChecked(item.isFavorite());
        holder.btnFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                RequestListener listener = new RequestListener() {
                    @Override
                    public void onAnyResult(Object response) {
                        super.onAnyResult(response);
                        // The flag changes only after a result, so until then the toggle and the
                        // model can disagree.
                        item.setFavorite(isChecked);
                        // The currently shown items are passed back to update, so rows are rebound
                        // with the new flag.
                        update(getCurrentItems());
                        if (mfavListener != null) {
                            mfavListener.onFavouritesUpdated(item, isChecked);
                        }
                    }
                };
                // The context is passed as the request's ILoader when it implements that
                // interface, and null otherwise.
                ILoader loader = (getContext() instanceof ILoader) ? (ILoader) getContext() : null;
                if (isChecked) {
                    RequestPerformer.addFavourite(item.getID(), loader, listener);
                } else {
                    RequestPerformer.deleteFavourite(item.getID(), loader, listener);
                }


            }
        });
    }

    public void setFavouritesListener(OnFavouritesUpdatedListener listener) {
        this.mfavListener = listener;
    }

    public void setSearchWord(String text) {
        // Lower-casing once here means binding and filtering compare against the same form.
        searchWord = text.toLowerCase();
        List<LivePlatformFacility> filteredList = new ArrayList<>();
        if (!TextUtils.isEmpty(searchWord)) {
            // Filtering starts from the original items, not the shown ones, so narrowing and then
            // widening a search brings earlier rows back.
            for (LivePlatformFacility facility : getOriginalItems()) {
                String facilityName = facility.getFacilityName().toLowerCase();
                if (facilityName.contains(searchWord)) {
                    filteredList.add(facility);
                }
            }
        } else {
            // An empty word restores the full original list.
            filteredList.addAll(getOriginalItems());
        }
        update(filteredList);
    }

    class FacilitySearchHolder extends Holder {
        @BindView(R.id.tv_live_facility)
        TextView tvFacility;
        @BindView(R.id.iv_favorite_indicator)
        RotateStarToggleButton btnFav;

        public FacilitySearchHolder(View view) {
            super(view);
        }
    }
}

/*
 * Edits a list of rankings, each row pairing a rank-type spinner with a score field and a delete
 * button. A rank type can be used by only one row: getAvailableRankTypes subtracts the types
 * already in use, and each spinner offers a prompt, the row's current type and the free types.
 * Typed scores are filtered and, for UTR, clamped to the range 1 to 16.5 before being written into
 * the item; choosing UTR applies the same clamp. addRanking appends an empty row only when every
 * row is complete, and the state listener learns whether more types can still be added.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.consts.enums.RankType;
import com.aldevia.main.interfaces.ISimpleName;
import com.aldevia.main.models.json.response.Ranking;
import com.aldevia.main.views.FilterArrayAdapter;
import com.aldevia.roboto.fonto.FontoEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter used to display and edit ranking types and ranks.
 */
public class RankingsAdapter extends ARecyclerViewAdapter<Ranking, RankingsAdapter.ViewHolder> {

    public interface OnRankingsUpdated {
        /**
         * free is true when another rank type can still be chosen.
         */
        void onRankingsSizeChanged(boolean free);
    }

    class ViewHolder extends Holder {
        private AppCompatSpinner spTypeName;
        private FontoEditText etRankValue;
        private View vDelete;

        public ViewHolder(View par) {
            super(par);
            spTypeName = (AppCompatSpinner) findViewById(R.id.sp_ranking_types);
            etRankValue = (FontoEditText) findViewById(R.id.et_ranking_score);
            vDelete = findViewById(R.id.v_ranking_delete);
        }
    }

    private OnRankingsUpdated stateListener;

    public RankingsAdapter(Context context, List<Ranking> rankings) {
        super(context, rankings);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_ranking_add, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Ranking item = getItem(position);

        // Set value if present.
        holder.etRankValue.removeAllTextChangedListeners();
        // The watchers from an earlier bind were removed just above, so this setText cannot write
        // into the item the holder used to show; the new watcher is attached only afterwards.
        if(!TextUtils.isEmpty(item.getCurrentRank())) {
            holder.etRankValue.setText(String.valueOf(item.getCurrentRank()));
        } else {
            // Allow for clearing field.
            holder.etRankValue.setText("");
        }

        holder.etRankValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = holder.etRankValue.getTextAsString();

                boolean needsFix = false;

                if(TextUtils.isEmpty(currentText)) {
                    currentText = "";
                } else {

                    // A trailing dot skips the filters below, so partial input such as "3." can be
                    // typed; it is never stored, because of the check further down.
                    char lastChar = currentText.charAt(currentText.length() - 1);
                    if (lastChar != '.') {
                        // Anything that is not digits with an optional fraction clears the field,
                        // for example "1.2.3". Each setText here fires this watcher again with the
                        // corrected text.
                        if(!currentText.matches("\\d+(?:\\.\\d+)?")) {
                            holder.etRankValue.setText("");
                            return;
                        }
                        if(currentText.length() > 1) {
                            // Two leading zeros collapse to "0", so "007" becomes "0".
                            if (currentText.charAt(0) == '0' && currentText.charAt(1) == '0') {
                                holder.etRankValue.setText("0");
                                holder.etRankValue.setSelection(1);
                                return;
                            }
                        }

                        // A leading zero is dropped from whole numbers, so "05" becomes "5", while
                        // "0.5" is kept because it contains a dot.
                        if (currentText.startsWith("0") && currentText.length() > 1 && !currentText.contains(".")) {
                            String sub = currentText.substring(1);
                            holder.etRankValue.setText( sub);
                            holder.etRankValue.setSelection(sub.length());
                            return;
                        }
                        if (currentText.lastIndexOf(".") != -1) {
                            // For UTR, a third decimal digit is cut off: in "12.345" the dot is at
                            // 2, which is less than 6 - 3, so the text becomes "12.34".
                            if (currentText.lastIndexOf(".") < (currentText.length() - 3)){
                                if (item.getRankType() == RankType.UTR) {
                                    String sub = currentText.substring(0, currentText.length()-1);
                                    holder.etRankValue.setText(sub);
                                    holder.etRankValue.setSelection(sub.length());
                                    return;
                                }
                            }
                        }
                    }
                }

                // The score is stored only when the text does not end in a dot and differs from
                // the stored value. For UTR, empty or below 1 becomes "1.00" and above 16.5
                // becomes "16.5", so "20" turns into "16.5". That setText re-enters the watcher,
                // which then stores the clamped value.
                if ((currentText.length()==0 || currentText.charAt(currentText.length()-1) != '.')) {
                    if (!currentText.equals(String.valueOf(item.getCurrentRank()))) {
                        if (item.getRankType() == RankType.UTR) {
                            if (TextUtils.isEmpty(currentText) || Double.valueOf(currentText) < 1){
                                needsFix = true;
                                currentText = "1.00";
                            } else if (Double.valueOf(currentText) > 16.5){
                                needsFix = true;
                                currentText = "16.5";
                            }

                            if (needsFix){
                                holder.etRankValue.setText(currentText);
                                holder.etRankValue.setSelection(currentText.length());
                                return;
                            }

                        }
                        item.setCurrentRank(currentText);
                        updateAt(item, position, false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // With no free types the whole spinner is disabled, so even this row's own type cannot be
        // changed.
        final List<RankType> freeRankTypes = getAvailableRankTypes();
        holder.spTypeName.setEnabled(!freeRankTypes.isEmpty());

        // The first spinner entry is a "choose" prompt.

        int numberOfRankTypes = freeRankTypes.size() + 1;

        if(item.getRankType() != null) {
            // Display current type right after the prompt.
            numberOfRankTypes++;
        }

        String[] spinnerRanks = new String[numberOfRankTypes];
        spinnerRanks[0] = getContext().getString(R.string.choose_method);

        if(item.getRankType() != null) {
            spinnerRanks[1] = item.getRankType().name();
        }

        int start = item.getRankType() != null ? 2 : 1;
        for (int i = start; i < numberOfRankTypes; i++) {
            RankType rankType = freeRankTypes.get(i - start);
            spinnerRanks[i] = rankType.name();

        }

        List<ISimpleName> spinnerNames = new ArrayList<>();
        // displayIndex stays 0, the prompt, when the row has no type. Each lambda captures that
        // iteration's own string.
        int displayIndex = 0;

        for (int i = 0; i < spinnerRanks.length; i++) {
            String spinnerRank = spinnerRanks[i];
            spinnerNames.add(() -> spinnerRank);
            if(item.getRankType() != null && item.getRankType().name().equals(spinnerRank)) {
                displayIndex = i;
            }
        };


        FilterArrayAdapter<ISimpleName> arrayAdapter = new FilterArrayAdapter<>(getContext(), spinnerNames, R.layout.view_ranking_dialog_spinner);
        holder.spTypeName.setAdapter(arrayAdapter);
        final int finalDisplayIndex = displayIndex;
        holder.spTypeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int newPosition, long id) {
                // Picking the prompt snaps back to the row's existing type. With no type set, the
                // prompt simply stays and the item is untouched.
                if(newPosition == 0) {
                    // Restore default value if user had one set.
                    if(item.getRankType() != null) {
                        holder.spTypeName.setSelection(finalDisplayIndex);
                    }
                } else {
                    ISimpleName rankSelected = spinnerNames.get(newPosition);
                    // valueOf works because every entry after the prompt was built from
                    // RankType.name().
                    RankType selectedType = RankType.valueOf(rankSelected.getNameToDisplay());
                    // Do nothing if the selection is identical.
                    if (item.getRankType() != selectedType) {
                        item.setRankType(selectedType);
                        // Switching to UTR clamps a score that is already present, so 0.5 becomes
                        // "1.00" and 20 becomes "16.5".
                        if (selectedType == RankType.UTR && !TextUtils.isEmpty(item.getCurrentRank())) {
                            double rank = Double.valueOf(item.getCurrentRank());
                            if (rank < 1) {
                                item.setCurrentRank("1.00");
                            } else if (rank > 16.5) {
                                item.setCurrentRank("16.5");
                            }
                        }
                        updateAt(item, position);
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Now, set previously chosen type.
        if(item.getRankType() != null) {
            // If this fires the selection listener, it reports the row's current type, which the
            // identity check ignores.
            holder.spTypeName.setSelection(finalDisplayIndex);
        }

        // Removes the entry at the position captured when this row was bound, rebuilds the list,
        // then reports whether any type is still free.
        holder.vDelete.setOnClickListener(v -> {
            List<Ranking> currentItems = getCurrentItems();
            currentItems.remove(position);
            update(currentItems);
            if(stateListener != null) {
                stateListener.onRankingsSizeChanged(getAvailableRankTypes().size() > 0);
            }
        });


        // Hide the cursor briefly
        holder.etRankValue.setCursorVisible(false);
        // Delay cursor
        holder.etRankValue.postDelayed(()-> {
            // After 100 ms the cursor reappears, and only the last row takes focus, so a newly
            // added ranking is ready for typing.
            holder.etRankValue.setCursorVisible(true);
            // Focus the field if this is the last item
            if(position == getItemCount() -1) {
                holder.etRankValue.requestFocus();
            }

        }, 100);

    }

    /**
     * Starts from every RankType value and removes each type already in use. A row with no type
     * passes null, which matches nothing and removes nothing.
     */
    private List<RankType> getAvailableRankTypes() {
        List<RankType> freeRankTypes = new ArrayList<>(Arrays.asList(RankType.values()));
        for (Ranking r: getCurrentItems()) {
            freeRankTypes.remove(r.getRankType());
        }
        return freeRankTypes;
    }

    public void addRanking() {
        List<Ranking> currentRankings = getCurrentItems();
        for (Ranking ranking: currentRankings) {
            // Adding is refused while any row lacks a type, has an empty score or has the score
            // "0".
            if(ranking.getRankType() == null || TextUtils.isEmpty(ranking.getCurrentRank()) || ranking.getCurrentRank().equals("0")) {
                return;
            }
        }

        currentRankings.add(new Ranking());
        update(currentRankings);
        if(stateListener != null) {
            // The new row will take one of the free types, so more than one must be free for yet
            // another row to be addable.
            stateListener.onRankingsSizeChanged(getAvailableRankTypes().size() > 1);
        }
    }


    /**
     * Rankings are edited in place by the watchers and spinners, so the current items are already
     * the saved result.
     */
    public List<Ranking> saveAll() {
        return getCurrentItems();
    }

    public void setStateListener(OnRankingsUpdated stateListener) {
        this.stateListener = stateListener;
        // The listener is told the current state right away, without waiting for the next change.
        if(stateListener != null) {
            stateListener.onRankingsSizeChanged(getAvailableRankTypes().size() > 0);
        }
    }
}

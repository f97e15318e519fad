/*
 * Shows an editable list of player names in which empty rows show a hint and hide their delete
 * button. The overridden add lets the list hold at most one null slot. The constructor appends
 * that slot, and typing into the last row writes the text back into the list passed to super.
 * getUsers returns only the non-empty names.
 */
package com.aldevia.main.adapters.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.aldevia.main.R;

import java.util.ArrayList;
import java.util.List;

public class LoginDummyUserAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private List<String> names;

    public LoginDummyUserAdapter(Context context, List<String> names) {
        super(context, R.layout.item_player_dummy, names);
        // This goes through the overridden add, so a list that already contains a null gets no
        // second one; it does not use names, so assigning names afterwards is fine.
        add(null);
        this.names = names;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so the TextWatcher
        // added below never piles up on a recycled EditText.
        convertView = inflater.inflate(R.layout.item_player_dummy, parent, false);
        final String name = getItem(position);
        View delView = convertView.findViewById(R.id.iv_player_delete);
        EditText nameEt = convertView.findViewById(R.id.et_player_name);
        TextView tvNumber = convertView.findViewById(R.id.tv_player_number);

        tvNumber.setText(String.valueOf(position + 1) + ".");

        // A null or empty entry shows the hint and no delete button; any other entry shows its
        // text and a visible delete button.
        if (!TextUtils.isEmpty(name)) {
            nameEt.setText(name);
            delView.setVisibility(View.VISIBLE);
        } else {
            nameEt.setHint(R.string.user_empty);
            delView.setVisibility(View.INVISIBLE);
        }

        // remove removes the first list entry equal to this row's name, so with duplicate names
        // the earlier one goes.
        delView.setOnClickListener(v -> remove(name));

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last row writes back: for example, with three rows only position 2
                // stores its text. A blank field stores null, so the row goes back to being the
                // empty slot.
                if (position == getCount() - 1) {
                    names.set(position, s.length() > 0 ? s.toString() : null);
                }
            }
        });

        // The short delay lets the row be attached before it takes focus; only the empty slot asks
        // for focus.
        if(name == null){
            nameEt.postDelayed(() -> nameEt.requestFocus(), 100);

        }
        return convertView;
    }

    /**
     * Builds a new list that skips null and empty entries, so the placeholder slot never reaches
     * callers.
     */
    public List<String> getUsers(){
        List<String> res = new ArrayList<>();
        for(int i = 0; i < getCount(); i++){
            if(!TextUtils.isEmpty(getItem(i))){
                res.add(getItem(i));
            }
        }
        return res;
    }

    @Override
    public void add(String object) {
        // A null is added only when no null is present yet; non-null names are always passed to
        // super.add.
        if(object == null){
            //not allow to add more empty values
            for(int i = 0; i < getCount(); i++){
                if(getItem(i) == null){
                    return;
                }
            }
        }

        super.add(object);
    }
}

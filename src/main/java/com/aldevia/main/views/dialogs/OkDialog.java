/*
 * Simple dialog showing an optional title and message with a single OK button that closes it.
 * setTitle and setContent only store strings; onCreateView reads them once, so they must be set
 * before the view is created. A null or empty value hides its text view.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.ADialogMod;

public class OkDialog extends ADialogMod {

    private String title;
    private String content;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView tittle = view.findViewById(R.id.tv_ok_dialog_title);
        TextView text = view.findViewById(R.id.tv_ok_dialog_content);

        // TextUtils.isEmpty treats null and "" alike, and GONE removes the view from the layout so
        // it leaves no blank space.
        if(!TextUtils.isEmpty(title)) {
            tittle.setVisibility(View.VISIBLE);
            tittle.setText(title);
        } else {
            tittle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(content)) {
            text.setVisibility(View.VISIBLE);
            text.setText(content);
        } else {
            text.setVisibility(View.GONE);
        }

        view.findViewById(R.id.btn_ok_dialog_ok).setOnClickListener(v -> dismiss());

        return view;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns -1 instead of a view id; the title view is filled in by onCreateView here.
     */
    @Override
    protected int getTittleViewID() {
        return -1;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_ok;
    }
}

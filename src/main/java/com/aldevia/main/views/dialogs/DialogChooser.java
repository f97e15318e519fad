/*
 * Dialog that lists strings passed in its arguments and lets the user pick one. The title and list
 * are read from the arguments under BANDLE_TITLE and BANDLE_DATA_LIST in onCreateView. Tapping a
 * row only records its position. OK passes that position to the listener and dismisses, while
 * cancel just dismisses.
 */
package com.aldevia.main.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.DialogRecyclerAdapter;

import java.util.ArrayList;

/**
 * Dialog showing some not editable data for choosing
 */
public class DialogChooser extends DialogFragment {
    public final static String TAG = DialogChooser.class.getSimpleName();
    public static final String BANDLE_TITLE = "title";
    public static final String BANDLE_DATA_LIST = "dataList";
    /**
     * The position starts at 0, so pressing OK without tapping a row reports the first item.
     */
    private int selectedPos = 0;
    private OnItemPickedListener mListener;
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chooser_view, container, false);
        // tvTitle is set only here, so setTitle works only after onCreateView has run.
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);

        RecyclerView rvBody = (RecyclerView) view.findViewById(R.id.rv_dialog_body);
        rvBody.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Arguments must be set before the dialog is shown, since they are read without a null
        // check.
        String title = getArguments().getString(BANDLE_TITLE);
        ArrayList<String> data = getArguments().getStringArrayList(BANDLE_DATA_LIST);
        setTitle(title);

        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_mpicker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemPicked(selectedPos);
                }
                dismiss();
            }
        });

        DialogRecyclerAdapter adapter = new DialogRecyclerAdapter(getContext(), data);
        adapter.setItemListener(new DialogRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectedPos = pos;
            }
        });
        rvBody.setAdapter(adapter);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window's own title bar is removed, because the layout has its own title view;
        // requestFeature must run before any content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar while the dialog is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setCancelable(true);
        return dialog;
    }

    public void setOnPickedListener(OnItemPickedListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnItemPickedListener {
        void onItemPicked(int selectedPosition);
    }
}

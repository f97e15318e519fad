package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.adapters.DialogChooserAdapter;
import com.aldevia.main.databinding.DialogSettingsChooserBinding;
import com.aldevia.main.views.dialogs.base.BindingADialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list dialog. The title, list and selection are read only in onViewCreated, so set
 * them before the dialog is shown.
 */
public class DialogSettingChooser extends BindingADialog<DialogSettingsChooserBinding> {
    /**
     * Class Tag for logs
     */
    public static final String TAG = DialogSettingChooser.class.getSimpleName();

    /**
     * Keys for saved state
     */
    private static final String KEY_TITLE = "dialog_title";
    private static final String KEY_SELECTED_POS = "selected_pos";
    private static final String KEY_DATA_LIST = "data_list";

    /**
     * Instance of this class
     */
    private static DialogSettingChooser instance;

    /**
     * Title for the dialog
     */
    private String dialogTitle = "";

    /**
     * Current selection
     */
    private int selectedPos = 0;

    /**
     * Data list
     */
    private List<String> dataList = new ArrayList<>();

    /**
     * Event Listener
     */
    private OnItemPickedListener mListener;

    /**
     * Get dialog instance
     * @return Instance of Dialog for radiochooser
     */
    public static DialogSettingChooser getInstance() {

        // One shared instance: the title, list, selection and listener stay set between uses until
        // a caller replaces them.
        if( instance == null ){
            instance = new DialogSettingChooser();
        }
        return instance;
    }

    @Override
    protected int getTittleViewID() {
        return 0;
    }

    /**
     * Set title for the dialog
     * @param title Title to set
     */
    @Override
    public void setTitle(String title) {
        dialogTitle = title;
    }

    /**
     * Set selection position
     * @param pos Pos to set
     */
    public void setSelectedPosition(int pos) {
        this.selectedPos = pos;
    }

    /**
     * Set data list
     * @param data List of data
     */
    public void setDataList(List<String> data) {
        // The list is kept by reference, and the adapter receives this same list.
        dataList = data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dialogTitle = savedInstanceState.getString(KEY_TITLE, "");
            selectedPos = savedInstanceState.getInt(KEY_SELECTED_POS, 0);
            ArrayList<String> savedList = savedInstanceState.getStringArrayList(KEY_DATA_LIST);
            if (savedList != null) {
                dataList = savedList;
            }
            instance = this;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, dialogTitle);
        outState.putInt(KEY_SELECTED_POS, selectedPos);
        outState.putStringArrayList(KEY_DATA_LIST, dataList == null ? null : new ArrayList<>(dataList));
    }

    @Override
    public void onDestroy() {
        // The shared instance goes with its screen, and with it the listeners that screen set.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvDialogTitle.setText(dialogTitle);

        // The adapter is built once per view from the current list and selection. Setter calls
        // after this do not change what is shown.
        DialogChooserAdapter adapter = new DialogChooserAdapter(getContext(), dataList, selectedPos);
        adapter.setOnClickListener(new DialogChooserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String value, int pos) {
                // Stored so that the next showing of the shared instance preselects this item. A
                // chooser the system re-created has no listener, so its pick is only marked.
                selectedPos = pos;
                if (mListener != null) mListener.onItemPicked( pos, value );
            }
        });
        binding.rvDialogBody.setAdapter(adapter);
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_settings_chooser;
    }

    /**
     * Set listener to the dialog
     * @param listener Listener to set
     */
    public void setOnPickedListener(OnItemPickedListener listener) {
        mListener = listener;
    }

    /**
     * Picked Item Listener
     */
    public interface OnItemPickedListener{
        void onItemPicked(int pos, String value);
    }
}

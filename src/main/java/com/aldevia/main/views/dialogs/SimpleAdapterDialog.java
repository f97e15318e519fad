/*
 * Shows a caller-supplied recycler adapter in the dialog body. getInstance keeps one instance in a
 * static field: while that field is set, later calls return the same dialog and ignore their
 * adapter argument. onDismiss clears the field, so the next call builds a new dialog with the new
 * adapter. The no-argument constructor leaves the adapter null.
 */
package com.aldevia.main.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.databinding.DialogSimpleAdapterBinding;
import com.aldevia.main.views.dialogs.base.BindingADialog;

public class SimpleAdapterDialog extends BindingADialog<DialogSimpleAdapterBinding> {

    public static final String TAG = "SimpleAdapterDialog";
    private ARecyclerViewAdapter adapter;
    private static SimpleAdapterDialog instance;

    public SimpleAdapterDialog() {
    }

    public SimpleAdapterDialog(ARecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public static SimpleAdapterDialog getInstance(ARecyclerViewAdapter adapter) {
        if (instance == null) {
            instance = new SimpleAdapterDialog(adapter);
        }
        return instance;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the field here is what lets getInstance take a new adapter after this dialog
        // closes.
        instance = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached once the binding exists, using the adapter passed to the constructor.
        binding.rvDialogBody.setAdapter(adapter);
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_simple_adapter;
    }

    @Override
    protected int getTittleViewID() {
        return 0;
    }
}

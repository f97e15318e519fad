/*
 * Shows a full-screen month picker whose header displays the year and month of selectedDate.
 * Callers seed that date with setSelectedDate before the view is built. Tapping a month copies the
 * picker's date into selectedDate and refreshes the header. OK passes the picker's date to the
 * listener and dismisses, while Cancel only dismisses. Both show overloads use TAG as the fragment
 * tag and do nothing while the dialog is already visible.
 */
package com.aldevia.main.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldevia.main.R;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.views.MonthPickerView;

import java.util.Calendar;
import java.util.Date;

public class MonthPickerDialog extends DialogFragment {

	private static final String TAG = "MonthPickerDialog";

	public interface OnMonthPickedListener {
		void onMonthPicked(Date date);
	}

	private OnMonthPickedListener mListener;

	private Date selectedDate;

	private TextView tvYear;
	private TextView tvMonth;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.dialog_monthpicker, container, false);
		tvYear = root.findViewById(R.id.tv_mpicker_year);
		tvMonth = root.findViewById(R.id.tv_mpicker_month);
		final MonthPickerView picker = root.findViewById(R.id.mpv_mpicker_months);
		picker.addOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedDate = picker.getSelectedDate();
				updateHeaderDate();
			}
		});
		// Seeds the picker from the value given to setSelectedDate. The header refresh at the end
		// of this method reads the same field.
		picker.setSelectedDate(selectedDate);

		root.findViewById(R.id.tv_mpicker_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		root.findViewById(R.id.tv_mpicker_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional; without one, OK only dismisses, like Cancel.
				if (mListener != null) {
					mListener.onMonthPicked(picker.getSelectedDate());
				}

				dismiss();
			}
		});

		updateHeaderDate();

		return root;

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		Window window = dialog.getWindow();
		// requestFeature has to run before any content is set. That is why it is applied to the
		// bare dialog returned by super, before the fragment's view is attached.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setCancelable(true);
		return dialog;
	}

	public int show(FragmentTransaction transaction) {

		// Returns the id of the transaction committed by DialogFragment.show, or 0 when the dialog
		// is already visible and nothing is committed.
		if (!isVisible()) {
			return super.show(transaction, TAG);
		}
		return 0;
	}

	public void show(FragmentManager manager) {
		if (isVisible()) {
			return;
		}

		super.show(manager, TAG);
	}

	public void setOnMonthPickedListener(OnMonthPickedListener mListener) {
		this.mListener = mListener;
	}

	public void setSelectedDate(Date selectedDate) {
		this.selectedDate = selectedDate;
	}

	private void updateHeaderDate() {
		tvYear.setText(String.valueOf(DateUtils.get(Calendar.YEAR, selectedDate)));
		tvMonth.setText(DateUtils.getMonth(selectedDate));

	}

}

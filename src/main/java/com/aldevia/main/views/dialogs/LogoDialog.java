/*
 * Shows a message dialog on the dialog_message_logo layout. Its OK and Cancel buttons are shown or
 * hidden from fields set before the view is created, and their clicks go to an optional callback.
 * onCreateView lets the base class inflate the layout, then sets up both buttons, then mounts any
 * subclass content into v_container. getInstance returns a CounterDialog with the same layout and
 * ids for COUNTDOWN, and a plain LogoDialog otherwise.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.ADialogMod;

public class LogoDialog extends ADialogMod {
	protected boolean		hasNegative	= false;
	protected boolean		hasActions	= true;
	protected ADialogCallback	callback;
	private String			positiveText, negativeText;
	/**
	 * Hook for subclasses. Returning null, as here, leaves v_container empty and skips initTitle.
	 */
	protected View onCreateContent(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		TextView tvNegative = view.findViewById(R.id.btn_cancel);
		// Cancel appears only when setNegative was called and hasActions is still true. Otherwise
		// it is set to GONE and takes no space.
		if (hasNegative && hasActions) {
			tvNegative.setVisibility(View.VISIBLE);
			tvNegative.setText(negativeText);
			tvNegative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != callback) callback.onNegative();
				}
			});
		} else {
			tvNegative.setVisibility(View.GONE);
		}
		TextView tvPositive = view.findViewById(R.id.btn_ok);
		// OK needs non-empty text as well as hasActions, so without a setPositive call there is no
		// visible OK button. Its click listener is still attached below.
		if ( ! TextUtils.isEmpty(positiveText) && hasActions) {
			tvPositive.setText(positiveText);
			tvPositive.setVisibility(View.VISIBLE);
		} else {
			tvPositive.setVisibility(View.GONE);
		}
		tvPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != callback) callback.onPositive();
			}
		});
		ViewGroup vContentContainer	= view.findViewById(R.id.v_container);
		View vContent = onCreateContent(inflater, vContentContainer);
		if (null != vContent) {
			vContentContainer.addView(vContent);
			initTitle(vContent);
		}
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// setStyle runs in onCreate so the theme is in place before DialogFragment builds the
		// dialog.
		setStyle(STYLE_NO_TITLE, R.style.TransparentDialog);
	}

	public enum DialogType {
		NORMAL, COUNTDOWN
	}
	/**
	 * The result is cast unchecked to the caller's T. The caller must expect a CounterDialog for
	 * COUNTDOWN and a LogoDialog otherwise, or the assignment throws ClassCastException.
	 */
	public static <T extends ADialogMod> T getInstance(DialogType type) {
		switch (type) {
			case COUNTDOWN:
				CounterDialog cDialog = CounterDialog.getDefault();
				cDialog.setStyle(STYLE_NO_TITLE, R.style.TransparentDialog);
				cDialog.setCustom(new CounterDialog.CustomCounterDialog() {
					@Override
					public int getLayoutRes() {
						return R.layout.dialog_message_logo;
					}

					@Override
					public int getMessageFieldID() {
						return R.id.tv_message;
					}

					@Override
					public int getTitleFieldID() {
						return 0;
					}

					@Override
					public int getAcceptButtonID() {
						return R.id.btn_ok;
					}
				});
				return (T)cDialog;
			default:
				return (T)new LogoDialog();
		}
	}
	@Override
	protected int getDialogLayoutID() {
		return R.layout.dialog_message_logo;
	}
	@Override
	protected int getTittleViewID() {
		return R.id.tv_message;
	}
	/**
	 * The string is resolved when this is called, so setNegative and setPositive must run before
	 * onCreateView to affect the buttons.
	 */
	public void setNegative(int stringRes) {
		this.hasNegative = true;
		this.negativeText = AldeViaApp.getAppResources().getString(stringRes);
	}
	public void setPositive(int stringRes) {
		this.positiveText = AldeViaApp.getAppResources().getString(stringRes);
	}
	public void setCallback(ADialogCallback callback) {
		this.callback = callback;
	}
	public static abstract class ADialogCallback {
		public void onPositive() {
		}
		public void onNegative() {
		}
	}
}

/*
 * EditText with an attribute-driven typeface, a separate text size shown while empty, and an
 * optional validation icon at the end. It also has a "finished" callback. The callback fires 500
 * ms after typing stops, on release of the back key before the keyboard handles it, and on the
 * Done action. Clicks go through a wrapper that shows the cursor, calls the caller's listener and
 * asks for the soft keyboard. Watchers added through the public method are recorded so they can
 * all be removed together.
 */
package com.aldevia.roboto.fonto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.aldevia.roboto.R;
import com.aldevia.roboto.utils.TypeFaceProvider;

import java.util.ArrayList;
import java.util.List;

public class FontoEditText extends AppCompatEditText
{
	public interface OnTextFinishedListener
	{
		void onInputFinished(FontoEditText editText, String text);
	}

	// "Default" values
	private TypeFaceProvider.FontFamily fontFamily = TypeFaceProvider.FontFamily.ROBOTO;
	private TypeFaceProvider.FontType fontType = TypeFaceProvider.FontType.LIGHT;
	private int validationOK = -1;
	private float mHintTextSize;
	private float mTextSize;

	/**
	 * Starts as isInEditMode(), so the validation icon shows in the layout preview but not at run
	 * time until setValid(true).
	 */
	private boolean isValid = isInEditMode();

	private OnTextFinishedListener finishedListener;

	/**
	 * Runs the delayed finished callback on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private List<TextWatcher> watchers;

	public FontoEditText(Context context)
	{
		super(context);
		updateTypeface(null);
	}

	public FontoEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		updateTypeface(attrs);
	}

	public FontoEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		updateTypeface(attrs);
	}

	private void updateTypeface(AttributeSet attrs)
	{
		// Both sizes start from the current text size, so without hint_textSize the empty and
		// non-empty sizes are the same.
		mTextSize = getTextSize();
		mHintTextSize = mTextSize;

		if (attrs != null)
		{
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontoEditText);

			if (a.getBoolean(R.styleable.FontoTextView_text_underlined, false))
			{
				setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}

			validationOK = a.getResourceId(R.styleable.FontoEditText_validation_ok, -1);

			fontFamily = TypeFaceProvider.FontFamily.valueOf(a.getInt(R.styleable.Fonto_font_family, fontFamily.ordinal()));
			fontType = TypeFaceProvider.FontType.valueOf(a.getInt(R.styleable.Fonto_font_type, fontType.ordinal()));
			mHintTextSize = a.getDimension(R.styleable.FontoEditText_hint_textSize, getTextSize());
			mTextSize = getTextSize();
			a.recycle();
		}

		// Installs the wrapper directly on the view; the overridden setOnClickListener only stores
		// the caller's listener, so the wrapper stays in place.
		super.setOnClickListener(clickListenerWrapper);

		if (validationOK != -1 && isValid)
			setCompoundDrawablesWithIntrinsicBounds(0, 0, validationOK, 0);

		// Reads the text when it runs, not when it was scheduled, so the callback sees the latest
		// text.
		final Runnable runnable = () ->
		{
			if (finishedListener != null)
				finishedListener.onInputFinished(this, getTextAsString());
		};

		setTypeface(TypeFaceProvider.getTypeFace(getContext(), fontFamily, fontType));

		// Added through super, so this watcher is not recorded in watchers and
		// removeAllTextChangedListeners leaves it attached.
		super.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				// Together with removeCallbacks in onTextChanged, each edit cancels the pending
				// run and schedules a new one. Edits at 0, 200 and 400 ms give one callback at
				// about 900 ms.
				handler.postDelayed(runnable, 500);
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (s.length() == 0 && mHintTextSize != getTextSize())
					setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintTextSize);
				else
					setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
				handler.removeCallbacks(runnable);
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
		});

		// Text that is empty at construction starts at the hint size.
		if (getTextAsString().isEmpty())
			setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintTextSize);
	}

	@Override
	public int getAutofillType()
	{
		// Opts this view out of autofill.
		return AUTOFILL_TYPE_NONE;
	}

	/**
	 * Records the watcher so removeAllTextChangedListeners can detach it later.
	 */
	@Override
	public void addTextChangedListener(TextWatcher watcher)
	{
		super.addTextChangedListener(watcher);

		if (watchers == null)
			watchers = new ArrayList<>();

		watchers.add(watcher);
	}

	@Override
	public void removeTextChangedListener(TextWatcher watcher)
	{
		super.removeTextChangedListener(watcher);
		if (watchers != null)
			watchers.remove(watcher);
	}

	/**
	 * Detaches only the watchers added through the public method. The internal resize and debounce
	 * watcher stays attached.
	 */
	public void removeAllTextChangedListeners()
	{
		if (watchers == null)
			return;

		for (TextWatcher watcher : watchers)
			super.removeTextChangedListener(watcher);

		watchers.clear();
	}

	private View.OnClickListener clickListener;

	private View.OnClickListener clickListenerWrapper = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (!isCursorVisible())
				setCursorVisible(true);

			if (clickListener != null)
				clickListener.onClick(v);

			InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(FontoEditText.this, InputMethodManager.SHOW_IMPLICIT);
		}
	};

	@Override
	public void setOnClickListener(OnClickListener l)
	{
		clickListener = l;
	}

	/**
	 * Shows the validation icon at the end position only when a resource id was set and the value
	 * is valid. Otherwise it clears all four compound drawables.
	 */
	public void setValid(boolean isValid)
	{
		this.isValid = isValid;
		if (validationOK != -1 && isValid)
			setCompoundDrawablesWithIntrinsicBounds(0, 0, validationOK, 0);
		else
			setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	public String getTextAsString()
	{
		return getText() == null ? "" : getText().toString();
	}

	/**
	 * Fires when the user dismisses the keyboard with back. It does not cancel a pending delayed
	 * run, so the callback can fire again when that run executes. The event is still passed on to
	 * super.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
		{
			if (finishedListener != null)
				finishedListener.onInputFinished(this, getTextAsString());
		}

		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * The Done action is passed to super first, and the callback runs afterwards with the current
	 * text.
	 */
	@Override
	public void onEditorAction(int actionCode)
	{
		super.onEditorAction(actionCode);
		if (actionCode == EditorInfo.IME_ACTION_DONE)
		{
			if (finishedListener != null)
				finishedListener.onInputFinished(this, getTextAsString());
		}
	}

	public void setOnTextFinishedListener(OnTextFinishedListener onTextFinishedListener)
	{
		this.finishedListener = onTextFinishedListener;
	}
}

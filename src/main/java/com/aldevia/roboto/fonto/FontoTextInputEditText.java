/*
 * TextInputEditText whose typeface comes from font family and type attributes, with ROBOTO LIGHT
 * as the default. A click wrapper makes the cursor visible, calls the caller's listener and then
 * requests the soft keyboard.
 */
package com.aldevia.roboto.fonto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.aldevia.roboto.R;
import com.aldevia.roboto.utils.TypeFaceProvider;

public class FontoTextInputEditText extends TextInputEditText
{

	// "Default" values
	private TypeFaceProvider.FontFamily fontFamily = TypeFaceProvider.FontFamily.ROBOTO;
	private TypeFaceProvider.FontType fontType = TypeFaceProvider.FontType.LIGHT;

	public FontoTextInputEditText(Context context)
	{
		super(context);
		updateTypeface(null);
	}

	public FontoTextInputEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		updateTypeface(attrs);
	}

	public FontoTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		updateTypeface(attrs);
	}

	/**
	 * An unset attribute keeps the current field's ordinal. The array is recycled before the
	 * typeface is applied and before the click wrapper is installed through super.
	 */
	private void updateTypeface(AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontoTextInputEditText);
			fontFamily = TypeFaceProvider.FontFamily.valueOf(a.getInt(R.styleable.Fonto_font_family, fontFamily.ordinal()));
			fontType = TypeFaceProvider.FontType.valueOf(a.getInt(R.styleable.Fonto_font_type, fontType.ordinal()));
			a.recycle();
		}

		setTypeface(TypeFaceProvider.getTypeFace(getContext(), fontFamily, fontType));
		super.setOnClickListener(clickListenerWrapper);
	}

	/**
	 * Holds the caller's listener; the wrapper calls it, so the cursor and keyboard steps still
	 * run when it is null.
	 */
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
			imm.showSoftInput(FontoTextInputEditText.this, InputMethodManager.SHOW_IMPLICIT);
		}
	};

	/**
	 * Only stores the listener, so a caller cannot replace the wrapper installed during
	 * construction.
	 */
	@Override
	public void setOnClickListener(OnClickListener l)
	{
		clickListener = l;
	}
}

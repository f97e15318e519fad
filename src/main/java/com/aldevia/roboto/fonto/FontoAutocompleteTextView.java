/*
 * AutoCompleteTextView whose typeface comes from font family and type attributes, with ROBOTO
 * LIGHT as the default. When the input type is TYPE_NULL, it takes over touch handling so the
 * field acts like a tappable, non-typing control.
 */
package com.aldevia.roboto.fonto;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.aldevia.roboto.R;
import com.aldevia.roboto.utils.TypeFaceProvider;

public class FontoAutocompleteTextView extends AppCompatAutoCompleteTextView
{
	// "Default" values
	private TypeFaceProvider.FontFamily fontFamily = TypeFaceProvider.FontFamily.ROBOTO;
	private TypeFaceProvider.FontType fontType = TypeFaceProvider.FontType.LIGHT;

	public FontoAutocompleteTextView(Context context)
	{
		super(context);
		updateTypeface(null);
	}

	public FontoAutocompleteTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		updateTypeface(attrs);
	}

	public FontoAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		updateTypeface(attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// With TYPE_NULL the text cannot be typed. Every touch event is consumed and requests focus,
		// and the click is performed once on release, so the base class never sees it.
		if (this.getInputType() == InputType.TYPE_NULL)
		{
			this.requestFocus(); //request focus
			if (event.getActionMasked() == MotionEvent.ACTION_UP) this.performClick(); //handle click
			return true;
		}
		else
		{
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Each attribute falls back to the ordinal of the field's current value, so an unset attribute
	 * keeps the default. The array is read through the FontoButton styleable with the shared Fonto
	 * indexes. It is recycled before the typeface is applied.
	 */
	private void updateTypeface(AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontoButton);
			fontFamily = TypeFaceProvider.FontFamily.valueOf(a.getInt(R.styleable.Fonto_font_family, fontFamily.ordinal()));
			fontType = TypeFaceProvider.FontType.valueOf(a.getInt(R.styleable.Fonto_font_type, fontType.ordinal()));
			a.recycle();
		}

		setTypeface(TypeFaceProvider.getTypeFace(getContext(), fontFamily, fontType));
	}
}

/*
 * Button whose typeface is picked from font family and type attributes, with ROBOTO LIGHT as the
 * default. Every constructor runs updateTypeface; the code-only constructor passes null and so
 * keeps the defaults.
 */
package com.aldevia.roboto.fonto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.aldevia.roboto.R;
import com.aldevia.roboto.utils.TypeFaceProvider;

public class FontoButton extends AppCompatButton
{
	// "Default" values
	private TypeFaceProvider.FontFamily fontFamily = TypeFaceProvider.FontFamily.ROBOTO;
	private TypeFaceProvider.FontType fontType = TypeFaceProvider.FontType.LIGHT;

	public FontoButton(Context context)
	{
		super(context);
		updateTypeface(null);
	}

	public FontoButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		updateTypeface(attrs);
	}

	public FontoButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		updateTypeface(attrs);
	}

	/**
	 * An attribute that is not set falls back to the ordinal of the current field value. The
	 * TypedArray is recycled once both values are read, before the typeface is set.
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

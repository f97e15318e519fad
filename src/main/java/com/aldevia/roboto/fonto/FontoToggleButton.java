/*
 * A toggle button that shows its text in a typeface chosen by font family and weight, read from
 * XML attributes or left at Roboto Light. Each constructor calls updateTypeface after the
 * superclass is built, and the typeface is fetched from TypeFaceProvider's shared cache.
 */
package com.aldevia.roboto.fonto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.aldevia.roboto.R;
import com.aldevia.roboto.utils.TypeFaceProvider;
import com.aldevia.roboto.utils.TypeFaceProvider.FontFamily;
import com.aldevia.roboto.utils.TypeFaceProvider.FontType;

public class FontoToggleButton extends ToggleButton {

    private FontFamily fontFamily = FontFamily.ROBOTO;
    private FontType fontType = FontType.LIGHT;

    public FontoToggleButton(Context context) {
        super(context);
        updateTypeface(null);
    }

    public FontoToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTypeface(attrs);
    }

    public FontoToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateTypeface(attrs);
    }

    /**
     * With null attrs, from the one-argument constructor, only the current defaults are applied.
     */
    private void updateTypeface(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.FontoToggleButton);

            // The attribute stores an enum ordinal; an absent attribute falls back to the field's
            // ordinal, so the default survives.
            fontFamily = FontFamily.valueOf(typedArray.getInt(R.styleable.Fonto_font_family, fontFamily.ordinal()));
            fontType = FontType.valueOf(typedArray.getInt(R.styleable.Fonto_font_type, fontType.ordinal()));

            typedArray.recycle();
        }

        setTypeface(TypeFaceProvider.getTypeFace(getContext(), fontFamily, fontType));
    }

}

/*
 * A text view that draws its text in a typeface chosen by font family and weight, and can be
 * underlined or kept square, as set in XML attributes or at runtime. Every constructor runs
 * updateTypeface after the superclass is built, so the fields below act as defaults that layout
 * attributes may override. The typeface itself comes from TypeFaceProvider's shared cache, and
 * setFont and setFontType change the same fields later and reapply it.
 */
package com.aldevia.roboto.fonto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.aldevia.roboto.R;
import com.aldevia.roboto.utils.TypeFaceProvider;
import com.aldevia.roboto.utils.TypeFaceProvider.FontFamily;
import com.aldevia.roboto.utils.TypeFaceProvider.FontType;

public class FontoTextView extends AppCompatTextView {

    /**
     * Defaults used when no attributes are given or one is absent; with them the typeface loads
     * from fonts/Roboto-Light.ttf.
     */
    private FontFamily fontFamily = FontFamily.ROBOTO;
    private FontType fontType = FontType.LIGHT;

    /**
     * Set only from the square attribute and read only in onMeasure.
     */
    private boolean isSquare = false;

    public FontoTextView(Context context) {
        super(context);
        updateTypeface(null);
    }

    public FontoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTypeface(attrs);

    }

    public FontoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateTypeface(attrs);

    }

    /**
     * The one-argument constructor passes null attrs, which skips parsing and applies the current
     * field values.
     */
    private void updateTypeface(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.FontoTextView);
            if (typedArray.getBoolean(R.styleable.FontoTextView_text_underlined, false)) {
                setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }

            isSquare = typedArray.getBoolean(R.styleable.FontoTextView_square, isSquare);

            // The attribute holds an enum ordinal, with the field's own ordinal as fallback so an
            // absent attribute keeps the default.
            fontFamily = FontFamily.valueOf(typedArray.getInt(R.styleable.Fonto_font_family, fontFamily.ordinal()));
            fontType = FontType.valueOf(typedArray.getInt(R.styleable.Fonto_font_type, fontType.ordinal()));


            // Called only after every attribute has been read from the array.
            typedArray.recycle();
        }

        setTypeface(TypeFaceProvider.getTypeFace(getContext(), fontFamily, fontType));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured 120 by 40 becomes 120 by 120, so the shorter side only ever grows,
        // overriding what super.onMeasure chose.
        if(isSquare) {
            int largeDimension = Math.max(this.getMeasuredWidth(), this.getMeasuredHeight());
            setMeasuredDimension(largeDimension, largeDimension);
        }
    }

    public void setFontType(FontType fontType) {

        this.fontType = fontType;
        setTypeface(TypeFaceProvider.getTypeFace(getContext(), fontFamily, fontType));

    }

    /**
     * The family is stored first so that setFontType loads the typeface with both new values.
     */
    public void setFont(FontFamily fontFamily, FontType fontType) {
        this.fontFamily = fontFamily;
        setFontType(fontType);
    }

}

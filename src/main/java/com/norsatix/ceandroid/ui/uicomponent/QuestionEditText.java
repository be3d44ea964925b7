/*
 * An EditText that draws a suffix string after its text and swaps its input filters for numeric or
 * text rules. init reads the suffix, its color and a minimum drawing x from attributes and
 * installs a default decimal filter. onFinishInflate copies the color and text size into mPaint,
 * and onDraw paints the suffix at the right edge. Each set...Rule call replaces the whole filter
 * array, so only the latest rule applies.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.norsatix.android.ui.twowaybinding.BindableEditText;
import com.norsatix.ceandroid.R;

import pe.cydera.DecimalDigitsInputFilter;
import pe.cydera.LeadingZeroInputFilter;
import pe.cydera.RangeInputFilter;
import pe.cydera.UnsupportedCharInputFilter;
import pe.resources.ResourceStyleables;

/**
 * an EditText control that can display customized text suffix
 */
public class QuestionEditText extends BindableEditText {

    public TextPaint mPaint = new TextPaint();

    public String mSuffix = "";
    public float mMinDrawX;
    public int mSuffixColor;

    public QuestionEditText(Context context) {
        // This constructor skips init, so no attributes are read, no default filters are set and
        // the suffix stays empty.
        super(context);

    }

    public QuestionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public QuestionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceStyleables.QuestionEditText, defStyleAttr, 0);
        if (typedArray != null) {
            mSuffix = typedArray.getString(1);
            mSuffix = mSuffix == null ? "" : mSuffix;
            // A value of 0 only keeps the suffix from starting left of x = 0.
            mMinDrawX = typedArray.getDimension(2, 0);
            mSuffixColor = typedArray.getColor(0,
                    getContext().getResources().getColor(R.color.secondaryText));

            // Setting an input limitation that checks decimal place. for example: 30.23
            InputFilter[] IFs = new InputFilter[]{
                    new DecimalDigitsInputFilter(5, 2),
                    new UnsupportedCharInputFilter(),
            };
            setFilters(IFs);

        }
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // display the suffix string to the right edge of this QuestionEditText
        int startX = (int) (getWidth() - mPaint.measureText(mSuffix) - getPaddingRight());
        // Example: width 300, suffix width 40 and right padding 16 give startX 244; a mMinDrawX of
        // 260 moves it to 260, so the suffix never starts left of that minimum.
        canvas.drawText(mSuffix, Math.max(startX, mMinDrawX), getBaseline(), mPaint);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML, so views built in code keep
        // TextPaint's default color and size.
        mPaint.setColor(mSuffixColor);
        mPaint.setTextSize(getTextSize());
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    public void setMultiLineText(boolean isMultiline) {
        this.setInputType(isMultiline ? (InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                : InputType.TYPE_CLASS_TEXT);
        // Multi-line mode caps the height at five lines and capitalizes sentences; single-line
        // mode caps it at one.
        this.setMaxLines(isMultiline ? 5 : 1);
    }

    public void setNumericInputRule(double minValue, double maxValue, int decimalPlace, int maxInteger) {
        // Filters run in array order, each on the previous one's output; the length filter caps
        // the whole text, decimal point and fraction digits included, not just the integer part.
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setting a rule to accept values between "minValue" and "maxValue"

        InputFilter[] IFs = new InputFilter[]{
                new RangeInputFilter(minValue, maxValue),
                new DecimalDigitsInputFilter(decimalPlace),
                new InputFilter.LengthFilter(maxInteger),
                new LeadingZeroInputFilter()
        };
        this.setFilters(IFs);

    }

    public void setNumericInputRule(double maxValue, int decimalPlace, int maxInteger) {
        setNumericInputRule(0, maxValue, decimalPlace, maxInteger);
    }

    public void setTextInputRule(int maxLength) {
        setTextInputRule(maxLength, InputType.TYPE_CLASS_TEXT);
    }

    public void setTextInputRule(int maxLength, int inputType) {
        this.setInputType(inputType);
        InputFilter[] IFs = new InputFilter[]{
                new InputFilter.LengthFilter(maxLength),
                new UnsupportedCharInputFilter(),
        };
        this.setFilters(IFs);
    }


    public void setSuffix(String suffix) {
        // Null becomes an empty string so onDraw can always measure and draw it.
        mSuffix = suffix == null ? "" : suffix;
    }
}

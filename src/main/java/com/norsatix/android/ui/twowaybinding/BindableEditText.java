package com.norsatix.android.ui.twowaybinding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The edit text that two-way bound fields (such as QuestionEditText) build on.
 */
public class BindableEditText extends AppCompatEditText {

    public BindableEditText(Context context) {
        super(context);
    }

    public BindableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

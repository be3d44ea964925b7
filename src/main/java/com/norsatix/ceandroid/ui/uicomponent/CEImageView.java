package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view (resident photos, badges, list icons).
 */
public class CEImageView extends AppCompatImageView {

    public CEImageView(Context context) {
        super(context);
    }

    public CEImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.norsatix.android.ui.uicomponent.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A material floating action button that knows the {@link FloatingActionMenu} it opens, so one
 * menu's button can close that menu and open another (see pe.bridenix.FabButtonClickListener).
 */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    public FloatingActionMenu attachedMenu;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

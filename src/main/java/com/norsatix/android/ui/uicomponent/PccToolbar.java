/*
 * Toolbar with an optional action button, a text view inflated into it when first needed. init
 * reads whether the layout asks for the button and its text, stores that text as
 * defaultActionButtonText before ensureActionButton reads it, and zeroes the left padding. The
 * text and visibility setters return the toolbar so calls can be chained, and the shorter names
 * just forward to them. setupWithActivity makes the toolbar the activity's support action bar and
 * sets its home and up display.
 */
package com.norsatix.android.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norsatix.ceandroid.R;

public class PccToolbar extends Toolbar {

    public PccToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public PccToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PccToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Null until ensureActionButton runs.
     */
    public PccTextView actionButton;
    /** actionButton under the names screens read it by; set together with it. */
    public PccTextView actionTextView, actionButtonView, actionView;

    public final void init(Context context, AttributeSet attrs) {
        boolean useActionButton = false;
        String actionButtonText = "";
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PccToolbar, 0, 0);
            try {
                useActionButton = ta.getBoolean(R.styleable.PccToolbar_useActionButton, false);
                // getString gives null when the attribute is absent; the isEmpty checks later
                // treat that like an empty string.
                actionButtonText = ta.getString(R.styleable.PccToolbar_actionButtonText);
            } finally {
                ta.recycle();
            }
        }
        // Stored before ensureActionButton, which reads it to set the button's first text.
        defaultActionButtonText = actionButtonText;
        if (useActionButton) {
            ensureActionButton();
        }

        // Clear the left padding of the toolbar, keeping the other paddings
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        setPadding(0, top, right, bottom);
    }

    /** The layout's actionButtonText: the button's word from when it is created (a screen may set another). */
    public String defaultActionButtonText;

    public PccTextView getActionButton() {
        return actionButton;
    }

    /**
     * Creates the button at most once: the inflate attaches its layout to the toolbar, then the
     * lookup, visibility and default text follow; later calls do nothing.
     */
    public final void ensureActionButton() {
        if (actionButton == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.toolbar_action_button, this);
            actionButton = findViewById(R.id.action_button);
            actionButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(defaultActionButtonText)) {
                actionButton.setText(defaultActionButtonText);
            }
            actionTextView = actionButtonView = actionView = actionButton;
        }
    }

    public PccToolbar setActionText(String text) {
        return setActionButtonText(text);
    }

    public PccToolbar setActionVisible(boolean visible) {
        return setActionButtonVisible(visible);
    }

    public PccToolbar setup(AppCompatActivity activity, boolean showAsHome, CharSequence title,
                            boolean displayHomeAsUp, Integer homeAsUpDrawable) {
        return setupWithActivity(activity, showAsHome, title, displayHomeAsUp, homeAsUpDrawable);
    }

    /**
     * Null or empty text leaves the current text as it is, but the button is still created.
     */
    public PccToolbar setActionButtonText(String text) {
        if (actionButton == null) {
            ensureActionButton();
        }
        if (!TextUtils.isEmpty(text)) {
            actionButton.setText(text);
        }
        return this;
    }

    /**
     * Hiding never creates the button and uses GONE so it takes no space; showing creates it
     * first.
     */
    public PccToolbar setActionButtonVisible(boolean visible) {
        if (visible) {
            ensureActionButton();
            actionButton.setVisibility(View.VISIBLE);
        } else if (actionButton != null) {
            actionButton.setVisibility(View.GONE);
        }
        return this;
    }

    public PccToolbar setupWithActivity(AppCompatActivity activity, boolean showAsHome,
                                        CharSequence title, boolean displayHomeAsUp, Integer homeAsUpDrawable) {
        // A null title leaves the current one.
        if (title != null) {
            setTitle(title);
        }
        // Runs after setTitle; the action bar read next is the one built on this toolbar.
        activity.getDelegate().setSupportActionBar(this);
        final androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        actionBar.setDisplayShowHomeEnabled(showAsHome);
        // The custom up indicator is applied only when up is shown and a drawable id is given.
        if (displayHomeAsUp && homeAsUpDrawable != null) {
            actionBar.setHomeAsUpIndicator(homeAsUpDrawable);
        }
        return this;
    }
}

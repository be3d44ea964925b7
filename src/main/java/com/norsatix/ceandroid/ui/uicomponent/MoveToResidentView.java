/*
 * Bar with previous and next controls and an index text for stepping between residents, which can
 * slide into view. Its click listeners are wrapped in MoveToResidentClickWrapper and
 * MoveToResidentClickWrapperAlt together with this view. showAnimated guards its slide with the
 * animating and animationScheduled flags before posting a MoveToResidentResetTask. Only
 * constructors that take an AttributeSet exist, so the view is built with attributes, as from
 * layout XML.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.concurrent.atomic.AtomicBoolean;

import filters.listeners.MoveToResidentClickWrapper;
import filters.listeners.MoveToResidentClickWrapperAlt;
import filters.listeners.MoveToResidentResetTask;
import pe.view.ViewUtils2;

/**
 * A view with previous and next controls and an index status text for moving between residents.
 */
public class MoveToResidentView extends ConstraintLayout {

    public PccTextView indexText;
    public PccTextView previousText;
    public PccTextView nextText;
    public View contentView;
    /**
     * Read and written by showAnimated; the volatile and atomic types make writes from another
     * thread visible to it.
     */
    public volatile boolean animating;
    public AtomicBoolean animationScheduled = new AtomicBoolean(false);

    public MoveToResidentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public MoveToResidentView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MoveToResidentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);

        final int layout = R.layout.view_move_to_resident;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layout, this, true);

        // Root of the inflated layout, and the one view that showAnimated moves.
        contentView = findViewById(R.id.root);
        indexText = (PccTextView) findViewById(R.id.index_resident_text);
        previousText = (PccTextView) findViewById(R.id.previous_resident_text);
        nextText = (PccTextView) findViewById(R.id.next_resident_text);
    }

    /**
     * Set next text action listener
     * @param onNextListener next listener
     */
    public void setOnNextListener(OnClickListener onNextListener) {
        // Each call replaces the previous next listener with a new wrapper around the given one.
        ViewUtils2.setClickListener(nextText, new MoveToResidentClickWrapper(this, onNextListener));
    }

    /**
     * Set previous text action listener
     * @param onPreviousListener previous listener
     */
    public void setOnPreviousListener(OnClickListener onPreviousListener) {
        // Each call replaces the previous previous listener with a new wrapper around the given
        // one.
        ViewUtils2.setClickListener(previousText, new MoveToResidentClickWrapperAlt(this, onPreviousListener));
    }

    /**
     * Shows the content view and slides it up by its height
     */
    public void showAnimated() {
        // Both flags must be clear, so a call made during a slide, or before the reset task runs,
        // does nothing.
        if(!animating && !animationScheduled.get()) {
            animating = true;
            contentView.setVisibility(View.VISIBLE);
            animationScheduled.set(true);

            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread. The task runs 600 ms later, 100 ms after the 500
            // ms slide ends.
            new Handler().postDelayed(new MoveToResidentResetTask(this), 600);

            // Moves up by its own height from the current position; before layout the height is 0
            // and the view does not move. No animation listener is attached.
            contentView.animate()
                    .yBy(-contentView.getHeight())
                    .setDuration(500)
                    .setListener(null);
        }
    }

    /**
     * Set the index status text
     * @param text text to display
     */
    public void setResidentIndexStatusText(String text) {
        indexText.setText(text);
    }

}

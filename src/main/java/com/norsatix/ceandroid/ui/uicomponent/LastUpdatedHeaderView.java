/*
 * Pull-to-refresh header that CustomSwipeRefreshLayout notifies of state changes. onStateChanged
 * rotates the hint arrow while the pull progresses. When the state value changes, it calls
 * updateViews, which picks the visible hint, progress or result views and writes the last-updated
 * line. That line is built from lastUpdatedTime and refreshFailed, which callers set through their
 * setters before the header reaches state 3.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import pe.resources.AppResources;
import pe.time.DateFormatter;
import pe.calnovan.DateTimes;

/**
 * A custom refresh header that supports remembering last updated time.
 */
public class LastUpdatedHeaderView extends LinearLayout implements CustomSwipeRefreshLayout.RefreshHeader {

    public TextView hintText;
    public ImageView hintIcon;
    public ImageView successIcon;
    public ImageView failedIcon;
    public TextView lastUpdateText;
    public ProgressBar progressBar;

    /**
     * Formatted with DateTimes.monthDayTimeFormatter; a null value shows the not-applicable string
     * instead.
     */
    public DateFormatter lastUpdatedTime;
    /**
     * Only read in state 3, where it chooses the failure icon and message over the success icon.
     */
    public boolean refreshFailed = false;

    public LastUpdatedHeaderView(Context context) {
        this(context, null);
    }

    public LastUpdatedHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastUpdatedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.pull_to_refresh_head_layout, this, true);

        hintText = (TextView) findViewById(R.id.refresh_hint_text);
        hintIcon = (ImageView) findViewById(R.id.refresh_hint_icon);
        successIcon = (ImageView) findViewById(R.id.refresh_result_success);
        failedIcon = (ImageView) findViewById(R.id.refresh_result_failed);
        lastUpdateText = (TextView) findViewById(R.id.refresh_last_update_text);
        progressBar = (ProgressBar) findViewById(R.id.refresh_progress_bar);
    }

    private String getLastUpdateText() {
        // Either the formatted time or the not-applicable string is inserted into the last-updated
        // template.
        String time = getLastUpdatedTime() != null ?
                DateTimes.monthDayTimeFormatter.format(getLastUpdatedTime()) :
                CEApplication.instance.getString(R.string.pull_to_refresh_last_updated_not_applicable);
        String s = CEApplication.instance.getString(R.string.pull_to_refresh_last_updated, time);
        return s;
    }

    private void setImageRotation(float rotation) {
        hintIcon.setRotation(rotation);
    }

    @Override
    public void onStateChanged(CustomSwipeRefreshLayout.RefreshState oldState, CustomSwipeRefreshLayout.RefreshState newState) {
        // The value and the progress are both read from oldState; newState contributes only its
        // value, for the change check.
        int oldStateVal = oldState.state;
        int newStateVal = newState.state;
        float progress = oldState.progress;

        switch(oldStateVal) {
            case 0:
                // Past 75% progress the arrow turns linearly, reaching 180 degrees at full
                // progress: progress 0.875 gives 0.125*180/0.25 = 90 degrees. Below 75% it stays
                // at 0.
                if (progress > 0.75f) {
                    setImageRotation((progress - 0.75f) * 180 / 0.25f);
                } else {
                    setImageRotation(0.0f);
                }

                // Each case returns early while the state value stays the same, so the views are
                // rebuilt only on transitions.
                if (oldStateVal == newStateVal) { return; }
                break;

            case 1: {
                if (oldStateVal == newStateVal) { return; }
                // The arrow is held fully turned while in state 1.
                setImageRotation(180.0f);
                break;
            }

            case 2: {
                if (oldStateVal == newStateVal) { return; }
                // Stops any running animation on the arrow as the progress bar takes over.
                hintIcon.clearAnimation();
                break;
            }

            case 3: {
                if (oldStateVal == newStateVal) { return; }
                break;
            }

            default: {
                // Other states leave the views unchanged
                return;
            }
        }

        // Receives the old state value, which at this point differs from the new one.
        updateViews(oldStateVal);
    }

    public final void updateViews(int oldStateVal) {
        // States 0 and 1 show the hint text and arrow, state 2 the progress bar and state 3 one
        // result icon; any other value hides all of them.
        boolean pullToRefresh = oldStateVal == 0 ||
                oldStateVal == 1;
        hintText.setVisibility(pullToRefresh ? VISIBLE : GONE);
        hintIcon.setVisibility(pullToRefresh ? VISIBLE : GONE);
        progressBar.setVisibility(oldStateVal == 2 ? VISIBLE : GONE);

        boolean showSuccess = oldStateVal == 3 && !refreshFailed;
        successIcon.setVisibility(showSuccess ? VISIBLE : GONE);
        boolean showFailed = oldStateVal == 3 && refreshFailed;
        failedIcon.setVisibility(showFailed ? VISIBLE : GONE);

        hintText.setText(pullToRefresh ? CEApplication.instance.getString(R.string.pull_to_refresh_release_to_refresh) : "");
        // On failure the last-updated line is replaced with a retry message drawn in the critical
        // color; otherwise it shows the last-updated text in the primary color.
        lastUpdateText.setText(showFailed ? CEApplication.instance.getString(R.string.pull_to_refresh_failed_try_again) : getLastUpdateText());
        lastUpdateText.setTextColor(AppResources.getColor(getContext(), showFailed ? R.color.critical : R.color.primaryColor));
    }

    public DateFormatter getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(DateFormatter lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setRefreshFailed(boolean refreshFailed) {
        this.refreshFailed = refreshFailed;
    }
}

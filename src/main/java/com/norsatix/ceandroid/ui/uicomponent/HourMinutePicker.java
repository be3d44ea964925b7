package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.calnovan.Pluralizer;
import filters.listeners.HourMinuteChangeListener;

/**
 * Hour minute picker view extends base linear layout and contains 2 number picker view displaying
 * hour and minute respectively as well as 2 text views as unit labels.
 */
public class HourMinutePicker extends LinearLayout {

    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public PccTextView hourUnitText;
    public PccTextView minuteUnitText;

    /**
     * 0 means no bound, since clampToRange applies a limit only when it is greater than 0.
     */
    public int maxTotalMinute = 0;
    public int minTotalMinute = 0;

    public TimeChangedListener timeChangedListener;

    public HourMinutePicker(Context context) {
        super(context);
        initView(context);
    }

    public HourMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HourMinutePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        // load layout
        LayoutInflater.from(context).inflate(R.layout.hour_minute_picker_view, this, true);

        // bind views
        this.hourPicker = this.findViewById(R.id.hour_value_picker);
        this.minutePicker = this.findViewById(R.id.minute_value_picker);
        this.hourUnitText = this.findViewById(R.id.hour_unit_text);
        this.minuteUnitText = this.findViewById(R.id.minute_unit_text);

        // set how many hour and minute to be displayed
        this.hourPicker.setMinValue(0);
        // Hours are 0..23, so the largest displayable total is 23 × 60 + 59 = 1439 minutes.
        this.hourPicker.setMaxValue(23);

        this.minutePicker.setMinValue(0);
        this.minutePicker.setMaxValue(59);


        // set on value change listener
        HourMinuteChangeListener hourMinuteChangeListener = new HourMinuteChangeListener(this);
        // A single listener instance handles both pickers.
        this.hourPicker.setOnValueChangedListener(hourMinuteChangeListener);
        this.minutePicker.setOnValueChangedListener(hourMinuteChangeListener);
    }

    /**
     * clamp current value so that it is always within the range of minTotalMinute to maxTotalMinute
     */
    public final void clampToRange() {

        // Example: 2 h 15 m gives 135.
        int currentTotalMinute = hourPicker.getValue() * 60 + minutePicker.getValue();

        int maxHour;
        int maxMinute;

        // if max hour and minute are set
        if (maxTotalMinute > 0) {
            // Example: a max of 90 gives 1 h 30 m.
            maxHour = maxTotalMinute / 60;
            maxMinute = maxTotalMinute % 60;

            // if current value exceeds the max
            if (currentTotalMinute > maxTotalMinute) {
                this.hourPicker.setValue(maxHour);
                this.minutePicker.setValue(maxMinute);
            }
        }

        int minHour;
        int minMinute;

        // if min hour and minute are set
        if (minTotalMinute > 0) {

            minHour = minTotalMinute / 60;
            minMinute = minTotalMinute % 60;

            if (currentTotalMinute < minTotalMinute) {
                this.hourPicker.setValue(minHour);
                this.minutePicker.setValue(minMinute);
            }
        }

    }

    /** After a wheel moved: keep the value in range, then fix the unit labels. */
    public final void refreshHourValues() {
        clampToRange();
    }

    public final void refreshMinuteValues() {
        updateUnitLabels();
    }

    /**
     * update hour and minute unit label based on current value to decide if should add plural symbol
     */
    public final void updateUnitLabels() {

        // decide if hour and minutes are plural based on their current value
        boolean isHourPlural = hourPicker.getValue() > 1;
        // For both units, values 0 and 1 keep the singular label.
        boolean isMinutePlural = minutePicker.getValue() > 1;

        String hourUnitLabel = getContext().getString(R.string.time_taken_picker_subtitle_hour);
        String minuteUnitLabel = getContext().getString(R.string.time_taken_picker_subtitle_minute);

        // update views
        this.hourUnitText.setText(isHourPlural ? Pluralizer.pluralize(hourUnitLabel) : hourUnitLabel);
        this.minuteUnitText.setText(isMinutePlural ? Pluralizer.pluralize(minuteUnitLabel) : minuteUnitLabel);
    }

    /**
     * @return string like 3 hours 45 minutes if minute value is 0, will not show minutes part. same
     * for hours part
     */
    public String getFormattedTime() {

        // Both values at 0 give an empty string. The unit text is read from the labels, so
        // updateUnitLabels must have run for the plurals to match the values.
        StringBuilder formattedTime = new StringBuilder();

        if (hourPicker.getValue() > 0) {
            formattedTime.append(hourPicker.getValue() + " " + this.hourUnitText.getText());
        }

        if (minutePicker.getValue() > 0) {
            if (hourPicker.getValue() > 0) {
                formattedTime.append(" ");
            }
            formattedTime.append(minutePicker.getValue() + " " + this.minuteUnitText.getText());
        }

        return formattedTime.toString();
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }

    public int getTotalMinute() {
        return hourPicker.getValue() * 60 + minutePicker.getValue();
    }

    public void setMaxTotalMinute(int maxTotalMinute) {
        // Zero or a negative value is ignored, so once set, the upper bound cannot be cleared
        // through this setter. setMinTotalMinute does accept 0, which removes the lower bound.
        if (maxTotalMinute <= 0) {
            return;
        }
        this.maxTotalMinute = maxTotalMinute;
        clampToRange();
        updateUnitLabels();
    }

    public void setMinTotalMinute(int minTotalMinute) {
        if (minTotalMinute < 0) {
            return;
        }
        this.minTotalMinute = minTotalMinute;
        clampToRange();
        updateUnitLabels();
    }

    public void setTimeChangedListener(TimeChangedListener timeChangedListener) {
        this.timeChangedListener = timeChangedListener;
    }

    public void setValueByMinute(int minute) {
        // Example: 135 sets 2 hours and 15 minutes.
        hourPicker.setValue(minute / 60);
        minutePicker.setValue(minute % 60);

        // Clamping runs before the labels are updated, so the labels reflect the clamped values.
        clampToRange();
        updateUnitLabels();
    }

    public interface TimeChangedListener {

    }

}

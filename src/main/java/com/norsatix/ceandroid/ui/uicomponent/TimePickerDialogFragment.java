/*
 * A dialog for choosing an hour and minute. onCreateDialog inflates a view with a title and an
 * HourMinutePicker, presets the picker from the fragment's arguments and wraps the view in an
 * AlertDialog. The OK button gives this fragment and the picker to TimePickerOkListener, and
 * Cancel is handled by the shared DismissClickListener.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norsatix.ceandroid.R;

import filters.listeners.DismissClickListener;
import filters.listeners.TimePickerOkListener;
import androidx.appcompat.app.AlertDialog;

public class TimePickerDialogFragment extends DialogFragment {
    public static final int UNSET = 0;

    /**
     * The callback interface for notifying this host app when time set
     */
    public interface TimeSetListener {
        void onTimeSet2(int hourOfDay, int minute);
    }

    public void showDialog(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        int initHour = 0;
        int initMinute = 0;

        String dialogTitle = getString(R.string.time_taken_picker_title);

        // Without arguments, or without either key, the time starts at 0:00 because getInt returns
        // 0 for a missing key.
        if (getArguments() != null) {
            initHour = getArguments().getInt("spinner_time_picker_hour");
            initMinute = getArguments().getInt("spinner_time_picker_minute");
        }
        // With a null parent the view is inflated unattached; the AlertDialog builder places it
        // through setView.
        View dialogTitleView = getActivity().getLayoutInflater().inflate(R.layout.time_picker_dialog_fragment, null);
        TextView titleTextView = (TextView) dialogTitleView.findViewById(R.id.time_picker_title);
        HourMinutePicker picker = (HourMinutePicker) dialogTitleView.findViewById(R.id.hour_minute_picker);
        titleTextView.setText(dialogTitle);
        // The picker takes the total minutes since midnight; for example, hour 14 and minute 30
        // give 14 * 60 + 30 = 870.
        picker.setValueByMinute(initHour * 60 + initMinute);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Custom view, then positive and negative buttons of the dialog
        builder.setView(dialogTitleView);

        builder.setPositiveButton(getString(R.string.ok), new TimePickerOkListener(this, picker));
        builder.setNegativeButton(getString(R.string.cancel), DismissClickListener.INSTANCE);

        return builder.create();
    }
}

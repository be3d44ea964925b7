/*
 * Pushes the seek bar's position into the settings fragment's progressData only when a drag ends.
 * Moving the thumb or starting a touch does nothing, so each gesture sets one value.
 */
package filters.more;

import android.widget.SeekBar;

import com.norsatix.ceandroid.ui.more.SettingsFragment;

public class ScreenZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.progressData.set(seekBar.getProgress());
    }

    public ScreenZoomSeekListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}

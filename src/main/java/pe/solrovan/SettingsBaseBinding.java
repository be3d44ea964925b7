/*
 * Abstract data-binding base for a settings screen. It holds five item views, a title and a
 * summary text, a seek bar and a toolbar, plus three variable fields (fragment, settingsData and
 * preferences) that a concrete subclass fills through the abstract setters.
 */
package pe.solrovan;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.more.SettingsFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;
import pe.valsarex.AssignmentState;
import pe.pelrivio.UserProfile;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final ItemView firstItem;
    public final ItemView secondItem;
    public final ItemView thirdItem;
    public final ItemView fourthItem;
    public final ItemView fifthItem;
    public final PccTextView titleText;
    public final SeekBar seekBar;
    /**
     * This field and the two other non-final fields below start null; nothing in this class
     * assigns them.
     */
    public SettingsFragment fragment;
    public AssignmentState settingsData;
    public final PccToolbar toolbar;
    public final PccTextView summaryText;
    public UserProfile preferences;

    public SettingsBaseBinding(Object obj, View view, int i, ItemView firstItem, ItemView secondItem, ItemView thirdItem, ItemView fourthItem, ItemView fifthItem, PccTextView settingsTitleText, SeekBar settingsSeekBar, PccToolbar pccToolbar, ImageView settingsImageView, PccTextView settingsSummaryText) {
        super(obj, view, i);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.titleText = settingsTitleText;
        this.seekBar = settingsSeekBar;
        this.toolbar = pccToolbar;
        this.summaryText = settingsSummaryText;
    }
    /**
     * The setters are abstract so callers can set each variable through this base type without
     * knowing the concrete binding.
     */
    public abstract void setFragment(SettingsFragment fragment);
    public abstract void setPreferences(UserProfile prefs);
    public abstract void setSettingsData(AssignmentState data);
}

package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.ResidentItemView;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import pe.selritix.Resident;
import app.updates.UpdateHeader;

/**
 * Views of an update event card. The resident, header and fragment are bound through the three
 * setters, each of which accepts null.
 */
public abstract class UpdateEventsBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final PccTextView nameText;
    @NonNull
    public final ResidentItemView residentItem;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final PccTextView titleText;
    @NonNull
    public final PccTextView subtitleText;
    @NonNull
    public final PccTextView dateText;
    @NonNull
    public final PccTextView sortText;
    @NonNull
    public final PccTextView countText;
    @NonNull
    public final PccTextView flagText;
    @NonNull
    public final PccTextView descriptionText;
    @NonNull
    public final PccTextView secondaryDateText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final PccTextView extraText;
    public Resident mResident;
    public UpdateHeader mHeader;
    public UpdateEventsFragment mFragment;

    /**
     * Two divider views arrive, and the divider field takes divider1, not the first divider
     * argument. Many parameters share PccTextView, so a reordered call still compiles but wires
     * the wrong views.
     */
    public UpdateEventsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View divider, CardView cardView, ConstraintLayout cardLayout, AppCompatImageView avatarImage, PccTextView nameText, ResidentItemView residentItem, AppCompatImageView sortImage, ConstraintLayout detailLayout, PccTextView titleText, PccTextView subtitleText, PccTextView dateText, PccTextView sortText, PccTextView countText, PccTextView flagText, PccTextView descriptionText, PccTextView secondaryDateText, View divider1, AppCompatImageView iconImage, PccTextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.residentItem = residentItem;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.sortText = sortText;
        this.countText = countText;
        this.flagText = flagText;
        this.descriptionText = descriptionText;
        this.secondaryDateText = secondaryDateText;
        this.divider = divider1;
        this.iconImage = iconImage;
        this.extraText = extraText;
    }

    public abstract void setResident(@Nullable Resident resident);

    public abstract void setHeader(@Nullable UpdateHeader header);

    public abstract void setFragment(@Nullable UpdateEventsFragment fragment);
}

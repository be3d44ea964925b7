/*
 * Abstract data-binding base for an update-event card. It keeps references to the card's layouts,
 * images and text views, holds three variables, and declares setResident, setHeader and
 * setFragment for a concrete binding to implement. Its only logic is the constructor, which
 * assigns differently named parameters to the fields.
 */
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

import pe.valsarex.TerminologyLabels;
import app.updates.UpdateItem;

/**
 * Each view field is final and filled once in the constructor, but the three variable fields below
 * are not.
 */
public abstract class UpdateEventsBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alertLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final PccTextView noteText;
    @NonNull
    public final ResidentItemView residentItemView;
    @NonNull
    public final ConstraintLayout expandView;
    @NonNull
    public final PccTextView titleText;
    @NonNull
    public final PccTextView headlineText;
    @NonNull
    public final PccTextView dateText;
    @NonNull
    public final PccTextView sortText;
    @NonNull
    public final PccTextView countText;
    @NonNull
    public final PccTextView clearedText;
    @NonNull
    public final PccTextView descriptionView;
    @NonNull
    public final PccTextView effectiveDateText;
    @NonNull
    public final View clearAlertDivider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final PccTextView statusText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView flaggedIcon;
    @NonNull
    public final View banner;
    /**
     * These fields are public and non-final with no initializer, so they start null and may still
     * be null when read.
     */
    public TerminologyLabels mResident;
    public UpdateItem updateItem;
    public UpdateEventsFragment mFragment;

    /**
     * Two divider views arrive: divider is the clear-alert divider, divider1 the coloured banner.
     * Many parameters share PccTextView, so a reordered call still compiles but wires the wrong views.
     */
    public UpdateEventsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View divider, CardView cardView, ConstraintLayout cardLayout, AppCompatImageView avatarImage, PccTextView nameText, ResidentItemView residentItem, AppCompatImageView sortImage, ConstraintLayout detailLayout, PccTextView titleText, PccTextView subtitleText, PccTextView dateText, PccTextView sortText, PccTextView countText, PccTextView flagText, PccTextView descriptionText, PccTextView secondaryDateText, View divider1, AppCompatImageView iconImage, PccTextView extraText) {
        // Parameter and field names differ: cardLayout becomes alertLayout, nameText noteText,
        // residentItem residentItemView, sortImage flaggedIcon, detailLayout expandView,
        // subtitleText headlineText, flagText clearedText, descriptionText descriptionView,
        // secondaryDateText effectiveDateText, iconImage icon and extraText statusText.
        super(_bindingComponent, _root, _localFieldCount);
        this.alertLayout = cardLayout;
        this.avatarImage = avatarImage;
        this.noteText = nameText;
        this.residentItemView = residentItem;
        this.expandView = detailLayout;
        this.titleText = titleText;
        this.headlineText = subtitleText;
        this.dateText = dateText;
        this.sortText = sortText;
        this.countText = countText;
        this.clearedText = flagText;
        this.descriptionView = descriptionText;
        this.effectiveDateText = secondaryDateText;
        this.clearAlertDivider = divider;
        this.cardView = cardView;
        this.flaggedIcon = sortImage;
        this.banner = divider1;
        this.icon = iconImage;
        this.statusText = extraText;
    }

    public abstract void setResident(@Nullable TerminologyLabels resident);

    /**
     * setHeader takes an UpdateItem, the same type as the updateItem field.
     */
    public abstract void setHeader(@Nullable UpdateItem header);

    public abstract void setFragment(@Nullable UpdateEventsFragment fragment);
}

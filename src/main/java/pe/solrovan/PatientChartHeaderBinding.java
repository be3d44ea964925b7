/*
 * Abstract data-binding base for the patient chart's collapsing header. It holds the header's
 * views, passed in by the generated subclass. It also holds three layout variables, patient,
 * collapsed and title, which the subclass setters store before rebinding. The room row and the two
 * header containers can also be reached through a second field name each.
 */
package pe.solrovan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.selritix.Resident;

public abstract class PatientChartHeaderBinding extends ViewDataBinding {
    public PatientChartHeaderBinding(Object component, View root, int localFieldCount, CollapsingToolbarLayout collapsingToolbar, ImageView statusIcon, ImageView alertIcon, CEImageView avatarImage, CEImageView iconImage, CEImageView photoImage, CEImageView photoOverlay, LinearLayout avatarRow, ConstraintLayout fullContainer, PccTextView nameText, PccTextView titleText, PccTextView subtitleText, PccTextView badgeText, PccTextView statusText, PccTextView detailsText, PccTextView detailsTextAlt, ConstraintLayout roomLayout, PccToolbar toolbar) {
        super(component, root, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.statusIcon = statusIcon;
        this.alertIcon = alertIcon;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.photoOverlay = photoOverlay;
        this.avatarRow = avatarRow;
        this.fullContainer = fullContainer;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.detailsText = detailsText;
        this.detailsTextAlt = detailsTextAlt;
        this.toolbar = toolbar;
        this.actionsLayout = roomLayout;
        this.hiddenRow = roomLayout;
        this.sortRow = avatarRow;
        this.groupRow = fullContainer;
    }

    /** As the grouped to-do screen names them: the room row it hides, the collapsed and the full header rows. */
    public final ConstraintLayout hiddenRow;
    /**
     * The same view as avatarRow, the collapsed header container.
     */
    public final LinearLayout sortRow;
    /**
     * The same view as fullContainer, the full header container.
     */
    public final ConstraintLayout groupRow;

    /** The room row under the name (patient_room_layout), hidden while the profile loads. */
    public final ConstraintLayout actionsLayout;

    /**
     * The subclass stores the value, marks it dirty and asks for a rebind; a null value is bound
     * as false, which means expanded.
     */
    public abstract void setCollapsed(Boolean collapsed);

    /**
     * A null patient binds a null name and image and hides the status views.
     */
    public abstract void setPatient(Resident patient);

    /**
     * Shown in both details texts, but only while the header is collapsed.
     */
    public abstract void setTitle(String title);

    public Resident mPatient;
    public Boolean mCollapsed;
    public String mTitle;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView statusIcon;
    public final ImageView alertIcon;
    public final CEImageView avatarImage;
    public final CEImageView iconImage;
    public final CEImageView photoImage;
    public final CEImageView photoOverlay;
    public final LinearLayout avatarRow;
    public final ConstraintLayout fullContainer;
    public final PccTextView nameText;
    public final PccTextView titleText;
    public final PccTextView subtitleText;
    public final PccTextView badgeText;
    public final PccTextView statusText;
    public final PccTextView detailsText;
    public final PccTextView detailsTextAlt;
    public final PccToolbar toolbar;
}

/*
 * Holds the views of a resident info header: the name, extra info text, photo, on-leave badge and
 * label, and an info icon. The constructor receives eight views but keeps only these six as
 * fields. The RelativeLayout and LinearLayout passed in are not stored, so they cannot be reached
 * through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

public abstract class ResidentInfoBaseBinding extends ViewDataBinding {
    public final PccTextView extraInfo;
    public final AppCompatImageView infoIcon;
    public final CEImageView onLeaveBadge;
    public final PccTextView onLeaveLabel;
    public final PccTextView residentName;
    public final CEImageView residentPhoto;

    public ResidentInfoBaseBinding(final Object o, final View view, final int n, final PccTextView extraInfo, final AppCompatImageView infoIcon, final CEImageView onLeaveBadge, final PccTextView onLeaveLabel, final RelativeLayout relativeLayout, final LinearLayout linearLayout, final PccTextView residentName, final CEImageView residentPhoto) {
        super(o, view, n);
        this.extraInfo = extraInfo;
        this.infoIcon = infoIcon;
        this.onLeaveBadge = onLeaveBadge;
        this.onLeaveLabel = onLeaveLabel;
        this.residentName = residentName;
        this.residentPhoto = residentPhoto;
    }
}

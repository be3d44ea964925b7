/*
 * Abstract data-binding base for a collapsing resident header. It keeps the collapsing toolbar,
 * the two rows, the two images, the name and detail texts and the toolbar handed in by a subclass,
 * and it declares an abstract setResident taking the TaskGroupViewModel that the resident field
 * holds.
 */
package pe.solrovan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

import pe.calsato.TaskGroupViewModel;

public abstract class CollapsingResidentBinding extends ViewDataBinding {
    public final LinearLayout avatarRow;
    public final CEImageView avatarImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Not final, unlike the views: this is the bound variable, and it changes through setResident.
     */
    public TaskGroupViewModel resident;
    public final PccTextView detailText;
    public final CEImageView iconImage;
    public final PccTextView nameText;
    public final PccToolbar toolbar;
    public final LinearLayout statusRow;

    /**
     * Same-typed views sit next to each other (two rows, two images, two texts), so callers must
     * keep this parameter order; a swap still compiles and silently crosses the fields.
     */
    public CollapsingResidentBinding(final Object o, final View view, final int n, final CollapsingToolbarLayout collapsingToolbar, final LinearLayout avatarRow, final LinearLayout statusRow, final CEImageView avatarImage, final CEImageView iconImage, final PccTextView nameText, final PccTextView detailText, final PccToolbar toolbar) {
        super(o, view, n);
        this.collapsingToolbar = collapsingToolbar;
        this.avatarRow = avatarRow;
        this.statusRow = statusRow;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.toolbar = toolbar;
    }

    public abstract void setResident(final TaskGroupViewModel p0);
}

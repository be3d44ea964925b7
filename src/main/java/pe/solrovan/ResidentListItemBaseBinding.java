/*
 * Abstract data-binding base for a resident list row. It keeps the title and subtitle text views,
 * the resident item view, the row layout and a divider, all passed in by a concrete subclass. The
 * context and dataModel fields are not final and start null; nothing in this class assigns them.
 */
package pe.solrovan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.ResidentItemView;
import pe.calsato.TaskGroupViewModel;

public abstract class ResidentListItemBaseBinding extends ViewDataBinding {
    public final PccTextView titleText;
    public final ResidentItemView residentItem;
    public Context context;
    public TaskGroupViewModel dataModel;
    public final LinearLayout rowLayout;
    public final View divider;
    public final PccTextView subtitleText;


    /**
     * The constructor's argument order differs from the field order: title, row, subtitle,
     * resident item, then divider.
     */
    public ResidentListItemBaseBinding(Object obj, View view, int i, PccTextView residentListItemTitleText, LinearLayout residentListItemRowLayout, PccTextView residentListItemSubtitleText, ResidentItemView residentIcon, View residentListItemDivider) {
        super(obj, view, i);
        this.titleText = residentListItemTitleText;
        this.rowLayout = residentListItemRowLayout;
        this.subtitleText = residentListItemSubtitleText;
        this.residentItem = residentIcon;
        this.divider = residentListItemDivider;
    }
}

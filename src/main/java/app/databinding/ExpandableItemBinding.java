/*
 * Base for an expandable row with a title, a subtitle and a chevron icon. It also holds the
 * section model that a subclass binds into those views.
 */
package app.databinding;

import android.view.View;

public abstract class ExpandableItemBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ImageView chevron;
    public final com.norsatix.android.ui.uicomponent.PccTextView subtitle;
    public final com.norsatix.android.ui.uicomponent.PccTextView title;
    public pe.calsatia.ProfileSection mModel;


    public ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView chevron
        , com.norsatix.android.ui.uicomponent.PccTextView subtitle
        , com.norsatix.android.ui.uicomponent.PccTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevron = chevron;
        this.subtitle = subtitle;
        this.title = title;
    }
}

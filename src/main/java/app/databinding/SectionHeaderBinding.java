/*
 * Base for a section header holding an expand icon, a title view, and the name and count that a
 * subclass formats into the title. The separator container it receives is not stored.
 */
package app.databinding;

import android.view.View;

public abstract class SectionHeaderBinding extends androidx.databinding.ViewDataBinding  {

    public final androidx.appcompat.widget.AppCompatImageView expandIcon;
    public final com.norsatix.android.ui.uicomponent.PccTextView titleView;
    public java.lang.Integer mCount;
    public java.lang.String mName;


    public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView expandIcon
        , com.norsatix.android.ui.uicomponent.PccTextView titleView
        , android.widget.LinearLayout separatorContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.titleView = titleView;
    }
}

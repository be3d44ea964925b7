/*
 * Abstract binding base that extends ViewDataBinding, passes its first three constructor arguments
 * to the superclass and keeps the layout's LinkBehaviorRecordView in a final field.
 */
package pe.a9;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.LinkBehaviorRecordView;

public abstract class LinkBehaviorRecordBindingBase extends ViewDataBinding {
    public final LinkBehaviorRecordView linkBehaviorRecordView;

    public LinkBehaviorRecordBindingBase(Object obj, View view, int i, LinkBehaviorRecordView linkBehaviorRecordView) {
        super(obj, view, i);
        this.linkBehaviorRecordView = linkBehaviorRecordView;
    }
}

/*
 * Base for the notice layout's binding; the constructor forwards the component, root and local
 * field count to ViewDataBinding and declares no fields.
 */
package pe.jalnenor;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class NoticeBindingBase extends ViewDataBinding {

    public NoticeBindingBase(Object component, View root, int localFieldCount, ImageView expandIcon, ImageView noticeIcon, PccTextView noticeMessage) {
        super(component, root, localFieldCount);
    }
}

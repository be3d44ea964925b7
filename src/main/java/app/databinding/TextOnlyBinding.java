/*
 * Base for a single-text layout. The constructor forwards only the binding setup and keeps no
 * reference to the text view it is given.
 */
package app.databinding;

import android.view.View;

public abstract class TextOnlyBinding extends androidx.databinding.ViewDataBinding  {

    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norsatix.android.ui.uicomponent.PccTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

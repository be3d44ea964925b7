/*
 * Base for a chip list layout. The constructor forwards only the binding setup and keeps none of
 * the three views it receives.
 */
package app.databinding;

import android.view.View;

public abstract class ChipListBinding extends androidx.databinding.ViewDataBinding  {

    public ChipListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norsatix.android.ui.uicomponent.PccTextView defaultTextView
        , com.google.android.material.chip.Chip hiddenBodyLocationChip
        , androidx.recyclerview.widget.RecyclerView horizontalScroll
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

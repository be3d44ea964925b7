/*
 * Base binding that exposes one linear layout, the container, which a subclass passes in after its
 * view lookup.
 */
package app.databinding;

import android.view.View;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.LinearLayout container;


    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}

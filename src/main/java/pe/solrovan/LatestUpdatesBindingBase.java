/*
 * Abstract base whose constructor accepts a text view and two line views and passes the component,
 * root and local field count on to ViewDataBinding.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class LatestUpdatesBindingBase extends ViewDataBinding {

    public LatestUpdatesBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , PccTextView latestUpdatesText
        , View leftLine
        , View rightLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

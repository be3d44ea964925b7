/*
 * Abstract data-binding base for a card list layout; its constructor only forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class CardListBinding extends ViewDataBinding {

    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           CardView cardView, RecyclerView recyclerView, PccTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract binding base that stores the one BehaviorCardView a subclass maps from its layout, next
 * to the state ViewDataBinding keeps.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.BehaviorCardView;

public abstract class BehaviorCardBinding2 extends ViewDataBinding {
    public final BehaviorCardView card;
    
    public BehaviorCardBinding2(final Object o, final View view, final int n, final BehaviorCardView card) {
        super(o, view, n);
        this.card = card;
    }
}

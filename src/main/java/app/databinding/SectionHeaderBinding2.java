package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.teldania.SectionEntry;

public abstract class SectionHeaderBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public SectionEntry mState;
    public final PccTextView rightText;
    public final PccTextView titleText;
    
    /**
     * Keeps the title, the right-hand text (popoverText) and the container; mState is left for
     * subclasses to assign.
     */
    public SectionHeaderBinding2(final Object o, final View view, final int n, final PccTextView titleText, final PccTextView popoverText, final LinearLayout container) {
        super(o, view, n);
        this.titleText = titleText;
        this.rightText = popoverText;
        this.container = container;
    }
}

package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a scrolling detail view with two variables, title and background. The
 * subclass's setters decide how they reach the views.
 */
public abstract class ScrollDetailBinding extends ViewDataBinding {

    public final ScrollView scrollView;
    public String mTitle;
    public Drawable mBackground;

    public ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setTitle(String title);

    public abstract void setBackground(Drawable background);

}

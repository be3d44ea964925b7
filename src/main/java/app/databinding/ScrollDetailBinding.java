/*
 * Abstract binding base for a scroll view screen. It exposes the scroll view under seven extra
 * names and searches inside it for the first image to use as emptyImage. Title and background are
 * held in fields that subclasses set through the abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollDetailBinding extends ViewDataBinding {

    public final ScrollView scrollView;
    public String mTitle;
    public Drawable mBackground;
    /** The empty screen as a whole, under the names the screens that include it use. */
    public final View emptyLayout, emptyState, emptyView, emptyMessage, messageView, content, headerContent;
    /** Its image (the whole screen when it has none). */
    public final View emptyImage;

    public ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        // All seven alias fields refer to the same scroll view object.
        emptyLayout = emptyState = emptyView = emptyMessage = messageView = content = headerContent = scrollView;
        View image = firstImage(scrollView);
        // Falls back to the scroll view itself when no ImageView is found.
        emptyImage = image != null ? image : scrollView;
    }

    /**
     * Searches depth-first in pre-order: an ImageView is returned at once, otherwise children are
     * searched in index order, and null means none was found. E.g. a scroll view holding a
     * LinearLayout with a TextView and then an ImageView returns that ImageView.
     */
    private static View firstImage(View view) {
        if (view instanceof ImageView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public abstract void setTitle(String title);

    public abstract void setBackground(Drawable background);

}

package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

/**
 * The binding of the empty_screen layout as the screens that include it see it: an icon and a
 * message, which are the layout's background drawable and title.
 */
public abstract class EmptyScreenBinding extends ScrollDetailBinding {
    public EmptyScreenBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount, scrollView);
    }

    public void setIcon(Drawable icon) {
        setBackground(icon);
    }

    public void setMessage(String message) {
        setTitle(message);
    }
}

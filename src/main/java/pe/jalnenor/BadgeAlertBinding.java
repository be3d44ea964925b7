/*
 * Abstract binding exposing the alert icon and text views, plus an alertText value that subclasses
 * apply through setAlertText.
 */
package pe.jalnenor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class BadgeAlertBinding extends ViewDataBinding {
    public final AppCompatImageView badgeAlertIcon;
    public final PccTextView badgeAlertText;
    /**
     * Written by setAlertText in the implementation and read back when bindings run; null until it
     * is set.
     */
    public String alertText;

    public abstract void setAlertText(String str);

    public BadgeAlertBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView badgeAlertIcon, PccTextView badgeAlertText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeAlertIcon = badgeAlertIcon;
        this.badgeAlertText = badgeAlertText;
    }
}

/*
 * Abstract binding base for a resident info row that keeps the extra info text and the info icon
 * as public final fields, with a subclass supplying the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class ResidentInfoBinding2 extends ViewDataBinding {

    public final PccTextView extraInfo;
    public final AppCompatImageView infoIcon;


    public ResidentInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                PccTextView extraInfo, AppCompatImageView infoIcon, LinearLayout residentInfoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraInfo = extraInfo;
        this.infoIcon = infoIcon;
    }

}

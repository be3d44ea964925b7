package pe.dradevik;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import app.bindingsupport.ObservableString;

/**
 * The coach mark card's model: its title, colour and fill, the views shown in the card (the
 * builder hands them on as highlightViews: one list under both names), and whether a touch
 * outside dismisses it.
 */
public class BezierModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableString textColor = new ObservableString();
    public final ObservableBoolean fill = new ObservableBoolean();
    public final ObservableBoolean cancelable = new ObservableBoolean();
    public final ArrayList<View> views = new ArrayList<>();
    public final ArrayList<View> highlightViews = views;

    /**
     * Tells the bound card to read the model again. Returns whether the card fills the width, in
     * which case it is not placed beside the anchor.
     */
    public boolean refresh() {
        textColor.notifyChange();
        fill.notifyChange();
        return fill.get();
    }
}

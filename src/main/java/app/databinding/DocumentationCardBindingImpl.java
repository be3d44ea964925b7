/*
 * Binds a DocumentationView item and a text string to a documentation card. setItem marks bit 1
 * and setText marks bit 2 in mDirtyFlags. executeBindings clears the bits under the lock and
 * writes the text to titleText on bit 2 or 4. On bit 1 or 4 it attaches clickListener to the inner
 * layout and makes that layout focusable and clickable only when the item is enabled.
 * clickListener is built with this binding as its callback, whose onPositionClick calls
 * hideProgress on the current item.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import pe.meldeto.BindingAdapters;
import pe.callanix.PositionClickListener;
import androidx.databinding.DataBindingComponent;
import pe.valbefen.DocumentationView;
import pe.bindingresources.BindingTags;
import pe.view.ViewUtils2;

public class DocumentationCardBindingImpl extends DocumentationCardBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Slot 1 of the bindings array; the card layout is slot 0 and the title slot 2.
     */
    public final LinearLayout rootLayout;
    /**
     * Created once in the constructor with this binding as callback and the constant 1, and
     * attached again to rootLayout on each item pass.
     */
    public final View.OnClickListener clickListener;

    public long mDirtyFlags = -1L;

    public DocumentationCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 3, null, null));
    }

    private DocumentationCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DocumentationCardLayout) bindings[0]
                , (PccTextView) bindings[2]
        );
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Bit 4 makes the first pass write the text and the click state. With no item set yet, the
        // layout starts as neither focusable nor clickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        B();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 goes to setItem and id 4 to setText; other ids return false.
        if (2 == variableId) {
            setItem((DocumentationView) variable);
        } else if (4 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(DocumentationView Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 affects only the click state; an item change does not rewrite the title text.
            mDirtyFlags |= 0x1L;
        }
        i(2);
        super.B();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 2 affects only titleText.
            mDirtyFlags |= 0x2L;
        }
        i(4);
        super.B();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentationView item = mItem;
        String text = mText;

        boolean jitemEnabled = false;

        // A null item counts as disabled.
        if ((dirtyFlags & 5L) != 0) {


            if (item != null) {
                // read item.enabled
                jitemEnabled = item.isEnabled();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // Mask 6 means setText or invalidateAll.
            BindingAdapters.setText(this.titleText, text);
        }
        if ((dirtyFlags & 5L) != 0) {

            // Focusable and clickable follow the item's enabled flag. setClickable runs after the
            // listener is attached, so the final clickable state is that flag.
            this.rootLayout.setFocusable(jitemEnabled);
            ViewUtils2.setOnClickListener(this.rootLayout, this.clickListener);
            this.rootLayout.setClickable(jitemEnabled);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int index, View view) {
        // Reads the item at click time rather than bind time, so a click after setItem uses the
        // newest item. The index and view arguments are ignored, and a null item makes the click
        // do nothing.
        DocumentationView item = mItem;
        boolean jitemBoolean = false;
        jitemBoolean = (null != item);
        if (jitemBoolean) {
            item.hideProgress();
        }
    }

}

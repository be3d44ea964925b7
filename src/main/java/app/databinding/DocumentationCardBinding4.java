/*
 * Binds a title and a DocumentationView to a documentation card. The title becomes the subtitle
 * text, and the documentation's enabled state decides whether the inner layout is focusable and
 * clickable. setTitle and setDocumentation store their value and raise bit 0x1 or 0x2 in
 * dirtyFlags; n() sets 0x4, and j() clears the bits and applies only the parts whose masks match.
 * A click on the inner layout reaches onPositionClick, which asks the current documentation to
 * show progress.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import pe.meldeto.BindingAdapters;
import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import pe.valbefen.DocumentationView;
import pe.callanix.PositionClickListener;
import pe.view.ViewUtils2;

public class DocumentationCardBinding4 extends DocumentationCardBinding3 implements PositionClickListener.PositionClickCallback {

    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback4;

    /**
     * Bits: 0x1 title, 0x2 documentation, 0x4 full refresh.
     */
    public long dirtyFlags = -1L;


    public DocumentationCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 3, null, null));
    }

    private DocumentationCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DocumentationCardLayout) bindings[0], (PccTextView) bindings[2]);
        this.documentationCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        mCallback4 = new PositionClickListener(this, 1);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean E(int variableId, Object variable) {
        // variable id 32 is the title, 2 the documentation
        if (32 == variableId) {
            setTitle((String) variable);
        } else {
            // Any id other than 32 or 2 returns false without changing state.
            if (2 != variableId) {
                return false;
            }
            setDocumentation((DocumentationView) variable);
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        i(32);
        B();
    }

    @Override
    public void setDocumentation(DocumentationView documentation) {
        this.documentation = documentation;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        i(2);
        B();
    }

    /**
     * No observable fields are tracked, so changes inside the title or documentation show only
     * when a setter is called again.
     */
    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        boolean documentationEnabled = false;
        DocumentationView documentation = this.documentation;
        // 0x5 is title or refresh, 0x6 is documentation or refresh; after setTitle alone the flags
        // are 0x1, so only the subtitle is rewritten.
        long titleDirty = dirtyFlags & 0x5L;
        long documentationDirty = dirtyFlags & 0x6L;

        // A null documentation leaves documentationEnabled false, making the layout neither
        // focusable nor clickable.
        if (documentationDirty != 0 && documentation != null) {
            documentationEnabled = documentation.isEnabled();
        }
        if (documentationDirty != 0) {
            this.mboundView0.setFocusable(documentationEnabled);
            View clickTarget = this.mboundView0;
            ViewUtils2.setClickListenerSafely(clickTarget, this.mCallback4);
            // Clickable is set after the listener is attached, so the final value follows
            // documentationEnabled whatever the attach call does to it.
            clickTarget.setClickable(documentationEnabled);
        }
        if (titleDirty != 0) {
            BindingAdapters.setText(this.subtitleView, title);
        }
    }

    /**
     * sourceId and view are ignored; the documentation is read at click time, so a click after
     * setDocumentation(null) does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        DocumentationView documentation = this.documentation;
        if (documentation != null) {
            documentation.showProgress();
        }
    }
}

/*
 * Data binding for the image gallery layout. A static table gives the toolbar, its title and the
 * image recycler view slots 1 to 3. The public constructor maps the layout once and passes the
 * array to a private constructor. That constructor gives the three views to
 * ToolbarRecyclerBinding, keeps slot 0 as a LinearLayout, tags the root with this binding and
 * calls n. The dirty-flag methods work as in ChipBinding.
 */
package filters.listeners;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

public class ImageGalleryBinding extends ToolbarRecyclerBinding {
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is left for the
     * LinearLayout kept in mboundView0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 leaves every bit set until n sets the field to 1 or j clears it to 0.
     */
    public long dirtyFlags = -1;
    public final LinearLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean E(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void j() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean m() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean u(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIds.put(R.id.toolbar_actionbar, 1);
        viewIds.put(R.id.toolbar_actionbar_title, 2);
        viewIds.put(R.id.image_recycler_view, 3);
    }

    public ImageGalleryBinding(androidx.databinding.DataBindingComponent binder, View root) {
        // A length of 4 covers slot 0 plus the three ids in viewIds.
        this(binder, root, ViewDataBinding.s(binder, root, 4, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ImageGalleryBinding(androidx.databinding.DataBindingComponent binder, View root, Object[] bindings) {
        super(binder, root, 0, (RecyclerView) bindings[3], (PccToolbar) bindings[1], (PccTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }
}

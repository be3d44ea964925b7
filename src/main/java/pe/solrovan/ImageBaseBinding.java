/*
 * Abstract binding holding a single CEImageView and an untyped data field; ImageBinding copies
 * that field into the image source during a binding pass.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final CEImageView image;

    public Object data;

    public ImageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                            CEImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}

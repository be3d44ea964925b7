/*
 * Abstract data-binding base for an order detail layout with two recycler lists and an image
 * collection; subclasses pass the views to the constructor and implement setViewModel to store the
 * drug package view model.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.uicomponent.ImageCollectionView;

import pe.garlania.DrugPackageViewModel;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
    /**
     * Not final because setViewModel replaces it; the binding pass reads it each time it runs.
     */
    public DrugPackageViewModel viewModel;
    public final RecyclerView primaryList;
    public final ImageCollectionView imageCollection;
    public final RecyclerView secondaryList;

    public OrderDetailBinding2(Object obj, View view, int i, RecyclerView recyclerView, ImageCollectionView imageCollectionView, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.primaryList = recyclerView;
        this.imageCollection = imageCollectionView;
        this.secondaryList = recyclerView2;
    }

    public abstract void setViewModel(DrugPackageViewModel drugPackageViewModel);
}

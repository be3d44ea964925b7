/*
 * Abstract base for the barcode documentation layout binding. It keeps final references to the app
 * bar, the warning banners, the scroll view, the scan button container, and the supplementary
 * document list and title, together with the binding of an included card layout. A concrete
 * subclass such as MedPassBarcodeBinding resolves each view from its mapBindings array and passes
 * it here. The constructor forwards the component, the root, and the observed-field count to
 * ViewDataBinding.
 */
package filters.medpass;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBinding2;

public abstract class MedPassDocumentationBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WarningItemView barcodesNotFoundBanner;

  @NonNull
  public final DocumentationCardBinding2 includedItem;

  @NonNull
  public final WarningItemView errorBanner;

  @NonNull
  public final FabNestedScrollView fabNestedScrollView;

  @NonNull
  public final ConstraintLayout scanBarcodeFabButton;

  @NonNull
  public final RecyclerView supplementaryDocRecyclerView;

  @NonNull
  public final PccTextView supplementaryDocTitle;

  public MedPassDocumentationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bannerLayout, WarningItemView barcodesNotFoundBanner,
      WarningItemView documentationWarningBanner, DocumentationCardBinding2 includedItem,
      WarningItemView errorBanner, FabNestedScrollView fabNestedScrollView, ConstraintLayout scanBarcodeFabButton,
      RecyclerView supplementaryDocRecyclerView, PccTextView supplementaryDocTitle) {
    // The local field count has to match the number of observables the subclass handles in
    // onFieldChange; MedPassBarcodeBinding passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.barcodesNotFoundBanner = barcodesNotFoundBanner;
    this.includedItem = includedItem;
    this.errorBanner = errorBanner;
    this.fabNestedScrollView = fabNestedScrollView;
    this.scanBarcodeFabButton = scanBarcodeFabButton;
    this.supplementaryDocRecyclerView = supplementaryDocRecyclerView;
    this.supplementaryDocTitle = supplementaryDocTitle;
  }
}

/*
 * Binds the med pass barcode documentation layout. A static table maps nine view ids and one
 * included layout to slots of a 12-entry array that ViewDataBinding.mapBindings fills from the
 * root view, and the constructor hands those slots to MedPassDocumentationBindingBase. The
 * included DocumentationCardBinding2 is the single observed field: its changes set a dirty bit
 * here, m() reports pending work from either level, j() clears the bits and delegates to the
 * child, and n() marks both levels for a fresh pass. The layout declares no binding variables.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBinding2;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class MedPassBarcodeBinding extends MedPassDocumentationBindingBase {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 public static final SparseIntArray sViewsWithIds;
 @NonNull
 public final ConstraintLayout mboundView0;
 @NonNull
 public final LinearLayout mboundView1;
 /**
  * Starts with every bit set, so the binding counts as dirty until the constructor's call to n()
  * resets the flags to 2.
  */
 public long mDirtyFlags = -1L;
 
 static{
   // Slot 0 is the root ConstraintLayout, slot 1 the LinearLayout that hosts the include, slot 2
   // the included card binding, and slots 3 to 11 the id'd views below.
   sIncludes = new ViewDataBinding.IncludedLayouts(12);
   // The include inside slot 1 uses list_item_effective_date_time, and its binding is placed in
   // slot 2.
   sIncludes.setIncludes(1, new String[]{"list_item_effective_date_time"}, new int[]{2}, new int[]{R.layout.list_item_effective_date_time});
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.appbar, 3);
   sViewsWithIds.put(R.id.banner_layout, 4);
   sViewsWithIds.put(R.id.documentation_warning_banner, 5);
   sViewsWithIds.put(R.id.error_banner, 6);
   sViewsWithIds.put(R.id.barcodes_not_found_banner, 7);
   sViewsWithIds.put(R.id.fab_nested_scroll_view, 8);
   sViewsWithIds.put(R.id.supplementary_doc_title, 9);
   sViewsWithIds.put(R.id.supplementary_doc_recycler_view, 10);
   sViewsWithIds.put(R.id.scan_barcode_fab_button, 11);
 }
 public MedPassBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
   this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
 }
 private MedPassBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
   // The cast indices must match sViewsWithIds: for example, barcodes_not_found_banner is mapped
   // to 7, and bindings[7] is passed as barcodesNotFoundBanner. The 1 is the number of observed
   // local fields, matching case 0 in onFieldChange.
   super(bindingComponent, root, 1,(AppBarLayout)bindings[3],(LinearLayout)bindings[4],(WarningItemView)bindings[7],(WarningItemView)bindings[5],(DocumentationCardBinding2)bindings[2],(WarningItemView)bindings[6],(FabNestedScrollView)bindings[8],(ConstraintLayout)bindings[11],(RecyclerView)bindings[10],(PccTextView)bindings[9]);
   // Sets the included binding's r field to this binding.
   if (this.includedItem != null) {
     this.includedItem.r = this;
   }
   this.mboundView0 = (ConstraintLayout)bindings[0];
   this.mboundView0.setTag(null);
   this.mboundView1 = (LinearLayout)bindings[1];
   this.mboundView1.setTag(null);
   // Stores this binding on the root view under BindingTags.dataBinding.
   root.setTag(BindingTags.dataBinding, this);
   n();
 }
 @Override
 public void j(){
   // Clears every dirty bit under the lock and then runs the included card's k(); no view in this
   // layout reads the flags.
   synchronized(this) {
       mDirtyFlags = 0;
   }
  this.includedItem.k();
 }
 @Override
 public boolean m(){
   // Pending work exists when this binding has any dirty bit set or the included card's m()
   // returns true.
   synchronized(this) {
     if (mDirtyFlags != 0) {
       return true;
     }
   }
   if (this.includedItem.m()) {
       return true;
   }
   return false;
 }
 @Override
 public void n(){
   synchronized(this) {
       // Writes bit 0x2 and drops any earlier bits, then resets the child the same way before
       // calling B().
       mDirtyFlags = 2;
   }
   this.includedItem.n();
   B();
 }
 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId){
   switch (localFieldId) {
     case 0 :
         return onChangeIncludedItem((DocumentationCardBinding2) object, fieldId);
   }
   return false;
 }
 private boolean onChangeIncludedItem(DocumentationCardBinding2 object, int fieldId){
   // Only field id 0 of the included card counts: it sets bit 0x1 and returns true, while any
   // other id returns false.
   if (fieldId == 0) {
     synchronized(this) {
         mDirtyFlags |= 0x1L;
     }
     return true;
   }
   return false;
 }
 @Override
 public boolean setVariable(int localFieldId, Object variable){
   // Every id returns true, and the value is not stored anywhere.
   switch (localFieldId) {
     default :
         return true;
   }
 }
}

/*
 * Binds the med pass documentation layout. A 9-slot array from mapBindings holds the root
 * LinearLayout (0), the LinearLayout hosting an include (1), the included
 * DocumentationCardBinding2 (2), and six id'd views (3 to 8), which the constructor passes to
 * MedPassDocumentationBaseBinding. The included binding is the one observed field: a change on it
 * sets bit 0x1, m() reports pending work at either level, j() clears the flags and runs the
 * child's k(), and n() resets both levels.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBinding2;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class MedPassDocumentationBinding2 extends MedPassDocumentationBaseBinding {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 public static final SparseIntArray sViewsWithIds;
 @NonNull
 public final LinearLayout mboundView0;
 @NonNull
 public final LinearLayout mboundView1;
 /**
  * Starts with all bits set until the constructor's n() call replaces the flags with 2.
  */
 public long mDirtyFlags = -1L;
 
 static{
   sIncludes = new ViewDataBinding.IncludedLayouts(9);
   // The include sits inside slot 1, and its binding fills slot 2.
   sIncludes.setIncludes(1, new String[]{"list_item_effective_date_time"}, new int[]{2}, new int[]{R.layout.list_item_effective_date_time});
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.documentation_warning_banner, 3);
   sViewsWithIds.put(R.id.error_banner, 4);
   sViewsWithIds.put(R.id.fab_nested_scroll_view, 5);
   sViewsWithIds.put(R.id.last_administrated_prn, 6);
   sViewsWithIds.put(R.id.supplementary_doc_title, 7);
   sViewsWithIds.put(R.id.supplementary_doc_recycler_view, 8);
 }
 public MedPassDocumentationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
   this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
 }
 private MedPassDocumentationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
   // Indices must follow sViewsWithIds: for example, last_administrated_prn maps to 6, so
   // bindings[6] is cast to WarningItemView. The 1 is the count of observed local fields, matching
   // case 0 below.
   super(bindingComponent, root, 1,(WarningItemView)bindings[3],(DocumentationCardBinding2)bindings[2],(WarningItemView)bindings[4],(FabNestedScrollView)bindings[5],(WarningItemView)bindings[6],(RecyclerView)bindings[8],(PccTextView)bindings[7]);
   // Sets the included binding's r field to this binding.
   if (this.listItemEffectiveDate != null) {
     this.listItemEffectiveDate.r = this;
   }
   this.mboundView0 = (LinearLayout)bindings[0];
   this.mboundView0.setTag(null);
   this.mboundView1 = (LinearLayout)bindings[1];
   this.mboundView1.setTag(null);
   // Stores this binding on the root view under BindingTags.dataBinding.
   root.setTag(BindingTags.dataBinding, this);
   n();
 }
 @Override
 public void j(){
   // Flags are cleared without being read, because no view here depends on them; the child's k()
   // still runs.
   synchronized(this) {
       mDirtyFlags = 0;
   }
  this.listItemEffectiveDate.k();
 }
 @Override
 public boolean m(){
   // Checks this binding's flags under the lock first, then asks the included binding.
   synchronized(this) {
     if (mDirtyFlags != 0) {
       return true;
     }
   }
   if (this.listItemEffectiveDate.m()) {
       return true;
   }
   return false;
 }
 @Override
 public void n(){
   synchronized(this) {
       // Replaces any earlier bits with 0x2, then resets the child before calling B().
       mDirtyFlags = 2;
   }
   this.listItemEffectiveDate.n();
   B();
 }
 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId){
   switch (localFieldId) {
     case 0 :
         return onChangeListItemEffectiveDate((DocumentationCardBinding2) object, fieldId);
   }
   return false;
 }
 private boolean onChangeListItemEffectiveDate(DocumentationCardBinding2 object, int fieldId){
   // Only field id 0 marks bit 0x1 and returns true; other ids are ignored and return false.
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
   // There are no variables, so every id returns true and the value is discarded.
   switch (localFieldId) {
     default :
         return true;
   }
 }
}

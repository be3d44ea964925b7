/*
 * Binds the reference order screen. A 3-slot array from mapBindings holds the root LinearLayout
 * (0), the included empty_screen binding (1), and the recycler view (2), which are handed to
 * MedPassEmptyScreenBindingBase. The included binding is observed as local field 0. j() acts only
 * on bit 0x2, which n() sets, by giving the empty screen its drawable and message before running
 * the child's k().
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import app.databinding.ScrollDetailBinding;
import app.graphics.DrawableUtils;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class MedPassReferenceOrderBinding extends MedPassEmptyScreenBindingBase {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 public static final SparseIntArray sViewsWithIds;
 @NonNull
 public final LinearLayout mboundView0;
 public long mDirtyFlags = -1L;
 
 static{
   sIncludes = new ViewDataBinding.IncludedLayouts(3);
   // The include lives directly in slot 0, the root, and its binding is placed in slot 1.
   sIncludes.setIncludes(0, new String[]{"empty_screen"}, new int[]{1}, new int[]{R.layout.empty_screen});
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.reference_order_recycler_view, 2);
 }
 public MedPassReferenceOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
   this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
 }
 private MedPassReferenceOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
   // The 1 is the single observed field, which is the empty screen handled by case 0 in
   // onFieldChange.
   super(bindingComponent, root, 1,(ScrollDetailBinding)bindings[1],(RecyclerView)bindings[2]);
   if (this.emptyScreen != null) {
     this.emptyScreen.r = this;
   }
   this.mboundView0 = (LinearLayout)bindings[0];
   this.mboundView0.setTag(null);
   // Stores this binding on the root view under BindingTags.dataBinding.
   root.setTag(BindingTags.dataBinding, this);
   n();
 }
 @Override
 public void j(){
   long dirtyFlags = 0;
   // The flags are copied and cleared together under the lock, so a change that arrives during the
   // rest of j() stays marked for the next pass.
   synchronized(this) {
       dirtyFlags = mDirtyFlags;
       mDirtyFlags = 0;
   }
     // After the constructor's n() the flags are 2, so the first j() applies the drawable and the
     // title; a later change from the empty screen sets only 0x1 and skips this block.
     if ((dirtyFlags & 0x2L) != 0) {
       this.emptyScreen.setBackground(DrawableUtils.getDrawable(this.l.getContext(), R.drawable.ic_empty_box));
       this.emptyScreen.setTitle(this.l.getResources().getString(R.string.med_pass_tab_other_empty_message));
     }
  this.emptyScreen.k();
 }
 @Override
 public boolean m(){
   // Reports pending work when any bit is set here, or when the included empty screen has its own.
   synchronized(this) {
     if (mDirtyFlags != 0) {
       return true;
     }
   }
   if (this.emptyScreen.m()) {
       return true;
   }
   return false;
 }
 @Override
 public void n(){
   synchronized(this) {
       // Replaces any earlier bits with 0x2, so the next j() sets up the empty screen again.
       mDirtyFlags = 2;
   }
   this.emptyScreen.n();
   B();
 }
 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId){
   switch (localFieldId) {
     case 0 :
         return onChangeEmptyScreen((ScrollDetailBinding) object, fieldId);
   }
   return false;
 }
 private boolean onChangeEmptyScreen(ScrollDetailBinding object, int fieldId){
   // Only field id 0 of the empty screen sets bit 0x1 and returns true.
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
   // No variables are declared, so every id returns true and the value is ignored.
   switch (localFieldId) {
     default :
         return true;
   }
 }
}

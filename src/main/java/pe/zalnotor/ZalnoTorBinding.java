/*
 * Binds a layout of seventeen views to the fields of ZalnoTorBindingBase: index 0 is the root
 * LinearLayout, and 1 to 16 are the ids mapped in sViewsWithIds. The public constructor passes
 * that map and a count of 17 to ViewDataBinding.s and hands the returned array to the private
 * constructor, which casts each slot to its view type. dirtyFlags is guarded by this: n sets it to
 * 1 and then calls B, j clears it, and m reports whether it is nonzero.
 */
package pe.zalnotor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

public class ZalnoTorBinding extends ZalnoTorBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are array slots that the private constructor's casts must match, for example slot 16
    // is cast to Switch for launch_qa_build_sca and slot 1 to PccToolbar for toolbar_actionbar.
    sViewsWithIds.put(R.id.toolbar_actionbar, 1);
    sViewsWithIds.put(R.id.timeout_picker, 2);
    sViewsWithIds.put(R.id.screen_capture_switch, 3);
    sViewsWithIds.put(R.id.push_test_btn, 4);
    sViewsWithIds.put(R.id.push_content, 5);
    sViewsWithIds.put(R.id.reset_permissions_btn, 6);
    sViewsWithIds.put(R.id.permission_spinner, 7);
    sViewsWithIds.put(R.id.permission_value_spinner, 8);
    sViewsWithIds.put(R.id.permission_facility_id, 9);
    sViewsWithIds.put(R.id.set_permission_btn, 10);
    sViewsWithIds.put(R.id.reset_preference_btn, 11);
    sViewsWithIds.put(R.id.preference_spinner, 12);
    sViewsWithIds.put(R.id.preference_value, 13);
    sViewsWithIds.put(R.id.preference_facility_id, 14);
    sViewsWithIds.put(R.id.set_preference_btn, 15);
    sViewsWithIds.put(R.id.launch_qa_build_sca, 16);
  }

  /**
   * Starts at -1 with all bits set, so m returns true until j or n resets it.
   */
  public long dirtyFlags = -1L;

  public ZalnoTorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ZalnoTorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed here is the local field count, so the base tracks no observed fields.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (Switch) bindings[16]
        , (EditText) bindings[9]
        , (Spinner) bindings[7]
        , (Spinner) bindings[8]
        , (EditText) bindings[14]
        , (Spinner) bindings[12]
        , (EditText) bindings[13]
        , (EditText) bindings[5]
        , (Button) bindings[4]
        , (Button) bindings[6]
        , (Button) bindings[11]
        , (Switch) bindings[3]
        , (Button) bindings[10]
        , (Button) bindings[15]
        , (Spinner) bindings[2]
        , (PccToolbar) bindings[1]
        );
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    n();
  }
  @Override
  public void j() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean m() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void n() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public boolean u(int localFieldId, Object variable, int fieldId) {
      return false;
    }

  @Override
  public boolean E(int localFieldId, Object variable) {
      return true;
    }

  }

/*
 * Abstract data-binding base whose constructor takes the binding component, root view, local field
 * count and the layout's views in a fixed order, forwarding the first three to ViewDataBinding and
 * keeping rootLayout.
 */
package pe.zalnotor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class ZalnoTorBindingBase extends ViewDataBinding {
  /**
   * Receives bindings slot 0 from ZalnoTorBinding, the root LinearLayout of the layout.
   */
  public final LinearLayout rootLayout;

  public ZalnoTorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout rootLayout, Switch launchQaBuildSca,
                               EditText permissionFacilityId, Spinner permissionSpinner,
                               Spinner permissionValueSpinner, EditText preferenceFacilityId,
                               Spinner preferenceSpinner, EditText preferenceValue,
                               EditText pushContent, Button pushTestBtn, Button resetPermissionsBtn,
                               Button resetPreferenceBtn, Switch screenCaptureSwitch,
                               Button setPermissionBtn, Button setPreferenceBtn,
                               Spinner timeoutPicker, PccToolbar toolbar) {
    // _localFieldCount is passed on unchanged; ZalnoTorBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; ZalnoTorBinding clears this view's tag right after the constructor returns.
    this.rootLayout = rootLayout;
  }
}

package pe.valbefen;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.Objects;

import pe.solrovan.StringIds;

/**
 * Dialog button that discards the apply-to-all screen.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
  public final ApplyToAllFragment fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    CEBaseFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    // The caller gets RESULT_CANCELED with EXTRA_DISCARDED set to true, which tells a discard
    // apart from a cancel with no data. The result is set before back navigation so it is in place
    // when the activity closes.
    Intent intent = new Intent();
    intent.putExtra(StringIds.EXTRA_DISCARDED, true);
    fragment.activity.setResult(Activity.RESULT_CANCELED, intent);
    fragment.activity.onBackPressed();
  }

  public CloseDialogListener(ApplyToAllFragment fragment) {
    this.fragment = fragment;
  }
}

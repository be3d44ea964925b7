package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

/**
 * Sends the click to the activity's back handling, so it acts like the system back button.
 */
public final class BackPressClickListener implements View.OnClickListener {
  public final ServiceDocumentationFragment fragment;

  @Override
  public final void onClick(View view) {
    this.fragment.activity.onBackPressed();
  }

  public BackPressClickListener(ServiceDocumentationFragment fragment) {
    this.fragment = fragment;
  }
}

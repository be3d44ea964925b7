package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.Objects;

import pe.uiutil.ViewUtils;

/**
 * Checks the fragment before scheduling, so a null fragment fails here and not inside
 * ApplyToAllRunnable.
 */
public final class ApplyToAllDeferredTask implements Runnable {
  public final ApplyToAllFragment fragment;

  @Override
  public final void run() {
    ApplyToAllFragment applyToAllFragment = this.fragment;
    Objects.requireNonNull(applyToAllFragment);
    ViewUtils.runAsync(new ApplyToAllRunnable(applyToAllFragment));
  }

  public ApplyToAllDeferredTask(ApplyToAllFragment fragment) {
    this.fragment = fragment;
  }
}

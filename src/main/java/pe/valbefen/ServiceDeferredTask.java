package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.Objects;

import pe.uiutil.ViewUtils;

/**
 * Fails fast on a null fragment, then hands ServiceDeferredTaskRunnable to ViewUtils.runAsync.
 */
public final class ServiceDeferredTask implements Runnable {
  public final ServiceDocumentationFragment fragment;

  @Override
  public final void run() {
    ServiceDocumentationFragment serviceFragment = this.fragment;
    Objects.requireNonNull(serviceFragment);
    ViewUtils.runAsync(new ServiceDeferredTaskRunnable(serviceFragment));
  }

  public ServiceDeferredTask(ServiceDocumentationFragment fragment) {
    this.fragment = fragment;
  }
}

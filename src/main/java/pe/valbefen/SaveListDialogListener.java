package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.List;

/**
 * OK button of the duplicated second signature dialog: scrolls the documentation list to the
 * responses captured at construction.
 */
public final class SaveListDialogListener implements DialogInterface.OnClickListener {
  public final ServiceDocumentationFragment fragment;
  public final List items;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ServiceDocumentationFragment fragment = this.fragment;
    // The stored list is the caller's own object, so changes the caller makes to it before the
    // click are scrolled to too.
    List items = this.items;
    fragment.adapter.scrollToMatchingItems(fragment.binding.fab, items);
  }

  public SaveListDialogListener(ServiceDocumentationFragment fragment, List items) {
    this.fragment = fragment;
    this.items = items;
  }
}

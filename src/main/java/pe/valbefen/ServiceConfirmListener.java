/*
 * Dialog button handler that scrolls the service documentation screen to the first response
 * waiting for a second signature.
 */
package pe.valbefen;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import java.util.Collections;
import java.util.Objects;

import pe.ralvolor.DocumentationAdapter;
import app.documentation.QuestionResponse;

public final class ServiceConfirmListener implements DialogInterface.OnClickListener {
   public final ServiceDocumentationFragment fragment;

   public final void onClick(DialogInterface dialog, int which) {
      ServiceDocumentationFragment serviceFragment = this.fragment;
      // An empty queue makes the click do nothing.
      if (!serviceFragment.secondSignatureQueue.isEmpty()) {
         DocumentationAdapter helper = serviceFragment.adapter;
         FabNestedScrollView scrollView = serviceFragment.binding.fragmentScrollView;
         QuestionResponse response = serviceFragment.secondSignatureQueue.get(0);
         Objects.requireNonNull(helper);
         // Only the head of the queue is passed, wrapped as a one-element list, so the adapter
         // searches for that single response.
         helper.scrollToMatchingItems(scrollView, Collections.singletonList(response));
      }

   }

   public ServiceConfirmListener(ServiceDocumentationFragment fragment) {
      this.fragment = fragment;
   }
}

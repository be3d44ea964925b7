package pe.valbefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.documentation.StandardResponsesFragment;

import java.util.Objects;

import pe.solrovan.StringIds;
import pe.constants.RequestCodes;
import pe.synevia.QuestionTemplate;
import pe.garlavio.FragmentArgs;
import pe.selritix.Resident;
import filters.helpers.StringUtils;

/**
 * Opens StandardResponsesFragment in CEContainerActivity for the current resident and response
 * type. The result comes back to this fragment under the CONFIRM_ANSWER_RESPONSE request code.
 */
public final class StandardResponsesClickListener implements View.OnClickListener {
  public final ServiceDocumentationFragment fragment;
  public final QuestionTemplate responseType;

  @Override
  public final void onClick(View view) {
    ServiceDocumentationFragment serviceFragment = this.fragment;
    QuestionTemplate template = this.responseType;
    Objects.requireNonNull(serviceFragment);
    Intent intent = new Intent(serviceFragment.getActivity(), CEContainerActivity.class);
    Bundle bundle = StringUtils.createArguments(intent, "extra_fragment_class", StandardResponsesFragment.class);
    Resident resident = serviceFragment.viewModel.createRequest();
    // Resident and template go into the bundle as Serializable, so both types must support
    // serialization.
    bundle.putSerializable(StringIds.RESIDENT, resident);
    bundle.putSerializable(StringIds.SERVICE_GROUP, template);
    FragmentArgs.putArgsInIntent(intent, bundle);
    serviceFragment.startActivityForResult(intent, RequestCodes.CONFIRM_ANSWER_RESPONSE.intValue());
  }

  public StandardResponsesClickListener(ServiceDocumentationFragment fragment, QuestionTemplate responseType) {
    this.fragment = fragment;
    this.responseType = responseType;
  }
}

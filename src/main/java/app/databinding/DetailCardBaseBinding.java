package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

import pe.calsatia.ResidentSectionHeader;

/**
 * Base for a detail card with primary and secondary text and an image. viewModel has no setter
 * here, so subclasses decide how it is bound.
 */
public abstract class DetailCardBaseBinding extends ViewDataBinding {
  public ResidentSectionHeader viewModel;

  public final PccTextView primaryText;

  public final CEImageView imageView;

  public final PccTextView secondaryText;

  public DetailCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PccTextView primaryText,
      CEImageView imageView,
      PccTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.imageView = imageView;
    this.secondaryText = secondaryText;
  }
}

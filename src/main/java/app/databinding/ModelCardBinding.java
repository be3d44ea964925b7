package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.coachmark.BezierView;
import pe.dradevik.BezierModel;

public abstract class ModelCardBinding extends ViewDataBinding {
  public final LinearLayout endContainer;

  public final BezierView endBezier;

  public final LinearLayout startContainer;

  public final BezierView startBezier;

  public BezierModel model;

  /**
   * Parameter order puts end before start, for both the containers and the hide views. Swapping
   * arguments would silently mix them up.
   */
  public ModelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout endContainer, LinearLayout startContainer, BezierView endHideView,
      BezierView startHideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endContainer = endContainer;
    this.startContainer = startContainer;
    this.endBezier = endHideView;
    this.startBezier = startHideView;
  }

  /**
   * model also stays readable as a public field.
   */
  public abstract void setModel(BezierModel model);
}

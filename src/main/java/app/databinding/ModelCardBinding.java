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
   * The outer container (the tooltip's root, which holds the arrows and turns horizontal for a
   * sideways arrow) comes before the inner one that holds the tooltip's views; the hide views put
   * end before start.
   */
  public ModelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout startContainer, LinearLayout endContainer, BezierView endHideView,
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

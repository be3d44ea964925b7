/*
 * Abstract binding for a screen with a WebView and an included empty-screen binding.
 * setResidentName is left to the subclass, which stores the name, marks it dirty and requests a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public String mResidentName;
  public final WebView webView;

  public final ScrollDetailBinding emptyScreen;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollDetailBinding emptyScreen, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.webView = webView;
  }

  public abstract void setResidentName(String residentName);

}

/*
 * Mutable holder that pairs an Android context with a service documentation so both can be passed
 * together.
 */
package pe.taltevo;

import android.content.Context;

import app.documentation.ServiceDocumentation;

/**
 * Pairs a context with a service documentation.
 */
public class DocumentationContext
{
  public Context context;
  public ServiceDocumentation model;

  public DocumentationContext(Context contex, ServiceDocumentation model)
  {
    this.context = contex;
    this.model = model;
  }
}

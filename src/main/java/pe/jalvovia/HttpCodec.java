/*
 * Writes an HTTP request and reads its response; CallServerInterceptor calls writeRequestHeaders,
 * the body sink, finishRequest, readResponseHeaders and then openResponseBody, in that order.
 */
package pe.jalvovia;

import java.net.ProtocolException;

import okio.Sink;

import pe.na.d0;
import pe.na.f0;
import pe.na.z;
import pe.ta.u;

public interface HttpCodec {
  Sink createRequestBody(z request, long contentLength);

  void writeRequestHeaders(z request) throws pe.ta.a;

  void flushRequest();

  void finishRequest();

  d0.a readResponseHeaders(boolean expectContinue) throws ProtocolException, u;

  f0 openResponseBody(d0 response);
}

package pe.jalvovia;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import pe.na.d0;
import pe.na.t;
import pe.na.z;

public final class CallServerInterceptor implements t {
  public final boolean forWebSocket;

  public CallServerInterceptor(boolean forWebSocket) {
    this.forWebSocket = forWebSocket;
  }

  @Override public d0 a(t.a chain) throws IOException {
    pe.ra.f realChain = (pe.ra.f) chain;
    HttpCodec httpCodec = realChain.c;
    pe.qa.g streamAllocation = realChain.b;
    pe.qa.c connection = realChain.d;
    z request = realChain.f;

    // Taken before the headers are written, so the timing covers the whole exchange.
    long sentRequestMillis = System.currentTimeMillis();

    httpCodec.writeRequestHeaders(request);
    d0.a responseBuilder = null;
    // A body is sent only when A1 accepts request.b and a body is present.
    if (pe.o2.t.A1(request.b) && request.d_3 != null) {
      // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
      // Continue" response before transmitting the request body. If we don't get that, return
      // what we did get (such as a 4xx response) without ever transmitting the request body.
      if ("100-continue".equalsIgnoreCase(request.c.a("Expect"))) {
        // Flush so the server sees the headers before we block on its interim reply.
        httpCodec.flushRequest();
        responseBuilder = httpCodec.readResponseHeaders(true);
      }

      if (responseBuilder == null) {
        // Write the request body if the "Expect: 100-continue" expectation was met.
        long contentLength = request.d_3.a();
        CountingSink requestBodyOut =
            new CountingSink(httpCodec.createRequestBody(request, contentLength));
        BufferedSink bufferedRequestBody = Okio.buffer(requestBodyOut);
        request.d_3.c(bufferedRequestBody);
        // Closing pushes any buffered bytes into the codec's sink.
        bufferedRequestBody.close();
      } else if (!connection.h()) {
          streamAllocation.f();
      }
    }

    httpCodec.finishRequest();

    if (responseBuilder == null) {
      // Still null unless the 100-continue exchange already read headers.
      responseBuilder = httpCodec.readResponseHeaders(false);
    }

    responseBuilder.a_4 = request;
    responseBuilder.e = streamAllocation.b().f_3;
    responseBuilder.k = sentRequestMillis;
    responseBuilder.l = System.currentTimeMillis();
    d0 response = responseBuilder.a();

    int code = response.c;
    // Only one unrequested 100 is skipped; a second would be returned as the response.
    if (code == 100) {
      // server sent a 100-continue even though we did not request one.
      // try again to read the actual response
      responseBuilder = httpCodec.readResponseHeaders(false);

      responseBuilder.a_4 = request;
      responseBuilder.e = streamAllocation.b().f_3;
      responseBuilder.k = sentRequestMillis;
      responseBuilder.l = System.currentTimeMillis();
      response = responseBuilder.a();

      code = response.c;
    }

    if (forWebSocket && code == 101) {
      // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
      d0.a bodyBuilder = new d0.a(response);
      bodyBuilder.g = pe.oa.c.c;
      response = bodyBuilder.a();
    } else {
      d0.a bodyBuilder = new d0.a(response);
      // The body is opened only now, so it belongs to the final headers.
      bodyBuilder.g = httpCodec.openResponseBody(response);
      response = bodyBuilder.a();
    }

    // Either the request or the response may ask to close.
    if ("close".equalsIgnoreCase(response.a_4.c.a("Connection"))
        || "close".equalsIgnoreCase(response.f.a("Connection"))) {
      streamAllocation.f();
    }

    // 204 and 205 carry no body. An unknown length below zero passes this check.
    if ((code == 204 || code == 205) && response.g.b() > 0L) {
      throw new ProtocolException(
          "HTTP " + code + " had non-zero Content-Length: " + response.g.b());
    }

    return response;
  }

  /**
   * The count grows only after the delegate write returns without throwing.
   */
  public static final class CountingSink extends ForwardingSink {
    public long bytesWritten;

    public CountingSink(Sink delegate) {
      super(delegate);
    }

    @Override public void write(Buffer source, long byteCount) throws IOException {
      super.write(source, byteCount);
      bytesWritten += byteCount;
    }
  }
}

package com.norritec.base.api;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps calls to other systems (HTTP, JMS, mail, file storage) so that each call is reported with
 * its target, duration and the bytes sent and received. The report is written to this class's
 * logger at debug level, and at warn level when the call fails.
 */
public final class NetworkReporterUtil {

  private static final Logger logger = LoggerFactory.getLogger(NetworkReporterUtil.class);

  private NetworkReporterUtil() {
  }

  /**
   * What is known about one network call; the wrapped code adds the bytes it sends and receives.
   */
  public static final class NetworkCallInfo {
    private final String operation;
    private final String url;
    private final String resource;
    private final long startNanos = System.nanoTime();
    private final AtomicLong bytesSent = new AtomicLong();
    private final AtomicLong bytesReceived = new AtomicLong();

    NetworkCallInfo(String operation, String url, String resource) {
      this.operation = operation;
      this.url = url;
      this.resource = resource;
    }

    public void incrementBytesSent(long count) {
      bytesSent.addAndGet(count);
    }

    public void incrementBytesReceived(long count) {
      bytesReceived.addAndGet(count);
    }

    public long getBytesSent() {
      return bytesSent.get();
    }

    public long getBytesReceived() {
      return bytesReceived.get();
    }

    public String getOperation() {
      return operation;
    }

    public String getUrl() {
      return url;
    }

    public String getResource() {
      return resource;
    }

    long elapsedMillis() {
      return (System.nanoTime() - startNanos) / 1000000L;
    }

    @Override
    public String toString() {
      return operation + " " + url + (resource == null ? "" : " " + resource) + ": " + elapsedMillis() + " ms, "
          + getBytesSent() + " bytes sent, " + getBytesReceived() + " bytes received";
    }
  }

  /**
   * The wrapped network call.
   */
  public interface NetworkCall<T> {
    T execute(NetworkCallInfo info) throws Exception;
  }

  public static <T> T executeNetworkCall(String operation, String url, NetworkCall<T> call) throws Exception {
    return executeNetworkCall(operation, url, null, call);
  }

  /**
   * Runs the call and reports it; the call's result or exception is passed on unchanged.
   */
  public static <T> T executeNetworkCall(String operation, String url, String resource, NetworkCall<T> call)
      throws Exception {
    NetworkCallInfo info = new NetworkCallInfo(operation, url, resource);
    try {
      T result = call.execute(info);
      if (logger.isDebugEnabled()) {
        logger.debug("Network call " + info);
      }
      return result;
    } catch (Exception e) {
      logger.warn("Network call failed " + info + ": " + e);
      throw e;
    }
  }

  /**
   * A stream that counts the bytes read and reports the transfer when it is closed.
   */
  public static InputStream wrapInputStream(String operation, String url, String resource, InputStream stream) {
    final NetworkCallInfo info = new NetworkCallInfo(operation, url, resource);
    return new FilterInputStream(stream) {
      @Override
      public int read() throws IOException {
        int result = super.read();
        if (result >= 0) {
          info.incrementBytesReceived(1);
        }
        return result;
      }

      @Override
      public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count > 0) {
          info.incrementBytesReceived(count);
        }
        return count;
      }

      @Override
      public void close() throws IOException {
        super.close();
        if (logger.isDebugEnabled()) {
          logger.debug("Network stream " + info);
        }
      }
    };
  }

  /**
   * A stream that counts the bytes written and reports the transfer when it is closed.
   */
  public static OutputStream wrapOutputStream(String operation, String url, String resource, OutputStream stream) {
    final NetworkCallInfo info = new NetworkCallInfo(operation, url, resource);
    return new FilterOutputStream(stream) {
      @Override
      public void write(int value) throws IOException {
        out.write(value);
        info.incrementBytesSent(1);
      }

      @Override
      public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        info.incrementBytesSent(length);
      }

      @Override
      public void close() throws IOException {
        super.close();
        if (logger.isDebugEnabled()) {
          logger.debug("Network stream " + info);
        }
      }
    };
  }
}

/*
 * Writes the call context field by field in a fixed order through writeOptimized. A no-argument
 * instance reads it back in the same order through readOptimized. The credential goes as a length
 * prefix followed by its bytes, with -1 marking null. The logging context and the profiling
 * correlator go as serializable values after it.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.api.ProfilingCorrelator;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * What travels with each remote command: the id of the calling thread's storage (so that
 * callbacks run with the same storage), the connection and its credential, the caller's logging
 * context and its profiling correlator.
 */
public class RmiCallContext implements OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private String threadLocalStorageId;

  private long connectionId;

  private byte[] credential;

  private Hashtable<String, Object> loggingContext;

  private ProfilingCorrelator profilingCorrelator;

  /**
   * For reading from the compact stream.
   */
  public RmiCallContext() {
  }

  public RmiCallContext(String threadLocalStorageId, long connectionId, byte[] credential,
      Hashtable<String, Object> loggingContext, ProfilingCorrelator profilingCorrelator) {
    this.threadLocalStorageId = threadLocalStorageId;
    this.connectionId = connectionId;
    this.credential = credential;
    this.loggingContext = loggingContext;
    this.profilingCorrelator = profilingCorrelator;
  }

  public String getThreadLocalStorageId() {
    return threadLocalStorageId;
  }

  public long getConnectionId() {
    return connectionId;
  }

  public byte[] getCredential() {
    return credential;
  }

  public Map<String, Object> getLoggingContext() {
    return loggingContext;
  }

  public ProfilingCorrelator getProfilingCorrelator() {
    return profilingCorrelator;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void readOptimized(OptimizedInput input) throws IOException {
    threadLocalStorageId = input.readString();
    connectionId = input.readLong();
    // A length of -1 stands for a null credential, as writeOptimized writes it. A length of 0
    // gives an empty array, so null and empty credentials stay distinct after the trip.
    int credentialLength = input.readInt();
    if (credentialLength < 0) {
      credential = null;
    } else {
      credential = new byte[credentialLength];
      input.readFully(credential);
    }
    // The cast is unchecked because readSerializable returns an untyped value. The logging context
    // must be read after the credential and before the correlator, exactly as writeOptimized wrote
    // them.
    loggingContext = (Hashtable<String, Object>) input.readSerializable();
    profilingCorrelator = (ProfilingCorrelator) input.readSerializable();
  }

  @Override
  public void writeOptimized(OptimizedOutput output) throws IOException {
    // The stream carries no field names, so this order must match readOptimized exactly: storage
    // id, connection id, credential, logging context, correlator.
    output.writeString(threadLocalStorageId);
    output.writeLong(connectionId);
    if (credential == null) {
      output.writeInt(-1);
    } else {
      output.writeInt(credential.length);
      // For a 16-byte credential this writes 16 and then the 16 bytes. The reader allocates an
      // array of that length and fills it with readFully.
      output.write(credential);
    }
    output.writeSerializable(loggingContext);
    output.writeSerializable(profilingCorrelator);
  }

  @Override
  public byte getTypeDescriptor() {
    return 3;
  }

  @Override
  public String toString() {
    return "RmiCallContext(connection " + connectionId + ", storage " + threadLocalStorageId + ")";
  }
}

package com.norritec.base.support.cobol.host;

import java.util.Set;

/**
 * The runner of one connection to a COBOL host JVM.
 */
public interface RemoteRunner extends CommandRunner {

  int countInflightRequests();

  int getInflightNonreentrantRequestCount();

  Set<InflightRequest> getInflightRequests();

  String[] getInflightRequestDescriptions();

  long getLifetimeMillis();

  long getTotalRequests();

  void shutdown();
}

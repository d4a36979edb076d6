/*
 * Checks that each BatchJVMCluster reserves its own port and name, and holds the port with a
 * socket until closeSocket releases it.
 */
package com.norritec.base.api.testers.remoteBatch;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class BatchJVMClusterTest {

  @Test
  void holdsItsPortUntilTheFirstJVMTakesIt() throws IOException {
    BatchJVMCluster cluster = new BatchJVMCluster();
    BatchJVMCluster other = new BatchJVMCluster();
    try {
      assertNotEquals(cluster.getPort(), other.getPort());
      assertNotEquals(cluster.getName(), other.getName());
      // While the cluster holds its port, binding it on loopback fails.
      assertThrows(IOException.class, () -> new ServerSocket(cluster.getPort(), 1, InetAddress.getLoopbackAddress()).close());
      cluster.closeSocket();
      // Once released, the port can be bound again.
      try (ServerSocket taken = new ServerSocket(cluster.getPort(), 1, InetAddress.getLoopbackAddress())) {
        assertTrue(taken.isBound());
      }
    } finally {
      // closeSocket is called a second time here for cluster, so a repeated call is expected not
      // to fail.
      cluster.closeSocket();
      other.closeSocket();
    }
  }
}

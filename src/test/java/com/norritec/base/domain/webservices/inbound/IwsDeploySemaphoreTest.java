/*
 * Before each test, LOCK_FILE_PROPERTY is pointed at a file in a fresh JUnit temporary directory;
 * after each test it is cleared. Separate semaphore instances on that file show three things. An
 * exclusive lock keeps out both other exclusive and shared attempts until it is released. A
 * released shared lock doesn't block a later exclusive one.
 */
package com.norritec.base.domain.webservices.inbound;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A deployment holds the lock exclusively; the deploy service's "in progress" check takes it
 * shared and must fail while a deployment runs.
 */
class IwsDeploySemaphoreTest {

  @TempDir
  Path dir;

  @BeforeEach
  void pointAtTempFile() {
    // A new file for each test, so no lock carries over between tests.
    System.setProperty(IwsDeploySemaphore.LOCK_FILE_PROPERTY, dir.resolve("iwsDeploy.lock").toString());
  }

  @AfterEach
  void clear() {
    System.clearProperty(IwsDeploySemaphore.LOCK_FILE_PROPERTY);
  }

  @Test
  void deploymentExcludesOtherDeploymentsAndTheProgressCheckUntilReleased() {
    IwsDeploySemaphore deployment = new IwsDeploySemaphore();
    IwsDeploySemaphore other = new IwsDeploySemaphore();
    assertTrue(deployment.lockX());
    try {
      // While the deployment holds the lock, both kinds of attempt by another instance fail.
      assertFalse(other.lockX());
      assertFalse(other.lockSx());
    } finally {
      // Released in finally so the lock file is freed even when an assertion fails.
      deployment.release();
    }
    // After the release, the other instance gets the exclusive lock, and it releases it in turn.
    assertTrue(other.lockX());
    other.release();
  }

  @Test
  void progressCheckDoesNotKeepADeploymentOutAfterRelease() {
    IwsDeploySemaphore check = new IwsDeploySemaphore();
    assertTrue(check.lockSx());
    check.release();
    IwsDeploySemaphore deployment = new IwsDeploySemaphore();
    assertTrue(deployment.lockX());
    deployment.release();
  }
}

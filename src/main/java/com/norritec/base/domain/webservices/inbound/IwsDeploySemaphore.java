package com.norritec.base.domain.webservices.inbound;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Keeps inbound web service deployments from running at the same time, also between the
 * deployment tool and the application, which run in separate processes. The lock is a lock on a
 * file: a deployment holds it exclusively, and a shared lock can be had only while no deployment
 * holds it. A semaphore holds at most one lock at a time; release gives it back.
 */
public class IwsDeploySemaphore {

  private static final Logger logger = LoggerFactory.getLogger(IwsDeploySemaphore.class);

  /**
   * System property naming the lock file; by default it lies in the temporary directory.
   */
  public static final String LOCK_FILE_PROPERTY = "com.norritec.iws.deploy.lockFile";

  private static final String DEFAULT_LOCK_FILE_NAME = "iwsDeploy.lock";

  private final File lockFile;

  private RandomAccessFile file;

  private FileLock lock;

  public IwsDeploySemaphore() {
    String name = System.getProperty(LOCK_FILE_PROPERTY);
    lockFile = name != null ? new File(name) : new File(System.getProperty("java.io.tmpdir"), DEFAULT_LOCK_FILE_NAME);
  }

  /**
   * Takes the exclusive lock, for a deployment. False when another holder has any lock on it.
   */
  public synchronized boolean lockX() {
    return tryLock(false);
  }

  /**
   * Takes a shared lock, which succeeds only while no deployment holds the exclusive lock.
   */
  public synchronized boolean lockSx() {
    return tryLock(true);
  }

  /**
   * Gives back the lock held, if any.
   */
  public synchronized void release() {
    try {
      if (lock != null) {
        lock.release();
      }
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      logger.warn("Could not release the deployment lock " + lockFile, e);
    } finally {
      lock = null;
      file = null;
    }
  }

  private boolean tryLock(boolean shared) {
    if (lock != null) {
      return false;
    }
    try {
      file = new RandomAccessFile(lockFile, "rw");
      FileChannel channel = file.getChannel();
      lock = channel.tryLock(0L, Long.MAX_VALUE, shared);
    } catch (OverlappingFileLockException e) {
      // Another semaphore of this process holds the lock.
      lock = null;
    } catch (IOException e) {
      logger.warn("Could not lock the deployment lock " + lockFile, e);
      lock = null;
    }
    if (lock == null) {
      release();
      return false;
    }
    return true;
  }
}

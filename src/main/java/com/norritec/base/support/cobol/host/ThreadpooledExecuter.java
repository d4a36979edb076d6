/*
 * Wraps another executer: each invoke submits the call to a cached pool and blocks the calling
 * thread until a pooled thread finishes. It then returns the result or rethrows the failure. The
 * pool creates threads as needed and reuses idle ones. shutdown stops the pool from taking new
 * commands.
 */
package com.norritec.base.support.cobol.host;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the commands received by a COBOL host JVM on threads of its own pool, so that COBOL always
 * runs on the host's threads, and waits for each result.
 */
public class ThreadpooledExecuter implements RmiRemoteExecuter {

  private final RmiRemoteExecuter executer;

  private final ExecutorService pool;

  public ThreadpooledExecuter(RmiRemoteExecuter executer, final int jvmNumber) {
    this.executer = executer;
    final AtomicInteger threadCount = new AtomicInteger();
    // Threads are daemons named after the JVM number and a running count, such as
    // RemoteJVM2-Worker-3. Being daemons, they do not keep the JVM alive once its other threads
    // end.
    this.pool = Executors.newCachedThreadPool(new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "RemoteJVM" + jvmNumber + "-Worker-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
      }
    });
  }

  @Override
  public Serializable invoke(final RemoteCommand remoteCommand, final RmiCallContext callContext)
      throws RemoteException {
    Future<Serializable> result = pool.submit(() -> executer.invoke(remoteCommand, callContext));
    try {
      return result.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new RemoteException("Interrupted while waiting for " + remoteCommand, e);
    } catch (ExecutionException e) {
      // The command's own failure is unwrapped: a remote exception, runtime exception or error is
      // rethrown as it is. Any other checked cause is wrapped in a new RemoteException.
      Throwable cause = e.getCause();
      if (cause instanceof RemoteException) {
        throw (RemoteException) cause;
      }
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new RemoteException("Error running " + remoteCommand, cause);
    }
  }

  public void shutdown() {
    pool.shutdown();
  }
}

/*
 * Runs Task objects on a PooledExecutor and counts those handed in but not yet finished, so
 * callers can block until that count returns to zero or until the pool shuts down. execute raises
 * the count before it submits a task. Each TaskRunner lowers the count in its finally block and
 * then reports to its TaskScheduler. The count and a Latch share this object's monitor: the latch
 * is created when the count leaves zero, and released and cleared when it returns to zero. stop
 * sets a flag that ends submission retries, then shuts the executor down.
 */
package com.norritec.base.support.grid.space;

import EDU.oswego.cs.dl.util.concurrent.PooledExecutor;

import com.norritec.base.support.grid.Latch;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class ThreadPool implements Stoppable
{
  private static final Logger logger = LoggerFactory.getLogger(ThreadPool.class);

  /**
   * Created with default PooledExecutor settings; only the minimum pool size is changed
   * afterwards, through setMinimumThreadPoolSize.
   */
  private final PooledExecutor pooledExecuter;
  /**
   * Tasks counted in but not yet finished; read and written only under this object's monitor.
   */
  private int usedThreads = 0;
  private Latch workInProgressLatch = null;
  private boolean stopping = false;

  /**
   * 120000 ms, that is two minutes, bounds the wait in waitUntilStopped.
   */
  private static final long POOL_SHUTDOWN_WAIT_TIMEOUT_MILLIS = 120000;

  public ThreadPool()
  {
    pooledExecuter = new PooledExecutor();
  }

  @Override
  public void stop()
  {
    synchronized (this)
    {
      // A repeat call returns here without shutting the executor down a second time.
      if (stopping)
      {
        logger.warn("ThreadPool being asked to stop more than once; ignoring second call.");
        return;
      }
      logger.info("Thread pool shutting down.");
      stopping = true;
    }

    // Runs after the lock is released; the flag is already set, so any execute retry loop sees
    // beingStopped and stops resubmitting.
    pooledExecuter.shutdownNow();
  }

  public void execute(Task task, TaskScheduler scheduler)
  {
    TaskRunner runner = new TaskRunner(task, scheduler);

    // Counted before submission so that the runner's own decrement can never come first; a fast
    // task finishing before this call could otherwise drive the count below zero.
    incrementThreadCount();
    boolean submitted = false;
    boolean submitRunner = true;
    // Loops only while handlerInterruption asks for a retry and the pool is not stopping; once the
    // pool is stopping, no further submission is attempted.
    while (submitRunner && (!beingStopped()))
    {
      submitRunner = false;
      try
      {
        logger.debug("Submitting to pooled executer: " + task);
        pooledExecuter.execute(runner);
        submitted = true;
        logger.debug("Pooled executer submission complete: " + task);
      }
      catch (InterruptedException e)
      {
        submitRunner = handlerInterruption(runner, e);
      }
    }
    // A runner that never ran will never reach its own decrement, so the count is undone here; a
    // runner that did run decrements in its finally block instead.
    if (!submitted && !runner.taskRunMethodCalled())
    {
      decrementThreadCount();
    }
  }

  /**
   * @param runner the runner whose submission was interrupted
   * @param e the interruption
   * @return true if the runner should be submitted again
   */
  private boolean handlerInterruption(TaskRunner runner,
    InterruptedException e)
  {
    boolean submitRunner = false;
    logger.warn("Thread " + Thread.currentThread().getName()
      + " interrupted scheduling work");

    e.printStackTrace();

    // Resubmitting is allowed only while the task has not started, so a started task is not run a
    // second time.
    if (!runner.taskRunMethodCalled())
    {
      submitRunner = true;
    }
    else if(beingStopped())
    {
      logger.info("Not attempting to repeat task because the threadpool is being stopped.");
    }
    else
    {
      logger.warn("The run method was called. Will not repeat attempt at task run.  The thread pool is not being shut down.");
    }
    return submitRunner;
  }

  public void waitUntilAllComplete()
  {
    // Read the latch under the same lock used to create and release it.

    Latch latchToWaitOn = null;

    logger.info("Waiting for tasks to complete.");

    synchronized (this)
    {
      latchToWaitOn = workInProgressLatch;
    }

    // The latch is null whenever the count is zero, so there is nothing to wait for then.
    if (latchToWaitOn != null)
    {
      // Waits until the count next drops to zero and decrementThreadCount releases this latch.
      latchToWaitOn.acquire(this);
    }

    logger.info("All tasks complete.");
  }

  private synchronized void incrementThreadCount()
  {
    // Only the first task after an idle period makes a new latch: a count of 0 going to 1 creates
    // it, and 1 going to 2 reuses it.
    if (usedThreads == 0)
    {
      workInProgressLatch = new Latch();
    }
    usedThreads++;
  }

  private synchronized void decrementThreadCount()
  {
    usedThreads--;

    // Back at zero, the latch is released for any waiters and cleared, so the next increment makes
    // a fresh one.
    if (usedThreads == 0)
    {
      workInProgressLatch.release();
      workInProgressLatch = null;
      logger.debug("mutex released");
    }
  }

  public void setMinimumThreadPoolSize(int minimumThreads)
  {
    pooledExecuter.setMinimumPoolSize(minimumThreads);
  }

  private class TaskRunner implements Runnable
  {
    private Task task;
    private TaskScheduler scheduler;
    private boolean taskRunMethodCalled = false;

    public TaskRunner(Task task, TaskScheduler scheduler)
    {
      this.task = task;
      this.scheduler = scheduler;
    }

    @Override
    public void run()
    {
      try
      {
        // Set before the task runs so that an interrupted submission which already reached this
        // point is not retried.
        taskRunMethodCalled = true;
        logger.debug("Running task: " + task);
        task.run(scheduler);
        logger.debug("Task complete: " + task);
      }
      catch (Throwable e)
      {
        // Deliberately logged and not rethrown.
        logger.error("Error encountered running task: " + task.getId()
          + " of class " + task.getClass().getName(), e);
      }
      finally
      {
        // Runs even when the task throws, and before the scheduler is told the task completed.
        decrementThreadCount();
        scheduler.taskCompleted(task);
      }
    }

    public boolean taskRunMethodCalled()
    {
      return taskRunMethodCalled;
    }
  }

  /* (non-Javadoc)
   * @see com.norritec.base.support.grid.space.Stoppable#beingStopped()
   */
  @Override
  public synchronized boolean beingStopped()
  {
    return stopping;
  }

  PooledExecutor getPooledExecuter()
  {
    return pooledExecuter;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.support.grid.space.Stoppable#waitUntilStopped()
   */
  @Override
  public boolean waitUntilStopped()
  {
    try
    {
      // Blocks up to two minutes for the executor to terminate; an interruption while waiting is
      // rethrown as a LoggedException.
      pooledExecuter.awaitTerminationAfterShutdown(
        POOL_SHUTDOWN_WAIT_TIMEOUT_MILLIS);

      return true;
    }
    catch (InterruptedException e)
    {
      throw LoggedException.wrap(logger,
        "Threadpool did not shut down after waiting "
          + POOL_SHUTDOWN_WAIT_TIMEOUT_MILLIS + "ms", e);
    }
  }
}

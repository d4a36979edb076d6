package com.norritec.base.support.util;

import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstract base class for thread-safe object pools.
 * @param <T> The object type.
 *
 */
public abstract class AbstractPool<T> {
  
  private static final Logger logger = LogManager.getLogger();
  
  private final int maxSize;
  /**
   * Holds every object created and not yet removed, both in use and idle; its size is what is
   * compared against maxSize.
   */
  private final Set<T> all = ConcurrentHashMap.newKeySet();
  /**
   * Holds only the idle objects, and is always a subset of all. take() on this deque is where
   * claimObject blocks when the pool is full.
   */
  private final BlockingDeque<T> available = new LinkedBlockingDeque<>();
  
  /**
   * Creates a new object pool with the given maximum size.
   * @param maxSize The maximum number of objects that the pool will contain.
   */
  protected AbstractPool(int maxSize) {
    this.maxSize = maxSize;
  }
  
  /**
   * Executes a generic closure passing one of the objects from the pool.
   * @param <R> The result type of the closure.
   * @param runnable The closure to execute.
   * @return The result of the closure.
   * @throws Exception
   */
  public <R> R executeWithObject(ExecuteWith<T,R> runnable) throws InterruptedException, Exception {
    // Blocks when the pool is at maxSize and no object is idle.
    T object = claimObject();
    try {
      return runnable.execute(object);
    } catch (Exception e) {
      logger.error("Encountered an exception", e);
      // By default this rethrows; either way the finally block still hands the object back.
      return handleException(object, e);
    } finally {
      // Runs on success and on failure, so an object goes back to available unless it was removed
      // while in use.
      releaseObject(object);
    }
    
  }
  
  /**
   * Support for removing an object from the pool, without returning it to the pool.
   * Provides a way for a subclass to invalidate the given object when closed orthogonally to following
   * the parent class processing.
   * Derived classes can manage number in the pool in the following manner:
   *   - pool max size S
   *   - start as 0
   *   - when createObject() is called, then existing pool size N increases by 1, so as long as
   *     N <= S, objects can be created and returned to the pool after use
   *   - if during removeObject(T), N falls to 0, then removeObject() will immediately create a new T as an N to fill that
   *     0 slot within this same call, and add that new T to the available pool
   *     - this will be - in practice - the object that a blocking-waiting claimObject() will then return, with hindsight
   *  - if more than one object is closed in this manner, those oblects are discarded
   * @param object
   * @return true if the object was part of the pool.
   */
  protected boolean removeObject(T object) {
    logger.debug("Removing object " + object + " from the pool, at subclass's request");
    // The object is closed before it leaves the collections, so a closed object can still be seen
    // in all for a short moment.
    closeObject(object);
    boolean result;
    synchronized (all) {
      result = all.remove(object); 
      // An idle object is also taken out of available, so it cannot be claimed after it has been
      // closed.
      if (available.remove(object)) {
        logger.error("Should not be removing an available object from the pool");
      }
    }
    
    // Prevent the pool from running dry when closing the last remning resource.
    // If we closed the last available resource but a blocking threads may be waiting to claim, then create a
    // a new one for the possibly waiting claimObject() calls to claim.
    synchronized (all) {
      // A possible threaded scenario, which this is checking against, could look like:
      // - claimObject() completes and returns a resource
      // - releaseOjbject() checks all.contains(object), in return lifecycle, will be true
      // - about to place object in the available collection, but the subclass locks the thread for some reason
      // - another thread now calls removeResource()
      // - object is thus removed and available has zero
      // - another claimObject call finds the available collection empty but few Candidates left, so another object is created and added
      // - then the first thread continues and adds the now closed/removed object back into the available collection
      // The 'synchronized' block prevents the second thread from level-jumping while we protect against the possiblity of the
      // object not getting its chance to be closed in the first place.
      if (all.isEmpty()) {
        logger.debug(
            "Removal of the last object in the 'all' collection, adding a new one, so not to block a possible concurrently waiting claimObject call.");
        // The replacement is created under the same lock that claimObject uses to create objects.
        // This keeps the pool from becoming empty while a thread is waiting in take().
        T newObject = createObject();
        all.add(newObject);
        available.add(newObject);
      }
    }
    
    return result;
  }
  
  /**
   * After the object has been used in the executeWithObject method, this method tries to put it back in the pool of available objects.
   * The following handles the scenario where this has been closed orthogonally to the claim-lifecycle calls, so should not be added back to the available pool.
   * @param object
   */
  private void releaseObject(T object) {
  	// An object removed while it was in use is dropped here instead of being made available again.
  	synchronized (all) {
  	if (all.contains(object)) {
  		logger.debug("Object being returned to the available pool");
  		available.add(object);
  	} else {
  		logger.debug("Object was not in the 'all' collection (maybe it was removed?), so was not re-added to the available pool");
  	}
  	}
  }
  
  private T claimObject() throws InterruptedException {
    // This peek is not locked, so another thread may take the last idle object before take() runs;
    // this thread then waits for a release.
    if (available.peek() == null) {
    	// Attempt to create new object, but because we're possibly in a transitional state within removeObject() 
    	// where the all collection has not yet been rectified, must synchronized here, or otherwise will be
    	// some window where an extra object can be inserted into the pool
    	synchronized (all) {
	      // There is no existing available object
	      // If the pool has not reached max size ...
	      if (all.size() < maxSize) {
	        logger.debug("There is no existing available object in the pool, but pool size(" + all.size() + ") is currently less than max(" + maxSize + "), so creating a new one.");
	        // Create a new one and return it.
	        T object = createObject();
	        all.add(object);
	        // A newly created object goes straight to the caller and only enters available when it
	        // is released.
	        return object;
	      } else {
	        logger.debug("There is no existing available object in the pool, and currently the pool size is the max(" + maxSize + "), so will have to await for an object's return to the pool.");
	      }
    	}
    } else {
      logger.debug("There is an existing available object in pool, will pop it and use it");
    }
    // Either an object is available or the pool has no room to create new ones - take() blocks until one is available.
    return available.take();
  }
  
  /**
   * Handles an exception thrown during usage of the object. By default
   * rethrows the exception - override to handle the exception and allow
   * an alternate value to be returned.
   * @param <R> The result type of the closure.
   * @param object The object that threw the exception.
   * @param e The exception thrown while using the object.
   * @return A replacement result value; also can choose to throw another exception.
   * @throws Exception
   */
  protected <R> R handleException(T object, Exception e) throws Exception {
    // Subclasses may override this to return a fallback result instead of propagating the
    // exception.
    throw e;
  }
  
  /** Closes an object that is being removed from the pool. 
   * @param object an object.*/
  protected void closeObject(T object) {
    // Do nothing by default.
  }
  
  /** Creates a new object. 
   * @return a Resource.*/
  protected abstract T createObject();
  /**
   * Gets the max size of pool.
   * @return int.
   */
  public int getMaxSize() {
    return maxSize;
  }
  /**
   * Gets the size of pool.
   * @return size.
   */
  public int getSize() {
    // Counts objects in use as well as idle ones; getNumAvailable counts only the idle ones.
    return all.size();
  }
  /**
   * Gets the available size
   * @return available size.
   */
  public int getNumAvailable() {
    return available.size();
  }
  
  /**
   * Executes a generic closure passing one of the objects from the pool.
   * @param <R> The result type of the closure
   */
  public interface ExecuteWith<T,R> {
    /**
     * Executes the closure passing one of the objects for use.
     * @param object The object to use in the closure.
     * @return The result of the closure.
     * @throws Exception
     */
    public R execute(T object) throws Exception;
  }
}

package com.norritec.base.api.batch;

import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.cluster.listener.HousekeepingDaemonListener;
import com.norritec.base.support.cluster.listener.SchedulerDaemonListener;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.util.List;

/**
 * This class is used to start daemon processing on the specified node. A node is
 * a batch or online JVM participating in a cluster. Daemon processing ensures that
 * at any point in time, there is only one node on which a daemon thread is either
 * running or is attempting to acquire the lock to start running. 
 * <p>
 * A subclass can be used instead by naming it in the property
 * com.oracle.ouaf.batch.daemonRunnerWrapperClass. The class is instantiated once
 * per JVM; if it cannot be loaded, the default implementation is used.
 */
public class DaemonRunnerWrapper {
    
	private static final Logger logger = LoggerFactory.getLogger(DaemonRunnerWrapper.class);
	
	/**
	 * Chosen once at class initialisation. The named class must extend DaemonRunnerWrapper. Any
	 * load or cast failure is logged and falls back to the default, never thrown.
	 */
	private static final DaemonRunnerWrapper INSTANCE;
	
	static {
		String wrapperClassName =
			ApplicationProperties.getNullableProperty("com.oracle.ouaf.batch.daemonRunnerWrapperClass");
		DaemonRunnerWrapper instance;
		
		if (wrapperClassName == null) {
			instance = new DaemonRunnerWrapper();
		} else {
			try {
				Class<?> clazz = Class.forName(wrapperClassName);
				instance = (DaemonRunnerWrapper) clazz.newInstance();
				logger.info("Using " + wrapperClassName + " to run daemons");
			} catch (Exception e) {
				logger.error("Error loading and instantiating class " + wrapperClassName +
					" as specified in property " + "com.oracle.ouaf.batch.daemonRunnerWrapperClass" +
					", using default implementation", e);
				instance = new DaemonRunnerWrapper();
			}
		}

		INSTANCE = instance;
	}
	
	/**
	 * Takes an instance of a ClusteredNode and uses it to start the daemon
	 * processing of this JVM.
	 */
	static public void runWrappedDaemons(
			ClusteredNode         node) {

	    INSTANCE.runDaemons(node);
	}

	/**
	 * Used by {@link #runWrappedDaemons(ClusteredNode)} to start the
	 * daemon processing for this JVM. If the node is configured as a scheduler
	 * daemon, the scheduler and housekeeping daemon listeners are registered and
	 * this cluster member claims each daemon slot that is free.
	 */
	protected void runDaemons(
			ClusteredNode         node) {

		int myMemberId = 0;
	    
		// Nodes not configured as scheduler daemons never claim either daemon slot.
		if (node.getGridNodeConfiguration().isSchedulerDaemon()) {

			NamedCache cache;

			cache = CacheFactory
			.getCache("SchedulerDaemon");

			// Daemon setup

			// Ensure cache state listener in place before affecting cluster

			cache
			.addMapListener(new SchedulerDaemonListener(node));

			// remove the scheduler daemon entry if its member is no longer
			// in the member list

			try {
				// Locking key 0 with a wait of -1 blocks until the lock is held, so only one
				// member at a time checks and claims the slot.
				cache.lock(0,-1);
				if (cache.get(0) != null) {
					int oldSchedulerMember = (Integer) cache.get(0);
					List<Integer> members = BatchClusterCache
					.getCurrentMemberList();

					// An entry owned by a member that has left the cluster is dropped so the slot
					// can be claimed again.
					if (!members.contains(oldSchedulerMember)) {
						cache.remove(0);
					}
				}
				
				cache = CacheFactory
				.getCache("SchedulerDaemon");

				// The slot is claimed only when no live member holds it.
				if (cache.isEmpty()) {
					myMemberId = cache.getCacheService().getCluster().getLocalMember().getId();
					
					// An expiry of -1 keeps the entry until it is removed, so the claim does not
					// lapse by time.
					cache.put(0, myMemberId, (long)-1);
				} 
			} finally {
				// The lock is released even if the check or the claim throws.
				cache.unlock(0);
			}

			// Ensure cache state listener in place before affecting cluster

		    NamedCache houseKeepingDaemonCache = CacheFactory
			.getCache("HousekeepingDaemon");
                    houseKeepingDaemonCache
			.addMapListener(new HousekeepingDaemonListener(node));

			try {
				// The housekeeping slot follows the same lock, clean-up and claim steps as the
				// scheduler slot, under its own cache.
				houseKeepingDaemonCache.lock(0, -1);

				// remove the housekeeping daemon entry if its member is no
				// longer in the member list

				if (houseKeepingDaemonCache.get(0) != null) {
					int oldHousekeepingMember = (Integer) houseKeepingDaemonCache.get(0);
					List<Integer> members = BatchClusterCache
					.getCurrentMemberList();

					if (!members.contains(oldHousekeepingMember)) {
						houseKeepingDaemonCache.remove(0);
					}
				}

				// Daemon setup
				
				houseKeepingDaemonCache = CacheFactory
				.getCache("HousekeepingDaemon");

				if (houseKeepingDaemonCache.isEmpty()) {
					myMemberId = houseKeepingDaemonCache.getCacheService().getCluster().getLocalMember().getId();
					houseKeepingDaemonCache.put(0, myMemberId, (long) -1);
				} 

			} finally {
				houseKeepingDaemonCache.unlock(0);
			}

		}
	}

}

/*
 * Sends commands to one child JVM through an RmiRemoteExecuter, attaching an RmiCallContext with
 * the thread storage id, connection id, credential, logging MDC and profiling correlator. Every
 * command except a ping is recorded as in flight while it runs. A call from a thread that is not
 * already inside a COBOL callback chain marks that thread's storage, so nested calls keep using
 * this same child JVM. Failures go to the RemoteRunnerCallback, and invoke then returns null.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.api.ProfilingCorrelator;
import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.base.support.cobol.host.command.PingCommand;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.MDC;

public class RemoteRunnerImpl implements RemoteRunner {

	private static final Logger logger = LoggerFactory.getLogger(RemoteRunnerImpl.class);
	private static final String METHOD_DESCR = ClassUtils.getUnqualifiedName(RemoteRunnerImpl.class) + ".invoke(): ";

	private final RmiRemoteExecuter rmiCommandRunner;
	private final RemoteRunnerCallback remoteRunnerCallback;

	private final long connectionId;
	private final byte[] credential;

	/**
	 * Counts running non-ping commands; the nonreentrant counter counts only those started outside
	 * a COBOL callback chain.
	 */
	private final AtomicInteger inflightRequestCount = new AtomicInteger();
	private final AtomicInteger inflightNonreentrantRequestCount = new AtomicInteger();

	private final AtomicLong requestCounter = new AtomicLong(0);
	/**
	 * Guarded by synchronized(this) on this runner.
	 */
	private final Set<InflightRequest> inflightRequests = new HashSet<InflightRequest>();
	/**
	 * Counts CallCobolCommand calls only; a first-use time of 0 means COBOL has not been called
	 * yet.
	 */
	private AtomicLong totalRequests = new AtomicLong(0);
	private final AtomicLong timeOfFirstCOBOLUse = new AtomicLong(0);

	public RemoteRunnerImpl(RmiRemoteExecuter rmiCommandRunner, RemoteRunnerCallback remoteRunnerCallback,
				 long connectionId, byte[] credential) {
		this.rmiCommandRunner = rmiCommandRunner;
		this.remoteRunnerCallback = remoteRunnerCallback;
		this.connectionId = connectionId;
		this.credential = credential;
	}

	public Serializable invoke(RemoteCommand remoteCommand) {
		if (remoteCommand instanceof CallCobolCommand) {
			// Only the caller that raises the count to 1 records the time, so it is set once even
			// under concurrent calls.
			long count = totalRequests.incrementAndGet();
			//only record the first use to capture the lifetime of the remote jvm.
			if(count==1) {
				notifyOfFirstCOBOLUse();
			}
		}

		InflightRequest inflightRequest = null;
		ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
		// Captured before the flag is set, so only the call that set it clears it in finally;
		// nested calls see true and leave the flags alone.
		final boolean isOuterJavaThread = !storage.isWithinCOBOLCallbackChain();
		// We don't care about keeping track of trivial ping commands (not much time to keep an eye on them)
		if (!(remoteCommand instanceof PingCommand)) {
			// Get an unique id. This will not change after it is
			// created.
			final long requestId = requestCounter.getAndIncrement();
			// For internal use, we'll track the number of requests
			inflightRequestCount.incrementAndGet();
			// The lock keeps the set and the timer bookkeeping consistent with the copies made by
			// getInflightRequests.
			synchronized (this) {
				RemoteRequestTimer remoteRequestTimer = storage.getRemoteRequestTimer();

				inflightRequest = new InflightRequest(remoteCommand, requestId, remoteRequestTimer);
				inflightRequests.add(inflightRequest);
				RemoteRequestTimer.requestMade(remoteCommand, connectionId);

				if (isOuterJavaThread) {
					// For the pool, we ONLY want to see remote commands
					// called outside of an outer Java/COBOL routine.
					inflightNonreentrantRequestCount.incrementAndGet();

					// This is COBOL calling a combination of COBOL and
					// Java calling COBOL.  From here on use the same remote
					// JVM no matter what.
					storage.setIsWithinCOBOLCallbackChain(true);
					storage.setPreferredRemoteJVMConnectionId(connectionId);
				}
			}
		}

		boolean success = false;

		ProfilingLogger.ProfilingTimer profilingTiming = null;
		try {
			profilingTiming = ProfilingLogger.logMethodStart(METHOD_DESCR, remoteCommand);

			logInvocation(remoteCommand);

			ProfilingCorrelator profilingCorrelator = ProfilingLogger.isProfilingEnabled(storage) ?
					storage.getProfilingLogger().getProfilingCorrelator() :
						null;

					Hashtable<String, Object> loggingContext = getMDCContext();

					RmiCallContext callContext = new RmiCallContext(storage.getThreadLocalStorageId(), connectionId, credential, loggingContext,
							profilingCorrelator);

					// If this throws, the Throwable goes to the callback and the method ends by
					// returning null.
					Serializable result = rmiCommandRunner.invoke(remoteCommand, callContext);
					success = true;
					return result;
		} catch (Throwable e) {
			remoteRunnerCallback.handleException(e);
		} finally {
			// Only tracked, non-ping requests have counters to undo.
			if (inflightRequest != null) {
				inflightRequestCount.decrementAndGet();
				synchronized (this) {
					inflightRequests.remove(inflightRequest);

					if (isOuterJavaThread) {
						inflightNonreentrantRequestCount.decrementAndGet();

						storage.setIsWithinCOBOLCallbackChain(false);
						storage.setPreferredRemoteJVMConnectionId(0);
					}

					//only in the case where this was a success should we decrement the displayed request count.
					if (success) {
						RemoteRequestTimer.requestReturned();
					}
				}

				if (success) {
					logInvocationComplete(remoteCommand);

					if (profilingTiming != null) {
						ProfilingLogger.logMethodEnd(profilingTiming);
					}
				}
			}
		}
		// Reached only after a failure has been handed to the callback without being rethrown.
		return null;

	}

	@SuppressWarnings("unchecked")
	private Hashtable<String, Object> getMDCContext() {
		return MDC.getContext();
	}

	private void logInvocationComplete(RemoteCommand remoteCommand) {
		if (logger.isDebugEnabled()) {
			logger.debug("Command invoked: " + remoteCommand);
		}
	}

	private void logInvocation(RemoteCommand remoteCommand) {
		if (logger.isDebugEnabled() && !(remoteCommand instanceof PingCommand)) {
			logger.debug("Invoking command: " + remoteCommand);
		}
	}

	public int countInflightRequests() {
		return inflightRequestCount.intValue();
	}

	public int getInflightNonreentrantRequestCount() {
		return inflightNonreentrantRequestCount.intValue();
	}

	public void handleInvocationException(Throwable e) {
		remoteRunnerCallback.handleException(e);
	}

	public Set<InflightRequest> getInflightRequests() {
		// Copied under the lock so callers can iterate without holding it.
		Set<InflightRequest> result = new HashSet<InflightRequest>();

		synchronized (this) {
			result.addAll(inflightRequests);
		}

		return result;
	}

	public String[] getInflightRequestDescriptions() {
		Set<InflightRequest> requests = getInflightRequests();

		// TreeMap orders the entries by request id; for example ids 7 and 3 give "3 - ..." before
		// "7 - ...".
		Map<Long, String> descriptionsById = new TreeMap<Long, String>();

		Iterator<InflightRequest> iter = requests.iterator();
		while (iter.hasNext()) {
			InflightRequest inflightRequest = iter.next();
			descriptionsById.put(inflightRequest.getRequestId(),
					inflightRequest.getRequestId() + " - " + inflightRequest.getRemoteCommand());
		}

		return (String[]) descriptionsById.values().toArray(new String[descriptionsById.size()]);
	}

	protected void notifyOfFirstCOBOLUse() {
		timeOfFirstCOBOLUse.set(System.currentTimeMillis());
	}

	public long getLifetimeMillis() {
		long firstUse = timeOfFirstCOBOLUse.get();
		// Returns 0 until the first CallCobolCommand, otherwise the milliseconds elapsed since it.
		return firstUse==0 ? 0 : System.currentTimeMillis()-firstUse;
	}

	public void shutdown() {
		// Only the optimized stub is shut down; any other executer is left as it is.
		if (rmiCommandRunner instanceof OptimizedRemoteExecuterStub) {
			((OptimizedRemoteExecuterStub) rmiCommandRunner).shutdown();
		}
	}

	public boolean isRemoteRunner() {
		return true;
	}

	public long getTotalRequests() {
		return totalRequests.get();
	}

	public interface RemoteRunnerCallback {
		public void handleException(Throwable t);
	}

}

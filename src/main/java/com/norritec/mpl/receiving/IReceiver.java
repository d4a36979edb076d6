package com.norritec.mpl.receiving;

import com.norritec.mpl.server.async.IRequestDelivery;
import com.norritec.xai.externalparameters.IExternalParameters;

/**
 * A receiver of the multi-purpose listener: it picks up incoming work (messages, files, staging
 * table rows...), turns each piece into a request and delivers it to the server. The server calls
 * init once, then runs the receiver in a thread of its own named by getNameForThread, until it
 * calls stopRun.
 */
public interface IReceiver extends Runnable {

	public void init(IExternalParameters pParameters, IRequestDelivery pRequestDeliveryObject,
			IReceiverUtil pReceiverUtil) throws ReceiverInitException;

	public String getNameForThread();

	/**
	 * Asks the receiver to stop; run then returns soon after.
	 */
	public void stopRun();
}

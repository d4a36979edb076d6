package com.norritec.mpl.receiving;

import com.norritec.mpl.request.IRequest;
import com.norritec.xai.server.ServerUtil;

/**
 * What the server gives a receiver.
 */
public interface IReceiverUtil {

	/**
	 * @return a new, empty request to fill and deliver
	 */
	public IRequest createRequestObject();

	public ServerUtil getServerUtil();
}

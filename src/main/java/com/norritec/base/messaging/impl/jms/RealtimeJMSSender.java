/*
 * Implements IRealtimeSender for JMS by deferring the send. send wraps the payload, the descriptor
 * from intialize and an optional message type into a RealtimeJMSMessage, and stores it on the
 * current FrameworkSession instead of contacting a broker. intialize must run before send, because
 * each message keeps the descriptor reference held at that moment.
 */
package com.norritec.base.messaging.impl.jms;

import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;
import java.util.Map;

public class RealtimeJMSSender implements IRealtimeSender {
	
	// Extra parameter key holding the outbound message type
	private static final String OUTBOUND_MESSAGE_TYPE = "OutboundMessageType";
	
	private RealtimeJMSSenderDescriptor senderDescriptor;

	/* (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.IRealtimeSender#getNewDescriptor()
	 */
	@Override
	public IRealtimeSenderDescriptor getNewDescriptor() {
		return new RealtimeJMSSenderDescriptor();
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.IRealtimeSender#intialize(com.norritec.base.messaging.impl.IRealtimeSenderDescriptor)
	 */
	@Override
	public void intialize(IRealtimeSenderDescriptor theSenderDescriptor) {
		
		// The cast requires a RealtimeJMSSenderDescriptor, such as one from getNewDescriptor; any
		// other descriptor type throws ClassCastException.
		senderDescriptor = (RealtimeJMSSenderDescriptor) theSenderDescriptor;
		
	}

	/* (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.IRealtimeSender#send(java.lang.String, java.util.Map, java.util.Map)
	 */
	@Override
	public String send(String payload, Map<String, String> extraParameters,
			Map<String, List<String>> dynamicHttpHeaders) throws Exception {

		String messageType = null;
		if(extraParameters != null){
			// Without extra parameters, or without the OutboundMessageType key, the message type
			// stays null.
			messageType = extraParameters.get(OUTBOUND_MESSAGE_TYPE);
		}
		RealtimeJMSMessage msg = new RealtimeJMSMessage(payload, senderDescriptor,messageType);
		
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		
		// The message is handed to the current session rather than sent; dynamicHttpHeaders play
		// no part in this sender.
		session.setRealtimeJMSMessage(msg);
		
		// No message ID exists yet, since one is produced only by RealtimeJMSMessage.send, so an
		// empty string is returned.
		return "";
	}

}

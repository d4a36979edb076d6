package com.norritec.base.messaging.impl;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Factory that returns a sender for the designated type of descriptor
 */
public final class RealtimeSenderFactory extends GenericBusinessObject implements
		ApplicationCache {

	/**
	 * Single instance; its constructor registers it with the context's cache registry.
	 */
	private static final RealtimeSenderFactory FACTORY = new RealtimeSenderFactory();
	private static Logger logger = LoggerFactory.getLogger(RealtimeSenderFactory.class);
	/**
	 * Cache of initialized descriptors, shared by all threads.
	 */
	private final ConcurrentHashMap<XaiSender_Id, IRealtimeSenderDescriptor> descriptors = new ConcurrentHashMap<XaiSender_Id, IRealtimeSenderDescriptor>();

	private RealtimeSenderFactory() {
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * This method is the access method for the RealtimeSenderFactory. Callers use this method to instantiate
	 * IRealtimeSenders associated by type.
	 * 
	 * @param xaiSenderId
	 * @return the sender, or null if no descriptor could be retrieved
	 */
	public static IRealtimeSender createSender(XaiSender_Id xaiSenderId) {
		// Null means the sender could not be resolved; the reason has been added as an error.
		IRealtimeSenderDescriptor descriptor = getSenderDescriptor(xaiSenderId);
		if (descriptor == null) {
			return null;
		}
		return descriptor.createSender();
	}

	public IRealtimeSenderDescriptor privateGetSenderDescriptor(XaiSender_Id xaiSenderId) {
		// return cached descriptor if exist OR retrieve it and cache
		IRealtimeSenderDescriptor descriptor = (IRealtimeSenderDescriptor) descriptors.get(xaiSenderId);
		if (descriptor == null) {
			descriptor = retrieveSenderDescriptor(xaiSenderId);
			// Failures are not cached, so every later call retries the lookup.
			if (descriptor == null) {
				return null;
			}
			// Two threads may both build a descriptor; the first one stored wins and the other is
			// discarded, so all callers share one instance.
			IRealtimeSenderDescriptor oldValue = descriptors.putIfAbsent(xaiSenderId, descriptor);
			if (oldValue != null) {
				descriptor = oldValue;
			}
		}
		return descriptor;
	}

	public static IRealtimeSenderDescriptor getSenderDescriptor(XaiSender_Id xaiSenderId) {
		return FACTORY.privateGetSenderDescriptor(xaiSenderId);
	}

	/** Clear the sender factory cache. */
	public static void refresh() {
		logger.info("Clearing Realtime Sender Factory");
		FACTORY.flush();
	}

	/**
	 * This method creates the sender descriptor from the sender's class and initializes it.
	 * 
	 * @param xaiSenderId
	 * @return the initialized descriptor, or null if it could not be created
	 */
	private IRealtimeSenderDescriptor retrieveSenderDescriptor(XaiSender_Id xaiSenderId) {
		IRealtimeSenderDescriptor descriptor = null;
		try {
			XaiSender xaiSender = xaiSenderId.getEntity();
			String xaiClassName = xaiSender.getXaiClass().getClassDefinition();
			if (StringUtilities.isBlankOrNull(xaiClassName)) {
				this.senderNotSupported(xaiSenderId.getTrimmedValue());
			}
			Object xaiClass = Class.forName(xaiClassName).newInstance();
			// Only classes implementing IRealtimeSender qualify; the instance serves only to
			// supply a matching descriptor.
			if (xaiClass instanceof IRealtimeSender) {
				IRealtimeSender sender = (IRealtimeSender) Class.forName(xaiClassName).newInstance();
				descriptor = sender.getNewDescriptor();
				descriptor.initialize(xaiSender);
			} else {
				this.senderNotSupported(xaiSenderId.getTrimmedValue());
			}
		} catch (InstantiationException e) {
			// Reflection failures are reported as a missing descriptor, and null is returned.
			this.noSenderDescriptor(xaiSenderId.getTrimmedValue());
		} catch (IllegalAccessException e) {
			this.noSenderDescriptor(xaiSenderId.getTrimmedValue());
		} catch (ClassNotFoundException e) {
			this.noSenderDescriptor(xaiSenderId.getTrimmedValue());
		}
		return descriptor;
	}

	/** Create error message that describes the missing descriptor. */
	private void noSenderDescriptor(String xaiSenderId) {
		ServerMessage message = MessageRepository.noSenderDescriptor(xaiSenderId);
		logger.error("Unable to retrieve Descriptor for Sender: '" + xaiSenderId + "'");
		this.addError(message);
	}

	/** Create error message that describes the unsupported sender. */
	private void senderNotSupported(String xaiSenderId) {
		ServerMessage message = MessageRepository.senderNotSupported(xaiSenderId);
		logger.error("Sender '" + xaiSenderId + "' is not yet supported.");
		this.addError(message);
	}

	@Override
	public String getName() {
		return "RealtimeSenderFactory";
	}

	@Override
	public void flush() {
		synchronized (this) {
			// The next request rebuilds each descriptor from its sender entity, picking up
			// configuration changes.
			descriptors.clear();
		}
	}

}

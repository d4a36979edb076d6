/*
 * Caches one realtime sender descriptor per sender id inside a single shared instance. A lookup
 * checks the map first. On a miss, it loads the sender entity, instantiates the class its XAI
 * class definition names, asks that class for a new descriptor and initializes it from the entity.
 * Failures are logged, recorded with addError and give null, which createSender passes back. The
 * instance registers itself as an application cache when built, so flush and refresh empty the map
 * and the next lookup reloads.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.UnallowedURLException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * This class is thread safe.
 * 
 */
public final class RealtimeSenderFactory extends GenericBusinessObject implements ApplicationCache {

	/**
	 * Built during class initialization; its constructor registers it as a cache, and every static
	 * method goes through it.
	 */
	private static final RealtimeSenderFactory FACTORY = new RealtimeSenderFactory();
	private static Logger logger = LoggerFactory.getLogger(RealtimeSenderFactory.class);
	private final ConcurrentHashMap<XaiSender_Id, IRealtimeSenderDescriptor> descriptors;

	private RealtimeSenderFactory() {
		descriptors = new ConcurrentHashMap<XaiSender_Id, IRealtimeSenderDescriptor>();
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * Each call returns a fresh sender from the cached descriptor, or null when no descriptor
	 * could be built.
	 */
	public static IRealtimeSender createSender(XaiSender_Id xaiSenderId) {
		IRealtimeSenderDescriptor descriptor = getSenderDescriptor(xaiSenderId);
		if (descriptor == null) {
			return null;
		}
		return descriptor.createSender();
	}

	public IRealtimeSenderDescriptor privateGetSenderDescriptor(XaiSender_Id xaiSenderId) {
		IRealtimeSenderDescriptor descriptor = descriptors.get(xaiSenderId);
		// Null results are not stored, so a failed sender is retried on its next lookup.
		if (descriptor == null) {
			descriptor = retrieveSenderDescriptor(xaiSenderId);
			if (descriptor == null) {
				return null;
			}
			// Two threads that miss at the same time may both build a descriptor. Only the first
			// one stored is kept and returned to both; the other is discarded.
			IRealtimeSenderDescriptor oldValue = descriptors.putIfAbsent(xaiSenderId, descriptor);
			if (oldValue != null) {
				// Someone already set the descriptor.
				descriptor = oldValue;
			}
		}

		return descriptor;
	}

	public static IRealtimeSenderDescriptor getSenderDescriptor(XaiSender_Id xaiSenderId) {
		return FACTORY.privateGetSenderDescriptor(xaiSenderId);
	}

	public static void refresh() {
		logger.info("Clearing Realtime Sender Factory");
		FACTORY.flush();
    }
    
    private IRealtimeSenderDescriptor retrieveSenderDescriptor(XaiSender_Id xaiSenderId) {
    	IRealtimeSenderDescriptor descriptor = null;
	    try {
		    XaiSender xaiSender = xaiSenderId.getEntity();
		    String xaiClassName = xaiSender.getXaiClass().getClassDefinition();

		    if (StringUtilities.isBlankOrNull(xaiClassName)) {
			    senderNotSupported(xaiSenderId.getTrimmedValue());
		    }

		    // This instance serves only the type check; a second instance supplies the descriptor.
		    Object xaiClass = Class.forName(xaiClassName).newInstance();

		    if (xaiClass instanceof IRealtimeSender) {
			    IRealtimeSender sender = (IRealtimeSender)Class.forName(xaiClassName).newInstance();
			    descriptor = sender.getNewDescriptor();
			    descriptor.initialize(xaiSender);
		    } else {
			    senderNotSupported(xaiSenderId.getTrimmedValue());
		    }

	    } catch (InstantiationException e) {
		    noSenderDescriptor(xaiSenderId.getTrimmedValue());
	    } catch (IllegalAccessException e) {
		    noSenderDescriptor(xaiSenderId.getTrimmedValue());
	    } catch (ClassNotFoundException e) {
		    noSenderDescriptor(xaiSenderId.getTrimmedValue());
	    } catch (NoClassDefFoundError e) {
		    logger.error("Unable to retrieve Descriptor for Sender: '"
		            + xaiSenderId.getTrimmedValue() + "'", e);
		    addError(MessageRepository.noSenderDescriptor(xaiSenderId.getTrimmedValue()));
	    } catch (UnallowedURLException e) {
		    // Uses the untrimmed id value and the exception text in the message.
		    ServerMessage message =
		    MessageRepository.invalidRequestURLForSender(xaiSenderId.getIdValue(), e.getMessage());
		    logger.error("Unable to retrieve Descriptor for Sender: '" + xaiSenderId + "'", e);
		    addError(message);
	    }
	    return descriptor;
    }

    private void noSenderDescriptor(String xaiSenderId) {
	    ServerMessage message = MessageRepository.noSenderDescriptor(xaiSenderId);
	    logger.error("Unable to retrieve Descriptor for Sender: '" + xaiSenderId + "'");
        addError(message);
    }

    private void senderNotSupported(String xaiSenderId) {
    	ServerMessage message = MessageRepository.senderNotSupported(xaiSenderId);
    	logger.error("Sender '" + xaiSenderId + "' is not yet supported.");
        addError(message);
    }

	@Override
	public String getName() {
	    return "RealtimeSenderFactory";
    }

	@Override
	public void flush() {
		// Lookups do not take this lock, so they may run alongside the clear and repopulate the
		// map right after it.
		synchronized (this) {
		    descriptors.clear();
		}
    }
}

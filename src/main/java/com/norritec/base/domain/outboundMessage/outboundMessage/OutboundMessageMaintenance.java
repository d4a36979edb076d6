/*
 * Adds outbound-message specific behaviour to the inherited maintenance hooks for reading, adding
 * and changing a message. On read it fills the returned element with the descriptions of the
 * referenced records, information text, any error message, and a switch that says whether an XSL
 * is configured. On change, when both XSL switches are set, it runs an XSL preview transform
 * instead of the inherited change. After an add, and after a change that sets the pending switch,
 * a real-time message is sent through RealtimeOutboundMessage. Both the XSL switch and the
 * transform use getOutboundMessageXSL, which queries OutboundMessageProfile by message type and
 * external system.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.domain.integration.RealtimeOutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.base.messaging.api.XSLTransformer;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.SystemConfig;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

/**
 * 
 * Outbound Message Maintenance - the logic for the maintenance goes in this class.
 * 
 */
public class OutboundMessageMaintenance extends OutboundMessageMaintenance_Gen {

	/**
	 * Used only in transformMessage, where it logs the wrapped TransformerException.
	 */
	private static final Logger logger = LoggerFactory.getLogger(OutboundMessageMaintenance.class);
	/**
	 * Each description is written only when its reference resolves, so a missing external system,
	 * batch control or type leaves that field out of the element.
	 */
	@Override
	protected void afterReadRoot(DataElement targetElement, OutboundMessage sourceOutboundMessage) {

		NotificationExternalId entityExt = sourceOutboundMessage.getNotificationExternal();
		if (entityExt != null) {
			targetElement.put(STRUCTURE.EXT_SYS_DESCR, entityExt.fetchLanguageDescription());
		}

		
		BatchControl entityBatch = null;
		// The batch control reference is optional, so the id is checked for null before getEntity
		// is called.
		if (sourceOutboundMessage.getBatchControlId() != null) {
		  entityBatch = sourceOutboundMessage.getBatchControlId().getEntity();
		}
		
		if (entityBatch != null) {
			targetElement.put(STRUCTURE.BATCH_DESCR, entityBatch.fetchLanguageDescription());
		}

		OutboundMessageType entityType = sourceOutboundMessage.getType();
		if (entityType != null) {
			targetElement.put(STRUCTURE.OUTMSG_TYPE_DESCR, entityType.fetchLanguageDescription());
		}

		targetElement.put(STRUCTURE.OUTMSG_INFO, sourceOutboundMessage.fetchInformation());

		// The error message is added only when the status is an error status; in every other
		// status ERROR_MSG is left unset.
		if (sourceOutboundMessage.getStatus().isError()) {
			targetElement.put(STRUCTURE.ERROR_MSG, sourceOutboundMessage.getErrorMessage());
		}
		setXSLSwitch(targetElement, sourceOutboundMessage);
	}

	@Override
	public void change(DataElement element) {

		// Both switches must be true: XSLT_SW says a profile XSL exists (it is set on read), and
		// XSL_TRANSF_SW asks for the transform. In that case super.change is not called.
		if (element.getBool(STRUCTURE.XSLT_SW).isTrue() && element.getBool(STRUCTURE.XSL_TRANSF_SW).isTrue()) {
		
			OutboundMessage_DTO outboundMessageDto = (OutboundMessage_DTO) element.getPrimaryRow();
			// The entity is loaded by the row's id, so the transform reads the stored XML source,
			// not a value in the incoming element.
			OutboundMessage entity = outboundMessageDto.getId().getEntity();
			String xslt = getOutboundMessageXSL(entity);			
			// If no XSL is found, neither the transform nor the inherited change runs.
			if (!isNullOrEmpty(xslt)) {
				applyXSLTransformation(element, entity, xslt);
			}
		} else {
			super.change(element);
		}
	}

	
	
	@Override
	protected void afterAddRoot(DataElement element, OutboundMessage entity) {
		// Only real-time messages are sent at once; the thread-local setting decides whether send
		// failures are trapped.
		if (entity.getProcessingMethod().isRealTime()) {
			ThreadlocalStorage threadlocalStorage = ThreadlocalStorage.getLinkedStorage();
			sendRealtimeMessages(entity, threadlocalStorage.isThrowException());
		}
	}
	
	@Override
	protected void afterChangeRoot(DataElement element, OutboundMessage entity) {
		// One DTO serves both switches. If PEND_SW and CANC_SW are both true, the status is first
		// set to PENDING (and a real-time message is sent), then set to CANCELED, so the final
		// status is CANCELED.
		OutboundMessage_DTO entityDTO = entity.getDTO();
		if (element.getBool(STRUCTURE.PEND_SW).isTrue()) {
			entityDTO.setStatus(OutboundMessageStatusLookup.constants.PENDING);
			entity.setDTO(entityDTO);
			if (entity.getProcessingMethod().isRealTime()) {
				ThreadlocalStorage threadlocalStorage = ThreadlocalStorage.getLinkedStorage();
				sendRealtimeMessages(entity, threadlocalStorage.isThrowException());
			}
		}
		
		if (element.getBool(STRUCTURE.CANC_SW).isTrue()) {
		
			entityDTO.setStatus(OutboundMessageStatusLookup.constants.CANCELED);
			entity.setDTO(entityDTO);
		}
	}
	
	/**
	 * This will send the messages for the realtime outbound message
	 */
	private void  sendRealtimeMessages(OutboundMessage entity,boolean trapExcepSW) {
		// create an instance of real time outbound message
		RealtimeOutboundMessage outMsg = RealtimeOutboundMessage.Factory.newInstance();
		// The type id and external system id are trimmed, and the business object data area is
		// converted to dom4j only when it is present. Persist is false, and create() sends the
		// message.
		OutboundMessage_DTO entityDTO = entity.getDTO();
		// set the values of the outbound message
		// set the outbound message instance
		outMsg.setOutboundMessage(entity);
		//Set  the outbound message type
		outMsg.setOutboundMessageType(entityDTO.getTypeId().getTrimmedValue());
		//set the external system
		outMsg.setExternalSystemId(entityDTO.getNotificationExternalId().getTrimmedValue());
		// set the Document
		Document boXmlDataArea = entityDTO.getBusinessObjectXMLDataArea();
		if (boXmlDataArea != null)  {
		// convert the W3C Document to DOM 4j
			org.dom4j.Document doc = XMLUtils.convertToDom4J(boXmlDataArea);
			// Set the document
			outMsg.setBoXmlDataArea(doc);
		}
		//set the outbound message source XML
		outMsg.setMessage(entityDTO.getXmlSource());
		// set the persist switch
		outMsg.setPersist(false);
		// set the trap Exception switch
		outMsg.setTrapException(trapExcepSW);		
		// create the real time outbound message
		outMsg.create();
	}

	private void setXSLSwitch(DataElement targetElement, OutboundMessage sourceOutboundMessage) {
		
		String xslt = getOutboundMessageXSL(sourceOutboundMessage);
		
		// The switch is true exactly when getOutboundMessageXSL returns a non-empty XSL.
		Bool isXSLExist = Bool.valueOf(!isNullOrEmpty(xslt));
		
		targetElement.put(STRUCTURE.XSLT_SW, isXSLExist);

	}

	/**
	 * Looks up the XSL of the outbound message profile for the message's type and external system.
	 * @param sourceOutboundMessage
	 * @return the XSL, or an empty string when no profile is found
	 */
	private String getOutboundMessageXSL(OutboundMessage sourceOutboundMessage) {

		// An empty string is returned when the type or external system is missing, or when no
		// profile matches.
		String xslt = "";
		if (sourceOutboundMessage.getType() == null || sourceOutboundMessage.getNotificationExternal() == null) {
			return xslt;
		}
		OutboundMessageType_Id type = sourceOutboundMessage.getType().getId();
		// When the external system has a template external system, the profile is looked up under
		// that template system instead of the system's own id.
		NotificationExternalId_Id extSys = sourceOutboundMessage.getNotificationExternal().getTemplateExternalSystemId() == null ? sourceOutboundMessage
				.getNotificationExternal().getId() : sourceOutboundMessage.getNotificationExternal().getTemplateExternalSystemId();

		Query qry = createQuery(
				"from OutboundMessageProfile profile where profile.id.type.id = :outboundMessageType and profile.id.notificationExternal.id =:extSystem",
				getClass().getSimpleName());
		qry.bindId("outboundMessageType", type);
		qry.bindId("extSystem", extSys);

		// firstRow means only the first matching profile is used if more than one exists.
		OutboundMessageProfile result = (OutboundMessageProfile) qry.firstRow();

		if (result != null) {
			xslt = result.getOutboundMessageXSL();
		}
		return xslt;
	}

	private void applyXSLTransformation(DataElement element, OutboundMessage entity, String xslFileName) {

		FeatureConfigurationOptionInfo feature = FeatureConfigurationOptionsCache.getHighestSequenceOptionFor(
				"F1EM", "F1XL");

		// If the feature option is absent, the value is an empty string, so the XSL name is used
		// without a directory prefix.
		String optionValue = feature == null ? "" : feature.getValue();

		// For example, an option value "F1FL" with the directory "C:\xsl" turns "msg.xsl" into
		// "C:/xsl/msg.xsl".
		if ("F1FL".equals(optionValue.trim())) {
			String dir = getXSLDirectory();
			xslFileName = dir + xslFileName;
		}

		// On success the transformed text goes into XSL_TRANSF_SOURCE, and XSL_TRANSF_SW is set
		// true before the result override is applied.
		if (xslFileName != null && xslFileName.length() > 0) {
			String transformedMessage = transformMessage(xslFileName, entity.getXmlSource());
			element.put(STRUCTURE.XSL_TRANSF_SOURCE, transformedMessage);
			element.put(STRUCTURE.XSL_TRANSF_SW, Bool.valueOf(true));

			setOverrideResultForChange(element);
		}
	}

	private String getXSLDirectory() {
		String dir = SystemConfig.getXslDirectory();
		if (dir != null && !isNullOrEmpty(dir)) {
			// The regex "\\\\" matches a single backslash, so Windows separators become forward
			// slashes.
			dir = dir.replaceAll("\\\\", "/");
			int length = dir.length();
			// Adds a trailing slash only when it is missing, so "dir/" and "dir" both become
			// "dir/".
			if ((dir.length() > 0) && ('/' != (dir.charAt(length - 1)))) {
				dir = dir + "/";
			}
			return dir;
		} else {
			addError(MessageRepository.missingXSLFolder());
		}
		return null;
	}

	private String transformMessage(String requestXSL, String message) {
		try {
			return XSLTransformer.transformMessage(requestXSL, message);
		} catch (TransformerException e) {

			// A TransformerException is logged through the class logger and rethrown wrapped, so
			// the change stops rather than returning partial output.
			throw LoggedException.wrap(logger, "Unexpected TransformerException", e);
		}
	}
}

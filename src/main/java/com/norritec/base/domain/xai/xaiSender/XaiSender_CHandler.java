/*
 * Validates XAI sender records by supplying the seven rules in getValidationRules, each a
 * CustomRule bound to a nested AbstractCustomValidation class that reads the XaiSender and reports
 * errors against a property. Three rules require the JMS connection, queue or topic fields for the
 * JMS sender classes, and one restricts the XAI class to a fixed list of sender class ids. The URL
 * rule runs at save time when a URI-validation application property is on: it gathers the sender's
 * context values, expands @NAME@ variables from an extendable lookup, and checks that a
 * DynamicUrlManager can build a URL from the result. Two further rules run only on change, and
 * only when the XAI class differs from the stored one, rejecting context types that the new class
 * does not allow.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.messaging.impl.AbstractUrlBasedSender;
import com.norritec.base.messaging.impl.DynamicUrlManager;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XaiSender_CHandler extends
		AbstractChangeHandler {
	private static final Logger logger = LoggerFactory
			.getLogger(XaiSender_CHandler.class);
   /**
    * Business object name of the extendable lookup that holds URL substitution variables; it
    * serves both as the lookup's BO id and as the BO instance that is read for the variable's
    * value.
    */
   private static final String URL_SUBSTITUTION_EXTENDABLE_LOOKUP_BO = "F1-URLSubstitutionVariable";

	@Override
	public ValidationRule[] getValidationRules() {
		// Each entry builds a fresh CustomRule whose validation class holds the actual check, so
		// adding a rule here means adding a factory method and a nested class like the ones below.
		return new ValidationRule[] {
				xaiJmsConnectionIdRequiredWhenClassIsJmsSenderOrReceiverOrTopic(),
				xaiJmsQueueRequiredWhenClassIsJmsSender(),
				xaiJmsTopicRequiredWhenClassIsJmsReceiverOrTopic(),
				validateXAIClassForXAISender(),
				validateXAISenderContextURLValues(),
				validateXAISenderContextSoapValues(),
				validateXAISenderContextTypeAssignment()};
	}

	/**
	 * If xaiClass is JMS Queue or JMS Topic, then this field is required.
	 * 
	 */
	public static final ValidationRule xaiJmsConnectionIdRequiredWhenClassIsJmsSenderOrReceiverOrTopic() {
		return new CustomRule("XaiSender:Validate JMS Connection Id",
				"XAI JMS Connection is Required if XAI Class is JMS Sender or JMS Receiver",
				ValidateThatXaiJmsConnectionIdRequiredWhenClassIsJmsSenderOrReceiverOrTopicSender.class);
	}

	/**
	 * This class will perform the validation of whether the field is required,
	 * based on the values soecified for the xaiClassFIeld.
	 * 
	 */
	public static class ValidateThatXaiJmsConnectionIdRequiredWhenClassIsJmsSenderOrReceiverOrTopicSender
			extends
			AbstractCustomValidation {

		// This field is always validated , regardless.
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.xaiJmsConnectionId };
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity,
				DataTransferObject oldDTO) {
			// The connection is needed for either JMS sender class, queue (RTJMSQSNDR) or topic
			// (RTJMSTSNDR), while the queue and topic rules below each cover just one of them.
			XaiSender xaiSender = (XaiSender) changedBusinessEntity;
			// if not empty, then nothing to do.
			if (!isNull(xaiSender.getXaiJmsConnectionId())) {
				return;
			}
			XaiClass xaiClass = xaiSender.getXaiClass();
			// A missing class becomes an empty string, which matches neither id, so a sender with
			// no class never gets this error.
			String strXaiClass = xaiClass == null ? "" : xaiClass.getId()
					.getTrimmedValue();
			if (strXaiClass.equals("RTJMSQSNDR")
					|| strXaiClass.equals("RTJMSTSNDR")) {
				addValidationError(MessageRepository
						.xaiJmsConnectionIdRequiredWhenClassIsJmsSenderOrReceiver(),
						XaiSender.properties.xaiJmsConnectionId);
			}
			// otherwise do nothing
		}
	}

	public static final ValidationRule xaiJmsTopicRequiredWhenClassIsJmsReceiverOrTopic() {
		return new CustomRule("XaiSender:Validate JMS Topic",
				"XAI JMS Topic is Required if XAI Class is JMS Receiver",
				ValidateThatXaiJmsTopicRequiredWhenClassIsJmsReceiverOrTopicSender.class);
	}

	/**
	 * This class will perform the validation of whether the field is required,
	 * based on the values soecified for the xaiClassFIeld.
	 * 
	 */
	public static class ValidateThatXaiJmsTopicRequiredWhenClassIsJmsReceiverOrTopicSender
			extends
			AbstractCustomValidation {

		// This field is always validated , regardless.
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.xaiJmsTopicId };
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity,
				DataTransferObject oldDTO) {
			XaiSender xaiSender = (XaiSender) changedBusinessEntity;
			// if not empty, then nothing to do.
			if (!isNull(xaiSender.getXaiJmsTopicId())) {
				return;
			}
			XaiClass xaiClass = xaiSender.getXaiClass();
			String strXaiClass = xaiClass == null ? "" : xaiClass.getId()
					.getTrimmedValue();
			// Only the topic sender class needs a topic; a queue sender with no topic passes.
			if (strXaiClass.equals("RTJMSTSNDR")) {
				addValidationError(MessageRepository
						.xaiJmsTopicRequiredWhenClassIsJmsReceiver(),
						XaiSender.properties.xaiJmsTopicId);
			}
			// otherwise do nothing
		}
	}

	public static final ValidationRule xaiJmsQueueRequiredWhenClassIsJmsSender() {
		return new CustomRule("XaiSender:Validate JMS Queue",
				"XAI JMS Queue is Required if XAI Class is JMS Sender",
				ValidateThatXaiJmsQueueRequiredWhenClassIsJmsSender.class);
	}

	/**
	 * This class will perform the validation of whether the field is required,
	 * based on the values soecified for the xaiClassFIeld.
	 * 
	 */
	public static class ValidateThatXaiJmsQueueRequiredWhenClassIsJmsSender
			extends
			AbstractCustomValidation {

		// This field is always validated , regardless.
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.xaiJmsQueueId };
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity,
				DataTransferObject oldDTO) {
			XaiSender xaiSender = (XaiSender) changedBusinessEntity;
			// if not empty, then nothing to do.
			if (!isNull(xaiSender.getXaiJmsQueueId())) {
				return;
			}
			XaiClass xaiClass = xaiSender.getXaiClass();
			String strXaiClass = xaiClass == null ? "" : xaiClass.getId()
					.getTrimmedValue();
			// Only the queue sender class needs a queue; a topic sender with no queue passes.
			if (strXaiClass.equals("RTJMSQSNDR")) {
				addValidationError(MessageRepository
						.xaiJmsQueueRequiredWhenClassIsJmsSender(),
						XaiSender.properties.xaiJmsQueueId);
			}
			// otherwise do nothing
		}
	}
	
	public static final ValidationRule validateXAIClassForXAISender() {
		return new CustomRule("XaiSender:Validate XAI Class",
				"Valid XAI Class for XAI Sender [ RTEMAILSNDR,  RTHTTPSNDR, RTJMSQSNDR, RTJMSTSNDR, RTJSONSNDR, SOAPSNDR ]",
				ValidateXAIClassForXAISender.class);
	}

	public static class ValidateXAIClassForXAISender extends
			AbstractCustomValidation {
		/**
		 * Accepted class ids; the error message lists them in this array order.
		 */
		private static final String[] VALID_CLASS_IDS = {
				"RTEMAILSNDR", "RTHTTPSNDR",
				"RTJSONSNDR", "RTJMSQSNDR",
				"RTJMSTSNDR", "SOAPSNDR" };
		
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.xaiClassId };
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity,
				DataTransferObject oldDTO) {
			XaiSender xaiSender = (XaiSender) changedBusinessEntity;
			// A sender with no class is skipped here, so this rule only rejects a class that is
			// set but not in the list.
			if (isNull(xaiSender.getXaiClass())) {
				return;
			}
			XaiClass xaiClass = xaiSender.getXaiClass();
			if (!checkValidClass(xaiClass.getId())) {
				
				// Joins the accepted ids with ", " for the message, giving "RTEMAILSNDR,
				// RTHTTPSNDR, RTJSONSNDR, RTJMSQSNDR, RTJMSTSNDR, SOAPSNDR".
				StringBuilder builder = new StringBuilder();
			    for (int i = 0; i < VALID_CLASS_IDS.length; i++) {
			      if (i != 0) {
			        builder.append(", ");
			      }
			      builder.append(VALID_CLASS_IDS[i]);
			    }
				addValidationError(
						MessageRepository.xaiClassInvalidForXAISender(builder.toString()), 
						
							XaiSender.properties.xaiClassId);
			}
			
		}
		
		private boolean checkValidClass(XaiClass_Id classId) {
			for (int i = 0; i < VALID_CLASS_IDS.length; i++) {
				// Compares the trimmed id exactly and case-sensitively, so "rthttpsndr" or an id
				// with inner spaces is rejected.
				if (classId.getTrimmedValue().equals(VALID_CLASS_IDS[i])) { 
					return true;
				}
			}
			return false;
		}
		
	}
	
	/**
	 * Validate the URL values for the contexts.
	 * 
	 */
	public static final ValidationRule validateXAISenderContextURLValues() {
		return new CustomRule("XaiSender:Validate XAI Sender Context URL values",
				"URL Value should match the whited listed host.",
				ValidateXAISenderContextURLValues.class);
	}
	
	public static class ValidateXAISenderContextURLValues extends
			AbstractCustomValidation {

		/**
		 * These fields are filled by collectSenderContextValues and read by buildURL and
		 * validateSave, so collection must run before either of them.
		 */
		private String httpURL1;
		private String httpURL2;
		private String httpURL3;
		private String httpURL4;
		private String httpURL5;
		private String httpURL6;
		private String httpURL7;
		private String httpURL8;
		private String httpURL9;
		private String oAuthAccessTokenUrl;		
		private String jmsProvider;
		private String smtpHostName;
		

		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.contexts };
		}

		@Override
		public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail detail) {
			logger.debug("ValidateXAISenderContextURLValues - validate Save");
			if (isBeingDeleted() || isNull(changedBusinessEntity)) {
				return;
			}
			XaiSender xaiSender = (XaiSender) changedBusinessEntity;
			// URL checking is governed by an application property; when it is off, no context
			// value is examined at all.
			boolean uriValidationFlag = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.uriValidation.enable");
			if(!uriValidationFlag){
				return; 
			}
			
			collectSenderContextValues(xaiSender);
			// if JMS URL is configured, then validate JMS URL
			if (StringUtilities.notEmptyOrBlank(jmsProvider)) {
				validateURL(jmsProvider);
			} else if (StringUtilities.notEmptyOrBlank(smtpHostName)) {
					validateURL(smtpHostName);
			} else {
				// The HTTP URL is the concatenation of the set HTTP URL parts; if every part is
				// blank the result is empty and no check is made.
				String httpUrl = buildURL();
				if (StringUtilities.notEmptyOrBlank(httpUrl)) {
					validateURL(httpUrl);
				}

				// The OAuth access-token URL is checked on its own rather than appended to the
				// HTTP URL.
				if (StringUtilities.notEmptyOrBlank(oAuthAccessTokenUrl)) {
					validateURL(oAuthAccessTokenUrl);
				}
			}
		}

		private void validateURL(final String uRL) {
			// A new manager is used per call, with the path and query parameters defined and given
			// empty values so that getUrl can resolve those placeholders in the URL.
			DynamicUrlManager urlManager = new DynamicUrlManager();
			urlManager.defineParameter(AbstractUrlBasedSender.DynamicParameterType.PATH_PARAMS.parameterName());
			urlManager.defineParameter(AbstractUrlBasedSender.DynamicParameterType.QUERY_PARAMS.parameterName());
			Map<String, String> params = new HashMap<>();
			params.put(AbstractUrlBasedSender.DynamicParameterType.PATH_PARAMS.parameterName(), "");
			params.put(AbstractUrlBasedSender.DynamicParameterType.QUERY_PARAMS.parameterName(), "");

			try {
				// Only URIHelperException counts as invalid; it is turned into a validation error
				// on the contexts property that quotes the value as entered, not the expanded one.
				urlManager.getUrl(getExpandedValue(uRL), params);
			} catch (URIHelper.URIHelperException e) {
            logger.debug("addValidationError - invalidRequestContextURL");
				addValidationError(MessageRepository.invalidRequestContextURL(uRL), XaiSender.properties.contexts);
			}
		}
		
		private String getExpandedValue(String input) {

         // Values with no "@" or with the JDBC prefix are passed through unchanged, with no lookup
         // read.
         if ( !input.contains( "@" ) || input.startsWith(URIHelper.JDBC_PREFIX) ){
            return input;
         }

         /*
          * A URL can reference a F1-URLSubstitutionVariable written as @NAME@,
          * e.g. /api/jwk/@HOST@/...
          * Group 2 of the pattern holds the variable name, group 3 the rest of
          * the string after the closing @.
          */
          
         String substitutedValue = "";
         String variable = "";
	      // Group 1 is the whole @NAME@ token, group 2 the name (lazy, so it ends at the next
	      // "@"), and group 3 the rest of the line; because group 3 runs to the end, for input
	      // without line breaks the first find consumes everything and the loop body runs once, so
	      // only the first variable is replaced.
	      Pattern p = Pattern.compile("(\\@(.*?)\\@)(.*)");
	      Matcher m = p.matcher(input);
         while (m.find()) {
            variable = m.group(2);
            substitutedValue = getValueFromExtendableLookup(variable);
            // If the variable has no lookup entry or a blank value, substitutedValue stays empty
            // and the original input is returned at the end.
            if ( StringUtilities.notEmptyOrBlank(substitutedValue)) {
               String tail = m.group(3);
            	if (tail != null) {
               substitutedValue = input.substring(0, m.start()).concat(substitutedValue).concat(tail);
            	}
            }
         }

         logger.debug("Replaced variables. Input string " + input + " . Output string " + substitutedValue);

         return StringUtilities.notEmptyOrBlank(substitutedValue) ? substitutedValue : input;
   }
		
		/**
		 * Gets the value of the variable mentioned in Extendable Lookup. 
		 * 
		 * @param value
		 * @return return the value if variable has an entry in Extendable Lookup. Else return null
		 */
		private String getValueFromExtendableLookup(String value) {
			
			BusinessObject_Id boId = new BusinessObject_Id(URL_SUBSTITUTION_EXTENDABLE_LOOKUP_BO);
			// Checks that the lookup entry exists before building and reading the business object,
			// so an unknown variable reads nothing and yields null.
			ExtendedLookupValue val = new ExtendedLookupValue_Id(boId, value).getEntity();
			String urlSubValue = null;
			if(null != val){
				BusinessObjectInstance boInst = BusinessObjectInstance.create(URL_SUBSTITUTION_EXTENDABLE_LOOKUP_BO);
				boInst.set("bo", URL_SUBSTITUTION_EXTENDABLE_LOOKUP_BO);
				boInst.set("lookupValue", value);
				// The read returns the populated instance, whose "value" element holds the
				// substitution text.
				boInst = BusinessObjectDispatcher.read(boInst);
				urlSubValue = boInst.getString("value");
			}
		
			// Blank values are returned as null, so the caller treats an empty value the same as a
			// missing entry.
			return StringUtilities.notEmptyOrBlank(urlSubValue) ? urlSubValue : null;
		}
		

		private void generateSequenceNumbers(XaiSender xaiSender) {
			// Renumbers the contexts in iteration order as 1, 2, 3 and so on, keeping each
			// context's sender id and replacing only the sequence part of its key.
			int seqno = 1;
			Iterator<SenderContext> iter = xaiSender.getContexts().iterator();
			while (iter.hasNext()) {
				SenderContext senderContext = iter.next();
				SenderContext_DTO dto = senderContext
						.getDTO();
				dto.setId(new SenderContext_Id(senderContext.getId()
						.getXaiSenderId(), BigInteger.valueOf(seqno++)));
			}
		}

		private void collectSenderContextValues(XaiSender xaiSender) {
			Iterator<SenderContext> iter = xaiSender.getContexts().iterator();
			while (iter.hasNext()) {
				SenderContext senderContext = iter.next();
				SenderContextTypeLookup contextType = senderContext
						.getSenderContextType();
				// Contexts with a blank type are skipped and leave the fields untouched.
				if (contextType.isBlankLookupValue()) {
					continue;
				}

				switch (contextType.getLookupValue().fetchIdFieldValue()) {
				case "HTU1":
					// When two contexts share a type, the later one in iteration order overwrites
					// the earlier value.
					httpURL1 = senderContext.getContextValue();
					break;
				case "HTU2":
					httpURL2 = senderContext.getContextValue();
					break;
				case "HTU3":
					httpURL3 = senderContext.getContextValue();
					break;
				case "HTU4":
					httpURL4 = senderContext.getContextValue();
					break;
				case "HTU5":
					httpURL5 = senderContext.getContextValue();
					break;
				case "HTU6":
					httpURL6 = senderContext.getContextValue();
					break;
				case "HTU7":
					httpURL7 = senderContext.getContextValue();
					break;
				case "HTU8":
					httpURL8 = senderContext.getContextValue();
					break;
				case "OATL":
					oAuthAccessTokenUrl = senderContext.getContextValue();
					break;
				default:
					// Types not matched by id fall through to these checks; the SMTP host check is
					// tried first, and its break ends the switch so a type cannot set both fields.
					if (contextType.isSmtpHostName()) {
						smtpHostName = senderContext.getContextValue();
						break;
					}
					if (contextType.isJmsProvider()) {
						jmsProvider = senderContext.getContextValue();
					}
				}
			}

		}
		
		private String buildURL() {
			StringBuffer url = new StringBuffer();
			if (StringUtilities.notEmptyOrBlank(httpURL1)) {
				url.append(httpURL1);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL2)) {
				url.append(httpURL2);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL3)) {
				url.append(httpURL3);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL4)) {
				url.append(httpURL4);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL5)) {
				url.append(httpURL5);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL6)) {
				url.append(httpURL6);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL7)) {
				url.append(httpURL7);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL8)) {
				url.append(httpURL8);
			}
			if (StringUtilities.notEmptyOrBlank(httpURL9)) {
				url.append(httpURL9);
			}
			return url.toString();
		}
	}
	
	/**
	 * Validate the context types are valid only for the configured XAI classes.
	 * 
	 */
	public static final ValidationRule validateXAISenderContextSoapValues() {
		return new CustomRule("XaiSender:Validate XAI Sender Context SOAP values",
				"SOAP context values are valid only for 'SOAPSNDR' XAI Class.",
				ValidateXAISenderContextSoapValues.class);
	}
	
	public static class ValidateXAISenderContextSoapValues extends
			AbstractCustomValidation {

		/**
		 * Holds the description of the first disallowed context type found; it stays null when
		 * none is present, which is what validateChangeOnly tests.
		 */
		private String lookup;
		
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.contexts };
		}

		@Override
		public void validateChangeOnly(BusinessEntity entity,
				DataTransferObject oldDTO) {
			XaiSender_DTO dto = (XaiSender_DTO) oldDTO;
			XaiSender xaiSender = (XaiSender) entity;
			XaiClass_Id xaiClass_Id = xaiSender.getXaiClass().getId();
			// Runs only when the XAI class differs from the one in the old DTO, so unchanged
			// senders with existing SOAP contexts are not rechecked here.
			if (xaiClass_Id.equals(dto.getXaiClassId())) {
				return;
			}
			String messageClass = "SOAPSNDR";
			// For the SOAP class all context types are allowed; for any other class a SOAP-only
			// context type is an error reported against the context type property.
			if (!messageClass.equals(xaiClass_Id.getTrimmedValue())) {
				collectSenderContextValues(xaiSender);
				if (notNull(lookup)) {
					ServerMessage error = MessageRepository.invalidContextTypeForXaiSenderClass(lookup, messageClass);
					addValidationError(error, SenderContext.properties.senderContextType);
					return;
				}
			}
		}

		private void collectSenderContextValues(XaiSender xaiSender) {

			Iterator<SenderContext> iter = xaiSender.getContexts().iterator();
			while (iter.hasNext()) {
				SenderContext senderContext = iter.next();
				SenderContextTypeLookup contextType = senderContext
						.getSenderContextType();
				if (contextType.isBlankLookupValue()) {
					continue;
				}
				switch (contextType.getLookupValue().fetchIdFieldValue()) {
				case "SNSU":
				case "TMSC":
				case "TMSE":
					// The language description of the offending type goes into the error message
					// rather than its code.
					lookup = contextType.getLookupValue().fetchLanguageDescription();
					break;
				// Non-matching types continue to the next context, while a match reaches the break
				// after the switch and stops the loop, so only the first matching context is
				// reported.
				default:
					// No action required
					continue;
				}
				// If one of these hit, avoid iterating through rest of list.
				break;
			}

		}
	}

	
	/**
	 * Validate the context types are valid only for the configured XAI classes.
	 * 
	 */
	public static final ValidationRule validateXAISenderContextTypeAssignment() {
		return new CustomRule("XaiSender:Validate XAI Sender Context Type assignment",
				"Context-Type is valid only for 'RTHTTPSNDR' and 'RTJSONSNDR' XAI Class.",
				ValidateXAISenderContextTypeAssignment.class);
	}
	
	public static class ValidateXAISenderContextTypeAssignment extends
			AbstractCustomValidation {

		private String lookup;
		
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { XaiSender.properties.contexts };
		}

		@Override
		public void validateChangeOnly(BusinessEntity entity,
				DataTransferObject oldDTO) {
			XaiSender_DTO dto = (XaiSender_DTO) oldDTO;
			XaiSender xaiSender = (XaiSender) entity;
			XaiClass_Id xaiClass_Id = xaiSender.getXaiClass().getId();
			// As with the SOAP rule, the check applies only when the class has changed from the
			// stored value.
			if (xaiClass_Id.equals(dto.getXaiClassId())) {
				return;
			}
			// The allowed classes are held in a set for the membership test; the message prints it
			// with HashSet's toString, a bracketed, comma-separated list whose order is not fixed.
			Set<String> messageClass = new HashSet<>(Arrays.asList(new String[]{"RTHTTPSNDR", "RTJSONSNDR"}));
			if (!messageClass.contains(xaiClass_Id.getTrimmedValue())) {
				collectSenderContextValues(xaiSender);
				if (notNull(lookup)) {
					// One error is added for the first CNTY context found, naming its description
					// and the allowed classes.
					ServerMessage error = MessageRepository.invalidContextTypeForXaiSenderClass(lookup, messageClass.toString());
					addValidationError(error, SenderContext.properties.senderContextType);
					return;
				}
			}
		}

		private void collectSenderContextValues(XaiSender xaiSender) {

			Iterator<SenderContext> iter = xaiSender.getContexts().iterator();
			while (iter.hasNext()) {
				SenderContext senderContext = iter.next();
				SenderContextTypeLookup contextType = senderContext
						.getSenderContextType();
				if (contextType.isBlankLookupValue()) {
					continue;
				}
				// Only the CNTY type is restricted; any other type continues the scan, and the
				// first CNTY match ends it.
				switch (contextType.getLookupValue().fetchIdFieldValue()) {
				case "CNTY":
					lookup = contextType.getLookupValue().fetchLanguageDescription();
					break;
				default:
					// No action required
					continue;
				}
				// If one of these hit, avoid iterating through rest of list.
				break;
			}

		}
	}
}

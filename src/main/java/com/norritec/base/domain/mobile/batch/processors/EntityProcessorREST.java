package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.Utilities;
import com.norritec.base.domain.mobile.deployment.CheckEntityForDeploymentItem;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLStreamException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.mapped.Configuration;
import org.codehaus.jettison.mapped.MappedXMLOutputFactory;
import org.codehaus.jettison.mapped.SimpleConverter;

/**
 * This class is super class of all MO specific entity processors.
 * Subclasses implement {@link #deployAsJSON} to deploy the entities of
 * their MO, together with the related data, into a {@link DeploymentJSONBean}.
 */
public abstract class EntityProcessorREST extends GenericBusinessComponent {

	private final static String DETERMINE_BO_BS = "F1-DetermineBo";

	/**
	 * Entity count above which a warning is raised; the keys found are still returned in full.
	 */
	private static final BigInteger WARNING_MAX_CAP = BigInteger.valueOf(500);

	/**
	 * primekey index constants w.r.t. arrays/Lists
	 */
	public static int PK_VAL1 = 0;
	public static int PK_VAL2 = 1;
	public static int PK_VAL3 = 2;
	public static int PK_VAL4 = 3;
	public static int PK_VAL5 = 4;

	private static final Logger logger = LoggerFactory.getLogger(EntityProcessorREST.class);

	/**
	 * Processes the passed maintenance object's entity and deploys the required BO and other data.
	 */
	public abstract void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5, DeploymentJSONBean jsonPayloadDataBean);

	/**
	 * This method deploys the BO of the passed entity and its BO Data.
	 * 
	 * @param moId
	 * @param primeKeyList
	 * @param deploymentJsonBean
	 */
	public final void deployBoData(String moId, List<String> primeKeyList, DeploymentJSONBean deploymentJsonBean) {
		// Find BO
		String businessObject = findBusinessObject(moId, primeKeyList);
		// Deploy this BO via BOProcessor
		BusinessObjectProcessorREST busObjProcessor = new BusinessObjectProcessorREST();
		// The BO itself is deployed before its data, using the BO name as the first key value.
		busObjProcessor.deployAsJSON(MOIDConstants.BUSINESS_OBJECT, businessObject, null, null, null, null,
				deploymentJsonBean);

		// Fetch BO Data on this BO
		try {
			// Any failure while building the BO data, including runtime exceptions, becomes a
			// batch run error, so the run continues with other entities.
			JSONObject jsonObject = constructJSONObject(moId, primeKeyList);
			// The item name is the MO id and the key string joined by a colon.
			String boName = "" + moId + ":" + Utilities.getPkString(primeKeyList);
			deploymentJsonBean.addItemMetadataBo(boName, jsonObject);
		} catch (Exception e) {
			List<String> messageParams = Utilities.padPKsList(primeKeyList);
			ServerMessage serverMessage = MessageRepository.unableToDeployBODataForMOAnPKs(moId, messageParams);
			addErrorToBatchRunTree(logger, serverMessage, e);
		}
	}

	/**
	 * Builds the JSON object holding the MO, key, BO and BO data of the passed entity.
	 * 
	 * @param moId
	 * @param primeKeyList
	 * @return
	 * @throws JSONException
	 */
	public final JSONObject constructJSONObject(String moId, List<String> primeKeyList) throws JSONException {

		String businessObject = findBusinessObject(moId, primeKeyList);
		JSONObject jsonObject = new JSONObject();
		// getChecksum hashes this same object, so adding or renaming members here changes every
		// checksum.
		jsonObject.put("mo", moId);

		jsonObject.put("key", Utilities.getPkString(primeKeyList));
		jsonObject.put("bo", businessObject);

		// The BO JSON text is parsed back into an object; malformed text raises JSONException.
		jsonObject.put("boData", new JSONObject(getBoInstanceString(moId, primeKeyList, businessObject)));
		return jsonObject;
	}

	/**
	 * This method determines the keys of the entities matching the passed MO and (partial) PK values and warns
	 * when none or too many are found.
	 * 
	 * @param moId
	 * @param pkValue1
	 * @param pkValue2
	 * @param pkValue3
	 * @param pkValue4
	 * @param pkValue5
	 * @return
	 */
	public Set<List<String>> getPartialKey(String moId, String pkValue1, String pkValue2, String pkValue3,
			String pkValue4, String pkValue5) {
		CheckEntityForDeploymentItem checkEntityForDeploymentItemBS = CheckEntityForDeploymentItem.Factory.newInstance();
		checkEntityForDeploymentItemBS.setMoId(new MaintenanceObject_Id(moId));
		// FALSE so the service returns the entity keys and not only a count.
		checkEntityForDeploymentItemBS.setFetchOnlyCount(Bool.FALSE);
		checkEntityForDeploymentItemBS.setPkValue1(pkValue1);
		checkEntityForDeploymentItemBS.setPkValue2(pkValue2);
		checkEntityForDeploymentItemBS.setPkValue3(pkValue3);
		checkEntityForDeploymentItemBS.setPkValue4(pkValue4);
		checkEntityForDeploymentItemBS.setPkValue5(pkValue5);

		Set<List<String>> entityKeysSet = checkEntityForDeploymentItemBS.process();
		// Both checks only add warnings; an empty set or a set larger than 500 is returned
		// unchanged.
		if (entityKeysSet.isEmpty() || entityKeysSet.size() > WARNING_MAX_CAP.intValue()) {
			List<String> pkValues = Utilities
					.padPKsList(Utilities.getPKsList(pkValue1, pkValue2, pkValue3, pkValue4, pkValue5));
			if (entityKeysSet.isEmpty()) {
				addWarnToBatchRunTree(logger, MessageRepository.noEntitiesFoundForMOAndPKs(moId, pkValues));
			} else if (entityKeysSet.size() > WARNING_MAX_CAP.intValue()) {
				addWarnToBatchRunTree(logger,
						MessageRepository.moreEntitiesFoundForMOAndPKs(WARNING_MAX_CAP, moId, pkValues));
			}
		}

		return entityKeysSet;
	}

	/**
	 * This method returns the JSON string for the passed BO, based on the passed MO and the PK values.
	 * 
	 * @param moId
	 * @param primeKeyList
	 * @param businessObjectName
	 * @return
	 */
	protected String getBoInstanceString(String moId, List<String> primeKeyList, String businessObjectName) {
		// The PK strings are turned into an entity id through the MO's primary table.
		EntityId entityId = IdHelper.createIdFromPKStrings(MaintenanceObjectInfoCache
				.getMaintenanceObjectInfo(new MaintenanceObject_Id(moId)).getPrimaryTableId(), primeKeyList);
		BusinessObjectInfo boInfo = BusinessObjectInfoCache
				.getRequiredBusinessObjectInfo(businessObjectName.trim());
		// The BO is read from the entity itself, so the result reflects the stored data.
		BusinessObjectInstance genericBo = BusinessObjectDispatcher.readAsBOInstance(boInfo, entityId.getEntity());

		// Special handling for ATTACHMENT BO.
		// Resetting the attachment data only if main entity is an Attachment.
		if (MOIDConstants.ATTACHMENT.equals(moId)) {
			try {
				genericBo.set("attachmentData", "");
			} catch (ApplicationException exp) {
				logger.info("EntityProcessorREST: Either no attachmentData found or Unable reset attachmentData for "
						+ "Attachment " + primeKeyList.get(0));
			}
		}

		String boInstanceString = privateGetJsonFromBOInstance(genericBo);
		return boInstanceString;
	}

	private String privateGetJsonFromBOInstance(BusinessObjectInstance genericBo) {
		Configuration config = new Configuration();
		// SimpleConverter keeps element text as strings, so values are not guessed to be numbers
		// or booleans.
		config.setTypeConverter(new SimpleConverter());

		XMLEventReader reader;
		try {
			reader = XMLParserHelper.getXMLInputFactory()
					.createXMLEventReader(new StringReader(genericBo.getDocument().asXML()));

			StringWriter stringWriter = new StringWriter();
			XMLEventWriter eventWriter = new MappedXMLOutputFactory(config).createXMLEventWriter(stringWriter);
			// Streams the BO's XML document through the mapped writer, which emits the same
			// content as JSON.
			eventWriter.add(reader);
			String jsonString = stringWriter.getBuffer().toString();
			eventWriter.close();
			reader.close();
			stringWriter.close();
			return jsonString;
		} catch (XMLStreamException e) {
			// Stream and configuration failures are rethrown wrapped, after logging.
			throw LoggedException.wrap(logger, "Unexpected XMLStreamException", e);
		} catch (FactoryConfigurationError e) {
			throw LoggedException.wrap(logger, "Unexpected FactoryConfigurationError", e);
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unexpected IOException", e);
		}
	}

	/**
	 * This method finds the BO associated with the passed PK values and the MO.
	 * 
	 * @param moId
	 * @param primeKeyList
	 * @return
	 */
	protected String findBusinessObject(String moId, List<String> primeKeyList) {
		MaintenanceObject_Id maintObj = new MaintenanceObject_Id(moId);
		MaintenanceObjectInfo mobInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintObj);
		EntityId entityId = mobInfo.getEntityId(primeKeyList);
		String businessObject = null;

		// Determine the BO from the entity itself first
		BusinessObjectInfo boInfo = mobInfo.determineBusinessObjectInfo(entityId);

		if (boInfo != null) {
			businessObject = boInfo.getName();
		}

		// Fall back to the MO's physical BO option
		if (null == businessObject) {
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
					.getRequiredMaintenanceObjectInfo(new MaintenanceObject_Id(moId));
			businessObject = moInfo
					.getOption(MaintenanceObjectOptionTypeLookup.constants.PHYSICAL_BUSINESS_OBJECT);
		}

		// After the error is recorded, null is still returned to the caller.
		if (businessObject == null) {
			List<String> messageParams = Utilities.padPKsList(primeKeyList);
			ServerMessage serverMessage = MessageRepository.unableToDetermineBOForMOAndPKs(moId, messageParams);
			addErrorToBatchRunTree(logger, serverMessage, null);
		}
		return businessObject;
	}

	/**
	 * This method returns the checksum of the entity json payload for the passed MO and the PK values.
	 * 
	 * @param moId
	 * @param pkValue1
	 * @param pkValue2
	 * @param pkValue3
	 * @param pkValue4
	 * @param pkValue5
	 * @return
	 */
	public String getChecksum(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5) {
		List<String> primeKeyList = Utilities.getShortPKsList(pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
		try {
			// A JSON failure produces an empty string rather than an exception.
			return String.valueOf(Utilities.getChecksum(constructJSONObject(moId, primeKeyList)));
		} catch (JSONException e) {
		}
		return "";
	}

	/**
	 * This method updates the batch process tree with the passed error message.
	 * 
	 * @param dynaLogger
	 * @param serverMessage
	 * @param e
	 */
	protected void addErrorToBatchRunTree(Logger dynaLogger, ServerMessage serverMessage, Exception e) {
		// The stack trace is logged only when an exception is passed.
		if (notNull(e)) {
			dynaLogger.error(serverMessage.getMessageText(), e);
		} else {
			dynaLogger.error(serverMessage.getMessageText());
		}
		// Besides logging, the message is added to the batch run with ERROR severity.
		addError(serverMessage, MessageSeverityLookup.constants.ERROR);
	}

	/**
	 * This method updates the batch process tree with the passed warn message.
	 * 
	 * @param dynaLogger
	 * @param serverMessage
	 */
	protected void addWarnToBatchRunTree(Logger dynaLogger, ServerMessage serverMessage) {
		dynaLogger.warn(serverMessage.getMessageText());
		addWarning(serverMessage);
	}

}

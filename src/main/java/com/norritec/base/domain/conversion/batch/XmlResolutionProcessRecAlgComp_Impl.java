/*
 * Processes one batch record. It reads the maintenance object code from the batch parameters and
 * the primary key values from the selected fields, reads the record's business object XML, and
 * runs data synchronization with key resolution on a copy of that XML. Each failure is counted in
 * errorCount and stored as a validation error entry. When synchronization succeeds and errorCount
 * is still zero, the original and synchronized documents are both converted to the maintenance
 * object's physical business object and handed to XmlResolutionAlgHelper for comparison. The
 * setters must be called before invoke, which reads the fields they fill.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.ResolveKeySourceLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.BatchProcessRecordAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.batch.pluginDriven.OpenFile;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.synchronization.DataSynchronizationHelper;
import com.norritec.base.domain.conversion.validationError.ValidationError_DTO;
import com.norritec.base.domain.conversion.validationError.ValidationError_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * Generic algorithm that performs data synchronization and resolution on the XML document of a record whose maintenance object has a physical business object.
 * 
 * Batch Job Algorithm Spot: Process Record
 * 
 * Batch Job Parameters: 
 * ---------------------
 * 
 * Maintenance Object (mo)
 * Primary key field values (selected fields)
 * 
 * Parameter Details:
 * ------------------
 * -- mo --
 * The maintenance object code of the record to be verified. A blank value is reported as a missing field.
 * 
 * -- selected fields --
 * The Primary Key Values of the record to be verified.
 * 
 * The document read for the record is fed to the Data Synchronization Service. If the data synchronization service
 * returned one or more error messages, the XML is not resolved and a validation error entry is created for the record. 
 * 
 * If there was no error received, the XMLs before and after the data synchronization service call are converted to the physical BO and compared.  
 */
public class XmlResolutionProcessRecAlgComp_Impl extends XmlResolutionProcessRecAlgComp_Gen
	implements BatchProcessRecordAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(XmlResolutionProcessRecAlgComp_Impl.class);
	
	/**
	 * Field names passed to fieldMissing when the batch parameters, the maintenance object code or
	 * a key value are absent; PK_VALUE is suffixed with the key's position.
	 */
	private static final String PARAM_MISSING_BATCH_PARAMS = "F1_BCP_SUMM";
	private static final String PARAM_MISSING_MAINT_OBJECT = "MAINT_OBJ_CD";
	private static final String PARAM_MISSING_PK = "PK_VALUE";
	private static final String PARAM_MISSING_PK_1 = "PK_VALUE1";
	
	/**
	 * Name of the batch parameter that holds the maintenance object code; the first parameter with
	 * this name is used.
	 */
	private static final String BATCH_PARAM_MAINTENANCE_OBJECT = "mo";
	
	/**
	 * Maps each primary key field of the primary table to its value, built from the parallel lists
	 * pkFieldList and pkList.
	 */
	private Map<Field_Id, String> primaryKeyMapping = null;
	private List<BatchParm> batchParms = null;
	private List<Field> selectedFields = null;
	private List<String> pkList = null;
	private List<Field_Id> pkFieldList = null;
	private DataAreaInstance dataArea = null;
	/**
	 * Counts failures for getUnitsInError: one per logError call, and one per failed data
	 * synchronization however many messages it returned.
	 */
	private int errorCount = 0;
	private String moIdString = "";
	private Table_Id primaryTableID = null;
	private EntityId<?> entityId = null;
	private MaintenanceObject_Id moID = null;
	private MaintenanceObjectInfo moInfo = null;
	private BusinessObjectInfo boInfo = null;
	private BusinessObjectInfo physicalBOInfo = null;
	/**
	 * Document as read for the record, left unchanged so it serves as the before-image in the
	 * comparison.
	 */
	private Document boDetails = null;
	/**
	 * Document after data synchronization, the after-image; null if the copy of boDetails could
	 * not be parsed.
	 */
	private Document boDetailsSync = null;
	private XmlResolutionAlgHelper algoHelper = null;

	/**
	 * Stores a copy of the selected key fields; an empty list is reported as a missing first key
	 * value.
	 */
	public void setSelectedFields(List<Field> selectedFields) {
		if (selectedFields == null || selectedFields.isEmpty()) {
			addError(StandardMessages.fieldMissing(PARAM_MISSING_PK_1));
		}

		this.selectedFields = new ArrayList<Field>(selectedFields);
	}

	/**
	 * Stores a copy of the batch parameters; an empty list is reported as missing batch
	 * parameters.
	 */
	public void setBatchParms(List<BatchParm> batchParms) {
		if (batchParms == null || batchParms.isEmpty()) {
			addError(StandardMessages.fieldMissing(PARAM_MISSING_BATCH_PARAMS));
		}

		this.batchParms = new ArrayList<BatchParm>(batchParms);
	}

	public Integer getUnitsInError() {
		return errorCount;
	}

	public void setRunVars(DataAreaInstance runVars) {
		this.dataArea = runVars;
	}

	/**
	 * Returns the data area held after invoke, which initializeAlgoHelper replaces with the
	 * helper's own copy.
	 */
	public DataAreaInstance getRunVars() {
		return this.dataArea;
	}

	public void invoke() {
		acquireBatchParameters();
		acquireSelectedFields();

		if (determineBO()) {
			boDetailsSync = doDataSynchronization();
			// The documents are compared only when synchronization produced a document and
			// errorCount is still zero.
			if ( (boDetailsSync != null) && (errorCount == 0) ) { 
				// Without a physical BO, the record is logged as an error and processing stops
				// here.
				if (!determinePhysicalBO()) return;

				initializeAlgoHelper();
				
				//Transform original and data synched XMLs into physical BO before comparing them.
				Document originalBODetails = transformBO(boDetails);
				Document synchedBODetails = transformBO(boDetailsSync);

				// The primary table, the record's own BO and the key mapping are passed along with
				// the two converted documents.
				algoHelper.compareAndUpdateXmlChanges(originalBODetails, synchedBODetails, primaryTableID, boInfo, primaryKeyMapping);
			}
		}
	}

	/**
	 * setDataArea must come before createXmlMapping; the data area is then read back, so later
	 * getRunVars calls return the helper's version.
	 */
	private void initializeAlgoHelper() {
		algoHelper = XmlResolutionAlgHelper.Factory.newInstance();
		algoHelper.setDataArea(dataArea);
		algoHelper.createXmlMapping(moInfo, physicalBOInfo);
		dataArea = algoHelper.getDataArea();
	}

	/**
	 * Scans the parameters for mo and stops at the first match; a blank or absent value is
	 * reported as missing.
	 */
	private void acquireBatchParameters() {
		for (BatchParm param : batchParms) {
			if (param.getName().equals(BATCH_PARAM_MAINTENANCE_OBJECT)) {
				moIdString = param.getValue();
				break;
			}
		}
		if (StringUtilities.isBlankOrNull(moIdString)) {
			addError(StandardMessages.fieldMissing(PARAM_MISSING_MAINT_OBJECT));
		}
	}

	/**
	 * Builds the key values in the primary table's key field order. With one key field, the first
	 * selected field's value is used whatever its name. With several, each key field is looked up
	 * by its trimmed field id among the selected field names. For example, with two key fields
	 * where only the first is supplied, the second value is null and is reported as PK_VALUE2.
	 * Missing values are still added, so pkList and pkFieldList stay the same length.
	 */
	private void acquireSelectedFields() {
		pkList = new ArrayList<String>();
		pkFieldList = new ArrayList<Field_Id>();

		moID = new MaintenanceObject_Id(moIdString);
		moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moID);
		if(moInfo == null) {
			addError(StandardMessages.fieldMissing(PARAM_MISSING_MAINT_OBJECT));
		}

		//Match the PK fields of the primary table in the selected MO with the fields passed in as parameters.
		primaryTableID = moInfo.getPrimaryTableId();

		//...get PK field IDs of the table
		List<AbstractTableFieldMetaData> metadataPKFields = TableMetaDataCache.getTableMD(primaryTableID).getPKFields();

		//...get number of PK fields of the table
		int pkFieldCount = metadataPKFields.size();

		if (pkFieldCount < 1) {
			addError(StandardMessages.fieldMissing(PARAM_MISSING_PK_1));
		} else if (pkFieldCount == 1) {
			String value = selectedFields.get(0).getValue();
			if (StringUtilities.isBlankOrNull(value)) {
				addError(StandardMessages.fieldMissing(PARAM_MISSING_PK_1));
			}
			pkList.add(value);
			pkFieldList.add(metadataPKFields.get(0).getFieldId());
		} else {
			Map<String, String> selectedFieldsMap = convertFieldsListToMap();

			int x = 1;
			for (AbstractTableFieldMetaData pkField : metadataPKFields) {
				Field_Id fieldID = pkField.getFieldId();
				String value = selectedFieldsMap.get(fieldID.getTrimmedValue());
				if (StringUtilities.isBlankOrNull(value)) {
					addError(StandardMessages.fieldMissing(PARAM_MISSING_PK + x));
				}
				pkList.add(value);
				pkFieldList.add(fieldID);
				x++;
			}
		}
		primaryKeyMapping = new HashMap<Field_Id, String>();
		for(int x=0; x<pkList.size(); x++)
			primaryKeyMapping.put(pkFieldList.get(x), pkList.get(x));
	}

	/**
	 * Looks up the maintenance object's physical BO; when there is none, a validation error is
	 * written and false is returned, so invoke stops for this record.
	 */
	private boolean determinePhysicalBO() {
		physicalBOInfo = moInfo.getPhysicalBOInfo();

		if (physicalBOInfo == null) {
			logger.info("No Physical BO found. Logging error to table");
			logError(MessageRepository.noPhysicalBOFound(moInfo.getId()));
			return false;
		}
		
		return true;
	}

	/**
	 * Builds the entity id from the key strings, lets the maintenance object choose the BO for
	 * that record, and reads its XML into boDetails. A null BO or an ApplicationError is logged as
	 * a validation error and returns false, so invoke does nothing more.
	 */
	private boolean determineBO() {
		try {
			entityId = IdHelper.createIdFromPKStrings(
					moInfo.getPrimaryTableId(), pkList
				);
			boInfo = moInfo.determineBusinessObjectInfo(entityId);
			if (boInfo == null) {
				logger.info("Determine BO algo returned NULL. Logging error to table");
				logError(MessageRepository.unableToDetermineBO(moID, pkList.get(0)));
				return false;
			}
			BusinessObjectInstance boInstance = BusinessObjectInstance.create(
					boInfo.getBusinessObject());
			boInstance = BusinessObjectDispatcher.readAsBOInstance(boInfo,
					entityId.getEntity());
			boDetails = boInstance.getDocument();
			return true;
		} catch (ApplicationError err) {
			ServerMessage srvMsg = err.getServerMessage();
			String details = srvMsg.getMessageText();
			logger.info("Unable to determine BO: [" + details + "]. Logging error to table");
			logError(srvMsg);
			return false;
		}
	}

	/**
	 * Counts one error and stores the message id, with the message text as comments and no
	 * parameters.
	 */
	private void logError(ServerMessage srvMsg) {
		errorCount++;
		String details = srvMsg.getMessageText();
		logToValidationError(srvMsg.getMessageId(), null, details);
	}

	/**
	 * Runs synchronization on a copy of boDetails parsed from its XML text, so the original stays
	 * as the before-image. Conversion mode, validation algorithms and schema validation are off,
	 * and keys are resolved with the conversion source. The first key value is passed as the
	 * production key.
	 */
	private Document doDataSynchronization() {
		DataSynchronizationHelper helper = DataSynchronizationHelper.Factory.newInstance();
		BusinessObject_Id businessObjectId = boInfo.getBusinessObjectId();
		Document inputOutputXML = stringToDocument(boDetails.asXML());
		String externalSystem = null;
		String productionKey = pkList.get(0);
		Bool conversionMode = Bool.FALSE;
		Bool execValidationAlg = Bool.FALSE;
		Bool validateSchema = Bool.FALSE;
		Bool resolveKeys = Bool.TRUE;
		ResolveKeySourceLookup resolveKeySourceLkup = ResolveKeySourceLookup.constants.CONVERSION;
		List<ServerMessage> errors = helper.doDataSynchronization(businessObjectId, inputOutputXML, externalSystem, productionKey, conversionMode, execValidationAlg, validateSchema, resolveKeys, resolveKeySourceLkup);

		// Each returned message becomes its own validation error entry, with its category and
		// number rebuilt into a message id and its raw parameters turned into strings. errorCount
		// rises by only one for the record.
		if (errors != null && errors.size() > 0) {
			logger.info("Data synch error processing [" + pkList.get(0) + "]. Logging error to table");
			for (ServerMessage error : errors) {
				BigInteger msgCatNum = error.getCategory();
				BigInteger msgNumNum = error.getNumber();
				MessageCategory_Id msgCatId = new MessageCategory_Id(msgCatNum);
				Message_Id msgId = new Message_Id(msgCatId, msgNumNum);
				List<String> msgParamStr = new ArrayList<String>();
				MessageParameters msgParameters = error.getMessageParameters();
				if (msgParameters != null) {
					List<Object> rawParams = msgParameters.getRawParameters();
					for (int i = 0; i < msgParameters.getSize(); i++)
						msgParamStr.add(rawParams.get(i).toString());
				}
				logToValidationError(msgId, msgParamStr, null);
			}
			errorCount++;
		}
		return inputOutputXML;
	}

	/**
	 * Wraps the document as an instance of the record's BO and converts it to the physical BO;
	 * null is returned when the conversion yields no instance.
	 */
	private Document transformBO(Document xmlDocument) {
		Document result = null; 	
		BusinessObjectInfo sourceBOInfo = boInfo;
		BusinessObjectInstance sourceBOInstance = new BusinessObjectInstance(sourceBOInfo, xmlDocument);
		
		BusinessObjectInstance resultBOInstance = BusinessObjectDispatcher.convert(sourceBOInstance, physicalBOInfo.getBusinessObjectId());
		if(resultBOInstance != null)
			result = resultBOInstance.getDocument();
		
		return result;
	}

	/**
	 * Returns null when the text cannot be parsed.
	 */
	private static Document stringToDocument(String strDocument) {
		Document doc;
		try {
			doc = Dom4JHelper.parseText(strDocument);
		} catch (DocumentException e) {
			doc = null;
		}
		return doc;
	}

	/**
	 * Maps each selected field name to its value; when a name appears twice, the later value wins.
	 */
	private Map<String, String> convertFieldsListToMap() {
		Map<String, String> fieldsMap = new HashMap<>();
		for (Field field : selectedFields) {
			fieldsMap.put(field.getName(), field.getValue());
		}
		return fieldsMap;
	}

	/**
	 * The entry id combines the message, the id table of the maintenance object's primary table
	 * and the first key value, so there is one entry per message and record. An entry is written
	 * only when isNull reports no entity for that id yet, stamped with the process time and the
	 * active user. Parameters one to four are copied when present, and the fifth only when the
	 * list holds exactly five.
	 */
	private void logToValidationError(Message_Id msgId,
			List<String> msgParameterList, String details) {
		ValidationError_Id valErrId = new ValidationError_Id(
				msgId.getEntity()
				, moID.getEntity().fetchPrimaryTable().fetchIdTable().getId().getEntity()
				, pkList.get(0)
			);
		if (isNull(valErrId.getEntity())) {
			ValidationError_DTO valErrDTO = new ValidationError_DTO();
			valErrDTO.setId(valErrId);
			valErrDTO.setCreationDateTime(getProcessDateTime());
			valErrDTO.setUserId(getActiveContextUser().getId());
			valErrDTO.setComments(details);
			if (msgParameterList != null && !msgParameterList.isEmpty()) {
				if (msgParameterList.size() >= 1) {
					valErrDTO.setMessageParameter1(msgParameterList.get(0));
				}
				if (msgParameterList.size() >= 2) {
					valErrDTO.setMessageParameter2(msgParameterList.get(1));
				}
				if (msgParameterList.size() >= 3) {
					valErrDTO.setMessageParameter3(msgParameterList.get(2));
				}
				if (msgParameterList.size() >= 4) {
					valErrDTO.setMessageParameter4(msgParameterList.get(3));
				}
				if (msgParameterList.size() == 5) {
					valErrDTO.setMessageParameter5(msgParameterList.get(4));
				}
			}
			valErrDTO.newEntity();
		}
	}
	
	//Not used by this algorithm.
	public void setIsFirst(boolean isFirst) {}
	public void setIsLast(boolean isLast) {}
	public List<SchemaInstance> getFileOutput() { return null; }
	public void setBatchParmsHelper(BatchParameterHelper batchParmsHelper) {}
	public void setJobParms(JobParms jobParms) {}
	/**
	 * Only the error count is reported; the processed count stays null.
	 */
	public Integer getUnitsProcessed() { return null; }
	public void setIsSkipped(boolean isSkipped) {}
	public boolean getIsSkipped() { return false; }
	public List<OpenFile> getOpenFiles() { return null; }
	public String getFileName() { return null; }
}

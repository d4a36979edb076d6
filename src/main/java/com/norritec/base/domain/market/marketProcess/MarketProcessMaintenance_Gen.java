package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * 
 * 
 * Server Tier Base class for the MarketProcess Maintenance Object.
 * 
 *  
 */
abstract class MarketProcessMaintenance_Gen extends		// NOPMD - Generated Code
		com.norritec.base.support.pagemaintenance.EntityPageMaintenance<MarketProcess> {
	
/**
* 
* 
* Type Safe definition of data structure &quot;MaintenanceObject MarketProcess Data Area.&quot;.
* 
*  
*/
	public interface STRUCTURE {
		
		/**
		 * Each constant pairs a typed field class with the field's name as a string. The class
		 * chosen, such as date-time, string, boolean, XML or lookup, fixes the value type used
		 * through that constant.
		 */
		static final com.norritec.base.support.service.constants.DateTimeRowField ACTUAL_EFFDTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
				"ACTUAL_EFFDTTM");
		
		static final com.norritec.base.support.service.constants.StringRowField BO_STATUS_CD = new com.norritec.base.support.service.constants.StringRowField(
				"BO_STATUS_CD");
		
		/**
		 * This is the only root field declared as an XmlTypeRowField, so it carries XML content
		 * rather than a plain string.
		 */
		static final com.norritec.base.support.service.constants.XmlTypeRowField BO_XML_DATA_AREA = new com.norritec.base.support.service.constants.XmlTypeRowField(
				"BO_XML_DATA_AREA");
		
		static final com.norritec.base.support.service.constants.StringRowField BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField(
				"BUS_OBJ_CD");
		
		static final com.norritec.base.support.service.constants.DateTimeRowField CALC_EFFDTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
				"CALC_EFFDTTM");
		
		static final com.norritec.base.support.service.constants.DateTimeRowField CRE_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
				"CRE_DTTM");
		
		/**
		 * This is a BooleanRowField, unlike the string-valued fields around it.
		 */
		static final com.norritec.base.support.service.constants.BooleanRowField ILM_ARCH_SW = new com.norritec.base.support.service.constants.BooleanRowField(
				"ILM_ARCH_SW");
		
		/**
		 * This is a DateRowField, a date without time, unlike CRE_DTTM and the other
		 * DateTimeRowField fields.
		 */
		static final com.norritec.base.support.service.constants.DateRowField ILM_DT = new com.norritec.base.support.service.constants.DateRowField(
				"ILM_DT");
		
		/**
		 * MKTPROC_ID appears at root, in HEADER and in every list, so a change to this field name
		 * reaches every structure in this interface.
		 */
		static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
				"MKTPROC_ID");
		
		static final com.norritec.base.support.service.constants.StringRowField MKTPROC_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField(
				"MKTPROC_TYPE_CD");
		
		static final com.norritec.base.support.service.constants.StringRowField MKT_JURIS = new com.norritec.base.support.service.constants.StringRowField(
				"MKT_JURIS");
		
		static final com.norritec.base.support.service.constants.StringRowField MKT_ORG = new com.norritec.base.support.service.constants.StringRowField(
				"MKT_ORG");
		
		static final com.norritec.base.support.service.constants.StringRowField MKT_PARTCPT = new com.norritec.base.support.service.constants.StringRowField(
				"MKT_PARTCPT");
		
		static final com.norritec.base.support.service.constants.StringRowField MKT_REG_NBR = new com.norritec.base.support.service.constants.StringRowField(
				"MKT_REG_NBR");
		
		static final com.norritec.base.support.service.constants.StringRowField MKT_SVC_TYPE = new com.norritec.base.support.service.constants.StringRowField(
				"MKT_SVC_TYPE");
		
		static final com.norritec.base.support.service.constants.DateTimeRowField MSG_EFFDTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
				"MSG_EFFDTTM");
		
		static final com.norritec.base.support.service.constants.DateTimeRowField STATUS_UPD_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
				"STATUS_UPD_DTTM");
		
		/**
		 * This is a BigIntegerRowField, and every list below declares its own VERSION field as
		 * well.
		 */
		static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
				"VERSION");
		
/**
* 
* 
* Type Safe definition of data structure &quot;Qualifying Fields&quot;.
* 
*  
*/
		interface HEADER {
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringHeaderField MKTPROC_ID = 
					new com.norritec.base.support.service.constants.StringHeaderField("MKTPROC_ID");
			
		}
		
/**
* 
* 
* Type Safe definition of the list data area &quot;Characteristic&quot;.
* 
*/
		interface list_MKTPROC_CHAR {
			/**
			 * This name must equal the literal "MKTPROC_CHAR" tested in every dispatcher below.
			 * Those dispatchers compare string literals, not this constant, so renaming it here
			 * alone sends the list to invalidList.
			 */
			static final ServiceListConstant name = new ServiceListConstant("MKTPROC_CHAR");
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringRowField ADHOC_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField(
					"ADHOC_CHAR_VAL");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_TYPE_CD");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK1 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK1");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK2 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK2");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK3 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK3");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK4 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK4");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK5 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK5");
			
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_ID");
			
			/**
			 * The characteristic list uses SEQ_NUM, while the log, parameter and related-object
			 * lists use SEQNO, so the two names are not interchangeable.
			 */
			static final com.norritec.base.support.service.constants.BigIntegerRowField SEQ_NUM = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"SEQ_NUM");
			
			static final com.norritec.base.support.service.constants.StringRowField SRCH_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField(
					"SRCH_CHAR_VAL");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"VERSION");
			
		}
		
/**
* 
* 
* Type Safe definition of the list data area &quot;Identifiers&quot;.
* 
*/
		interface list_MKTPROC_ID {
			/**
			 * The list name is the same string as the MKTPROC_ID key field. Dispatchers and field
			 * lookups tell them apart only by where the string is used.
			 */
			static final ServiceListConstant name = new ServiceListConstant("MKTPROC_ID");
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_ID");
			
			/**
			 * This is a lookup field typed on MarketProcessIdentifierTypeLookup for both type
			 * parameters.
			 */
			static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup, com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup> MKT_ID_TYPE_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup, com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup>(
					"MKT_ID_TYPE_FLG");
			
			static final com.norritec.base.support.service.constants.StringRowField MKT_ID_VALUE = new com.norritec.base.support.service.constants.StringRowField(
					"MKT_ID_VALUE");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"VERSION");
			
		}
		
/**
* 
* 
* Type Safe definition of the list data area &quot;Log Entries&quot;.
* 
*/
		interface list_MKTPROC_LOG {
			/**
			 * This name must equal the "MKTPROC_LOG" literal in the dispatchers. It is distinct
			 * from "MKTPROC_LOG_PARM" because the dispatchers compare with equals, not by prefix.
			 */
			static final ServiceListConstant name = new ServiceListConstant("MKTPROC_LOG");
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringRowField ADHOC_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField(
					"ADHOC_CHAR_VAL");
			
			static final com.norritec.base.support.service.constants.StringRowField BO_STATUS_CD = new com.norritec.base.support.service.constants.StringRowField(
					"BO_STATUS_CD");
			
			static final com.norritec.base.support.service.constants.StringRowField BO_STATUS_REASON_CD = new com.norritec.base.support.service.constants.StringRowField(
					"BO_STATUS_REASON_CD");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_TYPE_CD");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK1 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK1");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK2 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK2");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK3 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK3");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK4 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK4");
			
			static final com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK5 = new com.norritec.base.support.service.constants.StringRowField(
					"CHAR_VAL_FK5");
			
			static final com.norritec.base.support.service.constants.StringRowField DESCRLONG = new com.norritec.base.support.service.constants.StringRowField(
					"DESCRLONG");
			
			static final com.norritec.base.support.service.constants.DateTimeRowField LOG_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField(
					"LOG_DTTM");
			
			/**
			 * This is a lookup field typed on LogEntryTypeLookup, unlike the plain-string fields
			 * of this list.
			 */
			static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.LogEntryTypeLookup, com.norritec.base.api.lookup.LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.LogEntryTypeLookup, com.norritec.base.api.lookup.LogEntryTypeLookup>(
					"LOG_ENTRY_TYPE_FLG");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField MESSAGE_CAT_NBR = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"MESSAGE_CAT_NBR");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField MESSAGE_NBR = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"MESSAGE_NBR");
			
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_ID");
			
			/**
			 * SEQNO also appears by this name in the parameter list, where it sits next to
			 * PARM_SEQ.
			 */
			static final com.norritec.base.support.service.constants.BigIntegerRowField SEQNO = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"SEQNO");
			
			static final com.norritec.base.support.service.constants.StringRowField USER_ID = new com.norritec.base.support.service.constants.StringRowField(
					"USER_ID");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"VERSION");
			
		}
		
/**
* 
* 
* Type Safe definition of the list data area &quot;Log Entries - Log Parameters&quot;.
* 
*/
		interface list_MKTPROC_LOG_PARM {
			/**
			 * Parameter rows declare the same MKTPROC_ID and SEQNO fields as a log entry row, plus
			 * their own PARM_SEQ. This matches the dispatch code, which treats MarketProcessLog as
			 * their parent.
			 */
			static final ServiceListConstant name = new ServiceListConstant("MKTPROC_LOG_PARM");
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_ID");
			
			/**
			 * This is a lookup field typed on MessageParameterTypeLookup.
			 */
			static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MessageParameterTypeLookup, com.norritec.base.api.lookup.MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MessageParameterTypeLookup, com.norritec.base.api.lookup.MessageParameterTypeLookup>(
					"MSG_PARM_TYP_FLG");
			
			static final com.norritec.base.support.service.constants.StringRowField MSG_PARM_VAL = new com.norritec.base.support.service.constants.StringRowField(
					"MSG_PARM_VAL");
			
			/**
			 * PARM_SEQ appears only in this list. SEQNO shares its name with the field in the log
			 * entry list.
			 */
			static final com.norritec.base.support.service.constants.BigIntegerRowField PARM_SEQ = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"PARM_SEQ");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField SEQNO = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"SEQNO");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"VERSION");
			
		}
		
/**
* 
* 
* Type Safe definition of the list data area &quot;Related Market Processes&quot;.
* 
*/
		interface list_MKTPROC_REL {
			/**
			 * This name must equal the "MKTPROC_REL" literal in every dispatcher.
			 * "MKTPROC_REL_OBJ" is a separate list.
			 */
			static final ServiceListConstant name = new ServiceListConstant("MKTPROC_REL");
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_ID");
			
			/**
			 * Besides the owning MKTPROC_ID, each row carries a second process field,
			 * MKTPROC_REL_ID.
			 */
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_REL_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_REL_ID");
			
			/**
			 * This is a lookup field typed on MarketProcessRelationshipTypeLookup.
			 */
			static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup, com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup> MKTPROC_REL_TYPE_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup, com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup>(
					"MKTPROC_REL_TYPE_FLG");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"VERSION");
			
		}
		
/**
* 
* 
* Type Safe definition of the list data area &quot;Related Market Objects&quot;.
* 
*/
		interface list_MKTPROC_REL_OBJ {
			/**
			 * This name must equal the "MKTPROC_REL_OBJ" literal in every dispatcher.
			 */
			static final ServiceListConstant name = new ServiceListConstant("MKTPROC_REL_OBJ");
			
/**
* STRUCTURE does not have any subgroups.
*/
			
			static final com.norritec.base.support.service.constants.StringRowField MAINT_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField(
					"MAINT_OBJ_CD");
			
			static final com.norritec.base.support.service.constants.StringRowField MKTPROC_ID = new com.norritec.base.support.service.constants.StringRowField(
					"MKTPROC_ID");
			
			/**
			 * This is a lookup field typed on MarketRelatedObjectTypeLookup.
			 */
			static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup, com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup> MKT_REL_OBJ_TYPE_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup, com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup>(
					"MKT_REL_OBJ_TYPE_FLG");
			
			/**
			 * Five generic string key fields, PK_VALUE1 to PK_VALUE5, sit alongside MAINT_OBJ_CD
			 * instead of one typed key.
			 */
			static final com.norritec.base.support.service.constants.StringRowField PK_VALUE1 = new com.norritec.base.support.service.constants.StringRowField(
					"PK_VALUE1");
			
			static final com.norritec.base.support.service.constants.StringRowField PK_VALUE2 = new com.norritec.base.support.service.constants.StringRowField(
					"PK_VALUE2");
			
			static final com.norritec.base.support.service.constants.StringRowField PK_VALUE3 = new com.norritec.base.support.service.constants.StringRowField(
					"PK_VALUE3");
			
			static final com.norritec.base.support.service.constants.StringRowField PK_VALUE4 = new com.norritec.base.support.service.constants.StringRowField(
					"PK_VALUE4");
			
			static final com.norritec.base.support.service.constants.StringRowField PK_VALUE5 = new com.norritec.base.support.service.constants.StringRowField(
					"PK_VALUE5");
			
			/**
			 * This list numbers its rows with SEQNO, the same name the log lists use, not the
			 * characteristic list's SEQ_NUM.
			 */
			static final com.norritec.base.support.service.constants.BigIntegerRowField SEQNO = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"SEQNO");
			
			static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
					"VERSION");
			
		}
		
	}
	
/**
* 
* 
* Type Safe definition of data structure &quot;Defaults for MaintenanceObject MarketProcess&quot;.
* 
*  
*/
	public interface DEFAULTS {
		
/**
* STRUCTURE does not have any subgroups.
*/
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterReadRoot(DataElement targetElement, MarketProcess sourceMarketProcess) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// This bridge is final, so subclasses override the typed afterReadRoot below instead. A
		// source entity that is not a MarketProcess fails this cast with ClassCastException before
		// any hook runs.
		afterReadRoot(targetElement, (MarketProcess) sourceEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the beforeChangeRoot(DataElement sourceElement, MarketProcess_DTO newDTO, MarketProcess originalMarketProcess) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDTO
* @param originalEntity
*/
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both arguments are narrowed: newDTO must be a MarketProcess_DTO and originalEntity a
		// MarketProcess, or the cast throws before the typed hook runs.
		beforeChangeRoot(sourceElement, (MarketProcess_DTO) newDTO, (MarketProcess) originalEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterChangeRoot(DataElement sourceElement, MarketProcess targetMarketProcess) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity
*/
	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// targetEntity must be a MarketProcess. The typed hook sees the entity after the change
		// has populated it.
		afterChangeRoot(sourceElement, (MarketProcess) targetEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the beforeAddRoot(DataElement sourceElement, MarketProcess_DTO newDTO) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDTO
*/
	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		// newDTO must be a MarketProcess_DTO. The typed hook runs before the add, so defaults set
		// on the DTO there are in place when the add proceeds.
		beforeAddRoot(sourceElement, (MarketProcess_DTO) newDTO);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterAddRoot(DataElement sourceElement, MarketProcess newMarketProcess) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newEntity
*/
	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		// newEntity must be a MarketProcess. The typed hook runs after the add.
		afterAddRoot(sourceElement, (MarketProcess) newEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the aboutToDeleteRoot(DataElement sourceElement, MarketProcess targetMarketProcess) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity
*/
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// targetEntity must be a MarketProcess. The typed hook runs before the root is deleted,
		// while the entity still exists.
		aboutToDeleteRoot(sourceElement, (MarketProcess) targetEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the copyEntityRoot(MarketProcess originalMarketProcess, Map<String,Object> newIdFields, MarketProcess_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
*/
	@Override
	protected final MarketProcess copyEntityRoot(MarketProcess original, Map<String, Object> newIdFields,
			EntityId<? super MarketProcess> newId, DataElementDefinition childDefinition) {
		// newId is declared as an EntityId of any supertype of MarketProcess, but the typed hook
		// requires a MarketProcess_Id. Any other id class fails at this cast.
		return copyEntityRoot(original, newIdFields, (MarketProcess_Id) newId, childDefinition);
	}
	
/**
* 
* <p>afterReadRoot hook for the root MarketProcess; no operation by default</p>
*/
	protected void afterReadRoot(DataElement targetElement, MarketProcess sourceMarketProcess) {
		// Override this method in order to add code after the root read has appended data to the root element
	}
	
/**
* 
* <p>beforeChangeRoot hook for the root MarketProcess; no operation by default</p>
*/
	protected void beforeChangeRoot(DataElement sourceElement, MarketProcess_DTO newDTO,
			MarketProcess originalMarketProcess) {
		// Override this method in order to add code before the root change has populated the Entity
	}
	
/**
* 
* <p>afterChangeRoot hook for the root MarketProcess; no operation by default</p>
*/
	protected void afterChangeRoot(DataElement sourceElement, MarketProcess targetMarketProcess) {
		// Override this method in order to add code after the root change has populated the Entity
	}
	
/**
* 
* <p>beforeAddRoot hook for the root MarketProcess; no operation by default</p>
*/
	protected void beforeAddRoot(DataElement sourceElement, MarketProcess_DTO newDTO) {
		//Override this method to default root entity fields, etc. before the Add processing proceeds
	}
	
/**
* 
* <p>afterAddRoot hook for the root MarketProcess; no operation by default</p>
*/
	protected void afterAddRoot(DataElement sourceElement, MarketProcess newMarketProcess) {
		//Override this method to populate a reference table, etc. after the Add processing proceeds
	}
	
/**
* <p>aboutToDeleteRoot hook for the root MarketProcess; no operation by default</p>
*/
	protected void aboutToDeleteRoot(DataElement sourceElement, MarketProcess targetMarketProcess) {
		// Override this method in order to add code before the delete of the root Entity
	}
	
/**
* 
* <p>copyEntityRoot copies the root MarketProcess</p>
*/
	protected MarketProcess copyEntityRoot(MarketProcess originalMarketProcess, Map<String, Object> newIdFields,
			MarketProcess_Id newId, DataElementDefinition childDefinition) {
		// The default copy goes through privateCopyEntity. An override replaces the whole root
		// copy, so it must either call this or build and return the copy itself.
		return privateCopyEntity(originalMarketProcess, newIdFields, newId, childDefinition);
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterPopulateElement_MKTPROC_CHAR(DataElement targetDataElement, MarketProcessCharacteristic sourceMarketProcessCharacteristic) method in order receive a specifically typed Entity object.
* @param targetElement
* @param listName
* @param sourceEntity
*/
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		// These literals must equal the ServiceListConstant names in STRUCTURE exactly. A list
		// renamed there but not in every dispatcher of this class falls through to invalidList.
		// The tests use equals, so their order does not matter and "MKTPROC_LOG" never matches
		// "MKTPROC_LOG_PARM".
		if ("MKTPROC_CHAR".equals(listName)) {
			afterPopulateElement_MKTPROC_CHAR(targetElement, sourceEntity);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			afterPopulateElement_MKTPROC_ID(targetElement, sourceEntity);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			afterPopulateElement_MKTPROC_LOG(targetElement, sourceEntity);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			// For parameter rows, sourceEntity is a MarketProcessLogParameter, and its list hangs
			// under a log entry rather than the market process.
			afterPopulateElement_MKTPROC_LOG_PARM(targetElement, sourceEntity);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			afterPopulateElement_MKTPROC_REL(targetElement, sourceEntity);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			afterPopulateElement_MKTPROC_REL_OBJ(targetElement, sourceEntity);
		}
		else {
			// Any name not listed above, including null, is passed to invalidList. No typed hook
			// runs for it.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the beforeChangeElement_MKTPROC_CHAR(DataElement sourceDataElement, MarketProcessCharacteristic_DTO changedDTO, MarketProcessCharacteristic originalMarketProcessCharacteristic) method in order receive a specifically typed Entity object.
* @param element
* @param listName
* @param sourceDto
* @param originalEntity
*/
	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		// sourceDto and originalEntity are still untyped here. The private per-list helper casts
		// them, so a DTO or entity of the wrong class for the named list fails there before the
		// protected hook runs.
		if ("MKTPROC_CHAR".equals(listName)) {
			beforeChangeElement_MKTPROC_CHAR(element, sourceDto, originalEntity);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			beforeChangeElement_MKTPROC_ID(element, sourceDto, originalEntity);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			beforeChangeElement_MKTPROC_LOG(element, sourceDto, originalEntity);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			beforeChangeElement_MKTPROC_LOG_PARM(element, sourceDto, originalEntity);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			beforeChangeElement_MKTPROC_REL(element, sourceDto, originalEntity);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			beforeChangeElement_MKTPROC_REL_OBJ(element, sourceDto, originalEntity);
		}
		else {
			// An unmatched or null name reaches invalidList, and no before-change hook is called.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the beforeAddElement_MKTPROC_CHAR(DataElement sourceDataElement, MarketProcessCharacteristic_DTO newMarketProcessCharacteristicDTO) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param listName
* @param newDto
*/
	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName,
			DataTransferObject newDto) {
		// newDto is untyped here. Each per-list helper casts it to that list's DTO class before
		// the protected before-add hook sees it.
		if ("MKTPROC_CHAR".equals(listName)) {
			beforeAddElement_MKTPROC_CHAR(sourceElement, newDto);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			beforeAddElement_MKTPROC_ID(sourceElement, newDto);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			beforeAddElement_MKTPROC_LOG(sourceElement, newDto);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			beforeAddElement_MKTPROC_LOG_PARM(sourceElement, newDto);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			beforeAddElement_MKTPROC_REL(sourceElement, newDto);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			beforeAddElement_MKTPROC_REL_OBJ(sourceElement, newDto);
		}
		else {
			// An unmatched or null name reaches invalidList, and no before-add hook is called.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterChangeElement_MKTPROC_CHAR(DataElement sourceDataElement, MarketProcessCharacteristic targetMarketProcessCharacteristic) method in order receive a specifically typed Entity object.
* @param element
* @param listName
* @param entity
*/
	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		// entity is the child entity after the change has been applied. It is cast to the list's
		// entity class in the helper.
		if ("MKTPROC_CHAR".equals(listName)) {
			afterChangeElement_MKTPROC_CHAR(element, entity);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			afterChangeElement_MKTPROC_ID(element, entity);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			afterChangeElement_MKTPROC_LOG(element, entity);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			afterChangeElement_MKTPROC_LOG_PARM(element, entity);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			afterChangeElement_MKTPROC_REL(element, entity);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			afterChangeElement_MKTPROC_REL_OBJ(element, entity);
		}
		else {
			// An unmatched or null name reaches invalidList, and no after-change hook is called.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterAddElement_MKTPROC_CHAR(DataElement sourceDataElement, MarketProcessCharacteristic targetMarketProcessCharacteristic) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param listName
* @param targetEntity
*/
	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName,
			BusinessEntity targetEntity) {
		// targetEntity is the newly added child entity. Each helper casts it to the entity class
		// of its list.
		if ("MKTPROC_CHAR".equals(listName)) {
			afterAddElement_MKTPROC_CHAR(sourceElement, targetEntity);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			afterAddElement_MKTPROC_ID(sourceElement, targetEntity);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			afterAddElement_MKTPROC_LOG(sourceElement, targetEntity);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			afterAddElement_MKTPROC_LOG_PARM(sourceElement, targetEntity);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			afterAddElement_MKTPROC_REL(sourceElement, targetEntity);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			afterAddElement_MKTPROC_REL_OBJ(sourceElement, targetEntity);
		}
		else {
			// An unmatched or null name reaches invalidList, and no after-add hook is called.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the aboutToDeleteElement_MKTPROC_CHAR(DataElement sourceElement, MarketProcessCharacteristic_Id targetMarketProcessCharacteristicId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param listName
* @param targetId
*/
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		// targetId is a raw EntityId. Each helper casts it to that list's _Id class, so the delete
		// hooks receive only the id of the row, never the row entity.
		if ("MKTPROC_CHAR".equals(listName)) {
			aboutToDeleteElement_MKTPROC_CHAR(sourceElement, targetId);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			aboutToDeleteElement_MKTPROC_ID(sourceElement, targetId);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			aboutToDeleteElement_MKTPROC_LOG(sourceElement, targetId);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			aboutToDeleteElement_MKTPROC_LOG_PARM(sourceElement, targetId);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			aboutToDeleteElement_MKTPROC_REL(sourceElement, targetId);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			aboutToDeleteElement_MKTPROC_REL_OBJ(sourceElement, targetId);
		}
		else {
			// An unmatched or null name reaches invalidList, and no delete hook is called.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterPopulateList_MKTPROC_CHAR(ItemList<DataElement> targetList, MarketProcessCharacteristics characteristics, MarketProcess sourceMarketProcess) method in order receive a specifically typed Entity object.
* @param listName
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// sourceList and sourceListParent arrive as SimpleEntityList and BusinessEntity. For
		// MKTPROC_LOG_PARM the parent is a log entry; for every other list it is the market
		// process.
		if ("MKTPROC_CHAR".equals(listName)) {
			afterPopulateList_MKTPROC_CHAR(targetList, sourceList, sourceListParent);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			afterPopulateList_MKTPROC_ID(targetList, sourceList, sourceListParent);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			afterPopulateList_MKTPROC_LOG(targetList, sourceList, sourceListParent);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			afterPopulateList_MKTPROC_LOG_PARM(targetList, sourceList, sourceListParent);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			afterPopulateList_MKTPROC_REL(targetList, sourceList, sourceListParent);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			afterPopulateList_MKTPROC_REL_OBJ(targetList, sourceList, sourceListParent);
		}
		else {
			// An unmatched or null name reaches invalidList, and no after-populate hook is called.
			invalidList(listName);
		}
	}
	
/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the bindListQuery_MKTPROC_CHAR(BindableQuery query, MarketProcess parentMarketProcess) method in order receive a specifically typed Entity object.
* @param listName
* @param query
* @param parentEntity
*/
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		// For MKTPROC_LOG_PARM the query is bound against a log entry; all other lists bind
		// against the market process.
		if ("MKTPROC_CHAR".equals(listName)) {
			bindListQuery_MKTPROC_CHAR(query, parentEntity);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			bindListQuery_MKTPROC_ID(query, parentEntity);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			bindListQuery_MKTPROC_LOG(query, parentEntity);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			bindListQuery_MKTPROC_LOG_PARM(query, parentEntity);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			bindListQuery_MKTPROC_REL(query, parentEntity);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			bindListQuery_MKTPROC_REL_OBJ(query, parentEntity);
		}
		else {
			// An unmatched or null name reaches invalidList, and nothing is bound to the query by
			// this class.
			invalidList(listName);
		}
	}	

/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the copyList_MKTPROC_CHAR(MarketProcess originalOwner, MarketProcess newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* @param listName
*/
	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		// Owners are market processes for five of the lists and log entries for MKTPROC_LOG_PARM.
		// Each helper casts to the matching class.
		if ("MKTPROC_CHAR".equals(listName)) {
			copyList_MKTPROC_CHAR(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			copyList_MKTPROC_ID(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			copyList_MKTPROC_LOG(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			copyList_MKTPROC_LOG_PARM(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			copyList_MKTPROC_REL(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			copyList_MKTPROC_REL_OBJ(originalOwner, newOwner, parentIdFields, listDef);
		}
		else {
			// An unmatched or null name reaches invalidList, and no rows are copied for it.
			invalidList(listName);
		}
	}

/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the copyEntity_MKTPROC_CHAR(MarketProcessCharacteristic originalMarketProcessCharacteristic, Map<String,Object> newIdFields, MarketProcessCharacteristic_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @param listName
*/
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
		EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		// Each matched branch returns directly. Only an unmatched name reaches the code after this
		// if chain.
		if ("MKTPROC_CHAR".equals(listName)) {
			// Only this branch may pass a characteristic entity. The helper casts original and
			// newId to the characteristic classes.
			return copyEntity_MKTPROC_CHAR(original, newIdFields, newId, childDefinition);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			return copyEntity_MKTPROC_ID(original, newIdFields, newId, childDefinition);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			return copyEntity_MKTPROC_LOG(original, newIdFields, newId, childDefinition);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			// The parameter branch copies a row owned by a log entry, not by the market process.
			return copyEntity_MKTPROC_LOG_PARM(original, newIdFields, newId, childDefinition);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			return copyEntity_MKTPROC_REL(original, newIdFields, newId, childDefinition);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			return copyEntity_MKTPROC_REL_OBJ(original, newIdFields, newId, childDefinition);
		}
		else {
			// A null listName also ends here rather than throwing. Each test calls equals on the
			// string literal, so listName itself is never dereferenced.
			invalidList(listName);
		}
		// This line is reached only when listName matched none of the six list names and
		// invalidList has already been called. If invalidList returns normally, the caller gets
		// null instead of a copied entity, so callers of copyEntity cannot count on a non-null
		// result.
		return null;	
	}

/**
* This API method may be called by sub-classes of this base class.  Callers of this API should override 
* the afterSaveList_MKTPROC_CHAR(ItemList<DataElement> sourceList, MarketProcessCharacteristics characteristics, MarketProcess parentMarketProcess) method in order receive a specifically typed Entity object.
* @param listName
* @param sourceList
* @param entityList
* @param parentEntity
*/
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// entityList and parentEntity are cast per list. The parameter list again takes a
		// MarketProcessLog as parent.
		if ("MKTPROC_CHAR".equals(listName)) {
			afterSaveList_MKTPROC_CHAR(sourceList, entityList, parentEntity);
		}
		else if ("MKTPROC_ID".equals(listName)) {
			afterSaveList_MKTPROC_ID(sourceList, entityList, parentEntity);
		}
		else if ("MKTPROC_LOG".equals(listName)) {
			afterSaveList_MKTPROC_LOG(sourceList, entityList, parentEntity);
		}
		else if ("MKTPROC_LOG_PARM".equals(listName)) {
			afterSaveList_MKTPROC_LOG_PARM(sourceList, entityList, parentEntity);
		}
		else if ("MKTPROC_REL".equals(listName)) {
			afterSaveList_MKTPROC_REL(sourceList, entityList, parentEntity);
		}
		else if ("MKTPROC_REL_OBJ".equals(listName)) {
			afterSaveList_MKTPROC_REL_OBJ(sourceList, entityList, parentEntity);
		}
		else {
			// An unmatched or null name reaches invalidList, and no after-save hook is called.
			invalidList(listName);
		}
	}

/**
* Default implementation; no list is created here, so any list name is reported as invalid.
* @param itemList
* @param sourceParentElement
* @param sourceParentEntity
* @param elementDef
* @param lastInfo
*/
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// itemList must be non-null because its name is read before invalidList runs. A null
		// itemList ends in a NullPointerException, not on the invalid-list path.
		String listName = itemList.getName();
		// This class builds no list here. Every call, whatever the list name, is reported through
		// invalidList. The method is final, so a subclass cannot add list creation at this point.
		invalidList(listName);
	}

/**
* Default implementation; no list is saved here, so any list name is reported as invalid.
* @param listName
* @param sourceParentElement
* @param sourceParentEntity
* @param childElementDef
* @param theList
*/
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		// As in createList, every list name is treated as invalid, and the final modifier keeps
		// subclasses from changing that. The per-list save extension point is the afterSaveList
		// family, which this method never calls.
		invalidList(listName);
	}

/**
* Sub-classes should override 
* the afterPopulateList_MKTPROC_CHAR(ItemList<DataElement> targetList, MarketProcessCharacteristics characteristics, MarketProcess sourceMarketProcess) method in order receive a specifically typed List object.
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	private void afterPopulateList_MKTPROC_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// sourceList must be a MarketProcessCharacteristics collection and sourceListParent a
		// MarketProcess, or the cast throws before the typed hook runs.
		afterPopulateList_MKTPROC_CHAR(targetList, (MarketProcessCharacteristics) sourceList,
				(MarketProcess) sourceListParent);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after populating a 
* list in the DataElement style.
* "Characteristic" - MKTPROC_CHAR
* @param targetList
* @param characteristics
* @param sourceMarketProcess
*/
	protected void afterPopulateList_MKTPROC_CHAR(ItemList<DataElement> targetList,
			MarketProcessCharacteristics characteristics, MarketProcess sourceMarketProcess) {
		// Override this method in order to add post-population data into targetList
	}
	
/**
* Sub-classes should override 
* the copyList_MKTPROC_CHAR(MarketProcess originalOwner, MarketProcess newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* "Characteristic" - MKTPROC_CHAR
*/
	private void copyList_MKTPROC_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners must be MarketProcess instances. The typed copyList_MKTPROC_CHAR below does
		// the work.
		copyList_MKTPROC_CHAR((MarketProcess) originalOwner, (MarketProcess) newOwner,
				parentIdFields, listDef);
	}
	
	/**
	 * This is the typed copy hook for characteristic lists. It is protected and not final, so a
	 * subclass may replace the default copy.
	 */
	protected void copyList_MKTPROC_CHAR(MarketProcess originalOwner, MarketProcess newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Characteristic rows reach newOwner only through this call. An override that omits it
		// copies none of them in this class.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}
	
/**
* Sub-classes should override 
* the afterPopulateElement_MKTPROC_CHAR(DataElement targetDataElement, MarketProcessCharacteristic sourceMarketProcessCharacteristic) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/		
	private void afterPopulateElement_MKTPROC_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {
		// sourceEntity must be a MarketProcessCharacteristic, or the cast fails before the typed
		// hook runs.
		afterPopulateElement_MKTPROC_CHAR(targetElement, (MarketProcessCharacteristic) sourceEntity);
	}
	
/**
* Sub-classes should override 
* the beforeChangeElement_MKTPROC_CHAR(DataElement sourceElement, MarketProcessCharacteristic_DTO changeDTO, MarketProcessCharacteristic originalEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param changedDto
* @param originalEntity
*/
	private void beforeChangeElement_MKTPROC_CHAR(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// changedDto must be a MarketProcessCharacteristic_DTO and originalEntity a
		// MarketProcessCharacteristic.
		beforeChangeElement_MKTPROC_CHAR(sourceElement, (MarketProcessCharacteristic_DTO) changedDto,
				(MarketProcessCharacteristic) originalEntity);
	}
	
/**
* Sub-classes should override 
* the beforeAddElement_MKTPROC_CHAR(DataElement sourceElement, MarketProcessCharacteristic_DTO newDto) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDto
*/
	private void beforeAddElement_MKTPROC_CHAR(DataElement sourceElement, DataTransferObject newDto) {
		// newDto must be a MarketProcessCharacteristic_DTO for the typed before-add hook.
		beforeAddElement_MKTPROC_CHAR(sourceElement, (MarketProcessCharacteristic_DTO) newDto);
	}
	
/**
* Sub-classes should override 
* the afterChangeElement_MKTPROC_CHAR(DataElement sourceElement, MarketProcessCharacteristic targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterChangeElement_MKTPROC_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
		// targetEntity must be a MarketProcessCharacteristic for the typed after-change hook.
		afterChangeElement_MKTPROC_CHAR(sourceElement, (MarketProcessCharacteristic) targetEntity);
	}

/**
* Sub-classes should override 
* the afterAddElement_MKTPROC_CHAR(DataElement sourceElement, MarketProcessCharacteristic targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterAddElement_MKTPROC_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
		// targetEntity must be a MarketProcessCharacteristic for the typed after-add hook.
		afterAddElement_MKTPROC_CHAR(sourceElement, (MarketProcessCharacteristic) targetEntity);
	}

/**
* Sub-classes should override 
* the copyEntity_MKTPROC_CHAR(MarketProcessCharacteristic originalMarketProcessCharacteristic, Map<String, Object> newIdFields, MarketProcessCharacteristic_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @return E
*/	
	private <E extends BusinessEntity> E copyEntity_MKTPROC_CHAR(E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The cast to E is not checked at runtime because E erases to BusinessEntity. A mismatch
		// between the type behind newId and the returned MarketProcessCharacteristic would surface
		// only where the caller uses the result.
		return (E) copyEntity_MKTPROC_CHAR((MarketProcessCharacteristic) original,
				newIdFields, (MarketProcessCharacteristic_Id) newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Characteristic" - MKTPROC_CHAR element of sourceDataElement.
* @param targetDataElement
* @param sourceMarketProcessCharacteristic
*/
	protected void afterPopulateElement_MKTPROC_CHAR(DataElement targetDataElement,
			MarketProcessCharacteristic sourceMarketProcessCharacteristic) {
		// Default implementation is no operation
	}
	
/**
* This API method should be overridden by sub-class to perform some action before changing data 
* "Characteristic" - MKTPROC_CHAR element of sourceDataElement.
* @param sourceDataElement
* @param changedDTO
* @param originalMarketProcessCharacteristic
*/
	protected void beforeChangeElement_MKTPROC_CHAR(DataElement sourceDataElement,
			MarketProcessCharacteristic_DTO changedDTO,
			MarketProcessCharacteristic originalMarketProcessCharacteristic) {
		// Default implementation is no operation	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action before adding data
* to the "Characteristic" - MKTPROC_CHAR element of sourceDataElement.
* @param sourceDataElement
* @param newMarketProcessCharacteristicDTO
*/
	protected void beforeAddElement_MKTPROC_CHAR(DataElement sourceDataElement,
			MarketProcessCharacteristic_DTO newMarketProcessCharacteristicDTO) {
		// Default implementation is no operation.
	}
	
/**
* This API method should be overridden by sub-class to perform some action after changing data in the 
* "Characteristic" - MKTPROC_CHAR element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessCharacteristic
*/
	protected void afterChangeElement_MKTPROC_CHAR(DataElement sourceDataElement,
			MarketProcessCharacteristic targetMarketProcessCharacteristic) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Characteristic" - MKTPROC_CHAR element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessCharacteristic
*/
	protected void afterAddElement_MKTPROC_CHAR(DataElement sourceDataElement,
			MarketProcessCharacteristic targetMarketProcessCharacteristic) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-classes to perform some action while copying
* a "Characteristic" - MKTPROC_CHAR entity.
* @param originalMarketProcessCharacteristic
* @param newIdFields
* @param newId
* @param childDefinition
* @return MarketProcessCharacteristic
*/
	protected MarketProcessCharacteristic copyEntity_MKTPROC_CHAR(
			MarketProcessCharacteristic originalMarketProcessCharacteristic,
			Map<String, Object> newIdFields, MarketProcessCharacteristic_Id newId,
			DataElementDefinition childDefinition) {
		// This is the default per-row copy. Its result is what copyEntity returns for the
		// characteristic list, so an override must return the copied row.
		return privateCopyEntity(originalMarketProcessCharacteristic, newIdFields, newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action before deleting data
* from the "Characteristic" - MKTPROC_CHAR element of sourceElement.
* @param sourceElement
* @param targetMarketProcessCharacteristicId
*/
	protected void aboutToDeleteElement_MKTPROC_CHAR(DataElement sourceElement,
			MarketProcessCharacteristic_Id targetMarketProcessCharacteristicId) {
		// Default implementation is no operation
	}
	
/**
* Sub-classes should override 
* the aboutToDeleteElement_MKTPROC_CHAR(DataElement sourceElement, MarketProcessCharacteristic_Id targetId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetId
*/	
	private void aboutToDeleteElement_MKTPROC_CHAR(DataElement sourceElement, EntityId targetId) {
		// targetId must be a MarketProcessCharacteristic_Id. The hook receives only the id of the
		// row about to be deleted.
		aboutToDeleteElement_MKTPROC_CHAR(sourceElement, (MarketProcessCharacteristic_Id) targetId);
	}
	
/**
* Sub-classes should override the bindListQuery_MKTPROC_CHAR(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentEntity
*/
	private void bindListQuery_MKTPROC_CHAR(BindableQuery query, BusinessEntity parentEntity) {
		// parentEntity must be a MarketProcess. The typed overload has an empty body, so by
		// default this class adds no bindings to the characteristic query.
		bindListQuery_MKTPROC_CHAR(query, (MarketProcess) parentEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.
* Callers of this API should override the bindListQuery_MKTPROC_CHAR(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentMarketProcess
*/
	protected void bindListQuery_MKTPROC_CHAR(BindableQuery query, MarketProcess parentMarketProcess) {
		
	}
	
/**
* Sub-classes should override 
* the afterSaveList_MKTPROC_CHAR(ItemList<DataElement> sourceList, MarketProcessCharacteristics characteristics, MarketProcess parentMarketProcess) method in order receive a specifically typed List object.
* @param sourceList
* @param entityList
* @param parentEntity
*/	
	private void afterSaveList_MKTPROC_CHAR(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// entityList must be a MarketProcessCharacteristics collection and parentEntity the owning
		// MarketProcess.
		afterSaveList_MKTPROC_CHAR(sourceList, (MarketProcessCharacteristics) entityList,
				(MarketProcess) parentEntity);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after saving data
* to the "Characteristic" - MKTPROC_CHAR list.
* @param sourceList
* @param characteristics
* @param parentMarketProcess
*/
	protected void afterSaveList_MKTPROC_CHAR(ItemList<DataElement> sourceList,
			MarketProcessCharacteristics characteristics, MarketProcess parentMarketProcess) {
		// default is no operation
	}
	
/**
* Sub-classes should override 
* the afterPopulateList_MKTPROC_ID(ItemList<DataElement> targetList, MarketProcessIdentifiers identifiers, MarketProcess sourceMarketProcess) method in order receive a specifically typed List object.
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	private void afterPopulateList_MKTPROC_ID(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// sourceList must be a MarketProcessIdentifiers collection and sourceListParent a
		// MarketProcess.
		afterPopulateList_MKTPROC_ID(targetList, (MarketProcessIdentifiers) sourceList,
				(MarketProcess) sourceListParent);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after populating a 
* list in the DataElement style.
* "Identifiers" - MKTPROC_ID
* @param targetList
* @param identifiers
* @param sourceMarketProcess
*/
	protected void afterPopulateList_MKTPROC_ID(ItemList<DataElement> targetList,
			MarketProcessIdentifiers identifiers, MarketProcess sourceMarketProcess) {
		// Override this method in order to add post-population data into targetList
	}
	
/**
* Sub-classes should override 
* the copyList_MKTPROC_ID(MarketProcess originalOwner, MarketProcess newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* "Identifiers" - MKTPROC_ID
*/
	private void copyList_MKTPROC_ID(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners must be MarketProcess instances for the identifier copy.
		copyList_MKTPROC_ID((MarketProcess) originalOwner, (MarketProcess) newOwner,
				parentIdFields, listDef);
	}
	
	/**
	 * This is the typed copy hook for identifier lists. It is protected and not final, so a
	 * subclass may replace the default.
	 */
	protected void copyList_MKTPROC_ID(MarketProcess originalOwner, MarketProcess newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Identifier rows reach newOwner only through this call. An override that omits it copies
		// none of them in this class.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}
	
/**
* Sub-classes should override 
* the afterPopulateElement_MKTPROC_ID(DataElement targetDataElement, MarketProcessIdentifier sourceMarketProcessIdentifier) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/		
	private void afterPopulateElement_MKTPROC_ID(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MKTPROC_ID(targetElement, (MarketProcessIdentifier) sourceEntity);
	}
	
/**
* Sub-classes should override 
* the beforeChangeElement_MKTPROC_ID(DataElement sourceElement, MarketProcessIdentifier_DTO changeDTO, MarketProcessIdentifier originalEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param changedDto
* @param originalEntity
*/
	private void beforeChangeElement_MKTPROC_ID(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// changedDto must be a MarketProcessIdentifier_DTO and originalEntity a
		// MarketProcessIdentifier.
		beforeChangeElement_MKTPROC_ID(sourceElement, (MarketProcessIdentifier_DTO) changedDto,
				(MarketProcessIdentifier) originalEntity);
	}
	
/**
* Sub-classes should override 
* the beforeAddElement_MKTPROC_ID(DataElement sourceElement, MarketProcessIdentifier_DTO newDto) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDto
*/
	private void beforeAddElement_MKTPROC_ID(DataElement sourceElement, DataTransferObject newDto) {
		// newDto must be a MarketProcessIdentifier_DTO for the typed before-add hook.
		beforeAddElement_MKTPROC_ID(sourceElement, (MarketProcessIdentifier_DTO) newDto);
	}
	
/**
* Sub-classes should override 
* the afterChangeElement_MKTPROC_ID(DataElement sourceElement, MarketProcessIdentifier targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterChangeElement_MKTPROC_ID(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_ID(sourceElement, (MarketProcessIdentifier) targetEntity);
	}

/**
* Sub-classes should override 
* the afterAddElement_MKTPROC_ID(DataElement sourceElement, MarketProcessIdentifier targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterAddElement_MKTPROC_ID(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_ID(sourceElement, (MarketProcessIdentifier) targetEntity);
	}

/**
* Sub-classes should override 
* the copyEntity_MKTPROC_ID(MarketProcessIdentifier originalMarketProcessIdentifier, Map<String, Object> newIdFields, MarketProcessIdentifier_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @return E
*/	
	private <E extends BusinessEntity> E copyEntity_MKTPROC_ID(E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// This is the same unchecked cast to E as in the characteristic copy. The
		// MarketProcessIdentifier result is not verified against E here.
		return (E) copyEntity_MKTPROC_ID((MarketProcessIdentifier) original,
				newIdFields, (MarketProcessIdentifier_Id) newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Identifiers" - MKTPROC_ID element of sourceDataElement.
* @param targetDataElement
* @param sourceMarketProcessIdentifier
*/
	protected void afterPopulateElement_MKTPROC_ID(DataElement targetDataElement,
			MarketProcessIdentifier sourceMarketProcessIdentifier) {
		// Default implementation is no operation
	}
	
/**
* This API method should be overridden by sub-class to perform some action before changing data 
* "Identifiers" - MKTPROC_ID element of sourceDataElement.
* @param sourceDataElement
* @param changedDTO
* @param originalMarketProcessIdentifier
*/
	protected void beforeChangeElement_MKTPROC_ID(DataElement sourceDataElement,
			MarketProcessIdentifier_DTO changedDTO,
			MarketProcessIdentifier originalMarketProcessIdentifier) {
		// Default implementation is no operation	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action before adding data
* to the "Identifiers" - MKTPROC_ID element of sourceDataElement.
* @param sourceDataElement
* @param newMarketProcessIdentifierDTO
*/
	protected void beforeAddElement_MKTPROC_ID(DataElement sourceDataElement,
			MarketProcessIdentifier_DTO newMarketProcessIdentifierDTO) {
		// Default implementation is no operation.
	}
	
/**
* This API method should be overridden by sub-class to perform some action after changing data in the 
* "Identifiers" - MKTPROC_ID element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessIdentifier
*/
	protected void afterChangeElement_MKTPROC_ID(DataElement sourceDataElement,
			MarketProcessIdentifier targetMarketProcessIdentifier) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Identifiers" - MKTPROC_ID element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessIdentifier
*/
	protected void afterAddElement_MKTPROC_ID(DataElement sourceDataElement,
			MarketProcessIdentifier targetMarketProcessIdentifier) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-classes to perform some action while copying
* an "Identifiers" - MKTPROC_ID entity.
* @param originalMarketProcessIdentifier
* @param newIdFields
* @param newId
* @param childDefinition
* @return MarketProcessIdentifier
*/
	protected MarketProcessIdentifier copyEntity_MKTPROC_ID(
			MarketProcessIdentifier originalMarketProcessIdentifier,
			Map<String, Object> newIdFields, MarketProcessIdentifier_Id newId,
			DataElementDefinition childDefinition) {
		// This is the default per-row copy for identifiers. Its result is what copyEntity returns
		// for this list.
		return privateCopyEntity(originalMarketProcessIdentifier, newIdFields, newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action before deleting data
* from the "Identifiers" - MKTPROC_ID element of sourceElement.
* @param sourceElement
* @param targetMarketProcessIdentifierId
*/
	protected void aboutToDeleteElement_MKTPROC_ID(DataElement sourceElement,
			MarketProcessIdentifier_Id targetMarketProcessIdentifierId) {
		// Default implementation is no operation
	}
	
/**
* Sub-classes should override 
* the aboutToDeleteElement_MKTPROC_ID(DataElement sourceElement, MarketProcessIdentifier_Id targetId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetId
*/	
	private void aboutToDeleteElement_MKTPROC_ID(DataElement sourceElement, EntityId targetId) {
		// targetId must be a MarketProcessIdentifier_Id. The hook receives only the id of the row
		// about to be deleted.
		aboutToDeleteElement_MKTPROC_ID(sourceElement, (MarketProcessIdentifier_Id) targetId);
	}
	
/**
* Sub-classes should override the bindListQuery_MKTPROC_ID(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentEntity
*/
	private void bindListQuery_MKTPROC_ID(BindableQuery query, BusinessEntity parentEntity) {
		// The typed overload has an empty body, so by default no bindings are added to the
		// identifier query.
		bindListQuery_MKTPROC_ID(query, (MarketProcess) parentEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.
* Callers of this API should override the bindListQuery_MKTPROC_ID(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentMarketProcess
*/
	protected void bindListQuery_MKTPROC_ID(BindableQuery query, MarketProcess parentMarketProcess) {
		
	}
	
/**
* Sub-classes should override 
* the afterSaveList_MKTPROC_ID(ItemList<DataElement> sourceList, MarketProcessIdentifiers identifiers, MarketProcess parentMarketProcess) method in order receive a specifically typed List object.
* @param sourceList
* @param entityList
* @param parentEntity
*/	
	private void afterSaveList_MKTPROC_ID(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// entityList must be a MarketProcessIdentifiers collection and parentEntity the owning
		// MarketProcess.
		afterSaveList_MKTPROC_ID(sourceList, (MarketProcessIdentifiers) entityList,
				(MarketProcess) parentEntity);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after saving data
* to the "Identifiers" - MKTPROC_ID list.
* @param sourceList
* @param identifiers
* @param parentMarketProcess
*/
	protected void afterSaveList_MKTPROC_ID(ItemList<DataElement> sourceList,
			MarketProcessIdentifiers identifiers, MarketProcess parentMarketProcess) {
		// default is no operation
	}
	
/**
* Sub-classes should override 
* the afterPopulateList_MKTPROC_LOG(ItemList<DataElement> targetList, MarketProcessLogs logs, MarketProcess sourceMarketProcess) method in order receive a specifically typed List object.
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	private void afterPopulateList_MKTPROC_LOG(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// sourceList must be a MarketProcessLogs collection and sourceListParent a MarketProcess.
		afterPopulateList_MKTPROC_LOG(targetList, (MarketProcessLogs) sourceList,
				(MarketProcess) sourceListParent);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after populating a 
* list in the DataElement style.
* "Log Entries" - MKTPROC_LOG
* @param targetList
* @param logs
* @param sourceMarketProcess
*/
	protected void afterPopulateList_MKTPROC_LOG(ItemList<DataElement> targetList,
			MarketProcessLogs logs, MarketProcess sourceMarketProcess) {
		// Override this method in order to add post-population data into targetList
	}
	
/**
* Sub-classes should override 
* the copyList_MKTPROC_LOG(MarketProcess originalOwner, MarketProcess newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* "Log Entries" - MKTPROC_LOG
*/
	private void copyList_MKTPROC_LOG(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners must be MarketProcess instances for the log entry copy.
		copyList_MKTPROC_LOG((MarketProcess) originalOwner, (MarketProcess) newOwner,
				parentIdFields, listDef);
	}
	
	/**
	 * This is the typed copy hook for log entries. Log entries are owned by the market process,
	 * while their parameters are owned by each log entry.
	 */
	protected void copyList_MKTPROC_LOG(MarketProcess originalOwner, MarketProcess newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Log rows reach newOwner only through this call. Parameter rows are copied separately by
		// copyList_MKTPROC_LOG_PARM.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}
	
/**
* Sub-classes should override 
* the afterPopulateElement_MKTPROC_LOG(DataElement targetDataElement, MarketProcessLog sourceMarketProcessLog) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/		
	private void afterPopulateElement_MKTPROC_LOG(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MKTPROC_LOG(targetElement, (MarketProcessLog) sourceEntity);
	}
	
/**
* Sub-classes should override 
* the beforeChangeElement_MKTPROC_LOG(DataElement sourceElement, MarketProcessLog_DTO changeDTO, MarketProcessLog originalEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param changedDto
* @param originalEntity
*/
	private void beforeChangeElement_MKTPROC_LOG(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// changedDto must be a MarketProcessLog_DTO and originalEntity a MarketProcessLog.
		beforeChangeElement_MKTPROC_LOG(sourceElement, (MarketProcessLog_DTO) changedDto,
				(MarketProcessLog) originalEntity);
	}
	
/**
* Sub-classes should override 
* the beforeAddElement_MKTPROC_LOG(DataElement sourceElement, MarketProcessLog_DTO newDto) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDto
*/
	private void beforeAddElement_MKTPROC_LOG(DataElement sourceElement, DataTransferObject newDto) {
		// newDto must be a MarketProcessLog_DTO for the typed before-add hook.
		beforeAddElement_MKTPROC_LOG(sourceElement, (MarketProcessLog_DTO) newDto);
	}
	
/**
* Sub-classes should override 
* the afterChangeElement_MKTPROC_LOG(DataElement sourceElement, MarketProcessLog targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterChangeElement_MKTPROC_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_LOG(sourceElement, (MarketProcessLog) targetEntity);
	}

/**
* Sub-classes should override 
* the afterAddElement_MKTPROC_LOG(DataElement sourceElement, MarketProcessLog targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterAddElement_MKTPROC_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_LOG(sourceElement, (MarketProcessLog) targetEntity);
	}

/**
* Sub-classes should override 
* the copyEntity_MKTPROC_LOG(MarketProcessLog originalMarketProcessLog, Map<String, Object> newIdFields, MarketProcessLog_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @return E
*/	
	private <E extends BusinessEntity> E copyEntity_MKTPROC_LOG(E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast to E leaves any mismatch with the returned MarketProcessLog to show
		// up in the caller.
		return (E) copyEntity_MKTPROC_LOG((MarketProcessLog) original,
				newIdFields, (MarketProcessLog_Id) newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Log Entries" - MKTPROC_LOG element of sourceDataElement.
* @param targetDataElement
* @param sourceMarketProcessLog
*/
	protected void afterPopulateElement_MKTPROC_LOG(DataElement targetDataElement,
			MarketProcessLog sourceMarketProcessLog) {
		// Default implementation is no operation
	}
	
/**
* This API method should be overridden by sub-class to perform some action before changing data 
* "Log Entries" - MKTPROC_LOG element of sourceDataElement.
* @param sourceDataElement
* @param changedDTO
* @param originalMarketProcessLog
*/
	protected void beforeChangeElement_MKTPROC_LOG(DataElement sourceDataElement,
			MarketProcessLog_DTO changedDTO, MarketProcessLog originalMarketProcessLog) {
		// Default implementation is no operation	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action before adding data
* to the "Log Entries" - MKTPROC_LOG element of sourceDataElement.
* @param sourceDataElement
* @param newMarketProcessLogDTO
*/
	protected void beforeAddElement_MKTPROC_LOG(DataElement sourceDataElement,
			MarketProcessLog_DTO newMarketProcessLogDTO) {
		// Default implementation is no operation.
	}
	
/**
* This API method should be overridden by sub-class to perform some action after changing data in the 
* "Log Entries" - MKTPROC_LOG element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessLog
*/
	protected void afterChangeElement_MKTPROC_LOG(DataElement sourceDataElement,
			MarketProcessLog targetMarketProcessLog) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Log Entries" - MKTPROC_LOG element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessLog
*/
	protected void afterAddElement_MKTPROC_LOG(DataElement sourceDataElement,
			MarketProcessLog targetMarketProcessLog) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-classes to perform some action while copying
* a "Log Entries" - MKTPROC_LOG entity.
* @param originalMarketProcessLog
* @param newIdFields
* @param newId
* @param childDefinition
* @return MarketProcessLog
*/
	protected MarketProcessLog copyEntity_MKTPROC_LOG(
			MarketProcessLog originalMarketProcessLog,
			Map<String, Object> newIdFields, MarketProcessLog_Id newId,
			DataElementDefinition childDefinition) {
		// This is the default per-row copy for log entries. Its result is what copyEntity returns
		// for this list.
		return privateCopyEntity(originalMarketProcessLog, newIdFields, newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action before deleting data
* from the "Log Entries" - MKTPROC_LOG element of sourceElement.
* @param sourceElement
* @param targetMarketProcessLogId
*/
	protected void aboutToDeleteElement_MKTPROC_LOG(DataElement sourceElement,
			MarketProcessLog_Id targetMarketProcessLogId) {
		// Default implementation is no operation
	}
	
/**
* Sub-classes should override 
* the aboutToDeleteElement_MKTPROC_LOG(DataElement sourceElement, MarketProcessLog_Id targetId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetId
*/	
	private void aboutToDeleteElement_MKTPROC_LOG(DataElement sourceElement, EntityId targetId) {
		// targetId must be a MarketProcessLog_Id. The hook receives only the id of the row about
		// to be deleted.
		aboutToDeleteElement_MKTPROC_LOG(sourceElement, (MarketProcessLog_Id) targetId);
	}
	
/**
* Sub-classes should override the bindListQuery_MKTPROC_LOG(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentEntity
*/
	private void bindListQuery_MKTPROC_LOG(BindableQuery query, BusinessEntity parentEntity) {
		// The typed overload has an empty body, so by default no bindings are added to the log
		// entry query.
		bindListQuery_MKTPROC_LOG(query, (MarketProcess) parentEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.
* Callers of this API should override the bindListQuery_MKTPROC_LOG(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentMarketProcess
*/
	protected void bindListQuery_MKTPROC_LOG(BindableQuery query, MarketProcess parentMarketProcess) {
		
	}
	
/**
* Sub-classes should override 
* the afterSaveList_MKTPROC_LOG(ItemList<DataElement> sourceList, MarketProcessLogs logs, MarketProcess parentMarketProcess) method in order receive a specifically typed List object.
* @param sourceList
* @param entityList
* @param parentEntity
*/	
	private void afterSaveList_MKTPROC_LOG(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// parentEntity is the MarketProcess here, while the parameter save below takes a log entry
		// as parent.
		afterSaveList_MKTPROC_LOG(sourceList, (MarketProcessLogs) entityList,
				(MarketProcess) parentEntity);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after saving data
* to the "Log Entries" - MKTPROC_LOG list.
* @param sourceList
* @param logs
* @param parentMarketProcess
*/
	protected void afterSaveList_MKTPROC_LOG(ItemList<DataElement> sourceList,
			MarketProcessLogs logs, MarketProcess parentMarketProcess) {
		// default is no operation
	}
	
/**
* Sub-classes should override 
* the afterPopulateList_MKTPROC_LOG_PARM(ItemList<DataElement> targetList, MarketProcessLogParameters parameters, MarketProcessLog sourceMarketProcessLog) method in order receive a specifically typed List object.
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	private void afterPopulateList_MKTPROC_LOG_PARM(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// The parent of a parameter list is a MarketProcessLog, not a MarketProcess, so
		// sourceListParent must be a log entry or this cast fails with ClassCastException. The
		// other five lists all cast their parent to MarketProcess.
		afterPopulateList_MKTPROC_LOG_PARM(targetList, (MarketProcessLogParameters) sourceList,
				(MarketProcessLog) sourceListParent);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after populating a 
* list in the DataElement style.
* "Parameters" - MKTPROC_LOG_PARM
* @param targetList
* @param parameters
* @param sourceMarketProcessLog
*/
	protected void afterPopulateList_MKTPROC_LOG_PARM(ItemList<DataElement> targetList,
			MarketProcessLogParameters parameters, MarketProcessLog sourceMarketProcessLog) {
		// Override this method in order to add post-population data into targetList
	}
	
/**
* Sub-classes should override 
* the copyList_MKTPROC_LOG_PARM(MarketProcessLog originalOwner, MarketProcessLog newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* "Parameters" - MKTPROC_LOG_PARM
*/
	private void copyList_MKTPROC_LOG_PARM(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners are cast to MarketProcessLog because parameter lists are copied from one log
		// entry to another. The other five lists copy between market processes.
		copyList_MKTPROC_LOG_PARM((MarketProcessLog) originalOwner, (MarketProcessLog) newOwner,
				parentIdFields, listDef);
	}
	
	/**
	 * The default copies the parameter rows with privateCopyList. An override that skips that call
	 * leaves this class copying no parameters to the new log entry.
	 */
	protected void copyList_MKTPROC_LOG_PARM(MarketProcessLog originalOwner, MarketProcessLog newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// This is the only call in this class that copies parameter rows onto newOwner.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}
	
/**
* Sub-classes should override 
* the afterPopulateElement_MKTPROC_LOG_PARM(DataElement targetDataElement, MarketProcessLogParameter sourceMarketProcessLogParameter) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/		
	private void afterPopulateElement_MKTPROC_LOG_PARM(DataElement targetElement, BusinessEntity sourceEntity) {
		// sourceEntity must be a MarketProcessLogParameter, a row that belongs to a log entry.
		afterPopulateElement_MKTPROC_LOG_PARM(targetElement, (MarketProcessLogParameter) sourceEntity);
	}
	
/**
* Sub-classes should override 
* the beforeChangeElement_MKTPROC_LOG_PARM(DataElement sourceElement, MarketProcessLogParameter_DTO changeDTO, MarketProcessLogParameter originalEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param changedDto
* @param originalEntity
*/
	private void beforeChangeElement_MKTPROC_LOG_PARM(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// changedDto must be a MarketProcessLogParameter_DTO and originalEntity a
		// MarketProcessLogParameter.
		beforeChangeElement_MKTPROC_LOG_PARM(sourceElement, (MarketProcessLogParameter_DTO) changedDto,
				(MarketProcessLogParameter) originalEntity);
	}
	
/**
* Sub-classes should override 
* the beforeAddElement_MKTPROC_LOG_PARM(DataElement sourceElement, MarketProcessLogParameter_DTO newDto) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDto
*/
	private void beforeAddElement_MKTPROC_LOG_PARM(DataElement sourceElement, DataTransferObject newDto) {
		// newDto must be a MarketProcessLogParameter_DTO for the typed before-add hook.
		beforeAddElement_MKTPROC_LOG_PARM(sourceElement, (MarketProcessLogParameter_DTO) newDto);
	}
	
/**
* Sub-classes should override 
* the afterChangeElement_MKTPROC_LOG_PARM(DataElement sourceElement, MarketProcessLogParameter targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterChangeElement_MKTPROC_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_LOG_PARM(sourceElement, (MarketProcessLogParameter) targetEntity);
	}

/**
* Sub-classes should override 
* the afterAddElement_MKTPROC_LOG_PARM(DataElement sourceElement, MarketProcessLogParameter targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterAddElement_MKTPROC_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_LOG_PARM(sourceElement, (MarketProcessLogParameter) targetEntity);
	}

/**
* Sub-classes should override 
* the copyEntity_MKTPROC_LOG_PARM(MarketProcessLogParameter originalMarketProcessLogParameter, Map<String, Object> newIdFields, MarketProcessLogParameter_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @return E
*/	
	private <E extends BusinessEntity> E copyEntity_MKTPROC_LOG_PARM(E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast to E means the MarketProcessLogParameter result is checked only
		// against BusinessEntity at this point.
		return (E) copyEntity_MKTPROC_LOG_PARM((MarketProcessLogParameter) original,
				newIdFields, (MarketProcessLogParameter_Id) newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Parameters" - MKTPROC_LOG_PARM element of sourceDataElement.
* @param targetDataElement
* @param sourceMarketProcessLogParameter
*/
	protected void afterPopulateElement_MKTPROC_LOG_PARM(DataElement targetDataElement,
			MarketProcessLogParameter sourceMarketProcessLogParameter) {
		// Default implementation is no operation
	}
	
/**
* This API method should be overridden by sub-class to perform some action before changing data 
* "Parameters" - MKTPROC_LOG_PARM element of sourceDataElement.
* @param sourceDataElement
* @param changedDTO
* @param originalMarketProcessLogParameter
*/
	protected void beforeChangeElement_MKTPROC_LOG_PARM(DataElement sourceDataElement,
			MarketProcessLogParameter_DTO changedDTO,
			MarketProcessLogParameter originalMarketProcessLogParameter) {
		// Default implementation is no operation	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action before adding data
* to the "Parameters" - MKTPROC_LOG_PARM element of sourceDataElement.
* @param sourceDataElement
* @param newMarketProcessLogParameterDTO
*/
	protected void beforeAddElement_MKTPROC_LOG_PARM(DataElement sourceDataElement,
			MarketProcessLogParameter_DTO newMarketProcessLogParameterDTO) {
		// Default implementation is no operation.
	}
	
/**
* This API method should be overridden by sub-class to perform some action after changing data in the 
* "Parameters" - MKTPROC_LOG_PARM element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessLogParameter
*/
	protected void afterChangeElement_MKTPROC_LOG_PARM(DataElement sourceDataElement,
			MarketProcessLogParameter targetMarketProcessLogParameter) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Parameters" - MKTPROC_LOG_PARM element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessLogParameter
*/
	protected void afterAddElement_MKTPROC_LOG_PARM(DataElement sourceDataElement,
			MarketProcessLogParameter targetMarketProcessLogParameter) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-classes to perform some action while copying
* a "Parameters" - MKTPROC_LOG_PARM entity.
* @param originalMarketProcessLogParameter
* @param newIdFields
* @param newId
* @param childDefinition
* @return MarketProcessLogParameter
*/
	protected MarketProcessLogParameter copyEntity_MKTPROC_LOG_PARM(
			MarketProcessLogParameter originalMarketProcessLogParameter,
			Map<String, Object> newIdFields, MarketProcessLogParameter_Id newId,
			DataElementDefinition childDefinition) {
		// This is the default per-row copy for parameters. Its result is what copyEntity returns
		// for this list.
		return privateCopyEntity(originalMarketProcessLogParameter, newIdFields, newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action before deleting data
* from the "Parameters" - MKTPROC_LOG_PARM element of sourceElement.
* @param sourceElement
* @param targetMarketProcessLogParameterId
*/
	protected void aboutToDeleteElement_MKTPROC_LOG_PARM(DataElement sourceElement,
			MarketProcessLogParameter_Id targetMarketProcessLogParameterId) {
		// Default implementation is no operation
	}
	
/**
* Sub-classes should override 
* the aboutToDeleteElement_MKTPROC_LOG_PARM(DataElement sourceElement, MarketProcessLogParameter_Id targetId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetId
*/	
	private void aboutToDeleteElement_MKTPROC_LOG_PARM(DataElement sourceElement, EntityId targetId) {
		// targetId must be a MarketProcessLogParameter_Id. The hook receives only the id of the
		// row about to be deleted.
		aboutToDeleteElement_MKTPROC_LOG_PARM(sourceElement, (MarketProcessLogParameter_Id) targetId);
	}
	
/**
* Sub-classes should override the bindListQuery_MKTPROC_LOG_PARM(BindableQuery query, MarketProcessLog parentMarketProcessLog)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentEntity
*/
	private void bindListQuery_MKTPROC_LOG_PARM(BindableQuery query, BusinessEntity parentEntity) {
		// Parameter queries are bound against the owning log entry, so parentEntity must be a
		// MarketProcessLog here, unlike the other five bindListQuery helpers.
		bindListQuery_MKTPROC_LOG_PARM(query, (MarketProcessLog) parentEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.
* Callers of this API should override the bindListQuery_MKTPROC_LOG_PARM(BindableQuery query, MarketProcessLog parentMarketProcessLog)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentMarketProcessLog
*/
	protected void bindListQuery_MKTPROC_LOG_PARM(BindableQuery query, MarketProcessLog parentMarketProcessLog) {
		
	}
	
/**
* Sub-classes should override 
* the afterSaveList_MKTPROC_LOG_PARM(ItemList<DataElement> sourceList, MarketProcessLogParameters parameters, MarketProcessLog parentMarketProcessLog) method in order receive a specifically typed List object.
* @param sourceList
* @param entityList
* @param parentEntity
*/	
	private void afterSaveList_MKTPROC_LOG_PARM(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// The saved parameter list belongs to a log entry, so parentEntity is cast to
		// MarketProcessLog, not MarketProcess.
		afterSaveList_MKTPROC_LOG_PARM(sourceList, (MarketProcessLogParameters) entityList,
				(MarketProcessLog) parentEntity);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after saving data
* to the "Parameters" - MKTPROC_LOG_PARM list.
* @param sourceList
* @param parameters
* @param parentMarketProcessLog
*/
	protected void afterSaveList_MKTPROC_LOG_PARM(ItemList<DataElement> sourceList,
			MarketProcessLogParameters parameters, MarketProcessLog parentMarketProcessLog) {
		// default is no operation
	}
	
/**
* Sub-classes should override 
* the afterPopulateList_MKTPROC_REL(ItemList<DataElement> targetList, MarketProcessRelationships relationships, MarketProcess sourceMarketProcess) method in order receive a specifically typed List object.
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	private void afterPopulateList_MKTPROC_REL(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// sourceList must be a MarketProcessRelationships collection, and its rows are
		// MarketProcessRelatedProcess entities.
		afterPopulateList_MKTPROC_REL(targetList, (MarketProcessRelationships) sourceList,
				(MarketProcess) sourceListParent);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after populating a 
* list in the DataElement style.
* "Related Market Processes" - MKTPROC_REL
* @param targetList
* @param relationships
* @param sourceMarketProcess
*/
	protected void afterPopulateList_MKTPROC_REL(ItemList<DataElement> targetList,
			MarketProcessRelationships relationships, MarketProcess sourceMarketProcess) {
		// Override this method in order to add post-population data into targetList
	}
	
/**
* Sub-classes should override 
* the copyList_MKTPROC_REL(MarketProcess originalOwner, MarketProcess newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* "Related Market Processes" - MKTPROC_REL
*/
	private void copyList_MKTPROC_REL(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners must be MarketProcess instances for the related-process copy.
		copyList_MKTPROC_REL((MarketProcess) originalOwner, (MarketProcess) newOwner,
				parentIdFields, listDef);
	}
	
	/**
	 * This is the typed copy hook for related market processes. It is protected and not final, so
	 * a subclass may replace the default.
	 */
	protected void copyList_MKTPROC_REL(MarketProcess originalOwner, MarketProcess newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Related-process rows reach newOwner only through this call. An override that omits it
		// copies none of them in this class.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}
	
/**
* Sub-classes should override 
* the afterPopulateElement_MKTPROC_REL(DataElement targetDataElement, MarketProcessRelatedProcess sourceMarketProcessRelatedProcess) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/		
	private void afterPopulateElement_MKTPROC_REL(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MKTPROC_REL(targetElement, (MarketProcessRelatedProcess) sourceEntity);
	}
	
/**
* Sub-classes should override 
* the beforeChangeElement_MKTPROC_REL(DataElement sourceElement, MarketProcessRelatedProcess_DTO changeDTO, MarketProcessRelatedProcess originalEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param changedDto
* @param originalEntity
*/
	private void beforeChangeElement_MKTPROC_REL(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// changedDto must be a MarketProcessRelatedProcess_DTO and originalEntity a
		// MarketProcessRelatedProcess.
		beforeChangeElement_MKTPROC_REL(sourceElement, (MarketProcessRelatedProcess_DTO) changedDto,
				(MarketProcessRelatedProcess) originalEntity);
	}
	
/**
* Sub-classes should override 
* the beforeAddElement_MKTPROC_REL(DataElement sourceElement, MarketProcessRelatedProcess_DTO newDto) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDto
*/
	private void beforeAddElement_MKTPROC_REL(DataElement sourceElement, DataTransferObject newDto) {
		// newDto must be a MarketProcessRelatedProcess_DTO for the typed before-add hook.
		beforeAddElement_MKTPROC_REL(sourceElement, (MarketProcessRelatedProcess_DTO) newDto);
	}
	
/**
* Sub-classes should override 
* the afterChangeElement_MKTPROC_REL(DataElement sourceElement, MarketProcessRelatedProcess targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterChangeElement_MKTPROC_REL(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_REL(sourceElement, (MarketProcessRelatedProcess) targetEntity);
	}

/**
* Sub-classes should override 
* the afterAddElement_MKTPROC_REL(DataElement sourceElement, MarketProcessRelatedProcess targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterAddElement_MKTPROC_REL(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_REL(sourceElement, (MarketProcessRelatedProcess) targetEntity);
	}

/**
* Sub-classes should override 
* the copyEntity_MKTPROC_REL(MarketProcessRelatedProcess originalMarketProcessRelatedProcess, Map<String, Object> newIdFields, MarketProcessRelatedProcess_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @return E
*/	
	private <E extends BusinessEntity> E copyEntity_MKTPROC_REL(E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast to E means the MarketProcessRelatedProcess result is not verified
		// against E here.
		return (E) copyEntity_MKTPROC_REL((MarketProcessRelatedProcess) original,
				newIdFields, (MarketProcessRelatedProcess_Id) newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Related Market Processes" - MKTPROC_REL element of sourceDataElement.
* @param targetDataElement
* @param sourceMarketProcessRelatedProcess
*/
	protected void afterPopulateElement_MKTPROC_REL(DataElement targetDataElement,
			MarketProcessRelatedProcess sourceMarketProcessRelatedProcess) {
		// Default implementation is no operation
	}
	
/**
* This API method should be overridden by sub-class to perform some action before changing data 
* "Related Market Processes" - MKTPROC_REL element of sourceDataElement.
* @param sourceDataElement
* @param changedDTO
* @param originalMarketProcessRelatedProcess
*/
	protected void beforeChangeElement_MKTPROC_REL(DataElement sourceDataElement,
			MarketProcessRelatedProcess_DTO changedDTO,
			MarketProcessRelatedProcess originalMarketProcessRelatedProcess) {
		// Default implementation is no operation	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action before adding data
* to the "Related Market Processes" - MKTPROC_REL element of sourceDataElement.
* @param sourceDataElement
* @param newMarketProcessRelatedProcessDTO
*/
	protected void beforeAddElement_MKTPROC_REL(DataElement sourceDataElement,
			MarketProcessRelatedProcess_DTO newMarketProcessRelatedProcessDTO) {
		// Default implementation is no operation.
	}
	
/**
* This API method should be overridden by sub-class to perform some action after changing data in the 
* "Related Market Processes" - MKTPROC_REL element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessRelatedProcess
*/
	protected void afterChangeElement_MKTPROC_REL(DataElement sourceDataElement,
			MarketProcessRelatedProcess targetMarketProcessRelatedProcess) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Related Market Processes" - MKTPROC_REL element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessRelatedProcess
*/
	protected void afterAddElement_MKTPROC_REL(DataElement sourceDataElement,
			MarketProcessRelatedProcess targetMarketProcessRelatedProcess) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-classes to perform some action while copying
* a "Related Market Processes" - MKTPROC_REL entity.
* @param originalMarketProcessRelatedProcess
* @param newIdFields
* @param newId
* @param childDefinition
* @return MarketProcessRelatedProcess
*/
	protected MarketProcessRelatedProcess copyEntity_MKTPROC_REL(
			MarketProcessRelatedProcess originalMarketProcessRelatedProcess,
			Map<String, Object> newIdFields, MarketProcessRelatedProcess_Id newId,
			DataElementDefinition childDefinition) {
		// This is the default per-row copy for related processes. Its result is what copyEntity
		// returns for this list.
		return privateCopyEntity(originalMarketProcessRelatedProcess, newIdFields, newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action before deleting data
* from the "Related Market Processes" - MKTPROC_REL element of sourceElement.
* @param sourceElement
* @param targetMarketProcessRelatedProcessId
*/
	protected void aboutToDeleteElement_MKTPROC_REL(DataElement sourceElement,
			MarketProcessRelatedProcess_Id targetMarketProcessRelatedProcessId) {
		// Default implementation is no operation
	}
	
/**
* Sub-classes should override 
* the aboutToDeleteElement_MKTPROC_REL(DataElement sourceElement, MarketProcessRelatedProcess_Id targetId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetId
*/	
	private void aboutToDeleteElement_MKTPROC_REL(DataElement sourceElement, EntityId targetId) {
		// targetId must be a MarketProcessRelatedProcess_Id. The hook receives only the id of the
		// row about to be deleted.
		aboutToDeleteElement_MKTPROC_REL(sourceElement, (MarketProcessRelatedProcess_Id) targetId);
	}
	
/**
* Sub-classes should override the bindListQuery_MKTPROC_REL(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentEntity
*/
	private void bindListQuery_MKTPROC_REL(BindableQuery query, BusinessEntity parentEntity) {
		// The typed overload has an empty body, so by default no bindings are added to the
		// related-process query.
		bindListQuery_MKTPROC_REL(query, (MarketProcess) parentEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.
* Callers of this API should override the bindListQuery_MKTPROC_REL(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentMarketProcess
*/
	protected void bindListQuery_MKTPROC_REL(BindableQuery query, MarketProcess parentMarketProcess) {
		
	}
	
/**
* Sub-classes should override 
* the afterSaveList_MKTPROC_REL(ItemList<DataElement> sourceList, MarketProcessRelationships relationships, MarketProcess parentMarketProcess) method in order receive a specifically typed List object.
* @param sourceList
* @param entityList
* @param parentEntity
*/	
	private void afterSaveList_MKTPROC_REL(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// entityList must be a MarketProcessRelationships collection and parentEntity the owning
		// MarketProcess.
		afterSaveList_MKTPROC_REL(sourceList, (MarketProcessRelationships) entityList,
				(MarketProcess) parentEntity);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after saving data
* to the "Related Market Processes" - MKTPROC_REL list.
* @param sourceList
* @param relationships
* @param parentMarketProcess
*/
	protected void afterSaveList_MKTPROC_REL(ItemList<DataElement> sourceList,
			MarketProcessRelationships relationships, MarketProcess parentMarketProcess) {
		// default is no operation
	}
	
/**
* Sub-classes should override 
* the afterPopulateList_MKTPROC_REL_OBJ(ItemList<DataElement> targetList, MarketProcessRelatedObjects relatedObjects, MarketProcess sourceMarketProcess) method in order receive a specifically typed List object.
* @param targetList
* @param sourceList
* @param sourceListParent
*/
	private void afterPopulateList_MKTPROC_REL_OBJ(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// sourceList must be a MarketProcessRelatedObjects collection and sourceListParent a
		// MarketProcess.
		afterPopulateList_MKTPROC_REL_OBJ(targetList, (MarketProcessRelatedObjects) sourceList,
				(MarketProcess) sourceListParent);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after populating a 
* list in the DataElement style.
* "Related Market Objects" - MKTPROC_REL_OBJ
* @param targetList
* @param relatedObjects
* @param sourceMarketProcess
*/
	protected void afterPopulateList_MKTPROC_REL_OBJ(ItemList<DataElement> targetList,
			MarketProcessRelatedObjects relatedObjects, MarketProcess sourceMarketProcess) {
		// Override this method in order to add post-population data into targetList
	}
	
/**
* Sub-classes should override 
* the copyList_MKTPROC_REL_OBJ(MarketProcess originalOwner, MarketProcess newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) method in order receive a specifically typed Entity object.
* @param originalOwner
* @param newOwner
* @param parentIdFields
* @param listDef
* "Related Market Objects" - MKTPROC_REL_OBJ
*/
	private void copyList_MKTPROC_REL_OBJ(BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners must be MarketProcess instances for the related-object copy.
		copyList_MKTPROC_REL_OBJ((MarketProcess) originalOwner, (MarketProcess) newOwner,
				parentIdFields, listDef);
	}
	
	/**
	 * This is the typed copy hook for related market objects. It is protected and not final, so a
	 * subclass may replace the default.
	 */
	protected void copyList_MKTPROC_REL_OBJ(MarketProcess originalOwner, MarketProcess newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Related-object rows reach newOwner only through this call. An override that omits it
		// copies none of them in this class.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
		
	}
	
/**
* Sub-classes should override 
* the afterPopulateElement_MKTPROC_REL_OBJ(DataElement targetDataElement, MarketProcessRelatedObject sourceMarketProcessRelatedObject) method in order receive a specifically typed Entity object.
* @param targetElement
* @param sourceEntity
*/		
	private void afterPopulateElement_MKTPROC_REL_OBJ(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MKTPROC_REL_OBJ(targetElement, (MarketProcessRelatedObject) sourceEntity);
	}
	
/**
* Sub-classes should override 
* the beforeChangeElement_MKTPROC_REL_OBJ(DataElement sourceElement, MarketProcessRelatedObject_DTO changeDTO, MarketProcessRelatedObject originalEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param changedDto
* @param originalEntity
*/
	private void beforeChangeElement_MKTPROC_REL_OBJ(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// changedDto must be a MarketProcessRelatedObject_DTO and originalEntity a
		// MarketProcessRelatedObject.
		beforeChangeElement_MKTPROC_REL_OBJ(sourceElement, (MarketProcessRelatedObject_DTO) changedDto,
				(MarketProcessRelatedObject) originalEntity);
	}
	
/**
* Sub-classes should override 
* the beforeAddElement_MKTPROC_REL_OBJ(DataElement sourceElement, MarketProcessRelatedObject_DTO newDto) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param newDto
*/
	private void beforeAddElement_MKTPROC_REL_OBJ(DataElement sourceElement, DataTransferObject newDto) {
		// newDto must be a MarketProcessRelatedObject_DTO for the typed before-add hook.
		beforeAddElement_MKTPROC_REL_OBJ(sourceElement, (MarketProcessRelatedObject_DTO) newDto);
	}
	
/**
* Sub-classes should override 
* the afterChangeElement_MKTPROC_REL_OBJ(DataElement sourceElement, MarketProcessRelatedObject targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterChangeElement_MKTPROC_REL_OBJ(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_REL_OBJ(sourceElement, (MarketProcessRelatedObject) targetEntity);
	}

/**
* Sub-classes should override 
* the afterAddElement_MKTPROC_REL_OBJ(DataElement sourceElement, MarketProcessRelatedObject targetEntity) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetEntity 
*/	
	private void afterAddElement_MKTPROC_REL_OBJ(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_REL_OBJ(sourceElement, (MarketProcessRelatedObject) targetEntity);
	}

/**
* Sub-classes should override 
* the copyEntity_MKTPROC_REL_OBJ(MarketProcessRelatedObject originalMarketProcessRelatedObject, Map<String, Object> newIdFields, MarketProcessRelatedObject_Id newId, DataElementDefinition childDefinition) method in order receive a specifically typed Entity object.
* @param original
* @param newIdFields
* @param newId
* @param childDefinition
* @return E
*/	
	private <E extends BusinessEntity> E copyEntity_MKTPROC_REL_OBJ(E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast to E means the MarketProcessRelatedObject result is checked only
		// against BusinessEntity at this point.
		return (E) copyEntity_MKTPROC_REL_OBJ((MarketProcessRelatedObject) original,
				newIdFields, (MarketProcessRelatedObject_Id) newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Related Market Objects" - MKTPROC_REL_OBJ element of sourceDataElement.
* @param targetDataElement
* @param sourceMarketProcessRelatedObject
*/
	protected void afterPopulateElement_MKTPROC_REL_OBJ(DataElement targetDataElement,
			MarketProcessRelatedObject sourceMarketProcessRelatedObject) {
		// Default implementation is no operation
	}
	
/**
* This API method should be overridden by sub-class to perform some action before changing data 
* "Related Market Objects" - MKTPROC_REL_OBJ element of sourceDataElement.
* @param sourceDataElement
* @param changedDTO
* @param originalMarketProcessRelatedObject
*/
	protected void beforeChangeElement_MKTPROC_REL_OBJ(DataElement sourceDataElement,
			MarketProcessRelatedObject_DTO changedDTO,
			MarketProcessRelatedObject originalMarketProcessRelatedObject) {
		// Default implementation is no operation	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action before adding data
* to the "Related Market Objects" - MKTPROC_REL_OBJ element of sourceDataElement.
* @param sourceDataElement
* @param newMarketProcessRelatedObjectDTO
*/
	protected void beforeAddElement_MKTPROC_REL_OBJ(DataElement sourceDataElement,
			MarketProcessRelatedObject_DTO newMarketProcessRelatedObjectDTO) {
		// Default implementation is no operation.
	}
	
/**
* This API method should be overridden by sub-class to perform some action after changing data in the 
* "Related Market Objects" - MKTPROC_REL_OBJ element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessRelatedObject
*/
	protected void afterChangeElement_MKTPROC_REL_OBJ(DataElement sourceDataElement,
			MarketProcessRelatedObject targetMarketProcessRelatedObject) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-class to perform some action after adding data
* to the "Related Market Objects" - MKTPROC_REL_OBJ element of sourceDataElement.
* @param sourceDataElement
* @param targetMarketProcessRelatedObject
*/
	protected void afterAddElement_MKTPROC_REL_OBJ(DataElement sourceDataElement,
			MarketProcessRelatedObject targetMarketProcessRelatedObject) {
		// Default implementation is no operation.	 	
	}
	
/**
* This API method should be overridden by sub-classes to perform some action while copying
* a "Related Market Objects" - MKTPROC_REL_OBJ entity.
* @param originalMarketProcessRelatedObject
* @param newIdFields
* @param newId
* @param childDefinition
* @return MarketProcessRelatedObject
*/
	protected MarketProcessRelatedObject copyEntity_MKTPROC_REL_OBJ(
			MarketProcessRelatedObject originalMarketProcessRelatedObject,
			Map<String, Object> newIdFields, MarketProcessRelatedObject_Id newId,
			DataElementDefinition childDefinition) {
		// This is the default per-row copy for related objects. Its result is what copyEntity
		// returns for this list.
		return privateCopyEntity(originalMarketProcessRelatedObject, newIdFields, newId, childDefinition);
	}
	
/**
* This API method should be overridden by sub-class to perform some action before deleting data
* from the "Related Market Objects" - MKTPROC_REL_OBJ element of sourceElement.
* @param sourceElement
* @param targetMarketProcessRelatedObjectId
*/
	protected void aboutToDeleteElement_MKTPROC_REL_OBJ(DataElement sourceElement,
			MarketProcessRelatedObject_Id targetMarketProcessRelatedObjectId) {
		// Default implementation is no operation
	}
	
/**
* Sub-classes should override 
* the aboutToDeleteElement_MKTPROC_REL_OBJ(DataElement sourceElement, MarketProcessRelatedObject_Id targetId) method in order receive a specifically typed Entity object.
* @param sourceElement
* @param targetId
*/	
	private void aboutToDeleteElement_MKTPROC_REL_OBJ(DataElement sourceElement, EntityId targetId) {
		// targetId must be a MarketProcessRelatedObject_Id. The hook receives only the id of the
		// row about to be deleted.
		aboutToDeleteElement_MKTPROC_REL_OBJ(sourceElement, (MarketProcessRelatedObject_Id) targetId);
	}
	
/**
* Sub-classes should override the bindListQuery_MKTPROC_REL_OBJ(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentEntity
*/
	private void bindListQuery_MKTPROC_REL_OBJ(BindableQuery query, BusinessEntity parentEntity) {
		// The typed overload has an empty body, so by default no bindings are added to the
		// related-object query.
		bindListQuery_MKTPROC_REL_OBJ(query, (MarketProcess) parentEntity);
	}
	
/**
* This API method may be called by sub-classes of this base class.
* Callers of this API should override the bindListQuery_MKTPROC_REL_OBJ(BindableQuery query, MarketProcess parentMarketProcess)
* method in order receive a specifically typed Entity object.
* @param query
* @param parentMarketProcess
*/
	protected void bindListQuery_MKTPROC_REL_OBJ(BindableQuery query, MarketProcess parentMarketProcess) {
		
	}
	
/**
* Sub-classes should override 
* the afterSaveList_MKTPROC_REL_OBJ(ItemList<DataElement> sourceList, MarketProcessRelatedObjects relatedObjects, MarketProcess parentMarketProcess) method in order receive a specifically typed List object.
* @param sourceList
* @param entityList
* @param parentEntity
*/	
	private void afterSaveList_MKTPROC_REL_OBJ(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// entityList must be a MarketProcessRelatedObjects collection and parentEntity the owning
		// MarketProcess.
		afterSaveList_MKTPROC_REL_OBJ(sourceList, (MarketProcessRelatedObjects) entityList,
				(MarketProcess) parentEntity);
	}
	
/**
* This API method should be overridden by sub-class to perform some action after saving data
* to the "Related Market Objects" - MKTPROC_REL_OBJ list.
* @param sourceList
* @param relatedObjects
* @param parentMarketProcess
*/
	protected void afterSaveList_MKTPROC_REL_OBJ(ItemList<DataElement> sourceList,
			MarketProcessRelatedObjects relatedObjects, MarketProcess parentMarketProcess) {
		// default is no operation
	}
	
}

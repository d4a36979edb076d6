/*
 * Maps the IwsService maintenance page onto its entities: it defines every header, root-row and
 * child-list field key, and routes each untyped framework callback to a typed hook for the root or
 * for one of nine child lists. The final overrides inherited from EntityPageMaintenance take a
 * list name plus generic entities, DTOs, ids or lists. They pick the branch by an exact string
 * match, and a private adapter casts the arguments to that list's concrete classes before calling
 * a protected method that a subclass may override. The protected hooks are empty by default,
 * except the copy hooks, which delegate to privateCopyEntity or privateCopyList. Six lists hang
 * off the root IwsService, MESSAGE_PARAMETERS hangs off IwsServiceLog, and OPERATION_OPTIONS and
 * OPERATION_PARAMETERS hang off IwsServiceOperation.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.OperationParameterTypeLookup;
import com.norritec.base.api.lookup.PublishLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 *
 * PageServer class definition for the Iws Service maintenance object.
 */
abstract class IwsServiceMaintenance_Gen
	extends EntityPageMaintenance<IwsService> {

	/**
	 * Groups the field key constants for the maintained structure: header fields in HEADER, root
	 * row fields directly in STRUCTURE, and one nested interface per child list, each with a name
	 * constant equal to the literal that the dispatchers below compare against.
	 */
	public static interface STRUCTURE {

		/**
		 * Header fields are kept apart from row fields; IN_SVC_NAME is declared here as a
		 * StringHeaderField and again below as a StringRowField, two distinct constants that share
		 * one key string.
		 */
		static interface HEADER {
			public static final StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
		}

		/**
		 * Root row fields are listed in alphabetical order of their key strings, and each
		 * constant's Java name equals its key exactly, so a key can be found by its constant name.
		 */
		static final BooleanRowField ACTIVE_SW = new BooleanRowField("ACTIVE_SW");
		static final StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
		static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
		static final BooleanRowField DEBUG_SW = new BooleanRowField("DEBUG_SW");
		static final StringRowField DESCR = new StringRowField("DESCR");
		static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
		static final StringRowField DFLT_OPER_NAME = new StringRowField("DFLT_OPER_NAME");
		static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
		/**
		 * Lookup fields pass the same lookup class as both type parameters; this one is tied to
		 * IwsRestVersionLookup.
		 */
		static final LookupRowField<IwsRestVersionLookup, IwsRestVersionLookup> IWS_REST_VER_FLG =
			new LookupRowField<IwsRestVersionLookup, IwsRestVersionLookup>("IWS_REST_VER_FLG");
		/**
		 * CustomizationOwnerLookup is reused for OWNER_FLG in the root and in the HELPTEXTFIELDS,
		 * OPERATIONS, OPERATION_OPTIONS, OPERATION_PARAMETERS and SCHEMAS lists.
		 */
		static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
			new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
		static final BooleanRowField POST_ERROR_SW = new BooleanRowField("POST_ERROR_SW");
		static final LookupRowField<PublishLookup, PublishLookup> PUBLISH_FLG =
			new LookupRowField<PublishLookup, PublishLookup>("PUBLISH_FLG");
		/**
		 * Unlike the other keys ending in FLG, this one is a plain StringRowField with no lookup
		 * class attached.
		 */
		static final StringRowField RESOURCE_CAT_XFLG = new StringRowField("RESOURCE_CAT_XFLG");
		/**
		 * SERVICE_REVISION and VERSION are two separate BigIntegerRowField keys on the same root
		 * row.
		 */
		static final BigIntegerRowField SERVICE_REVISION = new BigIntegerRowField("SERVICE_REVISION");
		static final BooleanRowField TRACE_SW = new BooleanRowField("TRACE_SW");
		static final StringRowField URI_COMPONENT = new StringRowField("URI_COMPONENT");
		static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		static final LookupRowField<WebSvcClassFlgLookup, WebSvcClassFlgLookup> WEB_SVC_CLASS_FLG =
			new LookupRowField<WebSvcClassFlgLookup, WebSvcClassFlgLookup>("WEB_SVC_CLASS_FLG");
		/**
		 * The dispatchers compare against the literal ANNOTATIONS rather than this name constant,
		 * so the two strings must be kept equal by hand or rows under this name fall through to
		 * invalidList.
		 */
		public static interface list_ANNOTATIONS {
			public static final ServiceListConstant name = new ServiceListConstant("ANNOTATIONS");
			public static final StringRowField ANN_CD = new StringRowField("ANN_CD");
			/**
			 * Each child list repeats IN_SVC_NAME and VERSION under its own interface; these
			 * constants are separate objects from the root ones even though the key strings match.
			 */
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Characteristic rows carry five foreign-key value fields, CHAR_VAL_FK1 to CHAR_VAL_FK5,
		 * plus CHAR_VAL, ADHOC_CHAR_VAL and SRCH_CHAR_VAL; the LOGS list repeats the same
		 * characteristic set except SRCH_CHAR_VAL.
		 */
		public static interface list_CHARACTERISTICS {
			public static final ServiceListConstant name = new ServiceListConstant("CHARACTERISTICS");
			public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Help-text rows are keyed by FLD_NAME and TEXT_NAME strings and carry their own OWNER_FLG
		 * lookup.
		 */
		public static interface list_HELPTEXTFIELDS {
			public static final ServiceListConstant name = new ServiceListConstant("HELPTEXTFIELDS");
			public static final StringRowField EXAMPLE_TEXT = new StringRowField("EXAMPLE_TEXT");
			public static final StringRowField FLD_NAME = new StringRowField("FLD_NAME");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final StringRowField IWS_HELP_TEXT = new StringRowField("IWS_HELP_TEXT");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
				new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final StringRowField TEXT_NAME = new StringRowField("TEXT_NAME");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * LOGS is the parent of MESSAGE_PARAMETERS: its dispatch branches cast to IwsServiceLog,
		 * and the MESSAGE_PARAMETERS adapters cast their parent to that same class.
		 */
		public static interface list_LOGS {
			public static final ServiceListConstant name = new ServiceListConstant("LOGS");
			public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
			public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			/**
			 * LOG_DTTM is the only DateTimeRowField in the whole structure.
			 */
			public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
			public static final LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG =
				new LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup>("LOG_ENTRY_TYPE_FLG");
			public static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");
			public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");
			/**
			 * SEQNO is a BigIntegerRowField; MESSAGE_PARAMETERS declares a SEQNO key too,
			 * alongside its own PARM_SEQ.
			 */
			public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
			public static final StringRowField USER_ID = new StringRowField("USER_ID");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Rows of this list belong to an IwsServiceLog, not to the root, as the adapters for
		 * MESSAGE_PARAMETERS show by casting their parent to IwsServiceLog.
		 */
		public static interface list_MESSAGE_PARAMETERS {
			public static final ServiceListConstant name = new ServiceListConstant("MESSAGE_PARAMETERS");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG =
				new LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");
			public static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");
			public static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");
			public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * OPERATIONS has the widest row, with six lookup fields; its rows, IwsServiceOperation,
		 * are the parents of the OPERATION_OPTIONS and OPERATION_PARAMETERS lists.
		 */
		public static interface list_OPERATIONS {
			public static final ServiceListConstant name = new ServiceListConstant("OPERATIONS");
			public static final StringRowField DESCR = new StringRowField("DESCR");
			public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
			public static final StringRowField OPERATION_NAME = new StringRowField("OPERATION_NAME");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
				new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final StringRowField REQUEST_SCHEMA = new StringRowField("REQUEST_SCHEMA");
			public static final StringRowField REQUEST_XSL = new StringRowField("REQUEST_XSL");
			public static final StringRowField RESOURCE_URI = new StringRowField("RESOURCE_URI");
			public static final StringRowField RESPONSE_SCHEMA = new StringRowField("RESPONSE_SCHEMA");
			public static final StringRowField RESPONSE_XSL = new StringRowField("RESPONSE_XSL");
			public static final LookupRowField<RestHTTPMethodLookup, RestHTTPMethodLookup> REST_HTTP_METHOD_FLG =
				new LookupRowField<RestHTTPMethodLookup, RestHTTPMethodLookup>("REST_HTTP_METHOD_FLG");
			public static final StringRowField SCHEMA_NAME = new StringRowField("SCHEMA_NAME");
			public static final LookupRowField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG =
				new LookupRowField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
			public static final LookupRowField<SearchTypeLookup, SearchTypeLookup> SEARCH_TYPE_FLG =
				new LookupRowField<SearchTypeLookup, SearchTypeLookup>("SEARCH_TYPE_FLG");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			public static final LookupRowField<TransactionTypeLookup, TransactionTypeLookup> TRANS_TYPE_FLG =
				new LookupRowField<TransactionTypeLookup, TransactionTypeLookup>("TRANS_TYPE_FLG");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Option rows sit under an IwsServiceOperation and repeat OPERATION_NAME next to
		 * IN_SVC_NAME, so each row names both its service and its operation.
		 */
		public static interface list_OPERATION_OPTIONS {
			public static final ServiceListConstant name = new ServiceListConstant("OPERATION_OPTIONS");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final LookupRowField<IwsOperationOptionFlagLookup, IwsOperationOptionFlagLookup> IWS_OPR_OPT_FLG =
				new LookupRowField<IwsOperationOptionFlagLookup, IwsOperationOptionFlagLookup>("IWS_OPR_OPT_FLG");
			public static final StringRowField IWS_OPR_OPT_VAL = new StringRowField("IWS_OPR_OPT_VAL");
			public static final StringRowField OPERATION_NAME = new StringRowField("OPERATION_NAME");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
				new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Parameter rows also sit under an IwsServiceOperation; unlike OPERATION_OPTIONS this list
		 * declares no SEQ_NUM key.
		 */
		public static interface list_OPERATION_PARAMETERS {
			public static final ServiceListConstant name = new ServiceListConstant("OPERATION_PARAMETERS");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final StringRowField OPERATION_NAME = new StringRowField("OPERATION_NAME");
			public static final LookupRowField<OperationParameterTypeLookup, OperationParameterTypeLookup> OPER_PARM_TYPE_FLG =
				new LookupRowField<OperationParameterTypeLookup, OperationParameterTypeLookup>("OPER_PARM_TYPE_FLG");
			public static final StringRowField OPER_PARM_XPATH = new StringRowField("OPER_PARM_XPATH");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
				new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final StringRowField PARM_EXT_REF = new StringRowField("PARM_EXT_REF");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

		/**
		 * Schema rows hang off the root IwsService and pair a string IWS_SCHEMA_NAME with a string
		 * IWS_SCHEMA_DEFN and an IwsSchemaTypeLookup field.
		 */
		public static interface list_SCHEMAS {
			public static final ServiceListConstant name = new ServiceListConstant("SCHEMAS");
			public static final StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
			public static final StringRowField IWS_SCHEMA_DEFN = new StringRowField("IWS_SCHEMA_DEFN");
			public static final StringRowField IWS_SCHEMA_NAME = new StringRowField("IWS_SCHEMA_NAME");
			public static final LookupRowField<IwsSchemaTypeLookup, IwsSchemaTypeLookup> IWS_SCHEMA_TYPE_FLG =
				new LookupRowField<IwsSchemaTypeLookup, IwsSchemaTypeLookup>("IWS_SCHEMA_TYPE_FLG");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
				new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}

	}

	/**
	 * Declares no constants; nothing in this class reads from it.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Final, so a subclass cannot replace the cast; it narrows the entity to IwsService and calls
	 * the typed overload. A non-IwsService entity throws ClassCastException here, while null
	 * passes the cast and reaches the overload as null.
	 */
	@Override
	protected final void afterReadRoot(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (IwsService) sourceEntity);
	}

	/**
	 * Typed hook reached only through afterReadRoot(DataElement, BusinessEntity); the body is
	 * empty, so unless a subclass overrides it the call has no effect.
	 */
	protected void afterReadRoot(
		DataElement targetElement,
		IwsService sourceIwsService) {
	}

	/**
	 * Narrows both the DTO and the entity before delegating; a wrong class in either argument
	 * throws ClassCastException before the typed hook runs.
	 */
	@Override
	protected final void beforeChangeRoot(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		// Arguments are evaluated left to right, so a DTO of the wrong class fails before the
		// entity cast is tried.
		beforeChangeRoot(sourceElement, (IwsService_DTO) newDTO, (IwsService) originalEntity);
	}

	/**
	 * Empty hook that receives the incoming IwsService_DTO together with the IwsService it is
	 * compared against; an override sees both at once.
	 */
	protected void beforeChangeRoot(
		DataElement sourceElement,
		IwsService_DTO newDTO,
		IwsService originalIwsService) {
	}

	/**
	 * Final narrowing step; the typed hook it calls is empty unless a subclass overrides it.
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (IwsService) targetEntity);
	}

	/**
	 * Empty by default; receives the element and the IwsService already cast.
	 */
	protected void afterChangeRoot(DataElement sourceElement, IwsService targetIwsService) {
	}

	/**
	 * The add path passes no entity, so only the DTO is narrowed, to IwsService_DTO.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (IwsService_DTO) newDTO);
	}

	/**
	 * Empty hook; an override sees the typed DTO for the root being added.
	 */
	protected void beforeAddRoot(DataElement sourceElement, IwsService_DTO newDTO) {
	}

	/**
	 * Narrows the newly passed entity to IwsService; a null entity is passed through unchanged.
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (IwsService) newEntity);
	}

	/**
	 * Empty hook; does nothing unless a subclass overrides it.
	 */
	protected void afterAddRoot(DataElement sourceElement, IwsService newIwsService) {
	}

	/**
	 * Delete is announced with the entity itself for the root, unlike the child lists, whose
	 * delete hooks receive only an id.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (IwsService) targetEntity);
	}

	/**
	 * Empty hook; an override receives the root IwsService about to be deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, IwsService targetIwsService) {
	}

	/**
	 * The incoming id is typed EntityId<? super IwsService>; it is cast to IwsService_Id, so an id
	 * of any other class throws ClassCastException before the copy starts.
	 */
	@Override
	protected final IwsService copyEntityRoot(
		IwsService original,
		Map<String, Object> newIdFields,
		EntityId<? super IwsService> newId,
		DataElementDefinition childDefinition) {
		// The original and the result need no cast because both are already typed IwsService in
		// this signature.
		return copyEntityRoot(original, newIdFields, (IwsService_Id) newId, childDefinition);
	}

	/**
	 * Overridable copy of the root; the default passes all four arguments unchanged to
	 * privateCopyEntity and returns its result, so an override that omits that call replaces the
	 * copy entirely.
	 */
	protected IwsService copyEntityRoot(
		IwsService originalIwsService,
		Map<String, Object> newIdFields,
		IwsService_Id newIwsServiceId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsService,
			newIdFields,
			newIwsServiceId,
			childDefinition);
	}

	/**
	 * Selects the typed hook by an exact, case-sensitive match of listName against nine literals,
	 * tested in a fixed order. For example, LOGS fails the first three tests and matches the
	 * fourth, reaching afterPopulateElement_LOGS, which casts the entity to IwsServiceLog. The
	 * literal is the receiver of equals, so a null listName raises no exception and falls to the
	 * final else.
	 */
	@Override
	protected final void afterPopulateElement(
		DataElement targetElement,
		String listName,
		BusinessEntity sourceEntity) {
		// The names are all distinct, so the order of the tests changes only how many comparisons
		// run, never which branch is taken.
		if ("ANNOTATIONS".equals(listName)) {
			afterPopulateElement_ANNOTATIONS(targetElement, sourceEntity);
		} else if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			afterPopulateElement_HELPTEXTFIELDS(targetElement, sourceEntity);
		} else if ("LOGS".equals(listName)) {
			afterPopulateElement_LOGS(targetElement, sourceEntity);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterPopulateElement_MESSAGE_PARAMETERS(targetElement, sourceEntity);
		} else if ("OPERATIONS".equals(listName)) {
			afterPopulateElement_OPERATIONS(targetElement, sourceEntity);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			afterPopulateElement_OPERATION_OPTIONS(targetElement, sourceEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterPopulateElement_OPERATION_PARAMETERS(targetElement, sourceEntity);
		} else if ("SCHEMAS".equals(listName)) {
			afterPopulateElement_SCHEMAS(targetElement, sourceEntity);
		} else {
			// Reached for any unmatched name, including null or a differently cased name such as
			// annotations; adding a new list needs a branch in each of the ten name-based
			// dispatchers.
			invalidList(listName);
		}
	}

	/**
	 * Same nine-way match as afterPopulateElement; the chosen adapter narrows both the DTO and the
	 * original entity to that list's classes.
	 */
	@Override
	protected final void beforeChangeElement(
		DataElement element,
		String listName,
		DataTransferObject sourceDto,
		BusinessEntity originalEntity) {
		// sourceDto and originalEntity are forwarded untouched; the casts happen one level down,
		// in the private per-list adapters.
		if ("ANNOTATIONS".equals(listName)) {
			beforeChangeElement_ANNOTATIONS(element, sourceDto, originalEntity);
		} else if ("CHARACTERISTICS".equals(listName)) {
			beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			beforeChangeElement_HELPTEXTFIELDS(element, sourceDto, originalEntity);
		} else if ("LOGS".equals(listName)) {
			beforeChangeElement_LOGS(element, sourceDto, originalEntity);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			beforeChangeElement_MESSAGE_PARAMETERS(element, sourceDto, originalEntity);
		} else if ("OPERATIONS".equals(listName)) {
			beforeChangeElement_OPERATIONS(element, sourceDto, originalEntity);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			beforeChangeElement_OPERATION_OPTIONS(element, sourceDto, originalEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			beforeChangeElement_OPERATION_PARAMETERS(element, sourceDto, originalEntity);
		} else if ("SCHEMAS".equals(listName)) {
			beforeChangeElement_SCHEMAS(element, sourceDto, originalEntity);
		} else {
			// Unmatched and null names end here, just as in every other dispatcher.
			invalidList(listName);
		}
	}

	/**
	 * Dispatches element adds by list name; only the DTO travels with the call, since the add path
	 * passes no entity.
	 */
	@Override
	protected final void beforeAddElement(
		DataElement sourceElement,
		String listName,
		DataTransferObject newDto) {
		// For example, OPERATION_OPTIONS matches the seventh test and its adapter casts newDto to
		// IwsServiceOperationOption_DTO.
		if ("ANNOTATIONS".equals(listName)) {
			beforeAddElement_ANNOTATIONS(sourceElement, newDto);
		} else if ("CHARACTERISTICS".equals(listName)) {
			beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			beforeAddElement_HELPTEXTFIELDS(sourceElement, newDto);
		} else if ("LOGS".equals(listName)) {
			beforeAddElement_LOGS(sourceElement, newDto);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			beforeAddElement_MESSAGE_PARAMETERS(sourceElement, newDto);
		} else if ("OPERATIONS".equals(listName)) {
			beforeAddElement_OPERATIONS(sourceElement, newDto);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			beforeAddElement_OPERATION_OPTIONS(sourceElement, newDto);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			beforeAddElement_OPERATION_PARAMETERS(sourceElement, newDto);
		} else if ("SCHEMAS".equals(listName)) {
			beforeAddElement_SCHEMAS(sourceElement, newDto);
		} else {
			// Any name outside the nine reaches invalidList here.
			invalidList(listName);
		}
	}

	/**
	 * Routes post-change callbacks; each branch forwards the element and the entity, which the
	 * adapter narrows to the list's row class.
	 */
	@Override
	protected final void afterChangeElement(
		DataElement element,
		String listName,
		BusinessEntity entity) {
		if ("ANNOTATIONS".equals(listName)) {
			afterChangeElement_ANNOTATIONS(element, entity);
		} else if ("CHARACTERISTICS".equals(listName)) {
			afterChangeElement_CHARACTERISTICS(element, entity);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			afterChangeElement_HELPTEXTFIELDS(element, entity);
		} else if ("LOGS".equals(listName)) {
			afterChangeElement_LOGS(element, entity);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterChangeElement_MESSAGE_PARAMETERS(element, entity);
		} else if ("OPERATIONS".equals(listName)) {
			afterChangeElement_OPERATIONS(element, entity);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			afterChangeElement_OPERATION_OPTIONS(element, entity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterChangeElement_OPERATION_PARAMETERS(element, entity);
		} else if ("SCHEMAS".equals(listName)) {
			afterChangeElement_SCHEMAS(element, entity);
		} else {
			// Unmatched names, including null, reach invalidList.
			invalidList(listName);
		}
	}

	/**
	 * Routes post-add callbacks by list name; the adapter narrows the new entity to that list's
	 * row class.
	 */
	@Override
	protected final void afterAddElement(
		DataElement sourceElement,
		String listName,
		BusinessEntity targetEntity) {
		if ("ANNOTATIONS".equals(listName)) {
			afterAddElement_ANNOTATIONS(sourceElement, targetEntity);
		} else if ("CHARACTERISTICS".equals(listName)) {
			afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			afterAddElement_HELPTEXTFIELDS(sourceElement, targetEntity);
		} else if ("LOGS".equals(listName)) {
			afterAddElement_LOGS(sourceElement, targetEntity);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterAddElement_MESSAGE_PARAMETERS(sourceElement, targetEntity);
		} else if ("OPERATIONS".equals(listName)) {
			afterAddElement_OPERATIONS(sourceElement, targetEntity);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			afterAddElement_OPERATION_OPTIONS(sourceElement, targetEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterAddElement_OPERATION_PARAMETERS(sourceElement, targetEntity);
		} else if ("SCHEMAS".equals(listName)) {
			afterAddElement_SCHEMAS(sourceElement, targetEntity);
		} else {
			// Any other list name goes to invalidList.
			invalidList(listName);
		}
	}

	/**
	 * Delete callbacks for child lists carry only an EntityId, which each adapter casts to the
	 * list's own id class, such as IwsServiceSchema_Id for SCHEMAS.
	 */
	@Override
	protected final void aboutToDeleteElement(
		DataElement sourceElement,
		String listName,
		EntityId targetId) {
		// The raw EntityId type is forwarded unchanged; the id cast happens in the adapter.
		if ("ANNOTATIONS".equals(listName)) {
			aboutToDeleteElement_ANNOTATIONS(sourceElement, targetId);
		} else if ("CHARACTERISTICS".equals(listName)) {
			aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			aboutToDeleteElement_HELPTEXTFIELDS(sourceElement, targetId);
		} else if ("LOGS".equals(listName)) {
			aboutToDeleteElement_LOGS(sourceElement, targetId);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, targetId);
		} else if ("OPERATIONS".equals(listName)) {
			aboutToDeleteElement_OPERATIONS(sourceElement, targetId);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			aboutToDeleteElement_OPERATION_OPTIONS(sourceElement, targetId);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			aboutToDeleteElement_OPERATION_PARAMETERS(sourceElement, targetId);
		} else if ("SCHEMAS".equals(listName)) {
			aboutToDeleteElement_SCHEMAS(sourceElement, targetId);
		} else {
			// A null or unknown list name ends here.
			invalidList(listName);
		}
	}

	/**
	 * Dispatches after a list has been populated; each adapter narrows the SimpleEntityList to the
	 * list's collection class and the parent to its owner class, IwsService for six lists,
	 * IwsServiceLog for MESSAGE_PARAMETERS and IwsServiceOperation for the two operation lists.
	 */
	@Override
	protected final void afterPopulateList(
		String listName,
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		if ("ANNOTATIONS".equals(listName)) {
			afterPopulateList_ANNOTATIONS(targetList, sourceList, sourceListParent);
		} else if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			afterPopulateList_HELPTEXTFIELDS(targetList, sourceList, sourceListParent);
		} else if ("LOGS".equals(listName)) {
			afterPopulateList_LOGS(targetList, sourceList, sourceListParent);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterPopulateList_MESSAGE_PARAMETERS(targetList, sourceList, sourceListParent);
		} else if ("OPERATIONS".equals(listName)) {
			afterPopulateList_OPERATIONS(targetList, sourceList, sourceListParent);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			afterPopulateList_OPERATION_OPTIONS(targetList, sourceList, sourceListParent);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterPopulateList_OPERATION_PARAMETERS(targetList, sourceList, sourceListParent);
		} else if ("SCHEMAS".equals(listName)) {
			afterPopulateList_SCHEMAS(targetList, sourceList, sourceListParent);
		} else {
			// Unknown list names go to invalidList.
			invalidList(listName);
		}
	}

	/**
	 * Dispatches query binding by list name; each adapter casts parentEntity to the owner class of
	 * that list and calls a typed hook that is empty by default, so no list binds anything here
	 * unless a subclass overrides it.
	 */
	@Override
	protected final void bindListQuery(
		String listName,
		BindableQuery query,
		BusinessEntity parentEntity) {
		if ("ANNOTATIONS".equals(listName)) {
			bindListQuery_ANNOTATIONS(query, parentEntity);
		} else if ("CHARACTERISTICS".equals(listName)) {
			bindListQuery_CHARACTERISTICS(query, parentEntity);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			bindListQuery_HELPTEXTFIELDS(query, parentEntity);
		} else if ("LOGS".equals(listName)) {
			bindListQuery_LOGS(query, parentEntity);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			bindListQuery_MESSAGE_PARAMETERS(query, parentEntity);
		} else if ("OPERATIONS".equals(listName)) {
			bindListQuery_OPERATIONS(query, parentEntity);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			bindListQuery_OPERATION_OPTIONS(query, parentEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			bindListQuery_OPERATION_PARAMETERS(query, parentEntity);
		} else if ("SCHEMAS".equals(listName)) {
			bindListQuery_SCHEMAS(query, parentEntity);
		} else {
			// Unmatched names reach invalidList.
			invalidList(listName);
		}
	}

	/**
	 * Dispatches list copies by name; every typed copyList hook defaults to privateCopyList with
	 * the same owners, id fields and list definition.
	 */
	@Override
	protected final void copyList(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef,
		String listName) {
		if ("ANNOTATIONS".equals(listName)) {
			copyList_ANNOTATIONS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("CHARACTERISTICS".equals(listName)) {
			copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			copyList_HELPTEXTFIELDS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("LOGS".equals(listName)) {
			copyList_LOGS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			copyList_MESSAGE_PARAMETERS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("OPERATIONS".equals(listName)) {
			copyList_OPERATIONS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			copyList_OPERATION_OPTIONS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			copyList_OPERATION_PARAMETERS(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("SCHEMAS".equals(listName)) {
			copyList_SCHEMAS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			// An unknown list name reaches invalidList instead of being copied.
			invalidList(listName);
		}
	}

	/**
	 * The type parameter E carries the caller's entity type through the dispatch, so each branch
	 * returns E without a cast at this level.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition,
		String listName) {
		if ("ANNOTATIONS".equals(listName)) {
			// The per-list adapter narrows original and newId to concrete classes and casts the
			// typed result back to E.
			return copyEntity_ANNOTATIONS(original, newIdFields, newId, childDefinition);
		} else if ("CHARACTERISTICS".equals(listName)) {
			return copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			return copyEntity_HELPTEXTFIELDS(original, newIdFields, newId, childDefinition);
		} else if ("LOGS".equals(listName)) {
			return copyEntity_LOGS(original, newIdFields, newId, childDefinition);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			return copyEntity_MESSAGE_PARAMETERS(original, newIdFields, newId, childDefinition);
		} else if ("OPERATIONS".equals(listName)) {
			return copyEntity_OPERATIONS(original, newIdFields, newId, childDefinition);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			return copyEntity_OPERATION_OPTIONS(original, newIdFields, newId, childDefinition);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			return copyEntity_OPERATION_PARAMETERS(original, newIdFields, newId, childDefinition);
		} else if ("SCHEMAS".equals(listName)) {
			return copyEntity_SCHEMAS(original, newIdFields, newId, childDefinition);
		} else {
			// invalidList runs first for an unmatched name.
			invalidList(listName);
			// If invalidList returns normally, the caller receives null as the copied entity.
			return null;
		}
	}

	/**
	 * Dispatches after a list is saved; each adapter narrows the entity list and parent to the
	 * list's collection and owner classes before calling an empty typed hook.
	 */
	@Override
	protected final void afterSaveList(
		String listName,
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		if ("ANNOTATIONS".equals(listName)) {
			afterSaveList_ANNOTATIONS(sourceList, entityList, parentEntity);
		} else if ("CHARACTERISTICS".equals(listName)) {
			afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
		} else if ("HELPTEXTFIELDS".equals(listName)) {
			afterSaveList_HELPTEXTFIELDS(sourceList, entityList, parentEntity);
		} else if ("LOGS".equals(listName)) {
			afterSaveList_LOGS(sourceList, entityList, parentEntity);
		} else if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterSaveList_MESSAGE_PARAMETERS(sourceList, entityList, parentEntity);
		} else if ("OPERATIONS".equals(listName)) {
			afterSaveList_OPERATIONS(sourceList, entityList, parentEntity);
		} else if ("OPERATION_OPTIONS".equals(listName)) {
			afterSaveList_OPERATION_OPTIONS(sourceList, entityList, parentEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterSaveList_OPERATION_PARAMETERS(sourceList, entityList, parentEntity);
		} else if ("SCHEMAS".equals(listName)) {
			afterSaveList_SCHEMAS(sourceList, entityList, parentEntity);
		} else {
			// Names outside the nine reach invalidList.
			invalidList(listName);
		}
	}

	/**
	 * Unlike the other dispatchers, the list name comes from itemList.getName() rather than a
	 * parameter.
	 */
	@Override
	protected final void createList(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef,
		ListLastInfo lastInfo) {
		String listName = itemList.getName();
		// Called for every name without any match, so none of the nine lists, nor any other, is
		// created through this override.
		invalidList(listName);
	}

	/**
	 * Has no per-list branch: every call, whatever listName holds, is handed to invalidList.
	 */
	@Override
	protected final void saveList(
		String listName,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
		// Runs unconditionally; sourceParentElement, sourceParentEntity, childElementDef and
		// theList are not read.
		invalidList(listName);
	}

	/**
	 * Private adapter reached only from afterPopulateList; narrows the list to
	 * IwsServiceAnnotations and the parent to IwsService, so a list of another class throws
	 * ClassCastException before the typed hook runs.
	 */
	private void afterPopulateList_ANNOTATIONS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_ANNOTATIONS(
			targetList,
			(IwsServiceAnnotations) sourceList,
			(IwsService) sourceListParent);
	}

	/**
	 * Empty hook; an override receives the populated targetList together with the typed annotation
	 * list and its IwsService parent.
	 */
	protected void afterPopulateList_ANNOTATIONS(
		ItemList<DataElement> targetList,
		IwsServiceAnnotations annotations,
		IwsService sourceIwsService) {
	}

	/**
	 * Private adapter for copyList; both owners are cast to IwsService, the owner class of
	 * ANNOTATIONS.
	 */
	private void copyList_ANNOTATIONS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_ANNOTATIONS(
			(IwsService) originalOwner,
			(IwsService) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * The default copies through privateCopyList with the arguments unchanged; an override that
	 * does not call it replaces the copy of this list.
	 */
	protected void copyList_ANNOTATIONS(
		IwsService originalOwner,
		IwsService newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows each element's entity to IwsServiceAnnotation, the row class of this list.
	 */
	private void afterPopulateElement_ANNOTATIONS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_ANNOTATIONS(targetElement, (IwsServiceAnnotation) sourceEntity);
	}

	protected void afterPopulateElement_ANNOTATIONS(
		DataElement targetElement,
		IwsServiceAnnotation sourceEntity) {
	}

	/**
	 * Narrows the DTO to IwsServiceAnnotation_DTO and the entity to IwsServiceAnnotation; the DTO
	 * cast is tried first.
	 */
	private void beforeChangeElement_ANNOTATIONS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_ANNOTATIONS(
			sourceElement,
			(IwsServiceAnnotation_DTO) newDTO,
			(IwsServiceAnnotation) originalEntity);
	}

	/**
	 * Empty hook holding both the incoming DTO and the annotation entity it applies to.
	 */
	protected void beforeChangeElement_ANNOTATIONS(
		DataElement sourceElement,
		IwsServiceAnnotation_DTO newDTO,
		IwsServiceAnnotation originalEntity) {
	}

	/**
	 * Only the DTO is narrowed, since the add path passes no entity.
	 */
	private void beforeAddElement_ANNOTATIONS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_ANNOTATIONS(sourceElement, (IwsServiceAnnotation_DTO) newDTO);
	}

	protected void beforeAddElement_ANNOTATIONS(
		DataElement sourceElement,
		IwsServiceAnnotation_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceAnnotation before the typed hook.
	 */
	private void afterChangeElement_ANNOTATIONS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_ANNOTATIONS(sourceElement, (IwsServiceAnnotation) targetEntity);
	}

	protected void afterChangeElement_ANNOTATIONS(
		DataElement sourceElement,
		IwsServiceAnnotation targetEntity) {
	}

	/**
	 * Narrows the added entity to IwsServiceAnnotation; null passes the cast unchanged.
	 */
	private void afterAddElement_ANNOTATIONS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_ANNOTATIONS(sourceElement, (IwsServiceAnnotation) targetEntity);
	}

	protected void afterAddElement_ANNOTATIONS(
		DataElement sourceElement,
		IwsServiceAnnotation targetEntity) {
	}

	/**
	 * The result is cast back to E unchecked; E is erased at run time, so no check against E
	 * happens here and a mismatch would surface only where the caller uses the result.
	 */
	private <E extends BusinessEntity> E copyEntity_ANNOTATIONS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_ANNOTATIONS(
			(IwsServiceAnnotation) original,
			newIdFields,
			(IwsServiceAnnotation_Id) newId,
			childDefinition);
	}

	/**
	 * Default row copy: passes the original, id fields, typed id and child definition to
	 * privateCopyEntity and returns its result.
	 */
	protected IwsServiceAnnotation copyEntity_ANNOTATIONS(
		IwsServiceAnnotation originalIwsServiceAnnotation,
		Map<String, Object> newIdFields,
		IwsServiceAnnotation_Id newIwsServiceAnnotationId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceAnnotation,
			newIdFields,
			newIwsServiceAnnotationId,
			childDefinition);
	}

	/**
	 * Narrows the raw EntityId to IwsServiceAnnotation_Id; an id of another class throws
	 * ClassCastException.
	 */
	private void aboutToDeleteElement_ANNOTATIONS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_ANNOTATIONS(
			sourceElement,
			(IwsServiceAnnotation_Id) targetId);
	}

	protected void aboutToDeleteElement_ANNOTATIONS(
		DataElement sourceElement,
		IwsServiceAnnotation_Id targetId) {
	}

	/**
	 * Narrows the parent to IwsService before the typed binding hook.
	 */
	private void bindListQuery_ANNOTATIONS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_ANNOTATIONS(query, (IwsService) parentEntity);
	}

	/**
	 * Empty, so the annotation list query gets no extra binding unless a subclass overrides this.
	 */
	protected void bindListQuery_ANNOTATIONS(BindableQuery query, IwsService parentEntity) {
	}

	/**
	 * Narrows the saved entity list to IwsServiceAnnotations and the parent to IwsService.
	 */
	private void afterSaveList_ANNOTATIONS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_ANNOTATIONS(
			sourceList,
			(IwsServiceAnnotations) entityList,
			(IwsService) parentEntity);
	}

	/**
	 * Empty hook; an override sees the saved ItemList, the typed annotation list and its
	 * IwsService parent together.
	 */
	protected void afterSaveList_ANNOTATIONS(
		ItemList<DataElement> sourceList,
		IwsServiceAnnotations annotations,
		IwsService parentIwsService) {
	}

	/**
	 * Narrows the source list to IwsServiceCharacteristics and its parent to IwsService for the
	 * typed hook.
	 */
	private void afterPopulateList_CHARACTERISTICS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_CHARACTERISTICS(
			targetList,
			(IwsServiceCharacteristics) sourceList,
			(IwsService) sourceListParent);
	}

	/**
	 * Empty by default; does nothing unless a subclass overrides it.
	 */
	protected void afterPopulateList_CHARACTERISTICS(
		ItemList<DataElement> targetList,
		IwsServiceCharacteristics characteristics,
		IwsService sourceIwsService) {
	}

	/**
	 * Private adapter; the characteristic list is owned by IwsService, so both owners are cast to
	 * that class.
	 */
	private void copyList_CHARACTERISTICS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_CHARACTERISTICS(
			(IwsService) originalOwner,
			(IwsService) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * Default delegates to privateCopyList; overriding without that call leaves copying of
	 * characteristics to the override.
	 */
	protected void copyList_CHARACTERISTICS(
		IwsService originalOwner,
		IwsService newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceCharacteristic, the characteristic row class.
	 */
	private void afterPopulateElement_CHARACTERISTICS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_CHARACTERISTICS(
			targetElement,
			(IwsServiceCharacteristic) sourceEntity);
	}

	protected void afterPopulateElement_CHARACTERISTICS(
		DataElement targetElement,
		IwsServiceCharacteristic sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceCharacteristic_DTO first, then the entity to
	 * IwsServiceCharacteristic.
	 */
	private void beforeChangeElement_CHARACTERISTICS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_CHARACTERISTICS(
			sourceElement,
			(IwsServiceCharacteristic_DTO) newDTO,
			(IwsServiceCharacteristic) originalEntity);
	}

	protected void beforeChangeElement_CHARACTERISTICS(
		DataElement sourceElement,
		IwsServiceCharacteristic_DTO newDTO,
		IwsServiceCharacteristic originalEntity) {
	}

	/**
	 * Add path: only the DTO exists to narrow.
	 */
	private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_CHARACTERISTICS(sourceElement, (IwsServiceCharacteristic_DTO) newDTO);
	}

	protected void beforeAddElement_CHARACTERISTICS(
		DataElement sourceElement,
		IwsServiceCharacteristic_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceCharacteristic.
	 */
	private void afterChangeElement_CHARACTERISTICS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_CHARACTERISTICS(sourceElement, (IwsServiceCharacteristic) targetEntity);
	}

	protected void afterChangeElement_CHARACTERISTICS(
		DataElement sourceElement,
		IwsServiceCharacteristic targetEntity) {
	}

	private void afterAddElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_CHARACTERISTICS(sourceElement, (IwsServiceCharacteristic) targetEntity);
	}

	protected void afterAddElement_CHARACTERISTICS(
		DataElement sourceElement,
		IwsServiceCharacteristic targetEntity) {
	}

	/**
	 * Unchecked cast of the typed copy back to E, as in the other list copy adapters.
	 */
	private <E extends BusinessEntity> E copyEntity_CHARACTERISTICS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_CHARACTERISTICS(
			(IwsServiceCharacteristic) original,
			newIdFields,
			(IwsServiceCharacteristic_Id) newId,
			childDefinition);
	}

	/**
	 * Default delegates the characteristic row copy to privateCopyEntity and returns whatever it
	 * returns.
	 */
	protected IwsServiceCharacteristic copyEntity_CHARACTERISTICS(
		IwsServiceCharacteristic originalIwsServiceCharacteristic,
		Map<String, Object> newIdFields,
		IwsServiceCharacteristic_Id newIwsServiceCharacteristicId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceCharacteristic,
			newIdFields,
			newIwsServiceCharacteristicId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceCharacteristic_Id.
	 */
	private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_CHARACTERISTICS(
			sourceElement,
			(IwsServiceCharacteristic_Id) targetId);
	}

	protected void aboutToDeleteElement_CHARACTERISTICS(
		DataElement sourceElement,
		IwsServiceCharacteristic_Id targetId) {
	}

	private void bindListQuery_CHARACTERISTICS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_CHARACTERISTICS(query, (IwsService) parentEntity);
	}

	/**
	 * Empty; the characteristic list query is left as the framework built it.
	 */
	protected void bindListQuery_CHARACTERISTICS(BindableQuery query, IwsService parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceCharacteristics and the parent to IwsService.
	 */
	private void afterSaveList_CHARACTERISTICS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_CHARACTERISTICS(
			sourceList,
			(IwsServiceCharacteristics) entityList,
			(IwsService) parentEntity);
	}

	protected void afterSaveList_CHARACTERISTICS(
		ItemList<DataElement> sourceList,
		IwsServiceCharacteristics characteristics,
		IwsService parentIwsService) {
	}

	/**
	 * Narrows the source list to IwsServiceHelpTextFields and the parent to IwsService.
	 */
	private void afterPopulateList_HELPTEXTFIELDS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_HELPTEXTFIELDS(
			targetList,
			(IwsServiceHelpTextFields) sourceList,
			(IwsService) sourceListParent);
	}

	protected void afterPopulateList_HELPTEXTFIELDS(
		ItemList<DataElement> targetList,
		IwsServiceHelpTextFields helpTextFields,
		IwsService sourceIwsService) {
	}

	/**
	 * Private adapter; help-text rows are owned by the root, so both owners become IwsService.
	 */
	private void copyList_HELPTEXTFIELDS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_HELPTEXTFIELDS(
			(IwsService) originalOwner,
			(IwsService) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * Default copy delegates to privateCopyList with its inputs unchanged.
	 */
	protected void copyList_HELPTEXTFIELDS(
		IwsService originalOwner,
		IwsService newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceHelpTextField.
	 */
	private void afterPopulateElement_HELPTEXTFIELDS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_HELPTEXTFIELDS(
			targetElement,
			(IwsServiceHelpTextField) sourceEntity);
	}

	protected void afterPopulateElement_HELPTEXTFIELDS(
		DataElement targetElement,
		IwsServiceHelpTextField sourceEntity) {
	}

	/**
	 * Narrows DTO and entity to the help-text field's DTO and entity classes, DTO first.
	 */
	private void beforeChangeElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_HELPTEXTFIELDS(
			sourceElement,
			(IwsServiceHelpTextField_DTO) newDTO,
			(IwsServiceHelpTextField) originalEntity);
	}

	protected void beforeChangeElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		IwsServiceHelpTextField_DTO newDTO,
		IwsServiceHelpTextField originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_HELPTEXTFIELDS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_HELPTEXTFIELDS(sourceElement, (IwsServiceHelpTextField_DTO) newDTO);
	}

	protected void beforeAddElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		IwsServiceHelpTextField_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceHelpTextField.
	 */
	private void afterChangeElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_HELPTEXTFIELDS(sourceElement, (IwsServiceHelpTextField) targetEntity);
	}

	protected void afterChangeElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		IwsServiceHelpTextField targetEntity) {
	}

	private void afterAddElement_HELPTEXTFIELDS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_HELPTEXTFIELDS(sourceElement, (IwsServiceHelpTextField) targetEntity);
	}

	protected void afterAddElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		IwsServiceHelpTextField targetEntity) {
	}

	/**
	 * Unchecked cast of the typed help-text copy back to the caller's E.
	 */
	private <E extends BusinessEntity> E copyEntity_HELPTEXTFIELDS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_HELPTEXTFIELDS(
			(IwsServiceHelpTextField) original,
			newIdFields,
			(IwsServiceHelpTextField_Id) newId,
			childDefinition);
	}

	/**
	 * Default row copy goes to privateCopyEntity.
	 */
	protected IwsServiceHelpTextField copyEntity_HELPTEXTFIELDS(
		IwsServiceHelpTextField originalIwsServiceHelpTextField,
		Map<String, Object> newIdFields,
		IwsServiceHelpTextField_Id newIwsServiceHelpTextFieldId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceHelpTextField,
			newIdFields,
			newIwsServiceHelpTextFieldId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceHelpTextField_Id.
	 */
	private void aboutToDeleteElement_HELPTEXTFIELDS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_HELPTEXTFIELDS(
			sourceElement,
			(IwsServiceHelpTextField_Id) targetId);
	}

	protected void aboutToDeleteElement_HELPTEXTFIELDS(
		DataElement sourceElement,
		IwsServiceHelpTextField_Id targetId) {
	}

	private void bindListQuery_HELPTEXTFIELDS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_HELPTEXTFIELDS(query, (IwsService) parentEntity);
	}

	/**
	 * Empty; no binding is added to the help-text list query.
	 */
	protected void bindListQuery_HELPTEXTFIELDS(BindableQuery query, IwsService parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceHelpTextFields and its parent to IwsService.
	 */
	private void afterSaveList_HELPTEXTFIELDS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_HELPTEXTFIELDS(
			sourceList,
			(IwsServiceHelpTextFields) entityList,
			(IwsService) parentEntity);
	}

	protected void afterSaveList_HELPTEXTFIELDS(
		ItemList<DataElement> sourceList,
		IwsServiceHelpTextFields helpTextFields,
		IwsService parentIwsService) {
	}

	/**
	 * Narrows the log list to IwsServiceLogs and the parent to IwsService.
	 */
	private void afterPopulateList_LOGS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_LOGS(targetList, (IwsServiceLogs) sourceList, (IwsService) sourceListParent);
	}

	protected void afterPopulateList_LOGS(
		ItemList<DataElement> targetList,
		IwsServiceLogs logs,
		IwsService sourceIwsService) {
	}

	/**
	 * Private adapter; log rows are owned by the root, so both owners become IwsService.
	 */
	private void copyList_LOGS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_LOGS((IwsService) originalOwner, (IwsService) newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy delegates to privateCopyList; message parameters under each log have their own
	 * copyList_MESSAGE_PARAMETERS path with IwsServiceLog owners.
	 */
	protected void copyList_LOGS(
		IwsService originalOwner,
		IwsService newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceLog, the same class that later serves as the parent of
	 * MESSAGE_PARAMETERS.
	 */
	private void afterPopulateElement_LOGS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_LOGS(targetElement, (IwsServiceLog) sourceEntity);
	}

	protected void afterPopulateElement_LOGS(DataElement targetElement, IwsServiceLog sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceLog_DTO first, then the entity to IwsServiceLog.
	 */
	private void beforeChangeElement_LOGS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_LOGS(
			sourceElement,
			(IwsServiceLog_DTO) newDTO,
			(IwsServiceLog) originalEntity);
	}

	protected void beforeChangeElement_LOGS(
		DataElement sourceElement,
		IwsServiceLog_DTO newDTO,
		IwsServiceLog originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_LOGS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_LOGS(sourceElement, (IwsServiceLog_DTO) newDTO);
	}

	protected void beforeAddElement_LOGS(DataElement sourceElement, IwsServiceLog_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceLog.
	 */
	private void afterChangeElement_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_LOGS(sourceElement, (IwsServiceLog) targetEntity);
	}

	protected void afterChangeElement_LOGS(DataElement sourceElement, IwsServiceLog targetEntity) {
	}

	private void afterAddElement_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_LOGS(sourceElement, (IwsServiceLog) targetEntity);
	}

	protected void afterAddElement_LOGS(DataElement sourceElement, IwsServiceLog targetEntity) {
	}

	/**
	 * Unchecked cast of the typed log copy back to E.
	 */
	private <E extends BusinessEntity> E copyEntity_LOGS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_LOGS(
			(IwsServiceLog) original,
			newIdFields,
			(IwsServiceLog_Id) newId,
			childDefinition);
	}

	/**
	 * Default log row copy delegates to privateCopyEntity and returns its result.
	 */
	protected IwsServiceLog copyEntity_LOGS(
		IwsServiceLog originalIwsServiceLog,
		Map<String, Object> newIdFields,
		IwsServiceLog_Id newIwsServiceLogId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(originalIwsServiceLog, newIdFields, newIwsServiceLogId, childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceLog_Id.
	 */
	private void aboutToDeleteElement_LOGS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_LOGS(sourceElement, (IwsServiceLog_Id) targetId);
	}

	protected void aboutToDeleteElement_LOGS(DataElement sourceElement, IwsServiceLog_Id targetId) {
	}

	private void bindListQuery_LOGS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_LOGS(query, (IwsService) parentEntity);
	}

	/**
	 * Empty; the log list query gets no extra binding here.
	 */
	protected void bindListQuery_LOGS(BindableQuery query, IwsService parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceLogs and the parent to IwsService.
	 */
	private void afterSaveList_LOGS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_LOGS(sourceList, (IwsServiceLogs) entityList, (IwsService) parentEntity);
	}

	protected void afterSaveList_LOGS(
		ItemList<DataElement> sourceList,
		IwsServiceLogs logs,
		IwsService parentIwsService) {
	}

	/**
	 * Unlike the lists above, the parent is cast to IwsServiceLog, not IwsService; passing a root
	 * IwsService as parent would throw ClassCastException.
	 */
	private void afterPopulateList_MESSAGE_PARAMETERS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_MESSAGE_PARAMETERS(
			targetList,
			(IwsServiceLogMessageParameters) sourceList,
			(IwsServiceLog) sourceListParent);
	}

	/**
	 * Empty hook; an override receives the message parameter list together with the IwsServiceLog
	 * that owns it.
	 */
	protected void afterPopulateList_MESSAGE_PARAMETERS(
		ItemList<DataElement> targetList,
		IwsServiceLogMessageParameters messageParameters,
		IwsServiceLog sourceIwsServiceLog) {
	}

	/**
	 * Both owners are cast to IwsServiceLog, because message parameters belong to a log row.
	 */
	private void copyList_MESSAGE_PARAMETERS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_MESSAGE_PARAMETERS(
			(IwsServiceLog) originalOwner,
			(IwsServiceLog) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * Default copy delegates to privateCopyList with log owners, so parentIdFields describe the
	 * owning log.
	 */
	protected void copyList_MESSAGE_PARAMETERS(
		IwsServiceLog originalOwner,
		IwsServiceLog newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceLogMessageParameter.
	 */
	private void afterPopulateElement_MESSAGE_PARAMETERS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_MESSAGE_PARAMETERS(
			targetElement,
			(IwsServiceLogMessageParameter) sourceEntity);
	}

	protected void afterPopulateElement_MESSAGE_PARAMETERS(
		DataElement targetElement,
		IwsServiceLogMessageParameter sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceLogMessageParameter_DTO first, then the entity.
	 */
	private void beforeChangeElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_MESSAGE_PARAMETERS(
			sourceElement,
			(IwsServiceLogMessageParameter_DTO) newDTO,
			(IwsServiceLogMessageParameter) originalEntity);
	}

	protected void beforeChangeElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		IwsServiceLogMessageParameter_DTO newDTO,
		IwsServiceLogMessageParameter originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_MESSAGE_PARAMETERS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_MESSAGE_PARAMETERS(
			sourceElement,
			(IwsServiceLogMessageParameter_DTO) newDTO);
	}

	protected void beforeAddElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		IwsServiceLogMessageParameter_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceLogMessageParameter.
	 */
	private void afterChangeElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_MESSAGE_PARAMETERS(
			sourceElement,
			(IwsServiceLogMessageParameter) targetEntity);
	}

	protected void afterChangeElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		IwsServiceLogMessageParameter targetEntity) {
	}

	private void afterAddElement_MESSAGE_PARAMETERS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_MESSAGE_PARAMETERS(sourceElement, (IwsServiceLogMessageParameter) targetEntity);
	}

	protected void afterAddElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		IwsServiceLogMessageParameter targetEntity) {
	}

	/**
	 * Unchecked cast of the typed message parameter copy back to E.
	 */
	private <E extends BusinessEntity> E copyEntity_MESSAGE_PARAMETERS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_MESSAGE_PARAMETERS(
			(IwsServiceLogMessageParameter) original,
			newIdFields,
			(IwsServiceLogMessageParameter_Id) newId,
			childDefinition);
	}

	/**
	 * Default row copy delegates to privateCopyEntity.
	 */
	protected IwsServiceLogMessageParameter copyEntity_MESSAGE_PARAMETERS(
		IwsServiceLogMessageParameter originalIwsServiceLogMessageParameter,
		Map<String, Object> newIdFields,
		IwsServiceLogMessageParameter_Id newIwsServiceLogMessageParameterId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceLogMessageParameter,
			newIdFields,
			newIwsServiceLogMessageParameterId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceLogMessageParameter_Id.
	 */
	private void aboutToDeleteElement_MESSAGE_PARAMETERS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_MESSAGE_PARAMETERS(
			sourceElement,
			(IwsServiceLogMessageParameter_Id) targetId);
	}

	protected void aboutToDeleteElement_MESSAGE_PARAMETERS(
		DataElement sourceElement,
		IwsServiceLogMessageParameter_Id targetId) {
	}

	/**
	 * The query parent here is an IwsServiceLog; a root IwsService passed as parentEntity fails
	 * the cast.
	 */
	private void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_MESSAGE_PARAMETERS(query, (IwsServiceLog) parentEntity);
	}

	/**
	 * Empty; no binding is added for message parameter queries.
	 */
	protected void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query, IwsServiceLog parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceLogMessageParameters and the parent to IwsServiceLog.
	 */
	private void afterSaveList_MESSAGE_PARAMETERS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_MESSAGE_PARAMETERS(
			sourceList,
			(IwsServiceLogMessageParameters) entityList,
			(IwsServiceLog) parentEntity);
	}

	protected void afterSaveList_MESSAGE_PARAMETERS(
		ItemList<DataElement> sourceList,
		IwsServiceLogMessageParameters messageParameters,
		IwsServiceLog parentIwsServiceLog) {
	}

	/**
	 * Narrows the list to IwsServiceOperations and the parent to IwsService.
	 */
	private void afterPopulateList_OPERATIONS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_OPERATIONS(
			targetList,
			(IwsServiceOperations) sourceList,
			(IwsService) sourceListParent);
	}

	protected void afterPopulateList_OPERATIONS(
		ItemList<DataElement> targetList,
		IwsServiceOperations operations,
		IwsService sourceIwsService) {
	}

	/**
	 * Operations are owned by the root, so both owners are cast to IwsService.
	 */
	private void copyList_OPERATIONS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_OPERATIONS(
			(IwsService) originalOwner,
			(IwsService) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * Default copy delegates to privateCopyList; options and parameters under each operation are
	 * copied through their own copyList hooks with IwsServiceOperation owners.
	 */
	protected void copyList_OPERATIONS(
		IwsService originalOwner,
		IwsService newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceOperation, the class that owns the two operation child
	 * lists.
	 */
	private void afterPopulateElement_OPERATIONS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_OPERATIONS(targetElement, (IwsServiceOperation) sourceEntity);
	}

	protected void afterPopulateElement_OPERATIONS(
		DataElement targetElement,
		IwsServiceOperation sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceOperation_DTO first, then the entity to IwsServiceOperation.
	 */
	private void beforeChangeElement_OPERATIONS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_OPERATIONS(
			sourceElement,
			(IwsServiceOperation_DTO) newDTO,
			(IwsServiceOperation) originalEntity);
	}

	protected void beforeChangeElement_OPERATIONS(
		DataElement sourceElement,
		IwsServiceOperation_DTO newDTO,
		IwsServiceOperation originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_OPERATIONS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_OPERATIONS(sourceElement, (IwsServiceOperation_DTO) newDTO);
	}

	protected void beforeAddElement_OPERATIONS(
		DataElement sourceElement,
		IwsServiceOperation_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceOperation.
	 */
	private void afterChangeElement_OPERATIONS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_OPERATIONS(sourceElement, (IwsServiceOperation) targetEntity);
	}

	protected void afterChangeElement_OPERATIONS(
		DataElement sourceElement,
		IwsServiceOperation targetEntity) {
	}

	private void afterAddElement_OPERATIONS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_OPERATIONS(sourceElement, (IwsServiceOperation) targetEntity);
	}

	protected void afterAddElement_OPERATIONS(
		DataElement sourceElement,
		IwsServiceOperation targetEntity) {
	}

	/**
	 * Unchecked cast of the typed operation copy back to E.
	 */
	private <E extends BusinessEntity> E copyEntity_OPERATIONS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_OPERATIONS(
			(IwsServiceOperation) original,
			newIdFields,
			(IwsServiceOperation_Id) newId,
			childDefinition);
	}

	/**
	 * Default operation row copy delegates to privateCopyEntity.
	 */
	protected IwsServiceOperation copyEntity_OPERATIONS(
		IwsServiceOperation originalIwsServiceOperation,
		Map<String, Object> newIdFields,
		IwsServiceOperation_Id newIwsServiceOperationId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceOperation,
			newIdFields,
			newIwsServiceOperationId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceOperation_Id.
	 */
	private void aboutToDeleteElement_OPERATIONS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_OPERATIONS(
			sourceElement,
			(IwsServiceOperation_Id) targetId);
	}

	protected void aboutToDeleteElement_OPERATIONS(
		DataElement sourceElement,
		IwsServiceOperation_Id targetId) {
	}

	private void bindListQuery_OPERATIONS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_OPERATIONS(query, (IwsService) parentEntity);
	}

	/**
	 * Empty; the operation list query is left unbound by this class.
	 */
	protected void bindListQuery_OPERATIONS(BindableQuery query, IwsService parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceOperations and the parent to IwsService.
	 */
	private void afterSaveList_OPERATIONS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_OPERATIONS(
			sourceList,
			(IwsServiceOperations) entityList,
			(IwsService) parentEntity);
	}

	protected void afterSaveList_OPERATIONS(
		ItemList<DataElement> sourceList,
		IwsServiceOperations operations,
		IwsService parentIwsService) {
	}

	/**
	 * Parent is cast to IwsServiceOperation; options are listed under an operation, not under the
	 * root.
	 */
	private void afterPopulateList_OPERATION_OPTIONS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_OPERATION_OPTIONS(
			targetList,
			(IwsServiceOperationOperationOptions) sourceList,
			(IwsServiceOperation) sourceListParent);
	}

	/**
	 * Empty hook; an override receives the option list together with the operation that owns it.
	 */
	protected void afterPopulateList_OPERATION_OPTIONS(
		ItemList<DataElement> targetList,
		IwsServiceOperationOperationOptions operationOptions,
		IwsServiceOperation sourceIwsServiceOperation) {
	}

	/**
	 * Both owners are cast to IwsServiceOperation, the owner class of this list.
	 */
	private void copyList_OPERATION_OPTIONS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_OPERATION_OPTIONS(
			(IwsServiceOperation) originalOwner,
			(IwsServiceOperation) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * Default copy delegates to privateCopyList with operation owners.
	 */
	protected void copyList_OPERATION_OPTIONS(
		IwsServiceOperation originalOwner,
		IwsServiceOperation newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceOperationOption.
	 */
	private void afterPopulateElement_OPERATION_OPTIONS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_OPERATION_OPTIONS(
			targetElement,
			(IwsServiceOperationOption) sourceEntity);
	}

	protected void afterPopulateElement_OPERATION_OPTIONS(
		DataElement targetElement,
		IwsServiceOperationOption sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceOperationOption_DTO first, then the entity.
	 */
	private void beforeChangeElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_OPERATION_OPTIONS(
			sourceElement,
			(IwsServiceOperationOption_DTO) newDTO,
			(IwsServiceOperationOption) originalEntity);
	}

	protected void beforeChangeElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		IwsServiceOperationOption_DTO newDTO,
		IwsServiceOperationOption originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_OPERATION_OPTIONS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_OPERATION_OPTIONS(
			sourceElement,
			(IwsServiceOperationOption_DTO) newDTO);
	}

	protected void beforeAddElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		IwsServiceOperationOption_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceOperationOption.
	 */
	private void afterChangeElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_OPERATION_OPTIONS(
			sourceElement,
			(IwsServiceOperationOption) targetEntity);
	}

	protected void afterChangeElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		IwsServiceOperationOption targetEntity) {
	}

	private void afterAddElement_OPERATION_OPTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_OPERATION_OPTIONS(
			sourceElement,
			(IwsServiceOperationOption) targetEntity);
	}

	protected void afterAddElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		IwsServiceOperationOption targetEntity) {
	}

	/**
	 * Unchecked cast of the typed option copy back to E.
	 */
	private <E extends BusinessEntity> E copyEntity_OPERATION_OPTIONS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_OPERATION_OPTIONS(
			(IwsServiceOperationOption) original,
			newIdFields,
			(IwsServiceOperationOption_Id) newId,
			childDefinition);
	}

	/**
	 * Default option row copy delegates to privateCopyEntity.
	 */
	protected IwsServiceOperationOption copyEntity_OPERATION_OPTIONS(
		IwsServiceOperationOption originalIwsServiceOperationOption,
		Map<String, Object> newIdFields,
		IwsServiceOperationOption_Id newIwsServiceOperationOptionId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceOperationOption,
			newIdFields,
			newIwsServiceOperationOptionId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceOperationOption_Id.
	 */
	private void aboutToDeleteElement_OPERATION_OPTIONS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_OPERATION_OPTIONS(
			sourceElement,
			(IwsServiceOperationOption_Id) targetId);
	}

	protected void aboutToDeleteElement_OPERATION_OPTIONS(
		DataElement sourceElement,
		IwsServiceOperationOption_Id targetId) {
	}

	/**
	 * The query parent must be an IwsServiceOperation; anything else fails the cast.
	 */
	private void bindListQuery_OPERATION_OPTIONS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_OPERATION_OPTIONS(query, (IwsServiceOperation) parentEntity);
	}

	/**
	 * Empty; no binding is added for option queries.
	 */
	protected void bindListQuery_OPERATION_OPTIONS(
		BindableQuery query,
		IwsServiceOperation parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceOperationOperationOptions and the parent to
	 * IwsServiceOperation.
	 */
	private void afterSaveList_OPERATION_OPTIONS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_OPERATION_OPTIONS(
			sourceList,
			(IwsServiceOperationOperationOptions) entityList,
			(IwsServiceOperation) parentEntity);
	}

	protected void afterSaveList_OPERATION_OPTIONS(
		ItemList<DataElement> sourceList,
		IwsServiceOperationOperationOptions operationOptions,
		IwsServiceOperation parentIwsServiceOperation) {
	}

	/**
	 * Parent is cast to IwsServiceOperation, as for OPERATION_OPTIONS.
	 */
	private void afterPopulateList_OPERATION_PARAMETERS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_OPERATION_PARAMETERS(
			targetList,
			(IwsServiceOperationOperationParameters) sourceList,
			(IwsServiceOperation) sourceListParent);
	}

	/**
	 * Empty hook; an override receives the parameter list and its owning operation.
	 */
	protected void afterPopulateList_OPERATION_PARAMETERS(
		ItemList<DataElement> targetList,
		IwsServiceOperationOperationParameters operationParameters,
		IwsServiceOperation sourceIwsServiceOperation) {
	}

	/**
	 * Both owners are cast to IwsServiceOperation.
	 */
	private void copyList_OPERATION_PARAMETERS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_OPERATION_PARAMETERS(
			(IwsServiceOperation) originalOwner,
			(IwsServiceOperation) newOwner,
			parentIdFields,
			listDef);
	}

	/**
	 * Default copy delegates to privateCopyList with operation owners.
	 */
	protected void copyList_OPERATION_PARAMETERS(
		IwsServiceOperation originalOwner,
		IwsServiceOperation newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceOperationParameter.
	 */
	private void afterPopulateElement_OPERATION_PARAMETERS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_OPERATION_PARAMETERS(
			targetElement,
			(IwsServiceOperationParameter) sourceEntity);
	}

	protected void afterPopulateElement_OPERATION_PARAMETERS(
		DataElement targetElement,
		IwsServiceOperationParameter sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceOperationParameter_DTO first, then the entity.
	 */
	private void beforeChangeElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_OPERATION_PARAMETERS(
			sourceElement,
			(IwsServiceOperationParameter_DTO) newDTO,
			(IwsServiceOperationParameter) originalEntity);
	}

	protected void beforeChangeElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		IwsServiceOperationParameter_DTO newDTO,
		IwsServiceOperationParameter originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_OPERATION_PARAMETERS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_OPERATION_PARAMETERS(
			sourceElement,
			(IwsServiceOperationParameter_DTO) newDTO);
	}

	protected void beforeAddElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		IwsServiceOperationParameter_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceOperationParameter.
	 */
	private void afterChangeElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_OPERATION_PARAMETERS(
			sourceElement,
			(IwsServiceOperationParameter) targetEntity);
	}

	protected void afterChangeElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		IwsServiceOperationParameter targetEntity) {
	}

	private void afterAddElement_OPERATION_PARAMETERS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_OPERATION_PARAMETERS(
			sourceElement,
			(IwsServiceOperationParameter) targetEntity);
	}

	protected void afterAddElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		IwsServiceOperationParameter targetEntity) {
	}

	/**
	 * Unchecked cast of the typed parameter copy back to E.
	 */
	private <E extends BusinessEntity> E copyEntity_OPERATION_PARAMETERS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_OPERATION_PARAMETERS(
			(IwsServiceOperationParameter) original,
			newIdFields,
			(IwsServiceOperationParameter_Id) newId,
			childDefinition);
	}

	/**
	 * Default parameter row copy delegates to privateCopyEntity.
	 */
	protected IwsServiceOperationParameter copyEntity_OPERATION_PARAMETERS(
		IwsServiceOperationParameter originalIwsServiceOperationParameter,
		Map<String, Object> newIdFields,
		IwsServiceOperationParameter_Id newIwsServiceOperationParameterId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceOperationParameter,
			newIdFields,
			newIwsServiceOperationParameterId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceOperationParameter_Id.
	 */
	private void aboutToDeleteElement_OPERATION_PARAMETERS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_OPERATION_PARAMETERS(
			sourceElement,
			(IwsServiceOperationParameter_Id) targetId);
	}

	protected void aboutToDeleteElement_OPERATION_PARAMETERS(
		DataElement sourceElement,
		IwsServiceOperationParameter_Id targetId) {
	}

	/**
	 * The query parent must be an IwsServiceOperation.
	 */
	private void bindListQuery_OPERATION_PARAMETERS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_OPERATION_PARAMETERS(query, (IwsServiceOperation) parentEntity);
	}

	/**
	 * Empty; no binding is added for parameter queries.
	 */
	protected void bindListQuery_OPERATION_PARAMETERS(
		BindableQuery query,
		IwsServiceOperation parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceOperationOperationParameters and the parent to
	 * IwsServiceOperation.
	 */
	private void afterSaveList_OPERATION_PARAMETERS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_OPERATION_PARAMETERS(
			sourceList,
			(IwsServiceOperationOperationParameters) entityList,
			(IwsServiceOperation) parentEntity);
	}

	protected void afterSaveList_OPERATION_PARAMETERS(
		ItemList<DataElement> sourceList,
		IwsServiceOperationOperationParameters operationParameters,
		IwsServiceOperation parentIwsServiceOperation) {
	}

	/**
	 * Narrows the list to IwsServiceSchemas and the parent to IwsService.
	 */
	private void afterPopulateList_SCHEMAS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_SCHEMAS(targetList, (IwsServiceSchemas) sourceList, (IwsService) sourceListParent);
	}

	protected void afterPopulateList_SCHEMAS(
		ItemList<DataElement> targetList,
		IwsServiceSchemas schemas,
		IwsService sourceIwsService) {
	}

	/**
	 * Schema rows are owned by the root, so both owners are cast to IwsService.
	 */
	private void copyList_SCHEMAS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_SCHEMAS((IwsService) originalOwner, (IwsService) newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy delegates to privateCopyList; an override without that call replaces the copy
	 * of schema rows.
	 */
	protected void copyList_SCHEMAS(
		IwsService originalOwner,
		IwsService newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows the entity to IwsServiceSchema.
	 */
	private void afterPopulateElement_SCHEMAS(DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_SCHEMAS(targetElement, (IwsServiceSchema) sourceEntity);
	}

	protected void afterPopulateElement_SCHEMAS(DataElement targetElement, IwsServiceSchema sourceEntity) {
	}

	/**
	 * DTO narrowed to IwsServiceSchema_DTO first, then the entity to IwsServiceSchema.
	 */
	private void beforeChangeElement_SCHEMAS(
		DataElement sourceElement,
		DataTransferObject newDTO,
		BusinessEntity originalEntity) {
		beforeChangeElement_SCHEMAS(
			sourceElement,
			(IwsServiceSchema_DTO) newDTO,
			(IwsServiceSchema) originalEntity);
	}

	protected void beforeChangeElement_SCHEMAS(
		DataElement sourceElement,
		IwsServiceSchema_DTO newDTO,
		IwsServiceSchema originalEntity) {
	}

	/**
	 * Only the DTO is narrowed on the add path.
	 */
	private void beforeAddElement_SCHEMAS(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddElement_SCHEMAS(sourceElement, (IwsServiceSchema_DTO) newDTO);
	}

	protected void beforeAddElement_SCHEMAS(DataElement sourceElement, IwsServiceSchema_DTO newDTO) {
	}

	/**
	 * Narrows the changed entity to IwsServiceSchema.
	 */
	private void afterChangeElement_SCHEMAS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_SCHEMAS(sourceElement, (IwsServiceSchema) targetEntity);
	}

	protected void afterChangeElement_SCHEMAS(
		DataElement sourceElement,
		IwsServiceSchema targetEntity) {
	}

	private void afterAddElement_SCHEMAS(DataElement sourceElement, BusinessEntity targetEntity) {
		afterAddElement_SCHEMAS(sourceElement, (IwsServiceSchema) targetEntity);
	}

	protected void afterAddElement_SCHEMAS(DataElement sourceElement, IwsServiceSchema targetEntity) {
	}

	/**
	 * Unchecked cast of the typed schema copy back to E.
	 */
	private <E extends BusinessEntity> E copyEntity_SCHEMAS(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_SCHEMAS(
			(IwsServiceSchema) original,
			newIdFields,
			(IwsServiceSchema_Id) newId,
			childDefinition);
	}

	/**
	 * Default schema row copy delegates to privateCopyEntity and returns its result.
	 */
	protected IwsServiceSchema copyEntity_SCHEMAS(
		IwsServiceSchema originalIwsServiceSchema,
		Map<String, Object> newIdFields,
		IwsServiceSchema_Id newIwsServiceSchemaId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalIwsServiceSchema,
			newIdFields,
			newIwsServiceSchemaId,
			childDefinition);
	}

	/**
	 * Narrows the delete id to IwsServiceSchema_Id.
	 */
	private void aboutToDeleteElement_SCHEMAS(DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_SCHEMAS(sourceElement, (IwsServiceSchema_Id) targetId);
	}

	protected void aboutToDeleteElement_SCHEMAS(
		DataElement sourceElement,
		IwsServiceSchema_Id targetId) {
	}

	private void bindListQuery_SCHEMAS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_SCHEMAS(query, (IwsService) parentEntity);
	}

	/**
	 * Empty; the schema list query gets no extra binding.
	 */
	protected void bindListQuery_SCHEMAS(BindableQuery query, IwsService parentEntity) {
	}

	/**
	 * Narrows the saved list to IwsServiceSchemas and the parent to IwsService.
	 */
	private void afterSaveList_SCHEMAS(
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_SCHEMAS(sourceList, (IwsServiceSchemas) entityList, (IwsService) parentEntity);
	}

	/**
	 * Empty hook, the last of the nine afterSaveList hooks; like the others it does nothing unless
	 * a subclass overrides it.
	 */
	protected void afterSaveList_SCHEMAS(
		ItemList<DataElement> sourceList,
		IwsServiceSchemas schemas,
		IwsService parentIwsService) {
	}

}

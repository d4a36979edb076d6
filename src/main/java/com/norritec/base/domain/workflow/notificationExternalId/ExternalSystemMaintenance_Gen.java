package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DateTimeFormatLookup;
import com.norritec.base.api.lookup.ExternalSystemUsageLookup;
import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Page maintenance for the NotificationExternalId root and its single child list ES_OMTYPE of
 * OutboundMessageProfile rows. The final methods route each framework callback by list name to a
 * hook typed for that entity. Subclasses must implement defaultForAdd and the eight defaultFor
 * methods, and override the empty hooks as needed.
 */
abstract class ExternalSystemMaintenance_Gen extends EntityPageMaintenance<NotificationExternalId> {
	/**
	Contains the databound field constants of the page.
	*/
	public interface STRUCTURE {
		/**
		 * Each constant's string is the field name bound on the page. Renaming a string without
		 * renaming the page field breaks the binding.
		 */
		StringRowField COMP_XID = new StringRowField("COMP_XID");
		StringRowField DESCR50 = new StringRowField("DESCR50");
		StringRowField NT_DWN_PROF_CD = new StringRowField("NT_DWN_PROF_CD");
		StringField NT_DWN_PROF_DESC = new StringField("NT_DWN_PROF_DESC");
		StringRowField NT_XID_CD = new StringRowField("NT_XID_CD");
		LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
		LookupRowField<ExternalSystemUsageLookup, ExternalSystemUsageLookup> TMPL_EXT_SYS_FLG = new LookupRowField<>("TMPL_EXT_SYS_FLG");
		StringRowField TMPL_XID_CD = new StringRowField("TMPL_XID_CD");
		StringField TMPL_XID_DESC = new StringField("TMPL_XID_DESC");
		BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		StringRowField WF_PP_CD = new StringRowField("WF_PP_CD");
		StringField WF_PP_DESC = new StringField("WF_PP_DESC");

		/**
		 * The name constant identifies this list to the framework. The field constants bind the
		 * columns of each row in the list.
		 */
		public interface list_ES_OMTYPE {
			ServiceListConstant name = new ServiceListConstant("ES_OMTYPE");
			StringRowField BATCH_CD = new StringRowField("BATCH_CD");
			StringField BATCH_DESC = new StringField("BATCH_DESC");
			LookupRowField<DateTimeFormatLookup, DateTimeFormatLookup> DTTM_FORMAT_FLG = new LookupRowField<>("DTTM_FORMAT_FLG");
			LookupRowField<JsonConversionMethodLookup, JsonConversionMethodLookup> JSON_CONVRSN_METH_FLG = new LookupRowField<>("JSON_CONVRSN_METH_FLG");
			LookupRowField<NamespaceFlagLookup, NamespaceFlagLookup> NAMESPACE_FLG = new LookupRowField<>("NAMESPACE_FLG");
			StringRowField NT_XID_CD = new StringRowField("NT_XID_CD");
			LookupRowField<OutboundMessageProcessingMethodLookup, OutboundMessageProcessingMethodLookup> OUTMSG_PROC_METH_FLG = new LookupRowField<>("OUTMSG_PROC_METH_FLG");
			StringRowField OUTMSG_RESP_XSL = new StringRowField("OUTMSG_RESP_XSL");
			StringRowField OUTMSG_SCHEMA = new StringRowField("OUTMSG_SCHEMA");
			StringRowField OUTMSG_TYPE_CD = new StringRowField("OUTMSG_TYPE_CD");
			StringField OUTMSG_TYPE_DESC = new StringField("OUTMSG_TYPE_DESC");
			StringField OUTMSG_TYPE_INFO = new StringField("OUTMSG_TYPE_INFO");
			StringRowField OUTMSG_XSL = new StringRowField("OUTMSG_XSL");
			LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
			StringRowField REQ_SCHEMA_NAME = new StringRowField("REQ_SCHEMA_NAME");
			StringRowField RES_SCHEMA_NAME = new StringRowField("RES_SCHEMA_NAME");
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			StringRowField WSDL_FILE_NAME = new StringRowField("WSDL_FILE_NAME");
			StringField XAI_SENDER_DESC = new StringField("XAI_SENDER_DESC");
			StringRowField XAI_SENDER_ID = new StringRowField("XAI_SENDER_ID");
		}

		/**
		 * These header fields are exposed as StringHeaderField constants, separate from the
		 * row-bound fields in STRUCTURE.
		 */
		public interface HEADER {
			StringHeaderField NT_XID_CD = new StringHeaderField("NT_XID_CD");
			StringHeaderField COPY_TO_NT_XID_CD = new StringHeaderField("COPY_TO_NT_XID_CD");
		}
	}
	/**
	Dispatches a default action to the matching defaultFor method. Unknown actions are reported through invalidDefaultAction.
	Parameters:
	action- the default action id requested by the server.
	data- the data element to be populated with default values.
	*/
	@Override
	protected final void processDefault(String action, DataElement data) {
		// The constant is the receiver of equals, so a null action falls through to
		// invalidDefaultAction rather than throwing NullPointerException. The branch order does
		// not matter while all DEFAULTS values are distinct.
		if (DEFAULTS.ES_TF.equals(action)) {
			defaultForES_TF(data);
		} else if (DEFAULTS.BAT_PROC.equals(action)) {
			defaultForBAT_PROC(data);
		} else if (DEFAULTS.XAI_SNDR.equals(action)) {
			defaultForXAI_SNDR(data);
		} else if (DEFAULTS.NT_DP.equals(action)) {
			defaultForNT_DP(data);
		} else if (DEFAULTS.WF_PP.equals(action)) {
			defaultForWF_PP(data);
		} else if (DEFAULTS.TX_ID.equals(action)) {
			defaultForTX_ID(data);
		} else if (DEFAULTS.OM_TYPE.equals(action)) {
			defaultForOM_TYPE(data);
		} else if (DEFAULTS.OP_MF.equals(action)) {
			defaultForOP_MF(data);
		} else {
			invalidDefaultAction(data, action);
		}
	}
	/**
	Handles the ESTF default action.
	*/
	abstract void defaultForES_TF(final DataElement data);
	/**
	Handles the BATPROC default action.
	*/
	abstract void defaultForBAT_PROC(final DataElement data);
	/**
	Handles the XAISNDR default action.
	*/
	abstract void defaultForXAI_SNDR(final DataElement data);
	/**
	Handles the NTDP default action.
	*/
	abstract void defaultForNT_DP(final DataElement data);
	/**
	Handles the WFPP default action.
	*/
	abstract void defaultForWF_PP(final DataElement data);
	/**
	Handles the TXID default action.
	*/
	abstract void defaultForTX_ID(final DataElement data);
	/**
	Handles the OMTYPE default action.
	*/
	abstract void defaultForOM_TYPE(final DataElement data);
	/**
	Handles the OPMF default action.
	*/
	abstract void defaultForOP_MF(final DataElement data);
	/**
	 * Redeclared abstract, so every concrete subclass must supply the values used when a new root
	 * is added.
	 */
	@Override
	protected abstract DataElement defaultForAdd(DataElement data);
	@Override
	protected final void afterReadRoot(final DataElement data, final BusinessEntity entity) {
		// The root callbacks cast to the concrete entity and DTO types before calling the typed
		// hooks. A different type reaching them throws ClassCastException.
		afterReadRoot(data, (NotificationExternalId) entity);
	}
	@Override
	protected final void beforeChangeRoot(final DataElement data, final DataTransferObject dto, final BusinessEntity entity) {
		beforeChangeRoot(data, (NotificationExternalId_DTO) dto, (NotificationExternalId) entity);
	}
	@Override
	protected final void afterChangeRoot(final DataElement data, final BusinessEntity entity) {
		afterChangeRoot(data, (NotificationExternalId) entity);
	}
	@Override
	protected final void beforeAddRoot(final DataElement data, final DataTransferObject dto) {
		beforeAddRoot(data, (NotificationExternalId_DTO) dto);
	}
	@Override
	protected final void afterAddRoot(final DataElement data, final BusinessEntity entity) {
		afterAddRoot(data, (NotificationExternalId) entity);
	}
	@Override
	protected final void aboutToDeleteRoot(final DataElement data, final BusinessEntity entity) {
		aboutToDeleteRoot(data, (NotificationExternalId) entity);
	}
	@Override
	protected final NotificationExternalId copyEntityRoot(final NotificationExternalId entity,
		final Map<String, Object> idValues, final EntityId<? super NotificationExternalId> newId,
		final DataElementDefinition elementDef) {
			// The cast to NotificationExternalId_Id selects the typed overload below. Without it
			// the call matches this method's own signature and recurses until the stack overflows.
			// The cast throws ClassCastException if the framework passes another id type.
			return copyEntityRoot(entity, idValues, (NotificationExternalId_Id) newId, elementDef);
	}
	/**
	Hook called after the root element has been read.
	Parameters:
	data- the data element for the root.
	entity- the entity that was read.
	*/
	protected void afterReadRoot(final DataElement data, final NotificationExternalId entity) {
	}
	/**
	Hook called before the root entity is changed.
	Parameters:
	data- the data element sent with the change.
	dto- the DTO that will be used for the change.
	entity- the original entity.
	*/
	protected void beforeChangeRoot(final DataElement data, final NotificationExternalId_DTO dto,
		final NotificationExternalId entity) {
	}
	/**
	Hook called after the root entity has been changed.
	Parameters:
	data- the data element being processed.
	entity- the changed entity.
	*/
	protected void afterChangeRoot(final DataElement data, final NotificationExternalId entity) {
	}
	/**
	Hook called before the root entity is added.
	Parameters:
	data- the data element sent with the add.
	dto- the DTO that will be used for the add.
	*/
	protected void beforeAddRoot(final DataElement data, final NotificationExternalId_DTO dto) {
	}
	/**
	Hook called after the root entity has been added.
	Parameters:
	data- the data element sent with the add.
	entity- the added entity.
	*/
	protected void afterAddRoot(final DataElement data, final NotificationExternalId entity) {
	}
	/**
	Hook called before the root entity is deleted.
	Parameters:
	data- the data element sent with the delete request.
	entity- the entity to be deleted.
	*/
	protected void aboutToDeleteRoot(final DataElement data, final NotificationExternalId entity) {
	}
	/**
	 * By default the copy is delegated to privateCopyEntity. An override replaces that copy unless
	 * it calls super.
	 */
	protected NotificationExternalId copyEntityRoot(final NotificationExternalId entity,
		final Map<String, Object> idValues, final NotificationExternalId_Id newId,
		final DataElementDefinition elementDef) {
		return privateCopyEntity(entity, idValues, newId, elementDef);
	}
	@Override
	protected final void afterPopulateElement(final DataElement data, final String listName,
		final BusinessEntity entity) {
		// The literal must equal the value of STRUCTURE.list_ES_OMTYPE.name. If one is renamed
		// without the other, every list callback for ES_OMTYPE ends in invalidList. The same rule
		// holds for each dispatcher below.
		if ("ES_OMTYPE".equals(listName)) {
			afterPopulateElement_ES_OMTYPE(data, entity);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void beforeChangeElement(final DataElement data, final String listName,
		final DataTransferObject dto, final BusinessEntity entity) {
		if ("ES_OMTYPE".equals(listName)) {
			beforeChangeElement_ES_OMTYPE(data, dto, entity);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void beforeAddElement(final DataElement data, final String listName,
		final DataTransferObject dto) {
		if ("ES_OMTYPE".equals(listName)) {
			beforeAddElement_ES_OMTYPE(data, dto);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void afterChangeElement(final DataElement data, final String listName,
		final BusinessEntity entity) {
		if ("ES_OMTYPE".equals(listName)) {
			afterChangeElement_ES_OMTYPE(data, entity);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void afterAddElement(final DataElement data, final String listName,
		final BusinessEntity entity) {
		if ("ES_OMTYPE".equals(listName)) {
			afterAddElement_ES_OMTYPE(data, entity);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void aboutToDeleteElement(final DataElement data, final String listName,
		final EntityId entityId) {
		if ("ES_OMTYPE".equals(listName)) {
			aboutToDeleteElement_ES_OMTYPE(data, entityId);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> list,
		final SimpleEntityList entityList, final BusinessEntity parent) {
		if ("ES_OMTYPE".equals(listName)) {
			afterPopulateList_ES_OMTYPE(list, entityList, parent);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void bindListQuery(final String listName, final BindableQuery query,
		final BusinessEntity parent) {
		if ("ES_OMTYPE".equals(listName)) {
			bindListQuery_ES_OMTYPE(query, parent);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void copyList(final BusinessEntity origEntity, final BusinessEntity newEntity,
		final Map<String, Object> idValues, final ListDefinition listDef, final String listName) {
		if ("ES_OMTYPE".equals(listName)) {
			copyList_ES_OMTYPE(origEntity, newEntity, idValues, listDef);
		} else {
			invalidList(listName);
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	protected final <E extends BusinessEntity> E copyEntity(final E entity, final Map<String, Object> idValues,
		final EntityId<E> newId, final DataElementDefinition elementDef, final String listName) {
		// Only ES_OMTYPE elements are copied here. Any other name is reported through invalidList.
		if ("ES_OMTYPE".equals(listName)) {
			return copyEntity_ES_OMTYPE(entity, idValues, newId, elementDef);
		} else {
			invalidList(listName);
		}
		// Reached only when invalidList returns instead of throwing. Java needs a value on every
		// path, so callers may see null for an unknown list name.
		return null;
	}
	@Override
	protected final void afterSaveList(final String listName, final ItemList<DataElement> list, final SimpleEntityList entityList, final BusinessEntity parent) {
		// Every list name, ES_OMTYPE included, goes to invalidList, so no list on this page has an
		// after-save hook.
		invalidList(listName);
	}
	@Override
	protected final void createList(final ItemList<DataElement> list, final DataElement data,
		final BusinessEntity entity,final DataElementDefinition elementDef, final ListLastInfo listLastInfo) {
		// The list name comes from the list itself rather than from a parameter, so it must carry
		// the name the list was defined with.
		final String listName = list.getName();
		if ("ES_OMTYPE".equals(listName)) {
			createList_ES_OMTYPE(list, data, entity, elementDef, listLastInfo);
		} else {
			invalidList(listName);
		}
	}
	@Override
	protected final void saveList(final String listName, final DataElement data, final BusinessEntity parent,
		final DataElementDefinition elementDef, final ItemList<DataElement> list) {
		if ("ES_OMTYPE".equals(listName)) {
			saveList_ES_OMTYPE(data, parent, elementDef, list);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * The private bridges narrow the framework's BusinessEntity and DataTransferObject arguments
	 * to this page's types. Each overridable hook therefore receives typed arguments.
	 */
	private void afterPopulateList_ES_OMTYPE(final ItemList<DataElement> list, final SimpleEntityList entityList,
		final BusinessEntity parent) {
		afterPopulateList_ES_OMTYPE(list, entityList, (NotificationExternalId) parent);
	}
	/**
	Hook called after the ES_OMTYPE list has been populated.
	*/
	protected void afterPopulateList_ES_OMTYPE(final ItemList<DataElement> list, final SimpleEntityList entityList,
		final NotificationExternalId parent) {
	}
	private void copyList_ES_OMTYPE(final BusinessEntity origEntity, final BusinessEntity newEntity,
		final Map<String, Object> idValues, final ListDefinition listDef) {
		copyList_ES_OMTYPE((NotificationExternalId) origEntity, (NotificationExternalId) newEntity, idValues, listDef);
	}
	/**
	 * By default the list is copied with privateCopyList. An override that does not call super
	 * leaves the new entity without copied ES_OMTYPE rows.
	 */
	protected void copyList_ES_OMTYPE(final NotificationExternalId origEntity, final NotificationExternalId newEntity,
		final Map<String, Object> idValues, final ListDefinition listDef) {
		privateCopyList(origEntity, newEntity, idValues, listDef);
	}
	private void afterPopulateElement_ES_OMTYPE(final DataElement data, final BusinessEntity entity) {
		afterPopulateElement_ES_OMTYPE(data, (OutboundMessageProfile) entity);
	}
	private void beforeChangeElement_ES_OMTYPE(final DataElement data, final DataTransferObject dto,
		final BusinessEntity entity) {
		beforeChangeElement_ES_OMTYPE(data, (OutboundMessageProfile_DTO) dto, (OutboundMessageProfile) entity);
	}
	private void beforeAddElement_ES_OMTYPE(final DataElement data, final DataTransferObject dto) {
		beforeAddElement_ES_OMTYPE(data, (OutboundMessageProfile_DTO) dto);
	}
	private void afterChangeElement_ES_OMTYPE(final DataElement data, final BusinessEntity entity) {
		afterChangeElement_ES_OMTYPE(data, (OutboundMessageProfile) entity);
	}
	private void afterAddElement_ES_OMTYPE(final DataElement data, final BusinessEntity entity) {
		afterAddElement_ES_OMTYPE(data, (OutboundMessageProfile) entity);
	}
	@SuppressWarnings("unchecked")
	private <E extends BusinessEntity> E copyEntity_ES_OMTYPE(final E entity, final Map<String, Object> idValues,
		final EntityId<E> newId, final DataElementDefinition elementDef) {
		// The unchecked cast back to E is sound only because this branch is reached for ES_OMTYPE,
		// whose elements are OutboundMessageProfile. The entity and newId casts throw
		// ClassCastException for any other type.
		return (E) copyEntity_ES_OMTYPE((OutboundMessageProfile) entity, idValues, (OutboundMessageProfile_Id) newId,
			elementDef);
	}
	/**
	Hook called after an ES_OMTYPE element has been populated.
	*/
	protected void afterPopulateElement_ES_OMTYPE(final DataElement data, final OutboundMessageProfile entity) {
	}
	/**
	Hook called before an ES_OMTYPE element is changed.
	Parameters:
	data- the list element sent with the change.
	dto- the DTO that will be used for the change.
	entity- the original entity.
	*/
	protected void beforeChangeElement_ES_OMTYPE(final DataElement data, final OutboundMessageProfile_DTO dto,
		final OutboundMessageProfile entity) {
	}
	/**
	Hook called before an ES_OMTYPE element is added.
	Parameters:
	data- the list element sent with the add.
	dto- the DTO that will be used for the add.
	*/
	protected void beforeAddElement_ES_OMTYPE(final DataElement data, final OutboundMessageProfile_DTO dto) {
	}
	/**
	Hook called after an ES_OMTYPE element has been changed.
	Parameters:
	data- the list element being processed.
	entity- the changed entity.
	*/
	protected void afterChangeElement_ES_OMTYPE(final DataElement data, final OutboundMessageProfile entity) {
	}
	/**
	Hook called after an ES_OMTYPE element has been added.
	Parameters:
	data- the list element being processed.
	entity- the added entity.
	*/
	protected void afterAddElement_ES_OMTYPE(final DataElement data, final OutboundMessageProfile entity) {
	}
	protected OutboundMessageProfile copyEntity_ES_OMTYPE(final OutboundMessageProfile entity,
		final Map<String, Object> idValues, final OutboundMessageProfile_Id newId,
		final DataElementDefinition elementDef) {
		return privateCopyEntity(entity, idValues, newId, elementDef);
	}
	private void aboutToDeleteElement_ES_OMTYPE(final DataElement data,
		final EntityId entityId) {
		aboutToDeleteElement_ES_OMTYPE(data, (OutboundMessageProfile_Id) entityId);
	}
	/**
	Hook called before an ES_OMTYPE element is deleted.
	Parameters:
	data- the list element sent with the delete request.
	entityId- the id of the entity to be deleted.
	*/
	protected void aboutToDeleteElement_ES_OMTYPE(final DataElement data, final OutboundMessageProfile_Id entityId) {
	}
	private void bindListQuery_ES_OMTYPE(final BindableQuery query, final BusinessEntity parent) {
		bindListQuery_ES_OMTYPE(query, (NotificationExternalId) parent);
	}
	/**
	Hook for binding the query that reads the ES_OMTYPE list.
	Parameters:
	query- the list query.
	parent- the entity that owns the list.
	*/
	protected void bindListQuery_ES_OMTYPE(final BindableQuery query, final NotificationExternalId parent) {
	}
	/**
	 * The cast on parent selects the overload that takes NotificationExternalId, which is the more
	 * specific match. Dropping the cast would make this method call itself. Unlike the other
	 * bridges this one is protected, but being final it still cannot be replaced.
	 */
	protected final void createList_ES_OMTYPE(final ItemList<DataElement> list, final DataElement data,
		final BusinessEntity parent, final DataElementDefinition elementDef, final ListLastInfo listLastInfo) {
		createList_ES_OMTYPE(list, data, (NotificationExternalId) parent, elementDef, listLastInfo);
	}
	private void saveList_ES_OMTYPE(final DataElement data, final BusinessEntity parent,
		final DataElementDefinition elementDef, final ItemList<DataElement> list) {
		saveList_ES_OMTYPE(data, (NotificationExternalId) parent, elementDef, list);
	}
	/**
	Hook for populating the ES_OMTYPE list.
	Parameters:
	list- the list to populate.
	data- the parent data element.
	entity- the parent entity.
	elementDef- the definition of the list elements.
	listLastInfo- information about the last list entry.
	*/
	protected void createList_ES_OMTYPE(final ItemList<DataElement> list, final DataElement data,
		final NotificationExternalId entity, final DataElementDefinition elementDef, final ListLastInfo listLastInfo) {
	}
	/**
	 * This overload is final with an empty body, so nothing can be attached to it. createList only
	 * ever reaches the five-argument hook with listLastInfo.
	 */
	@Deprecated
	protected final void createList_ES_OMTYPE(final ItemList<DataElement> list, final DataElement data,
		final NotificationExternalId entity, final DataElementDefinition elementDef) {
	}
	/**
	Hook for saving the ES_OMTYPE list.
	Parameters:
	data- the parent data element.
	entity- the parent entity.
	elementDef- the definition of the list elements.
	list- the list elements.
	*/
	protected void saveList_ES_OMTYPE(final DataElement data, final NotificationExternalId entity,
		final DataElementDefinition elementDef, final ItemList<DataElement> list) {
	}
	/**
	 * These strings are the action ids that processDefault compares against the requested action.
	 * Changing a value makes requests that use the old id fall through to invalidDefaultAction.
	 * Two equal values would leave the later branch unreachable.
	 */
	public interface DEFAULTS {
		String ES_TF = "ESTF";
		String BAT_PROC = "BATPROC";
		String XAI_SNDR = "XAISNDR";
		String NT_DP = "NTDP";
		String WF_PP = "WFPP";
		String TX_ID = "TXID";
		String OM_TYPE = "OMTYPE";
		String OP_MF = "OPMF";
	}
}

/*
 * Abstract base for the page maintenance of XaiInService that declares the default-action codes
 * and field constants, then routes each generic framework callback to a typed hook. Root callbacks
 * cast the generic entity, DTO and id arguments to the XaiInService types and call overridable
 * hooks, which are empty or delegate to the framework copy helpers. List callbacks accept only the
 * list name "XAI_SVC_PARMS" and pass every other name to invalidList. Subclasses must live in this
 * package, implement the four package-private default handlers and defaultForAdd, and override
 * only the hooks they need.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.StagingFileTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class XaiInServiceMaintenance_Gen extends EntityPageMaintenance<XaiInService> {
  /**
   * Codes that processDefault matches against the incoming default name, each selecting one
   * abstract default handler.
   */
  public interface DEFAULTS {
    public static final String STGUP_TYPE = "ST";

    public static final String SCHEMA_INFO = "SCI";

    public static final String REQUEST_SCHEMA = "RQSC";

    public static final String ADAPTER = "ADTR";
  }

  /**
   * Field constants naming the root's columns, the header key and the nested parameter list. Row
   * fields carry the persisted columns, while plain fields such as the descriptions and WSDL_URL
   * are extra values on the element.
   */
  public interface STRUCTURE {
    static final BooleanRowField ACTIVE_SW = new BooleanRowField("ACTIVE_SW");

    static final StringField ADAPTER_DESCR = new StringField("ADAPTER_DESCR");

    static final BooleanRowField DEBUG_SW = new BooleanRowField("DEBUG_SW");

    static final StringRowField DESCR = new StringRowField("DESCR");

    static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    static final StringRowField INPUT_XSL = new StringRowField("INPUT_XSL");

    static final StringField JDBC_CON_DESCR = new StringField("JDBC_CON_DESCR");

    /**
     * The lookup type is given twice as the two type arguments, so reading this field yields the
     * owner lookup value directly.
     */
    static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
      new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

    /**
     * A plain field rather than a row field, so it is a flag on the element and not a column of
     * the service row.
     */
    static final BooleanField PARMS_COLL_DELETED = new BooleanField("PARMS_COLL_DELETED");

    static final BooleanRowField POST_ERROR_SW = new BooleanRowField("POST_ERROR_SW");

    static final StringRowField RECORD_XSL = new StringRowField("RECORD_XSL");

    static final StringRowField REQUEST_SCHEMA = new StringRowField("REQUEST_SCHEMA");

    static final StringRowField RESPONSE_SCHEMA = new StringRowField("RESPONSE_SCHEMA");

    static final StringRowField RESPONSE_XSL = new StringRowField("RESPONSE_XSL");

    static final StringField SCHEMA_INFO = new StringField("SCHEMA_INFO");

    static final StringRowField SCHEMA_NAME = new StringRowField("SCHEMA_NAME");

    static final LookupRowField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG =
      new LookupRowField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");

    static final LookupRowField<SearchTypeLookup, SearchTypeLookup> SEARCH_TYPE_FLG =
      new LookupRowField<SearchTypeLookup, SearchTypeLookup>("SEARCH_TYPE_FLG");

    static final StringRowField STGUP_FILE_NAME = new StringRowField("STGUP_FILE_NAME");

    static final StringRowField STGUP_INTRFC_NAME = new StringRowField("STGUP_INTRFC_NAME");

    static final LookupRowField<StagingFileTypeLookup, StagingFileTypeLookup> STGUP_TYPE_FLG =
      new LookupRowField<StagingFileTypeLookup, StagingFileTypeLookup>("STGUP_TYPE_FLG");

    static final StringRowField SVC_NAME = new StringRowField("SVC_NAME");

    static final StringField SVC_NAME_DESCR = new StringField("SVC_NAME_DESCR");

    static final BooleanRowField TRACE_SW = new BooleanRowField("TRACE_SW");

    static final LookupRowField<TransactionTypeLookup, TransactionTypeLookup> TRANS_TYPE_FLG =
      new LookupRowField<TransactionTypeLookup, TransactionTypeLookup>("TRANS_TYPE_FLG");

    static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    static final StringField WSDL_URL = new StringField("WSDL_URL");

    static final StringRowField XAI_ADAPTER_ID = new StringRowField("XAI_ADAPTER_ID");

    static final StringRowField XAI_IN_SVC_ID = new StringRowField("XAI_IN_SVC_ID");

    static final StringRowField XAI_IN_SVC_NAME = new StringRowField("XAI_IN_SVC_NAME");

    static final StringRowField XAI_JDBC_CON_ID = new StringRowField("XAI_JDBC_CON_ID");

    static final StringField XAI_VERS_DESCR = new StringField("XAI_VERS_DESCR");

    /**
     * Header key of the root element; the service id identifies which service the page reads or
     * changes.
     */
    static interface HEADER {
      static final StringHeaderField XAI_IN_SVC_ID = new StringHeaderField("XAI_IN_SVC_ID");
    }

    /**
     * Constants for the parameter child list; this name is the same literal that every list
     * dispatch method below compares against.
     */
    static interface list_XAI_SVC_PARMS {
      static final ServiceListConstant name = new ServiceListConstant("XAI_SVC_PARMS");

      /**
       * Header key for the list, tying each parameter row back to its owning service id.
       */
      static interface HEADER {
        static final StringHeaderField XAI_IN_SVC_ID = new StringHeaderField("XAI_IN_SVC_ID");
      }

      static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
        new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

      static final StringRowField PARM_VAL = new StringRowField("PARM_VAL");

      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static final StringRowField XAI_IN_SVC_ID = new StringRowField("XAI_IN_SVC_ID");

      static final StringRowField XAI_SVC_PARM = new StringRowField("XAI_SVC_PARM");
    }
  }

  /**
   * Matches the name against the constants in declaration order and calls one handler, e.g. "SCI"
   * goes to defaultForSCHEMA_INFO. Because equals is called on the constant, a null or unknown
   * name safely reaches invalidDefaultAction instead of throwing here.
   */
  protected final void processDefault(String defaultName, DataElement defaultElement) {
      if (DEFAULTS.STGUP_TYPE.equals(defaultName)) {
        defaultForSTGUP_TYPE(defaultElement);
        return;
      } else if (DEFAULTS.SCHEMA_INFO.equals(defaultName)) {
        defaultForSCHEMA_INFO(defaultElement);
        return;
      } else if (DEFAULTS.REQUEST_SCHEMA.equals(defaultName)) {
        defaultForRequestSchema(defaultElement);
        return;
      } else if (DEFAULTS.ADAPTER.equals(defaultName)) {
        defaultForADAPTER(defaultElement);
        return;
      } else {
        invalidDefaultAction(defaultElement, defaultName);
        return;
      }
  }

  /**
   * Package-private and abstract, so only a subclass in this same package can implement these
   * handlers.
   */
  abstract void defaultForSTGUP_TYPE(DataElement target);

  abstract void defaultForSCHEMA_INFO(DataElement target);

  abstract void defaultForRequestSchema(DataElement target);

  abstract void defaultForADAPTER(DataElement target);

  /**
   * Implemented by the subclass to fill the element with initial values when a new service is
   * added.
   */
  protected abstract DataElement defaultForAdd(DataElement target);

  /**
   * Final bridge that narrows the framework's entity to XaiInService; a different entity type
   * fails with ClassCastException before any hook runs.
   */
  protected final void afterReadRoot(DataElement root, BusinessEntity entity) {
    afterReadRoot(root, (XaiInService) entity);
  }

  /**
   * Narrows both the DTO and the entity before the change hook, so overrides receive typed
   * arguments.
   */
  protected final void beforeChangeRoot(DataElement root, DataTransferObject changeDto,
      BusinessEntity entity) {
    beforeChangeRoot(root, (XaiInService_DTO) changeDto, (XaiInService) entity);
  }

  protected final void afterChangeRoot(DataElement rootElement, BusinessEntity entity) {
    afterChangeRoot(rootElement, (XaiInService) entity);
  }

  protected final void beforeAddRoot(DataElement rootElement, DataTransferObject changeDto) {
    beforeAddRoot(rootElement, (XaiInService_DTO) changeDto);
  }

  protected final void afterAddRoot(DataElement rootElement, BusinessEntity entity) {
    afterAddRoot(rootElement, (XaiInService) entity);
  }

  protected final void aboutToDeleteRoot(DataElement rootElement, BusinessEntity entity) {
    aboutToDeleteRoot(rootElement, (XaiInService) entity);
  }

  /**
   * Narrows the generic load id to XaiInService_Id and forwards to the overridable copy hook
   * below.
   */
  protected final XaiInService copyEntityRoot(XaiInService sourceEntity,
      Map<String, Object> changedFields, EntityId<? super XaiInService> loadId,
      DataElementDefinition elementDef) {
    return copyEntityRoot(sourceEntity, changedFields, (XaiInService_Id) loadId, elementDef);
  }

  /**
   * Empty hook, run after the root is read; override to add derived values such as descriptions to
   * the element.
   */
  protected void afterReadRoot(DataElement rootElement, XaiInService entity) {
  }

  /**
   * Empty hook, run before a change is applied; the DTO holds the new values and the entity the
   * current ones.
   */
  protected void beforeChangeRoot(DataElement rootElement, XaiInService_DTO dto,
      XaiInService entity) {
  }

  protected void afterChangeRoot(DataElement rootElement, XaiInService entity) {
  }

  /**
   * Empty hook, run before a new root is added from the DTO.
   */
  protected void beforeAddRoot(DataElement rootElement, XaiInService_DTO dto) {
  }

  protected void afterAddRoot(DataElement rootElement, XaiInService entity) {
  }

  /**
   * Empty hook, run before the root entity is deleted.
   */
  protected void aboutToDeleteRoot(DataElement rootElement, XaiInService entity) {
  }

  /**
   * Default copy delegates to the framework's privateCopyEntity; override to change how a service
   * is duplicated with the changed fields.
   */
  protected XaiInService copyEntityRoot(XaiInService sourceEntity,
      Map<String, Object> changedFields, XaiInService_Id loadId, DataElementDefinition elementDef) {
    return privateCopyEntity(sourceEntity, changedFields, loadId, elementDef);
  }

  /**
   * Every list dispatcher below follows this pattern: the one known list name goes to its private
   * bridge, and any other name reaches invalidList.
   */
  protected final void afterPopulateElement(DataElement element, String listName,
      BusinessEntity requestContext) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        afterPopulateElement_XAI_SVC_PARMS(element, requestContext);
        return;
      }
      invalidList(listName);
  }

  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject changeDto, BusinessEntity entity) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        beforeChangeElement_XAI_SVC_PARMS(element, changeDto, entity);
        return;
      }
      invalidList(listName);
  }

  protected final void beforeAddElement(DataElement rootElement, String listName,
      DataTransferObject changeDto) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        beforeAddElement_XAI_SVC_PARMS(rootElement, changeDto);
        return;
      }
      invalidList(listName);
  }

  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        afterChangeElement_XAI_SVC_PARMS(element, entity);
        return;
      }
      invalidList(listName);
  }

  protected final void afterAddElement(DataElement rootElement, String listName,
      BusinessEntity entity) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        afterAddElement_XAI_SVC_PARMS(rootElement, entity);
        return;
      }
      invalidList(listName);
  }

  /**
   * The deleted row arrives only as an id, so the hook gets no loaded entity.
   */
  protected final void aboutToDeleteElement(DataElement root, String listName, EntityId of) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        aboutToDeleteElement_XAI_SVC_PARMS(root, of);
        return;
      }
      invalidList(listName);
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> items,
      SimpleEntityList entities, BusinessEntity parent) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        afterPopulateList_XAI_SVC_PARMS(items, entities, parent);
        return;
      }
      invalidList(listName);
  }

  /**
   * Lets the parameter hook bind values on the query that loads the list for the given service.
   */
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity entity) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        bindListQuery_XAI_SVC_PARMS(query, entity);
        return;
      }
      invalidList(listName);
  }

  /**
   * Copies the parameter list when a service is copied; keyValues holds the new key values for the
   * copied rows.
   */
  protected final void copyList(BusinessEntity originalParent, BusinessEntity newParent,
      Map<String, Object> keyValues, ListDefinition list, String listName) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        copyList_XAI_SVC_PARMS(originalParent, newParent, keyValues, list);
        return;
      }
      invalidList(listName);
  }

  /**
   * Returns the copied row for the known list; for any other name the method returns null once
   * invalidList returns.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> changedFields, EntityId<E> loadId, DataElementDefinition elementDef,
      String listName) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        return copyEntity_XAI_SVC_PARMS(original, changedFields, loadId, elementDef);
      }
      invalidList(listName);
    return null;
  }

  /**
   * The first argument holds the list's elements as they were before list processing, so hooks can
   * compare them with the saved list.
   */
  protected final void afterSaveList(String listName,
      ItemList<DataElement> listContentPriorToListProcessing, SimpleEntityList list,
      BusinessEntity entity) {

      if ("XAI_SVC_PARMS".equals(listName)) {
        afterSaveList_XAI_SVC_PARMS(listContentPriorToListProcessing, list, entity);
        return;
      }
      invalidList(listName);
  }

  /**
   * No list in this page is created through this path, so every call reaches invalidList with the
   * item list's own name.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement owningElement,
      BusinessEntity owningEntity, DataElementDefinition dataDef, ListLastInfo listLastInfo) {
    String listName = itemList.getName();

      invalidList(listName);
  }

  /**
   * Like createList, no list is saved here, so any name is passed to invalidList.
   */
  protected final void saveList(String listName, DataElement memento,
      BusinessEntity requestContext, DataElementDefinition childElementDef,
      ItemList<DataElement> elements) {

      invalidList(listName);
  }

  /**
   * Private bridges like this one narrow the generic list and parent to XaiInServiceParameters and
   * XaiInService before calling the protected overload.
   */
  private void afterPopulateList_XAI_SVC_PARMS(ItemList<DataElement> items,
      SimpleEntityList list, BusinessEntity requestContext) {
    afterPopulateList_XAI_SVC_PARMS(items, (XaiInServiceParameters) list,
      (XaiInService) requestContext);
  }

  /**
   * Empty hook, run after the parameter list has been filled from the loaded entities.
   */
  protected void afterPopulateList_XAI_SVC_PARMS(ItemList<DataElement> items,
      XaiInServiceParameters list, XaiInService requestContext) {
  }

  private void copyList_XAI_SVC_PARMS(BusinessEntity originalParent, BusinessEntity newParent,
      Map<String, Object> keyValues, ListDefinition list) {
    copyList_XAI_SVC_PARMS((XaiInService) originalParent, (XaiInService) newParent, keyValues, list);
  }

  /**
   * Default delegates to privateCopyList on the typed parents; override to filter or change rows
   * during a copy.
   */
  protected void copyList_XAI_SVC_PARMS(XaiInService originalParent,
      XaiInService newParent, Map<String, Object> keyValues, ListDefinition list) {
    privateCopyList(originalParent, newParent, keyValues, list);
  }

  /**
   * Here the context entity is the parameter row, not the parent, so it is cast to
   * XaiServiceParameter.
   */
  private void afterPopulateElement_XAI_SVC_PARMS(DataElement element,
      BusinessEntity requestContext) {
    afterPopulateElement_XAI_SVC_PARMS(element, (XaiServiceParameter) requestContext);
  }

  private void beforeChangeElement_XAI_SVC_PARMS(DataElement element, DataTransferObject changeDto,
      BusinessEntity entity) {
    beforeChangeElement_XAI_SVC_PARMS(element, (XaiServiceParameter_DTO) changeDto,
      (XaiServiceParameter) entity);
  }

  private void beforeAddElement_XAI_SVC_PARMS(DataElement rootElement,
      DataTransferObject changeDto) {
    beforeAddElement_XAI_SVC_PARMS(rootElement, (XaiServiceParameter_DTO) changeDto);
  }

  private void afterChangeElement_XAI_SVC_PARMS(DataElement element, BusinessEntity entity) {
    afterChangeElement_XAI_SVC_PARMS(element, (XaiServiceParameter) entity);
  }

  private void afterAddElement_XAI_SVC_PARMS(DataElement rootElement, BusinessEntity entity) {
    afterAddElement_XAI_SVC_PARMS(rootElement, (XaiServiceParameter) entity);
  }

  /**
   * Unchecked cast back to E; it holds because the framework calls this only for the parameter
   * list, whose rows are XaiServiceParameter.
   */
  private <E extends BusinessEntity> E copyEntity_XAI_SVC_PARMS(E sourceEntity,
      Map<String, Object> changedFields, EntityId<E> loadId, DataElementDefinition elementDef) {
    return (E) copyEntity_XAI_SVC_PARMS((XaiServiceParameter) sourceEntity, changedFields,
      (XaiServiceParameter_Id) loadId, elementDef);
  }

  /**
   * Empty hook, run after one parameter element has been filled from its entity.
   */
  protected void afterPopulateElement_XAI_SVC_PARMS(DataElement targetElement,
      XaiServiceParameter entity) {
  }

  protected void beforeChangeElement_XAI_SVC_PARMS(DataElement element, XaiServiceParameter_DTO dto,
      XaiServiceParameter entity) {
  }

  protected void beforeAddElement_XAI_SVC_PARMS(DataElement rootElement,
      XaiServiceParameter_DTO dto) {
  }

  protected void afterChangeElement_XAI_SVC_PARMS(DataElement element,
      XaiServiceParameter entity) {
  }

  protected void afterAddElement_XAI_SVC_PARMS(DataElement rootElement,
      XaiServiceParameter entity) {
  }

  /**
   * Default copy for a parameter row delegates to privateCopyEntity with the narrowed id.
   */
  protected XaiServiceParameter copyEntity_XAI_SVC_PARMS(XaiServiceParameter sourceEntity,
      Map<String, Object> changedFields, XaiServiceParameter_Id loadId,
      DataElementDefinition elementDef) {
    return privateCopyEntity(sourceEntity, changedFields, loadId, elementDef);
  }

  private void aboutToDeleteElement_XAI_SVC_PARMS(DataElement root, EntityId of) {
    aboutToDeleteElement_XAI_SVC_PARMS(root, (XaiServiceParameter_Id) of);
  }

  protected void aboutToDeleteElement_XAI_SVC_PARMS(DataElement root,
      XaiServiceParameter_Id entity) {
  }

  /**
   * Narrows the parent to XaiInService before the query binding hook.
   */
  private void bindListQuery_XAI_SVC_PARMS(BindableQuery query, BusinessEntity requestContext) {
    bindListQuery_XAI_SVC_PARMS(query, (XaiInService) requestContext);
  }

  /**
   * Empty by default, so the list query is run with no extra bindings.
   */
  protected void bindListQuery_XAI_SVC_PARMS(BindableQuery query, XaiInService requestContext) {
  }

  private void afterSaveList_XAI_SVC_PARMS(ItemList<DataElement> listContentPriorToListProcessing,
      SimpleEntityList list, BusinessEntity entity) {
    afterSaveList_XAI_SVC_PARMS(listContentPriorToListProcessing, (XaiInServiceParameters) list,
      (XaiInService) entity);
  }

  protected void afterSaveList_XAI_SVC_PARMS(
      ItemList<DataElement> listContentPriorToListProcessing, XaiInServiceParameters list,
      XaiInService entity) {
  }
}

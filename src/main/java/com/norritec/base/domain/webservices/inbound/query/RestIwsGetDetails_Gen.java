/*
 * Defines the name constants for a page with a header, two lists, "OPERATIONS" and
 * "OPERATION_PARAMETERS", and a set of top-level fields, and routes every generic page-maintenance
 * callback to hooks for each list. Each protected final dispatcher compares the list name string
 * and calls a private adapter. The adapter casts the generic entity, DTO, id or entity list to the
 * IwsServiceOperation or IwsServiceOperationParameter types. It then calls a protected overload
 * that a subclass may override. Most of these overloads are empty, and the copy hooks delegate to
 * privateCopyList and privateCopyEntity on the superclass. Any other list name goes to
 * invalidList, and createList and saveList send every name there.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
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
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOperationParameters;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter_DTO;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation_DTO;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation_Id;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, with the final dispatchers fixing the routing by list name; the non-final protected
 * hooks further down are the points a subclass can override without touching that routing.
 */
abstract class RestIwsGetDetails_Gen extends AbstractPageMaintenance {
  //
  // Static constants representing the names for data areas, lists and operations
  // on this page.
  //
  static public interface STRUCTURE {
    
    // 
    // Defines the constants that represent each of the data areas.
    //
    interface HEADER {
      /**
       * Data element representing the header data area.
       */
      static public StringHeaderField URI_COMPONENT = new StringHeaderField("URI_COMPONENT");
      
      /**
       * Data element representing the header data area.
       */
      static public StringHeaderField OWNER_URI_COMP = new StringHeaderField("OWNER_URI_COMP");
    }
    // 
    // Defines constants for each of the lists represented in this page. 
    //
    interface list_OPERATIONS {
      /**
       * Routing in the dispatchers compares the literal "OPERATIONS", not this constant, so
       * renaming the string here without changing those literals would send this list to
       * invalidList.
       */
      static public ServiceListConstant name = new ServiceListConstant("OPERATIONS");
      
      static public StringRowField DESCR = new StringRowField("DESCR");
      
      static public StringRowField DESCRLONG = new StringRowField("DESCRLONG");
      
      /**
       * The same column names IN_SVC_NAME and OPERATION_NAME are also declared in
       * list_OPERATION_PARAMETERS, as separate constant instances.
       */
      static public StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
      
      static public StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
      
      static public StringRowField OPERATION_NAME = new StringRowField("OPERATION_NAME");
      
      static public LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
      
      static public StringRowField REQUEST_SCHEMA = new StringRowField("REQUEST_SCHEMA");
      
      static public StringRowField REQUEST_XSL = new StringRowField("REQUEST_XSL");
      
      static public StringRowField RESOURCE_URI = new StringRowField("RESOURCE_URI");
      
      static public StringRowField RESPONSE_SCHEMA = new StringRowField("RESPONSE_SCHEMA");
      
      static public StringRowField RESPONSE_XSL = new StringRowField("RESPONSE_XSL");
      
      static public LookupRowField<RestHTTPMethodLookup, RestHTTPMethodLookup> REST_HTTP_METHOD_FLG = new LookupRowField<>("REST_HTTP_METHOD_FLG");
      
      static public StringRowField SCHEMA_NAME = new StringRowField("SCHEMA_NAME");
      
      static public LookupRowField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupRowField<>("SCHEMA_TYPE_FLG");
      
      static public LookupRowField<SearchTypeLookup, SearchTypeLookup> SEARCH_TYPE_FLG = new LookupRowField<>("SEARCH_TYPE_FLG");
      
      static public BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      
      static public LookupRowField<TransactionTypeLookup, TransactionTypeLookup> TRANS_TYPE_FLG = new LookupRowField<>("TRANS_TYPE_FLG");
      
      static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    /**
     * The adapters for this list cast its parent entity to IwsServiceOperation, so its rows are
     * handled as children of an operation rather than of the page's top-level entity.
     */
    interface list_OPERATION_PARAMETERS {
      static public ServiceListConstant name = new ServiceListConstant("OPERATION_PARAMETERS");
      
      static public StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
      
      static public StringRowField OPERATION_NAME = new StringRowField("OPERATION_NAME");
      
      static public LookupRowField<OperationParameterTypeLookup, OperationParameterTypeLookup> OPER_PARM_TYPE_FLG = new LookupRowField<>("OPER_PARM_TYPE_FLG");
      
      static public StringRowField OPER_PARM_XPATH = new StringRowField("OPER_PARM_XPATH");
      
      static public LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
      
      static public StringRowField PARM_EXT_REF = new StringRowField("PARM_EXT_REF");
      
      static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    // data types
    static public BooleanRowField ACTIVE_SW = new BooleanRowField("ACTIVE_SW");
    
    /**
     * These constants sit directly in STRUCTURE, outside HEADER and both list interfaces, and
     * several share a name with a list column, such as DESCR, IN_SVC_NAME, OWNER_FLG and VERSION.
     */
    static public StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
    
    static public StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
    
    static public BooleanRowField DEBUG_SW = new BooleanRowField("DEBUG_SW");
    
    static public StringRowField DESCR = new StringRowField("DESCR");
    
    static public StringRowField DESCRLONG = new StringRowField("DESCRLONG");
    
    static public StringRowField DFLT_OPER_NAME = new StringRowField("DFLT_OPER_NAME");
    
    static public StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
    
    static public LookupRowField<IwsRestVersionLookup, IwsRestVersionLookup> IWS_REST_VER_FLG = new LookupRowField<>("IWS_REST_VER_FLG");
    
    static public LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
    
    /**
     * Same name as the header constant OWNER_URI_COMP but declared as a plain StringField rather
     * than a StringHeaderField, so the two are different constant objects and are not
     * interchangeable.
     */
    static public StringField OWNER_URI_COMP = new StringField("OWNER_URI_COMP");
    
    static public BooleanRowField POST_ERROR_SW = new BooleanRowField("POST_ERROR_SW");
    
    static public LookupRowField<PublishLookup, PublishLookup> PUBLISH_FLG = new LookupRowField<>("PUBLISH_FLG");
    
    static public StringField RESOURCE_CAT_URI_COMP = new StringField("RESOURCE_CAT_URI_COMP");
    
    static public StringRowField RESOURCE_CAT_XFLG = new StringRowField("RESOURCE_CAT_XFLG");
    
    static public BigIntegerRowField SERVICE_REVISION = new BigIntegerRowField("SERVICE_REVISION");
    
    static public BooleanRowField TRACE_SW = new BooleanRowField("TRACE_SW");
    
    /**
     * URI_COMPONENT also exists in HEADER as a StringHeaderField; this one is a row field, so the
     * constant that is picked decides which data area is meant.
     */
    static public StringRowField URI_COMPONENT = new StringRowField("URI_COMPONENT");
    
    static public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    
    static public LookupRowField<WebSvcClassFlgLookup, WebSvcClassFlgLookup> WEB_SVC_CLASS_FLG = new LookupRowField<>("WEB_SVC_CLASS_FLG");

  }

  //
  // Default value constants (none on this page).
  //
  static public interface DEFAULTS {
  }

  //
  // Callback methods for after populate of DataElement.
  //
  protected final void afterPopulateElement(
    DataElement targetElement,
    String listName,
    BusinessEntity sourceEntity) {
          
    // Calling equals on the literal means a null listName does not throw NullPointerException
    // here; it matches neither branch and falls through to invalidList, as in every dispatcher
    // below.
    if ("OPERATIONS".equals(listName)) {
      afterPopulateElement_OPERATIONS(targetElement, sourceEntity);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      afterPopulateElement_OPERATION_PARAMETERS(targetElement, sourceEntity);
    } else {
      // Reached for any name other than the two list names; every dispatcher in this class uses
      // this same fallback.
      invalidList(listName);
    }
  }

  //
  // Callback methods for before change of DataElement.
  //
  protected final void beforeChangeElement(
    DataElement element,
    String listName,
    DataTransferObject sourceDto,
    BusinessEntity originalEntity) {
          
    // Both the DTO holding the incoming values and the entity as loaded are handed on, so a hook
    // can compare old and new values before the change is applied.
    if ("OPERATIONS".equals(listName)) {
      beforeChangeElement_OPERATIONS(element, sourceDto, originalEntity);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      beforeChangeElement_OPERATION_PARAMETERS(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  //
  // Callback methods for before adding of DataElement.
  //
  protected final void beforeAddElement(
    DataElement sourceElement,
    String listName,
    DataTransferObject newDto) {
          
    // Only the new DTO is passed, as there is no existing entity yet when a row is added.
    if ("OPERATIONS".equals(listName)) {
      beforeAddElement_OPERATIONS(sourceElement, newDto);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      beforeAddElement_OPERATION_PARAMETERS(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  //
  // Callback methods for after change of DataElement.
  //
  protected final void afterChangeElement(
    DataElement element,
    String listName,
    BusinessEntity entity) {
          
    // Runs with the entity once it has been changed, in contrast to beforeChangeElement, which
    // sees a DTO and the prior entity.
    if ("OPERATIONS".equals(listName)) {
      afterChangeElement_OPERATIONS(element, entity);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      afterChangeElement_OPERATION_PARAMETERS(element, entity);
    } else {
      invalidList(listName);
    }
  }

  //
  // Callback methods for after adding of DataElement.
  //
  protected final void afterAddElement(
    DataElement sourceElement,
    String listName,
    BusinessEntity targetEntity) {
          
    if ("OPERATIONS".equals(listName)) {
      afterAddElement_OPERATIONS(sourceElement, targetEntity);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      afterAddElement_OPERATION_PARAMETERS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  //
  // Callback methods for before delete of DataElement.
  //
  protected final void aboutToDeleteElement(
    DataElement sourceElement,
    String listName,
    EntityId targetId) {
          
    // Receives only the id of the row being deleted, not the entity, so a hook that needs the
    // entity's data must load it from the id.
    if ("OPERATIONS".equals(listName)) {
      aboutToDeleteElement_OPERATIONS(sourceElement, targetId);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      aboutToDeleteElement_OPERATION_PARAMETERS(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  //
  // Callback methods while populating data from an entity store into a data element.
  //
  protected final void afterPopulateList(
    String listName,
    ItemList<DataElement> targetList,
    SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
          
    // Gets the whole built list together with its source entity list and parent, which allows
    // post-processing across rows rather than one element at a time.
    if ("OPERATIONS".equals(listName)) {
      afterPopulateList_OPERATIONS(targetList, sourceList, sourceListParent);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      afterPopulateList_OPERATION_PARAMETERS(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  //
  // Binds the query of the given list.
  //
  protected final void bindListQuery(
    String listName,
    BindableQuery query,
    BusinessEntity parentEntity) {
          
    // The two lists differ here: the OPERATIONS hook receives the parent as a plain
    // BusinessEntity, while the OPERATION_PARAMETERS path first casts it to IwsServiceOperation.
    if ("OPERATIONS".equals(listName)) {
      bindListQuery_OPERATIONS(query, parentEntity);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      bindListQuery_OPERATION_PARAMETERS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  //
  // Copies the children of the given list from the original owner to the new owner.
  //
  protected final void copyList(
    BusinessEntity originalOwner,
    BusinessEntity newOwner,
    Map<String, Object> parentIdFields,
    ListDefinition listDef,
    String listName) {
    // The parentIdFields map is passed through unchanged to the hook for each list, which by
    // default hands it to privateCopyList.
    if ("OPERATIONS".equals(listName)) {
      copyList_OPERATIONS(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      copyList_OPERATION_PARAMETERS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  //
  // Copies an entity of the given list to a new instance.
  //
  protected final <E extends BusinessEntity> E copyEntity(
    E original,
    Map<String, Object> newIdFields,
    EntityId<E> newId,
    DataElementDefinition childDefinition,
    String listName) {
    // The type parameter E ties the returned copy to the type of the original and of the new id,
    // so the caller gets a correctly typed result without casting.
    if ("OPERATIONS".equals(listName)) {
      return copyEntity_OPERATIONS(original, newIdFields, newId, childDefinition);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      return copyEntity_OPERATION_PARAMETERS(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      // The compiler requires a return value after invalidList, so null reaches the caller only if
      // invalidList returns normally instead of throwing.
      return null;
    }
  }

  //
  // Callback methods for after saves of list data.
  //
  protected final void afterSaveList(
    String listName,
    ItemList<DataElement> sourceList,
    SimpleEntityList entityList,
    BusinessEntity parentEntity) {
          
    // Called with both the element list that was saved and the entity list it was saved into.
    if ("OPERATIONS".equals(listName)) {
      afterSaveList_OPERATIONS(sourceList, entityList, parentEntity);
    } else if ("OPERATION_PARAMETERS".equals(listName)) {
      afterSaveList_OPERATION_PARAMETERS(sourceList, entityList, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Both list names also end in invalidList here, so neither list on this page is built through
   * this method.
   */
  protected final void createList(
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef,
    ListLastInfo lastInfo) {
    // The name is read from the list itself, so a null itemList throws NullPointerException before
    // invalidList is reached.
    String listName = itemList.getName();
    invalidList(listName);
    }

  /**
   * As with createList, no list name is accepted here, so saving either list through this path
   * ends in invalidList.
   */
  protected final void saveList(
    String listName,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef,
    ItemList<DataElement> theList) {
    invalidList(listName);
    }


  //
  // Callback methods for after a target list is populated from a source list.
  //
  protected void afterPopulateList_OPERATIONS(
    ItemList<DataElement> targetList,
    SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {}

  //
  // Copies the list children from the original owner to the new owner.
  //
  protected void copyList_OPERATIONS(
    BusinessEntity originalOwner,
    BusinessEntity newOwner,
    Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // Unlike OPERATION_PARAMETERS, this list has no typed overload, so the untyped owners go
    // straight to the superclass copy.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  //
  // Callback methods for after population of data from an entity store into a data element.
  //
  private void afterPopulateElement_OPERATIONS (
    DataElement targetElement,
    BusinessEntity sourceEntity) {
    // The cast picks the protected overload that takes IwsServiceOperation; without it the call
    // would resolve to this same private method and recurse endlessly. An entity of any other type
    // throws ClassCastException here.
    afterPopulateElement_OPERATIONS(targetElement, (IwsServiceOperation) sourceEntity);
  }

  //
  // Callback methods for before change of the data from the data element.
  //
  private void beforeChangeElement_OPERATIONS(
    DataElement sourceElement,
    DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // Both casts are needed to reach the typed overload; a DTO that is not an
    // IwsServiceOperation_DTO throws ClassCastException before any hook runs.
    beforeChangeElement_OPERATIONS(sourceElement,
      (IwsServiceOperation_DTO)changedDto,
      (IwsServiceOperation) originalEntity);
  }

  //
  // Callback methods for before adding data from the data element.
  //
  private void beforeAddElement_OPERATIONS(
    DataElement sourceElement,
    DataTransferObject newDto) {
    // The cast selects the protected overload, since this private method has the same untyped
    // signature.
    beforeAddElement_OPERATIONS(sourceElement,
      (IwsServiceOperation_DTO)newDto);
  }

  //
  // Callback methods for after change of the data from the data element.
  //
  private void afterChangeElement_OPERATIONS(
    DataElement sourceElement,
    BusinessEntity targetEntity) {
    // Same pattern: the cast to IwsServiceOperation routes to the typed hook instead of back into
    // this method.
    afterChangeElement_OPERATIONS(sourceElement,
      (IwsServiceOperation) targetEntity);
  }

  //
  // Callback methods for after adding data from the data element.
  //
  private void afterAddElement_OPERATIONS(
    DataElement sourceElement,
    BusinessEntity targetEntity) {
    // Casting the entity here lets the typed hook work on the added operation without casting it
    // again.
    afterAddElement_OPERATIONS(sourceElement,
      (IwsServiceOperation) targetEntity);
  }

  //
  // Copies an entity to a new instance.
  //
  private <E extends BusinessEntity> E copyEntity_OPERATIONS(
    E original,
    Map<String, Object> newIdFields,
    EntityId<E> newId,
    DataElementDefinition childDefinition) {
    // The cast back to E is unchecked; E is erased at runtime, so a result of the wrong type shows
    // up only where the caller uses it.
    return (E)copyEntity_OPERATIONS((IwsServiceOperation) original, newIdFields, (IwsServiceOperation_Id) newId,
        childDefinition);
  }
  //  implementation methods for the different callback methods
  //
  protected void afterPopulateElement_OPERATIONS(
    DataElement targetDataElement,
    IwsServiceOperation sourceIwsServiceOperation) {}

  /**
   * Like the other typed hooks for this list that end in an empty body, this does nothing unless a
   * subclass overrides it.
   */
  protected void beforeChangeElement_OPERATIONS(
    DataElement sourceDataElement,
    IwsServiceOperation_DTO changedDTO,
    IwsServiceOperation originalIwsServiceOperation) {}

  protected void beforeAddElement_OPERATIONS(
    DataElement sourceDataElement,
    IwsServiceOperation_DTO newIwsServiceOperationDTO) {}

  protected void afterChangeElement_OPERATIONS(
    DataElement sourceDataElement,
    IwsServiceOperation targetIwsServiceOperation) {}

  protected void afterAddElement_OPERATIONS(
    DataElement sourceDataElement,
    IwsServiceOperation targetIwsServiceOperation) {}

  /**
   * Overridable default: a subclass can replace or adjust the copy, while this version delegates
   * the whole copy to the superclass.
   */
  protected IwsServiceOperation copyEntity_OPERATIONS(
    IwsServiceOperation originalIwsServiceOperation,
    Map<String, Object> newIdFields,
    IwsServiceOperation_Id newId,
    DataElementDefinition childDefinition) {
    return this.privateCopyEntity(originalIwsServiceOperation, newIdFields, newId, childDefinition);
  }

  private void aboutToDeleteElement_OPERATIONS(
    DataElement sourceElement,
    EntityId targetId) {
    // The cast to IwsServiceOperation_Id selects the typed overload; an id of another type throws
    // ClassCastException.
    aboutToDeleteElement_OPERATIONS(sourceElement,
      (IwsServiceOperation_Id)targetId);
  }

  protected void aboutToDeleteElement_OPERATIONS(
    DataElement sourceElement,
    IwsServiceOperation_Id targetIwsServiceOperationId) {}

  /**
   * The default binds nothing to the query, so any binding this list needs has to come from an
   * override.
   */
  protected void bindListQuery_OPERATIONS(
    BindableQuery query,
    BusinessEntity parentEntity) {}
  /**
   * Empty by default; receives the entity list untyped, unlike the cast version for the parameters
   * list.
   */
  protected void afterSaveList_OPERATIONS(
    ItemList<DataElement> sourceList,
    SimpleEntityList entityList,
    BusinessEntity parentEntity) {}

  /**
   * Casts the entity list to IwsServiceOperationOperationParameters and the parent to
   * IwsServiceOperation; the OPERATIONS counterpart has no such adapter and is overridden with
   * untyped arguments.
   */
  private void afterPopulateList_OPERATION_PARAMETERS(
    ItemList<DataElement> targetList,
    SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    afterPopulateList_OPERATION_PARAMETERS(targetList,
      (IwsServiceOperationOperationParameters) sourceList,
      (IwsServiceOperation) sourceListParent);
  }

  /**
   * Empty by default; gets the typed parameter list and its owning operation.
   */
  protected void afterPopulateList_OPERATION_PARAMETERS(
    ItemList<DataElement> targetList,
    IwsServiceOperationOperationParameters operationParameters,
    IwsServiceOperation sourceIwsServiceOperation) {}

  //
  // Copies the list children from the original owner to the new owner.
  //
  private void copyList_OPERATION_PARAMETERS(
    BusinessEntity originalOwner,
    BusinessEntity newOwner,
    Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // Both owners are cast to IwsServiceOperation, so copying parameters expects operations on
    // both sides; any other type throws ClassCastException.
    copyList_OPERATION_PARAMETERS((IwsServiceOperation) originalOwner,
      (IwsServiceOperation) newOwner,
      parentIdFields, listDef);
  }

  //
  // Copies the list children from the original owner to the new owner.
  //
  protected void copyList_OPERATION_PARAMETERS(
    IwsServiceOperation originalOwner,
    IwsServiceOperation newOwner,
    Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // After the typed override point, the owners are passed on to the same superclass copy that
    // OPERATIONS uses.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  //
  // Callback methods for after population of data from an entity store into a data element.
  //
  private void afterPopulateElement_OPERATION_PARAMETERS (
    DataElement targetElement,
    BusinessEntity sourceEntity) {
    // The cast to IwsServiceOperationParameter selects the typed overload rather than recursing
    // into this method.
    afterPopulateElement_OPERATION_PARAMETERS(targetElement, (IwsServiceOperationParameter) sourceEntity);
  }

  //
  // Callback methods for before change of the data from the data element.
  //
  private void beforeChangeElement_OPERATION_PARAMETERS(
    DataElement sourceElement,
    DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // The DTO and entity are cast to the parameter types; a mismatch fails here with
    // ClassCastException.
    beforeChangeElement_OPERATION_PARAMETERS(sourceElement,
      (IwsServiceOperationParameter_DTO)changedDto,
      (IwsServiceOperationParameter) originalEntity);
  }

  //
  // Callback methods for before adding data from the data element.
  //
  private void beforeAddElement_OPERATION_PARAMETERS(
    DataElement sourceElement,
    DataTransferObject newDto) {
    // The cast to IwsServiceOperationParameter_DTO routes to the typed hook below.
    beforeAddElement_OPERATION_PARAMETERS(sourceElement,
      (IwsServiceOperationParameter_DTO)newDto);
  }

  //
  // Callback methods for after change of the data from the data element.
  //
  private void afterChangeElement_OPERATION_PARAMETERS(
    DataElement sourceElement,
    BusinessEntity targetEntity) {
    // Same cast-and-forward pattern as for OPERATIONS, here for a parameter entity.
    afterChangeElement_OPERATION_PARAMETERS(sourceElement,
      (IwsServiceOperationParameter) targetEntity);
  }

  //
  // Callback methods for after adding data from the data element.
  //
  private void afterAddElement_OPERATION_PARAMETERS(
    DataElement sourceElement,
    BusinessEntity targetEntity) {
    // Casting lets the typed hook work on the added parameter directly.
    afterAddElement_OPERATION_PARAMETERS(sourceElement,
      (IwsServiceOperationParameter) targetEntity);
  }

  //
  // Copies an entity to a new instance.
  //
  private <E extends BusinessEntity> E copyEntity_OPERATION_PARAMETERS(
    E original,
    Map<String, Object> newIdFields,
    EntityId<E> newId,
    DataElementDefinition childDefinition) {
    // As for OPERATIONS, the result is cast back to E unchecked, so a type mismatch appears only
    // at the caller.
    return (E)copyEntity_OPERATION_PARAMETERS((IwsServiceOperationParameter) original, newIdFields, (IwsServiceOperationParameter_Id) newId,
        childDefinition);
  }
  //  implementation methods for the different callback methods
  //
  protected void afterPopulateElement_OPERATION_PARAMETERS(
    DataElement targetDataElement,
    IwsServiceOperationParameter sourceIwsServiceOperationParameter) {}

  /**
   * Empty by default, like the other typed hooks for this list; overriding is the only way to add
   * behavior.
   */
  protected void beforeChangeElement_OPERATION_PARAMETERS(
    DataElement sourceDataElement,
    IwsServiceOperationParameter_DTO changedDTO,
    IwsServiceOperationParameter originalIwsServiceOperationParameter) {}

  protected void beforeAddElement_OPERATION_PARAMETERS(
    DataElement sourceDataElement,
    IwsServiceOperationParameter_DTO newIwsServiceOperationParameterDTO) {}

  protected void afterChangeElement_OPERATION_PARAMETERS(
    DataElement sourceDataElement,
    IwsServiceOperationParameter targetIwsServiceOperationParameter) {}

  protected void afterAddElement_OPERATION_PARAMETERS(
    DataElement sourceDataElement,
    IwsServiceOperationParameter targetIwsServiceOperationParameter) {}

  /**
   * Overridable default that delegates to the superclass with the typed original and id.
   */
  protected IwsServiceOperationParameter copyEntity_OPERATION_PARAMETERS(
    IwsServiceOperationParameter originalIwsServiceOperationParameter,
    Map<String, Object> newIdFields,
    IwsServiceOperationParameter_Id newId,
    DataElementDefinition childDefinition) {
    return this.privateCopyEntity(originalIwsServiceOperationParameter, newIdFields, newId, childDefinition);
  }

  private void aboutToDeleteElement_OPERATION_PARAMETERS(
    DataElement sourceElement,
    EntityId targetId) {
    // The cast to IwsServiceOperationParameter_Id selects the typed overload; another id type
    // throws ClassCastException.
    aboutToDeleteElement_OPERATION_PARAMETERS(sourceElement,
      (IwsServiceOperationParameter_Id)targetId);
  }

  protected void aboutToDeleteElement_OPERATION_PARAMETERS(
    DataElement sourceElement,
    IwsServiceOperationParameter_Id targetIwsServiceOperationParameterId) {}

  /**
   * Unlike OPERATIONS, this list gets a private adapter, so its overridable hook receives the
   * parent already typed as IwsServiceOperation.
   */
  private void bindListQuery_OPERATION_PARAMETERS(
    BindableQuery query,
    BusinessEntity parentEntity) {
    bindListQuery_OPERATION_PARAMETERS(query,
      (IwsServiceOperation) parentEntity);
  }

  /**
   * Empty by default, so the query gets no parameters from this class.
   */
  protected void bindListQuery_OPERATION_PARAMETERS(
    BindableQuery query,
    IwsServiceOperation parentIwsServiceOperation) {}
  private void afterSaveList_OPERATION_PARAMETERS(
    ItemList<DataElement> sourceList,
    SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // Casts the saved entity list and its parent to their typed forms before the overridable hook
    // runs.
    afterSaveList_OPERATION_PARAMETERS(sourceList,
      (IwsServiceOperationOperationParameters) entityList,
      (IwsServiceOperation) parentEntity);
  }

  /**
   * Empty by default; gets the typed parameter list and the operation that owns it.
   */
  protected void afterSaveList_OPERATION_PARAMETERS(
    ItemList<DataElement> sourceList,
    IwsServiceOperationOperationParameters operationParameters,
    IwsServiceOperation parentIwsServiceOperation) {}
}

/*
 * Adapts the generic page-maintenance callbacks to the deployment part entity and its one child
 * list of deployment items. Each final hook receives framework types, casts them to part or item
 * types, and forwards to a protected overload. That overload is empty or copies through inherited
 * helpers, so a subclass changes behavior by overriding only those overloads. List hooks route on
 * the list name; only "F1_DEPLOYMENT_ITEMS" is handled, and any other name goes to invalidList.
 * The STRUCTURE constants name the root, header and list fields of the page data.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private; code outside the package reaches this maintenance through its public subclass.
 */
abstract class F1DeploymentPartMaintenance_Gen extends EntityPageMaintenance<F1DeploymentPart> {
  /**
   * Declares no default values for this maintenance.
   */
  public static interface DEFAULTS {
  }

  /**
   * Each constant wraps its field name as a string. Root row fields sit directly here, and the
   * header and the item list fields sit in the nested interfaces.
   */
  public static interface STRUCTURE {
    /**
     * Root field for the business object's XML data area, typed as XML rather than as a string.
     */
    public static final XmlTypeRowField BO_XML_DATA_AREA =
        new XmlTypeRowField("BO_XML_DATA_AREA");

    /**
     * Business Object Code
     */
    public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    /**
     * Description
     */
    public static final StringRowField DESCR = new StringRowField("DESCR");

    /**
     * Long Description
     */
    public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    /**
     * Deployment Part ID
     */
    public static final StringRowField F1_DEPLOYMENT_PART_CD =
        new StringRowField("F1_DEPLOYMENT_PART_CD");

    /**
     * Owner Flag
     */
    public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
        new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

    /**
     * Version
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * Header group; it holds only the deployment part code, under the same name as the root row
     * field but with a header field type.
     */
    public static interface HEADER {
      /**
       * Header field for the deployment part code.
       */
      public static final StringHeaderField F1_DEPLOYMENT_PART_CD =
          new StringHeaderField("F1_DEPLOYMENT_PART_CD");
    }

    /**
     * Row fields of the item list. Besides the parent part code and the sequence number, each row
     * names a maintenance object and up to five primary key values.
     */
    public static interface list_F1_DEPLOYMENT_ITEMS {
      /**
       * List name; the string matches the literal every list dispatcher below compares against, so
       * changing one without the other sends that list to invalidList.
       */
      public static final ServiceListConstant name =
          new ServiceListConstant("F1_DEPLOYMENT_ITEMS");

      /**
       * Deployment Part ID
       */
      public static final StringRowField F1_DEPLOYMENT_PART_CD =
          new StringRowField("F1_DEPLOYMENT_PART_CD");

      /**
       * Maintenance Object
       */
      public static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");

      /**
       * Owner Flag
       */
      public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

      /**
       * Primary Key Value 1
       */
      public static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");

      /**
       * Primary Key Value 2
       */
      public static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");

      /**
       * Primary Key Value 3
       */
      public static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");

      /**
       * Primary Key Value 4
       */
      public static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");

      /**
       * Primary Key Value 5
       */
      public static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");

      /**
       * Sequence Number
       */
      public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      /**
       * Version
       */
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  /**
   * These final root hooks only cast and forward. A call with an entity or DTO of another class
   * fails with ClassCastException before any override runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (F1DeploymentPart) sourceEntity);
  }

  /**
   * Casts the new DTO and the unchanged entity separately, so both must be of the deployment part
   * types.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (F1DeploymentPart_DTO) newDTO, (F1DeploymentPart) originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (F1DeploymentPart) targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (F1DeploymentPart_DTO) newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (F1DeploymentPart) newEntity);
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (F1DeploymentPart) targetEntity);
  }

  /**
   * Narrows the generic new id to F1DeploymentPart_Id before handing off to the overridable copy.
   */
  protected final F1DeploymentPart copyEntityRoot(F1DeploymentPart original,
      Map<String, Object> newIdFields, EntityId<? super F1DeploymentPart> newId,
      DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (F1DeploymentPart_Id) newId, childDefinition);
  }

  /**
   * Called after the root part is read into the page element; empty by default.
   */
  protected void afterReadRoot(DataElement targetElement, F1DeploymentPart sourceF1DeploymentPart) {
  }

  /**
   * Runs before a root change with the new DTO and the unchanged entity side by side; empty by
   * default.
   */
  protected void beforeChangeRoot(DataElement sourceElement, F1DeploymentPart_DTO newDTO,
      F1DeploymentPart originalF1DeploymentPart) {
  }

  protected void afterChangeRoot(DataElement sourceElement,
      F1DeploymentPart targetF1DeploymentPart) {
  }

  /**
   * The add hooks split at entity creation: this one receives only the DTO, and afterAddRoot
   * receives the created part.
   */
  protected void beforeAddRoot(DataElement sourceElement, F1DeploymentPart_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, F1DeploymentPart newF1DeploymentPart) {
  }

  /**
   * Receives the root part before it is deleted; empty by default.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement,
      F1DeploymentPart targetF1DeploymentPart) {
  }

  /**
   * The default root copy hands everything to the inherited privateCopyEntity; overriding here
   * replaces how a part is copied.
   */
  protected F1DeploymentPart copyEntityRoot(F1DeploymentPart originalF1DeploymentPart,
      Map<String, Object> newIdFields, F1DeploymentPart_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalF1DeploymentPart, newIdFields, newId, childDefinition);
  }

  /**
   * Every list dispatcher follows this pattern: compare the name to the one list this page has,
   * and on a match forward and return. Otherwise it falls through to invalidList. The early return
   * keeps a handled list from also reaching invalidList.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.afterPopulateElement_F1_DEPLOYMENT_ITEMS(targetElement, sourceEntity);
      return;
    }

    // Any other list name ends here, including null, since equals on the literal returns false for
    // null.
    invalidList(listName);
  }

  /**
   * Same routing for a list row about to change; the row's DTO and its original entity are passed
   * on.
   */
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.beforeChangeElement_F1_DEPLOYMENT_ITEMS(element, sourceDto, originalEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routing for a row about to be added; at this point only the DTO exists.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.beforeAddElement_F1_DEPLOYMENT_ITEMS(sourceElement, newDto);
      return;
    }

    invalidList(listName);
  }

  /**
   * After-change routing passes the changed item entity.
   */
  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.afterChangeElement_F1_DEPLOYMENT_ITEMS(element, entity);
      return;
    }

    invalidList(listName);
  }

  /**
   * After-add routing passes the newly created item entity.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.afterAddElement_F1_DEPLOYMENT_ITEMS(sourceElement, targetEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Delete routing carries only the item's id, not its entity.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.aboutToDeleteElement_F1_DEPLOYMENT_ITEMS(sourceElement, targetId);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the hook that runs after the whole page list is filled, with the entity collection and
   * its parent part.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.afterPopulateList_F1_DEPLOYMENT_ITEMS(targetList, sourceList, sourceListParent);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes query binding for the item list together with its parent entity.
   */
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.bindListQuery_F1_DEPLOYMENT_ITEMS(query, parentEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes list copying; parentIdFields and listDef are passed through unchanged.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.copyList_F1_DEPLOYMENT_ITEMS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    invalidList(listName);
  }

  /**
   * Generic, so the copy comes back as the caller's type. Unlike the other dispatchers it must
   * return a value.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      return copyEntity_F1_DEPLOYMENT_ITEMS(original, newIdFields, newId, childDefinition);
    }

    this.invalidList(listName);

    // Reached only if invalidList returns normally for an unknown name; the caller then gets null.
    return null;
  }

  /**
   * Routes the hook that runs after the item list is saved.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("F1_DEPLOYMENT_ITEMS".equals(listName)) {
      this.afterSaveList_F1_DEPLOYMENT_ITEMS(sourceList, entityList, parentEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Has no branch for any list. Every call reads the name from the item list and passes it to
   * invalidList, and the other parameters are not used.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
      ListLastInfo lastInfo) {
    String listName = itemList.getName();

    invalidList(listName);
  }

  /**
   * Likewise has no branch: every list name passed in goes straight to invalidList.
   */
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    invalidList(listName);
  }

  /**
   * The private adapters from here on cast their generic arguments and call the protected overload
   * of the same name. Overloads resolve by parameter type, so the casts choose the protected
   * method; without them each adapter would call itself.
   */
  private void afterPopulateList_F1_DEPLOYMENT_ITEMS(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_F1_DEPLOYMENT_ITEMS(targetList,
        (F1DeploymentPartF1DeploymentItems) sourceList, (F1DeploymentPart) sourceListParent);
  }

  /**
   * Override to act on the page list after it is filled from the part's item collection; empty by
   * default.
   */
  protected void afterPopulateList_F1_DEPLOYMENT_ITEMS(ItemList<DataElement> targetList,
      F1DeploymentPartF1DeploymentItems f1DeploymentItems,
      F1DeploymentPart sourceF1DeploymentPart) {
  }

  /**
   * Casts both owners to deployment parts, so copying between other entity types fails here.
   */
  private void copyList_F1_DEPLOYMENT_ITEMS(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_F1_DEPLOYMENT_ITEMS((F1DeploymentPart) originalOwner, (F1DeploymentPart) newOwner,
        parentIdFields, listDef);
  }

  /**
   * The default list copy delegates the whole item list to the inherited privateCopyList.
   */
  protected void copyList_F1_DEPLOYMENT_ITEMS(F1DeploymentPart originalOwner,
      F1DeploymentPart newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Casts the source entity to a deployment item before the row hook runs.
   */
  private void afterPopulateElement_F1_DEPLOYMENT_ITEMS(DataElement targetElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_F1_DEPLOYMENT_ITEMS(targetElement, (F1DeploymentItem) sourceEntity);
  }

  private void beforeChangeElement_F1_DEPLOYMENT_ITEMS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_F1_DEPLOYMENT_ITEMS(sourceElement, (F1DeploymentItem_DTO) changedDto,
        (F1DeploymentItem) originalEntity);
  }

  private void beforeAddElement_F1_DEPLOYMENT_ITEMS(DataElement sourceElement,
      DataTransferObject newDto) {
    beforeAddElement_F1_DEPLOYMENT_ITEMS(sourceElement, (F1DeploymentItem_DTO) newDto);
  }

  private void afterChangeElement_F1_DEPLOYMENT_ITEMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
    afterChangeElement_F1_DEPLOYMENT_ITEMS(sourceElement, (F1DeploymentItem) targetEntity);
  }

  private void afterAddElement_F1_DEPLOYMENT_ITEMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
    afterAddElement_F1_DEPLOYMENT_ITEMS(sourceElement, (F1DeploymentItem) targetEntity);
  }

  /**
   * The unchecked cast back to E is needed because the typed overload returns F1DeploymentItem. It
   * holds when the caller's E is the item type.
   */
  private <E extends BusinessEntity> E copyEntity_F1_DEPLOYMENT_ITEMS(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_F1_DEPLOYMENT_ITEMS((F1DeploymentItem) original, newIdFields,
        (F1DeploymentItem_Id) newId, childDefinition);
  }

  /**
   * The empty default hooks for single item rows follow; override only the ones a page needs.
   */
  protected void afterPopulateElement_F1_DEPLOYMENT_ITEMS(DataElement targetDataElement,
      F1DeploymentItem sourceF1DeploymentItem) {
  }

  /**
   * Gets the changed DTO and the item as it was before the change.
   */
  protected void beforeChangeElement_F1_DEPLOYMENT_ITEMS(DataElement sourceDataElement,
      F1DeploymentItem_DTO changedDTO, F1DeploymentItem originalF1DeploymentItem) {
  }

  /**
   * Sees the item DTO before any item entity exists.
   */
  protected void beforeAddElement_F1_DEPLOYMENT_ITEMS(DataElement sourceDataElement,
      F1DeploymentItem_DTO newF1DeploymentItemDTO) {
  }

  protected void afterChangeElement_F1_DEPLOYMENT_ITEMS(DataElement sourceDataElement,
      F1DeploymentItem targetF1DeploymentItem) {
  }

  protected void afterAddElement_F1_DEPLOYMENT_ITEMS(DataElement sourceDataElement,
      F1DeploymentItem targetF1DeploymentItem) {
  }

  /**
   * The default item copy uses the inherited privateCopyEntity with the new item id.
   */
  protected F1DeploymentItem copyEntity_F1_DEPLOYMENT_ITEMS(
      F1DeploymentItem originalF1DeploymentItem, Map<String, Object> newIdFields,
      F1DeploymentItem_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalF1DeploymentItem, newIdFields, newId, childDefinition);
  }

  /**
   * Casts the generic id to an item id; an id of another entity type fails with
   * ClassCastException.
   */
  private void aboutToDeleteElement_F1_DEPLOYMENT_ITEMS(DataElement sourceElement,
      EntityId targetId) {
    aboutToDeleteElement_F1_DEPLOYMENT_ITEMS(sourceElement, (F1DeploymentItem_Id) targetId);
  }

  /**
   * Receives only the id of the item about to be deleted; empty by default.
   */
  protected void aboutToDeleteElement_F1_DEPLOYMENT_ITEMS(DataElement sourceElement,
      F1DeploymentItem_Id targetF1DeploymentItemId) {
  }

  private void bindListQuery_F1_DEPLOYMENT_ITEMS(BindableQuery query,
      BusinessEntity parentEntity) {
    bindListQuery_F1_DEPLOYMENT_ITEMS(query, (F1DeploymentPart) parentEntity);
  }

  /**
   * Override to add bind values to the item list query for the given part; by default nothing is
   * bound here.
   */
  protected void bindListQuery_F1_DEPLOYMENT_ITEMS(BindableQuery query,
      F1DeploymentPart parentF1DeploymentPart) {
  }

  /**
   * Casts the saved collection to the part's item list and the parent to a part.
   */
  private void afterSaveList_F1_DEPLOYMENT_ITEMS(ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_F1_DEPLOYMENT_ITEMS(sourceList, (F1DeploymentPartF1DeploymentItems) entityList,
        (F1DeploymentPart) parentEntity);
  }

  /**
   * Runs after the item list is saved, with the page rows and the part's item collection; empty by
   * default.
   */
  protected void afterSaveList_F1_DEPLOYMENT_ITEMS(ItemList<DataElement> sourceList,
      F1DeploymentPartF1DeploymentItems f1DeploymentItems,
      F1DeploymentPart parentF1DeploymentPart) {
  }

}

/*
 * Base for the sender page maintenance. The framework calls the final methods with a default code
 * or list name, plus untyped entities, DTOs and ids. Each final method checks the name, casts the
 * arguments and calls a typed hook that a subclass may override. Root hooks serve the sender
 * itself, and the SNDR_CTXT hooks serve its context rows. The hooks are empty except the copy
 * hooks, which delegate to privateCopyEntity and privateCopyList. Names that are not recognised go
 * to invalidDefaultAction or invalidList, and createList and saveList accept no name at all.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base for the XAI sender page maintenance. The final methods take framework calls by name or
 * untyped entity, cast them, and pass them to typed hooks that subclasses override.
 */
abstract class XaiSenderMaintenance_Gen extends EntityPageMaintenance<XaiSender> {
  /**
   * The code of the default that follows a change of the sender's XAI class.
   */
  public interface DEFAULTS {
    /**
     * Compared against the code passed to processDefault.
     */
    public static final String XAI_CLASS = "XC";
  }

  /**
   * Names of the fields on the page: descriptions of the referenced class, connection, queue,
   * topic and JDBC connection, the enable switches, the header key and the context list.
   */
  public interface STRUCTURE {
    static final StringField XAI_CLASS_DESC = new StringField("XAI_CLASS_DESC");

    static final StringField XAI_JMS_CON_DESC = new StringField("XAI_JMS_CON_DESC");

    static final StringField XAI_JMS_QUEUE_DESC = new StringField("XAI_JMS_QUEUE_DESC");

    static final StringField XAI_JMS_TOPIC_DESC = new StringField("XAI_JMS_TOPIC_DESC");

    static final StringField XAI_JDBC_CON_DESC = new StringField("XAI_JDBC_CON_DESC");

    /**
     * Which of the connection, queue and topic fields apply to the sender's XAI class.
     */
    static final BooleanField FW_XAI_JMS_CON_ENABLE_SW = new BooleanField("FW_XAI_JMS_CON_ENABLE_SW");

    static final BooleanField FW_XAI_JMS_QUE_ENABLE_SW = new BooleanField("FW_XAI_JMS_QUE_ENABLE_SW");

    static final BooleanField FW_XAI_JMS_TOPIC_ENABLE_SW = new BooleanField("FW_XAI_JMS_TOPIC_ENABLE_SW");

    static final BooleanField FW_XAI_JDBC_CON_ENABLE_SW = new BooleanField("FW_XAI_JDBC_CON_ENABLE_SW");

    static interface HEADER {
      static final StringHeaderField XAI_SENDER_ID = new StringHeaderField("XAI_SENDER_ID");
    }

    /**
     * Holds the same text as the literal that every list bridge below compares with, so a rename
     * must change both.
     */
    static interface list_SNDR_CTXT {
      static final ServiceListConstant name = new ServiceListConstant("SNDR_CTXT");
    }
  }

  /**
   * An unknown or null default code goes to invalidDefaultAction.
   */
  protected final void processDefault(String defaultName, DataElement defaultElement) {
    // With the constant on the left, a null code compares false instead of throwing.
    if (DEFAULTS.XAI_CLASS.equals(defaultName)) {
      defaultForXAI_CLASS(defaultElement);
      return;
    }
    invalidDefaultAction(defaultElement, defaultName);
  }

  /**
   * Package-private, so only a subclass in this package can implement it; it receives the element
   * the class default applies to.
   */
  abstract void defaultForXAI_CLASS(DataElement target);

  protected abstract DataElement defaultForAdd(DataElement target);

  /**
   * Each root bridge casts the framework's entity to XaiSender and any DTO to XaiSender_DTO;
   * another type fails with a ClassCastException here, before any hook runs.
   */
  protected final void afterReadRoot(DataElement root, BusinessEntity entity) {
    afterReadRoot(root, (XaiSender) entity);
  }

  protected final void beforeChangeRoot(DataElement root, DataTransferObject changeDto,
      BusinessEntity entity) {
    beforeChangeRoot(root, (XaiSender_DTO) changeDto, (XaiSender) entity);
  }

  protected final void afterChangeRoot(DataElement rootElement, BusinessEntity entity) {
    afterChangeRoot(rootElement, (XaiSender) entity);
  }

  protected final void beforeAddRoot(DataElement rootElement, DataTransferObject changeDto) {
    beforeAddRoot(rootElement, (XaiSender_DTO) changeDto);
  }

  protected final void afterAddRoot(DataElement rootElement, BusinessEntity entity) {
    afterAddRoot(rootElement, (XaiSender) entity);
  }

  protected final void aboutToDeleteRoot(DataElement rootElement, BusinessEntity entity) {
    aboutToDeleteRoot(rootElement, (XaiSender) entity);
  }

  /**
   * The framework's generic id is narrowed to XaiSender_Id here, so the typed overload below
   * can rely on that id type.
   */
  protected final XaiSender copyEntityRoot(XaiSender sourceEntity,
      Map<String, Object> changedFields, EntityId<? super XaiSender> loadId,
      DataElementDefinition elementDef) {
    return copyEntityRoot(sourceEntity, changedFields, (XaiSender_Id) loadId, elementDef);
  }

  /**
   * Every typed root hook is empty, so a subclass overrides only the stages it needs.
   */
  protected void afterReadRoot(DataElement rootElement, XaiSender entity) {
  }

  protected void beforeChangeRoot(DataElement rootElement, XaiSender_DTO dto,
      XaiSender entity) {
  }

  protected void afterChangeRoot(DataElement rootElement, XaiSender entity) {
  }

  protected void beforeAddRoot(DataElement rootElement, XaiSender_DTO dto) {
  }

  protected void afterAddRoot(DataElement rootElement, XaiSender entity) {
  }

  protected void aboutToDeleteRoot(DataElement rootElement, XaiSender entity) {
  }

  protected XaiSender copyEntityRoot(XaiSender sourceEntity,
      Map<String, Object> changedFields, XaiSender_Id loadId, DataElementDefinition elementDef) {
    // The default copy passes the changed fields and the already narrowed id to the inherited
    // privateCopyEntity.
    return privateCopyEntity(sourceEntity, changedFields, loadId, elementDef);
  }

  /**
   * Only the context list is known to this page. Any other list name, including null, is
   * reported through invalidList.
   */
  protected final void afterPopulateElement(DataElement element, String listName,
      BusinessEntity requestContext) {

      // Each list bridge follows this pattern: an exact match on SNDR_CTXT runs the private bridge
      // and returns, and any other name falls through to invalidList.
      if ("SNDR_CTXT".equals(listName)) {
        afterPopulateElement_SNDR_CTXT(element, requestContext);
        return;
      }
      invalidList(listName);
  }

  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject changeDto, BusinessEntity entity) {

      if ("SNDR_CTXT".equals(listName)) {
        beforeChangeElement_SNDR_CTXT(element, changeDto, entity);
        return;
      }
      invalidList(listName);
  }

  protected final void beforeAddElement(DataElement rootElement, String listName,
      DataTransferObject changeDto) {

      if ("SNDR_CTXT".equals(listName)) {
        beforeAddElement_SNDR_CTXT(rootElement, changeDto);
        return;
      }
      invalidList(listName);
  }

  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {

      if ("SNDR_CTXT".equals(listName)) {
        afterChangeElement_SNDR_CTXT(element, entity);
        return;
      }
      invalidList(listName);
  }

  protected final void afterAddElement(DataElement rootElement, String listName,
      BusinessEntity entity) {

      if ("SNDR_CTXT".equals(listName)) {
        afterAddElement_SNDR_CTXT(rootElement, entity);
        return;
      }
      invalidList(listName);
  }

  /**
   * A deleted row arrives only as an id, so the hook receives a SenderContext_Id and no entity.
   */
  protected final void aboutToDeleteElement(DataElement root, String listName, EntityId of) {

      if ("SNDR_CTXT".equals(listName)) {
        aboutToDeleteElement_SNDR_CTXT(root, of);
        return;
      }
      invalidList(listName);
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> items,
      SimpleEntityList entities, BusinessEntity parent) {

      if ("SNDR_CTXT".equals(listName)) {
        afterPopulateList_SNDR_CTXT(items, entities, parent);
        return;
      }
      invalidList(listName);
  }

  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity entity) {

      if ("SNDR_CTXT".equals(listName)) {
        bindListQuery_SNDR_CTXT(query, entity);
        return;
      }
      invalidList(listName);
  }

  protected final void copyList(BusinessEntity originalParent, BusinessEntity newParent,
      Map<String, Object> keyValues, ListDefinition list, String listName) {

      if ("SNDR_CTXT".equals(listName)) {
        copyList_SNDR_CTXT(originalParent, newParent, keyValues, list);
        return;
      }
      invalidList(listName);
  }

  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> changedFields, EntityId<E> loadId, DataElementDefinition elementDef,
      String listName) {

      if ("SNDR_CTXT".equals(listName)) {
        return copyEntity_SNDR_CTXT(original, changedFields, loadId, elementDef);
      }
      // If invalidList returns instead of throwing, the caller receives null.
      invalidList(listName);
    return null;
  }

  protected final void afterSaveList(String listName,
      ItemList<DataElement> listContentPriorToListProcessing, SimpleEntityList list,
      BusinessEntity entity) {

      if ("SNDR_CTXT".equals(listName)) {
        afterSaveList_SNDR_CTXT(listContentPriorToListProcessing, list, entity);
        return;
      }
      invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement owningElement,
      BusinessEntity owningEntity, DataElementDefinition dataDef, ListLastInfo listLastInfo) {
    String listName = itemList.getName();

      // No name is checked, so every list, SNDR_CTXT included, is reported as invalid; no list is
      // created through this method.
      invalidList(listName);
  }

  protected final void saveList(String listName, DataElement memento,
      BusinessEntity requestContext, DataElementDefinition childElementDef,
      ItemList<DataElement> elements) {

      // As in createList, every name is reported as invalid, so no list is saved here.
      invalidList(listName);
  }

  /**
   * The list-level bridges cast the collection to XaiSenderContexts and the parent to
   * XaiSender. The element-level bridges further down cast to the child SenderContext.
   */
  private void afterPopulateList_SNDR_CTXT(ItemList<DataElement> items,
      SimpleEntityList list, BusinessEntity requestContext) {
    afterPopulateList_SNDR_CTXT(items, (XaiSenderContexts) list,
      (XaiSender) requestContext);
  }

  protected void afterPopulateList_SNDR_CTXT(ItemList<DataElement> items,
      XaiSenderContexts list, XaiSender requestContext) {
  }

  private void copyList_SNDR_CTXT(BusinessEntity originalParent, BusinessEntity newParent,
      Map<String, Object> keyValues, ListDefinition list) {
    copyList_SNDR_CTXT((XaiSender) originalParent, (XaiSender) newParent, keyValues, list);
  }

  /**
   * By default the context rows are copied unchanged onto the new parent. Override to filter or
   * alter them.
   */
  protected void copyList_SNDR_CTXT(XaiSender originalParent,
      XaiSender newParent, Map<String, Object> keyValues, ListDefinition list) {
    // The key values map and list definition are passed on as given.
    privateCopyList(originalParent, newParent, keyValues, list);
  }

  /**
   * The element here is a single context row, so its entity is the SenderContext child,
   * not the owning service.
   */
  private void afterPopulateElement_SNDR_CTXT(DataElement element,
      BusinessEntity requestContext) {
    afterPopulateElement_SNDR_CTXT(element, (SenderContext) requestContext);
  }

  private void beforeChangeElement_SNDR_CTXT(DataElement element, DataTransferObject changeDto,
      BusinessEntity entity) {
    // Both the DTO and the entity are narrowed to the context row types before the hook runs.
    beforeChangeElement_SNDR_CTXT(element, (SenderContext_DTO) changeDto,
      (SenderContext) entity);
  }

  private void beforeAddElement_SNDR_CTXT(DataElement rootElement,
      DataTransferObject changeDto) {
    // On add there is no entity yet, so only the DTO is cast and passed on.
    beforeAddElement_SNDR_CTXT(rootElement, (SenderContext_DTO) changeDto);
  }

  private void afterChangeElement_SNDR_CTXT(DataElement element, BusinessEntity entity) {
    afterChangeElement_SNDR_CTXT(element, (SenderContext) entity);
  }

  private void afterAddElement_SNDR_CTXT(DataElement rootElement, BusinessEntity entity) {
    afterAddElement_SNDR_CTXT(rootElement, (SenderContext) entity);
  }

  /**
   * The typed copy returns SenderContext, and it is cast back to the caller's E unchecked.
   * This holds only because listName has already selected the context list.
   */
  private <E extends BusinessEntity> E copyEntity_SNDR_CTXT(E sourceEntity,
      Map<String, Object> changedFields, EntityId<E> loadId, DataElementDefinition elementDef) {
    return (E) copyEntity_SNDR_CTXT((SenderContext) sourceEntity, changedFields,
      (SenderContext_Id) loadId, elementDef);
  }

  protected void afterPopulateElement_SNDR_CTXT(DataElement targetElement,
      SenderContext entity) {
  }

  protected void beforeChangeElement_SNDR_CTXT(DataElement element, SenderContext_DTO dto,
      SenderContext entity) {
  }

  protected void beforeAddElement_SNDR_CTXT(DataElement rootElement,
      SenderContext_DTO dto) {
  }

  protected void afterChangeElement_SNDR_CTXT(DataElement element,
      SenderContext entity) {
  }

  protected void afterAddElement_SNDR_CTXT(DataElement rootElement,
      SenderContext entity) {
  }

  protected SenderContext copyEntity_SNDR_CTXT(SenderContext sourceEntity,
      Map<String, Object> changedFields, SenderContext_Id loadId,
      DataElementDefinition elementDef) {
    // Copies a context row the same way the root copy works, through privateCopyEntity with the
    // narrowed SenderContext_Id.
    return privateCopyEntity(sourceEntity, changedFields, loadId, elementDef);
  }

  private void aboutToDeleteElement_SNDR_CTXT(DataElement root, EntityId of) {
    aboutToDeleteElement_SNDR_CTXT(root, (SenderContext_Id) of);
  }

  protected void aboutToDeleteElement_SNDR_CTXT(DataElement root,
      SenderContext_Id entity) {
  }

  private void bindListQuery_SNDR_CTXT(BindableQuery query, BusinessEntity requestContext) {
    // The query's parent is cast to XaiSender so that the hook can read the sender's values.
    bindListQuery_SNDR_CTXT(query, (XaiSender) requestContext);
  }

  /**
   * No extra binds are added by default. Override this if the list query needs values from the
   * parent sender.
   */
  protected void bindListQuery_SNDR_CTXT(BindableQuery query, XaiSender requestContext) {
  }

  private void afterSaveList_SNDR_CTXT(ItemList<DataElement> listContentPriorToListProcessing,
      SimpleEntityList list, BusinessEntity entity) {
    // The items as they stood before list processing are passed through unchanged; only the list
    // and the parent are cast.
    afterSaveList_SNDR_CTXT(listContentPriorToListProcessing, (XaiSenderContexts) list,
      (XaiSender) entity);
  }

  protected void afterSaveList_SNDR_CTXT(
      ItemList<DataElement> listContentPriorToListProcessing, XaiSenderContexts list,
      XaiSender entity) {
  }
}

/*
 * Adapts the generic entity page-maintenance hooks to the attachment entity and its one child
 * list, F1_ATTACHMENT_CHAR. Most final overrides cast the framework's untyped arguments
 * (BusinessEntity, DataTransferObject, EntityId, SimpleEntityList) to the attachment types and
 * forward them to a typed protected hook of the same name that a subclass may override. The typed
 * hooks do nothing by default, except the copy hooks, which delegate to privateCopyEntity or
 * privateCopyList. List-level overrides compare the incoming list name with "F1_ATTACHMENT_CHAR"
 * and send any other name to invalidList. STRUCTURE names the row, header and list fields this
 * maintenance works with.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;

/**
 * Bound to Attachment through the generic parameter. Subclasses customise behaviour by overriding
 * the typed protected hooks, because the untyped overrides are final.
 */
abstract class AttachmentMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<Attachment> {
  
  /**
   * Each constant wraps the string passed to its constructor. The row fields describe the
   * attachment itself, HEADER holds the header field, and the nested list interface holds the
   * fields of the characteristic rows.
   */
  public interface STRUCTURE {
    StringRowField ATTACHMENT_DATA = new com.norritec.base.support.service.constants.StringRowField("ATTACHMENT_DATA");
    StringRowField ATTACHMENT_EXT_ID = new com.norritec.base.support.service.constants.StringRowField("ATTACHMENT_EXT_ID");
    StringRowField ATTACHMENT_FILE_NAME = new com.norritec.base.support.service.constants.StringRowField("ATTACHMENT_FILE_NAME");
    StringRowField ATTACHMENT_ID = new com.norritec.base.support.service.constants.StringRowField("ATTACHMENT_ID");
    StringRowField BO_DATA_AREA = new com.norritec.base.support.service.constants.StringRowField("BO_DATA_AREA");
    StringRowField BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("BUS_OBJ_CD");
    StringRowField COMMENT_LONG = new com.norritec.base.support.service.constants.StringRowField("COMMENT_LONG");
    /**
     * CRE_DTTM is a DateTimeRowField and VERSION is a BigIntegerRowField. Every other root row
     * field is declared as a StringRowField.
     */
    DateTimeRowField CRE_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("CRE_DTTM");
    StringRowField MAINT_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("MAINT_OBJ_CD");
    StringRowField PK_VAL1 = new com.norritec.base.support.service.constants.StringRowField("PK_VAL1");
    StringRowField PK_VAL2 = new com.norritec.base.support.service.constants.StringRowField("PK_VAL2");
    StringRowField PK_VAL3 = new com.norritec.base.support.service.constants.StringRowField("PK_VAL3");
    StringRowField PK_VAL4 = new com.norritec.base.support.service.constants.StringRowField("PK_VAL4");
    StringRowField PK_VAL5 = new com.norritec.base.support.service.constants.StringRowField("PK_VAL5");
    StringRowField USER_ID = new com.norritec.base.support.service.constants.StringRowField("USER_ID");
    BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
    
    /**
     * ATTACHMENT_ID is declared here as a header field, separate from the row field of the same
     * name in STRUCTURE.
     */
    interface HEADER {
      StringHeaderField ATTACHMENT_ID = new com.norritec.base.support.service.constants.StringHeaderField("ATTACHMENT_ID");
    }
    
    /**
     * The list constant `name` holds the same text as the literal that every dispatching override
     * compares listName against. If one is renamed without the other, calls for this list end in
     * invalidList.
     */
    interface list_F1_ATTACHMENT_CHAR {
      com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("F1_ATTACHMENT_CHAR");

      StringRowField ADHOC_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("ADHOC_CHAR_VAL");
      StringRowField ATTACHMENT_ID = new com.norritec.base.support.service.constants.StringRowField("ATTACHMENT_ID");
      StringRowField CHAR_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("CHAR_TYPE_CD");
      StringRowField CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL");
      StringRowField CHAR_VAL_FK1 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK1");
      StringRowField CHAR_VAL_FK2 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK2");
      StringRowField CHAR_VAL_FK3 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK3");
      StringRowField CHAR_VAL_FK4 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK4");
      StringRowField CHAR_VAL_FK5 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK5");
      /**
       * SEQ_NUM and VERSION are the only numeric fields in the characteristic row. All the others
       * are strings.
       */
      BigIntegerRowField SEQ_NUM = new com.norritec.base.support.service.constants.BigIntegerRowField("SEQ_NUM");
      StringRowField SRCH_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("SRCH_CHAR_VAL");
      BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
    }
  }

  /**
   * Declares no default values.
   */
  public interface DEFAULTS {
  }

  /**
   * The root hooks are final, so a subclass cannot skip the cast. Any entity that is not an
   * Attachment raises ClassCastException here, before the typed hook runs.
   */
  @Override
  protected final void afterReadRoot(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (Attachment)sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
    // Casts both arguments: the incoming DTO becomes Attachment_DTO and the stored entity becomes
    // Attachment. The typed hook can then compare new values against old ones.
    beforeChangeRoot(sourceElement, (Attachment_DTO)newDTO, (Attachment)originalEntity);
  }

  @Override
  protected final void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (Attachment)targetEntity);
  }

  @Override
  protected final void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (Attachment_DTO)newDTO);
  }

  @Override
  protected final void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (Attachment)newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (Attachment)targetEntity);
  }

  /**
   * The new id arrives as EntityId<? super Attachment> and is narrowed to Attachment_Id. The copy
   * returned by the typed hook is passed back unchanged.
   */
  @Override
  protected final Attachment copyEntityRoot(Attachment original, java.util.Map<String,Object> newIdFields, com.norritec.base.api.datatypes.EntityId<? super Attachment> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (Attachment_Id)newId, childDefinition);
  }

  /**
   * Empty by default, like the other root hooks below it, so a subclass overrides only the events
   * it needs.
   */
  protected void afterReadRoot(com.norritec.base.api.service.DataElement targetElement, Attachment sourceAttachment) {
  }

  protected void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement, Attachment_DTO newDTO, Attachment originalAttachment) {
  }

  protected void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement, Attachment targetAttachment) {
  }

  protected void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement, Attachment_DTO newDTO) {
  }

  protected void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement, Attachment newAttachment) {
  }

  protected void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement, Attachment targetAttachment) {
  }

  /**
   * The default copy is produced by privateCopyEntity. An override that does not call it decides
   * alone what copy is returned to the framework.
   */
  protected Attachment copyEntityRoot(Attachment originalAttachment, java.util.Map<String,Object> newIdFields, Attachment_Id newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
    return privateCopyEntity(originalAttachment, newIdFields, newId, childDefinition);
  }

  /**
   * Every list dispatcher follows this pattern. Calling equals on the literal means a null
   * listName yields false and goes to invalidList instead of throwing NullPointerException.
   */
  @Override
  protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, String listName, com.norritec.base.api.BusinessEntity sourceEntity) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      afterPopulateElement_F1_ATTACHMENT_CHAR(targetElement, sourceEntity);
      // The return stops the matching list from also falling through to invalidList below.
      return;
    }
    // Reached for every list name other than F1_ATTACHMENT_CHAR, including null.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String listName, com.norritec.base.api.DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      beforeChangeElement_F1_ATTACHMENT_CHAR(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.DataTransferObject newDto) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      beforeAddElement_F1_ATTACHMENT_CHAR(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(com.norritec.base.api.service.DataElement element, String listName, com.norritec.base.api.BusinessEntity entity) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      afterChangeElement_F1_ATTACHMENT_CHAR(element, entity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.BusinessEntity targetEntity) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      afterAddElement_F1_ATTACHMENT_CHAR(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.datatypes.EntityId targetId) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      aboutToDeleteElement_F1_ATTACHMENT_CHAR(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      afterPopulateList_F1_ATTACHMENT_CHAR(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Lets a subclass bind parameters of the list query from the parent attachment. The default
   * typed hook binds nothing.
   */
  @Override
  protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      bindListQuery_F1_ATTACHMENT_CHAR(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef, String listName) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      copyList_F1_ATTACHMENT_CHAR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * The null return is reached only when invalidList returns normally for an unknown list name.
   */
  @Override
  protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      return copyEntity_F1_ATTACHMENT_CHAR(original, newIdFields, newId, childDefinition);
    }
    // For a name other than F1_ATTACHMENT_CHAR, invalidList is called before the fall-through to
    // null.
    invalidList(listName);
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
    if ("F1_ATTACHMENT_CHAR".equals(listName)) {
      afterSaveList_F1_ATTACHMENT_CHAR(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * No list is handled here. Whatever name itemList reports, including F1_ATTACHMENT_CHAR, goes
   * straight to invalidList.
   */
  @Override
  protected final void createList(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  /**
   * Like createList, this routes every list name to invalidList.
   */
  @Override
  protected final void saveList(String listName, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
    invalidList(listName);
  }

  /**
   * A private bridge that narrows the arguments before the typed hook is called.
   */
  private void afterPopulateList_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
    // The casts are what make Java choose the protected overload, since its parameter types are
    // more specific. Without them this call would resolve to this same private method and recurse
    // until the stack overflows.
    afterPopulateList_F1_ATTACHMENT_CHAR(targetList, (AttachmentCharacteristics)sourceList, (Attachment)sourceListParent);
  }

  /**
   * Runs once the whole characteristic list has been built. It receives the entity collection and
   * the parent attachment, not the individual rows.
   */
  protected void afterPopulateList_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, AttachmentCharacteristics characteristics, Attachment sourceAttachment) {
  }

  private void copyList_F1_ATTACHMENT_CHAR(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
    copyList_F1_ATTACHMENT_CHAR((Attachment)originalOwner, (Attachment)newOwner, parentIdFields, listDef);
  }

  /**
   * The default copy of the characteristic list delegates to privateCopyList, passing the original
   * owner, the new owner, the parent id fields and the list definition unchanged.
   */
  protected void copyList_F1_ATTACHMENT_CHAR(Attachment originalOwner, Attachment newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * The private element bridges from here down all rely on the same overload resolution as the
   * list bridge. The cast arguments select the protected typed hook of the same name.
   */
  private void afterPopulateElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
    afterPopulateElement_F1_ATTACHMENT_CHAR(targetElement, (AttachmentCharacteristic)sourceEntity);
  }

  private void beforeChangeElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDTO, com.norritec.base.api.BusinessEntity originalAttachmentCharacteristic) {
    // Narrows the changed DTO to AttachmentCharacteristic_DTO and the stored entity to
    // AttachmentCharacteristic.
    beforeChangeElement_F1_ATTACHMENT_CHAR(sourceElement, (AttachmentCharacteristic_DTO)changedDTO, (AttachmentCharacteristic)originalAttachmentCharacteristic);
  }

  private void beforeAddElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newAttachmentCharacteristicDTO) {
    beforeAddElement_F1_ATTACHMENT_CHAR(sourceElement, (AttachmentCharacteristic_DTO)newAttachmentCharacteristicDTO);
  }

  private void afterChangeElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetAttachmentCharacteristic) {
    afterChangeElement_F1_ATTACHMENT_CHAR(sourceElement, (AttachmentCharacteristic)targetAttachmentCharacteristic);
  }

  private void afterAddElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetAttachmentCharacteristic) {
    afterAddElement_F1_ATTACHMENT_CHAR(sourceElement, (AttachmentCharacteristic)targetAttachmentCharacteristic);
  }

  /**
   * A generic bridge for copying one characteristic row. Both the original and the new id are
   * narrowed before the typed copy hook is called.
   */
  private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_F1_ATTACHMENT_CHAR(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
    // An unchecked cast back to E. The result is correct only when the framework's E is
    // AttachmentCharacteristic; any other type fails at the earlier cast of the original.
    return (E)copyEntity_F1_ATTACHMENT_CHAR((AttachmentCharacteristic)original, newIdFields, (AttachmentCharacteristic_Id)newId, childDefinition);
  }

  /**
   * Empty element hooks for the characteristic rows. Override only the events that need handling.
   */
  protected void afterPopulateElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement targetDataElement, AttachmentCharacteristic sourceAttachmentCharacteristic) {
  }

  protected void beforeChangeElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceDataElement, AttachmentCharacteristic_DTO changedDTO, AttachmentCharacteristic originalAttachmentCharacteristic) {
  }

  protected void beforeAddElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceDataElement, AttachmentCharacteristic_DTO newAttachmentCharacteristicDTO) {
  }

  protected void afterChangeElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceDataElement, AttachmentCharacteristic targetAttachmentCharacteristic) {
  }

  protected void afterAddElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceDataElement, AttachmentCharacteristic targetAttachmentCharacteristic) {
  }

  /**
   * The default copy of a single characteristic row delegates to privateCopyEntity with the new id
   * and the child definition.
   */
  protected AttachmentCharacteristic copyEntity_F1_ATTACHMENT_CHAR(AttachmentCharacteristic originalAttachmentCharacteristic, java.util.Map<String, Object> newIdFields, AttachmentCharacteristic_Id newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
    return privateCopyEntity(originalAttachmentCharacteristic, newIdFields, newId, childDefinition);
  }

  private void aboutToDeleteElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId) {
    // Narrows the raw EntityId to AttachmentCharacteristic_Id. An id of another type throws
    // ClassCastException before the hook runs.
    aboutToDeleteElement_F1_ATTACHMENT_CHAR(sourceElement, (AttachmentCharacteristic_Id)targetId);
  }

  /**
   * Receives only the id of the row about to be deleted. The default does nothing.
   */
  protected void aboutToDeleteElement_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.DataElement sourceElement, AttachmentCharacteristic_Id targetAttachmentCharacteristicId) {
  }

  private void bindListQuery_F1_ATTACHMENT_CHAR(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
    bindListQuery_F1_ATTACHMENT_CHAR(query, (Attachment)parentEntity);
  }

  /**
   * Parent attachment is already cast. The default leaves the query as the framework built it.
   */
  protected void bindListQuery_F1_ATTACHMENT_CHAR(com.norritec.base.api.BindableQuery query, Attachment parentAttachment) {
  }

  /**
   * Narrows the saved entity list to AttachmentCharacteristics and the parent to Attachment.
   */
  private void afterSaveList_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
    afterSaveList_F1_ATTACHMENT_CHAR(sourceList, (AttachmentCharacteristics)entityList, (Attachment)parentEntity);
  }

  /**
   * Runs after the characteristic list is saved. It gets both the submitted elements and the
   * entity list, so the two can be compared; the default does nothing.
   */
  protected void afterSaveList_F1_ATTACHMENT_CHAR(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList, AttachmentCharacteristics characteristics, Attachment parentAttachment) {
  }
}

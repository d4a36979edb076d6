package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.EntityCodeDescriptionQuery;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.service.InternalHeaderToIdMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.EntityPageMaintenanceDefinition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page maintenance whose root is a single business entity.
 * 
 *  The following methods are called during the operations on the root of the page and
 *  do nothing unless they are overridden. There are before/aboutTo and after methods for most
 *  operations involving the root of the page (2 for change - beforeChangeRoot and afterChangeRoot).
 *  <UL>
 *   <LI> beforeChangeRoot(DataElement sourceElement,DataTransferObject newDTO,BusinessEntity originalEntity)
 *   <LI> afterChangeRoot(DataElement sourceElement,BusinessEntity targetEntity)
 *   <LI> afterAddRoot(DataElement sourceElement,BusinessEntity newEntity)
 *   <LI> beforeAddRoot(DataElement sourceElement,DataTransferObject newDTO)
 *   <LI> aboutToDeleteRoot(DataElement sourceElement,BusinessEntity targetEntity)
 *   <LI> afterReadRoot(DataElement targetElement,BusinessEntity sourceEntity)  
 *  </UL>
 *  
 *  Copy is also a special case which has the protected method copyEntityRoot that
 *  can be overridden by subclasses.
 */
public abstract class EntityPageMaintenance<E extends BusinessEntity> extends AbstractPageMaintenance {

  private DataTransferObject<E> rootDTO;

  private E rootEntity;

  protected EntityPageMaintenanceDefinition getDefinition() {
    return (EntityPageMaintenanceDefinition) getAbstractDefinition();
  }

  protected String getEntityName() {
    return this.getDefinition().getEntity();
  }

  @Override
  public void change(DataElement element) {
    this.rootDTO = element.getPrimaryRow();
    this.rootEntity = retrieveEntity(this.rootDTO);

    startChanges();
    beforeChangeRoot(element,this.rootDTO,this.rootEntity);           
    this.rootEntity.setDTO(this.rootDTO);    
    afterChangeRoot(element,this.rootEntity);
    
    saveLists(this.rootEntity, element, getAbstractDefinition().getBody()); 
    saveChanges();        
    flushDependentCaches();
  }

  @Override
  public DataElement read(PageHeader header) {

    this.rootEntity = readRoot(header);
    
    return buildRootDataElementTree();
  }
  
  /**
   * This method can be called to read the root entity for this file. The header is generally built from the input parameters.
   *
   * @param header the header identifying the root entity
   * @return the root entity
   */
  protected E readRoot(PageHeader header) {

    EntityId<E> id = InternalHeaderToIdMapper.buildId(header, getEntityName());
    
    final E r = (id == null) ? null : id.getEntity();
    
    if (r == null) {
      throw new ApplicationError(StandardMessages.recordNotFoundError(id));
    }
    return r;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  protected PageHeader copy(final PageHeader header) {
    if (!(getDefinition().hasCopy())) {
      return super.copy(header);
    }
    
    final E original = readRoot(header);

    final EntityId<E> id = (EntityId<E>) IdHelper.getEntityIdFrom(original);

    Map<String, Object> originalIdFields = id.toMap();

    Map newIdFields = this.getNewRootIdFields(header, originalIdFields);
    
    EntityId<E> newId = (EntityId<E>) IdHelper.createId(id.getClass(), newIdFields);
    
    validateIdOnAdd(newId);

    startChanges();

    BusinessEntity busEntity = copyEntityRoot(original, newIdFields, newId, getDefinition().getBody());
    E newEntity = (E) busEntity;

    saveChanges();
    flushDependentCaches();
    
    // Need to re-pull the id in case the id generator reassigned it
    newId = (EntityId<E>) IdHelper.getEntityIdFrom(newEntity);
    
    return new PageHeader(newId, getDefinition().getService());

  }
  
  private Map<String, Object> getNewRootIdFields(PageHeader header, Map<String, Object> originalIdFields) {
    Map<String, Object> newIdFields = new HashMap<String, Object>(originalIdFields.size());

    for (String originalFieldName : originalIdFields.keySet()) {
      String newFieldName = "COPY_TO_"
          + originalFieldName;
      
      newIdFields.put(originalFieldName, header.get(newFieldName));
    }
    return newIdFields;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.support.pagemaintenance.AbstractPageMaintenance#add(com.norritec.base.api.service.DataElement)
   */
  @Override
  public PageHeader add(DataElement element) {
    rootDTO = (DataTransferObject<E>) element.getPrimaryRow();

    validateIdOnAdd(rootDTO.getId());

    startChanges();
    beforeAddRoot(element,this.rootDTO);
    this.rootEntity = rootDTO.newEntity();
    EntityId newId = IdHelper.getEntityIdFrom(this.rootEntity);
    afterAddRoot(element,this.rootEntity);

    saveLists(rootEntity, element, getAbstractDefinition().getBody());

    saveChanges();
    flushDependentCaches();

    return new PageHeader(newId, getDefinition().getService()); 
  }

  private void flushDependentCaches() {
    if (ApplicationMode.isStandalone()) {
      return;
    }
    
    String entityName = getEntityName();
    
    EntityCodeDescriptionQuery.flushCachesFor(entityName);
    
    flushRelatedWebCaches();
  }
  
  protected void flushRelatedWebCaches() {
    return;
  }

  private void validateIdOnAdd(final EntityId newId) {
    if (isKeySystemGenerated()) {
      return;
    }

    if (newId.isNull()) {
      throw new ApplicationError(StandardMessages.incompleteIdError(newId));
    }

    if (!newId.metaInfo().shouldValidateUniqueness()) {
      return;
    }
    
    if (newId.getEntity() != null) {
      throw new ApplicationError(StandardMessages.duplicateRecordError(newId));
    }
  }

  @Override
  public void delete(DataElement element) {
    this.rootDTO = (DataTransferObject<E>) element.getPrimaryRow();
    this.rootEntity = retrieveEntity(this.rootDTO);
    this.aboutToDeleteRoot(element,this.rootEntity);
    
    if(this.rootEntity instanceof SessionManagedEntity) {
      ((SessionManagedEntity)this.rootEntity).delete();
      
    } else {
      // not a top level entity, remove it from the parent
      List owningLists = ((OwnedChildEntity)this.rootEntity).getOwningLists();
      EntityList primaryOwner = (EntityList) owningLists.get(0);
      primaryOwner.remove(this.rootEntity);
    }
    
    flushDependentCaches();
  }
  
  private boolean isKeySystemGenerated() {
    return isKeySystemGenerated(getEntityName());
  }

  protected DataTransferObject<E> getRootDTO() {
    return this.rootDTO;
  }

  protected E getRootEntity() {
    return this.rootEntity;
  }

  protected DataElement buildRootDataElementTree() {
    DataElement dataElement = new DataElement();
    final DataTransferObject<E> dto = this.rootEntity.getDTO();
    dataElement.addRow(dto);

    UserExitObjectNotFoundWrapper wrapper = new UserExitObjectNotFoundWrapper() {
      @Override
      public void execute() {
        afterReadRoot(dataElement, rootEntity);
      }
    };
    wrapper.doWrapped(this, "buildRootDataElementTree for entity " + dto.getId());

    populateLists(dataElement,rootEntity,getDefinition().getBody());

    return dataElement;
  }

  /**
   * This method can be overridden in cases where the default copy behavior needs to be modified. This method is not to be confused
   * with copy(PageHeader). Overriding methods can call through to super to create the copied object and then
   * modify it before returning from this method.
   *
   * @param original the original entity to be copied
   * @param newIdFields the record ID fields for the entity to be created, read from the header fields starting with "COPY_TO_"
   * @param newId the ID of the entity to be created
   * @param childDefinition the definition of the page body used to copy the lists of this entity
   * @return the copied entity
   */
  @SuppressWarnings("unchecked")
  protected E copyEntityRoot(E original, final Map<String, Object> newIdFields,
      final EntityId<? super E> newId, final DataElementDefinition childDefinition) {

    final E r = privateCopyEntity(original, newIdFields, newId, childDefinition);

    return r;
  }

  protected void afterReadRoot(DataElement targetElement,BusinessEntity sourceEntity) {
    // This can be overridden by sub classes
  }

  protected void beforeChangeRoot(DataElement sourceElement,DataTransferObject newDTO,BusinessEntity originalEntity) {
    // This can be overridden by sub classes
  }

  protected void afterChangeRoot(DataElement sourceElement,BusinessEntity targetEntity) {
    // This can be overridden by sub classes
  }

  protected void afterAddRoot(DataElement sourceElement,BusinessEntity newEntity) {
    // This can be overridden by sub classes
  }

  protected void beforeAddRoot(DataElement sourceElement,DataTransferObject newDTO) {
    // This can be overridden by sub classes
  }

  protected void aboutToDeleteRoot(DataElement sourceElement,BusinessEntity targetEntity) {
    // This can be overridden by sub classes
  }
}

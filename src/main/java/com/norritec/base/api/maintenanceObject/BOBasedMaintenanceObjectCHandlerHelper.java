package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ProtectRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The change handling shared by the entities of maintenance objects whose records have a business
 * object (and, for a business object with a life cycle, a status): a new record gets the initial
 * status of its business object and its creation time, a status change stamps the time of the
 * change, the business object of a record can not change and must be one of the maintenance
 * object's, and every change is told to the maintenance object's audit algorithms.
 *
 * @param <E> the entity of the maintenance object's primary table
 */
public class BOBasedMaintenanceObjectCHandlerHelper<E extends BusinessEntity> {

  private final MaintenanceObject_Id maintenanceObjectId;

  private final PropertyHolder<E> entityProperties;

  private final Property businessObjectProperty;

  /**
   * @param entityProperties the properties of the entity
   * @param businessObjectProperties the properties of the business object, as the entity refers to it
   */
  public BOBasedMaintenanceObjectCHandlerHelper(MaintenanceObject_Id maintenanceObjectId, PropertyHolder<E> entityProperties,
      PropertyHolder<?> businessObjectProperties) {
    this.maintenanceObjectId = maintenanceObjectId;
    this.entityProperties = entityProperties;
    this.businessObjectProperty = businessObjectProperties.getReferencingProperty();
  }

  private MaintenanceObjectInfo getMaintenanceObjectInfo() {
    return MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
  }

  /**
   * Gives a new record the initial status of its business object (when it gives none) and the time
   * it is created.
   */
  public void prepareToAdd(DataTransferObject<E> newDTO) {
    MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
    BusinessObjectInfo boInfo = getBusinessObjectInfo(newDTO);
    if (boInfo != null && moInfo.hasStatusField() && boInfo.hasStatus()) {
      Property status = DTOFieldAccess.findProperty(entityProperties, moInfo.getStatusFieldName());
      if (DTOFieldAccess.isBlank(DTOFieldAccess.get(newDTO, status))) {
        BusinessObjectStatusCode initial = boInfo.getInitialStatus();
        if (initial != null) {
          DTOFieldAccess.set(newDTO, status, initial.getStatusString());
        }
      }
    }
    DateTime now = SessionHolder.getSession().getSystemDateTime();
    setIfBlank(newDTO, moInfo.getCreationDateTimeProperty(), now);
    setIfBlank(newDTO, moInfo.getStatusUpdateDateTimeProperty(), now);
  }

  /**
   * Stamps the time of a change of status.
   */
  public void prepareToChange(E unchangedEntity, DataTransferObject<E> newDTO) {
    MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
    if (!moInfo.hasStatusField() || moInfo.getStatusUpdateDateTimeProperty() == null) {
      return;
    }
    Property status = DTOFieldAccess.findProperty(entityProperties, moInfo.getStatusFieldName());
    Object newStatus = DTOFieldAccess.get(newDTO, status);
    Object oldStatus = DTOFieldAccess.get(unchangedEntity.getDTO(), status);
    if (newStatus != null && !newStatus.equals(oldStatus)) {
      DTOFieldAccess.set(newDTO, moInfo.getStatusUpdateDateTimeProperty(),
          SessionHolder.getSession().getSystemDateTime());
    }
  }

  public void handleAdd(E newEntity) {
    notifyOfChange(newEntity.getDTO());
  }

  public void handleAddOrChange(E businessEntity, DataTransferObject<E> oldDTO) {
    notifyOfChange(businessEntity.getDTO());
  }

  public void handleDelete(DataTransferObject<E> oldDTO) {
    notifyOfChange(oldDTO);
  }

  private void notifyOfChange(DataTransferObject<E> dto) {
    MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
    EntityId topEntityId = moInfo.getTopEntity(dto);
    moInfo.notifyOfChange(topEntityId);
  }

  /**
   * @return the rules of the records of the maintenance object
   */
  public ValidationRule[] getValidationRules() {
    return getValidationRules(new ValidationRule[0]);
  }

  /**
   * @return the rules of the records of the maintenance object, then the given ones
   */
  public ValidationRule[] getValidationRules(ValidationRule[] otherRules) {
    List<ValidationRule> result = new ArrayList<ValidationRule>();
    result.add(new ProtectRule("BO Based MO: Business object can not change",
        "The business object of a record can not be changed.", businessObjectProperty));
    result.add(new CustomRule<E>("BO Based MO: Business object of the maintenance object",
        "The business object of a record must be one of the record's maintenance object.",
        ValidateBusinessObjectOfMaintenanceObject.class));
    if (otherRules != null) {
      result.addAll(Arrays.asList(otherRules));
    }
    return result.toArray(new ValidationRule[result.size()]);
  }

  private BusinessObjectInfo getBusinessObjectInfo(DataTransferObject<E> dto) {
    Object boId = DTOFieldAccess.get(dto, businessObjectProperty);
    if (boId instanceof BusinessObject_Id) {
      return BusinessObjectInfoCache.getBusinessObjectInfo((BusinessObject_Id) boId);
    }
    return (boId == null || DTOFieldAccess.isBlank(boId)) ? null
        : BusinessObjectInfoCache.getBusinessObjectInfo(boId.toString().trim());
  }

  private static void setIfBlank(DataTransferObject<?> dto, Property property, Object value) {
    if (property != null && DTOFieldAccess.isBlank(DTOFieldAccess.get(dto, property))) {
      DTOFieldAccess.set(dto, property, value);
    }
  }

  /**
   * The business object of a record must belong to the maintenance object whose primary table holds
   * the record.
   */
  public static class ValidateBusinessObjectOfMaintenanceObject<T extends BusinessEntity> extends AbstractCustomValidation<T> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[0];
    }

    @Override
    public void validateAddOrChange(T changedBusinessEntity, DataTransferObject<T> oldDTO) {
      ContainerRegisteredEntityData<?> metaInfo = changedBusinessEntity.getDTO().metaInfo();
      MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(metaInfo.getTableId());
      if (moInfo == null) {
        return;
      }
      BusinessObjectInfo boInfo = moInfo.determineBusinessObjectInfo(changedBusinessEntity);
      if (boInfo == null) {
        return;
      }
      BusinessObject bo = boInfo.getBusinessObject();
      if (bo != null && !moInfo.getId().equals(bo.getMaintenanceObject().getId())) {
        addError(com.norritec.base.api.businessObject.batch.MessageRepository.businessObjectNotOfMaintenanceObject(bo,
            moInfo.getMaintenanceObject()));
      }
    }
  }
}

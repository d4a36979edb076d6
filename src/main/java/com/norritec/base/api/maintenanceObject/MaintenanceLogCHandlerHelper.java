package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ProtectRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The change handling shared by the log entries of the records of maintenance objects: a new entry
 * gets the time it is logged and the user who logs it, and an entry's time and type can not
 * change.
 *
 * @param <L> the log entity
 * @param <P> the entity of the record the log belongs to
 */
public class MaintenanceLogCHandlerHelper<L extends BusinessEntity, P extends BusinessEntity> {

  private final MaintenanceObject_Id maintenanceObjectId;

  private final PropertyHolder<L> logProperties;

  private final Property parentProperty;

  private final CharacteristicEntityLookup characteristicEntity;

  /**
   * @param parentProperties the properties of the record, as the log refers to it
   * @param characteristicEntity the characteristic entity of the log's characteristics
   */
  public MaintenanceLogCHandlerHelper(MaintenanceObject_Id maintenanceObjectId, PropertyHolder<L> logProperties,
      PropertyHolder<P> parentProperties, CharacteristicEntityLookup characteristicEntity) {
    this.maintenanceObjectId = maintenanceObjectId;
    this.logProperties = logProperties;
    this.parentProperty = parentProperties.getReferencingProperty();
    this.characteristicEntity = characteristicEntity;
  }

  public CharacteristicEntityLookup getCharacteristicEntity() {
    return characteristicEntity;
  }

  public Property getParentProperty() {
    return parentProperty;
  }

  private MaintenanceObjectInfo getMaintenanceObjectInfo() {
    return MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
  }

  private Property getLogDateTimeProperty() {
    Property result = getMaintenanceObjectInfo().getLogDateTimeProperty();
    return result != null ? result : DTOFieldAccess.findProperty(logProperties, "LOG_DTTM");
  }

  /**
   * Gives a new entry the time it is logged and the user, when it has none.
   */
  public void prepareToAdd(DataTransferObject<L> newDTO) {
    Property dateTime = getLogDateTimeProperty();
    if (dateTime != null && DTOFieldAccess.isBlank(DTOFieldAccess.get(newDTO, dateTime))) {
      DTOFieldAccess.set(newDTO, dateTime, SessionHolder.getSession().getSystemDateTime());
    }
    Property user = DTOFieldAccess.findProperty(logProperties, "USER_ID");
    String userId = SessionHolder.getSession().getRequestContext().getUserId();
    if (user != null && !StringUtilities.isBlankOrNull(userId) && DTOFieldAccess.isBlank(DTOFieldAccess.get(newDTO, user))) {
      DTOFieldAccess.set(newDTO, user, new User_Id(userId));
    }
  }

  /**
   * Keeps the time an entry was logged.
   */
  public void prepareToChange(L unchangedEntity, DataTransferObject<L> newDTO) {
    Property dateTime = getLogDateTimeProperty();
    if (dateTime != null) {
      DTOFieldAccess.set(newDTO, dateTime, DTOFieldAccess.get(unchangedEntity.getDTO(), dateTime));
    }
  }

  public ValidationRule[] getValidationRules() {
    List<ValidationRule> result = new ArrayList<ValidationRule>();
    Property type = DTOFieldAccess.findProperty(logProperties, "LOG_ENTRY_TYPE_FLG");
    if (type != null) {
      result.add(new ProtectRule("MO Log: Log entry type can not change",
          "The type of a log entry can not be changed.", type));
    }
    Property dateTime = getLogDateTimeProperty();
    if (dateTime != null) {
      result.add(new ProtectRule("MO Log: Log date/time can not change",
          "The time of a log entry can not be changed.", dateTime));
    }
    return result.toArray(new ValidationRule[result.size()]);
  }
}

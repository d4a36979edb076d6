package com.norritec.base.api.businessObject.batch;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.util.Set;
import java.util.TreeSet;

/**
 * Messages of the batch processes that transition business objects.
 */
public class MessageRepository extends CommonMessages {

  public static final int BATCH_QUERY_ORDER_BY_IS_NOT_CORRECT = 25410;

  public static final int BUSINESS_OBJECT_NOT_OF_MAINTENANCE_OBJECT = 25411;

  public static final int RESTRICTION_REQUIRES_MAINTENANCE_OBJECT = 25412;

  public static final int BUSINESS_OBJECT_FIELD_REQUIRED = 25413;

  public static final int BUSINESS_OBJECT_HAS_NO_SUCH_STATUS = 25414;

  public static final int MAINTENANCE_OBJECT_HAS_NO_TYPE_FIELD = 25415;

  public static final int MAINTENANCE_OBJECT_HAS_NO_PRIMARY_TABLE = 25416;

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The order of the batch's query names columns that are the same column once their qualifiers
   * are dropped.
   */
  public static ServerMessage batchQueryOrderByIsNotCorrect(Set<String> multiplyReferencedColumns) {
    MessageParameters params = new MessageParameters();
    params.addRawString(new TreeSet<String>(multiplyReferencedColumns).toString());
    return getInstance().getMessage(BATCH_QUERY_ORDER_BY_IS_NOT_CORRECT, params);
  }

  /**
   * The business object the batch is restricted to is not one of the batch's maintenance object.
   */
  public static ServerMessage businessObjectNotOfMaintenanceObject(BusinessObject businessObject,
      MaintenanceObject maintenanceObject) {
    MessageParameters params = new MessageParameters();
    params.addRawString(businessObject.getId().getTrimmedValue());
    params.addRawString(maintenanceObject.getId().getTrimmedValue());
    return getInstance().getMessage(BUSINESS_OBJECT_NOT_OF_MAINTENANCE_OBJECT, params);
  }

  /**
   * The named restriction can only be used when the batch is restricted to one maintenance object.
   */
  public static ServerMessage restrictionRequiresMaintenanceObject(String parameterName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(parameterName);
    return getInstance().getMessage(RESTRICTION_REQUIRES_MAINTENANCE_OBJECT, params);
  }

  /**
   * The maintenance object keeps no business object in a field of its records, which the batch
   * needs to select them.
   */
  public static ServerMessage businessObjectFieldRequired(MaintenanceObject maintenanceObject) {
    MessageParameters params = new MessageParameters();
    params.addRawString(maintenanceObject.getId().getTrimmedValue());
    return getInstance().getMessage(BUSINESS_OBJECT_FIELD_REQUIRED, params);
  }

  /**
   * The status the batch is restricted to is not a status of the business object.
   */
  public static ServerMessage businessObjectHasNoSuchStatus(BusinessObject businessObject, String status) {
    MessageParameters params = new MessageParameters();
    params.addRawString(status);
    params.addRawString(businessObject.getId().getTrimmedValue());
    return getInstance().getMessage(BUSINESS_OBJECT_HAS_NO_SUCH_STATUS, params);
  }

  /**
   * The batch is restricted to a type, but the maintenance object has no type field.
   */
  public static ServerMessage maintenanceObjectHasNoTypeField(MaintenanceObject maintenanceObject) {
    MessageParameters params = new MessageParameters();
    params.addRawString(maintenanceObject.getId().getTrimmedValue());
    return getInstance().getMessage(MAINTENANCE_OBJECT_HAS_NO_TYPE_FIELD, params);
  }

  /**
   * The maintenance object has no primary table (with a key) for the To Do entries of errors to
   * refer to.
   */
  public static ServerMessage maintenanceObjectHasNoPrimaryTable(MaintenanceObject maintenanceObject) {
    MessageParameters params = new MessageParameters();
    params.addRawString(maintenanceObject.getId().getTrimmedValue());
    return getInstance().getMessage(MAINTENANCE_OBJECT_HAS_NO_PRIMARY_TABLE, params);
  }
}

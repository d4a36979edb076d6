/*
 * Builds the messages the maintenance object helpers raise, by number and parameters, through the
 * getMessage inherited from CommonMessages. The static factory method fills the parameters in the
 * order the message text expects and asks a single shared instance for the message.
 */
package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the maintenance object helpers.
 */
public class MessageRepository extends CommonMessages {

  /**
   * The message number passed to getMessage for this message.
   */
  public static final int BO_MUST_BE_ASSOCIATED_WITH_CORRECT_MO = 25417;

  private static MessageRepository instance;

  /**
   * Created on the first call and reused afterwards.
   */
  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The business object given for the record belongs to another maintenance object than the one
   * the record's kind requires.
   */
  public static ServerMessage boMustBeAssociatedWithCorrectMo(BusinessEntity entity, BusinessObject businessObject,
      MaintenanceObject expectedMaintenanceObject) {
    MessageParameters params = new MessageParameters();
    // A null entity gives an empty first parameter instead of failing; the other two parameters
    // are the business object's id and the expected maintenance object's id, both trimmed.
    EntityId<?> id = (entity == null) ? null : IdHelper.getEntityIdFrom(entity);
    params.addRawString(id == null ? "" : id.toString());
    params.addRawString(businessObject.getId().getTrimmedValue());
    params.addRawString(expectedMaintenanceObject.getId().getTrimmedValue());
    return getInstance().getMessage(BO_MUST_BE_ASSOCIATED_WITH_CORRECT_MO, params);
  }
}

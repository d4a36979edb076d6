/*
 * Market process type change handler that passes every add, change and validation call on to one
 * helper bound to maintenance object F1-MKTPRCTYP. The helper is built from the entity's
 * properties and the business object property returned by lookOnBusinessObject.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;

public class MarketProcessType_CHandler extends
    com.norritec.base.api.changehandling.AbstractChangeHandler<MarketProcessType> {

  /**
   * Final and created with the handler, so all four hooks share this one helper and its
   * configuration.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper<MarketProcessType> helper = new BOBasedMaintenanceObjectCHandlerHelper<MarketProcessType>(
      new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id(
          "F1-MKTPRCTYP"), MarketProcessType.properties,
      MarketProcessType.properties.lookOnBusinessObject());

  /**
   * {@inheritDoc}
   */
  public void prepareToAdd(
      com.norritec.base.api.DataTransferObject<MarketProcessType> newDTO) {
    helper.prepareToAdd(newDTO);
  }

  /**
   * {@inheritDoc}
   */
  public void handleAddOrChange(MarketProcessType businessEntity,
      com.norritec.base.api.DataTransferObject<MarketProcessType> oldDTO) {
    helper.handleAddOrChange(businessEntity, oldDTO);
  }

  /**
   * {@inheritDoc}
   */
  public void prepareToChange(MarketProcessType unchangedEntity,
      com.norritec.base.api.DataTransferObject<MarketProcessType> newDTO) {

    helper.prepareToChange(unchangedEntity, newDTO);

  }

  /**
   * {@inheritDoc}
   */
  public com.norritec.base.api.changehandling.ValidationRule[] getValidationRules() {
    return helper.getValidationRules();
  }

}

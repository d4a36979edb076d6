/*
 * Implements the two scope queries by comparing getLookup() with equals against
 * ServiceCatalogScopeLookup.constants fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServiceCatalogScopeLookup_Gen extends AbstractComponentLookup<ServiceCatalogScopeLookup> {

  @Override
  public String fieldName() {
    return "SVC_CATALOG_SCOPE_FLG         ";
  }

  /************************  MSTR - Master *******************************/
  public boolean isMaster() {
    // For one lookup, at most one of isMaster and isSlave is true, provided the two stored values
    // are unequal.
    return getLookup().equals(ServiceCatalogScopeLookup.constants.MASTER);
  }

  /************************  SLVE - Slave *******************************/
  public boolean isSlave() {
    return getLookup().equals(ServiceCatalogScopeLookup.constants.SLAVE);
  }

}

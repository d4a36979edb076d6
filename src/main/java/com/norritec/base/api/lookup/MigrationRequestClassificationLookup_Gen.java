/*
 * Tells how a migration request's object list was classified, as criteria based, group or entity
 * list, by comparing getLookup() with each MigrationRequestClassificationLookup constant, which
 * must have been initialized beforehand.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MigrationRequestClassificationLookup_Gen extends
    AbstractComponentLookup<MigrationRequestClassificationLookup> {

  @Override
  public String fieldName() {
    return "MIGR_REQ_CLASS_FLG            ";
  }

  public boolean isCriteriaBased() {
    return this.getLookup().equals(MigrationRequestClassificationLookup.constants.CRITERIA_BASED);
  }

  public boolean isGroup() {
    return this.getLookup().equals(MigrationRequestClassificationLookup.constants.GROUP);
  }

  public boolean isEntityList() {
    return this.getLookup().equals(MigrationRequestClassificationLookup.constants.ENTITY_LIST);
  }
}

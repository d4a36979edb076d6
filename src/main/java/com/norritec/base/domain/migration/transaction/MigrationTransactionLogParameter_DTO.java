/*
 * Holds a detached, editable copy of a message parameter's version, value and type, from which
 * newEntity builds the entity.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MigrationTransactionLogParameter_DTO extends
    AbstractDataTransferObject<MigrationTransactionLogParameter> implements Versioned {
  private long version;

  /**
   * Value and type start non-null, so the getters return a usable object before any setter runs.
   */
  private String messageParameterValue = "";

  private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(
      MessageParameterTypeLookup.class, "");

  @Override
  public String entityName() {
    return "migrationTransactionLogParameter";
  }

  @Override
  public MigrationTransactionLogParameter_Id getId() {
    // The id is kept by the base class and cast back to this entity's own id type.
    return (MigrationTransactionLogParameter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return this.version;
  }

  public void setVersion(final long newVersion) {
    this.version = newVersion;
  }

  public String getMessageParameterValue() {
    return this.messageParameterValue;
  }

  public void setMessageParameterValue(final String value) {
    // The limit of 30 matches the length declared on the entity's messageParameterValue property;
    // modifyVarCharString receives the property name along with that limit.
    this.messageParameterValue = modifyVarCharString("messageParameterValue", value, 30);
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    return this.messageParameterType;
  }

  public void setMessageParameterType(final MessageParameterTypeLookup value) {
    this.messageParameterType = value;
  }

  @Override
  public MigrationTransactionLogParameter newEntity() {
    return abstractNewEntity();
  }
}

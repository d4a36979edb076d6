/*
 * Mutable holder for a log message parameter's value, type and version; newEntity turns it into an
 * entity.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationObjectLogParm, used to create or update the entity.
 */
public class MigrationObjectLogParm_DTO extends AbstractDataTransferObject<MigrationObjectLogParm> implements Versioned {

  /**
   * Zero until setVersion is called.
   */
  private long version;
  /**
   * Empty rather than null by default.
   */
  private String messageParameterValue = "";
  /**
   * Each DTO starts with the instance LookupHelper returns for an empty code, obtained when the
   * object is created.
   */
  private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

  @Override
  public String entityName() {
    return "migrationObjectLogParm";
  }

  @Override
  public MigrationObjectLogParm_Id getId() {
    // Throws ClassCastException if the stored id belongs to another key type.
    return (MigrationObjectLogParm_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public String getMessageParameterValue() {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value) {
    this.messageParameterValue = value;
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    return messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup value) {
    this.messageParameterType = value;
  }

  @Override
  public MigrationObjectLogParm newEntity() {
    return abstractNewEntity();
  }
}

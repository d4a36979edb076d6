/*
 * Holds a version, a parameter value and a parameter type for a MigrationDataSetLogParm, while the
 * composite key sits in the id kept by the base DTO. newEntity leaves building the entity to the
 * base class.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationDataSetLogParm, used to create or update the entity.
 */
public class MigrationDataSetLogParm_DTO extends AbstractDataTransferObject<MigrationDataSetLogParm> implements Versioned {

  private long version;
  /**
   * The value starts as an empty string and the type as the lookup instance fetched for an empty
   * code, so an untouched DTO holds these defaults rather than null. The setters accept null
   * without restoring them.
   */
  private String messageParameterValue = "";
  private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

  @Override
  public String entityName() {
    return "migrationDataSetLogParm";
  }

  @Override
  public MigrationDataSetLogParm_Id getId() {
    // The cast throws ClassCastException if an id of any other type was set on this DTO.
    return (MigrationDataSetLogParm_Id) getAbstractId();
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
  public MigrationDataSetLogParm newEntity() {
    return abstractNewEntity();
  }
}

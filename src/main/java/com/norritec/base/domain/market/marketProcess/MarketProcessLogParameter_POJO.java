/*
 * Plain data holder in the shape of the persisted parameter: a composite POJO id, the parameter
 * value, a parameter type lookup and a version number. Each field has a plain getter and setter
 * that does no checking.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * The plain old Java object associated with the entity.
 */

public class MarketProcessLogParameter_POJO
{
  private MarketProcessLogParameter_POJO_Id id;
  private String messageParameterValue;
  private HibernatePOJOLookup               messageParameterType;
  /**
   * Public, yet also exposed through getVersion and setVersion.
   */
  public long                               version;

  public MarketProcessLogParameter_POJO_Id getId()
  {
    return id;
  }

  public void setId(MarketProcessLogParameter_POJO_Id newId)
  {
    id = newId;
  }

  public String getMessageParameterValue()
  {
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value)
  {
    messageParameterValue = value;
  }

  public HibernatePOJOLookup getMessageParameterType()
  {
    return messageParameterType;
  }

  public void setMessageParameterType(HibernatePOJOLookup value)
  {
    messageParameterType = value;
  }

  public long getVersion()
  {
    return version;
  }

  public void setVersion(long newVersion)
  {
    version = newVersion;
  }

  public String toString()
  {
    // Describes the object by its id alone, so id must be set before this is called.
    return "Entity: " + id.toString();
  }
}

package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transfer object for a market process log entry. Strings start as empty rather than null. The log
 * entry type starts as a lookup instance rather than null. The ids and the log time start as null.
 */
public class MarketProcessLog_DTO extends
    AbstractDataTransferObject<MarketProcessLog> implements Versioned
{
  private long                      version;
  private String                    status = "";
  private String                    longDescription = "";
  private String                    characteristicValueForeignKey1 = "";
  private String                    characteristicValueFK2 = "";
  private String                    characteristicValueFK5 = "";
  private String                    characteristicValue = "";
  private String                    adhocCharacteristicValue = "";
  private LogEntryTypeLookup        logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
  private String                    characteristicValueFK3 = "";
  private String                    characteristicValueFk4 = "";
  /**
   * No default time; stays null until set.
   */
  private DateTime                  logDateTime = null;
  private User_Id                   userId;
  private Message_Id                messageId;
  private BusinessObjectStatusReason_Id statusReasonId;
  private CharacteristicType_Id     characteristicTypeId;

  public String entityName()
  {
    return "marketProcessLog";
  }

  /**
   * The key is held by the base class and cast here.
   */
  public MarketProcessLog_Id getId()
  {
    return (MarketProcessLog_Id) getAbstractId();
  }

  public long getVersion()
  {
    return version;
  }

  public void setVersion(long newVersion)
  {
    version = newVersion;
  }

  /**
   * Statuses that a log entry can be assigned.
   */
  public String getStatus()
  {
    return status;
  }

  public void setStatus(String value)
  {
    this.status = value;
  }

  /**
   * The log message.
   */
  public String getLongDescription()
  {
    return longDescription;
  }

  public void setLongDescription(String value)
  {
    // The stored value is whatever modifyVarCharString returns for a 4000 limit, not the argument
    // itself.
    this.longDescription =
      modifyVarCharString("longDescription", value, 4000);
  }

  /**
   * A foreign key that you want to associate with a log. For example, an account ID, bill ID number, and so on.
   */
  public String getCharacteristicValueForeignKey1()
  {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value)
  {
    // All five foreign key setters use a 50 limit; the ad hoc value uses 254.
    this.characteristicValueForeignKey1 =
      modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }

  /**
   * A second foreign key that you want to associate with a log. For example, an account ID, bill ID number, and so on.
   */
  public String getCharacteristicValueFK2()
  {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value)
  {
    this.characteristicValueFK2 =
      modifyVarCharString("characteristicValueFK2", value, 50);
  }

  /**
   * A fifth foreign key that you want to associate with a log.
   */
  public String getCharacteristicValueFK5()
  {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value)
  {
    this.characteristicValueFK5 =
      modifyVarCharString("characteristicValueFK5", value, 50);
  }

  /**
   * Characteristics that you can associate with this log entry.
   */
  public String getCharacteristicValue()
  {
    return characteristicValue;
  }

  public void setCharacteristicValue(String value)
  {
    // Stored as given, without the modifyVarCharString step the other string setters use.
    this.characteristicValue = value;
  }

  /**
   * The ad hoc log entry characteristic. This value will modify a pre-defined characteristic type on which the ad hoc
   * characteristic is based.
   */
  public String getAdhocCharacteristicValue()
  {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value)
  {
    this.adhocCharacteristicValue =
      modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  /**
   * The sub-type of the log entry.
   */
  public LogEntryTypeLookup getLogEntryType()
  {
    return logEntryType;
  }

  public void setLogEntryType(LogEntryTypeLookup value)
  {
    // Accepts null, replacing the non-null default.
    this.logEntryType = value;
  }

  /**
   * A third foreign key that you want to associate with a log.
   */
  public String getCharacteristicValueFK3()
  {
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value)
  {
    this.characteristicValueFK3 =
      modifyVarCharString("characteristicValueFK3", value, 50);
  }

  /**
   * A fourth foreign key that you want to associate with a log.
   */
  public String getCharacteristicValueFk4()
  {
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value)
  {
    this.characteristicValueFk4 =
      modifyVarCharString("characteristicValueFk4", value, 50);
  }

  /**
   * The date and time of the log.
   */
  public DateTime getLogDateTime()
  {
    return logDateTime;
  }

  public void setLogDateTime(DateTime value)
  {
    this.logDateTime = value;
  }

  /**
   * The user who made the log entry.
   */
  public User_Id getUserId()
  {
    return userId;
  }

  public void setUserId(User_Id theValue)
  {
    userId = theValue;
  }

  /**
   * Returns null for both a missing id and a NULL id, so no lookup is made for an empty id.
   */
  public User fetchUser()
  {
    User_Id id = getUserId();
    if (id != null && !id.isNull())
    {
      return id.getEntity();
    }
    else
    {
      return null;
    }
  }

  /**
   * A message ID and specific information about the message, if any.
   */
  public Message_Id getMessageId()
  {
    return messageId;
  }

  public void setMessageId(Message_Id theValue)
  {
    messageId = theValue;
  }

  /**
   * Same null handling as fetchUser; fetchStatusReason and fetchCharacteristicType follow it too.
   */
  public Message fetchMessage()
  {
    Message_Id id = getMessageId();
    if (id != null && !id.isNull())
    {
      return id.getEntity();
    }
    else
    {
      return null;
    }
  }

  /**
   * The reason that explains the status of this object.
   */
  public BusinessObjectStatusReason_Id getStatusReasonId()
  {
    return statusReasonId;
  }

  public void setStatusReasonId(BusinessObjectStatusReason_Id theValue)
  {
    statusReasonId = theValue;
  }

  public BusinessObjectStatusReason fetchStatusReason()
  {
    BusinessObjectStatusReason_Id id = getStatusReasonId();
    if (id != null && !id.isNull())
    {
      return id.getEntity();
    }
    else
    {
      return null;
    }
  }

  public CharacteristicType_Id getCharacteristicTypeId()
  {
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_Id theValue)
  {
    characteristicTypeId = theValue;
  }

  public CharacteristicType fetchCharacteristicType()
  {
    CharacteristicType_Id id = getCharacteristicTypeId();
    if (id != null && !id.isNull())
    {
      return id.getEntity();
    }
    else
    {
      return null;
    }
  }

  /**
   * Builds the entity through abstractNewEntity.
   */
  public MarketProcessLog newEntity()
  {
    return abstractNewEntity();
  }
}

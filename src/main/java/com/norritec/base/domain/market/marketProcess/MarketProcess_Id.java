package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings("javadoc")
public class MarketProcess_Id extends StringId<MarketProcess> {

  /**
   * Length bound for the string id, returned by fieldSize for data length checks.
   */
  public static final int FIELD_SIZE = 14;
  /**
   * Shared constant for an absent market process id.
   */
  public static final MarketProcess_Id NULL = new MarketProcess_Id("");

  public MarketProcess_Id(final String marketProcessId)  {
    super(marketProcessId);
  }

  public MarketProcess_Id(final Map valuePairs)  {
    super(valuePairs);
  }

  /**
   * This field corresponds to the DB field MKTPROC_ID.
   *
   * @see com.norritec.base.api.datatypes.Id#getFieldName()
   */
  public String getFieldName()  {
    // Column name that this id maps to.
    return "MKTPROC_ID";
  }

  /**
   * The name of this entity.
   *
   * @return entity name
   */
  public String getEntityName()  {
    return "marketProcess";
  }

  /**
   * The size of this field for data length checking.
   *
   * @return field length
   */
  public int fieldSize()  {
    return FIELD_SIZE;
  }

  /**
   * The class used by Hibernate for converting between Id and DB column.
   *
   * @return java.lang.Class
   */
  protected Class getUserTypeClass()  {
    // StringIdType converts this id to and from the column.
    return StringIdType.class;
  }

  /**
   * Returns the Class of the entity corresponding to this Id.
   *
   * @return the Class of the entity corresponding to this Id.
   */
  public Class<MarketProcess> getEntityInterface()  {
    return MarketProcess.class;
  }
}

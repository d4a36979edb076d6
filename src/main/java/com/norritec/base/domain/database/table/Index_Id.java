package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

// START OF ID 1
/**
 * Id Class.
 */
public class Index_Id extends StringId<Index> {
  /**
   * Maximum length of an index code, stored in column IDX_CD.
   */
  public static final int FIELD_SIZE = 12;

  /**
   * Shared null id that Index_Per passes to the framework when applying DTO values.
   */
  public static final Index_Id NULL = new Index_Id("");

  /**
   * Constructor which takes a string as a parameter.
   */
  public Index_Id(String indexCode) {
    super(indexCode);
  }

  /**
   * Constructor which takes a map as a parameter.
   */
  public Index_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "IDX_CD";
  }

  public String getEntityName() {
    return "index";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<Index> getEntityInterface() {
    return Index.class;
  }

}

// END OF ID 1

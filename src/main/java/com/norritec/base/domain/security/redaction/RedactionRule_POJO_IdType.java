package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

// Hibernate Type for the Id class
public class RedactionRule_POJO_IdType extends HibernatePOJOStringIdType {

  /**
   * Used by Hibernate to get the class for the Id.
   */
  public Class returnedClass() {
    return RedactionRule_POJO_Id.class;
  }

  /**
   * Wraps each column string in the id class that returnedClass reports. The two must name the
   * same class.
   */
  protected HibernatePOJOStringId getId(String value) {
    return new RedactionRule_POJO_Id(value);
  }
}

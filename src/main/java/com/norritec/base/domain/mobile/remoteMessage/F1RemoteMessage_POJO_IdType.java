package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate user type that turns stored strings into F1RemoteMessage_POJO_Id; returnedClass and
 * getId must name the same class.
 */
public class F1RemoteMessage_POJO_IdType extends HibernatePOJOStringIdType {

  public F1RemoteMessage_POJO_IdType() {
    super();
  }

  /**
   * Returns the entity identifier class that this user type is used with
   */
  public Class returnedClass() {
    return F1RemoteMessage_POJO_Id.class;
  }

  /**
   * Creates a new entity id object with the given string id value
   */
  protected HibernatePOJOStringId getId(String value) {
    return new F1RemoteMessage_POJO_Id(value);
  }
}

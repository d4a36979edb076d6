/*
 * Hibernate user type that maps a string column to CubeView_POJO_Id by wrapping each read value in
 * a new one.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_POJO_IdType extends com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType {

  public Class returnedClass() {
    return CubeView_POJO_Id.class;
  }

  protected com.norritec.base.api.datatypes.HibernatePOJOStringId getId(String value) {
    return new CubeView_POJO_Id(value);
  }
}

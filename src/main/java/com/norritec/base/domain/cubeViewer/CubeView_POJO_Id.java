/*
 * String key for the POJO-side cube view, matching CubeView_Id in column name, entity name and
 * 30-character size, and naming CubeView_Id as its counterpart.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOStringId {
  public static final int FIELD_SIZE = 30;

  public CubeView_POJO_Id(String cubeView) {
    super(cubeView);
  }

  public String getFieldName() {
    return "CUBE_VIEW_CD";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cubeView";
  }

  public String getSimpleIdClassName() {
    return "CubeView_Id";
  }
}

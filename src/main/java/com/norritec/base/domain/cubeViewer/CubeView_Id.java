/*
 * Typed string key for a cube view that gives its column name, entity name, a 30-character field
 * size and the string user type used to map it.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_Id extends com.norritec.base.api.datatypes.StringId<CubeView> {
  public static final int FIELD_SIZE = 30;

  /**
   * One shared instance, created once at class load and reused by every reference to
   * CubeView_Id.NULL.
   */
  public static final CubeView_Id NULL = new CubeView_Id("");

  public CubeView_Id(String cubeView) {
    super(cubeView);
  }

  public CubeView_Id(java.util.Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "CUBE_VIEW_CD";
  }

  public String getEntityName() {
    return "cubeView";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return com.norritec.base.support.hibernatetypes.StringIdType.class;
  }

  protected boolean isVarChar() {
    return true;
  }

  public Class<CubeView> getEntityInterface() {
    return CubeView.class;
  }
}

package com.norritec.base.api.businessObject;

/**
 * The settings of a move by name (see {@link SchemaMoveByNameHelper}): how fields, list rows and raw
 * nodes the target has are treated, and whether the attributes of elements are moved too. By
 * default values are merged and the attributes are not moved.
 */
public class SchemaMoveByNameContext {

  private SchemaMoveByNameFieldMode fieldMode = SchemaMoveByNameFieldMode.MERGE;

  private SchemaMoveByNameListMode listMode = SchemaMoveByNameListMode.MERGE;

  private SchemaMoveByNameRawMode rawMode = SchemaMoveByNameRawMode.MERGE;

  private boolean copyAttributes;

  public SchemaMoveByNameContext() {
  }

  public SchemaMoveByNameContext(SchemaMoveByNameFieldMode fieldMode, SchemaMoveByNameListMode listMode,
      SchemaMoveByNameRawMode rawMode, boolean copyAttributes) {
    setFieldMode(fieldMode);
    setListMode(listMode);
    setRawMode(rawMode);
    this.copyAttributes = copyAttributes;
  }

  public SchemaMoveByNameFieldMode getFieldMode() {
    return fieldMode;
  }

  public void setFieldMode(SchemaMoveByNameFieldMode fieldMode) {
    this.fieldMode = (fieldMode == null) ? SchemaMoveByNameFieldMode.MERGE : fieldMode;
  }

  public SchemaMoveByNameListMode getListMode() {
    return listMode;
  }

  public void setListMode(SchemaMoveByNameListMode listMode) {
    this.listMode = (listMode == null) ? SchemaMoveByNameListMode.MERGE : listMode;
  }

  public SchemaMoveByNameRawMode getRawMode() {
    return rawMode;
  }

  public void setRawMode(SchemaMoveByNameRawMode rawMode) {
    this.rawMode = (rawMode == null) ? SchemaMoveByNameRawMode.MERGE : rawMode;
  }

  public void setCopyAttributes(boolean copyAttributes) {
    this.copyAttributes = copyAttributes;
  }

  public boolean shouldCopyAttributes() {
    return copyAttributes;
  }

  /**
   * @return whether the target's list rows that no source row matches are removed
   */
  public boolean shouldDeleteTargetListElementsUnreferencedBySource() {
    return listMode == SchemaMoveByNameListMode.DESTRUCTIVE;
  }

  /**
   * @return whether the target's list rows are all removed before the source's are moved
   */
  public boolean shouldInitiallyClearTargetLists() {
    return listMode == SchemaMoveByNameListMode.REPLACE;
  }

  @Override
  public String toString() {
    return "fields " + fieldMode + ", lists " + listMode + ", raw " + rawMode + (copyAttributes ? ", attributes" : "");
  }
}

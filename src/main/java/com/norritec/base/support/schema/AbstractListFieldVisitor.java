package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

/**
 * A visitor of the fields of one row of a list: the list's fields and those of its groups, not
 * those of the lists inside it.
 */
public abstract class AbstractListFieldVisitor extends SchemaVisitor {

  private final SchemaListMD listMD;

  protected AbstractListFieldVisitor(SchemaListMD listMD) {
    this.listMD = listMD;
  }

  protected final SchemaListMD getListMD() {
    return listMD;
  }

  /**
   * @return whether the field is part of the key of the list's rows
   */
  protected boolean isPrimeKey(SchemaFieldMD field) {
    return field.isPrimeKey();
  }

  /**
   * A list inside the row has rows of its own, whose fields are not the row's.
   */
  @Override
  public void visitList(SchemaListMD list) {
  }

  @Override
  public void visitRaw(SchemaRawMD rawMD) {
  }
}

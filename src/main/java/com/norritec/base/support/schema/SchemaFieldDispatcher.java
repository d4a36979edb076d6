/*
 * One callback per field data type, ten in all, so an implementation handles each type in its own
 * method. Every implementation must provide all ten, and adding a type means adding a method here
 * and to each of them.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeIntervalMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeMD;

/**
 * Receives a schema field by its data type (double dispatch through the field's accept method).
 */
public interface SchemaFieldDispatcher {

  void visitBoolean(SchemaFieldBooleanMD field);

  void visitDate(SchemaFieldDateMD field);

  void visitDateTime(SchemaFieldDateTimeMD field);

  void visitTime(SchemaFieldTimeMD field);

  void visitTimeInterval(SchemaFieldTimeIntervalMD field);

  void visitNumber(SchemaFieldNumberMD field);

  void visitMoney(SchemaFieldMoneyMD field);

  void visitString(SchemaFieldStringMD field);

  void visitLookup(SchemaFieldLookupMD field);

  /**
   * Extended lookups have their own callback, so they never reach visitLookup.
   */
  void visitExtendedLookup(SchemaFieldExtendedLookupMD field);
}

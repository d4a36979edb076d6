/*
 * Double dispatch over column metadata. visit hands the visitor to the column, and the column
 * calls back the method for its own kind. By default each kind method either forwards to a group
 * method or fails, and every group method fails too. A subclass therefore overrides a single kind
 * where one column type needs its own handling, or a whole group where several share it. Anything
 * it leaves alone is rejected when first met.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.support.migration.md.fields.AbstractIntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.AbstractScaledTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.AbstractSizedStringLikeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.BooleanTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.CharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.ClobTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DayofMonthTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DecimalTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DurationTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.IntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.LookupTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MoneyTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MonthInYearFieldMetaData;
import com.norritec.base.support.migration.md.fields.TimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.VarCharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.XMLTypeTableFieldMetaData;

/**
 * Visits the columns of a table by kind. Char and varchar columns fall back on
 * visitSizedStringLikeField, decimal and money on visitScaledField, integer, duration and month in
 * year on visitIntegerTypeField; a visitor that handles neither the kind nor its group fails on it.
 */
public abstract class TableFieldVisitor {

  /**
   * Visits one column.
   */
  public final void visit(AbstractTableFieldMetaData md) {
    // The column's own visit picks the kind method, so the choice follows the runtime class of md
    // and not its declared type.
    md.visit(this);
  }

  /**
   * A subclass that overrides this method takes char columns away from visitSizedStringLikeField,
   * even if it also overrides that group method.
   */
  public void visitCharField(CharTableFieldMetaData md) {
    visitSizedStringLikeField(md);
  }

  public void visitVarCharField(VarCharTableFieldMetaData md) {
    visitSizedStringLikeField(md);
  }

  public void visitDecimalField(DecimalTableFieldMetaData md) {
    visitScaledField(md);
  }

  public void visitMoneyField(MoneyTableFieldMetaData md) {
    visitScaledField(md);
  }

  public void visitIntegerField(IntegerTableFieldMetaData md) {
    visitIntegerTypeField(md);
  }

  public void visitDurationField(DurationTableFieldMetaData md) {
    visitIntegerTypeField(md);
  }

  public void visitMonthInYearField(MonthInYearFieldMetaData md) {
    visitIntegerTypeField(md);
  }

  /**
   * Boolean, day of month, lookup, clob, date, date-time, time and XML columns belong to no group.
   * A visitor must override each of these methods it needs.
   */
  public void visitBooleanField(BooleanTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitDayOfMonthField(DayofMonthTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitLookupField(LookupTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitClobField(ClobTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitDateField(DateTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitDateTimeField(DateTimeTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitTimeField(TimeTableFieldMetaData md) {
    unhandled(md);
  }

  public void visitXMLTypeField(XMLTypeTableFieldMetaData md) {
    unhandled(md);
  }

  /**
   * By default this is reached only from the char and varchar methods, so overriding it covers
   * both kinds at once.
   */
  protected void visitSizedStringLikeField(AbstractSizedStringLikeTableFieldMetaData md) {
    unhandled(md);
  }

  /**
   * By default this is reached only from the decimal and money methods.
   */
  protected void visitScaledField(AbstractScaledTableFieldMetaData md) {
    unhandled(md);
  }

  /**
   * By default this is reached only from the integer, duration and month in year methods.
   */
  protected void visitIntegerTypeField(AbstractIntegerTableFieldMetaData md) {
    unhandled(md);
  }

  /**
   * The failure comes at visit time, not when the visitor is built, so a visitor that lacks a kind
   * works until it meets a column of that kind. The message names the column through its toString,
   * for example CharTableFieldMetaData[TBL#FLD, nullable](10).
   */
  private void unhandled(AbstractTableFieldMetaData md) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " does not handle " + md);
  }
}

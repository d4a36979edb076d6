/*
 * Declares one callback for each kind of field, for double dispatch. A field's acceptVisitor, as
 * in CurrencyField and MoneyField, calls the method named for its class. A new field kind
 * therefore needs a method here and in every implementation.
 */
package com.norritec.base.support.service.metainfo;

/**
 * Visits the fields of a service's meta information; each field calls the method for its kind.
 */
public interface IFieldVisitor {
  void visitBigDecimal(BigDecimalField field);

  void visitBigInteger(BigIntegerField field);

  void visitBoolean(BooleanField field);

  void visitCurrency(CurrencyField field);

  void visitDate(DateField field);

  void visitDateTime(DateTimeField field);

  void visitDayInMonth(DayInMonthField field);

  void visitMonthInYear(MonthInYearField field);

  void visitMoney(MoneyField field);

  void visitString(StringField field);

  void visitLookup(LookupField field);

  void visitTime(TimeField field);

  void visitTimeInterval(TimeIntervalField field);

  void visitXMLType(XMLTypeField field);

  /**
   * Composite kinds begin here, and each implementation decides whether to descend into the header
   * and body.
   */
  void visitList(ListField field);

  void visitSearch(SearchField field);

  void visitPage(PageField field);

  void visitListHeader(ListHeaderField field);

  void visitSearchHeader(SearchHeaderField field);

  void visitPageHeader(PageHeaderField field);

  void visitListBody(ListBodyField field);

  void visitPageBody(PageBodyField field);

  void visitRow(RowField field);

  void visitRowAction(RowActionFlagField field);
}

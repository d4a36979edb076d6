/*
 * Walks a field tree by double dispatch: visit hands control to the field, and the field calls
 * back the method for its own kind. Walking is depth-first. List, search and page visits descend
 * into the header and then the body, and each collection walks its children in the order they were
 * added. A subclass that overrides a kind method replaces the descent for that kind unless it
 * calls the super method.
 */
package com.norritec.base.support.service.metainfo;

/**
 * A visitor that by default sends every singleton field to visitSingleton and walks into every
 * collection, so a subclass overrides only the kinds it cares about.
 */
public abstract class FieldVisitor implements IFieldVisitor {

  /**
   * Starts the walk at the given field.
   */
  public void visit(IField field) {
    // The field, not this class, chooses which visit method runs, so the shape of the walk depends
    // on which kind methods a subclass overrides.
    field.acceptVisitor(this);
  }

  /**
   * Called for each singleton field whose kind is not overridden. By default does nothing.
   */
  protected void visitSingleton(SingletonField<?> field) {
  }

  /**
   * Visits each child of the collection, in order.
   */
  protected void visitCollection(ICollectionField field) {
    // Each child is walked in full, including any nested list, before the next child starts.
    for (IField each : field.getChildren()) {
      each.acceptVisitor(this);
    }
  }

  @Override
  public void visitBigDecimal(BigDecimalField field) {
    // All fourteen singleton kinds forward here, so overriding visitSingleton alone covers every
    // one of them.
    visitSingleton(field);
  }

  @Override
  public void visitBigInteger(BigIntegerField field) {
    visitSingleton(field);
  }

  @Override
  public void visitBoolean(BooleanField field) {
    visitSingleton(field);
  }

  @Override
  public void visitCurrency(CurrencyField field) {
    visitSingleton(field);
  }

  @Override
  public void visitDate(DateField field) {
    visitSingleton(field);
  }

  @Override
  public void visitDateTime(DateTimeField field) {
    visitSingleton(field);
  }

  @Override
  public void visitDayInMonth(DayInMonthField field) {
    visitSingleton(field);
  }

  @Override
  public void visitMonthInYear(MonthInYearField field) {
    visitSingleton(field);
  }

  @Override
  public void visitMoney(MoneyField field) {
    visitSingleton(field);
  }

  @Override
  public void visitString(StringField field) {
    visitSingleton(field);
  }

  @Override
  public void visitLookup(LookupField field) {
    visitSingleton(field);
  }

  @Override
  public void visitTime(TimeField field) {
    visitSingleton(field);
  }

  @Override
  public void visitTimeInterval(TimeIntervalField field) {
    visitSingleton(field);
  }

  @Override
  public void visitXMLType(XMLTypeField field) {
    visitSingleton(field);
  }

  @Override
  public void visitList(ListField field) {
    // The header is walked before the body, so a visitor sees a list's header fields before its
    // entry fields.
    field.getHeader().acceptVisitor(this);
    field.getBody().acceptVisitor(this);
  }

  @Override
  public void visitSearch(SearchField field) {
    // Same header-then-body order as lists.
    field.getHeader().acceptVisitor(this);
    field.getBody().acceptVisitor(this);
  }

  @Override
  public void visitPage(PageField field) {
    field.getHeader().acceptVisitor(this);
    field.getBody().acceptVisitor(this);
  }

  @Override
  public void visitListHeader(ListHeaderField field) {
    visitCollection(field);
  }

  @Override
  public void visitSearchHeader(SearchHeaderField field) {
    visitCollection(field);
  }

  @Override
  public void visitPageHeader(PageHeaderField field) {
    visitCollection(field);
  }

  @Override
  public void visitListBody(ListBodyField field) {
    visitCollection(field);
  }

  @Override
  public void visitPageBody(PageBodyField field) {
    visitCollection(field);
  }

  @Override
  public void visitRow(RowField field) {
    visitCollection(field);
  }

  /**
   * A row action flag is walked like a row, child by child, rather than as a singleton.
   */
  @Override
  public void visitRowAction(RowActionFlagField field) {
    visitCollection(field);
  }
}

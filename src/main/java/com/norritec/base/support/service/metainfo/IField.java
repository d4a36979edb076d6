package com.norritec.base.support.service.metainfo;

/**
 * One node of a service's meta information: a singleton field, a row, a header, a body or a list.
 */
public interface IField extends Field {
  @Override
  String getName();

  boolean hasName();

  boolean isList();

  boolean isSearch();

  void acceptVisitor(IFieldVisitor visitor);

  void printOn(StringBuilder out);
}

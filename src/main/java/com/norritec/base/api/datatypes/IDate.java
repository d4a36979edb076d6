package com.norritec.base.api.datatypes;

/**
 * Date part shared by {@link Date} and {@link DateTime}.
 */
public interface IDate {

  int getYear();

  Month getMonthValue();

  int getMonth();

  int getDay();

  /**
   * The date part of this value.
   */
  Date getDate();
}

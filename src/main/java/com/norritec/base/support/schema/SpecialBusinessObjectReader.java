package com.norritec.base.support.schema;

/**
 * An entity whose business object reads rows that the entity's lists do not hold: for each such
 * table the entity gives the rows by a method named {@code getListOf<TABLE>forBORead()} (such as
 * {@code getListOfF1_IWS_SVC_SCHEMAforBORead()}), which returns a collection of the table's
 * entities.
 */
public interface SpecialBusinessObjectReader {
}

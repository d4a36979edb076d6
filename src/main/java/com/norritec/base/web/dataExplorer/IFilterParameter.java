package com.norritec.base.web.dataExplorer;

/**
 * A user filter of a data explorer zone: an input the user fills to restrict the zone's SQL.
 */
public interface IFilterParameter {

    String getName();

    /**
     * @return the label shown for the filter, in the language the parameter was read for
     */
    String getLabel();

    /**
     * @return the kind of input (STRING, NUMBER, MONEY, DATE, LOOKUP, TABLE, CHARTYPE, FKREF, ...)
     */
    String getFilterType();

    String getCurrency();

    Integer getDecimalPlaces();

    String getLookupField();

    String getCharType();

    String getTableName();

    String getFKReference();
}

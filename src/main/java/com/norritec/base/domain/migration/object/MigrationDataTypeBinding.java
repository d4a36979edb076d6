/*
 * Picks how a migration field's value is bound by reading the field's data type through two
 * lookups, an extended type and a base type, then testing them in a fixed order where the first
 * match wins. Because of that order, a switch field always gets BOOL_BIND, and a money field
 * stored as text falls through to STRING_BIND rather than MONEY_BIND. NO_BIND is returned when no
 * test matches.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.batch.file.csv.CSVDateTimeFormat;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public enum MigrationDataTypeBinding {
  DATE_BIND, BOOL_BIND, STRING_BIND, DATETIME_BIND, MONEY_BIND, NUMBER_BIND, MONTH_OF_THE_YEAR_BIND, NO_BIND, CLOB_BIND;
  private static final Logger logger = LoggerFactory.getLogger(CSVDateTimeFormat.class);
  public static MigrationDataTypeBinding fromString(final FieldMetaData fieldMetaData) {

    ExtendedDataTypeLookup extdataType =
        LookupHelper
            .getLookupInstance(ExtendedDataTypeLookup.class, fieldMetaData.getDataType());
    DataTypeLookup dataType =
        LookupHelper.getLookupInstance(DataTypeLookup.class, fieldMetaData.getDataType());

    if (extdataType.isSwitch())
      return MigrationDataTypeBinding.BOOL_BIND;
    if (extdataType != null && extdataType.isMonthofYear() && (dataType.isVarchar2() || dataType.isCharacter()))
      return MigrationDataTypeBinding.MONTH_OF_THE_YEAR_BIND;
    if (extdataType.isMoney() && dataType.isNumber())
      return MigrationDataTypeBinding.MONEY_BIND;
    // Any text column not already claimed by the switch or month tests above ends here.
    if (dataType.isVarchar2() || dataType.isCharacter())
      return MigrationDataTypeBinding.STRING_BIND;
    if (dataType.isDate())
      return MigrationDataTypeBinding.DATE_BIND;
    // Any number type that was not taken as money ends at NUMBER_BIND, so the date-time and CLOB
    // tests below are reached only by non-number types.
    if (  (extdataType.isDayofMonth() && dataType.isNumber()) || 
        (dataType.isNumber()))
      return MigrationDataTypeBinding.NUMBER_BIND;
    if (dataType.isDateTime())
      return MigrationDataTypeBinding.DATETIME_BIND;
    if (dataType.isClob())
      return MigrationDataTypeBinding.CLOB_BIND;

    return MigrationDataTypeBinding.NO_BIND;
  }  
}

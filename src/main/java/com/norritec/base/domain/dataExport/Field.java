/*
 * Describes one column found during schema introspection and turns it into an SQL select
 * expression. setDataType maps the raw data type flag to a Type, refining DTTM into DTPH or DTLG
 * from two further flags. getFormattedFld then switches on that Type to wrap the column in NVL2
 * and TO_CHAR, converting date-times to UTC with the OuafTimeZone base zone. setDataType must run
 * before getFormattedFld, because a switch on a null type throws NullPointerException.
 */
package com.norritec.base.domain.dataExport;

import com.oracle.ouaf.formatconversions.OuafTimeZone;
import com.norritec.shared.common.StringUtilities;

/**
 * Represents field meta data obtained during BO schema introspection.
 */
public class Field {
    /**
     * Enum with supported field types.
     */
    public static enum Type {
        VARC,CHAR,NUMB,DATE,DTTM,DTPH,DTLG,CLOB,XML,TM,UNKNOWN;

        /**
         * @return the type for the given flag value, UNKNOWN for null
         */
        public static Type fromValue(String value) {
            if (value == null) {
                return UNKNOWN;
            }
            // valueOf needs an exact, case-sensitive constant name, so any other non-null flag,
            // such as "varc" or "DTTM ", throws IllegalArgumentException instead of mapping to
            // UNKNOWN.
            return Type.valueOf(value);
        }
    }

    
    private String fieldName;
    private int sequence;
    private Type type;
    
    /**
     * @return fieldName
     */
    public String getFieldName() {
        return fieldName;
    }
    /**
     * @param fieldName
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    /**
     * @return sequence
     */
    public int getSequence() {
        return sequence;
    }
    /**
     * @param sequence
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    /**
     * @return type
     */
    public Type getType() {
        return type;
    }
    /**
     * @param dataTypeFlg
     * @param stdTmSrcFlg
     * @param dttmDataTyFlg
     */
    public void setDataType(String dataTypeFlg, String stdTmSrcFlg, String dttmDataTyFlg) {
        // Worked cases as (data type, time source, date-time type): (DTTM, STPH, ST) gives DTPH;
        // (DTTM, blank, ST) gives DTLG; (DTTM, anything, LG) gives DTLG; (DTTM, STXX, ST) or a
        // null date-time type falls through to plain DTTM; non-DTTM flags keep their own type.
        Type tmp = Type.fromValue(dataTypeFlg);
        // Date-times are refined by their date-time data type and standard time source.
        if (Type.DTTM == tmp) {
            if ("ST".equals(dttmDataTyFlg)) {
                if ("STPH".equals(stdTmSrcFlg)) {
                    type = Type.DTPH;
                    return;
                } else if ("STLG".equals(stdTmSrcFlg) || StringUtilities.isBlankOrNull(stdTmSrcFlg)) {
                    type = Type.DTLG;
                    return;
                }
            } else if ("LG".equals(dttmDataTyFlg)) {
                type = Type.DTLG;
                return;
            }
        }
        type = tmp;
    }
    /**
     * getFormattedFld
     * @param alias
     * @return select expression for the field. Date-times are converted to UTC and
     * also returned unformatted in a column with the suffix _unformatted.
     */
    public String getFormattedFld(String alias) {
        // The alias is prepended directly to the column name, so it must carry its own separator:
        // alias "t." with column BILL_DT reads t.BILL_DT, and an empty alias reads the bare
        // column.
        switch(type) {
            case DATE:
                return "NVL2("+alias+fieldName+", TO_CHAR("+alias+fieldName+",'YYYY-MM-DD'),'') AS "+fieldName;
            case DTTM:
                // Reads the stored value as base-zone local time, converts it to a UTC ISO-style
                // string ending in Z, and adds a second item holding the raw local value under the
                // _unformatted suffix.
                return "NVL2("+alias+fieldName+", TO_CHAR(FROM_TZ(CAST("+alias+fieldName+" AS TIMESTAMP), '"
                            + OuafTimeZone.getBaseTimeZone().getID()
                            + "') AT TIME ZONE 'UTC', 'YYYY-MM-DD\"T\"hh24:mi:ss\"Z\"'"+"),'') AS "+fieldName+", "
                       + "NVL2("+alias+fieldName+", TO_CHAR("+alias+fieldName+", 'YYYY-MM-DD-hh24.mi.ss'),'') AS "+fieldName+"_unformatted";
            case DTLG:
                // DST_TO_UTC_CONVERTER is an SQL function given the base zone id and its fixed
                // zone id; its output is used as is, again with an _unformatted companion column.
                return "NVL2("+alias+fieldName+", DST_TO_UTC_CONVERTER("+alias+fieldName
                            + ", '"+OuafTimeZone.getBaseTimeZone().getID()+"', '"
                            + OuafTimeZone.getBaseTimeZone().getFixedTimeZone().getId() + "'), '')"+
                         " AS "+fieldName+", "+"NVL2("+alias+fieldName+", TO_CHAR("+alias+
                            fieldName+", 'YYYY-MM-DD-hh24.mi.ss'),'') AS "+fieldName+"_unformatted";
            case DTPH:
                // Same as DTTM, except FROM_TZ gets the base zone's fixed time zone id instead of
                // the base zone id.
                return "NVL2("+alias+fieldName+", TO_CHAR(FROM_TZ(CAST("+alias+fieldName
                            + " AS TIMESTAMP), '"
                            + OuafTimeZone.getBaseTimeZone().getFixedTimeZone().getId()
                            + "') AT TIME ZONE 'UTC', 'YYYY-MM-DD\"T\"hh24:mi:ss\"Z\"'"+"),'') AS "+fieldName+", "
                       + "NVL2("+alias+fieldName+", TO_CHAR("+alias+fieldName + ", 'YYYY-MM-DD-hh24.mi.ss'),'') AS "+fieldName+"_unformatted";
            case TM:
                return "NVL2("+alias+fieldName+", TO_CHAR("+alias+fieldName+",'hh24:mi:ss'),'') AS "+fieldName;
            default:
                // VARC, CHAR, NUMB, CLOB, XML and UNKNOWN columns are selected unchanged under
                // their own name.
                return alias+fieldName;
        }
    }
    @Override
    public String toString() {
        return "Field [fieldName=" + fieldName + ", sequence=" + sequence + ", type="
                + type + "]";
    }


}

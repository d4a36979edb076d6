/*
 * Integer message numbers for portal zone parameter validation, grouped under message category
 * 11015 with the subsystem text "portal zones". Interface fields are implicitly public, static and
 * final, and these are compile-time constants, so any class that reads one gets the number copied
 * in and must be recompiled when a value here changes.
 */
package com.norritec.base.web.common.zoneParameterValidation;

public interface IPortalZoneMessages {


    /**
     * Every number in this interface is distinct, from this category through 11200, so a new
     * message needs a number not already used here.
     */
    static final int MESSAGE_CATEGORY = 11015;
    static final String MESSAGE_CATEGORY_SUBSYSTEM = "portal zones";

    static final int INVALID_MNEMONIC_VALUE = 11018;
    static final int MISSING_MNEMONIC =	11019;
    static final int REQUIRED_MNEMONIC = 11020;
    static final int INVALID_PARAMETER_VALUE = 11021;
    static final int INVALID_MNEMONIC_NAME = 11022;
    static final int INVALID_MNEMONIC_VALUE_ALLOW_ROW_SS = 11024;
    static final int PAGINATION_NOT_SUPPORTED_FOR_MULTI_SQL = 11026;

    static final int MULTIPLE_MNEMONIC_NOT_ALLOWED = 11027;
    /**
     * The two long names below form a pair: one message applies when the drag-drop area display
     * option is open or closed, the other when it is unspecified or never.
     */
    static final int INITIAL_DISPLAY_COLUMNS_IS_REQUIRED_WHEN_CONFIGURATION_AREA_DISPLAY_OPTIONS_DRAG_DROP_AREA_IS_OPEN_OR_CLOSED = 11028;
    static final int INITIAL_DISPLAY_COLUMNS_SHOULD_NOT_BE_POPULATED_WHEN_CONFIGURATION_AREA_DISPLAY_OPTIONS_DRAG_DROP_AREA_IS_UNSPECIFIED_OR_NEVER = 11029;
    static final int INITIAL_DISPLAY_COLUMNS_MISSING_COLUMNS  = 11030;
    static final int INITIAL_DISPLAY_COLUMNS_REFERENCED_COLUMNS_DO_NOT_MATCH = 11031;
    static final int INITIAL_DISPLAY_COLUMNS_ADDITIONAL_COLUMNS = 11032;
    static final int DRAG_DROP_INVALID_FOR_VISUAL_OPT = 11033;
    static final int GRID_VISUAL_OPT_MISSING = 11034;
    static final int PAGINATION_INVALID_FOR_VISUAL_OPT = 11035;
    static final int ONLY_ONE_GRID_VISUAL_OPT_ALLOWED = 11036;

    static final int INVALID_MULTI_MNEMONIC_VALUE = 11037;
    static final int MISSING_MULTI_MNEMONIC_VALUE = 11038;
    
    static final int URL_AND_TEXT_MUST_BE_SPECIFIED_TOGETHER = 11200; 
    
}

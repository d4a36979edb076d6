/*
 * Defines the string keys shared by the app zone validation code. These are zone parameter names,
 * mnemonic names that appear inside parameter values, data source codes, and punctuation used when
 * values are built or parsed. The class holds only constants and is never instantiated.
 */
package com.norritec.base.web.appUrlZone;

/**
 * Constants class.
 */
public final class Constants 
{
    /**
     * Private so the class is used only for its constants.
     */
    private Constants()
    {   
    }   

    /**
     * Zone parameter names. URL_PARM, ALGORITHM, IMPLEMENTOR_ACTION and OVRD_IMPL_ACTION are used
     * as key prefixes, not full keys.
     */
    public static final String APP_URL = "APP_URL";
    public static final String URL_PARAMETER_NAME = "URL_PARM";
    public static final String ALGORITHM_PARAMETER_NAME = "ALGORITHM";
    public static final String CONTEXT_ROOT_PARAMETER_NAME = "APP_CTXT_ROOT_CD";
    public static final String VISIBILITY_SCRIPT = "VISIBILITYSCRIPT";
    public static final String XSLURL = "XSLURL";
    public static final String VALIDATION_CLASS_NAME = "VALIDATIONCLASSNAME";
    public static final String ZONETYPE_HEADERMAP = "ZONETYPEHEADERMAP";
    public static final String OVERRIDEHEADERMAP = "OVERRIDEHEADERMAP";
    public static final String ZONEHEADER_MENU_MAP = "ZONEHEADER_MENU_MAP";
    public static final String FW_ACTIONS_MAP = "FW_ACTIONS_MAP";
    public static final String IMPLEMENTOR_ACTIONS = "IMPLEMENTOR_ACTION";
    public static final String OVERRIDE_IMPLEMENTOR_ACTIONS = "OVRD_IMPL_ACTION";
    
    /**
     * Mnemonic names that may appear inside a parameter value, compared against the keys of its
     * parsed mnemonic map.
     */
    public static final String NAME_PARM = "name";
    public static final String SPEC_PARM_MNEMONIC = "spec";
    public static final String URL_PARM_MNEMONIC = "urlparm";
    public static final String DATA_SOURCE_PARM = "datasource";
    /**
     * One-letter codes for the datasource mnemonic. The validator compares only "s" directly,
     * after stripping quotes and ignoring case.
     */
    public static final String DATA_SOURCE_SPEC = "s";
    public static final String DATA_SOURCE_GLOBAL_CONTEXT = "g";
    public static final String DATA_SOURCE_PORTAL_CONTEXT = "p";
    public static final String DATA_SOURCE_PAGE_DATA_MODEL = "d";
    /**
     * Mnemonic naming the service script, used by the visibility script check.
     */
    public static final String SERVICE_SCRIPT_PARM = "ss"; 
    public static final String INPUT_PARM = "input"; 
    public static final String OUTPUT_PARM = "output"; 
    public static final String USERID = "userId"; 
    public static final String LANGUAGE = "language";
    /**
     * Mnemonic holding the algorithm value inside an ALGORITHM parameter.
     */
    public static final String ALGORITHM_PARM_ALGORITHM = "algorithm";
    public static final String TYPE_PARM = "type";
    public static final String ACTION_PARM = "action";
    public static final String NAV_OPT_PARM = "navopt";
    public static final String BPA_PARM = "bpa";
    public static final String ICON_PARM = "icon";
    public static final String LABEL_PARM = "label";
    public static final String CONTEXT_PARM = "context";
    public static final String SOURCE_LOCATION_PARM = "sourceloc";
    public static final String CLASS_PARM = "class";
    public static final String STYLE_PARM = "style";
    /**
     * Value of the type mnemonic that selects the as-is branch in the implementor action check.
     */
    public static final String ASIS_PARM = "asis";
    public static final String SCRIPT_PARM = "script";
    public static final String NAVIGATION_PARM = "navigation";
    
    /**
     * Punctuation constants for building or splitting parameter text.
     */
    public static final String EQUAL = "=";
    public static final String SPACE = " ";
    public static final String SINGLE_QUOTE = "'";
    public static final String DOUBLE_QUOTE = "\"";
}

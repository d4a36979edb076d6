package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MANAGED_CONTENT_TYPE.
 * Values:
 *      TYPE_WHITELIST
 *      TYPE_X_M_L
 *      TYPE_X_S_D
 *      TYPE_CSS
 *      TYPE_HTML
 *      TYPE_XSLTC
 *      TYPE_JSCRIPT
 *      TYPE_XSLT
 */
public interface ManagedContentTypeLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields stay null until initialize() runs. They are public and not final, so any caller
     * can reassign them on the shared constants instance.
     */
    public static class Constants {
        public ManagedContentTypeLookup TYPE_WHITELIST;
        public ManagedContentTypeLookup TYPE_X_M_L;
        public ManagedContentTypeLookup TYPE_X_S_D;
        public ManagedContentTypeLookup TYPE_CSS;
        public ManagedContentTypeLookup TYPE_HTML;
        public ManagedContentTypeLookup TYPE_XSLTC;
        public ManagedContentTypeLookup TYPE_JSCRIPT;
        public ManagedContentTypeLookup TYPE_XSLT;

        public void initialize() {
            // Each code is four characters and unique within this lookup. The class argument ties
            // the code to this lookup, so the same code string can name a different value in
            // another lookup.
            TYPE_WHITELIST = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1WL");
            TYPE_X_M_L = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1XM");
            TYPE_X_S_D = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1SD");
            TYPE_CSS = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1CS");
            TYPE_HTML = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1HT");
            TYPE_XSLTC = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1XC");
            TYPE_JSCRIPT = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1JS");
            // This code is padded to four characters with a trailing space. It differs from "F1XM"
            // and "F1XC" only in the last position, and without the space it matches none of the
            // codes here.
            TYPE_XSLT = LookupHelper.getLookupInstance(ManagedContentTypeLookup.class, "F1X ");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Whitelist.
     */
    public boolean isTypeWhitelist();

    /**
     * Convenience method to determine whether this lookup is of type XML.
     */
    public boolean isTypeXML();

    /**
     * Convenience method to determine whether this lookup is of type XSD.
     */
    public boolean isTypeXSD();

    /**
     * Convenience method to determine whether this lookup is of type CSS.
     */
    public boolean isTypeCss();

    /**
     * Convenience method to determine whether this lookup is of type HTML.
     */
    public boolean isTypeHtml();

    /**
     * Convenience method to determine whether this lookup is of type XSLTC.
     */
    public boolean isTypeXsltc();

    /**
     * Convenience method to determine whether this lookup is of type JSCRIPT.
     */
    public boolean isTypeJscript();

    /**
     * Convenience method to determine whether this lookup is of type XSLT.
     */
    public boolean isTypeXslt();

}

package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link ManagedContentTypeLookup}.
 */
public class ManagedContentTypeLookup_Gen extends AbstractComponentLookup<ManagedContentTypeLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters; the spaces are part of the
        // returned name.
        return "MANAG_CONTENT_TYPE_FLG        ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Whitelist.
     */
    public boolean isTypeWhitelist() {
        // getLookup() is the receiver, so a null current value throws NullPointerException rather
        // than returning false.
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_WHITELIST);
    }

    /**
     * Convenience method to determine whether this lookup is of type XML.
     */
    public boolean isTypeXML() {
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_X_M_L);
    }

    /**
     * Convenience method to determine whether this lookup is of type XSD.
     */
    public boolean isTypeXSD() {
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_X_S_D);
    }

    /**
     * Convenience method to determine whether this lookup is of type CSS.
     */
    public boolean isTypeCss() {
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_CSS);
    }

    /**
     * Convenience method to determine whether this lookup is of type HTML.
     */
    public boolean isTypeHtml() {
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_HTML);
    }

    /**
     * Convenience method to determine whether this lookup is of type XSLTC.
     */
    public boolean isTypeXsltc() {
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_XSLTC);
    }

    /**
     * Convenience method to determine whether this lookup is of type JSCRIPT.
     */
    public boolean isTypeJscript() {
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_JSCRIPT);
    }

    /**
     * Convenience method to determine whether this lookup is of type XSLT.
     */
    public boolean isTypeXslt() {
        // TYPE_XSLT is built from "F1X ", with a trailing space. This check returns false until
        // Constants.initialize() has set it.
        return getLookup().equals(ManagedContentTypeLookup.constants.TYPE_XSLT);
    }

}

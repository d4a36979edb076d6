package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketReferenceTypeLookup}.
 */
public class MarketReferenceTypeLookup_Gen extends AbstractComponentLookup<MarketReferenceTypeLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters; the spaces are part of the
        // returned name.
        return "MKT_REF_TYPE_FLG              ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Customer Transaction Reference Number.
     */
    public boolean isCustomerTransactionReferenceNumber() {
        return getLookup().equals(MarketReferenceTypeLookup.constants.CUSTOMER_TRANSACTION_REFERENCE_NUMBER);
    }

    /**
     * Convenience method to determine whether this lookup is of type Document Reference Number.
     */
    public boolean isDocumentReferenceNumber() {
        return getLookup().equals(MarketReferenceTypeLookup.constants.DOCUMENT_REFERENCE_NUMBER);
    }

    /**
     * Convenience method to determine whether this lookup is of type Transaction Reference Number.
     */
    public boolean isTransactionReferenceNumber() {
        // Each reference check compares against one constant only. No check here groups the
        // transaction-related values together.
        return getLookup().equals(MarketReferenceTypeLookup.constants.TRANSACTION_REFERENCE_NUMBER);
    }

    /**
     * Convenience method to determine whether this lookup is of type Original Transaction Reference Number.
     */
    public boolean isOriginalTransactionReferenceNumber() {
        // A null from getLookup() throws NullPointerException, since getLookup() is the receiver
        // of equals.
        return getLookup().equals(MarketReferenceTypeLookup.constants.ORIGINAL_TRANSACTION_REFERENCE_NUMBER);
    }

    /**
     * Convenience method to determine whether this lookup is of type Cross Reference Number.
     */
    public boolean isCrossReferenceNumber() {
        return getLookup().equals(MarketReferenceTypeLookup.constants.CROSS_REFERENCE_NUMBER);
    }

    /**
     * Convenience method to determine whether this lookup is of type File Name.
     */
    public boolean isFileName() {
        return getLookup().equals(MarketReferenceTypeLookup.constants.FILE_NAME);
    }

}

package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_REFERENCE_TYPE.
 * Values:
 *      CUSTOMER_TRANSACTION_REFERENCE_NUMBER
 *      DOCUMENT_REFERENCE_NUMBER
 *      TRANSACTION_REFERENCE_NUMBER
 *      ORIGINAL_TRANSACTION_REFERENCE_NUMBER
 *      CROSS_REFERENCE_NUMBER
 *      FILE_NAME
 */
public interface MarketReferenceTypeLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * All six fields stay null until initialize() runs on the shared constants instance. They are
     * public and not final.
     */
    public static class Constants {
        public MarketReferenceTypeLookup CUSTOMER_TRANSACTION_REFERENCE_NUMBER;
        public MarketReferenceTypeLookup DOCUMENT_REFERENCE_NUMBER;
        public MarketReferenceTypeLookup TRANSACTION_REFERENCE_NUMBER;
        public MarketReferenceTypeLookup ORIGINAL_TRANSACTION_REFERENCE_NUMBER;
        public MarketReferenceTypeLookup CROSS_REFERENCE_NUMBER;
        public MarketReferenceTypeLookup FILE_NAME;

        public void initialize() {
            // Every code here is four characters with the F1 prefix. The class argument scopes
            // them, since other lookups use codes of the same shape.
            CUSTOMER_TRANSACTION_REFERENCE_NUMBER = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, "F1CT");
            DOCUMENT_REFERENCE_NUMBER = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, "F1DR");
            TRANSACTION_REFERENCE_NUMBER = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, "F1TR");
            ORIGINAL_TRANSACTION_REFERENCE_NUMBER = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, "F1OT");
            // "F1XR" is distinct from "F1TR" and "F1OT". Each kind of reference is therefore its
            // own value, and none stands in for another.
            CROSS_REFERENCE_NUMBER = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, "F1XR");
            FILE_NAME = LookupHelper.getLookupInstance(MarketReferenceTypeLookup.class, "F1FN");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Customer Transaction Reference Number.
     */
    public boolean isCustomerTransactionReferenceNumber();

    /**
     * Convenience method to determine whether this lookup is of type Document Reference Number.
     */
    public boolean isDocumentReferenceNumber();

    /**
     * Convenience method to determine whether this lookup is of type Transaction Reference Number.
     */
    public boolean isTransactionReferenceNumber();

    /**
     * Convenience method to determine whether this lookup is of type Original Transaction Reference Number.
     */
    public boolean isOriginalTransactionReferenceNumber();

    /**
     * Convenience method to determine whether this lookup is of type Cross Reference Number.
     */
    public boolean isCrossReferenceNumber();

    /**
     * Convenience method to determine whether this lookup is of type File Name.
     */
    public boolean isFileName();

}

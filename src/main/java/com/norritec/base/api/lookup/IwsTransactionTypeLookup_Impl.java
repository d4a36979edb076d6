/*
 * Concrete subclass that adds nothing, so the abstract transaction-type base can be instantiated.
 */
package com.norritec.base.api.lookup;

public class IwsTransactionTypeLookup_Impl extends IwsTransactionTypeLookup_Gen {}

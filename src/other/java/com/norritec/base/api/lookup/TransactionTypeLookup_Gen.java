/*
 * Names the transaction type field and exposes one predicate per operation (add, change, update,
 * delete, read, list, search), each an equality test on this lookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Transaction Type
 */
public class TransactionTypeLookup_Gen extends AbstractRootLookup implements TransactionTypeLookup {

    @Deprecated
    protected TransactionTypeLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TRANS_TYPE_FLG                ";
    }

    @Override
    public boolean isSearch(){
        return this.equals(TransactionTypeLookup.constants.SEARCH);
    }

    @Override
    public boolean isList(){
        return this.equals(TransactionTypeLookup.constants.LIST);
    }

    @Override
    public boolean isDelete(){
        return this.equals(TransactionTypeLookup.constants.DELETE);
    }

    @Override
    public boolean isRead(){
        return this.equals(TransactionTypeLookup.constants.READ);
    }

    /**
     * Change and update are checked against separate constants, so code meant to act on both must
     * call both predicates.
     */
    @Override
    public boolean isChange(){
        return this.equals(TransactionTypeLookup.constants.CHANGE);
    }

    @Override
    public boolean isUpdate(){
        return this.equals(TransactionTypeLookup.constants.UPDATE);
    }

    @Override
    public boolean isAdd(){
        return this.equals(TransactionTypeLookup.constants.ADD);
    }

}

/*
 * Abstract base naming the traversal criteria type field, with predicates for XPath, SQL and
 * constraint criteria, each an equality test on this value.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Traversal Criteria Type Lookup
 */
public abstract class TraversalCriteriaTypeLookup_Gen extends AbstractRootLookup implements TraversalCriteriaTypeLookup {

    @Deprecated
    protected TraversalCriteriaTypeLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TRAVERSAL_CRT_TYPE_FLG        ";
    }

    /**
     * Returns true only for the XPATH constant; a SQL or constraint value returns false.
     */
    @Override
    public boolean isXpath(){
        return this.equals(TraversalCriteriaTypeLookup.constants.XPATH);
    }

    @Override
    public boolean isSql(){
        return this.equals(TraversalCriteriaTypeLookup.constants.SQL);
    }

    @Override
    public boolean isConstraint(){
        return this.equals(TraversalCriteriaTypeLookup.constants.CONSTRAINT);
    }

}

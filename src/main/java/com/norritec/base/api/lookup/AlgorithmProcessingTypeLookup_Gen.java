package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Abstract; the concrete type is the _Impl subclass, which adds nothing.
 */
public abstract class AlgorithmProcessingTypeLookup_Gen extends AbstractRootLookup
        implements
        AlgorithmProcessingTypeLookup {

    @Deprecated
    protected AlgorithmProcessingTypeLookup getLookup() {
        return this;
    }

    /**
     * Padded to 30 characters like the other field names: "ALG_PROC_TYPE_FLG" is 17 characters
     * plus 13 spaces.
     */
    @Override
    public String fieldName() {
        return "ALG_PROC_TYPE_FLG             ";
    }

    /**
     * Returns true if the lookup value corresponds to Import
     *
     */
    @Override
    public boolean isImport() {
        return equals(constants.IMPORT);
    }

    /**
     * Returns true if the lookup value corresponds to Export
     *
     */
    @Override
    public boolean isExport() {
        return equals(constants.EXPORT);
    }

}

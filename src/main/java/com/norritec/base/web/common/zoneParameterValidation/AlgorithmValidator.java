package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.algorithm.Algorithm_Id;

/**
 * Checks that a zone parameter value names an algorithm.
 */
public final class AlgorithmValidator {

    private AlgorithmValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, Algorithm_Id::new);
    }
}

package com.norritec.base.support.algorithm;

import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.cobol.zz.CobolCopybookCICZALPN;

/**
 * Algorithm component implemented in Java.
 */
public interface JavaAlgorithmComponent extends AlgorithmComponent {

    /**
     * Set the soft parameters from the given copybook.
     * 
     * @param softParameters
     *            the copybook holding the soft parameter values
     */
    public void setSoftParametersFrom(CobolCopybookCICZALPN softParameters);

}

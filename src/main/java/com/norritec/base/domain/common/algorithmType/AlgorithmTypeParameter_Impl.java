package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.NonCustomizableChildEntity;

/**
 * A parameter of an algorithm type: its position, label and whether algorithms must give it a
 * value.
 */
public abstract class AlgorithmTypeParameter_Impl extends AlgorithmTypeParameter_Gen
    implements NonCustomizableChildEntity {
}

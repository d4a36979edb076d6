package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessComponent;

/**
 * The general information lifecycle eligibility algorithm: a record whose ILM date is before the
 * cut-off date is flagged for archiving, optionally only in a final status.
 */
public interface ILMAlgComp extends BusinessComponent, ILMEligibilitySpot {
}

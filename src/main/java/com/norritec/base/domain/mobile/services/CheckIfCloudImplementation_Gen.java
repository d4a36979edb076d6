/*
 * Declares a single Boolean field, F1_CLD_IMPL, for a page-maintenance service; the DEFAULTS and
 * HEADER interfaces declare nothing.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;

abstract class CheckIfCloudImplementation_Gen extends AbstractPageMaintenance {

    public interface DEFAULTS {
    }

    public interface STRUCTURE {
        public static final BooleanField F1_CLD_IMPL = new BooleanField(
                "F1_CLD_IMPL");
        
        interface HEADER {
        }

    }

    public CheckIfCloudImplementation_Gen() {
    }
}

package com.norritec.base.domain.cryptography.service;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page header fields that AddExternalKeyService reads. KEY_RING_CD selects the key
 * ring, and PUBLIC_KEY carries the key text to validate and store.
 */
abstract class AddExternalKeyService_Gen
        extends AbstractPageMaintenance {

    public interface DEFAULTS {}

    /**
     *  The identification of the application service.
     *
     */
    public interface STRUCTURE {
        /**
         *  The identification of the standard header.
         *
         */
        public interface HEADER {
            /**
             *  The identification of a field in the page header.
             *
             */
            public final StringHeaderField KEY_RING_CD = new StringHeaderField("KEY_RING_CD");

            /**
             *  The identification of a field in the page header.
             *
             */
            public final StringHeaderField PUBLIC_KEY = new StringHeaderField("PUBLIC_KEY");
        }
    }

}

package com.norritec.base.domain.cryptography.service;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page header fields that AddOauthKeyService reads. KEY_RING_CD selects the key ring,
 * CLIENT_ID is stored on the new key, and OAUTH_KEY holds the client secret.
 */
abstract class AddOauthKeyService_Gen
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
            public final StringHeaderField CLIENT_ID = new StringHeaderField("CLIENT_ID");

            /**
             *  The identification of a field in the page header.
             *
             */
            public final StringHeaderField OAUTH_KEY = new StringHeaderField("OAUTH_KEY");
        }
    }

}

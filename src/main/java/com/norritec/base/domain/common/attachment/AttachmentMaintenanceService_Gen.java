/*
 * Declares typed field constants for an attachment page maintenance, grouped in nested interfaces
 * so each field object is built once and shared.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.StringField;

/**
 * These are the input fields for change. ATTACHMENT_ID selects the attachment, ATTACHMENT_DATA
 * carries the content, and FILE_SIZE is the new size.
 */
abstract class AttachmentMaintenanceService_Gen extends AbstractPageMaintenance {

    /**
     * DEFAULTS declares nothing, so it supplies no default values.
     */
    public static interface DEFAULTS {

    }

    /**
     * Interface fields are implicitly public static final, so each constant here is created once
     * and shared by every user of STRUCTURE.
     */
    public static interface STRUCTURE {

        /**
         * Each constant passes a name string equal to its own identifier.
         */
        StringField ATTACHMENT_DATA = new StringField("ATTACHMENT_DATA");

        StringField ATTACHMENT_ID = new StringField("ATTACHMENT_ID");

        /**
         * FILE_SIZE is the only field typed as BigDecimalField; every other field holds a string.
         */
        BigDecimalField FILE_SIZE = new BigDecimalField("FILE_SIZE");

        StringField ATTACHMENT_FILE_NAME = new StringField("ATTACHMENT_FILE_NAME");

        StringField BUS_OBJ_CD = new StringField("BUS_OBJ_CD");

        StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");

        StringField PK_VAL1 = new StringField("PK_VAL1");

        StringField PK_VAL2 = new StringField("PK_VAL2");

        StringField PK_VAL3 = new StringField("PK_VAL3");

        StringField PK_VAL4 = new StringField("PK_VAL4");

        StringField PK_VAL5 = new StringField("PK_VAL5");

        /**
         * HEADER is empty, so it declares no header fields.
         */
        public static interface HEADER {

        }
    }
}

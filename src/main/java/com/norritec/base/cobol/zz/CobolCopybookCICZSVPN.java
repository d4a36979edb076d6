/*
 * Describes the CICZSVPN layout as a single group, INPUT_WRK, holding two text fields named for a
 * save-point action and name. The copybook maps that group in initializeFieldMap. Callers fetch it
 * with get_INPUT_WRK and then read or write the two fields through its String accessors.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolStringField;

/**
 * Represents the copybook CICZSVPN
 *
 */
public class CobolCopybookCICZSVPN extends CobolCopybook {

    private static final String COPYBOOK_NAME = "CICZSVPN"; // $NON-NLS-1$

    public CobolCopybookCICZSVPN() {
        super(COPYBOOK_NAME);
    }

    @Override
    public void initializeFieldMap() {
        // Fields are mapped in the same order as in the copybook.

        mapCobolField(new INPUT_WRK());

    }

    /**
     * The cast fails with ClassCastException if the field registered as INPUT_WRK is of another
     * type.
     */
    public final INPUT_WRK get_INPUT_WRK() {
        return (INPUT_WRK) getCobolField("INPUT_WRK");
    }

    public static final class INPUT_WRK extends CobolGroupField {
        private INPUT_WRK() {
            super("INPUT_WRK");

            mapCobolField(new CobolStringField("SAVE_POINT_ACTION", 4));
            mapCobolField(new CobolStringField("SAVE_POINT_NAME", 254));

        }

        public final String get_SAVE_POINT_ACTION() {
            return getPicXFieldValue("SAVE_POINT_ACTION");
        }

        public final void set_SAVE_POINT_ACTION(String data) {
            setFieldValue("SAVE_POINT_ACTION", data);
        }

        public final String get_SAVE_POINT_NAME() {
            return getPicXFieldValue("SAVE_POINT_NAME");
        }

        public final void set_SAVE_POINT_NAME(String data) {
            setFieldValue("SAVE_POINT_NAME", data);
        }

        /**
         * Returns a new INPUT_WRK whose constructor maps fresh child fields, after passing it to
         * copyMetaData.
         */
        @Override
        protected CobolField getEmptyInstance() {
            CobolGroupField group = new INPUT_WRK();
            copyMetaData(group);
            return group;
        }
    }
}

package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;

/**
 * The record of the copybook CICITSHN, the time shift of a service call of a program: the time
 * zone whose legal time the user's dates and times are in. The shift to standard time sets it, and
 * the shift back to legal time uses it.
 */
public interface RecordCICITSHN extends Record {

    //~ Methods ----------------------------------------------------------------------------------------------------

    /**
     * @SeeCom {@PicRef {@PicDef {PIC X(10)}}}
     */
    @StringFieldRef(seq = 1, primaryName = "TIME-ZONE-CD", length = 10)
    StringField refTimeZoneCd();
}

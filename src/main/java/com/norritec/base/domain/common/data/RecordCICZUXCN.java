package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;

/**
 * The record of the copybook CICZUXCN, the cache of the user exits of the programs that CIPZUXLN
 * keeps: the audit programs, the user exit programs and whether Java user exits exist, each a
 * collection of up to 1000 rows with its own count, by program component name.
 */
public interface RecordCICZUXCN extends Record {

    //~ Methods ----------------------------------------------------------------------------------------------------

    /**
     * @SeeCom {@PicRef {@PicDef {9(5)}}}
     */
    @NumberFieldRef(seq = 1, primaryName = "AT-COLL-CNT", precision = 5)
    NumberField refAtCollCnt();

    @StringFieldRef(seq = 2, primaryName = "PROCESS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
    StringField refProcessDt();

    @GroupRef(seq = 3, primaryName = "AT-COLL", occurs = 1000)
    ArrayField<AtColl> refAtColl();

    /**
     * @SeeCom {@PicRef {@PicDef {9(5)}}}
     */
    @NumberFieldRef(seq = 4, primaryName = "UE-COLL-CNT", precision = 5)
    NumberField refUeCollCnt();

    @GroupRef(seq = 5, primaryName = "UE-COLL", occurs = 1000)
    ArrayField<UeColl> refUeColl();

    /**
     * @SeeCom {@PicRef {@PicDef {9(5)}}}
     */
    @NumberFieldRef(seq = 6, primaryName = "JAVA-UE-COLL-CNT", precision = 5)
    NumberField refJavaUeCollCnt();

    @GroupRef(seq = 7, primaryName = "JAVA-UE-COLL", occurs = 1000)
    ArrayField<JavaUeColl> refJavaUeColl();

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public interface AtColl extends Record {

        @StringFieldRef(seq = 1, primaryName = "PROG-COM-NAME", length = 8)
        StringField refProgComName();

        @StringFieldRef(seq = 2, primaryName = "AUDIT-PGM-NAME", length = 254)
        StringField refAuditPgmName();

        @StringFieldRef(seq = 3, primaryName = "AUDIT-PGM-TYPE-FLG", length = 4)
        StringField refAuditPgmTypeFlg();
    }

    public interface UeColl extends Record {

        @StringFieldRef(seq = 1, primaryName = "PROG-COM-NAME", length = 8)
        StringField refProgComName();

        @StringFieldRef(seq = 2, primaryName = "USER-EXIT-PGM-NAME", length = 8)
        StringField refUserExitPgmName();
    }

    public interface JavaUeColl extends Record {

        @StringFieldRef(seq = 1, primaryName = "PROG-COM-NAME", length = 8)
        StringField refProgComName();

        @StringFieldRef(seq = 2, primaryName = "JAVA-EXIT-EXISTS-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL)
        YesNoStringField refJavaExitExistsSw();
    }
}

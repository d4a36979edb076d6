package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

/**
 * A one character switch (PIC X, extended type BOOL) that holds Y or N.
 */
@FieldChoices
public interface YesNoStringField extends StringField {

    /**
     * @SeeCom {@ComChoice YES, {@ChoiceValue Y}}
     */
    @StringFieldTester(values = { "Y" })
    boolean isYes();

    /**
     * @SeeCom {@ComChoice YES, {@ChoiceValue Y}}
     */
    @StringFieldSetter("Y")
    void setYes();

    /**
     * @SeeCom {@ComChoice NO, {@ChoiceValue N}}
     */
    @StringFieldTester(values = { "N" })
    boolean isNo();

    /**
     * @SeeCom {@ComChoice NO, {@ChoiceValue N}}
     */
    @StringFieldSetter("N")
    void setNo();
}

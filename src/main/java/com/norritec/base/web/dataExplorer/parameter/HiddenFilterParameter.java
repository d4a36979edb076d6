package com.norritec.base.web.dataExplorer.parameter;

import com.norritec.base.web.dataExplorer.IHiddenFilterParameter;
import com.norritec.base.web.dataExplorer.common.Constants;

/**
 * A hidden filter parameter of a data explorer zone:
 * <code>type=TABLE table=CI_XX</code>, <code>type=CHARTYPE chartype=CODE</code> or
 * <code>type=LOOKUP lookup=FIELD_FLG</code>.
 */
public class HiddenFilterParameter implements IHiddenFilterParameter {

    private final ZoneParameterValue value;

    public HiddenFilterParameter(String parameterValue) {
        this.value = new ZoneParameterValue(parameterValue);
    }

    /**
     * The parameter's descriptions are not language dependent; the language is accepted for the
     * callers that pass it along.
     */
    public static IHiddenFilterParameter getHiddenFilterParameter(String parameterValue, String language) {
        return new HiddenFilterParameter(parameterValue);
    }

    @Override
    public String getFilterType() {
        return value.get(Constants.TYPE_PARM);
    }

    public String getTableName() {
        return value.get(Constants.TABLE_NAME_PARM);
    }

    public String getCharType() {
        return value.get(Constants.CHAR_TYPE_PARM);
    }

    public String getLookupField() {
        return value.get(Constants.LOOKUP_PARM);
    }
}

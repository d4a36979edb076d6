package com.norritec.base.web.dataExplorer.parameter;

import com.norritec.base.web.dataExplorer.common.Constants;

import java.util.Map;

/**
 * The ALLOW_ROW_SS parameter of a data explorer zone: the service script that decides whether a
 * row is shown, <code>ss=SCRIPT input=[element=C1 other=F2] output=element</code>.
 */
public class AllowRowSSParameter {

    private final ZoneParameterValue value;

    public AllowRowSSParameter(String parameterValue) {
        this.value = new ZoneParameterValue(parameterValue);
    }

    /**
     * @return the script's input elements, each mapped to the reference (or word) that fills it
     */
    public Map<String, String> getInputElementReferenceMap() {
        return ZoneParameterValue.pairs(value.get(Constants.INPUT_PARM));
    }
}

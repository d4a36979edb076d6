package com.norritec.base.web.common;

import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses a zone parameter that names a service script to run, e.g. a visibility script:
 * <code>ss='CM-SHOWZONE' input=[input/user=userId input/mode='A'] output=output/show</code>.
 * Each input maps a path of the script's data to a quoted literal or to the name of a value the
 * caller knows (userId, language, ...).
 */
public class ServiceScriptParameterParser {

    private final Map<String, String> mnemonics;

    public ServiceScriptParameterParser(String parameterValue) {
        String value = parameterValue == null ? "" : parameterValue.replaceAll("[\\r\\f\\n]", " ");
        this.mnemonics = new ParameterValidationHelper().buildMnemonicsMap(value, new HashMap<String, String>(), " ");
    }

    /**
     * @return the script's code as written (it may be quoted)
     */
    public String getServiceScriptCode() {
        String code = mnemonics.get("ss");
        return code == null ? "" : code.trim();
    }

    /**
     * @return the inputs, each path of the script's data mapped to its value as written
     */
    public Map<String, String> getVariables() {
        Map<String, String> result = new LinkedHashMap<String, String>();
        String input = mnemonics.get("input");
        if (input == null) {
            return result;
        }
        String list = input.trim();
        if (list.startsWith("[")) {
            list = list.substring(1);
        }
        if (list.endsWith("]")) {
            list = list.substring(0, list.length() - 1);
        }
        for (String each : list.trim().split("\\s+")) {
            int equal = each.indexOf('=');
            if (equal > 0) {
                result.put(each.substring(0, equal), each.substring(equal + 1));
            }
        }
        return result;
    }

    /**
     * @return the path of the script's output value
     */
    public String getOutputName() {
        String output = mnemonics.get("output");
        return output == null ? null : ParameterValidationHelper.removeQuotes(output.trim());
    }
}

package com.norritec.base.web.common;

import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;

import java.util.Map;

import org.dom4j.Element;

/**
 * Runs a service script with input values put at paths of its parameter document and reads one
 * output value from it, as zones do with their visibility and derivation scripts.
 */
public final class ServiceScriptHelper extends AbstractSchemaBasedHelper {

    private ServiceScriptHelper() {
    }

    /**
     * @param scriptCode the service script
     * @param inputs input values by path in the script's parameter document
     * @param outputPath the path of the output value
     * @return the script's instance after the call and its output value
     */
    public static Result<ServiceScriptInstance> execute(String scriptCode, Map<String, String> inputs, String outputPath) {
        ServiceScriptInstance instance = ServiceScriptInstance.create(scriptCode.trim());
        Element root = instance.getDocument().getRootElement();
        setInputs(root, inputs);
        ServiceScriptDispatcher.invoke(instance);
        return new Result<ServiceScriptInstance>(instance, readOutput(instance.getDocument().getRootElement(), outputPath));
    }
}

package com.norritec.base.web.common;

import com.norritec.base.api.businessObject.SchemaInstance;

import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Base of the helpers that call a schema based object (e.g. a service script) from a map of
 * input values and read one output value: inputs and output are given as paths in the object's
 * document, relative to its root element.
 */
public abstract class AbstractSchemaBasedHelper {

    /**
     * The outcome of a call: the instance after the call and the output value read from it.
     */
    public static final class Result<T extends SchemaInstance> {
        private final T instance;
        private final String value;

        public Result(T instance, String value) {
            this.instance = instance;
            this.value = value;
        }

        public T getInstance() {
            return instance;
        }

        /**
         * @return the text of the output element, or null if the call gave none
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * Puts each input value in the element its path names, creating the elements on the way.
     */
    protected static void setInputs(Element root, Map<String, String> inputs) {
        if (inputs == null) {
            return;
        }
        for (Map.Entry<String, String> each : inputs.entrySet()) {
            Element element = DocumentHelper.makeElement(root, each.getKey());
            element.setText(each.getValue() == null ? "" : each.getValue());
        }
    }

    /**
     * @return the text at the output path, or null if there is no output path or no such element
     */
    protected static String readOutput(Element root, String outputPath) {
        if (outputPath == null || outputPath.trim().isEmpty()) {
            return null;
        }
        Node node = root.selectSingleNode(outputPath.trim());
        return node == null ? null : node.getText();
    }
}

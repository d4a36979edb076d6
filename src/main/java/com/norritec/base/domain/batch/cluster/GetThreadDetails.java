/*
 * Builds the detail page for one batch thread, picked by the batch code and thread number in the
 * header. read sets up a BatchClusterThread from those two values. Only when the thread reports a
 * non-blank status does it fill two lists: CUSTOM_ATTRIBUTES from the thread's JMX info strings,
 * and STANDARD_ATTRIBUTES from the thread's own no-argument getters, found by reflection.
 * getThreadAttributes finds the getters, populateAttribute names each entry, getValue turns each
 * result into text, and populateThreadAttributes writes the entries sorted by name.
 */
package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetThreadDetails extends GetThreadDetails_Gen {

    @Override
    protected DataElement read(PageHeader header) {

        String batchCode = header.getRequired(STRUCTURE.HEADER.BATCH_CD);
        BigInteger threadNumber = header.getRequired(STRUCTURE.HEADER.BATCH_THREAD_NBR);

        BatchClusterThread bcThread = BatchClusterThread.Factory.newInstance();
        bcThread.setBatchCode(batchCode);
        bcThread.setThreadNumber(threadNumber.intValue());

        DataElement element = new DataElement();
        // A blank or null status returns an element with neither list, so the caller sees no
        // attributes at all.
        if (!isBlankOrNull(bcThread.getStatus())) {
            ItemList< DataElement > attributes = element.newList_2("CUSTOM_ATTRIBUTES");

            // each JMX info entry has the form name=value
            for (String attribute : bcThread.getJMXInfo()) {
                // Only the first two pieces are used, so "state=RUNNING" gives the name "state"
                // and the value "RUNNING".
                String[] nameValue = attribute.split("=");
                DataElement fieldElement = attributes.newDataElement();
                fieldElement.put(STRUCTURE.list_CUSTOM_ATTRIBUTES.AT_NAME, nameValue[0]);
                fieldElement.put(STRUCTURE.list_CUSTOM_ATTRIBUTES.ATT_VALUE, nameValue[1]);
            }

            // now the normal ones

            attributes = element.newList_2("STANDARD_ATTRIBUTES");
            populateThreadAttributes(bcThread, attributes);
        }

        return element;
    }

    private void populateThreadAttributes(BatchClusterThread thread, ItemList< DataElement > attributes) {

        Map< String , String > threadAttributes = getThreadAttributes(thread);
        List< String > sortedKeys = new ArrayList< String >(threadAttributes.keySet());
        // A HashMap has no set order, so the keys are sorted to give a stable alphabetical list.
        Collections.sort(sortedKeys);

        DataElement fieldElement;

        for (String key : sortedKeys) {
            fieldElement = attributes.newDataElement();
            fieldElement.put(STRUCTURE.list_STANDARD_ATTRIBUTES.AT_NAME, key);
            fieldElement.put(STRUCTURE.list_STANDARD_ATTRIBUTES.ATT_VALUE, threadAttributes.get(key));
        }
    }// end populateThreadAttributes

    private Map< String , String > getThreadAttributes(BatchClusterThread thread) {
        Map< String , String > attributes = new HashMap< String , String >();

        try {
            Class< ? > threadClass = thread.getClass();
            // getDeclaredMethods lists only methods declared on the runtime class itself, not
            // inherited ones.
            Method[] methodList = threadClass.getDeclaredMethods();

            for (Method method : methodList) {
                // getJMXInfo is skipped because read already lists its entries as custom
                // attributes.
                if (method.getName().startsWith("get") && !(method.getName().equals("getJMXInfo"))
                        && (method.getParameterTypes().length <= 0)) {

                    populateAttribute(thread, method, attributes);
                }
            }
        } catch (Throwable e) {
        }

        return attributes;
    }

    private void populateAttribute(BatchClusterThread thread, Method method,
            Map< String , String > attributes) {

        String value = getValue(thread, method);

        if (value == null) {
            return;
        }

        // The key is the getter name without "get", so getStatus becomes "Status".
        attributes.put(method.getName().substring(3), value);
    }

    private String getValue(BatchClusterThread thread, Method method) {
        Object returnObject = null;

        try {
            returnObject = method.invoke(thread);
        } catch (Exception e) {
        }

        // A getter that returns null and a failed invoke, such as on a non-public method, both end
        // here, so that attribute is left out.
        if (returnObject == null) {
            return null;
        }

        // Results of any other type, such as Long or Boolean, stay null and are left out.
        String value = null;
        if (returnObject instanceof String) {
            value = (String) returnObject;
        } else if (returnObject instanceof Integer) {
            value = returnObject.toString();
        } else if (returnObject instanceof String[]) {
            for (String val : (String[]) returnObject) {
                // Each element is followed by a newline, so {"a","b"} gives "a\nb\n"; an empty
                // array keeps value null, so the attribute is dropped.
                value = (value == null ? "" : value) + (val + "\n");
            }
        } else if (returnObject instanceof List) {
            // Only String elements are added, so a list with no strings also yields null.
            for (Object val : (List< ? >) returnObject) {
                if (val instanceof String) {
                    value = (value == null ? "" : value) + (val + "\n");
                }
            }
        }

        return value;
    }
}

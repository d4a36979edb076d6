package com.norritec.base.domain.batch.pluginDriven;

import java.io.Serializable;

/**
 * A field selected for a record by a plug-in driven batch process: the column name and its value
 * in the record, as given to the process record algorithm.
 */
public class Field implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String value;

    public Field(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}

package com.norritec.base.domain.batch;

import java.io.Serializable;

/**
 * A batch (soft) parameter: its name and value, as given to the algorithms of plug-in driven
 * batch processes.
 */
public final class BatchParm implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String value;

    public BatchParm(String name, String value) {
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

package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.BeanAdapter;

/**
 * Bean adapter exposing the name and value of a selected field.
 */
public final class SelectedFieldAdapter implements BeanAdapter<Field> {

    private Field field;

    public void init(Field adapted) {
        this.field = adapted;
    }

    public Field toAdapted() {
        return field;
    }

    public String getName() {
        return field.getName();
    }

    public String getValue() {
        return field.getValue();
    }
}

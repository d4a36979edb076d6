package com.norritec.base.domain.batch.pluginDriven;

import java.io.Serializable;
import java.util.Objects;

/**
 * A bind variable of the select records SQL of a plug-in driven batch process: its name (without
 * the colon), its value and, optionally, the field whose format the value has. Bind variables are
 * told apart by name.
 */
public class Bind implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;
    private String fieldName;

    public Bind() {
    }

    public Bind(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bind && Objects.equals(name, ((Bind) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return ":" + name + "=" + value;
    }
}

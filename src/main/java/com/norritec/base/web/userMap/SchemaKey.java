package com.norritec.base.web.userMap;

import java.util.Objects;

/**
 * Names a schema by its object's name and the kind of object (business object, business
 * service, service script, ...), as the key of the cached zone maps.
 */
public final class SchemaKey {

    private final String name;
    private final String type;

    public SchemaKey(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SchemaKey)) {
            return false;
        }
        SchemaKey that = (SchemaKey) other;
        return Objects.equals(name, that.name) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public String toString() {
        return type + ":" + name;
    }
}

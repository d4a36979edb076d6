/*
 * Holds an immutable set of integer settings for one migration file format version: the version
 * number plus string and varchar field metadata length sizes, each fixed at construction and
 * exposed through a getter.
 */
package com.norritec.base.support.migration;

import net.jcip.annotations.Immutable;

/**
 * Configurations for some data type in table blueprint
 * 
 */
@Immutable
public class TableBluePrintConfig {
    private final int migrationFileVersion;

    private final int stringFieldMdLengthSize;

    private final int varcharFieldMdLengthSize;

    public TableBluePrintConfig(int migrationFileVersion, int stringFieldMdLengthSize, int varcharFieldMdLengthSize) {
        this.migrationFileVersion = migrationFileVersion;
        this.stringFieldMdLengthSize = stringFieldMdLengthSize;
        this.varcharFieldMdLengthSize = varcharFieldMdLengthSize;
    }

    public int getMigrationFileVersion() {
        return migrationFileVersion;
    }

    public int getStringFieldMdLengthSize() {
        return stringFieldMdLengthSize;
    }

    public int getVarcharFieldMdLengthSize() {
        return varcharFieldMdLengthSize;
    }
}

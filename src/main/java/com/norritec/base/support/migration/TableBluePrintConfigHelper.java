/*
 * Maps a migration file format version to its shared, preset blueprint configuration. Versions 1
 * to 3 use length size 4 for both string and varchar fields, version 4 raises the string length
 * size to 5, and version 5 raises both to 5. Any other version, including zero or a negative
 * number, raises an ApplicationError carrying the unsupported file format message.
 */
package com.norritec.base.support.migration;

import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.shared.common.ApplicationError;

/**
 * Helper class for TableBluePrintConfig
 * 
 */
public final class TableBluePrintConfigHelper {
    private static final TableBluePrintConfig TABLE_BLUE_PRINT_CONFIG_V1 = new TableBluePrintConfig(1, 4, 4);

    private static final TableBluePrintConfig TABLE_BLUE_PRINT_CONFIG_V2 = new TableBluePrintConfig(2, 4, 4);

    private static final TableBluePrintConfig TABLE_BLUE_PRINT_CONFIG_V3 = new TableBluePrintConfig(3, 4, 4);

    private static final TableBluePrintConfig TABLE_BLUE_PRINT_CONFIG_V4 = new TableBluePrintConfig(4, 5, 4);

    private static final TableBluePrintConfig TABLE_BLUE_PRINT_CONFIG_V5 = new TableBluePrintConfig(5, 5, 5);

    /**
     * The class only offers static lookups, so it has no instances.
     */
    private TableBluePrintConfigHelper() {
        // prevent instantiation
    }

    public static TableBluePrintConfig getTableBluePrintConfigFromVersion(int migrationFileVersion) {
        switch (migrationFileVersion) {
        case 1:
            return TABLE_BLUE_PRINT_CONFIG_V1;
        case 2:
            return TABLE_BLUE_PRINT_CONFIG_V2;
        case 3:
            return TABLE_BLUE_PRINT_CONFIG_V3;
        case 4:
            return TABLE_BLUE_PRINT_CONFIG_V4;
        case 5:
            return TABLE_BLUE_PRINT_CONFIG_V5;
        }

        // Reached only when no case matched, so every supported version must have its own case
        // above.
        throw new ApplicationError(MessageRepository.unsupportedFileFormat(migrationFileVersion));
    }
}

/*
 * Checks that EntryType.forValue maps each stored value back to its constant and that bad values
 * raise IllegalArgumentException. Also checks that EntryId instances compare by their string.
 */
package com.norritec.base.support.grid.space;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EntryTypeTest {

    @Test
    void everyTypeIsFoundByItsStoredValue() {
        for (EntryType each : EntryType.values()) {
            assertEquals(each, EntryType.forValue(each.getValue()));
        }
    }

    @Test
    void trailingBlanksOfTheStoredValueAreIgnored() {
        // Padding to the column width must not stop the match.
        assertEquals(EntryType.PERSISTENT_STATE, EntryType.forValue("PER_STATE   "));
    }

    @Test
    void unknownValuesAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> EntryType.forValue("NOPE"));
        // A null value is rejected like an unknown one, not answered with null.
        assertThrows(IllegalArgumentException.class, () -> EntryType.forValue(null));
    }

    @Test
    void entryIdsCompareByValue() {
        assertEquals(new EntryId("a"), new EntryId("a"));
        assertEquals(new EntryId("a").hashCode(), new EntryId("a").hashCode());
        // Two generated ids must never be equal.
        assertNotEquals(EntryId.newEntryId(), EntryId.newEntryId());
        assertThrows(IllegalArgumentException.class, () -> new EntryId(null));
    }
}

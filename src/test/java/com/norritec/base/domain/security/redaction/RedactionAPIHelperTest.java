/*
 * Checks the date mask translation and the strict ISO parsing helpers of RedactionAPIHelper.
 */
package com.norritec.base.domain.security.redaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Redaction rules give date masks in the product's notation and compare values that must be dates.
 */
class RedactionAPIHelperTest {

  @Test
  void dateMaskIsTranslatedToJavaPatternLetters() {
    // Outer blanks are dropped, YYYY becomes yyyy and DD becomes dd. The MM after YYYY stays MM
    // for month, while the MM after HH becomes mm for minutes.
    assertEquals("yyyy-MM-dd HH:mm:ss", RedactionAPIHelper.dateMask(" YYYY-MM-DD HH:MM:SS "));
    assertEquals("dd/MM/yyyy", RedactionAPIHelper.dateMask("DD/MM/YYYY"));
  }

  @Test
  void onlyIsoTextIsTakenAsDate() {
    // 2024 is a leap year, so its 29 February is accepted, while the same day in 2023 is not.
    assertTrue(RedactionAPIHelper.isLocalDate("2024-02-29"));
    assertFalse(RedactionAPIHelper.isLocalDate("2023-02-29"));
    assertTrue(RedactionAPIHelper.isZonedDateTime("2024-01-01T10:15:30+01:00"));
    // Text without an offset is not accepted as a zoned date-time.
    assertFalse(RedactionAPIHelper.isZonedDateTime("2024-01-01T10:15:30"));
  }
}

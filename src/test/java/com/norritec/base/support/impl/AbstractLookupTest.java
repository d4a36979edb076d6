/*
 * Gets lookup instances from LookupHelper by lookup class and code, then compares them with the
 * generated constants. It checks their is-methods, constant names, padding of codes to the field
 * width, equality, hashing and ordering.
 */
package com.norritec.base.support.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.AppSecurityLookup;
import com.norritec.base.api.lookup.CommandLookup;
import com.norritec.base.api.lookup.IwsTransactionTypeLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.XaiTraceFlagLookup;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Lookup values as the generated lookup classes use them: constants filled at initialization,
 * tested by the is-methods and named by getConstantName.
 */
class AbstractLookupTest {

  @BeforeAll
  static void initializeConstants() {
    // The constants must be initialized before the tests compare instances with them.
    RestHTTPMethodLookup.constants.initialize();
    IwsTransactionTypeLookup.constants.initialize();
  }

  @Test
  void initializedConstantsAreTestedAndNamed() {
    RestHTTPMethodLookup patch = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "PTCH");

    assertTrue(patch.isPatch());
    assertFalse(patch.isPut());
    assertEquals(RestHTTPMethodLookup.constants.PATCH, patch);
    // The web service description names the operation's method after its constant.
    assertEquals("PATCH", patch.getConstantName());
    assertEquals("GET", RestHTTPMethodLookup.constants.GET.getConstantName());
    // "HEAD" has no constant, so the instance exists but its constant name is null.
    assertNull(LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "HEAD").getConstantName());
    assertTrue(IwsTransactionTypeLookup.constants.ADD.isAdd());
    // CHANGE is a valid value, yet isUpdate is false for it.
    assertFalse(IwsTransactionTypeLookup.constants.CHANGE.isUpdate());
  }

  @Test
  void valuesArePaddedToTheFieldAndComparedWithoutTrailingBlanks() {
    IwsTransactionTypeLookup add = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "ADD");
    // A null code gives a blank lookup value that is not a valid one.
    IwsTransactionTypeLookup blank = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, (String) null);

    // "ADD" is stored padded with one blank to four characters, and equality and hash code still
    // match the constant.
    assertEquals("ADD ", add.value());
    assertEquals(IwsTransactionTypeLookup.constants.ADD, add);
    assertEquals(IwsTransactionTypeLookup.constants.ADD.hashCode(), add.hashCode());
    assertTrue(blank.isBlankLookupValue());
    assertFalse(blank.isValidLookupValue());

    AccessModeLookup accessAdd = LookupHelper.getLookupInstance(AccessModeLookup.class, "ADD");
    // The same code under another lookup class is a different value.
    assertNotEquals(accessAdd, add);
    // Ordered by field name first, then by value.
    assertTrue(accessAdd.compareTo(add) < 0);
    // Within one field, "ADD " sorts before "CHNG".
    assertTrue(add.compareTo(LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "CHNG")) < 0);
  }

  @Test
  void fourCharacterCodesKeepTheirWidth() {
    // This lookup's constants are initialized only here, before FALSE is used.
    AppSecurityLookup.constants.initialize();

    // A code that already fills four characters gets no padding.
    assertEquals("F1ST", LookupHelper.getLookupInstance(AppSecurityLookup.class, "F1ST").value());
    assertEquals("F1SF", AppSecurityLookup.constants.FALSE.value());
  }

  @Test
  void shortCodesArePaddedToTheFourCharactersOfTheirLookup() {
    // "RS" gets two blanks and "Y" three, filling four characters.
    assertEquals("RS  ", LookupHelper.getLookupInstance(CommandLookup.class, "RS").value());
    assertEquals("Y   ", LookupHelper.getLookupInstance(XaiTraceFlagLookup.class, "Y").value());
  }
}

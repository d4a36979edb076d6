/*
 * Tests the generated entity id classes. A composite key built from a row map, with padded
 * lower-case values, equals the key built in code, with the same hash, ordered values and text
 * form. String keys are normalised to their column: upper-cased or not, trimmed or padded.
 * Composite components are length-checked, and NULL ids are recognised.
 */
package com.norritec.base.api.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.actionMethod.ActionMethodCharacteristic_Id;
import com.norritec.base.domain.actionMethod.ActionMethod_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.processManagement.processDefinition.NextPanel_Id;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_Id;
import com.norritec.base.domain.processManagement.processDefinition.ProcessPanel_Id;
import com.norritec.shared.common.LoggedException;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Entity keys, through the generated id classes: a key read from a row equals the key built in
 * code.
 */
class EntityIdTest {

  @Test
  void keyReadFromRowEqualsKeyBuiltInCode() {
    Map<String, Object> row = new HashMap<String, Object>();
    // The row gives padded lower-case values, as a fixed-width column would.
    row.put("ACTION_METHOD_CD", "am1   ");
    row.put("CHAR_TYPE_CD", "CT1     ");
    row.put("SEQ_NUM", BigInteger.TEN);
    ActionMethodCharacteristic_Id read = new ActionMethodCharacteristic_Id(row);
    ActionMethodCharacteristic_Id built = new ActionMethodCharacteristic_Id(new ActionMethod_Id("am1"),
        new CharacteristicType_Id("ct1"), BigInteger.TEN);

    assertEquals(built, read);
    assertEquals(built.hashCode(), read.hashCode());
    // The ordered values come out upper-cased and trimmed, with the sequence number as "10".
    assertEquals(Arrays.asList("AM1", "CT1", "10"), read.getOrderedPKFieldStringValues());
    assertEquals("ActionMethodCharacteristic_Id(ACTION_METHOD_CD=AM1, CHAR_TYPE_CD=CT1, SEQ_NUM=10)", read.toString());
    assertNotEquals(built, new ActionMethodCharacteristic_Id(new ActionMethod_Id("am1"),
        new CharacteristicType_Id("ct1"), BigInteger.ONE));
  }

  @Test
  void stringKeysFollowTheirColumn() {
    // The characteristic type key is upper-cased and padded to eight characters, while the action
    // method key on the next line is trimmed.
    assertEquals("CT1     ", new CharacteristicType_Id("ct1").getIdValue());
    assertEquals("AM1", new ActionMethod_Id("am1  ").getIdValue());
    // This key keeps its mixed case.
    assertEquals("Main", new ProcessDefinition_Id("Main").getIdValue());
    assertTrue(new CharacteristicType_Id((String) null).isNull());
    // Ids of different entities never match, whatever their values.
    assertNotEquals(new ActionMethod_Id("X"), new ProcessDefinition_Id("X"));
  }

  @Test
  void compositeKeyComponentsAreCheckedAgainstTheirColumn() {
    ProcessPanel_Id panel = new ProcessPanel_Id(new ProcessDefinition_Id("Main"), "start");

    // "step2  " is upper-cased and trimmed, so it matches "STEP2".
    assertEquals(new NextPanel_Id(panel, "STEP2"), new NextPanel_Id(panel, "step2  "));
    // A 31-character component is too long for its column and is refused with a LoggedException.
    assertThrows(LoggedException.class, () -> new NextPanel_Id(panel, "x".repeat(31)));
    assertTrue(NextPanel_Id.NULL.isNull());
    // An id is not null when its own value is set, even if its parent is ProcessPanel_Id.NULL.
    assertFalse(new NextPanel_Id(ProcessPanel_Id.NULL, "STEP2").isNull());
  }
}

/*
 * Turns the characteristics of a To Do entry into a map from characteristic type code to
 * whole-number level, and picks the highest level from that map. getRequiredSkillLevels makes one
 * pass, keeping per skill the level with the lowest sequence; getRequiredTopSkillLevel then scans
 * that map in insertion order.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.GenericBusinessComponent;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the numeric characteristics of a To Do entry into required skill levels.
 */
public class ToDoRequiredSkillsRetriever_Impl extends GenericBusinessComponent implements ToDoRequiredSkillsRetriever {

  /**
   * A skill paired with a level.
   */
  public static class SkillLevel {
    private final String skill;
    private final int level;

    public SkillLevel(String skill, int level) {
      this.skill = skill;
      this.level = level;
    }

    public String getSkill() {
      return skill;
    }

    public int getLevel() {
      return level;
    }

    @Override
    public String toString() {
      return skill + "=" + level;
    }
  }

  @Override
  public Map<String, Integer> getRequiredSkillLevels(ToDoEntry toDoEntry) {
    // Insertion order is the order in which skills are first met; a later put for the same skill
    // replaces the level but keeps its place, and this order settles ties in
    // getRequiredTopSkillLevel.
    Map<String, Integer> levels = new LinkedHashMap<String, Integer>();
    Map<String, BigInteger> sequences = new HashMap<String, BigInteger>();
    for (ToDoEntryCharacteristic characteristic : toDoEntry.getCharacteristics()) {
      ToDoEntryCharacteristic_Id id = characteristic.getId();
      Integer level = parseLevel(characteristic.getCharacteristicValue());
      if (level == null) {
        // The ad hoc value is read only when the plain value holds no whole number.
        level = parseLevel(characteristic.getAdhocCharacteristicValue());
      }
      if (level == null) {
        continue;
      }
      String skill = id.getCharacteristicTypeId().getTrimmedValue();
      // A missing sequence counts as zero.
      BigInteger sequence = id.getSequence() == null ? BigInteger.ZERO : id.getSequence();
      BigInteger kept = sequences.get(skill);
      // Example: for one type, sequence 2 with level 3 followed by sequence 1 with level 5 keeps
      // level 5; of equal sequences the first one met stays.
      if (kept == null || sequence.compareTo(kept) < 0) {
        sequences.put(skill, sequence);
        levels.put(skill, level);
      }
    }
    return levels;
  }

  /**
   * Of equal levels, the skill met first keeps the place.
   */
  @Override
  public SkillLevel getRequiredTopSkillLevel(ToDoEntry toDoEntry) {
    SkillLevel top = null;
    for (Map.Entry<String, Integer> each : getRequiredSkillLevels(toDoEntry).entrySet()) {
      if (top == null || each.getValue() > top.getLevel()) {
        top = new SkillLevel(each.getKey(), each.getValue());
      }
    }
    return top;
  }

  /**
   * The whole number held by the value, or null when it holds none.
   */
  static Integer parseLevel(String value) {
    if (value == null || value.trim().isEmpty()) {
      return null;
    }
    try {
      // Integer.valueOf accepts a sign, so "-2" gives -2, while "7.5" or a number beyond the int
      // range throws NumberFormatException and yields null.
      return Integer.valueOf(value.trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }
}

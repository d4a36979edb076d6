package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The data a To Do entry is about to be created from. The To Do pre-creation algorithms receive it
 * in turn and may change the To Do Type, role, priority, message and key values before the entry
 * is created.
 */
public class ToDoEntryData {

  private ToDoEntry_DTO toDoEntryDTO;

  /** Sort key values by the sequence of their sort key type. */
  private final Map<BigInteger, String> sortKeyValues = new TreeMap<BigInteger, String>();

  /** Drill key values by the sequence of their drill key type. */
  private final Map<BigInteger, String> drillKeyValues = new TreeMap<BigInteger, String>();

  /** Message parameter values in parameter order. */
  private final List<String> messageParameters = new ArrayList<String>();

  public ToDoEntryData(ToDoEntry_DTO toDoEntryDTO) {
    this.toDoEntryDTO = toDoEntryDTO;
  }

  public ToDoEntry_DTO getToDoEntryDTO() {
    return toDoEntryDTO;
  }

  public void setToDoEntryDTO(ToDoEntry_DTO toDoEntryDTO) {
    this.toDoEntryDTO = toDoEntryDTO;
  }

  /**
   * The live map, ordered by sequence; changes made to it are kept.
   */
  public Map<BigInteger, String> getSortKeyValues() {
    return sortKeyValues;
  }

  public Map<BigInteger, String> getDrillKeyValues() {
    return drillKeyValues;
  }

  public List<String> getMessageParameters() {
    return messageParameters;
  }
}

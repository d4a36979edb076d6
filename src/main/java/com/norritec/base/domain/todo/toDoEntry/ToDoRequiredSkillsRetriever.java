package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;

/**
 * Reads the skill levels a To Do entry requires from the entry's characteristics.
 */
public interface ToDoRequiredSkillsRetriever extends BusinessComponent {

  /**
   * Required levels keyed by skill (the characteristic type code). A skill is a characteristic
   * whose value is a whole number, that number being the level; when an entry has several values
   * of one type, the one with the lowest sequence counts.
   */
  public Map<String, Integer> getRequiredSkillLevels(ToDoEntry toDoEntry);

  /**
   * The skill with the highest required level, or null when the entry requires no skill.
   */
  public ToDoRequiredSkillsRetriever_Impl.SkillLevel getRequiredTopSkillLevel(ToDoEntry toDoEntry);

  public static class Factory {
    public static ToDoRequiredSkillsRetriever newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ToDoRequiredSkillsRetriever.class);
    }
  }
}

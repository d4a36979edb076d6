package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;

/**
 * Reads a user's skill levels from the user's characteristics.
 */
public interface UserSkillsRetriever extends BusinessComponent {

    /**
     * Skill levels keyed by skill (the characteristic type code). A skill is a characteristic whose
     * value is a whole number, that number being the level; characteristics with other values are
     * not skills. When a user has several values of one type, the one with the lowest sequence
     * counts.
     */
    public Map<String, Integer> getSkillLevels(User user);

    public static class Factory {
        public static UserSkillsRetriever newInstance() {
            return SessionHolder.getSession().getBusinessComponent(UserSkillsRetriever.class);
        }
    }
}

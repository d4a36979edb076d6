package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userScript rows owned by one user.
 */
public interface UserScripts extends SimpleEntityList<UserScript> {

    public User getOwner();

    public UserScript_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given script.
     */
    public UserScript add(UserScript_DTO childDTO, com.norritec.base.domain.common.script.Script_Id script);

    public boolean add(UserScript child);

    public boolean remove(UserScript child);

    public boolean remove(UserScript_Id childId);
}

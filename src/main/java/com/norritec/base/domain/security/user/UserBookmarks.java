package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userBookmark rows owned by one user.
 */
public interface UserBookmarks extends SimpleEntityList<UserBookmark> {

    public User getOwner();

    public UserBookmark_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given bookmarkKey.
     */
    public UserBookmark add(UserBookmark_DTO childDTO, String bookmarkKey);

    public boolean add(UserBookmark child);

    public boolean remove(UserBookmark child);

    public boolean remove(UserBookmark_Id childId);
}

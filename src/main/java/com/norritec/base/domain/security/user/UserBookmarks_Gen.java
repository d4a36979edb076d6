package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userBookmark rows owned by one user. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserBookmarks_Gen extends AbstractEntityList<UserBookmark> implements UserBookmarks {

    public UserBookmarks_Gen(BusinessEntity owner, Set<UserBookmark> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given bookmarkKey.
     */
    public UserBookmark add(UserBookmark_DTO childDTO, String bookmarkKey) {
        UserBookmark_Id childId = new UserBookmark_Id(getOwner().getId(), bookmarkKey);
        childDTO.setId(childId);
        UserBookmark child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserBookmark add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserBookmark_DTO childDTO = (UserBookmark_DTO) dto;
        UserBookmark_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getBookmarkKey());
    }

    public boolean add(UserBookmark child) {
        return safeAdd(child);
    }

    public boolean remove(UserBookmark child) {
        return safeRemove(child);
    }

    public boolean remove(UserBookmark_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserBookmark) anId.getEntity());
    }

    public UserBookmark_DTO newChildDTO() {
        return (UserBookmark_DTO) SessionHolder.getSession().createDTO(UserBookmark.class);
    }
}

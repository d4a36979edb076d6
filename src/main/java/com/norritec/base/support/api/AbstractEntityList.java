package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.changehandling.EntityListChange;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.QueryImpl;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base of the generated child lists (e.g. the items of a color option). It wraps the persistent
 * set of the owner; adding a child registers a list change on the owner, removing one deletes the
 * child. Iteration works on a copy, so the list may be changed while it is iterated.
 */
public abstract class AbstractEntityList<E extends OwnedChildEntity<E>> extends AbstractSet<E> implements EntityList<E> {

  private final BusinessEntity owner;
  private Set<E> rawSet;

  protected AbstractEntityList(BusinessEntity owner, Set<E> theSet) {
    this.owner = owner;
    this.rawSet = theSet;
  }

  @Override
  public BusinessEntity getAbstractOwner() {
    return owner;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void updateRawList(Set<? extends OwnedChildEntity> entries) {
    rawSet = (Set<E>) entries;
  }

  protected Set<E> getRawSet() {
    return rawSet;
  }

  @Override
  public abstract E add(DataTransferObject dto);

  @Override
  public abstract boolean remove(EntityId id);

  @Override
  public abstract boolean add(E entry);

  @Override
  public abstract boolean remove(E entry);

  @SuppressWarnings("unchecked")
  @Override
  public boolean remove(Object entry) {
    return remove((E) entry);
  }

  /**
   * Adds the child (already added to the session) to the owner's set and registers the change of
   * the list on the owner. Returns false when the child was already in the list.
   */
  protected final boolean safeAdd(E child) {
    owner.verifyFreshState();
    if (!rawSet.add(child)) {
      return false;
    }
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.markDirty();
    session.registerChange(owner, new EntityListChange(this), true);
    return true;
  }

  /**
   * Removes the child from the owner's set and deletes it. Returns false when the child was not in
   * the list.
   */
  @SuppressWarnings("unchecked")
  protected final boolean safeRemove(E child) {
    owner.verifyFreshState();
    if (child == null || !rawSet.remove(child)) {
      return false;
    }
    ((FrameworkSession) SessionHolder.getSession()).registerChildDelete(this, child);
    return true;
  }

  @Override
  public Iterator<E> iterator() {
    owner.verifyFreshState();
    List<E> copy = new ArrayList<E>(rawSet);
    final Iterator<E> delegate = copy.iterator();
    return new Iterator<E>() {
      private E last;

      @Override
      public boolean hasNext() {
        return delegate.hasNext();
      }

      @Override
      public E next() {
        last = delegate.next();
        return last;
      }

      @Override
      public void remove() {
        if (last == null) {
          throw new IllegalStateException();
        }
        AbstractEntityList.this.remove(last);
        last = null;
      }
    };
  }

  @Override
  public int size() {
    owner.verifyFreshState();
    return rawSet.size();
  }

  @Override
  public boolean contains(Object entry) {
    owner.verifyFreshState();
    return rawSet.contains(entry);
  }

  /**
   * A query over the children in the database, written as a condition on "this".
   */
  @Override
  public <T> ListFilter<T> createFilter(String condition, String description) {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    return QueryImpl.createFilter(session, rawSet, condition, description);
  }
}

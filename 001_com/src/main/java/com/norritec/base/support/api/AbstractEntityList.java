package com.norritec.base.support.api;

public abstract class AbstractEntityList<E extends OwnedChildEntity<E>> extends java.util.AbstractSet<E> implements EntityList<E> {
}

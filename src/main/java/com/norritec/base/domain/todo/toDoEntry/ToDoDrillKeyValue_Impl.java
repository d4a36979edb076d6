package com.norritec.base.domain.todo.toDoEntry;

/**
 * Entity class between ToDoDrillKeyValue_Gen and the persistent class; it adds no behavior.
 */
public abstract class ToDoDrillKeyValue_Impl extends ToDoDrillKeyValue_Gen {
}

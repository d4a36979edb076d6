package com.norritec.base.support.grid;

import java.io.Serializable;

/**
 * State that grid work keeps in the space between executions, under a key given when it is added
 * (see {@link com.norritec.base.support.grid.node.GridWorkAdder#addPersistentState}).
 */
public interface PersistentState extends Serializable {
}

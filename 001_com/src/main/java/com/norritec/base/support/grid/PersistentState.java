package com.norritec.base.support.grid;

public interface PersistentState {
}

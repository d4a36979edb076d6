package com.norritec.base.support.grid.space;

public class PersistentStateEntry {
}

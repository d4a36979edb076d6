package com.norritec.base.support.grid.space;

public class EntryId implements java.io.Serializable {
}

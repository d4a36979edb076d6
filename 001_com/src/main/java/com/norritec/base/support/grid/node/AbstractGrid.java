package com.norritec.base.support.grid.node;

public abstract class AbstractGrid implements Grid {
}

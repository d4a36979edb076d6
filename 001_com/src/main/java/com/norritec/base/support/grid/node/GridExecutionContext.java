package com.norritec.base.support.grid.node;

public interface GridExecutionContext {
}

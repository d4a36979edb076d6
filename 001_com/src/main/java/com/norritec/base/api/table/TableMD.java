package com.norritec.base.api.table;

public class TableMD<E extends com.norritec.base.api.BusinessEntity> {
}

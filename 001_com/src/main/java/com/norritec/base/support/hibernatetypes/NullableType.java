package com.norritec.base.support.hibernatetypes;

public abstract class NullableType {
}

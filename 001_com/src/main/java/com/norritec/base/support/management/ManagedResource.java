package com.norritec.base.support.management;

public abstract class ManagedResource {
}

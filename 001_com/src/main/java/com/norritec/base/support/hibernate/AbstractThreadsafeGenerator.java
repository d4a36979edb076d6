package com.norritec.base.support.hibernate;

public abstract class AbstractThreadsafeGenerator {
}

package com.norritec.base.support.hibernate;

public abstract class AbstractThreadsafeRandomGenerator<G> extends AbstractThreadsafeGenerator {
}

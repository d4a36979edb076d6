package com.norritec.base.support.hibernate;

public final class RandomSupport {
}

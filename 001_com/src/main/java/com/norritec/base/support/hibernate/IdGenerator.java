package com.norritec.base.support.hibernate;

public interface IdGenerator {
}

package com.norritec.base.support.hibernate;

public interface CustomKeyGenerator {
}

package com.norritec.base.support.hibernate;

public class KeyTableHelper {
}

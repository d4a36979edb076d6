package com.norritec.base.support.hibernatetypes;

public class StringIdType {
}

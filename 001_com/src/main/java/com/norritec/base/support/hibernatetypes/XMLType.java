package com.norritec.base.support.hibernatetypes;

public class XMLType {
}

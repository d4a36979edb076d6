package com.norritec.base.api.oem;

public class OEMTarget {
}

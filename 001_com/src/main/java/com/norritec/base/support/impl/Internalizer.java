package com.norritec.base.support.impl;

public final class Internalizer {
}

package com.norritec.base.support.util;

public final class SerializationUtils {
}

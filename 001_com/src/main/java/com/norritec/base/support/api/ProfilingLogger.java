package com.norritec.base.support.api;

public class ProfilingLogger {
}

package com.norritec.base.support.context;

public abstract class SessionExecutable {
}

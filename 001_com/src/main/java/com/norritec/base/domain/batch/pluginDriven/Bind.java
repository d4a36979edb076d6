package com.norritec.base.domain.batch.pluginDriven;

public class Bind {
}

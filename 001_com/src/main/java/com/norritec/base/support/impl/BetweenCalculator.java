package com.norritec.base.support.impl;

public class BetweenCalculator {
}

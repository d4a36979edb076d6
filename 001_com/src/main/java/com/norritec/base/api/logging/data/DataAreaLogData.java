package com.norritec.base.api.logging.data;

public class DataAreaLogData {
}

package com.norritec.shared.common;

/* SKELETON */
public class ServerMessageParameter {
}

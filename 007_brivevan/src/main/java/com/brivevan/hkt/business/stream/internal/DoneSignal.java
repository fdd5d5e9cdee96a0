/*
 * Single-instance enum that serves as the completion marker on the pull path.
 */
package com.brivevan.hkt.business.stream.internal;

/** 拉取路径的完成信号。 */
public enum DoneSignal {

    INSTANCE
}

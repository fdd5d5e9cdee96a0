package com.brivevan.hkt.business.stream.internal;

/** 拉取路径的错误信号。 */
public record ErrorSignal(Throwable error) {
}

// Stand-in for Hawk 1.x (com.orhanobut.hawk.LogLevel): the log levels the builder accepts.
package com.orhanobut.hawk;

public enum LogLevel {
    FULL,
    NONE
}

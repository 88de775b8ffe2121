package com.kwai.network.library.customLogger.api;

/**
 * 自定义日志上送的标记接口
 */
public interface CustomLogger {

}

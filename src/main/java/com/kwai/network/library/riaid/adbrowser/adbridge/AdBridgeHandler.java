package com.kwai.network.library.riaid.adbrowser.adbridge;

import androidx.annotation.NonNull;

/**
 * ADBridge数据事件处理器
 *
 */
public interface AdBridgeHandler<T> {

    /**
     * 在{@link AdBridgeHandler#handle(T)}之前调用
     * @param value 事件数据实体
     * @return 是否准备成功
     */
    boolean prepare(@NonNull final T value);

    /**
     * 处理数据实体
     * @param value 事件数据实体
     * @return 是否已经处理过
     */
    boolean handle(@NonNull final T value);
}

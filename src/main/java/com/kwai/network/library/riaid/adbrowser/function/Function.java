/*
 * Single-method contract for values computed on demand, each time evaluate is called.
 */
package com.kwai.network.library.riaid.adbrowser.function;

import androidx.annotation.Nullable;

public interface Function<R> {

    /**
     * 根据输入的参数以固定的逻辑求值
     *
     * @return 返回求值的结果。不要求返回是什么类型，交给调用方处理
     */
    @Nullable
    R evaluate();
}

package com.kwai.network.mvp.life;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The presenter of a page's view V: it works for the view from attachView until detachView, when
 * the page is gone.
 */
public abstract class BasePresenter<V> {
    /**
     * Null before attachView and after detachView. Check it in callbacks that may arrive after the
     * page is gone.
     */
    @Nullable
    protected V view;

    public void attachView(@NonNull V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}

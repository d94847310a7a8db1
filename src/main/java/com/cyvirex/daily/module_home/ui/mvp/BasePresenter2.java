package com.cyvirex.daily.module_home.ui.mvp;

/**
 * Base of the presenters: the view and the model they join.
 */
public abstract class BasePresenter2 {

    protected Object view;
    protected Object model;

    public BasePresenter2(Object view, Object model) {
        this.view = view;
        this.model = model;
    }

    /** Ends the presenter's work. */
    public void unsubscribe() {
    }
}

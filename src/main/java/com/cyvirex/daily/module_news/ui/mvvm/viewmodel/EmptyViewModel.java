package com.cyvirex.daily.module_news.ui.mvvm.viewmodel;

/** The view model of a screen that loads nothing through one: only the page state. */
public class EmptyViewModel extends BaseViewModel {
}

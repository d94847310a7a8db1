package com.cyvirex.daily.module_news.ui.mvvm.viewmodel;

/**
 * A view model that loads through a repository: {@link #getRepo()} makes it once, when the view
 * model is created, and it is kept in {@link #mRepo}.
 */
public abstract class BaseRepoViewModel<R> extends BaseViewModel {

    protected R mRepo;

    public BaseRepoViewModel() {
        mRepo = getRepo();
    }

    /** The repository this view model loads through. */
    protected abstract R getRepo();

    public R getMRepo() {
        return mRepo;
    }
}

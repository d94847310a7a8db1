package com.cyvirex.daily.module_news.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.core.utils.StateLayoutEnum;

/**
 * Base of the screens' view models: the state the page shows (loading, content, empty, error, done),
 * which {@code BaseUIActivity} and {@code BaseUIFragment} observe.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<StateLayoutEnum> stateViewLD = new MutableLiveData<>();

    public MutableLiveData<StateLayoutEnum> getStateViewLD() {
        return stateViewLD;
    }
}

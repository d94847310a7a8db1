/*
 * Runs a login through the repository's flow and hands the outcome to observers of loginLiveData.
 * Each emitted token with a non-empty access token is saved to preferences and logged before it is
 * posted; an error posts an empty Token instead.
 */
package com.cyvirex.module_sunny_manager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.cyvirex.module_sunny_manager.repo.YGLZAdminRepo
import com.peldevia.zheng.bean.Token
import com.core.utils.SPHelper
import com.draletec.yutils.LogHelper

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

open class YGLZAdminViewModel : BaseRepoViewModel<YGLZAdminRepo>() {
    open val loginLiveData = MutableLiveData<Token>()
    override fun getRepo(): YGLZAdminRepo {
        return YGLZAdminRepo()
    }

    fun doLogin(accountId: String?, sessionId: String?) {
        viewModelScope.launch {
            mRepo.doLogin(accountId, sessionId)
                .catch {
                    // On failure, post an empty token so observers still get a result
                    loginLiveData.postValue(Token())
                }
                .collect {
                    // A null token or an empty access token skips saving, so values saved by an
                    // earlier login stay in preferences.
                    if (it != null && it.accessToken.isNullOrEmpty().not()) {
                        SPHelper.put("key_yglz_token", it.accessToken)
                        SPHelper.put("key_yglz_rolecode", it.roleCode)
                        SPHelper.put("key_yglz_deptid", it.depId)
                        LogHelper.put("token",it.accessToken)
                        LogHelper.put("roleCode",it.roleCode)
                        LogHelper.put("deptid",it.depId)
                    }
                    // Posted whether or not it was saved, so observers must check accessToken
                    // themselves.
                    loginLiveData.postValue(it)
                }
        }
    }
}

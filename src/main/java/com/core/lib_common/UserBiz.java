/*
 * Keeps the current user's session, account, push client id and a device UUID in one lazily
 * created singleton, which restores them from SPHelper when first built. Changes are written back
 * through SPHelper.put. Setters and both logout paths also pass the account id and phone number to
 * SdkRegistry, so the registry follows the in-memory state. setSession sends a local broadcast
 * whenever the session id changes, and the boolean queries work out login state from the held
 * session and account.
 */
package com.core.lib_common;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.SdkRegistry;

import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;
import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.task.UploadCidTask;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.DeviceUtils;

import java.lang.ref.WeakReference;

public class UserBiz {
    /**
     * volatile so the double-checked locking in get() never sees a half-built instance from
     * another thread.
     */
    private static volatile UserBiz mInstance;

    private String clientId = "";
    private String uniqueUUID = "";
    private SessionBean session;
    private AccountBean account;

    private WeakReference<SPHelper> spHelperWeak;

    private UserBiz() {
        clientId = SPHelper.getString("key_client_id", "");
        uniqueUUID = SPHelper.getString("key_unique_UUID", "");
        session = (SessionBean) SPHelper.getObject("key_session");
        account = (AccountBean) SPHelper.getObject("key_account");
        SdkRegistry.registerAccountId(session != null ? session.getAccount_id() : null);
        SdkRegistry.registerPhoneNumber(account != null ? account.getPhone_number() : null);
    }

    public static UserBiz get() {
        if (mInstance == null) {
            synchronized (UserBiz.class) {
                if (mInstance == null) {
                    mInstance = new UserBiz();
                }
            }
        }
        return mInstance;
    }

    public void clearClientId() {
        this.clientId = "";
        SPHelper.put("key_client_id", this.clientId);
    }


    public String getAccountID() {
        return session != null ? session.getAccount_id() : null;
    }

    public String getSessionId() {
        return session != null ? session.getId() : null;
    }

    /**
     * Drops session and account from memory and nulls the four stored keys; both fields are
     * already null when the SdkRegistry calls below run, so they register null.
     */
    public void logout() {
        session = null;
        account = null;
        SPHelper.put("key_yglz_token", null);
        SPHelper.put("key_session", null);
        SPHelper.put("key_account", null);
        SPHelper.put("key_session_id", null);
        SdkRegistry.registerAccountId(session != null ? session.getAccount_id() : null);
        SdkRegistry.registerPhoneNumber(account != null ? account.getPhone_number() : null);
    }

    /**
     * Marks the held session expired only when its id equals the given one, so an id from an older
     * session is ignored; the flag is set in memory, with no SPHelper.put here.
     */
    public void sessionExpired(String session_id) {
        if (session != null && TextUtils.equals(session.getId(), session_id)) {
            session.setExpired(true);
        }
    }

    public void setAccount(AccountBean account) {
        this.account = account;
        SPHelper.put("key_account", account);
        SdkRegistry.registerPhoneNumber(account != null ? account.getPhone_number() : null);
    }


    /**
     * The field and uniqueUUID change at once, but the client id is stored only from the upload
     * callback on success; a null or empty id skips the upload, so nothing is stored for it.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
        this.uniqueUUID = DeviceUtils.generateUuid();
        if (!TextUtils.isEmpty(clientId))
            new UploadCidTask(new APICallBack<Void>() {
                @Override
                public void onSuccess(Void o) {
                    SPHelper.put("key_client_id", clientId);
                    SPHelper.put("key_unique_UUID", DeviceUtils.generateUuid());
                }
            }).exe(clientId);
    }

    /**
     * Holds the previous session in s so old and new ids can be compared after the new one is
     * stored; key_session_id is written only for a non-null session.
     */
    public void setSession(SessionBean session) {
        SessionBean s = this.session;
        this.session = session;
        SPHelper.put("key_session", session);
        if (session != null) {
            SPHelper.put("key_session_id", session.getId());
        }
        // TextUtils.equals treats two nulls as equal: id "a" replaced by "a" sends nothing, while
        // null to "a" or "a" to "b" sends the login broadcast.
        if (!TextUtils.equals(s != null ? s.getId() : null, session != null ? session.getId() : null)) {
            Intent intent = new Intent();
            intent.setAction(AppContextUtils.getString(com.core.R.string.intent_action_login_receiver));
            LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).sendBroadcast(intent);
        }
        SdkRegistry.registerAccountId(session != null ? session.getAccount_id() : null);
    }

    /**
     * zbLoginBean must be non-null; the session is set first, so the broadcast is sent before
     * setAccount runs.
     */
    public void setZBLoginBean(ZBLoginBean zbLoginBean) {
        setSession(zbLoginBean.getSession());
        setAccount(zbLoginBean.getAccount());
    }

    public AccountBean getAccount() {
        return account;
    }

    //判断sessionId是否存在；
    public boolean ifValidSessionId() {
        if (session != null && !TextUtils.isEmpty(session.getId())) {
            return !session.isExpired();
        }
        return false;
    }

    //判断sessionId是否为空会话；

    public boolean isAnonymous() {
        return session != null && session.isAnonymous();
    }

    //判断是否实名认证
    public boolean isCertification() {
        return account != null && !TextUtils.isEmpty(account.getPhone_number());
    }

    //是否是登录用户
    public boolean isLoginUser() {
        // A true result from ifValidSessionId means session is non-null, so isAnonymous can be
        // read here without a null check.
        return ifValidSessionId() && !session.isAnonymous();
    }

    /**
     * Clears the account and swaps in the given session, which may be null; setSession handles
     * storage and the id-change broadcast, and with account null the phone number registered is
     * null.
     */
    public void logout(SessionBean session) {
        account = null;
        setSession(session);
        SPHelper.put("key_account", null);
        SdkRegistry.registerAccountId(session != null ? session.getAccount_id() : null);
        SdkRegistry.registerPhoneNumber(account != null ? account.getPhone_number() : null);
    }

}

/*
 * Starts the identifier SDK in getDeviceIds and receives the OAID through OnSupport, which
 * forwards it to the AppIdsUpdater supplied at construction. Known failure codes are recorded on
 * OaidLibApplication as unsupported, and OnSupport records the reported support flag.
 */
package com.project.oaid.oaid;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.project.oaid.OaidLibApplication;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        System.currentTimeMillis();
        // Passes this instance as the IIdentifierListener, so results arrive via OnSupport.
        final int result = CallFromReflect(cxt);
        System.currentTimeMillis();
        // 这些返回码均表示不支持 OAID
        if (result == 1008612) {
            OaidLibApplication.setIsSupportOaid(false, result);
        } else if (result == 1008613) {
            OaidLibApplication.setIsSupportOaid(false, result);
        } else if (result == 1008611) {
            OaidLibApplication.setIsSupportOaid(false, result);
        } else if (result == 1008614) {
            OaidLibApplication.setIsSupportOaid(false, result);
        } else if (result == 1008615) {
            OaidLibApplication.setIsSupportOaid(false, result);
        }
        // Any other result is only logged, not recorded.
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(result));
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        return new MdidSdk().InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns early, leaving the support flag and listener untouched.
        if (_supplier == null) {
            return;
        }
        OaidLibApplication.setIsSupportOaid(isSupport);
        String oaid = _supplier.getOAID();
        // A null callback given to the constructor simply skips delivery.
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }

    /**
     * Implemented by callers to receive the OAID string.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}

/*
 * Forwards an object and an int to StubBridge.call with a leading 0 and returns that call's result
 * unchanged.
 */
package stub.com.dingxiang.mobile.resen;

import stub.com.dingxiang.mobile.annotation.JXCStub;

import com.security.inner.impl.StubBridge;

import java.io.UnsupportedEncodingException;

public class StringEncryptUtils {

    /**
     * @return 解密后的字符串
     */
    @JXCStub
    public static Object _dx_data_decrypt(Object obj, int i) throws UnsupportedEncodingException {
        return StubBridge.call(0, obj, i);
    }
}

// Stand-in for the DingXiang string-protection runtime (com.security.inner.impl, not served): its decrypting bridge is
// not part of this build, and nothing here calls it.
package com.security.inner.impl;

public class StubBridge {
    public static Object call(int function, Object data, int index) {
        throw new UnsupportedOperationException("the string-protection runtime is not part of this build");
    }
}

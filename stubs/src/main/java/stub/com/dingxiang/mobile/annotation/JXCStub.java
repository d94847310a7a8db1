// Stand-in for the DingXiang string-protection runtime (stub.com.dingxiang.mobile.annotation, not served): marks its
// stub methods.
package stub.com.dingxiang.mobile.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface JXCStub {
}

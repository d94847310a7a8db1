/*
 * Builds a TLS socket factory and its matching X509 trust manager from the platform's default
 * trust store. It returns them as a pair for an OkHttp client, or null when no X509 manager exists
 * or setup throws.
 */
package com.core.lib_common.network.retrofit.utils

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The TLS setup of a client: the platform's trusted certificates. */
object SSLContextUtils {

    class SSLParams(var sslSocketFactory: SSLSocketFactory?, var trustManager: X509TrustManager?)

    @JvmStatic
    fun getSslSocketFactory(): SSLParams? {
        return try {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            val tm = tmf.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull() ?: return null
            val context = SSLContext.getInstance("TLS")
            // With no key managers, the client offers no certificate of its own.
            context.init(null, arrayOf(tm), null)
            SSLParams(context.socketFactory, tm)
        } catch (e: Exception) {
            null
        }
    }
}

// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): an install listener for the request that can be
// retried after a failure.
package com.fm.openinstall.listener;

public abstract class AppInstallRetryAdapter implements AppInstallListener {
}

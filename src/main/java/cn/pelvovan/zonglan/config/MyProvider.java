/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package cn.pelvovan.zonglan.config;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider{
}

package com.project.common.obj;

import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

/**
 * A message of the public politics service ("阳光理政") as the politics list shows it: the same
 * record the service's own screens read.
 */
public class PoliticsObj extends YglzNewestBean {
}

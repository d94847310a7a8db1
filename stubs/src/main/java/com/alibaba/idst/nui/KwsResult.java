// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, not served): a spotted keyword (JSON).
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}

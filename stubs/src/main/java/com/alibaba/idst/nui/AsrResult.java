// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, not served): recognised text (JSON).
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
}

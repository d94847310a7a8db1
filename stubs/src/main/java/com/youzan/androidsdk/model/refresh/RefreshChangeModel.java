// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.model, not served): whether pull-to-refresh fits.
package com.youzan.androidsdk.model.refresh;

public class RefreshChangeModel {
    private Boolean enable;

    public Boolean getEnable() { return enable; }
}

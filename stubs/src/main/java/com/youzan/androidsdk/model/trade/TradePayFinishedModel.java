// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.model, not served): a paid order.
package com.youzan.androidsdk.model.trade;

public class TradePayFinishedModel {
    private String tid;

    public String getTid() { return tid; }
}

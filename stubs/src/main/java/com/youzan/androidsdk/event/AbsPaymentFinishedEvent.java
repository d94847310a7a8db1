// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): an order was paid.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public abstract class AbsPaymentFinishedEvent implements Event {
    public abstract void call(Context context, TradePayFinishedModel tradePayFinished);
}

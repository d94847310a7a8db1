// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): an event a shop browser reports.
package com.youzan.androidsdk.event;

public interface Event {
}

// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.event, not served): the page wants a file: start the chooser, give the result to receiveFile.
package com.youzan.androidsdk.event;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public abstract class AbsChooserEvent implements Event {
    public abstract void call(Context context, Intent chooserIntent, int requestCode) throws ActivityNotFoundException;
}

/*
 * Share target contract: start by numeric type, then accept result intents back.
 */
package com.evvemex.visualglow.platform.share.model;

import android.content.Intent;

public interface IShare{
    void doShare(int type);
    boolean doShareCallback(Intent intent);
}

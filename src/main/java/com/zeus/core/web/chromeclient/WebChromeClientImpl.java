package com.zeus.core.web.chromeclient;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient，使用系统默认行为
 */
public class WebChromeClientImpl extends WebChromeClient {
}

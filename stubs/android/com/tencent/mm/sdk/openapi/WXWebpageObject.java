// Stand-in for the older WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: a shared web page, opensdk's.
package com.tencent.mm.sdk.openapi;

/** A web page by its address (webpageUrl). */
public class WXWebpageObject extends com.tencent.mm.opensdk.modelmsg.WXWebpageObject {
}

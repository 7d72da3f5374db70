// Stand-in for the older WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: a shared picture, opensdk's.
package com.tencent.mm.sdk.openapi;

/** A picture by its file path (imagePath). */
public class WXImageObject extends com.tencent.mm.opensdk.modelmsg.WXImageObject {
}
